/*
 * Carries one set_up_id string as the request parameter, with a plain getter and setter.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :广告统计点击率数
 */
public class AdvClickRequest {
    private String set_up_id;

    public String getSet_up_id() {
        return set_up_id;
    }

    public void setSet_up_id(String set_up_id) {
        this.set_up_id = set_up_id;
    }
}
