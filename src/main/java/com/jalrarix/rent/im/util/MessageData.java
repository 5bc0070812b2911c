/*
 * Carries one push message as plain strings. It is Serializable, so it can be put whole into a
 * Bundle, and NotificationLogic.save copies each field into one row of its notice table.
 */
package com.jalrarix.rent.im.util;

import java.io.Serializable;

/**
 * A push message: its notice id, title, text, type (e.g. "12" for a recommended customer) and the
 * data it carries.
 */
public class MessageData implements Serializable {
    private String noticeId;
    private String title;
    private String message;
    /**
     * Type is kept and compared as text; NotificationLogic counts unread messages per exact type
     * value.
     */
    private String type;
    /**
     * Extra payload kept as raw text and not parsed here.
     */
    private String data;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
