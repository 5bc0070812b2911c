/*
 * Builds an add-multimedia request: the head comes from the request client under the command name
 * AddMultiMediaReq. The body is a protobuf AddMultiMediaReq filled from the caller's request, file
 * id and server sequence id, then serialized to bytes. Both create methods must run, head first
 * when driven by TMMessageDirector.construct, before getTMMessage returns a complete message.
 */
package com.prirator.mt.factory;

import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.protocol.message.protobuf.Messages;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.utils.MD5Util;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 类描述：添加彩信请求
 *
 */
public class AddMultiMediaReqBuilder implements TMMessageBuilder {
    private TMMessage message;
    protected MessageRequest request;
    private String fileId;
    private String svrSeqId;
    private Messages.AddMultiMediaReq builder;
    private RequestClient requestClient;

    public AddMultiMediaReqBuilder(RequestClient requestClient, MessageRequest request, String fileId, String svrSeqId) {
        message = new TMMessage();
        this.requestClient = requestClient;
        this.request = request;
        this.fileId = fileId;
        this.svrSeqId = svrSeqId;
    }

    @Override
    public void createTMMessageHead() {
        // Each call takes the next client sequence id, so calling this twice uses up two ids.
        message.setHead(requestClient.getHead("AddMultiMediaReq"));
    }

    @Override
    public void createTMMessageBody() {
        // A fresh protobuf object is made on every call, so calling this again replaces the body
        // rather than adding to it.
        builder = new Messages.AddMultiMediaReq();
        builder.toUserId = request.getToUserId();
        builder.messageSense = 0;
        builder.fileId = fileId;
        builder.svrMsgId = svrSeqId;
        // Meta is computed at body time, so the file at request.getFilePath() is read now.
        builder.meta = createMetaData();
        message.setBody(MessageNano.toByteArray(builder));
    }

    @Override
    public TMMessage getTMMessage() {
        return message;
    }

    @Override
    public String createMetaData() {
        File file;
        String sendMeta = null;
        try {
            file = new File(request.getFilePath());
            JSONObject PicJson = new JSONObject();
            PicJson.put("filemd5", MD5Util.getFileMD5String(file));
            // The JSON holds the file's MD5 and a filefor code of 7. Any JSON or IO error is only
            // printed, and the method then returns null, which becomes the meta value.
            PicJson.put("filefor", 7);
            sendMeta = PicJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sendMeta;
    }
}
