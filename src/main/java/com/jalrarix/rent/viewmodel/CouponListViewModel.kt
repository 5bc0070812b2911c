/*
 * Backs the coupon list screen with four separate fetches: the coupon config, a filtered and paged
 * coupon list, redeeming a coupon by code, and the member ad slot. Each public method builds a
 * request bean and sets it on its private trigger. switchMap then calls the Repos singleton and
 * republishes that call's Resource stream on the paired response field. switchMap keeps only the
 * latest source, so a newer call, such as loading the next page, replaces an earlier one, and
 * results from the earlier request stop being delivered.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.AssignCouponByCodeRequest
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.CouponConfigResponse
import com.jalrarix.rent.beans.CouponListRequest
import com.jalrarix.rent.beans.CouponListResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class CouponListViewModel : ViewModel() {

    private val couponConfigRequest = MutableLiveData<EmptyRequest>()
    var couponConfigResponse: LiveData<Resource<CouponConfigResponse>> = couponConfigRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getCouponConfig(it)
        }
    }

    private val getCouponListRequest = MutableLiveData<CouponListRequest?>()
    var getCouponListResponse: LiveData<Resource<CouponListResponse>> = getCouponListRequest.switchMap {
        // A null request gives an empty LiveData with no emissions, so the list observer is simply
        // not called.
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getCouponList(it)
        }
    }

    private val assignCouponByCodeRequest = MutableLiveData<AssignCouponByCodeRequest?>()
    /**
     * Calling again with the same code still triggers a new redeem call, because each call builds
     * a new request object.
     */
    var assignCouponByCodeResponse: LiveData<Resource<EmptyResponse>> = assignCouponByCodeRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().assignCouponByCode(it)
        }
    }

    private val couponAdvRequest = MutableLiveData<CouponAdvRequest?>()
    var couponAdvResonse: LiveData<Resource<CouponAdvResponse>> = couponAdvRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().couponAdv(it)
        }
    }

    /**
     * 优惠券配置项内容
     */
    fun getCouponConfig() {
        // Every call sets a new empty request, so the config is fetched again each time.
        couponConfigRequest.value = EmptyRequest()
    }

    /**
     * 优惠券列表
     */
    fun getCouponList(status: String, business_type: String, preferential_type: String, expire_type: String, page: Int) {
        val request = CouponListRequest()
        request.status = status
        request.business_type = business_type
        request.preferential_type = preferential_type
        request.expire_type = expire_type
        // The page is passed through unchanged. The caller keeps track of paging, not this class.
        request.page = page

        getCouponListRequest.value = request
    }

    /**
     * 根据兑换码领取优惠券
     */
    fun assignCouponByCode(code: String) {
        val request = AssignCouponByCodeRequest()
        request.code = code

        assignCouponByCodeRequest.value = request
    }

    /**
     * 会员优惠广告位内容
     */
    fun getCouponAdvData(type: String) {
        val request = CouponAdvRequest()
        request.type = type

        couponAdvRequest.value = request
    }
}
