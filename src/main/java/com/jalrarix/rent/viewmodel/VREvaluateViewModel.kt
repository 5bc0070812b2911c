/*
 * Submits a VR score: vRScore sets a request, and the switchMap response starts the repository
 * call for it.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.VRScoreRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * VR评分
 **/
class VREvaluateViewModel : ViewModel() {
    /**
     * Assigned only inside the vRScoreResponse initializer through apply, which runs during
     * construction. Without that initializer, vRScore would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var vRScoreRequest: MutableLiveData<VRScoreRequest>

    var vRScoreResponse: LiveData<Resource<EmptyResponse>> =
        Transformations.switchMap(MutableLiveData<VRScoreRequest>().apply { vRScoreRequest = this }) {
            it?.run {
                return@switchMap Repos.reposInstance.vrScore(this)
            } ?: return@switchMap MutableLiveData<Resource<EmptyResponse>>()
        }

    /**
     * Both arguments are strings passed straight into VRScoreRequest; score is not range-checked
     * here.
     */
    fun vRScore(vr_id: String, score: String) {
        vRScoreRequest.value = VRScoreRequest(vr_id, score)
    }

}
