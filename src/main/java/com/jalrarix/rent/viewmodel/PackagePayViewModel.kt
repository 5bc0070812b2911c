/*
 * Submits a package payment. pay sets the caller-built PackagePayRequest, and the switchMap
 * forwards it to the repository's packagePay, with the untyped Resource<Any> result on
 * payResponse.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.PackagePayRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class PackagePayViewModel : ViewModel() {

    private var payRequest = MutableLiveData<PackagePayRequest>()

    var payResponse: LiveData<Resource<Any>> = Transformations.switchMap(payRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.packagePay(request)
    }

    /**
     * The request is set unchanged, so the caller must fill its fields before calling.
     */
    fun pay(request: PackagePayRequest) {
        payRequest.value = request
    }
}
