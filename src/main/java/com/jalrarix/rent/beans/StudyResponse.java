/*
 * Holds one url string, read only through its getter and null until filled.
 */
package com.jalrarix.rent.beans;

/**
 * 真房源学习页面地址
 */
public class StudyResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
