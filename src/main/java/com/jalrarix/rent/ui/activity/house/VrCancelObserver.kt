/*
 * Handles an EmptyResponse result by toasting the server message and refreshing
 * HouseDetailNewActivity; errors get no handling.
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class VrCancelObserver(
    private val activity: HouseDetailNewActivity
) : BaseObserver2<EmptyResponse>(activity) {
    override fun onSucess(tResource: Resource<EmptyResponse>?) {
        val msg = tResource?.data?.message
        // The toast receives the message as is, which is null when the resource or its data is
        // null.
        ToastUtils.showShort(msg)
        activity.refresh()
    }

    override fun onError(tResource: Resource<EmptyResponse>?) {
    }
}
