/*
 * Runs the home screen's server calls as request triggers, each paired with a response LiveData
 * that the screen observes. A public method builds a request and sets it on a private
 * MutableLiveData. Transformations.switchMap then calls the matching Repos method and exposes the
 * LiveData it returns. The seven pairs share no state and may be fired in any order. A new request
 * on the same trigger makes switchMap drop the previous repository LiveData, so observers only see
 * results of the latest request for that pair.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.AddBeanRequest
import com.jalrarix.rent.beans.AddBeanResponse
import com.jalrarix.rent.beans.CheckPublishRequest
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.LoginActiveResponse
import com.jalrarix.rent.beans.MobileAdClickRequest
import com.jalrarix.rent.beans.PopupTipsResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class HomeViewModel: ViewModel() {
    /**
     * Each trigger holds only the last request set on it, and only its own response field reacts
     * to it; setValue requires the main thread.
     */
    private val homeDataRequest = MutableLiveData<EmptyRequest>()
    private val activeRequest = MutableLiveData<EmptyRequest>()
    private val checkPublishRequest = MutableLiveData<CheckPublishRequest>()
    private val addBeanRequest = MutableLiveData<AddBeanRequest>()
    private val couponAdvRequest = MutableLiveData<CouponAdvRequest>()
    private val popupTipsRequest = MutableLiveData<EmptyRequest>()
    private val mobileAdClickRequest = MutableLiveData<MobileAdClickRequest>()

    /**
     * switchMap calls the lambda whenever homeDataRequest gets a value while this response is
     * observed, or with the pending value once it first becomes observed, then forwards whatever
     * the repository LiveData emits.
     */
    var homeDataResonse: LiveData<Resource<HomeResponse>> = Transformations.switchMap(homeDataRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.getHomeData(input)
        }
    }

    var activeResonse: LiveData<Resource<AllInfoResponse<LoginActiveResponse>>> = Transformations.switchMap(activeRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.loginActive(input)
        }
    }

    var checkPublishResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(checkPublishRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.checkPublish(input) as LiveData<Resource<EmptyResponse>>
        }
    }

    var addBeanResponse: LiveData<Resource<AllInfoResponse<AddBeanResponse>>> = Transformations.switchMap(addBeanRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.addBean(input)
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

    var popupTipsResponse: LiveData<Resource<List<PopupTipsResponse>>> = Transformations.switchMap(popupTipsRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.popupTips(input) as LiveData<Resource<List<PopupTipsResponse>>>
        }
    }

    var mobileAdClickResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(mobileAdClickRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.mobileAdClick(input)
        }
    }

    /**
     * A fresh EmptyRequest is set on each call, and setValue notifies even for equal values, so
     * every call sends a new home-data request.
     */
    fun getHomeData() {
        homeDataRequest.value = EmptyRequest()
    }

    fun active() {
        activeRequest.value = EmptyRequest()
    }

    /**
     * The tab string is copied into the request unchanged; an empty string is passed through as
     * is.
     */
    fun checkPublish(tab: String) {
        checkPublishRequest.value = CheckPublishRequest().apply {
            this.tab = tab
        }
    }

    /**
     * The request type is fixed to "2" here, so callers cannot pick another type for addBean.
     */
    fun addBean() {
        addBeanRequest.value = AddBeanRequest().apply {
            type = "2"
        }
    }

    /**
     * Unlike addBean, the coupon type comes from the caller, so one ViewModel can ask for
     * different coupon ad types in turn.
     */
    fun getCouponAdvData(type: String) {
        couponAdvRequest.value = CouponAdvRequest().apply {
            this.type = type
        }
    }

    fun popupTips() {
        popupTipsRequest.value = EmptyRequest()
    }

    /**
     * The ad id goes into the MobileAdClickRequest constructor, and each click sets a new request
     * that fires another repository call.
     */
    fun mobileAdClick(id: String) {
        mobileAdClickRequest.value = MobileAdClickRequest(id)
    }
}
