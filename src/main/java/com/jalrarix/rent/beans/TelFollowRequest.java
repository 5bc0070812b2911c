/*
 * Holds mid and follow_type for a follow-up call plus msg. All three are null until set, with
 * plain getters and setters and no validation, and msg is as writable as the others.
 */
package com.jalrarix.rent.beans;

/**
 * 客户跟进：follow_type 为跟进状态，msg 带回服务器提示
 */
public class TelFollowRequest {
    private String mid;
    private String follow_type;
    private String msg;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
