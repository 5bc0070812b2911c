/*
 * Bridges one Rx call to LiveData: subscribing posts loading with the Disposable, the next value
 * is posted as success, and any error is passed to Repos.fixNetworkError along with the same
 * LiveData.
 */
package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.beans.CptCouponListRequest
import com.jalrarix.rent.beans.CptPrepareDetailResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class CptPrepareDetailObserver(private val response: MutableLiveData<Resource<CptPrepareDetailResponse>>, private val request: CptCouponListRequest, private val repos: Repos) : Observer<CptPrepareDetailResponse> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable?) {
        response.value=Resource.loading(d)
    }

    override fun onNext(t: CptPrepareDetailResponse) {
        // The response gets the cpt list from the original request before observers see it.
        t.setCpt_list(request.cpt)
        response.value=Resource.sucess(t)
    }

    override fun onError(e: Throwable?) {
        repos.fixNetworkError(response, e)
    }
}
