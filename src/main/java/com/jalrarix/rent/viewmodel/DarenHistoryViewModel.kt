/*
 * Loads a paged history list. darenHistoryList builds a request for one page and sets it on the
 * trigger. switchMap then swaps in the repository's LiveData for that request, so observers of
 * darenHistoryResponse see only the newest page's result.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.DarenHistoryRequest
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class DarenHistoryViewModel : ViewModel() {

    private var darenHistoryRequest = MutableLiveData<DarenHistoryRequest>()

    var darenHistoryResponse: LiveData<Resource<List<DarenHistoryResponse>>> = Transformations.switchMap(darenHistoryRequest) {
        if (it == null) MutableLiveData() else Repos.getReposInstance().getDarenHistory(it)
    }

    fun darenHistoryList(page:Int) {
        val request = DarenHistoryRequest()
        request.page = page
        // setValue must run on the main thread, and each call replaces the page currently being
        // followed.
        darenHistoryRequest.value = request
    }
}
