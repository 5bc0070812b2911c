/*
 * Holds one report's details as ten Strings behind plain getters and setters. It is Serializable,
 * so the whole object can be written out with Java serialization. Nothing is parsed or checked:
 * ids, type and time stay as text, and any field left unset is null.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;

public class ReportDetailResponse implements Serializable {

    /**
     * A String here but an int in ReportDetailRequest, so building a request from this value needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String report_id;
    private String rowid;
    /**
     * type and type_name are separate fields; updating one does not change the other.
     */
    private String type;
    /**
     * Kept as raw text with no format enforced, so comparing times needs parsing first.
     */
    private String report_time;
    private String reason;
    private String info_appeal;
    private String video_appeal;
    private String type_name;
    private String house_building;
    private String block_name;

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

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getHouse_building() {
        return house_building;
    }

    public void setHouse_building(String house_building) {
        this.house_building = house_building;
    }

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
    }
}
