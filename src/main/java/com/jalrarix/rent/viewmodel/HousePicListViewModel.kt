/*
 * Loads one house's image list. getHouseImages builds a request from a tab and an id, and
 * switchMap turns it into the repository's LiveData. That LiveData is exposed as
 * houseImagesResponse, and each new request replaces the previous source.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.HouseImagesResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class HousePicListViewModel: ViewModel() {
    private val houseImagesRequest = MutableLiveData<GetHouseDetailRequest>()

    var houseImagesResponse: LiveData<Resource<HouseImagesResponse>> = Transformations.switchMap(houseImagesRequest) {
            input ->
        if (input == null) {
            MutableLiveData()
        } else {
            Repos.reposInstance.getHouseImages(input)
        }
    }

    /**
     * Both values go into a GetHouseDetailRequest, which getHouseImages sends; a null trigger
     * value would leave the response silent.
     */
    fun getHouseImages(tab: String, id: String) {
        val value = GetHouseDetailRequest().apply {
            this.tab = tab
            this.id = id
        }
        houseImagesRequest.value = value
    }
}
