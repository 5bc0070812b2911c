/*
 * Takes a reloaded house detail and copies its title, price, flags, labels and certificate info
 * onto the item in fragment.houseList with the same id. It then redraws just that row through
 * houseActivateAdapter.
 */
package com.jalrarix.rent.ui.fragment

import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 回到列表时重新取到的房源详情：把详情页等处改过的内容写回列表中同一房源那一行
 */
class OnResumeObserver(private val fragment: HouseActivateFragment) :
    BaseObserver2<AllInfoResponse<GetHouseDetailResponse>>() {

    override fun onSucess(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
        // A missing detail or list leaves nothing to update.
        val detail = tResource?.data?.data ?: return
        val list = fragment.houseList ?: return
        val index = list.indexOfFirst { it.id == detail.id }
        // A detail whose id matches no row is ignored.
        if (index < 0) return
        list[index].apply {
            title = detail.title
            // The row's price takes the formatted price_format, while price_num is copied as is.
            price = detail.price_format
            price_num = detail.price_num
            is_real = detail.is_real_house
            is_vr = detail.is_vr
            is_cpt = detail.is_cpt
            is_auto_cpt = detail.is_auto_cpt
            istag = detail.istag
            lables = detail.lables
            certificateInfo = detail.certificateInfo
        }
        // Assumes the adapter's positions match indexes in houseList.
        fragment.houseActivateAdapter?.notifyItemChanged(index)
    }

    override fun onError(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
    }
}
