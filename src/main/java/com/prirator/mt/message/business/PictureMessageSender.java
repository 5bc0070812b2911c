/*
 * Sends a picture message in stages. Once checkEnvironment passes, createSaveInfo records the
 * serve time as in flight, names the picture by its MD5 in the request parameters, and creates or
 * updates the conversation; only then is the file uploaded. The upload tool reports back through
 * onUploadFinish, which stores the file id, builds a type 1 message and posts it. On failure it
 * calls onUploadError, which drops the in-flight time and sets state 2 in memory and in the
 * database. A read error while hashing takes the same error path and skips the upload.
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
import com.prirator.mt.sendmessage.model.UploadPictureTool;
import com.prirator.mt.sendmessage.model.UploadTool;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 发送图片消息
 */
public class PictureMessageSender extends MessageSender implements IUpdateFile{
    /**
     * Read from the request once in the constructor and used for both hashing and uploading.
     */
    private String filePath;

    /**
     * Set by createSaveInfo when the picture file could not be read.
     */
    private boolean saveFailed;

    public PictureMessageSender(RequestClient requestClient, MessageRequest request, Context context) {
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
            // saveFailed is reset at the top of createSaveInfo, so this reflects only the call
            // just made.
            if (!saveFailed) {
                updateFile();
            }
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

    @Override
    public void createSaveInfo() {
        saveFailed = false;
        try {
            // The time is recorded before the MD5 is read. If reading fails, the message is
            // marked as failed and sendFunction does not start the upload.
            MessageSenderContainer.with(context).putTime(Long.parseLong(request.getServeTime()));
            // The parameters are sent as the content hash plus ".jpg" whatever the real extension,
            // with filesize fixed at 0. For example, a hash "ab12" gives
            // "piccount=1|picname=ab12.jpg|filesize=0".
            File file = new File(filePath);
            String fileMd5 = MD5Util.getFileMD5String(file);
            // 图片名称变成md5
            String upPhotoName = fileMd5 + ".jpg";
            // 放入图片数量和图片名称等其他属性
            request.setParameters("piccount=1|picname=" + upPhotoName + "|filesize=0");
            // 创建会话界面数据,存储对应的存储图片名称的字段为picname
            // 存储会话进入内存和数据库
            if (!ConversationListManager.getInstance(context).checkConversationExist(request)) {
                // The request already carries the new parameters here, so a new or updated
                // conversation stores the hashed picture name.
                ConversationListManager.getInstance(context).createConversation(request);
            } else {
                ConversationListManager.getInstance(context).updateConversation(request, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Because putTime ran before the hash, onUploadError removes that same time and marks
            // the message failed.
            saveFailed = true;
            onUploadError();
        }
    }

    /**
     * Posts the transaction with a reply of "ReceptNty" expected within one minute.
     */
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
        // Starts the upload; its result comes back through this object's IUpdateFile callbacks,
        // not as a return value.
        UploadTool uploadTool = new UploadPictureTool();
        uploadTool.setOnUpdataListener(this);
        uploadTool.upload(filePath);
    }

    // 上传文件完成之后调用此方法
    @Override
    public void onUploadFinish(String fileId) {
        // The file id is put on the request before constructMessage hands the request to the
        // builder.
        request.setFileId(fileId);
        // 构建消息
        constructMessage();
        // 发送消息
        sendMessage();
    }

    // 上传出错需要修改界面的状态
    @Override
    public void onUploadError() {
        // This is the same serve time stored by putTime, so it serves as the key for the in-flight
        // list, memory and database alike.
        long currentTime = Long.parseLong(request.getServeTime());
        // 发送失败
        MessageSenderContainer.with(context).deleteTime(currentTime);
        // 改变内存里面消息的发送状态
        MessageMemoryList.getInstance(context).updateMessageState(
                2, currentTime,
                request.getToUserId());
        // The database row is matched by time alone, while the memory list also uses the recipient
        // id.
        MessageDBDataHelper.getInstance(context).updateMessageState(
                2, currentTime);
    }
}
