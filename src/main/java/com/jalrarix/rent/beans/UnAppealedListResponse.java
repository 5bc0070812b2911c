/*
 * Carries one entry of report and appeal fields as flat mutable data. All fields are Strings
 * except the int is_first_appeal. It implements Serializable, so an instance can be written with
 * Java object serialization. Every current field is a String or an int; any new field must also be
 * serializable, or writing the object throws NotSerializableException.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * removing fields changes that value, and previously serialized instances then fail to read back.
 */
public class UnAppealedListResponse implements Serializable {

    private String report_id;
    private String rowid;
    /**
     * appeal, info_appeal and video_appeal are three independent strings; no method combines or
     * checks them against each other.
     */
    private String appeal;
    private String info_appeal;
    private String video_appeal;
    private String appeal_name;
    private String type;
    private String type_name;
    /**
     * An int that reads as 0 when unset, with no check on the value stored.
     */
    private int is_first_appeal;
    private String address;
    private String pic1;
    private String appeal_id;
    /**
     * Null until setReject_reason is called.
     */
    private String reject_reason;

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getRowid() {
        return rowid;
    }

    public void setRowid(String rowid) {
        this.rowid = rowid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppeal() {
        return appeal;
    }

    public void setAppeal(String appeal) {
        this.appeal = appeal;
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

    public String getAppeal_name() {
        return appeal_name;
    }

    public void setAppeal_name(String appeal_name) {
        this.appeal_name = appeal_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getIs_first_appeal() {
        return is_first_appeal;
    }

    public void setIs_first_appeal(int is_first_appeal) {
        this.is_first_appeal = is_first_appeal;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getAppeal_id() {
        return appeal_id;
    }

    public void setAppeal_id(String appeal_id) {
        this.appeal_id = appeal_id;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }
}
