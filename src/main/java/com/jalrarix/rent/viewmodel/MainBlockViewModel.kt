/*
 * Manages plates, which are district and street entries. Five private request LiveData each feed a
 * switchMap that calls the matching Repos method: listing plates, adding, updating and deleting
 * one, and listing districts. Callers invoke a trigger method and observe the paired response
 * field. Each new trigger replaces the previous repository source for that field.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.AddPlateRequest
import com.jalrarix.rent.beans.DeletePlateRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetDistrictsResponse
import com.jalrarix.rent.beans.MainBlockBean
import com.jalrarix.rent.beans.OperatePlateResponse
import com.jalrarix.rent.beans.UpdatePlateRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class MainBlockViewModel : ViewModel() {
    //请求参数
    private val getMainListRequest = MutableLiveData<EmptyRequest>()
    private val addPlateRequest = MutableLiveData<AddPlateRequest>()
    private val updatePlateRequest = MutableLiveData<UpdatePlateRequest>()
    private val delPlateRequest = MutableLiveData<DeletePlateRequest>()
    private var getDistricsRequest = MutableLiveData<EmptyRequest>()

    //返回参数
    var getMainListResponse = Transformations.switchMap(getMainListRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<List<MainBlockBean>>>()
        } else {
            // Emits the plate list for the latest getMainBlockList call. A null request would give
            // a LiveData that never emits.
            Repos.getReposInstance().getPlates(request)
        }
    }

    //返回参数
    var addPlateResponse = Transformations.switchMap(addPlateRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<OperatePlateResponse>>()
        } else {
            // Add, update and delete all return OperatePlateResponse, but through separate
            // LiveData, so an observer knows which action a result belongs to.
            Repos.getReposInstance().addPlate(request)
        }
    }

    //返回参数
    var updatePlateResponse = Transformations.switchMap(updatePlateRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<OperatePlateResponse>>()
        } else {
            Repos.getReposInstance().updatePlate(request)
        }
    }

    //返回参数
    var delPlateResponse = Transformations.switchMap(delPlateRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<OperatePlateResponse>>()
        } else {
            Repos.getReposInstance().delPlate(request)
        }
    }

    //返回参数
    var getDistricsResponse = Transformations.switchMap(getDistricsRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<List<GetDistrictsResponse>>>()
        } else {
            Repos.getReposInstance().getDistricts(request)
        }
    }

    fun getMainBlockList() {
        getMainListRequest.value = EmptyRequest()
    }

    /**
     * District and street are passed through as given, with no checks before the request is sent.
     */
    fun addPlate(district: String, street: String) {
        val request = AddPlateRequest()
        request.district = district
        request.street = street
        addPlateRequest.value = request
    }

    /**
     * The caller builds the full request. Setting it emits even when the same instance is passed
     * again, so the update is sent again on each call.
     */
    fun updatePlate(request: UpdatePlateRequest) {
        updatePlateRequest.value = request
    }

    /**
     * Deletion is keyed only by the plate id.
     */
    fun delPlate(id: String) {
        val request = DeletePlateRequest()
        request.id = id
        delPlateRequest.value = request
    }

    fun getDistricts() {
        getDistricsRequest.value = EmptyRequest()
    }
}
