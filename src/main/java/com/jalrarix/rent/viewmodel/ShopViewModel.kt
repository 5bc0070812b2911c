/*
 * Backs a shop screen with three independent request-to-result pipelines plus an image uploader.
 * shopIndex, editShopImg and getMyData each post to their own private request LiveData. Each one's
 * switchMap starts the matching repository call and exposes its Resource on shopResponse,
 * editShopImgResponse or myDataResonse. uploadPic only queues work on the UploadImageManager,
 * while editShopImg just sends the URL string it is given.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EditShopImgRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UploadImageManager
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class ShopViewModel : ViewModel() {

    private var shopRequest = MutableLiveData<EmptyRequest>()
    private var editShopImgRequest = MutableLiveData<EditShopImgRequest>()
    private val myDataRequest = MutableLiveData<EmptyRequest>()

    /**
     * Built on first access, through uploadPic or a direct read, and then held by this ViewModel.
     */
    val upload: UploadImageManager by lazy {
        UploadImageManager()
    }

    var shopResponse: LiveData<Resource<ShopResponse>> = Transformations.switchMap(shopRequest) {
        it?.let {
            Repos.reposInstance.shopIndex(it)
        } ?: MutableLiveData()
    }

    var editShopImgResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(editShopImgRequest) {
        it?.let {
            Repos.reposInstance.editShopImg(it)
        } ?: MutableLiveData()
    }

    var myDataResonse: LiveData<Resource<MyResponse>> = Transformations.switchMap(myDataRequest) {
        it?.let {
            Repos.reposInstance.getMyData(it)
        } ?: MutableLiveData()
    }

    fun shopIndex() {
        // A fresh EmptyRequest on every call makes each call re-fetch, even though the request
        // carries no fields.
        shopRequest.value = EmptyRequest()
    }

    fun editShopImg(url: String) {
        val editShopImgRequest = EditShopImgRequest()
        editShopImgRequest.shop_img = url
        this.editShopImgRequest.value = editShopImgRequest
    }

    fun getMyData() {
        myDataRequest.value = EmptyRequest()
    }

    fun uploadPic(imagePath: String, requestCode: Int) {
        // The tag comes from OtherUtils.getPicTag of the same path, and requestCode is forwarded
        // unchanged.
        upload.addTask(imagePath, OtherUtils.getPicTag(imagePath), requestCode)
    }
}
