/*
 * Sends the four push-notification switches to the server. pushSet maps each nullable Boolean to a
 * string code and sets the request. The switchMap forwards that request to the repository's
 * pushSet, and the outcome is observed on pushSetResonse.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.PushSetRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class NotificationViewModel : ViewModel() {

    private val pushSetRequest = MutableLiveData<PushSetRequest>()

    var pushSetResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(pushSetRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.pushSet(request)
    }

    // jg_fy:推送-房源开关    jg_zfy：推送-租房源开关    jg_rw:推送-任务开关  jg_jf:推送-积分开关
    //打开对应提示，传1，关闭对应提示，传0; 为null时传-1
    fun pushSet(jg_fy: Boolean?, jg_zfy: Boolean?, jg_rw: Boolean?, jg_jf: Boolean?) {
        val request = PushSetRequest()
        // Example: pushSet(true, false, null, true) sends jg_fy "1", jg_zfy "0", jg_rw "-1" and
        // jg_jf "1".
        request.jg_fy = if (jg_fy == null) "-1" else if (jg_fy) "1" else "0"
        request.jg_zfy = if (jg_zfy == null) "-1" else if (jg_zfy) "1" else "0"
        request.jg_rw = if (jg_rw == null) "-1" else if (jg_rw) "1" else "0"
        request.jg_jf = if (jg_jf == null) "-1" else if (jg_jf) "1" else "0"
        pushSetRequest.value = request
    }
}
