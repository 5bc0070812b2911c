/*
 * Sends a voice message: createSaveInfo runs first, then the audio upload, and the upload
 * callbacks finish the job. createSaveInfo records the serve time, takes the file name before its
 * first dot as the stored name and the file length as the size, and creates or updates the
 * conversation. onUploadFinish sets the file id, builds a type 1 message and posts it, waiting one
 * minute for "ReceptNty". onUploadError removes the in-flight time and sets state 2 in memory and
 * in the database. The upload starts as soon as createSaveInfo returns, with no success flag in
 * between.
 */
package com.prirator.mt.message.business;

import android.content.Context;

import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.factory.MessageBuilder;
import com.prirator.mt.factory.TMMessageBuilder;
import com.prirator.mt.factory.TMMessageDirector;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.MessageMemoryList;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.sendmessage.model.IUpdateFile;
import com.prirator.mt.sendmessage.model.UploadTool;
import com.prirator.mt.sendmessage.model.UploadVoiceTool;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.service.TMTransaction;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 发送语音消息，先上传音频文件再发送消息
 */
public class VoiceMessageSender extends MessageSender implements IUpdateFile{
    private String filePath;

    public VoiceMessageSender(RequestClient requestClient, MessageRequest request, Context context) {
        super(requestClient, request, context);
        filePath = request.getFilePath();
    }
    /**
     * 调用的整个顺序
     */
    @Override
    public void sendFunction() {
        // 检查
        if(checkEnvironment()) {
            createSaveInfo();
            updateFile();
        }
    }

    @Override
    public void constructMessage() {
        // 构造一条同步消息
        TMMessageBuilder builder = new MessageBuilder(requestClient, request,
                1, context);
        TMMessageDirector director = new TMMessageDirector(builder);
        director.construct();
        message = builder.getTMMessage();
    }


    /**
     * 记录发送时间并创建会话信息
     */
    @Override
    public void createSaveInfo() {
        // 记录正在发送的消息时间
        MessageSenderContainer.with(context).putTime(Long.parseLong(request.getServeTime()));
        File file = new File(filePath);
        // For example, "a1b2.amr" splits into "a1b2" and "amr", so the guid is "a1b2"; "x.y.amr"
        // gives "x", and a name with no dot is used whole.
        String fileNameWithCount = file.getName();
        String[] getName = fileNameWithCount.split("\\.");
        // 后台存储语音的文件名称
        String guid = getName[0];
        // 放入图片数量和图片名称等其他属性
        request.setParameters("piccount=" + 1 + "|picname="
                + guid + "|filesize=" + file.length());
        // 创建或更新会话
        if (!ConversationListManager.getInstance(context).checkConversationExist(request)) {
            // The parameters are set above, so the conversation records the guid and the real file
            // size.
            ConversationListManager.getInstance(context).createConversation(request);
        } else {
            ConversationListManager.getInstance(context).updateConversation(request, null);
        }
    }

    @Override
    public void sendMessage() {
        // 发送消息
        handler.post(TMTransaction.beginTransaction(message)
                .addReply("ReceptNty"), 1, TimeUnit.MINUTES);
    }

    /**
     * 调用上传文件的接口
     */
    @Override
    public void updateFile() {
        // Results arrive through onUploadFinish or onUploadError on this object.
        UploadTool uploadTool = new UploadVoiceTool();
        uploadTool.setOnUpdataListener(this);
        uploadTool.upload(filePath);
    }

    @Override
    public void onUploadFinish(String fileId) {
        // The file id must be on the request before constructMessage passes the request to the
        // builder.
        request.setFileId(fileId);
        // 构建消息
        constructMessage();
        // 发送语音消息
        sendMessage();

    }

    @Override
    public void onUploadError() {
        // This matches the key passed to putTime in createSaveInfo, so the in-flight entry is the
        // one removed.
        long currentTime = Long.parseLong(request.getServeTime());
        // 发送失败
        MessageSenderContainer.with(context).deleteTime(currentTime);
        // 改变内存里面消息的发送状态
        MessageMemoryList.getInstance(context).updateMessageState(
                2, currentTime,
                request.getToUserId());
        // 改变数据库里面消息的发送状态
        MessageDBDataHelper.getInstance(context).updateMessageState(
                2, currentTime);
    }
}
