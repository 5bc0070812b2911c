/*
 * Fetches the list of coupon packages for sale and the detail of one package. Each method sets a
 * request bean on a private MutableLiveData. switchMap turns that bean into a Repos call and
 * exposes the returned Resource stream on the matching public response. It drops the previous
 * source when a new request arrives, so a slower earlier reply is not delivered.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.CouponPackageDetailRequest
import com.jalrarix.rent.beans.CouponPackageDetailResponse
import com.jalrarix.rent.beans.CouponPackageListResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class CouponBuyListViewModel : ViewModel() {

    private val couponPackageListRequest = MutableLiveData<EmptyRequest>()
    var couponPackageListResponse: LiveData<Resource<List<CouponPackageListResponse>>> = couponPackageListRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().couponPackageList(it)
        }
    }

    private val couponPackageDetailRequest = MutableLiveData<CouponPackageDetailRequest?>()
    var couponPackageDetailResponse: LiveData<Resource<CouponPackageDetailResponse>> = couponPackageDetailRequest.switchMap {
        // A null request yields a LiveData that never emits, so observers see no result rather
        // than a failure.
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().couponPackageDetail(it)
        }
    }

    /**
     * 优惠券购买的优惠券列表
     */
    fun couponPackageList() {
        couponPackageListRequest.value = EmptyRequest()
    }

    /**
     * 优惠券购买的优惠券详情
     */
    fun couponPackageDetail(id: String) {
        val request = CouponPackageDetailRequest()
        // Only the id is set. The other request fields keep their defaults.
        request.id = id

        couponPackageDetailRequest.value = request
    }
}
