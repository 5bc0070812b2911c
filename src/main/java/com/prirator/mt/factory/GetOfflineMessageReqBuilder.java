/*
 * Builds a request for the user's own offline messages: the head comes from the request client as
 * GetOfflineMessageReq, and the body is a protobuf carrying only a timestamp. The message is
 * complete only after both create methods have run.
 */
package com.prirator.mt.factory;

import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Messages;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.RequestClient;
import com.google.protobuf.nano.MessageNano;

/**
 * 
 * 类描述：离线消息
 *
 */
public class GetOfflineMessageReqBuilder implements TMMessageBuilder {
    private TMMessage message;
    private RequestClient requestClient;

    public GetOfflineMessageReqBuilder(RequestClient requestClient) {
        message = new TMMessage();
        this.requestClient = requestClient;
    }

    @Override
    public void createTMMessageHead() {
        message.setHead(requestClient.getHead("GetOfflineMessageReq"));
    }

    @Override
    public void createTMMessageBody() {
        Messages.GetOfflineMessageReq builder = new Messages.GetOfflineMessageReq();
        // The local clock shifted by TMManager's offset, read when the body is built rather than
        // when the builder is made.
        builder.timestamp = System.currentTimeMillis() + TMManager.getInstance().getOffset();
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
