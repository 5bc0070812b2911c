/*
 * Bid submission holding the house id, bean amount and coupon id as strings; the no-arg
 * constructor leaves all three empty, the other sets them together.
 */
package com.jalrarix.rent.beans

/**
 * 竞价抢房提交参数
 */
class BiddingGrabHouseCommitBean {

    /**
     * 房源id
     */
    var id = ""

    /**
     * 出价换成金豆 数额
     */
    var bean_num = ""

    /**
     * 优惠券ID，不使用优惠券，传空字串
     */
    var coupon_id = ""

    constructor()

    /**
     * 有参构造
     */
    constructor(id: String, bean_num: String, coupon_id: String) {
        this.id = id
        this.bean_num = bean_num
        this.coupon_id = coupon_id
    }
}
