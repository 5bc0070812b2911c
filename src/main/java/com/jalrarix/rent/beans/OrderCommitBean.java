/*
 * Bundles two strings, couponId and payBean, fixed at construction since no setters exist.
 */
package com.jalrarix.rent.beans;

public class OrderCommitBean {
    public String getCouponId() {
        return couponId;
    }

    public String getPayBean() {
        return payBean;
    }

    private String couponId;
    private String payBean;

    public OrderCommitBean(String couponId, String payBean) {
        this.couponId = couponId;
        this.payBean = payBean;
    }

}
