/*
 * Backs the bidding detail screen with four independent flows: detail, place bid, cancel bid and
 * coupons. Each public method builds a request bean and posts it into a private MutableLiveData. A
 * switchMap on that LiveData turns each posting into a repository call and exposes the returned
 * Resource. The isAgain flag keeps the detail fetch to one per ViewModel instance.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.BidDetailRequest
import com.jalrarix.rent.beans.BidDetailResponse
import com.jalrarix.rent.beans.BiddingRequest
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * Every response field is lazy: switchMap only reacts while that field has an active observer, so
 * a request posted before anything observes is sent once observation starts.
 */
class BiddingDetailViewModel : ViewModel() {
    //标记，详情只请求一次
    var isAgain: Boolean = false

    //报价详情
    private val bidRequest = MutableLiveData<BidDetailRequest>()

    //出价详情接口
    var bidResonse: LiveData<Resource<BidDetailResponse>> = Transformations.switchMap(bidRequest) { bidRequest ->
        if (bidRequest == null) {
            // Fallback for a null request is an empty LiveData that never emits. None of the
            // methods below post null.
            MutableLiveData()
        } else {
            // Each posting yields a fresh repository LiveData, and switchMap stops forwarding the
            // previous one, so an older response cannot override a newer request.
            Repos.getReposInstance().bidDetail(bidRequest)
        }
    }

    //出价
    private val biddingRequest = MutableLiveData<BiddingRequest>()

    //出价接口
    var biddingResonse: LiveData<Resource<EmptyResponse?>> = Transformations.switchMap(biddingRequest) { biddingRequest ->
        if (biddingRequest == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().bidding(biddingRequest)
        }
    }

    //撤销
    private val cancelBiddingRequest = MutableLiveData<BidDetailRequest>()

    //撤销接口
    var cancelBiddingResonse: LiveData<Resource<EmptyResponse?>> = Transformations.switchMap(cancelBiddingRequest) { cancelBiddingRequest ->
        if (cancelBiddingRequest == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().cancelBidding(cancelBiddingRequest)
        }
    }

    //优惠券
    private val couponAdvRequest = MutableLiveData<CouponAdvRequest>()

    //优惠券接口
    var couponAdvResonse: LiveData<Resource<CouponAdvResponse>> = Transformations.switchMap(couponAdvRequest) { couponAdvRequest ->
        if (couponAdvRequest == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().couponAdv(couponAdvRequest)
        }
    }

    //获取竞价详情
    fun blockDetail(block_id: String, community_id: String, bid_periods_id: String) {
        // The first call sets isAgain and fetches. Later calls, such as after the view is
        // recreated while this ViewModel survives, return without a request until isAgain is set
        // back to false from outside.
        if (!isAgain) {
            isAgain = true
            val tempRequest = BidDetailRequest()
            tempRequest.block_id = block_id
            tempRequest.community_id = community_id
            tempRequest.bid_periods_id = bid_periods_id
            // setValue must run on the main thread; this posting is what triggers bidResonse.
            bidRequest.value = tempRequest
        }
    }

    //报名出价
    fun bidding(block_id: String, community_id: String, score: String, trust_day_num: String, coupon_id: String) {
        val biddingRequest = BiddingRequest()
        biddingRequest.block_id = block_id
        biddingRequest.community_id = community_id
        biddingRequest.score = score
        biddingRequest.trust_day_num = trust_day_num
        biddingRequest.coupon_id = coupon_id
        // There is no guard here, so calling twice sends two bids, and biddingResonse follows only
        // the newest.
        this.biddingRequest.value = biddingRequest
    }

    //取消出价
    fun cancelBidding(block_id: String, community_id: String, bid_entrust_id: String) {
        val bidDetailRequest = BidDetailRequest()
        bidDetailRequest.block_id = block_id
        // The cancel request reuses BidDetailRequest, carrying bid_entrust_id in its
        // bid_periods_id field.
        bidDetailRequest.bid_periods_id = bid_entrust_id
        bidDetailRequest.community_id = community_id
        cancelBiddingRequest.value = bidDetailRequest
    }

    //获取优惠券数据
    fun getCouponAdvData(){
        val couponAdvRequest = CouponAdvRequest()
        // The type is fixed, so every coupon request is identical. Each call still posts a new
        // instance, so it still refetches.
        couponAdvRequest.type = "5"
        this.couponAdvRequest.value = couponAdvRequest
    }
}
