/*
 * Wraps a house id in a HouseModel and pushes it through a switchMap, so observers of
 * addShopHouseResponse see the repository result for the latest id sent.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class AddHouseViewModel : ViewModel() {

    private var addShopHouseRequest = MutableLiveData<HouseModel>()

    /**
     * A null request maps to a fresh MutableLiveData that never emits, and each new request drops
     * the repository LiveData of the previous one.
     */
    var addShopHouseResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(addShopHouseRequest) { input ->
        if (input == null) {
            MutableLiveData<Resource<EmptyResponse>>()
        } else {
            Repos.getReposInstance().addShopHouse(input)
        }
    }

    fun addShopHouse(house_id:String) {
        val request = HouseModel()
        request.id = house_id
        addShopHouseRequest.value=request
    }

}
