/*
 * Gson-mapped description of one bid slot, with a title, promotion and bidding times kept as
 * unparsed strings, and an integer status. BidIndex holds three of these, one per bid kind. Values
 * pass through getters and setters unchanged.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

public class BidModel extends BaseBean {

    private static final long serialVersionUID = 1L;
    @Expose
    private String            title;
    @Expose
    private String            tg_start_time;
    @Expose
    private String            tg_end_time;
    @Expose
    private String            bid_start_time;
    /**
     * Kept as text exactly as received. No parsing is done, and no order between the start,
     * remaining and end times is enforced.
     */
    @Expose
    private String            bid_remain_time;
    @Expose
    private String            bid_end_time;
    /**
     * Starts at -1, so a status the JSON never sends stays -1 rather than 0. Gson keeps this
     * initial value because the class has an implicit no-arg constructor.
     */
    @Expose
    private int               status = -1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getBid_start_time() {
        return bid_start_time;
    }

    public void setBid_start_time(String bid_start_time) {
        this.bid_start_time = bid_start_time;
    }

    public String getBid_remain_time() {
        return bid_remain_time;
    }

    public void setBid_remain_time(String bid_remain_time) {
        this.bid_remain_time = bid_remain_time;
    }

    public String getBid_end_time() {
        return bid_end_time;
    }

    public void setBid_end_time(String bid_end_time) {
        this.bid_end_time = bid_end_time;
    }

}
