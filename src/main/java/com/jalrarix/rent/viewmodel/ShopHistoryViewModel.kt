/*
 * Holds the shop visit-history query. getShopHistory posts the caller's request, and the switchMap
 * runs the repository's visitHistory call for each new request. Observers of
 * shopHistoryListResponse then see only the newest call's result.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.ShopHistoryResponse
import com.jalrarix.rent.beans.config.ShopHistoryRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class ShopHistoryViewModel : ViewModel() {

    private var shopHistoryRequest = MutableLiveData<ShopHistoryRequest>()
    var shopHistoryListResponse: LiveData<Resource<MutableList<ShopHistoryResponse>>> = Transformations.switchMap(shopHistoryRequest) {
        it?.let {
            Repos.reposInstance.visitHistory(it)
        } ?: MutableLiveData()
    }

    fun getShopHistory(request: ShopHistoryRequest) {
        // The caller's object is stored by reference, not copied, and setValue requires the main
        // thread.
        this.shopHistoryRequest.value = request
    }
}
