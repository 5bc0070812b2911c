/*
 * Fetches the shop details and saves the broker fields selfdesc and wxno. Each goes through a
 * request LiveData that a switchMap response turns into a repository call, and that call runs only
 * while the response is observed.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EditShopBrokerRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 店铺详情
 **/
class UserInfoViewModel : ViewModel() {
    /**
     * Declared var but assigned only here. The switchMap below captures this instance, so
     * reassigning the field would leave shopResponse listening to the old one.
     */
    private var shopRequest = MutableLiveData<EmptyRequest>()
    private var editShopBrokerRequest = MutableLiveData<EditShopBrokerRequest>()

    /**
     * A null request maps to an empty LiveData that never emits.
     */
    var shopResponse: LiveData<Resource<ShopResponse>> = Transformations.switchMap(shopRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.shopIndex(this)
        } ?: return@switchMap MutableLiveData<Resource<ShopResponse>>()
    }

    var editShopBrokerResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(editShopBrokerRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.editShopBroker(this)
        } ?: return@switchMap MutableLiveData<Resource<EmptyResponse>>()
    }

    fun shopIndex() {
        val request = EmptyRequest()
        shopRequest.value = request
    }

    /**
     * The arguments go to the EditShopBrokerRequest constructor in this order, selfdesc then wxno.
     */
    fun editShopBroker(selfdesc: String, wxno: String) {
        val request = EditShopBrokerRequest(selfdesc, wxno)
        editShopBrokerRequest.value = request
    }

}
