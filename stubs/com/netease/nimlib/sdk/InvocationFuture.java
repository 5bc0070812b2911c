// Stands in for the NIM SDK interface InvocationFuture. The stand-in's calls finish at once, so
// setCallback reports the outcome straight away.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
