/*
 * Gson-mapped entry for one bid cell: a block name and heat level, a bid id, an integer win flag,
 * a submit tip and an integer bid status. Values pass through getters and setters unchanged, with
 * no checks on content or range.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

public class CellUnit extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * The explicit no-arg constructor lets Gson and other reflective builders create an instance
     * before filling its fields.
     */
    public CellUnit() {

    }

    private int bid_status;

    /**
     * @return the bid_status
     */
    public int getBid_status() {
        return bid_status;
    }

    /**
     * @param bid_status
     *            the bid_status to set
     */
    public void setBid_status(int bid_status) {
        this.bid_status = bid_status;
    }

    @Expose
    private String block_name;

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
    }

    @Expose
    private String bid_id;

    public String getBid_id() {
        return bid_id;
    }

    public void setBid_id(String bid_id) {
        this.bid_id = bid_id;
    }

    @Expose
    private String block_heat_level;

    public String getBlock_heat_level() {
        return block_heat_level;
    }

    public void setBlock_heat_level(String block_heat_level) {
        this.block_heat_level = block_heat_level;
    }

    /**
     * Defaults to 0 when the JSON lacks it, so 0 and a missing value look the same.
     */
    @Expose
    private int winFlag;
    @Expose
    private String submit_tips;

    /**
     * @return the winFlag
     */
    public int getWinFlag() {
        return winFlag;
    }

    /**
     * @param winFlag
     *            the winFlag to set
     */
    public void setWinFlag(int winFlag) {
        this.winFlag = winFlag;
    }

    /**
     * @return the submit_tips
     */
    public String getSubmit_tips() {
        return submit_tips;
    }

    /**
     * @param submit_tips
     *            the submit_tips to set
     */
    public void setSubmit_tips(String submit_tips) {
        this.submit_tips = submit_tips;
    }

}
