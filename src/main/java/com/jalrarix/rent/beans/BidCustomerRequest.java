/*
 * Carries coupon_id, pushid and an integer is_plus flag as request parameters, each with a plain
 * getter and setter.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :客户竞价入场券的传参
 */
public class BidCustomerRequest {
    private String coupon_id;
    private String pushid;

    public String getPushid() {
        return pushid;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }
    /**
     * Reads 0 when setIs_plus is never called, the same as an explicit 0.
     */
    private int is_plus=0;
}
