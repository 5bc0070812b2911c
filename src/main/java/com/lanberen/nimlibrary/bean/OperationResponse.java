/*
 * Getters only; SendFinishZMResponse reuses the same code and msg.
 */
package com.lanberen.nimlibrary.bean;

/**
 * 操作接口的返回：code为1表示成功，msg为提示
 */
public class OperationResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
