/*
 * Observer for the shop-image edit call that follows the same LiveData pattern as the other
 * repository observers: loading with the Disposable on subscribe, success on the next value,
 * Repos.fixNetworkError on failure.
 */
package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.beans.EditShopImgRequest
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class EditShopImgObserver(private val response: MutableLiveData<Resource<EmptyResponse>>, private val request: EditShopImgRequest, private val repos: Repos) : Observer<EmptyResponse> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable?) {
        response.value=Resource.loading(d)
    }

    override fun onNext(t: EmptyResponse?) {
        // The new image from the request is stored through UserConfig only once the server
        // answers, so a failed call leaves the saved photo unchanged.
        UserConfig.writeShopPhoto(request.shop_img)
        response.value=Resource.sucess(t)
    }

    override fun onError(e: Throwable?) {
        repos.fixNetworkError(response, e)
    }
}
