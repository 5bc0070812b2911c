/*
 * Groups three lists of picture strings, for rooms, outdoor views and house type, each with a
 * plain getter and setter.
 */
package com.jalrarix.rent.beans;

import java.util.List;

public class HouseImagesResponse {

    /**
     * Each list stays null until set, and the setters keep the caller's list reference without
     * copying it.
     */
    private List<String> room_pic;
    private List<String> outdoor_pic;
    private List<String> house_type_pic;

    public List<String> getRoom_pic() {
        return room_pic;
    }

    public void setRoom_pic(List<String> room_pic) {
        this.room_pic = room_pic;
    }

    public List<String> getOutdoor_pic() {
        return outdoor_pic;
    }

    public void setOutdoor_pic(List<String> outdoor_pic) {
        this.outdoor_pic = outdoor_pic;
    }

    public List<String> getHouse_type_pic() {
        return house_type_pic;
    }

    public void setHouse_type_pic(List<String> house_type_pic) {
        this.house_type_pic = house_type_pic;
    }
}
