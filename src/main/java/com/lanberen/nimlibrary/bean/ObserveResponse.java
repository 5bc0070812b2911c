package com.lanberen.nimlibrary.bean;

/**
 * One IM event handed on through RxBus: the payload the SDK observer gave and what kind of event it is.
 */
public class ObserveResponse {

    private final Object data;
    private final ObserveResponseType type;

    public ObserveResponse(Object data, ObserveResponseType type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public ObserveResponseType getType() {
        return type;
    }
}
