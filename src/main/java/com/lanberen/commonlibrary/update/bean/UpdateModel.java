package com.lanberen.commonlibrary.update.bean;

import java.io.Serializable;

/**
 * A new version of the app: its title, what changed, version, download url, and whether the
 * update is forced (1) or may be put off (0).
 */
public class UpdateModel implements Serializable {
    private String title;
    private String content;
    private String version;
    private String url;
    private int isForced;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int isForced() {
        return isForced;
    }

    public void setForced(int isForced) {
        this.isForced = isForced;
    }
}
