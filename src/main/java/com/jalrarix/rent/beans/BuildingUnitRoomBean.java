/*
 * Groups the id and number strings for a building, unit and room so they can be stored and rebuilt
 * together. Each field starts as an empty string, but the only constructor overwrites all six. The
 * empty defaults therefore never survive construction, and a null argument leaves a null field.
 */
package com.jalrarix.rent.beans;

/**
 * 集中三个类型化的元素，及其对应的id。
 * 用于本地化存储，这样可以在address的初始化的时候进行构造
 */
public class BuildingUnitRoomBean {
    private String buildingid = "";
    private String buildingnum = "";
    private String unitid = "";
    private String unitnum = "";
    private String roomid = "";
    private String roomnum = "";

    /**
     * Parameters come as number then id for each level, while the fields are declared id then
     * number; since all are String, swapping a pair still compiles and stores the wrong value.
     */
    public BuildingUnitRoomBean(String buildingnum, String buildingid, String unitnum, String unitid, String roomnum, String roomid) {
        this.buildingid = buildingid;
        this.buildingnum = buildingnum;
        this.unitid = unitid;
        this.unitnum = unitnum;
        this.roomid = roomid;
        this.roomnum = roomnum;
    }

    public String getBuildingid() {
        return buildingid;
    }

    public void setBuildingid(String buildingid) {
        this.buildingid = buildingid;
    }

    public String getBuildingnum() {
        return buildingnum;
    }

    public void setBuildingnum(String buildingnum) {
        this.buildingnum = buildingnum;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getUnitnum() {
        return unitnum;
    }

    public void setUnitnum(String unitnum) {
        this.unitnum = unitnum;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }
}
