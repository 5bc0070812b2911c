package com.lanberen.nimlibrary.bean;

/**
 * Result of an SDK request as the screens observe it: its status and, on success, its data.
 */
public class Resource<T> {

    private final Status status;
    private final T data;

    public Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    /**
     * From an SDK callback's onResult: 200 is success, another code a failure.
     */
    public static <T> Resource<T> from(int code, T data, Throwable exception) {
        if (exception != null) {
            return new Resource<>(Status.Exception, null);
        }
        return code == 200 ? new Resource<>(Status.SUCESS, data) : new Resource<>(Status.FAIL, null);
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
