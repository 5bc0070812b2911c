/*
 * Reads and sets the silent authorization state in the personal center. entrustBuyInfo triggers a
 * query whose result appears on entrustBuyInfoResponse. setEntrustBuy triggers an update whose
 * result arrives on setEntrustBuyInfoResponse. Both go through switchMap to the Repos singleton,
 * and each runs only while its response is observed.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.EntrustBuyInfoResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 找房管家——个人中心静默授权
 */
class EntrustBuyViewModel : ViewModel() {

    private val entrustBuyInfoRequest = MutableLiveData<EmptyRequest>()
    var entrustBuyInfoResponse: LiveData<Resource<EntrustBuyInfoResponse>> = entrustBuyInfoRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().entrustBuyInfo(it)
        }
    }

    private val setEntrustBuyInfoRequest = MutableLiveData<EntrustBuyInfoResponse?>()
    /**
     * A null value produces a LiveData that never emits, so no update result is reported.
     */
    var setEntrustBuyInfoResponse: LiveData<Resource<EmptyResponse>> = setEntrustBuyInfoRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().setEntrustBuy(it)
        }
    }

    /**
     * 静默授权——查询
     */
    fun entrustBuyInfo() {
        entrustBuyInfoRequest.value = EmptyRequest()
    }

    /**
     * 静默授权——设置
     */
    fun setEntrustBuy(status: String) {
        // The query's response type also serves as the update's request body. Only status is
        // filled in, and its other fields keep their defaults.
        val response = EntrustBuyInfoResponse()
        response.status = status

        setEntrustBuyInfoRequest.value = response
    }
}
