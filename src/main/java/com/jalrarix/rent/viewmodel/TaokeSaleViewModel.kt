/*
 * Drives three server calls for the package sale screen: the list of packages on sale, the current
 * package, and a package purchase. A trigger method builds a request and sets it on a private
 * request LiveData. The matching response LiveData, built with Transformations.switchMap, then
 * swaps to the LiveData the repository returns for that request. A call runs only while its
 * response is observed. Triggers use setValue, so they must be called on the main thread.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.BuyTkbPackageRequest
import com.jalrarix.rent.beans.BuyTkbPackageResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.OnSalePackageInfoResponse
import com.jalrarix.rent.beans.TpackageInfo
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 淘客包销售
 **/
class TaokeSaleViewModel : ViewModel() {
    private val getListRequest = MutableLiveData<EmptyRequest>()
    private val getPackageInfoRequest = MutableLiveData<EmptyRequest>()
    private val buyPackageRequest = MutableLiveData<BuyTkbPackageRequest>()

    /**
     * A null request maps to an empty MutableLiveData that never emits, so observers get no value
     * instead of an error; the other two responses use the same fallback.
     */
    var getListResponse: LiveData<Resource<List<OnSalePackageInfoResponse>>> = Transformations.switchMap(getListRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.getSaleList(this)
        } ?: return@switchMap MutableLiveData<Resource<List<OnSalePackageInfoResponse>>>()
    }

    var getPackageInfoResponse: LiveData<Resource<TpackageInfo>> = Transformations.switchMap(getPackageInfoRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.getCurPackage(this)
        } ?: return@switchMap MutableLiveData<Resource<TpackageInfo>>()
    }

    var buyPackageResponse: LiveData<Resource<BuyTkbPackageResponse>> = Transformations.switchMap(buyPackageRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.buyPackage(this)
        } ?: return@switchMap MutableLiveData<Resource<BuyTkbPackageResponse>>()
    }


    /**
     * Each call sets a new EmptyRequest, so switchMap re-runs the list query every time even
     * though the request carries no data.
     */
    fun getList() {
        getListRequest.value = EmptyRequest()
    }

    fun getCurPackage() {
        val request = EmptyRequest()
        getPackageInfoRequest.value = request
    }

    fun buyPackage(beanNum: String, type: String?, extras: ArrayList<String>, coupon_id: String) {
        val request = BuyTkbPackageRequest()
        request.bean_num = beanNum
        // A null type is sent as an empty string, and source_from is set to "zsb" for every
        // purchase.
        request.package_type = type ?: ""
        request.source_from = "zsb"
        request.coupon_id = coupon_id
        request.extras = extras
        buyPackageRequest.value = request
    }

}
