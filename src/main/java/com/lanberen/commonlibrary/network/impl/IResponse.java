package com.lanberen.commonlibrary.network.impl;

/**
 * The envelope every server answer comes in: result code, message and data.
 */
public interface IResponse<T> {
    int getResult();

    String getMessage();

    T getData();
}
