/*
 * Groups five string request parameters for one listing, keyed by rowid. All five are set together
 * by the only constructor and can be changed later through setters. Because that constructor is
 * declared, there is no no-argument constructor, so every instance must be built with all five
 * values.
 */
package com.jalrarix.rent.beans;

/**
 * 自动获取人工刷新bean
 */
public class AddAutoHouseRequest {
    private String rowid;//房源id
    private String bean_num;//非自必填 以太豆购买几天
    private String type;//是否自动获取
    private String page_prefer;

    /**
     * Every parameter is a String, so the compiler cannot catch two arguments passed in swapped
     * order.
     */
    public AddAutoHouseRequest(String rowid, String bean_num, String type, String page_prefer, String buy_days) {
        this.rowid = rowid;
        this.bean_num = bean_num;
        this.type = type;
        this.page_prefer = page_prefer;
        this.buy_days = buy_days;
    }

    /**
     * Declared below the constructor, yet the constructor still assigns it; where a field sits in
     * the class does not affect this.
     */
    private String buy_days;


    public String getRowid() {
        return rowid;
    }

    public void setRowid(String rowid) {
        this.rowid = rowid;
    }

    public String getBean_num() {
        return bean_num;
    }

    public void setBean_num(String bean_num) {
        this.bean_num = bean_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBuy_days(String buy_days) {
        this.buy_days = buy_days;
    }

    public String getBuy_days() {
        return buy_days;
    }

    public void setPage_prefer(String page_prefer) {
        this.page_prefer = page_prefer;
    }

    public String getPage_prefer() {
        return page_prefer;
    }
}
