/*
 * Runs a check before paying for a grab-house bid. checkBidGrabHouse posts the caller's request,
 * and the switchMap hands it to the repository's checkBid, exposing the AllInfoResponse-wrapped
 * Resource on checkBidGrabResponse.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.GrabHouseCheckBidOrBidRequest
import com.jalrarix.rent.beans.GrabHouseCheckBidResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class BiddingGrabHousePayViewModel : ViewModel() {
    //支付前验证
    private val checkBidGrabRequest = MutableLiveData<GrabHouseCheckBidOrBidRequest>()

    //支付前验证接口
    var checkBidGrabResponse: LiveData<Resource<AllInfoResponse<GrabHouseCheckBidResponse>>> = Transformations.switchMap(checkBidGrabRequest) { request ->
        if (request == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().checkBid(request)
        }
    }

    //支付前验证接口
    fun checkBidGrabHouse(request: GrabHouseCheckBidOrBidRequest) {
        // Each call starts a new check, and checkBidGrabResponse forwards only the newest one's
        // result.
        checkBidGrabRequest.value = request
    }
}
