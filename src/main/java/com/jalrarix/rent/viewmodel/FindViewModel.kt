/*
 * Backs the find screen: find() loads the page data, and mobileAdClick reports an ad click by id.
 * Each goes through a request LiveData that switchMap turns into the repository call.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.FindResponse
import com.jalrarix.rent.beans.MobileAdClickRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class FindViewModel : ViewModel() {
    private var findRequest = MutableLiveData<EmptyRequest>()
    private val mobileAdClickRequest = MutableLiveData<MobileAdClickRequest>()

    var findResponse: LiveData<Resource<FindResponse>> = findRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.find(request)
        }
    }

    /**
     * The response carries no payload, so observers only read its Resource state.
     */
    var mobileAdClickResponse: LiveData<Resource<EmptyResponse>> = mobileAdClickRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.mobileAdClick(request)
        }
    }

    /**
     * A new EmptyRequest on every call makes switchMap drop the previous source and query again,
     * which is how the page is refreshed.
     */
    fun find() {
        findRequest.value = EmptyRequest()
    }

    fun mobileAdClick(id: String) {
        mobileAdClickRequest.value = MobileAdClickRequest(id)
    }
}
