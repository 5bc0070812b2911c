/*
 * Serves the house filter screen with two lookups: streets for a district, and the grab
 * configuration. Each lookup starts when its method sets a request LiveData, whose switchMap swaps
 * in the repository's result while the response is observed.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetGrabConfigResponse
import com.jalrarix.rent.beans.StreetRequest
import com.jalrarix.rent.beans.StreetResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class FilterHouseModel : ViewModel() {

    private var getStreetRequest = MutableLiveData<StreetRequest>()
    private val grabConfigRequest = MutableLiveData<EmptyRequest>()

    var getStreetResponse: LiveData<Resource<List<StreetResponse>>> = getStreetRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.getStreet(request)
        }
    }

    var grabConfigResponse: LiveData<Resource<GetGrabConfigResponse>> = grabConfigRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.grabConfig(request)
        }
    }

    /**
     * Each call builds a fresh StreetRequest. setValue notifies even when the value is equal, so
     * calling again with the same district still issues a new repository query.
     */
    fun getStreet(district: String) {
        val request = StreetRequest()
        request.district = district
        getStreetRequest.value = request
    }

    fun grabConfig() {
        grabConfigRequest.value = EmptyRequest()
    }
}
