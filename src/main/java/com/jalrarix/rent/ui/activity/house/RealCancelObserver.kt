/*
 * Handles a RealOptionResponse result on the house detail page. It toasts the server message and
 * reloads the page on success, and does nothing on failure.
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.RealOptionResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * Handled the same way as RealAddObserver: show the returned message, then refresh the
 * page.
 */
class RealCancelObserver(val activity: HouseDetailNewActivity): BaseObserver2<AllInfoResponse<RealOptionResponse>>(activity) {
    override fun onSucess(tResource: Resource<AllInfoResponse<RealOptionResponse>>?) {
        // Passes null when the response or its message is missing.
        ToastUtils.showShort(tResource?.data?.message)
        activity.refresh()
    }

    /**
     * Failures leave the page unchanged.
     */
    override fun onError(tResource: Resource<AllInfoResponse<RealOptionResponse>>?) {
    }
}
