/*
 * Generic reply envelope whose data type T is chosen per call, exposed through IResponse.
 */
package com.jalrarix.rent.beans;

import com.lanberen.commonlibrary.network.impl.IResponse;

/**
 * 接口返回的外层：result 为 1 时成功，message 为提示，data 为内容
 */
public class RentResponse<T> implements IResponse<T> {
    /**
     * An int starting at 0, so a reply missing result reads as not 1.
     */
    private int result;
    private String message;
    /**
     * Stays null when the reply has no data, as in EmptyDataResponse cases.
     */
    private T data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
