/*
 * Holds the price tiers of one promotion page and the dates already booked on it. Only category,
 * category_id and each tier's operate_value and system_value have setters; position, order and the
 * other tier fields have only getters. All fields start null, and enable is a string, so it is
 * compared with "0" as text.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 推广页面的档位：position 为各优先级的价格，order 为该页面已被预订的日期；category 与
 * category_id 由请求带回
 */
public class PromotionTpeDetailResponse implements Serializable {
    private String category;
    private String category_id;
    /**
     * The tiers of the page; null when not set.
     */
    private List<PositionBean> position;
    /**
     * Booked dates kept as plain strings.
     */
    private List<String> order;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    public List<String> getOrder() {
        return order;
    }

    /**
     * enable 为 0 时该档位不可选
     */
    public static class PositionBean implements Serializable {
        private String level;
        private String level_name;
        private String configure_id;
        private String operate_value;
        private String system_value;
        /**
         * A string, not an int or boolean, and null until set.
         */
        private String enable;

        public String getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getConfigure_id() {
            return configure_id;
        }

        public String getOperate_value() {
            return operate_value;
        }

        /**
         * Replaces the stored value as given, with no parsing or check.
         */
        public void setOperate_value(String operate_value) {
            this.operate_value = operate_value;
        }

        public String getSystem_value() {
            return system_value;
        }

        public void setSystem_value(String system_value) {
            this.system_value = system_value;
        }

        public String getEnable() {
            return enable;
        }
    }
}
