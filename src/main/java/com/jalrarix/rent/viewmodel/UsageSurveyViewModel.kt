/*
 * Loads two usage survey lists from the repository: one filtered by type and days, and one with no
 * parameters. Each list has its own request LiveData and switchMap-derived response, so the two
 * loads run and report independently.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.UsageSurveyRequest
import com.jalrarix.rent.beans.UsageSurveyResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 使用情况调查
 **/
class UsageSurveyViewModel : ViewModel() {
    private val usageSurveyRequest = MutableLiveData<UsageSurveyRequest>()
    private val otherUsageSurveyRequest = MutableLiveData<EmptyRequest>()

    /**
     * Swaps to the repository's LiveData for each new request; a null request gives a LiveData
     * that never emits.
     */
    var usageSurveyResonse: LiveData<Resource<List<UsageSurveyResponse>>> = Transformations.switchMap(usageSurveyRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.getUsageSurveyList(this)
        } ?: return@switchMap MutableLiveData<Resource<List<UsageSurveyResponse>>>()
    }

    /**
     * Unlike the filtered list, this Resource may carry a null list, so observers must handle an
     * absent result as well as an empty one.
     */
    var otherUsageSurveyResonse: LiveData<Resource<List<UsageSurveyResponse>?>> = Transformations.switchMap(otherUsageSurveyRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.getOtherUsageSurveyList(this)
        } ?: return@switchMap MutableLiveData<Resource<List<UsageSurveyResponse>?>>()
    }


    /**
     * type and days go into the request as given; no check is done here.
     */
    fun getUsageSurveyList(type: String, days: String) {
        val request = UsageSurveyRequest()
        request.type = type
        request.days = days
        usageSurveyRequest.value = request
    }

    fun getOtherUsageSurveyList() {
        val request = EmptyRequest()
        otherUsageSurveyRequest.value = request
    }
}
