/*
 * Carries a server reply whose payload is a list. It holds a result code, a message and the list,
 * and it is read through IResponse with getters only.
 */
package com.jalrarix.rent.beans;

import com.lanberen.commonlibrary.network.impl.IResponse;

import java.util.List;

/**
 * 接口返回的外层，data 为列表
 */
public class RentResponseList<T> implements IResponse<List<T>> {
    private int result;
    private String message;
    private List<T> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
