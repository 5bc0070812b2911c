package com.lanberen.nimlibrary.bean;

/**
 * Outcome of an SDK request: success, failure code, or exception.
 */
public enum Status {
    SUCESS, FAIL, Exception
}
