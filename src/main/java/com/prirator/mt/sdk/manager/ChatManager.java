/*
 * Sends a MessageRequest through MessageSenderContainer after mapping it to a send type. The send
 * type comes from two things: the request's class (group, discussion or other) and its message
 * type string as produced by MessageFactory. The lookup first turns the type string into a
 * MessageFactory.MessageType, defaulting to Text, then picks the send type by class.
 */
package com.prirator.mt.sdk.manager;

import android.content.Context;

import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.protocol.message.discussion.DiscussionMsgRequest;
import com.prirator.mt.protocol.message.group.GroupMsgRequest;
import com.prirator.mt.protocol.message.msg.MessageRequest;

/**
 * 聊天发送消息相关公共方法
 */
public class ChatManager {

    private Context mContext;

    public ChatManager(Context context) {
        mContext = context;
    }

    /**
     * 发送消息
     */
    public void sendMessage(MessageRequest request) {
        MessageSenderContainer.MessageSendType messageSendType = detectMessageType(request);
        MessageSenderContainer.with(mContext).toSend(request, messageSendType);
    }

    /**
     * 侦测消息类型
     * 
     * @param request 待发送消息体
     * @return 消息发送类
     */
    private MessageSenderContainer.MessageSendType detectMessageType(MessageRequest request) {

        // Starts at TEXT, so any type a branch does not map keeps this default.
        MessageSenderContainer.MessageSendType messageSendType =
                MessageSenderContainer.MessageSendType.TEXT;
        MessageFactory.MessageType type = MessageFactory.MessageType.Text;

        // Matches by code string. For example, "8" gives Picture, while a string with no matching
        // value leaves Text.
        for (MessageFactory.MessageType messageType : MessageFactory.MessageType.values()) {
            if (messageType.value.equals(request.getMessagetype())) {
                type = messageType;
                break;
            }
        }

        // Group requests are checked first. Only Text and Picture have group send types, so any
        // other type keeps the default TEXT.
        if (request instanceof GroupMsgRequest) {
            switch (type) {
                case Text:
                    messageSendType = MessageSenderContainer.MessageSendType.GROUP_TEXT;
                    break;
                case Picture:
                    messageSendType = MessageSenderContainer.MessageSendType.GROUP_PIC;
                    break;
            }
        } else if (request instanceof DiscussionMsgRequest) {
            switch (type) {
                case Text:
                    messageSendType = MessageSenderContainer.MessageSendType.DISCUSSION_TEXT;
                    break;
                case Picture:
                    messageSendType = MessageSenderContainer.MessageSendType.DISCUSSION_PIC;
                    break;

            }
        } else {
            // Plain requests are the only ones that map all three types, including Voice.
            switch (type) {
                case Text:
                    messageSendType = MessageSenderContainer.MessageSendType.TEXT;
                    break;
                case Picture:
                    messageSendType = MessageSenderContainer.MessageSendType.PICTURE;
                    break;
                case Voice:
                    messageSendType = MessageSenderContainer.MessageSendType.VOICE;
                    break;
            }
        }
        return messageSendType;
    }
}
