package com.jalrarix.rent.beans;

/**
 * State of one picture upload: the local file, the uploaded address once done, progress 0..100,
 * and the caller's own number for what the picture is for (extendType).
 */
public class UploadTaskModel {
    public enum UploadState {
        UPLOADPREPARE, UPLOADING, UPLOADSUCCESS, UPLOADFAIL
    }

    private String filePath;
    private String url;
    private int progress;
    private UploadState statue;
    private int extendType;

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

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }
}
