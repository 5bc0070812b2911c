/*
 * Holds one analysis block: type and title, two lists named list and pie of named percentages with
 * colours, and a count. The class has no setters, so an instance built in code keeps null lists
 * and a count of 0.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 访客分析的一项：type 为分析维度（price_range、area_range、structure、plate、project）
 */
public class VisitAnalysisResponse implements Serializable {
    private String type;
    private String title;
    private List<ListBean> list;
    private List<ListBean> pie;
    private int count;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getPie() {
        return pie;
    }

    public int getCount() {
        return count;
    }

    /**
     * percent 为百分比数值，color 为饼图颜色
     */
    public static class ListBean implements Serializable {
        private String name;
        /**
         * percent is a float, so fractional shares are kept. Nothing here checks that the shares
         * add up to 100.
         */
        private float percent;
        /**
         * The colour is a string and is not parsed here, so malformed text only shows up where it
         * is used.
         */
        private String color;

        public String getName() {
            return name;
        }

        public float getPercent() {
            return percent;
        }

        public String getColor() {
            return color;
        }
    }
}
