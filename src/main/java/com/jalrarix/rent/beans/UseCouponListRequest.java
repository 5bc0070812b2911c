/*
 * Holds three string parameters, each null until its setter is called; nothing here checks, trims
 * or combines them.
 */
package com.jalrarix.rent.beans;

public class UseCouponListRequest {

    private String use_param;
    private String business_type;
    private String type;

    public String getUse_param() {
        return use_param;
    }

    public void setUse_param(String use_param) {
        this.use_param = use_param;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
