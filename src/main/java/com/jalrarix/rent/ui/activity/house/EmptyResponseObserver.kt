/*
 * Chains a request whose response body is ignored into publishing: success calls
 * ReleaseSaleActivity.publishHouse, while an error triggers no action in this class.
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 请求成功后发布房源
 */
class EmptyResponseObserver(private val activity:ReleaseSaleActivity): BaseObserver2<EmptyResponse>(activity) {

    override fun onError(tResource: Resource<EmptyResponse>?) {

    }

    override fun onSucess(tResource: Resource<EmptyResponse>?) {
        activity.publishHouse()
    }
}
