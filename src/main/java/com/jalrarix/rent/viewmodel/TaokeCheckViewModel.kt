/*
 * Fetches the user's current membership package. getCurPackageInfo posts an EmptyRequest, the
 * switchMap turns it into a repository call, and observers of getCurPackageResponse receive the
 * resulting Resource.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.TpackageInfo
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class TaokeCheckViewModel : ViewModel() {
    private val getCurPackageRequest = MutableLiveData<EmptyRequest>()
    var getCurPackageResponse: LiveData<Resource<TpackageInfo>>

    init {
        getCurPackageResponse = Transformations.switchMap(getCurPackageRequest) {
            if (it == null) {
                MutableLiveData()
            } else {
                Repos.getReposInstance().getCurPackage(it)
            }
        }
    }

    // 获取当前会员套餐
    fun getCurPackageInfo() {
        // A fresh request on each call triggers a new fetch. It sets value, so it must run on the
        // main thread.
        val request = EmptyRequest()
        getCurPackageRequest.value = request
    }
}
