/*
 * Keeps a serializable set of cached selection values: category, category id and level strings, a
 * list of calendar strings, and three response objects. Every field starts null and changes only
 * through its setter, which stores the given object without copying it. Java serialization of this
 * bean also needs the three response types to be Serializable.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class PopularizeChoiceCardBean implements Serializable {
    private String categoryCache = null;
    private String categoryIdCache = null;
    private String levelCache = null;
    /**
     * Declared as ArrayList rather than List. The getter returns this same list, so changes a
     * caller makes alter the bean's contents.
     */
    private ArrayList<String> calendars = null;
    private ArrayList<PromotionTypeResponse> promotionTypeResponse = null;
    private PromotionTpeDetailResponse promotionTpeDetailResponse = null;
    private PromotionCalendarResponse promotionCalendarResponse = null;

    public String getCategoryCache() {
        return categoryCache;
    }

    public void setCategoryCache(String categoryCache) {
        this.categoryCache = categoryCache;
    }

    public String getCategoryIdCache() {
        return categoryIdCache;
    }

    public void setCategoryIdCache(String categoryIdCache) {
        this.categoryIdCache = categoryIdCache;
    }

    public String getLevelCache() {
        return levelCache;
    }

    public void setLevelCache(String levelCache) {
        this.levelCache = levelCache;
    }

    public ArrayList<String> getCalendars() {
        return calendars;
    }

    public void setCalendars(ArrayList<String> calendars) {
        this.calendars = calendars;
    }

    public ArrayList<PromotionTypeResponse> getPromotionTypeResponse() {
        return promotionTypeResponse;
    }

    public void setPromotionTypeResponse(ArrayList<PromotionTypeResponse> promotionTypeResponse) {
        this.promotionTypeResponse = promotionTypeResponse;
    }

    public PromotionTpeDetailResponse getPromotionTpeDetailResponse() {
        return promotionTpeDetailResponse;
    }

    public void setPromotionTpeDetailResponse(PromotionTpeDetailResponse promotionTpeDetailResponse) {
        this.promotionTpeDetailResponse = promotionTpeDetailResponse;
    }

    public PromotionCalendarResponse getPromotionCalendarResponse() {
        return promotionCalendarResponse;
    }

    public void setPromotionCalendarResponse(PromotionCalendarResponse promotionCalendarResponse) {
        this.promotionCalendarResponse = promotionCalendarResponse;
    }
}
