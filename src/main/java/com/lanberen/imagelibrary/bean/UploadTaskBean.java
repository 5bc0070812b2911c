package com.lanberen.imagelibrary.bean;

/**
 * State of one upload task: the local file, the uploaded address once done, progress 0..100.
 */
public class UploadTaskBean {
    public enum UploadState {
        UPLOADPREPARE, UPLOADING, UPLOADSUCCESS, UPLOADFAIL
    }

    private String filePath;
    private String url;
    private int progress;
    private UploadState statue;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public UploadState getStatue() {
        return statue;
    }

    public void setStatue(UploadState statue) {
        this.statue = statue;
    }
}
