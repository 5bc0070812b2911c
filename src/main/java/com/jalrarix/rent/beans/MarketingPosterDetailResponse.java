/*
 * Holds two strings, file_path and share_type, each with a plain getter and setter.
 */
package com.jalrarix.rent.beans;

public class MarketingPosterDetailResponse {

    private String file_path;


    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    /**
     * Declared after its accessors, which Java allows; the position has no effect.
     */
    private String share_type;
}
