/*
 * Loads the data behind the home screen. Each public trigger method puts a request object into a
 * private MutableLiveData, and a matching switchMap field turns each new request into a repository
 * LiveData that the view observes. Recent chat contact ids from the NIM SDK can be joined into one
 * string and passed to the phone lookup. The collect-house permission is read and written in
 * coroutines instead of through LiveData chaining.
 */
package com.jalrarix.rent.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jalrarix.rent.beans.AccidPhoneRequest
import com.jalrarix.rent.beans.AccidPhoneResponse
import com.jalrarix.rent.beans.AdvClickRequest
import com.jalrarix.rent.beans.AdvResponse
import com.jalrarix.rent.beans.CollectHouseAuth
import com.jalrarix.rent.beans.CouponAdvRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.MessageIndexResponse
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.repository.CoroutineRepos
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.utils.ToastUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.coroutines.launch

class IndexViewModel : ViewModel() {
    //请求参数
    private val messageIndexRequest = MutableLiveData<EmptyRequest>()
    private val accidPhoneRequest = MutableLiveData<AccidPhoneRequest>()
    private val myDataRequest = MutableLiveData<EmptyRequest>()
    private val advRequest = MutableLiveData<EmptyRequest>()
    private val couponAdvRequest = MutableLiveData<CouponAdvRequest>()
    private val advClickRequest = MutableLiveData<AdvClickRequest>()

    //返回参数
    var messageIndexResonse = Transformations.switchMap(messageIndexRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<MessageIndexResponse>>()
        } else {
            // Transformations.switchMap calls the repository each time a new request is set and
            // drops the previous source, so observers see only the latest request's result. The
            // null branch gives a LiveData that never emits. Every response field below follows
            // this pattern.
            Repos.getReposInstance().getMessageIndex(request)
        }
    }
    var accidPhoneResonse = Transformations.switchMap(accidPhoneRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<List<AccidPhoneResponse>>>()
        } else {
            // The cast gives the repository result the same list type as the empty branch, so both
            // arms of the switchMap agree.
            Repos.getReposInstance().getAccidPhone(request) as LiveData<Resource<List<AccidPhoneResponse>>>
        }
    }
    var myDataResonse = Transformations.switchMap(myDataRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<MyResponse>>()
        } else {
            Repos.getReposInstance().getMyData(request)
        }
    }
    var advResonse = Transformations.switchMap(advRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<List<AdvResponse>>>()
        } else {
            Repos.getReposInstance().getAdv(request) as LiveData<Resource<List<AdvResponse>>>
        }
    }
    var couponAdvResonse = Transformations.switchMap(couponAdvRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<CouponAdvResponse>>()
        } else {
            Repos.getReposInstance().couponAdv(request)
        }
    }
    var advClickResonse = Transformations.switchMap(advClickRequest) { request ->
        if (request == null) {
            MutableLiveData<Resource<EmptyResponse>>()
        } else {
            Repos.getReposInstance().advClick(request)
        }
    }

    /**
     * 收房权
     */
    val collectHouseAuthLiveData: MutableLiveData<CollectHouseAuth> = MutableLiveData<CollectHouseAuth>()

    fun getMessageIndex() {
        // Setting a value, even an empty request, makes the switchMap issue a new repository call
        // each time.
        messageIndexRequest.value = EmptyRequest()
    }

    fun getAccidPhone(accids: String) {
        // An empty id string is ignored, so no lookup is sent and observers keep the last result.
        // This covers the empty string that getAllAccids returns when there are no recent
        // contacts.
        if (!TextUtils.isEmpty(accids)) {
            val request = AccidPhoneRequest()
            request.accids = accids
            accidPhoneRequest.value = request
        }
    }

    fun getAllAccids(): String {
        val recentContacts =
            NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
        var allAccids = ""
        if (recentContacts != null) {
            for (recent in recentContacts) {
                // Each contact id is followed by a comma, so contacts a and b give "a,b," with a
                // trailing comma. A null or empty contact list gives an empty string.
                allAccids = "$allAccids${recent.contactId},"
            }
        }
        return allAccids
    }

    fun getMyData() {
        myDataRequest.value = EmptyRequest()
    }

    fun getAdvData() {
        advRequest.value = EmptyRequest()
    }

    fun getCouponAdvData(type: String) {
        val request = CouponAdvRequest()
        request.type = type
        couponAdvRequest.value = request
    }

    /**
     * Adv 点击
     */
    fun advClick(set_up_id: String) {
        // set_up_id identifies the clicked ad. The response type is EmptyResponse, so observers
        // only learn the outcome.
        val request = AdvClickRequest()
        request.set_up_id = set_up_id
        advClickRequest.value = request
    }

    fun getCollectHouseAuth() {
        try {
            // viewModelScope runs on the main thread, so setting the LiveData value directly
            // inside the coroutine is allowed. The job is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                val response = CoroutineRepos.instance().getCollectHouseAuth()
                // A null response also fails this check, so any result other than 1 falls to the
                // default status "0".
                if (response?.result == 1) {
                    // Serialising data back to JSON and parsing it as CollectHouseAuth converts
                    // whatever shape the response holds into the bean.
                    val json: String = Gson().toJson(response.data)
                    val collectAuth = Gson().fromJson(json, CollectHouseAuth::class.java)
                    collectHouseAuthLiveData.value = collectAuth
                } else {
                    collectHouseAuthLiveData.setValue(CollectHouseAuth("0"))
                }
            }
        } catch (e: Exception) {
            collectHouseAuthLiveData.setValue(CollectHouseAuth("0"))
            e.printStackTrace()
        }
    }

    fun setCollectHouseAuth(status: String) {
        try {
            viewModelScope.launch {
                val response = CoroutineRepos.instance().setCollectHouseAuth(status)
                // Only the server message is shown, as a toast. collectHouseAuthLiveData is not
                // changed here, so the new state is seen only after getCollectHouseAuth runs
                // again.
                val message = response?.message
                if (!message.isNullOrEmpty()) {
                    ToastUtils.showShort(message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
