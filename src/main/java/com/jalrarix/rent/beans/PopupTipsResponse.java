/*
 * Holds popup-tip data as five Strings: two title variants, two URLs and a button label, each null
 * until its setter runs.
 */
package com.jalrarix.rent.beans;

public class PopupTipsResponse {

    private String raw_title;
    private String app_title;
    /**
     * android_url and pc_url are independent fields; setting one leaves the other null.
     */
    private String android_url;
    private String pc_url;
    private String btn_text;

    public String getRaw_title() {
        return raw_title;
    }

    public void setRaw_title(String raw_title) {
        this.raw_title = raw_title;
    }

    public String getApp_title() {
        return app_title;
    }

    public void setApp_title(String app_title) {
        this.app_title = app_title;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getPc_url() {
        return pc_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }
}
