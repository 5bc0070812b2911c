// Stands in for the NIM SDK interface AbortableFuture. Its calls are already finished, so there
// is nothing left to abort.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    default boolean abort() {
        return false;
    }
}
