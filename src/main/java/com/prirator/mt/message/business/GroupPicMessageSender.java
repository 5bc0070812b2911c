/*
 * Sends a picture to a group in two phases. sendFunction records the send time, names the picture
 * by the file's MD5, creates or updates the conversation, and then starts an upload. When the
 * uploader reports a file id, the message is built and posted, waiting up to one minute for a
 * ReceptNty reply. If hashing fails or the upload reports an error, the recorded time is removed
 * and the message is marked with state 2 both in memory and in the database.
 */
package com.prirator.mt.message.business;

import android.content.Context;

import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.factory.GroupMessageBuilder;
import com.prirator.mt.factory.TMMessageBuilder;
import com.prirator.mt.factory.TMMessageDirector;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.MessageMemoryList;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.sendmessage.model.IUpdateFile;
import com.prirator.mt.sendmessage.model.UploadPictureTool;
import com.prirator.mt.sendmessage.model.UploadTool;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class GroupPicMessageSender extends MessageSender implements IUpdateFile {
    private String filePath;
    /**
     * Set by createSaveInfo. A true value stops sendFunction from starting the upload.
     */
    private boolean saveFailed;

    public GroupPicMessageSender(RequestClient client, MessageRequest request, Context context) {
        super(client, request, context);
        // Read once here, so later changes to the request's file path are not seen.
        filePath = request.getFilePath();
    }

    @Override
    public void sendFunction() {
        if (checkEnvironment()) {
            // 存储这条消息到本地的存储
            createSaveInfo();
            // 上传图片到远端服务器，上传完成后再发送消息
            if (!saveFailed) {
                // Building and sending wait for onUploadFinish, once the file id is known.
                updateFile();
            }
        }
    }

    @Override
    public void constructMessage() {
        // This sender passes 1 where the group text sender passes 0.
        final TMMessageBuilder builder = new GroupMessageBuilder(this.requestClient, this.request, 1, this.context);
        final TMMessageDirector director = new TMMessageDirector(builder);
        director.construct();
        message = builder.getTMMessage();
    }

    @Override
    public void createSaveInfo() {
        // Reset on every call, so an earlier hashing failure does not block a later attempt.
        saveFailed = false;
        try {
            // CreateTime
            MessageSenderContainer.with(context).putTime(Long.parseLong(request.getServeTime()));
            // PicMessage
            File file = new File(filePath);
            // If hashing the file fails, the conversation is not created or updated, the send time
            // recorded above is removed again and the message is marked as failed, so
            // sendFunction does not start the upload.
            String md5 = MD5Util.getFileMD5String(file);
            String upPhotoName = md5 + ".jpg";
            // For example, an MD5 of abc123 gives piccount=1|picname=abc123.jpg|filesize=0. The
            // size is always 0.
            request.setParameters("piccount=1|picname=" + upPhotoName + "|filesize=0");
            if (!ConversationListManager.getInstance(context)
                    .checkConversationExist(request)) {
                ConversationListManager.getInstance(context).createConversation(request);
            } else {
                ConversationListManager.getInstance(context).updateConversation(request, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            saveFailed = true;
            onUploadError();
        }
    }

    @Override
    public void sendMessage() {
        // Waits up to one minute for the ReceptNty reply.
        handler.post(TMTransaction.beginTransaction(this.message)
                .addReply("ReceptNty"), 1, TimeUnit.MINUTES);
    }

    @Override
    public void updateFile() {
        final UploadTool uploadTool = new UploadPictureTool();
        uploadTool.setOnUpdataListener(this);
        // Registers this sender as the listener, so upload results arrive in onUploadFinish or
        // onUploadError.
        uploadTool.upload(filePath);
    }

    @Override
    public void onUploadFinish(String fileId) {
        // Set before constructMessage runs, because the builder reads it from the request.
        this.request.setFileId(fileId);
        constructMessage();
        sendMessage();
    }

    @Override
    public void onUploadError() {
        // The serve time string is the key shared by the send-time record, the in-memory list and
        // the database row. A non-numeric value throws NumberFormatException.
        long sendTime = Long.parseLong(request.getServeTime());
        MessageSenderContainer.with(context).deleteTime(sendTime);
        // 刷新UI
        MessageMemoryList.getInstance(context).updateMessageState(2, sendTime, request.getToUserId());
        // Uses the same state 2 as the in-memory update above, so both copies agree.
        MessageDBDataHelper.getInstance(context).updateMessageState(2, sendTime);
    }
}
