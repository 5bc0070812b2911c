/*
 * Turns poster-list and poster-detail queries into repository calls. Each public method builds a
 * request bean and sets it on a private MutableLiveData. A switchMap on that LiveData calls the
 * repository and exposes its LiveData of Resource. Observers read the three response fields.
 * Posting a new request swaps the switchMap's source, so results of an earlier request stop
 * reaching observers.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.MarketingPosterDetailRequest
import com.jalrarix.rent.beans.MarketingPosterDetailResponse
import com.jalrarix.rent.beans.MarketingPosterRequest
import com.jalrarix.rent.beans.MarketingPosterResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

/**
 * Each request LiveData feeds its own response, so the poster and posterOfType lists load
 * independently and one never replaces the other's result.
 */
class MarketingPosterListViewModel : ViewModel() {

    private var marketingPosterRequest = MutableLiveData<MarketingPosterRequest>()
    private var marketingPosterOfTypeRequest = MutableLiveData<MarketingPosterRequest>()
    private var marketingPosterDetailRequest = MutableLiveData<MarketingPosterDetailRequest>()

    /**
     * poster and posterOfType call the same repository method with the same bean type; the only
     * difference is which response field the result arrives on.
     */
    var marketingPosterResponse: LiveData<Resource<MarketingPosterResponse>> = Transformations.switchMap(marketingPosterRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.poster(request)
    }
    var marketingPosterOfTypeResponse: LiveData<Resource<MarketingPosterResponse>> = Transformations.switchMap(marketingPosterOfTypeRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.poster(request)
    }
    var marketingPosterDetailResponse: LiveData<Resource<MarketingPosterDetailResponse>> = Transformations.switchMap(marketingPosterDetailRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.posterInfo(request)
    }

    fun poster(type: String) {
        val request = MarketingPosterRequest()
        request.type = type
        marketingPosterRequest.value = request
    }

    fun posterOfType(type: String) {
        val request = MarketingPosterRequest()
        request.type = type
        marketingPosterOfTypeRequest.value = request
    }

    /**
     * Only poster_id is set on the detail request; posterInfo's result arrives on
     * marketingPosterDetailResponse.
     */
    fun postInfo(poster_id: String) {
        val request = MarketingPosterDetailRequest()
        request.poster_id = poster_id
        marketingPosterDetailRequest.value = request
    }
}
