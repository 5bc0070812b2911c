/*
 * Fetches the selectable packages. choosePackage posts an empty request, and the switchMap turns
 * each posting into a repository choosePackage call. The Resource result appears on
 * choosePackageResponse.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.PackageChooseResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class ChoosePackageModel : ViewModel() {

    private val choosePackageRequest = MutableLiveData<EmptyRequest>()

    var choosePackageResponse: LiveData<Resource<PackageChooseResponse>> = Transformations.switchMap(choosePackageRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().choosePackage(it)
        }
    }

    fun choosePackage() {
        val emptyRequest = EmptyRequest()
        // The request has no content. Posting a new instance is only what makes switchMap refetch,
        // so every call reloads the packages.
        choosePackageRequest.value = (emptyRequest)
    }
}
