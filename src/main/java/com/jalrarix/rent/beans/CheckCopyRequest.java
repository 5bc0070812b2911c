/*
 * Wraps one code string that is set only through the constructor; getCopy returns that code.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :是否开启抄表的请求参数
 */
public class CheckCopyRequest {

    private String code;

    public CheckCopyRequest(String code) {
        this.code = code;
    }

    public String getCopy() {
        return code;
    }

}
