/*
 * Sends one string to the repository's checkCopy. checkCopy wraps the string in a CheckCopyRequest
 * and posts it, and the switchMap forwards it to the repository. The Resource result is exposed on
 * checkCopyResponse while observed.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.CheckCopyRequest
import com.jalrarix.rent.beans.CheckCopyResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class CodeViewModel :ViewModel(){

    //请求数据
    private var checkCopyRequest: MutableLiveData<CheckCopyRequest> = MutableLiveData()
    //响应数据
    var checkCopyResponse: LiveData<Resource<CheckCopyResponse>> = Transformations.switchMap(checkCopyRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().checkCopy(it)
        }
    }

    fun checkCopy(copy: String) {
        // Each call posts a new request and starts a new check, so only the newest response
        // reaches observers.
        val checkCopyRequest = CheckCopyRequest(copy)
        this.checkCopyRequest.value = (checkCopyRequest)
    }

}
