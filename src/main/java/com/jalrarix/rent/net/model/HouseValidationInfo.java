/*
 * Carries three status strings about a house listing, which Gson fills from the snake_case JSON
 * keys named by @SerializedName. @Expose keeps each field when Gson is built to skip fields
 * without that annotation. The statuses stay as raw strings, and nothing here interprets them, so
 * callers compare whatever codes arrive.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrarix.core.bean.BaseBean;

public class HouseValidationInfo extends BaseBean {
    /**
     * 是否是疑似骗局
     */
    @Expose
    @SerializedName("suspected_sham_status")
    private String suspectedShamStatus;

    /**
     * 是否被系统拦截
     */
    @Expose
    @SerializedName("system_intercept_status")
    private String systemInterceptStatus;

    /**
     * 是否被封禁
     */
    @Expose
    @SerializedName("ban_publish_status")
    private String banPublishStatus;

    public String getSuspectedShamStatus() {
        return suspectedShamStatus;
    }

    public void setSuspectedShamStatus(String suspectedShamStatus) {
        this.suspectedShamStatus = suspectedShamStatus;
    }

    public String getSystemInterceptStatus() {
        return systemInterceptStatus;
    }

    public void setSystemInterceptStatus(String systemInterceptStatus) {
        this.systemInterceptStatus = systemInterceptStatus;
    }

    public String getBanPublishStatus() {
        return banPublishStatus;
    }

    public void setBanPublishStatus(String banPublishStatus) {
        this.banPublishStatus = banPublishStatus;
    }


}
