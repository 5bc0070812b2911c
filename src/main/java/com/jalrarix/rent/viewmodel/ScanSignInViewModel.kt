/*
 * Sends a scanned key to one of two repository calls and exposes each result as LiveData.
 * qrCodeCheck and userByQrCode each set a plain String on their own request stream, and the
 * matching switchMap response passes it to Repos, so observers only see results for the latest
 * key. The two streams are independent: calling one never triggers the other.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class ScanSignInViewModel: ViewModel() {


    private var qrCodeCheckRequest = MutableLiveData<String>()
    private var userByQrCodeRequest = MutableLiveData<String>()


    var qrCodeCheckResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(qrCodeCheckRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().qrCodeCheck(it)
        }
    }

    var userByQrCodeResponse: LiveData<Resource<EmptyResponse?>> = Transformations.switchMap(userByQrCodeRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().userByQrCode(it)
        }
    }


    fun qrCodeCheck(key: String) {
        qrCodeCheckRequest.value = key
    }

    fun userByQrCode(key: String) {
        userByQrCodeRequest.value = key
    }
}
