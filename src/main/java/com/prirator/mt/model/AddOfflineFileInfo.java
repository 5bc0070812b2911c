/*
 * Uploads a local file for offline delivery and, once the upload finishes, tells the server
 * through RequestClient which user the stored file is for. The constructor takes the file path,
 * the target user and any saved progress from a Message. UpdateLocalFile starts the upload with
 * this object as the listener, so the offline-progress callback updates hasUploadSize and the
 * progress bar, and the offline-success callback registers the file. setProgressBar must be called
 * before progress arrives, and cancelThread needs UpdateLocalFile to have run first.
 */
package com.prirator.mt.model;

import android.content.Context;
import android.widget.ProgressBar;

import com.prirator.mt.http.UrlConstants;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.utils.UploadUtil;

/**
 * 本地文件离线
 */
public class AddOfflineFileInfo implements UploadUtil.OnUploadProcessListener {
    /**
     * 上下文
     */
    private Context    mContext;
    
    /**
     * 进度条
     */
    private ProgressBar progressBar;
    /**
     * 与服务器通讯
     */
    private RequestClient     requestClient;
    /**
     * 文件地址
     */
    private String     file_path;
    /**
     * 用户userid
     */
    private String     touserid;
    /**
     * 已上传长度
     */
    public long hasUploadSize;
    /**
     * 上传文件工具
     */
    private UploadUtil uploadUtil;

    /**
     * 本地文件离线构造函数
     * 
     * @param mContext
     * @param requestClient
     * @param message
     */
    public AddOfflineFileInfo(Context mContext, RequestClient requestClient, Message message) {
        this.file_path = message.getMsg();
        this.touserid = message.getToUserId();
        this.mContext = mContext;
        this.requestClient = requestClient;
        // The saved value is parsed as a single decimal long, so a non-numeric string makes the
        // constructor throw NumberFormatException.
        if (message.getFileDownInfo() != null && !"".equals(message.getFileDownInfo())) {// 恢复已保存的上传进度
            hasUploadSize = Long.parseLong(message.getFileDownInfo());
        }
    }

    /**
     * 上传本地文件
     */
    public void UpdateLocalFile() {
        String fileKey = "file";
        // A new UploadUtil is created on every call, so cancelThread reaches only the most recent
        // upload.
        uploadUtil = new UploadUtil(mContext);
        uploadUtil.setOnUploadOfflineFileProcessListener(this);
        uploadUtil.uploadFile(file_path, fileKey, UrlConstants.uploadFileUrl, null);
    }

    /**
     * The general upload callbacks are left empty, and only the two offline-file callbacks below
     * act.
     */
    @Override
    public void onUploadProcess(int uploadSize) {
    }

    @Override
    public void initUpload(int fileSize) {

    }

    @Override
    public void onUploadError(String errorMessage) {

    }

    @Override
    public void onUploadSuccess(String response) {
    }

    @Override
    public void onUploadOfflineFileSuccess(String fileId, long length, String filename) {
        // Registers the uploaded file for touserid, using the id, length and name reported by the
        // uploader.
        requestClient.setAddOfflineFile(fileId, touserid, length, filename);
    }

    @Override
    public void onUploadOfflineProcess(int uploadSize) {
        // The value is assigned rather than added, so uploadSize is taken as a running total; the
        // bar's maximum must use the same scale for the display to be right.
        hasUploadSize = uploadSize;
        progressBar.setProgress((int) hasUploadSize);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    
    /**
     * 取消线程
     */
    public void cancelThread(){
        // Only raises the uploader's quit flag, so the upload stops when UploadUtil next checks
        // it.
        uploadUtil.quit = true;
    }
}
