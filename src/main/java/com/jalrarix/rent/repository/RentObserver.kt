/*
 * Generic observer that relays any Rx stream of T into LiveData unchanged: loading with the
 * Disposable on subscribe, each next value as success, errors to Repos.fixNetworkError. Assigning
 * value must happen on the main thread.
 */
package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class RentObserver<T>(private val response: MutableLiveData<Resource<T>>, private val repos: Repos) : Observer<T> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable?) {
        response.value=Resource.loading(d)
    }

    override fun onNext(t: T) {
        response.value=Resource.sucess(t)
    }

    override fun onError(e: Throwable?) {
        repos.fixNetworkError(response, e)
    }
}
