/*
 * Builds an offline-file request: the head is fetched from the request client as
 * AddOfflineFileReq. The body carries the file id, the target user, a JSON meta string and a
 * timestamp, serialized as a protobuf AddOfflineFileReq. Head and body must both be built before
 * getTMMessage holds a complete message.
 */
package com.prirator.mt.factory;

import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Messages;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.RequestClient;
import com.google.protobuf.nano.MessageNano;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 类描述：离线文件请求
 *
 */

public class AddOfflineFileReqBuilder implements TMMessageBuilder {
    private TMMessage message;
    private File file;
    private String fileId;
    private String toUserId;
    private RequestClient requestClient;

    public AddOfflineFileReqBuilder(RequestClient requestClient, String fileId, String toUserId, File file) {
        message = new TMMessage();
        this.fileId = fileId;
        this.toUserId = toUserId;
        this.file = file;
        this.requestClient = requestClient;
    }

    @Override
    public void createTMMessageHead() {
        message.setHead(requestClient.getHead("AddOfflineFileReq"));
    }

    @Override
    public void createTMMessageBody() {
        Messages.AddOfflineFileReq builder = new Messages.AddOfflineFileReq();
        builder.fileId = fileId;
        builder.toUserId = toUserId;
        builder.meta = createMetaData();
        // The local clock plus the offset kept by the TMManager singleton; for example, a local
        // 1000 ms with an offset of 250 gives 1250.
        builder.timestamp = System.currentTimeMillis() + TMManager.getInstance().getOffset();
        message.setBody(MessageNano.toByteArray(builder));
    }

    @Override
    public TMMessage getTMMessage() {
        return message;
    }

    @Override
    public String createMetaData() {
        JSONObject PicJson;
        String sendMeta = null;
        try {
            PicJson = new JSONObject();
            PicJson.put("filename", file.getName());
            // File.length returns 0 for a file that does not exist, so a missing file still yields
            // a meta string with filesize 0 rather than an error.
            PicJson.put("filesize", file.length());
            PicJson.put("filefor", 3);
            sendMeta = PicJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendMeta;
    }
}
