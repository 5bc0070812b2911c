/*
 * Turns each house-detail request into repository-backed LiveData: getHouseDetail stores the
 * request, and switchMap hands observers of houseDetailResponse the result for the latest request.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class HouseDetailModel : ViewModel() {

    /**
     * Only getHouseDetail writes this private input.
     */
    private val houseDetailRequest=MutableLiveData<GetHouseDetailRequest>()

    // 请求变化时重新获取房源详情，请求为空时返回空的LiveData
    var houseDetailResponse: LiveData<Resource<AllInfoResponse<GetHouseDetailResponse>>> = Transformations.switchMap(houseDetailRequest) {
            if (it==null) {
                MutableLiveData()
            } else {
                Repos.reposInstance.getHouseDetail(it)
            }
        }

    fun getHouseDetail(request:GetHouseDetailRequest){
        // setValue must run on the main thread; the switchMap above reacts to each request set
        // here.
        houseDetailRequest.value=request
    }

}
