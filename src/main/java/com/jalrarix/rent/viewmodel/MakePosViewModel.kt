/*
 * Fetches the list of poster titles. getPosTitleList sets an EmptyRequest, and the switchMap field
 * turns it into a Repos.getPosterTitle call whose LiveData the view observes.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.PosTitleResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class MakePosViewModel: ViewModel() {
    //请求参数
    private val posTitleListRequest = MutableLiveData<EmptyRequest>()

    //返回参数
    var posTitleListResonse = Transformations.switchMap(posTitleListRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<MutableList<PosTitleResponse>>>()
        } else {
            Repos.getReposInstance().getPosterTitle(request)
        }
    }

    fun getPosTitleList() {
        // Each call sets a new request, so a fresh fetch replaces the previous result source.
        val request = EmptyRequest()
        posTitleListRequest.value = request
    }
}
