/*
 * Carries an appeal against a report, keyed by report_id, with owner details, reason, survey flag,
 * written and video explanations and attached media. Every field is a plain getter and setter pair
 * with no checks, so unset strings and lists stay null rather than empty, unlike the Kotlin beans
 * in this package. The class and both nested media types implement Serializable, so a filled
 * appeal can be put in a Bundle and read back on the detail screen.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 申诉提交的内容，也用于把已提交的申诉带到申诉详情页
 */
public class AppealDetailRequest implements Serializable {
    /**
     * Identifies the report being appealed; null until setReport_id is called.
     */
    private String report_id;
    private String truename;
    private String owner_phone;
    private String reason;
    private int survey;//是否实勘 1 是
    private String position_info;
    private String info_appeal;
    private String video_appeal;
    /**
     * Image attachments, each holding only a url; null, not an empty list, when none were set.
     */
    private List<ImageBean> image;
    /**
     * Video attachments; each carries url, assetId and coverImage, all strings.
     */
    private List<VideoBean> video;

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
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

    public int getSurvey() {
        return survey;
    }

    public void setSurvey(int survey) {
        this.survey = survey;
    }

    public String getPosition_info() {
        return position_info;
    }

    public void setPosition_info(String position_info) {
        this.position_info = position_info;
    }

    public String getInfo_appeal() {
        return info_appeal;
    }

    public void setInfo_appeal(String info_appeal) {
        this.info_appeal = info_appeal;
    }

    public String getVideo_appeal() {
        return video_appeal;
    }

    public void setVideo_appeal(String video_appeal) {
        this.video_appeal = video_appeal;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through here.
     */
    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    /**
     * One image of the appeal; Serializable so it goes along with the parent object.
     */
    public static class ImageBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One uploaded video: its url, the media assetId and its coverImage, each null until set.
     */
    public static class VideoBean implements Serializable {
        private String url;
        private String assetId;
        private String coverImage;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }
    }
}
