/*
 * Carries coupon-list filters as strings plus an int page number, each with a plain getter and
 * setter.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :优惠券列表的请求参数
 */
public class CouponListRequest {
    private String business_type;
    /**
     * Each filter string stays null until set, and no defaults or validation are applied here.
     */
    private String status;
    private String preferential_type;
    private String expire_type;
    /**
     * Reads 0 until setPage is called; nothing here stops a negative page.
     */
    private int page;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getPreferential_type() {
        return preferential_type;
    }

    public void setPreferential_type(String preferential_type) {
        this.preferential_type = preferential_type;
    }

    public String getExpire_type() {
        return expire_type;
    }

    public void setExpire_type(String expire_type) {
        this.expire_type = expire_type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
