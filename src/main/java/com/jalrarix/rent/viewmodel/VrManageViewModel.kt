/*
 * Drives VR booking management through three pipelines: the booking list, a booking state check
 * and cancelling a booking. Each method sets a request on its own private MutableLiveData.
 * switchMap turns each new value into the repository LiveData exposed by the matching response
 * property and drops the source of the previous request.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.VRCancelRequest
import com.jalrarix.rent.beans.VRStateRequest
import com.jalrarix.rent.beans.VRStateResponse
import com.jalrarix.rent.beans.VrManageListRequest
import com.jalrarix.rent.beans.VrManageListResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class VrManageViewModel : ViewModel() {

    // 获取预约列表
    private val getListRequest = MutableLiveData<VrManageListRequest?>()
    var getListResponse: LiveData<Resource<VrManageListResponse>> =
        Transformations.switchMap(getListRequest) { request: VrManageListRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.getVrManageList(request)
            }
            return@switchMap MutableLiveData()
        }

    // 预约状态
    private val vrStateRequest = MutableLiveData<VRStateRequest?>()
    var vrStateResponse: LiveData<Resource<AllInfoResponse<VRStateResponse>>> =
        Transformations.switchMap(vrStateRequest) { request: VRStateRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.checkVRState(request)
            }
            return@switchMap MutableLiveData()
        }

    // 取消预约
    private val vrCancelRequest = MutableLiveData<VRCancelRequest?>()
    var vrCancelResponse: LiveData<Resource<EmptyResponse>> =
        Transformations.switchMap(vrCancelRequest) { request: VRCancelRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.vrCancel(request)
            }
            return@switchMap MutableLiveData()
        }

    /**
     * 发起获取预约列表请求
     */
    fun getManageList(request: VrManageListRequest) {
        // The caller's object is stored as is. If nothing observes getListResponse yet, the
        // repository call runs only once an observer attaches, using the object's fields at that
        // moment. Changing the object after this call can therefore change what is sent.
        getListRequest.value = request
    }

    /**
     * 调用预约状态
     */
    fun checkVRState(request: VRStateRequest) {
        vrStateRequest.value = request
    }

    /**
     * 取消VR预约
     */
    fun vrCancel(hid: String) {
        // The cancel request carries only hid, and its other fields keep their defaults.
        val request = VRCancelRequest()
        request.hid = hid
        vrCancelRequest.value = request
    }
}
