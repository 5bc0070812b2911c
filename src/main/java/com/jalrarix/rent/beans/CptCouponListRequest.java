/*
 * Carries cpt_id, a hash_key and a nested Cpt_list value as request parameters, each with a plain
 * getter and setter.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :竞价房源可用优惠券列表的请求参数
 * 新版添加广告位和广告日之后，hash_key也需要传递
 */
public class CptCouponListRequest {
    private String cpt_id;
    /**
     * Same type as cpt_list in CptPrepareDetailResponse, so that value can be passed straight in.
     */
    private CptPrepareInfoResponse.Cpt_list cpt;
    private String hash_key;

    public String getHash_key() {
        return hash_key;
    }

    public void setHash_key(String hash_key) {
        this.hash_key = hash_key;
    }

    public String getCpt_id() {
        return cpt_id;
    }

    public void setCpt_id(String cpt_id) {
        this.cpt_id = cpt_id;
    }

    public CptPrepareInfoResponse.Cpt_list getCpt() {
        return cpt;
    }

    public void setCpt(CptPrepareInfoResponse.Cpt_list cpt) {
        this.cpt = cpt;
    }
}
