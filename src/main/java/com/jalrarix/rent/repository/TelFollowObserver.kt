/*
 * Observer whose LiveData carries the request rather than the response: the EmptyResponse only
 * contributes its message, which is written into the request before that request is posted as
 * success.
 */
package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.beans.TelFollowRequest
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class TelFollowObserver(private val response: MutableLiveData<Resource<TelFollowRequest>>, private val request: TelFollowRequest, private val repos: Repos) : Observer<EmptyResponse> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable?) {
        response.value=Resource.loading(d)
    }

    override fun onNext(t: EmptyResponse?) {
        // The server message is stored on the request object itself, so the caller's request
        // instance is changed.
        request.setMsg(t!!.message)
        response.value=Resource.sucess(request)
    }

    override fun onError(e: Throwable?) {
        repos.fixNetworkError(response, e)
    }
}
