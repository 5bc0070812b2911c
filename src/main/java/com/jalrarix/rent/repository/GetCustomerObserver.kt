/*
 * Observer that turns the customer lookup into LiveData states, posting loading with the
 * Disposable on subscribe and sending failures to Repos.fixNetworkError with the same LiveData.
 */
package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.beans.GetCustomerRequest
import com.jalrarix.rent.beans.GetCustomerResponse
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class GetCustomerObserver(private val response: MutableLiveData<Resource<AllInfoResponse<GetCustomerResponse>>>, private val request: GetCustomerRequest, private val repos: Repos) : Observer<AllInfoResponse<GetCustomerResponse>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable?) {
        response.value=Resource.loading(d)
    }

    override fun onNext(t: AllInfoResponse<GetCustomerResponse>?) {
        // district and streetid are copied from the request onto the returned data; if t or its
        // data is null, both copies are skipped and success is still posted with t as it is.
        t?.data?.apply {
            district = request.district
        }
        t?.data?.streetid = request.streetid
        response.value=Resource.sucess(t)
    }

    override fun onError(e: Throwable?) {
        repos.fixNetworkError(response, e)
    }
}
