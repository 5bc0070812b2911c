/*
 * Integer status codes for a request's lifecycle: loading, success, failure, cancellation.
 */
package com.jalrarix.rent.config.type;

public interface TypeActionCode {
    public static final int LOADING = 1;// 加载中
    public static final int RSP_OK = 10; // 请求成功
    public static final int RSP_ERROR = 11; // 请求失败
    public static final int CANCEL = 20; // 取消
}
