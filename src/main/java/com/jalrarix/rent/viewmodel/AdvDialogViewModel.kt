/*
 * Records a click by setting id: advClick builds an AdvClickRequest, and the switchMap on that
 * request exposes the repository's advClick result as advClickResonse.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.AdvClickRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class AdvDialogViewModel: ViewModel() {

    private val advClickRequest=MutableLiveData<AdvClickRequest>()

    var advClickResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(advClickRequest) { input ->
        if (input == null) {
            MutableLiveData<Resource<EmptyResponse>>()
        } else {
            Repos.getReposInstance().advClick(input)
        }
    }

    fun advClick(set_up_id:String) {
        val request = AdvClickRequest()
        request.set_up_id=set_up_id
        // setValue must run on the main thread, and the repository is only asked once
        // advClickResonse has an active observer, which then receives the latest request.
        advClickRequest.value = request
    }
}
