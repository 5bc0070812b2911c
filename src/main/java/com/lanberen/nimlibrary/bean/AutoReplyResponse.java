/*
 * Read-only holder of one quick reply; being Serializable, it can be put whole into a Bundle or
 * Intent extra.
 */
package com.lanberen.nimlibrary.bean;

import java.io.Serializable;

/**
 * 一条快捷回复；is_system为1的是系统预置，不可编辑
 */
public class AutoReplyResponse implements Serializable {

    private int id;
    private String reply;
    private int is_system;

    public int getId() {
        return id;
    }

    public String getReply() {
        return reply;
    }

    public int getIs_system() {
        return is_system;
    }
}
