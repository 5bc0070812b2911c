/*
 * Observer for an EmptyResponse result whose success and error callbacks both do nothing, so the
 * outcome is ignored.
 */
package com.jalrarix.rent.ui.activity.im

import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class ClickAgreeGrantPhoneObserver: BaseObserver2<EmptyResponse>() {
    override fun onSucess(tResource: Resource<EmptyResponse>?) {
    }

    override fun onError(tResource: Resource<EmptyResponse>?) {
    }
}
