/*
 * Holds one record as a flat set of mostly String fields, with status, price and time values kept
 * as text, plus an int block_avg_bean and a nested HouseInfo reference. Besides the accessors it
 * offers mill2Str, which turns a millisecond duration into a text of days, hours, minutes and
 * seconds. mill2Str reads no fields, so it gives the same result on any instance. The class is
 * Serializable, so a non-null house value is serialized with it.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;

/**
 * Serializing an instance whose house is set needs HouseInfo to be Serializable too, or writing
 * fails with NotSerializableException.
 */
public class GrabHouseInfo implements Serializable {

    /**
     * Time values here are Strings, so any comparison or arithmetic needs parsing first, and a
     * field never set is null.
     */
    private String current_time;


    private int block_avg_bean;

    public int getBlock_avg_bean() {
        return block_avg_bean;
    }

    public void setBlock_avg_bean(int block_avg_bean) {
        this.block_avg_bean = block_avg_bean;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    private String bid_status;
    private String bid_start_time;
    private String bid_end_time;
    private String after_sale_remark;

    public String getBid_status() {
        return bid_status;
    }

    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }

    public String getBid_start_time() {
        return bid_start_time;
    }

    public void setBid_start_time(String bid_start_time) {
        this.bid_start_time = bid_start_time;
    }

    public String getBid_end_time() {
        return bid_end_time;
    }

    public void setBid_end_time(String bid_end_time) {
        this.bid_end_time = bid_end_time;
    }

    public String getAfter_sale_remark() {
        return after_sale_remark;
    }

    public void setAfter_sale_remark(String after_sale_remark) {
        this.after_sale_remark = after_sale_remark;
    }

    private String id;
    private String house_id;
    private String title;
    private String district;
    private String street_id;
    private String blockname;
    private String telno;
    private String telno_can_call;
    private String ctime;
    private String endtime;
    private String status;
    /**
     * Numeric-looking fields such as grab_price are kept as text and may be null or non-numeric.
     */
    private String grab_price;
    private String is_valid;
    private String operator;
    private String last_grab_time;
    private String ctime_format;
    private String endtime_format;
    private String accid;
    private String after_sale_status;
    private HouseInfo house;
    private String grab_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet_id() {
        return street_id;
    }

    public void setStreet_id(String street_id) {
        this.street_id = street_id;
    }

    public String getBlockname() {
        return blockname;
    }

    public void setBlockname(String blockname) {
        this.blockname = blockname;
    }

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getTelno_can_call() {
        return telno_can_call;
    }

    public void setTelno_can_call(String telno_can_call) {
        this.telno_can_call = telno_can_call;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGrab_price() {
        return grab_price;
    }

    public void setGrab_price(String grab_price) {
        this.grab_price = grab_price;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getLast_grab_time() {
        return last_grab_time;
    }

    public void setLast_grab_time(String last_grab_time) {
        this.last_grab_time = last_grab_time;
    }

    public String getCtime_format() {
        return ctime_format;
    }

    public void setCtime_format(String ctime_format) {
        this.ctime_format = ctime_format;
    }

    public String getEndtime_format() {
        return endtime_format;
    }

    public void setEndtime_format(String endtime_format) {
        this.endtime_format = endtime_format;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAfter_sale_status() {
        return after_sale_status;
    }

    public void setAfter_sale_status(String after_sale_status) {
        this.after_sale_status = after_sale_status;
    }

    public HouseInfo getHouse() {
        return house;
    }

    public void setHouse(HouseInfo house) {
        this.house = house;
    }

    public String getGrab_id() {
        return grab_id;
    }

    public void setGrab_id(String grab_id) {
        this.grab_id = grab_id;
    }


    // 毫秒数转为“天/小时/分钟/秒”文字，不含毫秒部分
    public String mill2Str(long millis){
        // Zero and negative durations give an empty string rather than any unit text.
        if(millis<=0)
            return "";


        StringBuilder sb=new StringBuilder("");
        // units and ms run in parallel: ms[i] is the number of milliseconds in units[i], from a
        // day down to one millisecond, and the largest, 86400000, still fits in an int.
        String[] units={"天","小时","分钟","秒","毫秒"};
        int[] ms={1000*3600*24,1000*3600,1000*60,1000,1};

        // The loop stops before index 4, so the millisecond unit is never printed and a remainder
        // under 1000 is dropped; an input of 500 therefore returns an empty string.
        for(int i=0;i<4;i++){
            // A unit larger than what is left is skipped, so zero parts are left out: 3601000
            // gives "1小时1秒" with no day or minute part.
            if(millis>=ms[i]){
                // Greedy division from the largest unit: for 90061000, 1 day leaves 3661000, 1
                // hour leaves 61000, 1 minute leaves 1000 and 1 second leaves 0, giving
                // "1天1小时1分钟1秒"; temp*ms[i] is computed as a long, so large inputs do not overflow
                // int.
                long temp=millis/ms[i];
                millis=millis-temp*ms[i];
                sb.append(temp);
                sb.append(units[i]);
            }
        }

        return sb.toString();
    }

}
