/*
 * Drives three independent loads: the user's own data, a login-activation call and the common
 * config for a city. Each load has a method that puts a request on its private LiveData, and a
 * switchMap that calls the repository. The results arrive on separate fields, so the three calls
 * can be made in any order.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetConfigRequest
import com.jalrarix.rent.beans.LoginActiveResponse
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class MyViewModel : ViewModel() {

    private val myDataRequest = MutableLiveData<EmptyRequest>()
    private val activeRequest = MutableLiveData<EmptyRequest>()
    private val getConfigRequest = MutableLiveData<GetConfigRequest>()

    var myDataResonse: LiveData<Resource<MyResponse>> = Transformations.switchMap(myDataRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.getMyData(request)
    }
    /**
     * active sends no parameters, and unlike the other two loads its result is wrapped in
     * AllInfoResponse.
     */
    var activeResonse: LiveData<Resource<AllInfoResponse<LoginActiveResponse>>> = Transformations.switchMap(activeRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.loginActive(request)
    }
    /**
     * The repository's LiveData is cast to the config type; because generics are erased, the
     * element type is not checked by this cast at runtime.
     */
    var getConfigResponse: LiveData<Resource<ConfigRootBean>> = Transformations.switchMap(getConfigRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.getCommonConfig(request) as LiveData<Resource<ConfigRootBean>>
    }

    fun getConfig(city: String) {
        getConfigRequest.value = GetConfigRequest(city)
    }

    fun getMyData() {
        myDataRequest.value = EmptyRequest()
    }

    fun active() {
        activeRequest.value = EmptyRequest()
    }
}
