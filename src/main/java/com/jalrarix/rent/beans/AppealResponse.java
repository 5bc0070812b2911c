/*
 * Holds the data of one appeal record: identifying and text fields as strings, a list of image
 * strings and a list of nested video entries. Both lists are stored and returned by reference, so
 * a caller that changes a list obtained from a getter also changes this object. Each list stays
 * null until its setter runs.
 */
package com.jalrarix.rent.beans;

import java.util.List;

/**
 * 用户已申述页面请求bean
 */
public class AppealResponse {

    private String appeal_id;
    /**
     * reason and reject_reason are separate fields; nothing here links the two or checks which one
     * is set.
     */
    private String reason;
    private String reject_reason;
    private String truename;
    private String owner_phone;
    private String survey;
    /**
     * Each element is an AppealVedioBean holding an asset id, a video URL and a cover URL; the
     * getter and setter names keep the field's spelling.
     */
    private List<AppealVedioBean> appeal_vedio;
    private List<String> appeal_image;
    private String position_info;

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getAppeal_id() {
        return appeal_id;
    }

    public void setAppeal_id(String appeal_id) {
        this.appeal_id = appeal_id;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSurvey() {
        return survey;
    }

    public void setSurvey(String survey) {
        this.survey = survey;
    }

    public List<AppealVedioBean> getAppeal_vedio() {
        return appeal_vedio;
    }

    public void setAppeal_vedio(List<AppealVedioBean> appeal_vedio) {
        this.appeal_vedio = appeal_vedio;
    }

    public List<String> getAppeal_image() {
        return appeal_image;
    }

    public void setAppeal_image(List<String> appeal_image) {
        this.appeal_image = appeal_image;
    }

    public String getPosition_info() {
        return position_info;
    }

    public void setPosition_info(String position_info) {
        this.position_info = position_info;
    }

    /**
     * Static nested class, so instances need no enclosing AppealResponse and can be built on their
     * own; its three strings are independent and unchecked.
     */
    public static class AppealVedioBean {

        private String assetId;
        private String video_url;
        private String cover_url;

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }
    }
}
