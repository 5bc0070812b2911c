/*
 * Backs the package screen with four separate server calls: push list, chat time update, main
 * block list, and an IM source upload. Each call pairs a private request LiveData with a public
 * response built by Transformations.switchMap. Setting a request swaps the response to the
 * repository's LiveData for that request and drops the previous one, so results from an earlier,
 * still-pending request are no longer forwarded. Calls are lazy: nothing is fetched until the
 * response has an active observer.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetPushListRequest
import com.jalrarix.rent.beans.GetPushListResponse
import com.jalrarix.rent.beans.MainBlockBean
import com.jalrarix.rent.beans.UpdateChatTimeRequest
import com.jalrarix.rent.beans.UpdateChatTimeResponse
import com.jalrarix.rent.beans.config.UploadIMFromRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 淘客包
 **/
class TaokeViewModel : ViewModel() {
    private val getPushListRequest = MutableLiveData<GetPushListRequest>()
    private val updateChatTimeRequest = MutableLiveData<UpdateChatTimeRequest>()
    private val getMainListRequest = MutableLiveData<EmptyRequest>()
    private val uploadIMFromRequest = MutableLiveData<UploadIMFromRequest>()

    /**
     * A null request yields an empty MutableLiveData that never emits; every response below falls
     * back the same way.
     */
    var getPushListResponse: LiveData<Resource<GetPushListResponse>> = Transformations.switchMap(getPushListRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.getPushList(this)
        } ?: return@switchMap MutableLiveData<Resource<GetPushListResponse>>()
    }

    var updateChatTimeResponse: LiveData<Resource<UpdateChatTimeResponse>> = Transformations.switchMap(updateChatTimeRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.updateChatTime(this)
        } ?: return@switchMap MutableLiveData<Resource<UpdateChatTimeResponse>>()
    }

    var getMainListResponse: LiveData<Resource<List<MainBlockBean>>> = Transformations.switchMap(getMainListRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.getPlates(this)
        } ?: return@switchMap MutableLiveData<Resource<List<MainBlockBean>>>()
    }

    var uploadIMFromResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(uploadIMFromRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.uploadIMFrom(this)
        } ?: return@switchMap MutableLiveData<Resource<EmptyResponse>>()
    }

    /**
     * The caller's request object is passed through unchanged, and setting the same instance again
     * still re-triggers the call.
     */
    fun getPushList(request: GetPushListRequest) {
        getPushListRequest.value = request
    }

    fun updateChatTime(request: UpdateChatTimeRequest) {
        updateChatTimeRequest.value = request
    }

    fun getMainBlockList() {
        getMainListRequest.value = EmptyRequest()
    }

    /**
     * The source label is always the literal "淘客包"; only accid differs between uploads.
     */
    fun uploadIMFrom(accid: String) {
        val request = UploadIMFromRequest()
        request.accid = accid
        request.from = "淘客包"
        uploadIMFromRequest.value = request
    }

}
