/*
 * Handles the two ways of opening an IM chat from a visitor record and reports each to the server.
 * clickRobIM and clickTKBIM first call HouseUtils.changeLocalFrom with the account id and a source
 * label. Only when that returns true do they upload the label, and then they open the conversation
 * screen. clickTKBIM also records a first chat time. Both server calls go through request LiveData
 * feeding switchMap responses, so each runs only while its response is observed.
 */
package com.jalrarix.rent.viewmodel

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.PushCustomerInfo
import com.jalrarix.rent.beans.UpdateChatTimeRequest
import com.jalrarix.rent.beans.UpdateChatTimeResponse
import com.jalrarix.rent.beans.config.UploadIMFromRequest
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.jalrarix.rent.utils.HouseUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class VIsitorRecordOtherRentViewModel : ViewModel() {
    private val uploadIMFromRequest = MutableLiveData<UploadIMFromRequest>()
    private val updateChatTimeRequest = MutableLiveData<UpdateChatTimeRequest>()

    var uploadIMFromResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(uploadIMFromRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.uploadIMFrom(this)
        } ?: return@switchMap MutableLiveData<Resource<EmptyResponse>>()
    }

    var updateChatTimeResponse: LiveData<Resource<UpdateChatTimeResponse>> = Transformations.switchMap(updateChatTimeRequest) {
        it?.run {
            return@switchMap Repos.reposInstance.updateChatTime(this)
        } ?: return@switchMap MutableLiveData<Resource<UpdateChatTimeResponse>>()
    }


    /**
     * The upload request is set before navigation starts, but it still needs an active observer of
     * uploadIMFromResponse to actually run.
     */
    fun clickRobIM(activity: AppCompatActivity, accid: String) {
        if (HouseUtils.changeLocalFrom(accid, "抢客户")) {
            uploadIMFromQKH(accid)
        }
        NimConversationActivity.gotoConversationActivity(activity, accid)
    }

    fun clickTKBIM(activity: AppCompatActivity, choice: PushCustomerInfo) {
        // choice.tkb_customer must be non-null here; each !! throws a NullPointerException
        // otherwise, before any upload or navigation.
        if (HouseUtils.changeLocalFrom(choice.tkb_customer!!.accid, "淘客包")) {
            uploadIMFromTKB(choice.tkb_customer!!.accid)
        }
        val bundle = Bundle()
        // The whole PushCustomerInfo is passed to the conversation screen under the key "info",
        // which putSerializable requires to be Serializable.
        bundle.putSerializable("info", choice)
        NimConversationActivity.gotoConversationWithCode(
            activity,
            choice.tkb_customer!!.accid,
            null,
            null,
            128,
            bundle
        )
        // Always passes true, so opening a chat from here is recorded with type "first".
        updateChatTime(true, choice)
    }

    private fun uploadIMFromQKH(accid: String) {
        val request = UploadIMFromRequest()
        request.accid = accid
        request.from = "抢客户"
        uploadIMFromRequest.value = request
    }

    /**
     * Shares uploadIMFromRequest with uploadIMFromQKH; only the label differs, so both uploads
     * surface on the same uploadIMFromResponse.
     */
    private fun uploadIMFromTKB(accid: String) {
        val request = UploadIMFromRequest()
        request.accid = accid
        request.from = "淘客包"
        uploadIMFromRequest.value = request
    }


    /**
     * isFirst picks the type string: true sends "first" and false sends "last". The package id and
     * uid are copied from choice.
     */
    fun updateChatTime(isFirst: Boolean, choice: PushCustomerInfo) {
        val request = UpdateChatTimeRequest()
        request.package_id = choice.tkb_package_id
        request.uid = choice.uid
        request.type = if (isFirst) "first" else "last"
        updateChatTime(request)
    }

    private fun updateChatTime(request: UpdateChatTimeRequest) {
        updateChatTimeRequest.value = request
    }

}
