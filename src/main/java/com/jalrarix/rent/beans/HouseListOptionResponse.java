/*
 * Pairs a list of HouseOptionResponse entries with a string naming their option type; both stay
 * null until set.
 */
package com.jalrarix.rent.beans;

import java.util.List;

public class HouseListOptionResponse {
    private List<HouseOptionResponse> lists; //选项列表
    private String optionType;  //选项类型

    public List<HouseOptionResponse> getLists() {
        return lists;
    }

    public void setLists(List<HouseOptionResponse> lists) {
        this.lists = lists;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }
}
