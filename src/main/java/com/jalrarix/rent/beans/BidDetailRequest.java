/*
 * Carries the block, community and bidding-period ids for one request, all as strings with plain
 * getters and setters; any id left unset stays null.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :中间价竞价具体参数
 */
public class BidDetailRequest {
    private String block_id;
    private String community_id;
    private String bid_periods_id;//竞价期数，有一个默认期数

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getBid_periods_id() {
        return bid_periods_id;
    }

    public void setBid_periods_id(String bid_periods_id) {
        this.bid_periods_id = bid_periods_id;
    }
}
