package com.lanberen.nimlibrary.bean;

/**
 * Outcome of an SDK request: success, failure code, or exception.
 */
public final class Status {
    public static final Status SUCESS = new Status();
    public static final Status FAIL = new Status();
    public static final Status Exception = new Status();

    private Status() {
    }
}
