package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 设置房源详情
 */
class HouseDetailObserver(private val activity: ReleaseRentActivity) :
    BaseObserver2<AllInfoResponse<GetHouseDetailResponse>>(activity) {

    override fun onSucess(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
        // The result is stored even when the response or its data is null. setHouseDetail then
        // runs either way and must accept a null detail.
        activity.houseDetailResponse = tResource?.data?.data
        activity.setHouseDetail()
    }

    override fun onError(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {

    }
}
