/*
 * Pairs a coupon id with a PayBeanResponse; both are set only by the constructor and exposed
 * through getters, with no setters.
 */
package com.jalrarix.rent.beans;

public class ChoiceCouponBean {
    private String couponId;
    private PayBeanResponse payBeanInfo;

    public ChoiceCouponBean(String couponId, PayBeanResponse payBeanInfo) {
        this.couponId = couponId;
        this.payBeanInfo = payBeanInfo;
    }

    public String getCouponId() {
        return couponId;
    }

    public PayBeanResponse getPayBeanInfo() {
        return payBeanInfo;
    }
}
