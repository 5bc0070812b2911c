/*
 * Holds a single hash_key string, exposed through one getter and setter.
 */
package com.jalrarix.rent.beans;

/**
 * 增加竞价准备竞价前2个【广告位、广告日】参数
 */
public class AddCptPrepareResponse {
    private String hash_key;

    public String getHash_key() {
        return hash_key;
    }

    public void setHash_key(String hash_key) {
        this.hash_key = hash_key;
    }
}
