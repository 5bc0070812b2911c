/*
 * Drives the feedback screen through three independent flows: loading feedback categories,
 * submitting a feedback, and loading the user's earlier feedback. Each trigger method writes a new
 * request into a private MutableLiveData, and a switchMap turns it into the repository's LiveData,
 * which the matching response field exposes. A source is only followed while its response field
 * has an active observer, so the screen should observe a response when it calls the trigger.
 * Triggers use setValue, so they must run on the main thread.
 */
package com.jalrarix.rent.viewmodel

import android.os.Handler
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.FeedBack2Request
import com.jalrarix.rent.beans.FeedBackTypeResponse
import com.jalrarix.rent.beans.FeedbackListResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class FeedBack2ViewModel(handler: Handler?, maxNum: Int?) : BaseImageMutilUploadViewModel(handler, maxNum, null) {
    // 反馈意见类别标识位
    var choiceFeedBackType: Int = 1

    val textViewList by lazy {
        arrayListOf<TextView>()
    }

    private var feedBackTypeRequest = MutableLiveData<EmptyRequest>()
    private var feedBack2Request = MutableLiveData<FeedBack2Request>()
    private var feedbackListRequest = MutableLiveData<EmptyRequest>()

    /**
     * A null request maps to an empty MutableLiveData that never emits, so observers see nothing
     * until a real request arrives. Each new request makes switchMap drop the previous repository
     * source in favour of the new one.
     */
    var feedBackTypeResponse: LiveData<Resource<List<FeedBackTypeResponse>>> = feedBackTypeRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.questionType(request)
        }
    }

    var feedBack2Response: LiveData<Resource<EmptyResponse>> = feedBack2Request.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.feedback(request)
        }
    }

    var feedbackListResponse: LiveData<Resource<List<FeedbackListResponse>>> = feedbackListRequest.switchMap { request->
        if (request==null) {
            MutableLiveData()
        }
        else {
            Repos.reposInstance.myAsk(request)
        }
    }

    fun questionType() {
        feedBackTypeRequest.value = EmptyRequest()
    }

    /**
     * Text, category id and image paths go into the request unchanged.
     */
    fun feedbackCommit(
        txt: String,
        question_type: Int,
        images: ArrayList<String>
    ) {
        feedBack2Request.value = FeedBack2Request(
            txt,
            question_type,
            images
        )
    }

    fun feedBackList() {
        feedbackListRequest.value = EmptyRequest()
    }
}
