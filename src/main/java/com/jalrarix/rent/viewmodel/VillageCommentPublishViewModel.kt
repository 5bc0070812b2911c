/*
 * Sends a village comment with its scores and image list through the repository and exposes the
 * result as LiveData. It builds on BaseImageMutilUploadViewModel, which receives the handler,
 * maxNum and a null third argument. feedbackCommit packs its arguments into a request and sets it
 * on the private source, and switchMap turns each new request into the repository's
 * villageCommentPublish LiveData.
 */
package com.jalrarix.rent.viewmodel

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.jalrarix.rent.beans.VillageCommentPublishRequest
import com.jalrarix.rent.beans.VillageCommentPublishResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class VillageCommentPublishViewModel(handler: Handler?, maxNum: Int?) : BaseImageMutilUploadViewModel(handler, maxNum, null) {

    // 提交评论
    private lateinit var feedBack2Request: MutableLiveData<VillageCommentPublishRequest?>
    var feedBack2Response: LiveData<Resource<AllInfoResponse<VillageCommentPublishResponse>>> =
            Transformations.switchMap(MutableLiveData<VillageCommentPublishRequest?>().also { feedBack2Request = it }) { request: VillageCommentPublishRequest? ->
                if (request != null) {
                    return@switchMap Repos.reposInstance.villageCommentPublish(request)
                }
                return@switchMap MutableLiveData()
            }

    /**
     * 小区主页提交评论
     * @param block_id          小区id
     * @param content           评论内容
     * @param images            图片list
     * @param score_traffic     交通设施
     * @param score_matching    配套设施
     * @param score_education   教育资源
     * @param score_quality     社区质量
     * @param score_management  物业管理
     * @param score             综合评分
     */
    fun feedbackCommit(block_id: String, content: String, images: ArrayList<String>?, score_traffic: String,
                       score_matching: String, score_education: String, score_quality: String,
                       score_management: String, score: String) {
        // All scores are passed on as strings unchanged, and images may be null.
        feedBack2Request.value = VillageCommentPublishRequest(block_id, content, images, score_traffic,
                score_matching, score_education, score_quality, score_management, score)
    }
}
