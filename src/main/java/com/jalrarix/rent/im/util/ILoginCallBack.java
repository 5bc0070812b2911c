/*
 * Receives the outcome of an IM login: a message on success, the error on failure.
 */
package com.jalrarix.rent.im.util;

public interface ILoginCallBack {
    void onSuccess(String message);

    void onFail(Throwable throwable);
}
