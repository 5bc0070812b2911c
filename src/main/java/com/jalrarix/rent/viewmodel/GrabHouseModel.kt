/*
 * Holds the request and response pairs for the house-grabbing screens. These cover checking or
 * placing a bid, three separate house lists, grabbing a house, deleting one, recording an IM
 * contact source, filing an after-sale request and getting a middle phone. Every flow works the
 * same way: a method writes a request into its private MutableLiveData, and the public response
 * field switchMaps it to the repository's LiveData, dropping the source from the previous request.
 * The flows share no state, so reloading one list never touches another's response. Each response
 * only fetches while something observes it.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.AfterSaleRequest
import com.jalrarix.rent.beans.AfterSaleResponse
import com.jalrarix.rent.beans.DeleteHouseRequest
import com.jalrarix.rent.beans.GrabHouseCheckBidOrBidRequest
import com.jalrarix.rent.beans.GrabHouseListRequest
import com.jalrarix.rent.beans.GrabHouseListResponse
import com.jalrarix.rent.beans.GrabHouseRequest
import com.jalrarix.rent.beans.GrabHouseResponse
import com.jalrarix.rent.beans.MiddlePhoneRequest
import com.jalrarix.rent.beans.MiddlePhoneResponse
import com.jalrarix.rent.beans.config.UploadIMFromRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class GrabHouseModel : ViewModel() {
    private val bidGrabRequest = MutableLiveData<GrabHouseCheckBidOrBidRequest>()
    /**
     * The bidding, waiting and grabbed lists take the same request type but have separate sources,
     * so a page load for one tab lands only on that tab's response.
     */
    private val biddingGrabRequest = MutableLiveData<GrabHouseListRequest>()
    private val waitGrabRequest = MutableLiveData<GrabHouseListRequest>()
    private val hadGrabRequest = MutableLiveData<GrabHouseListRequest>()
    private val grabRequest = MutableLiveData<GrabHouseRequest>()
    private val deleteHouseRequest = MutableLiveData<DeleteHouseRequest>()
    private val uploadIMFromRequest = MutableLiveData<UploadIMFromRequest>()
    private val afterSaleRequest = MutableLiveData<AfterSaleRequest>()
    private val middlePhoneRequest = MutableLiveData<MiddlePhoneRequest>()

    /**
     * A null request maps to an empty MutableLiveData that never emits, so observers stay silent
     * rather than receiving a failure.
     */
    var bidGrabResponse: LiveData<Resource<AllInfoResponse<Any>>> = bidGrabRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.bid(request)
        }
    }

    var biddingGrabResponse: LiveData<Resource<GrabHouseListResponse>> = biddingGrabRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.biddingGrabHouseList(request)
        }
    }

    var waitGrabResponse: LiveData<Resource<GrabHouseListResponse>> = waitGrabRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.waitGrabHouseList(request)
        }
    }

    var hadGrabResponse: LiveData<Resource<GrabHouseListResponse>> = hadGrabRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.hadGrabHouseList(request)
        }
    }

    var grabResponse: LiveData<Resource<AllInfoResponse<GrabHouseResponse>>> = grabRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.grabHouse(request)
        }
    }

    var deleteHouseResponse: LiveData<Resource<EmptyResponse>> = deleteHouseRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.deleteHouse(request)
        }
    }

    var uploadIMFromResponse: LiveData<Resource<EmptyResponse>> = uploadIMFromRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.uploadIMFrom(request)
        }
    }

    var afterSaleResponse: LiveData<Resource<AfterSaleResponse>> = afterSaleRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.rushAfterSale(request)
        }
    }

    /**
     * The payload type is nullable, so observers must handle a Resource whose data is null.
     */
    var middlePhoneResponse: LiveData<Resource<MiddlePhoneResponse?>> = middlePhoneRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.getMiddlePhone(request)
        }
    }

    /**
     * The caller builds the request. This setter and the next four pass it through unchanged, and
     * setting the same object again still triggers a new repository call.
     */
    fun bidGrabHouse(request: GrabHouseCheckBidOrBidRequest) {
        bidGrabRequest.value = request
    }

    fun biddingGrabHouseList(request: GrabHouseListRequest) {
        biddingGrabRequest.value = request
    }

    fun waitGrabHouseList(request: GrabHouseListRequest) {
        waitGrabRequest.value = request
    }

    fun hadGrabHouseList(request: GrabHouseListRequest) {
        hadGrabRequest.value = request
    }

    fun grabHouse(request: GrabHouseRequest) {
        grabRequest.value = request
    }

    /**
     * Only house_id is filled in; the other DeleteHouseRequest fields keep whatever defaults the
     * class gives them.
     */
    fun deleteHouse(houseId: String) {
        deleteHouseRequest.value = DeleteHouseRequest().apply {
            this.house_id = houseId
        }
    }

    fun uploadIMFrom(accid: String) {
        uploadIMFromRequest.value = UploadIMFromRequest().apply {
            this.accid = accid
            // The from label is fixed, so every IM contact recorded through this model carries the
            // same source text.
            this.from = "抢房源"
        }
    }

    fun rushAfterSale(
        type: String,
        desc: String,
        gid: String
    ) {
        afterSaleRequest.value = AfterSaleRequest().apply {
            // The gid argument is sent as mid, while type and desc pass straight through.
            this.mid = gid
            this.type = type
            this.desc = desc
        }
    }

    fun getMiddlePhone(grab_detail_id: String) {
        middlePhoneRequest.value = MiddlePhoneRequest().apply {
            // type is hard-wired to 15 and marketing_log_id is set to an empty string, so only
            // grab_detail_id varies between calls.
            this.type = 15
            this.grab_detail_id = grab_detail_id
            this.marketing_log_id = ""
        }
    }
}
