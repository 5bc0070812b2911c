/*
 * Loads visitor data through four separate pipelines: the visitor list, the map track, the track
 * list for a drawer and a visit analysis. Each public method builds a fresh request object from
 * its arguments and sets it on one private MutableLiveData. switchMap then maps that request to
 * the repository LiveData behind the matching response property. Because switchMap drops the
 * previous source, a newer request on the same pipeline hides any late result of an older one.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.DarenHistoryRequest
import com.jalrarix.rent.beans.VisitAnalysisResponse
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.beans.VisitorMapRequest
import com.jalrarix.rent.beans.VisitorMapResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class VisitorRecordListViewModel : ViewModel() {

    // 来访记录list
    private val visitorListRequest = MutableLiveData<DarenHistoryRequest?>()
    var visitorListResponse: LiveData<Resource<VisitorListResponse>> =
        Transformations.switchMap(visitorListRequest) { request: DarenHistoryRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.visitorList(request)
            }
            return@switchMap MutableLiveData()
        }

    // 地图轨迹
    private val visitorMapRequest = MutableLiveData<VisitorMapRequest?>()
    var visitorMapResponse: LiveData<Resource<List<VisitorMapResponse>>> =
        Transformations.switchMap(visitorMapRequest) { request: VisitorMapRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.getUserMap(request)
            }
            return@switchMap MutableLiveData()
        }

    // 地图轨迹抽屉列表
    private val userTrackRequest = MutableLiveData<VisitorMapRequest?>()
    /**
     * Fed by both getUserTrack and getUserTrackByIM, so userTrackResponse carries the result of
     * whichever of the two was called last.
     */
    var userTrackResponse: LiveData<Resource<List<VisitorMapResponse>>> =
        Transformations.switchMap(userTrackRequest) { request: VisitorMapRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.getUserTrack(request)
            }
            return@switchMap MutableLiveData()
        }

    // 访问分析
    private val visitAnalysisRequest = MutableLiveData<VisitorMapRequest?>()
    var visitAnalysisResponse: LiveData<Resource<MutableList<VisitAnalysisResponse>>> =
        Transformations.switchMap(visitAnalysisRequest) { request: VisitorMapRequest? ->
            if (request != null) {
                return@switchMap Repos.reposInstance.visitAnalysis(request)
            }
            return@switchMap MutableLiveData()
        }

    /**
     * 调用来访记录list
     */
    fun visitorList(page: Int) {
        // A new request object is made for each call, so a request already handed to switchMap is
        // never changed afterwards.
        val request = DarenHistoryRequest()
        request.page = page
        visitorListRequest.value = request
    }

    /**
     * 获取地图轨迹
     */
    fun getUserMap(page: Int, openId: String?, user_id: String?) {
        // openId and user_id may be null and are set on the request as given. Any other request
        // field keeps its default.
        val request = VisitorMapRequest()
        request.page = page
        request.openid = openId
        request.user_id = user_id
        visitorMapRequest.value = request
    }

    /**
     * 获取行踪轨迹list
     */
    fun getUserTrack(page: Int, user_id: String) {
        val request = VisitorMapRequest()
        request.page = page
        request.user_id = user_id
        userTrackRequest.value = request
    }

    /**
     * 获取行踪轨迹list
     */
    fun getUserTrackByIM(page: Int, accid: String) {
        // Uses the same pipeline as getUserTrack, but the request is keyed by accid instead of
        // user_id, which stays unset.
        val request = VisitorMapRequest()
        request.page = page
        request.accid = accid
        userTrackRequest.value = request
    }

    /**
     * 访问分析
     */
    fun visitAnalysis(user_id: String) {
        // Only user_id is set, so page stays at whatever default VisitorMapRequest gives it.
        val request = VisitorMapRequest()
        request.user_id = user_id
        visitAnalysisRequest.value = request
    }
}
