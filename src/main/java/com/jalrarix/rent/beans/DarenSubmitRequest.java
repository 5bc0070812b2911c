/*
 * Collects a set of text answers and picture references about one block, identified by block_id,
 * to be sent as a single request. Every field is a String with a plain getter and setter, so
 * nothing is validated or derived here, and any field never set stays null.
 */
package com.jalrarix.rent.beans;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and callers fill the
 * object through the setters in any order.
 */
public class DarenSubmitRequest {
    private String block_id; //小区id
    private String house_read; //看房难度
    private String mating_facility; //配套设施
    private String block_defect; //小区不足
    private String build_dist; //楼栋分布
    private String safe_keep; //物业安保
    private String health_keep; //物业保洁
    private String park_manage; //停车管理
    /**
     * Each picture field is a single String, so however many pictures it refers to, their encoding
     * is settled by the caller and the receiver, not by this class.
     */
    private String block_advantage_pic; //小区优势图片
    private String block_defect_pic; //小区不足图片
    private String build_dist_pic; //楼栋分布图片
    private String property_manage_pic; //物业管理图片

    /**
     * Getters return the stored reference unchanged, including null for a field never set.
     */
    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getHouse_read() {
        return house_read;
    }

    public void setHouse_read(String house_read) {
        this.house_read = house_read;
    }

    public String getMating_facility() {
        return mating_facility;
    }

    public void setMating_facility(String mating_facility) {
        this.mating_facility = mating_facility;
    }

    public String getBlock_defect() {
        return block_defect;
    }

    public void setBlock_defect(String block_defect) {
        this.block_defect = block_defect;
    }

    public String getBuild_dist() {
        return build_dist;
    }

    public void setBuild_dist(String build_dist) {
        this.build_dist = build_dist;
    }

    public String getSafe_keep() {
        return safe_keep;
    }

    public void setSafe_keep(String safe_keep) {
        this.safe_keep = safe_keep;
    }

    public String getHealth_keep() {
        return health_keep;
    }

    public void setHealth_keep(String health_keep) {
        this.health_keep = health_keep;
    }

    public String getPark_manage() {
        return park_manage;
    }

    public void setPark_manage(String park_manage) {
        this.park_manage = park_manage;
    }

    public String getBlock_advantage_pic() {
        return block_advantage_pic;
    }

    public void setBlock_advantage_pic(String block_advantage_pic) {
        this.block_advantage_pic = block_advantage_pic;
    }

    public String getBlock_defect_pic() {
        return block_defect_pic;
    }

    public void setBlock_defect_pic(String block_defect_pic) {
        this.block_defect_pic = block_defect_pic;
    }

    public String getBuild_dist_pic() {
        return build_dist_pic;
    }

    public void setBuild_dist_pic(String build_dist_pic) {
        this.build_dist_pic = build_dist_pic;
    }

    public String getProperty_manage_pic() {
        return property_manage_pic;
    }

    public void setProperty_manage_pic(String property_manage_pic) {
        this.property_manage_pic = property_manage_pic;
    }


}
