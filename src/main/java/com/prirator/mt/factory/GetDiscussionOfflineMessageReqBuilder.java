/*
 * Builds a request for a discussion group's offline messages: the head comes from the request
 * client as GetDiscussionOfflineMessageReq. The body is a protobuf with the discussion id and a
 * timestamp, serialized to bytes. The head and body calls must both run before getTMMessage is
 * complete.
 */
package com.prirator.mt.factory;

import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Messages;
import com.prirator.mt.service.RequestClient;
import com.google.protobuf.nano.MessageNano;

/**
 * 
 * 类描述： 获取讨论组离线消息请求
 *
 */
public class GetDiscussionOfflineMessageReqBuilder implements TMMessageBuilder {
    private TMMessage message;
    private String discussionId;
    private RequestClient requestClient;

    public GetDiscussionOfflineMessageReqBuilder(RequestClient requestClient, String discussionId) {
        message = new TMMessage();
        this.requestClient = requestClient;
        this.discussionId = discussionId;
    }

    @Override
    public void createTMMessageHead() {
        message.setHead(requestClient.getHead("GetDiscussionOfflineMessageReq"));
    }

    @Override
    public void createTMMessageBody() {
        Messages.GetDiscussionOfflineMessageReq builder = new Messages.GetDiscussionOfflineMessageReq();
        // The timestamp is fixed at 0 here instead of the clock-plus-offset value that other
        // requests use.
        builder.timestamp = 0L;
        builder.discussionId = discussionId;
        message.setBody(MessageNano.toByteArray(builder));
    }

    @Override
    public TMMessage getTMMessage() {
        return message;
    }

    @Override
    public String createMetaData() {
        return null;
    }
}
