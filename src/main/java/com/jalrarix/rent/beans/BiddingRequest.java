/*
 * Carries the parameters of one bid: block and community ids, score, trust_day_num and coupon_id,
 * each a String with a plain getter and setter.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :中间价竞标传参
 */
public class BiddingRequest {
    private String block_id;
    private String community_id;
    /**
     * score and trust_day_num are held as text, so nothing here checks that they are numeric or in
     * range; a value such as "abc" passes through unchanged.
     */
    private String score;
    private String trust_day_num;
    private String coupon_id;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTrust_day_num() {
        return trust_day_num;
    }

    public void setTrust_day_num(String trust_day_num) {
        this.trust_day_num = trust_day_num;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
