/*
 * Holds the detail data a bidding screen needs, mixing string and int fields. The int fields
 * (average_score, entrust_status, code, nowtime, nextime, status) read as 0 until set, while the
 * string fields read as null. On the int side, a caller therefore cannot tell an explicit 0 from a
 * missing value.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :中间价竞价界面所需的详细数据
 */
public class BidDetailResponse {
    private String block_id;
    private String blockname;
    private String district;
    private String streetname;
    /**
     * min_score is a String while average_score is an int, so min_score must be parsed before a
     * comparison; for example, "80" must become 80 before it is tested against average_score.
     */
    private String min_score;
    private int average_score;
    private int entrust_status;
    private String entrust_end_day;
    /**
     * code and codemsg sit side by side; the class neither ties one to the other nor checks
     * either.
     */
    private int code;
    private String codemsg;
    /**
     * score is also a String, unlike average_score, so it too needs parsing before any arithmetic.
     */
    private String score;
    /**
     * nowtime and nextime are plain ints; the class does no arithmetic on them, so callers compute
     * any interval themselves.
     */
    private int nowtime;
    private int nextime;
    private int status;//竞价状态

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNowtime() {
        return nowtime;
    }

    public void setNowtime(int nowtime) {
        this.nowtime = nowtime;
    }

    public int getNextime() {
        return nextime;
    }

    public void setNextime(int nextime) {
        this.nextime = nextime;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getBlockname() {
        return blockname;
    }

    public void setBlockname(String blockname) {
        this.blockname = blockname;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreetname() {
        return streetname;
    }

    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }

    public String getMin_score() {
        return min_score;
    }

    public void setMin_score(String min_score) {
        this.min_score = min_score;
    }

    public int getAverage_score() {
        return average_score;
    }

    public void setAverage_score(int average_score) {
        this.average_score = average_score;
    }

    public int getEntrust_status() {
        return entrust_status;
    }

    public void setEntrust_status(int entrust_status) {
        this.entrust_status = entrust_status;
    }

    public String getEntrust_end_day() {
        return entrust_end_day;
    }

    public void setEntrust_end_day(String entrust_end_day) {
        this.entrust_end_day = entrust_end_day;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCodemsg() {
        return codemsg;
    }

    public void setCodemsg(String codemsg) {
        this.codemsg = codemsg;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRemaind_beans() {
        return remaind_beans;
    }

    public void setRemaind_beans(String remaind_beans) {
        this.remaind_beans = remaind_beans;
    }

    /**
     * Declared after its accessors; where it sits does not change behaviour.
     */
    private String remaind_beans;



    /**
     * Stays null until setBid_entrust_id is called.
     */
    private String bid_entrust_id;

    public String getBid_entrust_id() {
        return bid_entrust_id;
    }

    public void setBid_entrust_id(String bid_entrust_id) {
        this.bid_entrust_id = bid_entrust_id;
    }
}
