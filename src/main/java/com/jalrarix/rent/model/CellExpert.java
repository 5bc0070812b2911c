/*
 * Gson-mapped bid round holding a promotion time window, a bid start time and a remaining time as
 * raw strings, a bid status and a list of CellUnit entries. Fields are declared between methods,
 * which has no effect on how they map.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

import java.util.List;

public class CellExpert extends BaseBean {

    private static final long serialVersionUID = 1L;

    @Expose
    private String tg_start_time;
    /**
     * Starts at -1 so an absent status can be told apart from 0. Gson keeps this value because the
     * class has an implicit no-arg constructor.
     */
    @Expose
    private int    bid_status = -1;

    public int getBid_status() {
        return bid_status;
    }

    public void setBid_status(int bid_status) {
        this.bid_status = bid_status;
    }

    @Expose
    private String tg_end_time;
    @Expose
    private String bid_remain_time;
    @Expose
    private String bid_start_time;

    public String getTg_start_time() {
        return tg_start_time;
    }

    public void setTg_start_time(String tg_start_time) {
        this.tg_start_time = tg_start_time;
    }

    public String getTg_end_time() {
        return tg_end_time;
    }

    public void setTg_end_time(String tg_end_time) {
        this.tg_end_time = tg_end_time;
    }

    public String getBid_remain_time() {
        return bid_remain_time;
    }

    public void setBid_remain_time(String bid_remain_time) {
        this.bid_remain_time = bid_remain_time;
    }

    public String getBid_start_time() {
        return bid_start_time;
    }

    public void setBid_start_time(String bid_start_time) {
        this.bid_start_time = bid_start_time;
    }

    /**
     * Null when the JSON omits the key. The getter hands back the stored list, not a copy.
     */
    @Expose
    private List<CellUnit> info;

    public List<CellUnit> getInfo() {
        return info;
    }

    public void setInfo(List<CellUnit> info) {
        this.info = info;
    }

}
