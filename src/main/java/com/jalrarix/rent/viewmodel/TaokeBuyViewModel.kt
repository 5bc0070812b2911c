/*
 * Loads a package list and submits a chosen value-added option for a package, using two
 * request/response pairs. Each method sets a request on a private MutableLiveData. A switchMap
 * turns it into a repository call, and the screen observes the response LiveData. A newer request
 * replaces the earlier source. Both methods set value, so they must run on the main thread.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.GetPackageListRequest
import com.jalrarix.rent.beans.GetPackageListResponse
import com.jalrarix.rent.beans.SelectTkbIncrementBusinessRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class TaokeBuyViewModel : ViewModel() {
    private val getListRequest=MutableLiveData<GetPackageListRequest>()
    var getListResponse: LiveData<Resource<GetPackageListResponse>>

    private val selectTkbIncrementBusinessRequest=MutableLiveData<SelectTkbIncrementBusinessRequest>()
    var selectTkbIncrementBusinessResponse: LiveData<Resource<EmptyResponse>>

    init {
        // A null request maps to a LiveData that never emits.
        getListResponse=Transformations.switchMap(getListRequest) {
            if (it==null){
                MutableLiveData()
            }else{
                Repos.getReposInstance().getPackageList(it)
            }
        }
        selectTkbIncrementBusinessResponse=Transformations.switchMap(selectTkbIncrementBusinessRequest) {
            if (it==null){
                MutableLiveData()
            }else{
                Repos.getReposInstance().selectTkbIncrementBusiness(it)
            }
        }
    }

    /**
     * The caller builds the request bean, and it is passed on unchanged.
     */
    fun getList(request: GetPackageListRequest){
        getListRequest.value=request
    }

    /**
     * The four strings go into the request in this order, and all are sent as strings.
     */
    fun selectTkbIncrementBusiness(package_id:String,increment_type:String,increment_value:String,increment_key:String){
        selectTkbIncrementBusinessRequest.value=SelectTkbIncrementBusinessRequest(package_id,increment_type,increment_value,increment_key)
    }
}
