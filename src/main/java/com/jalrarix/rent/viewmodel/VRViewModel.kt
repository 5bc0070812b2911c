/*
 * Holds three separate request-to-response pipelines for VR booking: the available date times, the
 * pre-booking questions and the booking itself. Each public method only stores a request in a
 * private MutableLiveData, and Transformations.switchMap turns that request into the repository's
 * LiveData, which the screen observes through the matching response property. The pipelines share
 * no state, so they can be called in any order. Each method uses setValue, so it must be called on
 * the main thread.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.VRAddBeforeRequest
import com.jalrarix.rent.beans.VRAddBeforeResponse
import com.jalrarix.rent.beans.VRAddRequest
import com.jalrarix.rent.beans.VRAddResponse
import com.jalrarix.rent.beans.VRDateResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class VRViewModel: ViewModel() {

    // 获取预约时间
    private val dateTimeRequest = MutableLiveData<EmptyRequest?>()
    /**
     * The repository call runs only when a request value reaches switchMap. A null request yields
     * an empty MutableLiveData that never emits, so observers receive nothing for it.
     */
    var dateTimeResponse: LiveData<Resource<VRDateResponse>> =
        Transformations.switchMap(dateTimeRequest) { request: EmptyRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.getVRDateTime(request)
            }
            return@switchMap MutableLiveData()
        }

    // 获取答题
    private val vrAddBeforeRequest = MutableLiveData<VRAddBeforeRequest?>()
    var vrAddBeforeResponse: LiveData<Resource<AllInfoResponse<VRAddBeforeResponse>>> =
        Transformations.switchMap(vrAddBeforeRequest) { request: VRAddBeforeRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.addVRBefore(request)
            }
            return@switchMap MutableLiveData()
        }

    // 预约VR
    private val vrAddRequest = MutableLiveData<VRAddRequest?>()
    var vrAddResponse: LiveData<Resource<AllInfoResponse<VRAddResponse>>> =
        Transformations.switchMap(vrAddRequest) { request: VRAddRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.addVR(request)
            }
            return@switchMap MutableLiveData()
        }

    /**
     * 调用获取预约时间
     */
    fun getDateTime(request: EmptyRequest) {
        dateTimeRequest.value = request
    }

    /**
     * 获取答题
     */
    fun addVRBefore(request: VRAddBeforeRequest) {
        vrAddBeforeRequest.value = request
    }

    /**
     * 预约VR
     */
    fun addVR(request: VRAddRequest) {
        vrAddRequest.value = request
    }
}
