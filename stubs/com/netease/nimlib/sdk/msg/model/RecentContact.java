// Stands in for the NIM SDK interface RecentContact, as a class: a session's latest message and
// its unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RecentContact {
    private final IMMessage message;
    private final int unreadCount;

    public RecentContact(IMMessage message, int unreadCount) {
        this.message = message;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return message.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }

    public String getRecentMessageId() {
        return message.getUuid();
    }

    public String getFromAccount() {
        return message.getFromAccount();
    }

    public MsgTypeEnum getMsgType() {
        return message.getMsgType();
    }

    public String getContent() {
        return message.getContent();
    }

    public MsgAttachment getAttachment() {
        return message.getAttachment();
    }

    public long getTime() {
        return message.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
