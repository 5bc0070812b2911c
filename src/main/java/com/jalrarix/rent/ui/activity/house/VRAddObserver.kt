/*
 * Handles the VR-add request result: success toasts the server message and closes the screen
 * through activity.back(); an error triggers no action in this class.
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.VRAddResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 请求VR接口
 */
class VRAddObserver(private val activity:ReleaseSaleActivity): BaseObserver2<AllInfoResponse<VRAddResponse>>(activity) {

    override fun onSucess(tResource: Resource<AllInfoResponse<VRAddResponse>>?) {
        val message = tResource?.data?.message
        ToastUtils.showShort(message)
        activity.back()
    }

    /**
     * With this body empty, a failed VR request leaves the user on the current screen.
     */
    override fun onError(tResource: Resource<AllInfoResponse<VRAddResponse>>?) {

    }

}
