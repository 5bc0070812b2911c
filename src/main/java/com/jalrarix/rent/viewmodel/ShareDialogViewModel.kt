/*
 * Turns a shop id into a share-info lookup. shopQrcode wraps the id in a request and posts it. The
 * switchMap then runs the repository's shopQrcode call for each posted request and exposes only
 * the latest call's Resource.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.ShareExtraInfoRequest
import com.jalrarix.rent.beans.ShareExtraInfoResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class ShareDialogViewModel : ViewModel() {

    private var shareExtraInfoRequest = MutableLiveData<ShareExtraInfoRequest>()
    /**
     * A null request maps to an empty MutableLiveData that never emits.
     */
    var shareExtraInfoResponse: LiveData<Resource<ShareExtraInfoResponse>> = Transformations.switchMap(shareExtraInfoRequest) {
        it?.let {
            Repos.reposInstance.shopQrcode(it)
        } ?: MutableLiveData()
    }

    fun shopQrcode(hid: String) {
        val shareExtraInfoRequest = ShareExtraInfoRequest()
        shareExtraInfoRequest.hid = hid
        // setValue must run on the main thread.
        this.shareExtraInfoRequest.value = shareExtraInfoRequest
    }
}
