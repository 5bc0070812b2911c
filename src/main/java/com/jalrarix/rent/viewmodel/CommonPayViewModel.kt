/*
 * Drives the payment screen's five server calls. Each call is a private request LiveData paired
 * with a public response LiveData built by switchMap. A method such as getPayInfo or checkPay
 * fills a request bean and sets it as its trigger's value. switchMap then asks the Repos singleton
 * for a new LiveData of Resource and forwards its emissions to observers of the matching response.
 * A new request replaces the previous source, so only the latest call's results reach the
 * observer. Triggers are set through value, so the public methods must run on the main thread.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.CheckPayRequest
import com.jalrarix.rent.beans.CheckPayResponse
import com.jalrarix.rent.beans.CommonPayRequest
import com.jalrarix.rent.beans.CommonPayResponse
import com.jalrarix.rent.beans.PayBeanRequest
import com.jalrarix.rent.beans.PayBeanResponse
import com.jalrarix.rent.beans.RentPayRequest
import com.jalrarix.rent.beans.UseCouponListRequest
import com.jalrarix.rent.beans.UseCouponListResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 支付页
 */
class CommonPayViewModel : ViewModel(){

    private val payInfoRequest = MutableLiveData<PayBeanRequest>()
    /**
     * The repository is called only while this LiveData has an active observer. A null trigger
     * gives an empty LiveData that never emits, so the observer sees nothing rather than an error.
     */
    var payInfoResponse: LiveData<Resource<PayBeanResponse>> = payInfoRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().commonPayBean(it)
        }
    }

    private val payBeanAfterRequest = MutableLiveData<CommonPayRequest>()
    var payBeanAfterResponse: LiveData<Resource<CommonPayResponse>> = payBeanAfterRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().payBeanAfter(it)
        }
    }

    private val checkPayRequest = MutableLiveData<CheckPayRequest>()
    var checkPayResponse: LiveData<Resource<CheckPayResponse>> = checkPayRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().checkPayBean(it)
        }
    }

    private val couponListRequest = MutableLiveData<UseCouponListRequest?>()
    var couponListResponse: LiveData<Resource<List<UseCouponListResponse>>> = couponListRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getUserCouponList(it)
        }
    }

    /**
     * 仅金额支付
     */
    private val payOnlyMoneyRequest = MutableLiveData<RentPayRequest?>()
    var payOnlyMoneyResponse: LiveData<Resource<Any>> = payOnlyMoneyRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().coupoPackagePay(it)
        }
    }

    /**
     * 请求支付信息
     */
    fun getPayInfo(payValue: String, cup_options: String, type: String, cup_id: String) {
        // payValue goes into the bean_num field. The other three arguments keep their names.
        val request = PayBeanRequest()
        request.bean_num = payValue
        request.cup_options = cup_options
        request.type = type
        request.cup_id = cup_id
        payInfoRequest.value = request
    }

    fun payBeanAfter(request: CommonPayRequest) {
        // This overwrites whatever is_from the caller set. It changes the caller's own object,
        // which is then sent as it is.
        request.is_from = "2"
        payBeanAfterRequest.value = request
    }

    fun checkPay(business_type: String, orderNo: String) {
        val request = CheckPayRequest()
        request.business_type = business_type
        // The order number is sent as bean_order_no, whatever kind of business the type names.
        request.bean_order_no = orderNo
        checkPayRequest.value = request
    }

    /**
     * 获取优惠券列表
     */
    fun getCouponList(use_param: String, business_type: String, type: String) {
        val request = UseCouponListRequest()
        request.use_param = use_param
        request.type = type
        request.business_type = business_type
        couponListRequest.value = request
    }

    /**
     * 仅金额支付
     */
    fun coupoPackagePay(request: RentPayRequest) {
        payOnlyMoneyRequest.value = request
    }
}
