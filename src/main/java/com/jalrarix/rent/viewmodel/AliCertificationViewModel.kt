/*
 * Drives two separate certification calls, each through its own request LiveData and its own
 * switchMap response. The three-argument aliCertificationRequest overload fills an
 * AliCertificationRequest and feeds aliCertificationResonse. The one-argument overload takes
 * zmParams and feeds aliCertificationSearchResonse instead. The two flows share no state, so
 * either can run without the other.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.AliCertificationRequest
import com.jalrarix.rent.beans.AliCertificationResonse
import com.jalrarix.rent.beans.AliCertificationSearchRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class AliCertificationViewModel: ViewModel() {

    private val aliCertificationRequest2=MutableLiveData<AliCertificationRequest>()
    private val aliCertificationSearchRequest=MutableLiveData<AliCertificationSearchRequest>()

    /**
     * Each new value on aliCertificationRequest2 swaps in the repository LiveData for that
     * request, while a null request yields an empty LiveData that never emits.
     */
    var aliCertificationResonse: LiveData<Resource<AliCertificationResonse>> = Transformations.switchMap(aliCertificationRequest2) { input ->
        if (input == null) {
            MutableLiveData<Resource<AliCertificationResonse>>()
        } else {
            Repos.getReposInstance().aliCertification(input)
        }
    }
    var aliCertificationSearchResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(aliCertificationSearchRequest) { input ->
        if (input == null) {
            MutableLiveData<Resource<EmptyResponse>>()
        } else {
            Repos.getReposInstance().aliCertificationSearch(input)
        }
    }

    fun aliCertificationRequest(cert_no: String, cert_name: String, broker_id: String) {
        val request = AliCertificationRequest()
        request.cert_no=cert_no
        request.cert_name=cert_name
        request.broker_id=broker_id
        aliCertificationRequest2.value=request
    }

    /**
     * This overload shares the name of the one above but sets a different source, so only
     * aliCertificationSearchResonse updates when it is called.
     */
    fun aliCertificationRequest(zmParams: String) {
        val request = AliCertificationSearchRequest()
        request.zmParams=zmParams
        aliCertificationSearchRequest.value=request
    }
}
