/*
 * Observer for the promotion type detail call: it posts loading with the Disposable on subscribe,
 * posts success after adding request fields to the response, and hands errors to
 * Repos.fixNetworkError with the same LiveData.
 */
package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.beans.PromotionTpeDetailRequest
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class PromotionTypeDetailObserver(private val response: MutableLiveData<Resource<PromotionTpeDetailResponse>>, private val request: PromotionTpeDetailRequest, private val repos: Repos) : Observer<PromotionTpeDetailResponse> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable?) {
        response.value=Resource.loading(d)
    }

    override fun onNext(t: PromotionTpeDetailResponse) {
        // category and category_id come from the request, not from the server, so the posted
        // response carries both values echoed back.
        t.setCategory(request.category)
        t.setCategory_id(request.category_id)
        response.value=Resource.sucess(t)
    }

    override fun onError(e: Throwable?) {
        repos.fixNetworkError(response, e)
    }
}
