/*
 * Carries one hash_key string as the request parameter, with a plain getter and setter.
 */
package com.jalrarix.rent.beans;

/**
 * Description:tocrm同步竞价房源时，将原本支持竞价的房源属性列表，增加规则适用性和活动等属性列表
 */
public class CptPrepareInfoRequest {


    private String hash_key;

    public String getHash_key() {
        return hash_key;
    }

    public void setHash_key(String hash_key) {
        this.hash_key = hash_key;
    }

}
