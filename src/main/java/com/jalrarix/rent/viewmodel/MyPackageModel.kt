/*
 * Loads the user's package list: getPackageList sets an EmptyRequest on a private LiveData, and
 * the switchMap on it calls the repository's packageList and exposes the result as
 * houseDetailResponse.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.PackageListResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class MyPackageModel : ViewModel() {

    private val houseDetailRequest = MutableLiveData<EmptyRequest>()

    var houseDetailResponse: LiveData<Resource<PackageListResponse>> = Transformations.switchMap(houseDetailRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.packageList(request)
    }

    /**
     * Each call sends the list request again.
     */
    fun getPackageList() {
        houseDetailRequest.value = EmptyRequest()
    }
}
