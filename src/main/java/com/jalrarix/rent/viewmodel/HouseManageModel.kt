/*
 * Backs the "my listings" screen with three server calls built as trigger/response pairs. Each
 * public method sets a request on a private MutableLiveData. A switchMap then turns that request
 * into the LiveData returned by the matching Repos method. A later request on the same trigger
 * replaces the earlier source, so only the newest result reaches observers. The pairs are
 * independent and need no call order.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.CheckPublishRequest
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.HouseOptionRequest
import com.jalrarix.rent.beans.HouseOptionResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoListResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 我的房源
 **/
class HouseManageModel: ViewModel() {
    /**
     * Each trigger keeps only its latest request and feeds exactly one of the response fields
     * below.
     */
    private val checkPublishRequest = MutableLiveData<CheckPublishRequest>()
    private val couponAdvRequest = MutableLiveData<CouponAdvRequest>()
    private val houseOptionRequest = MutableLiveData<HouseOptionRequest>()

    /**
     * A null trigger value maps to a LiveData that never emits; any other value is passed to the
     * repository, and its LiveData becomes this response's source.
     */
    var checkPublishResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(checkPublishRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.checkPublish(input)
        }
    }

    var couponAdvResonse: LiveData<Resource<CouponAdvResponse>> = Transformations.switchMap(couponAdvRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.couponAdv(input)
        }
    }

    var houseOptionResponse: LiveData<Resource<AllInfoListResponse<HouseOptionResponse>>> = Transformations.switchMap(houseOptionRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.houseOption(input)
        }
    }

    fun checkPublish(tab: String) {
        checkPublishRequest.value = CheckPublishRequest().apply {
            this.tab = tab
        }
    }

    /**
     * The type is fixed to "3" here, whereas HomeViewModel takes the coupon type as an argument.
     */
    fun getCouponAdvData() {
        couponAdvRequest.value = CouponAdvRequest().apply {
            type = "3"
        }
    }

    /**
     * The caller's request object is set as it is, without a copy, and setting it again still
     * fires a new houseOption call.
     */
    fun houseOption(request: HouseOptionRequest) {
        houseOptionRequest.value = request
    }
}
