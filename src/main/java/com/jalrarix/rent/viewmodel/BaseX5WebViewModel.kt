/*
 * Exposes two repository calls as LiveData: each setter builds a request and pushes it into a
 * MutableLiveData, and switchMap swaps in the repository's LiveData for it, dropping the source of
 * any earlier request.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.beans.VerifyCaptchaRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class BaseX5WebViewModel: ViewModel() {
    private val shopRequest = MutableLiveData<EmptyRequest>()
    /**
     * A null request maps to an empty LiveData that never emits; results arrive only while
     * shopResponse has an active observer.
     */
    var shopResponse: LiveData<Resource<ShopResponse>> = Transformations.switchMap(shopRequest) {
        if (it == null) MutableLiveData() else Repos.getReposInstance().shopIndex(it)
    }

    fun shopIndex() {
        val request = EmptyRequest()
        shopRequest.value = request
    }

    private val verifyCaptchaRequest = MutableLiveData<VerifyCaptchaRequest>()
    var verifyCaptchaResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(verifyCaptchaRequest) {
        if (it == null) MutableLiveData() else Repos.getReposInstance().verifyCaptcha(it)
    }

    /**
     * postData is passed on unchanged inside VerifyCaptchaRequest.
     */
    fun verifyCaptcha(postData: String) {
        val request = VerifyCaptchaRequest()
        request.postData = postData
        verifyCaptchaRequest.value = request
    }
}
