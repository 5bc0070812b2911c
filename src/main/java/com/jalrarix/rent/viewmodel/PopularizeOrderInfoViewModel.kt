/*
 * Backs an order screen with four independent calls: load an order's info, request a refund, run a
 * house check, and fetch coupon adverts. Each trigger sets a new request bean on its own private
 * MutableLiveData. A switchMap response then swaps in the LiveData from the matching Repos method
 * and drops the previous one. The first three calls send only an order id in an OrderInfoRequest.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.OrderInfoRequest
import com.jalrarix.rent.beans.OrderInfoResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class PopularizeOrderInfoViewModel : ViewModel() {
    private val promotionOrderInfoRequest = MutableLiveData<OrderInfoRequest>()
    var promotionOrderInfoResponse: LiveData<Resource<OrderInfoResponse>> = Transformations.switchMap(promotionOrderInfoRequest) {
        if (it == null) MutableLiveData<Resource<OrderInfoResponse>>()
        else Repos.getReposInstance().promotionOrderInfo(it)
    }

    /**
     * Results of this call arrive on promotionOrderInfoResponse, not on an order-list field.
     */
    fun promotionOrderList(orderId: String) {
        promotionOrderInfoRequest.value = OrderInfoRequest().apply {
            this.order_id = orderId
        }
    }

    private val promotionRefundOrderRequest = MutableLiveData<OrderInfoRequest>()
    /**
     * Observers receive a Resource whose data may be null, as the type allows.
     */
    var promotionRefundOrderResponse: LiveData<Resource<EmptyResponse?>> = Transformations.switchMap(promotionRefundOrderRequest) {
        if (it == null) MutableLiveData<Resource<EmptyResponse?>>()
        else Repos.getReposInstance().promotionRefundOrder(it)
    }

    fun promotionRefundOrder(orderId: String) {
        promotionRefundOrderRequest.value = OrderInfoRequest().apply {
            this.order_id = orderId
        }
    }

    private val houseCheckRequest = MutableLiveData<OrderInfoRequest>()
    var houseCheckResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(houseCheckRequest) {
        if (it == null) MutableLiveData<Resource<EmptyResponse>>()
        else Repos.getReposInstance().houseCheck(it)
    }

    fun houseCheck(orderId: String) {
        houseCheckRequest.value = OrderInfoRequest().apply {
            this.order_id = orderId
        }
    }

    private val couponAdvRequest = MutableLiveData<CouponAdvRequest>()
    var couponAdvResonse: LiveData<Resource<CouponAdvResponse>> = Transformations.switchMap(couponAdvRequest) {
        if (it == null) MutableLiveData<Resource<CouponAdvResponse>>()
        else Repos.getReposInstance().couponAdv(it)
    }

    fun getCouponAdvData() {
        couponAdvRequest.value = CouponAdvRequest().apply {
            // type is always sent as the fixed string "3"; callers cannot choose it.
            this.type = "3"
        }
    }
}
