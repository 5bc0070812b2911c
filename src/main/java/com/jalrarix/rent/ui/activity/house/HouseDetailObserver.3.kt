package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 编辑情况下获取房源详情数据
 * 如果获取不到数据关闭当前页面
 */
class HouseDetailObserver(private val activity:ReleaseSaleActivity): BaseObserver2<AllInfoResponse<GetHouseDetailResponse>>(activity) {

    /**
     * Any failure closes the page, because editing cannot go on without the detail.
     */
    override fun onError(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
        activity.finish()
    }

    override fun onSucess(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
        val dataFather = tResource?.data
        // This may be null here; setHouseDetail is called either way.
        activity.houseDetailResponse = dataFather?.data
        activity.setHouseDetail()
    }

}
