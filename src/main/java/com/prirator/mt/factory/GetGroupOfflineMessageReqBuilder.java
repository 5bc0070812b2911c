/*
 * Builds a request for a group's offline messages: the head is taken from the request client as
 * GetGroupOfflineMessageReq. The body is a protobuf holding the group id and a timestamp,
 * serialized to bytes. Both create methods must run before getTMMessage returns a full message.
 */
package com.prirator.mt.factory;

import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Messages;
import com.prirator.mt.service.RequestClient;
import com.google.protobuf.nano.MessageNano;

/**
 * 
 * 类描述： 获取群离线消息请求
 *
 */
public class GetGroupOfflineMessageReqBuilder implements TMMessageBuilder {
    private TMMessage message;
    private String groupId;
    private RequestClient requestClient;

    public GetGroupOfflineMessageReqBuilder(RequestClient requestClient, String groupId) {
        message = new TMMessage();
        this.requestClient = requestClient;
        this.groupId = groupId;
    }

    @Override
    public void createTMMessageHead() {
        message.setHead(requestClient.getHead("GetGroupOfflineMessageReq"));
    }

    @Override
    public void createTMMessageBody() {
        Messages.GetGroupOfflineMessageReq builder = new Messages.GetGroupOfflineMessageReq();
        builder.timestamp = 0L;
        builder.groupId = groupId;
        message.setBody(MessageNano.toByteArray(builder));
    }

    @Override
    public TMMessage getTMMessage() {
        return message;
    }

    @Override
    public String createMetaData() {
        // createTMMessageBody never calls this, so this null never reaches the request.
        return null;
    }
}
