/*
 * Data holder for one customer record: id, phone number, type, level, add time, a purchase field,
 * a count, code and recommendation text. The descriptive fields sit in a nested CustomerContent.
 * The accessors only read and write fields; toString is the one method with logic, printing every
 * field, the content through its own toString, and then the superclass's toString.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

public class CustomerInfo extends BaseBean {

    private String id;
    private String telno;
    private String type;
    private int level;
    private long addtime; // 时间戳
    /**
     * Starts false for each new instance. Its accessors are isOpen and setOpen, not names built
     * from the raw field name.
     */
    private boolean isOpen = false;
    /**
     * Stored as an int, not a boolean, so any value given to setIs_buy is kept exactly, with no
     * mapping to true or false.
     */
    private int is_buy;
    private int sellnum;
    private CustomerContent content;
    private String fcode;
    private String recommendReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public CustomerContent getContent() {
        return content;
    }

    public void setContent(CustomerContent content) {
        this.content = content;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getSellnum() {
        return sellnum;
    }

    public void setSellnum(int sellnum) {
        this.sellnum = sellnum;
    }

    public String getFcode() {
        return fcode;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    /**
     * Prints fields in a fixed order with isOpen first. Null strings print as 'null' inside
     * quotes, and a null content prints as null. The superclass text follows after "} ", so the
     * output looks like CustomerInfo{isOpen=false, id='7', ...} followed by the base bean's text.
     */
    @Override
    public String toString() {
        return "CustomerInfo{" +
                "isOpen=" + isOpen +
                ", id='" + id + '\'' +
                ", telno='" + telno + '\'' +
                ", type='" + type + '\'' +
                ", level=" + level +
                ", addtime=" + addtime +
                ", is_buy=" + is_buy +
                ", sellnum=" + sellnum +
                ", content=" + content +
                ", fcode='" + fcode + '\'' +
                ", recommendReason='" + recommendReason + '\'' +
                "} " + super.toString();
    }
}
