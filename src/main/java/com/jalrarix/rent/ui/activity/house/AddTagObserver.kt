/*
 * Handles an AllInfoResponse<TagOptionResponse> result for HouseDetailNewActivity. On success it
 * toasts the response message and reloads the detail page with activity.refresh().
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.TagOptionResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class AddTagObserver(
    private val activity: HouseDetailNewActivity
) : BaseObserver2<AllInfoResponse<TagOptionResponse>>(activity) {
    override fun onSucess(tResource: Resource<AllInfoResponse<TagOptionResponse>>?) {
        // Only the message field is used and the TagOptionResponse payload is never read; a null
        // resource gives a null message.
        val msg = tResource?.data?.message
        ToastUtils.showShort(msg)
        // 刷新详情
        activity.refresh()
    }

    override fun onError(tResource: Resource<AllInfoResponse<TagOptionResponse>>?) {
    }
}
