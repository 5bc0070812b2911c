/*
 * Loads coupon advertising for the grab payment success screen. getCouponAdvData posts a request
 * with a fixed type, and couponAdvResonse switchMaps it to the repository call, emitting only
 * while observed.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class GrabPaySuccessViewModel : ViewModel() {
    private val couponAdvRequest = MutableLiveData<CouponAdvRequest>()

    var couponAdvResonse: LiveData<Resource<CouponAdvResponse>> = couponAdvRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.couponAdv(request)
        }
    }

    fun getCouponAdvData() {
        // Every call sends the same fixed type, so repeated calls simply reload the same
        // advertising.
        couponAdvRequest.value = CouponAdvRequest().apply {
            type = "4"
        }
    }
}
