/*
 * Exposes four independent lookups for appeals and reports. Each lookup has a request LiveData
 * whose switchMap asks the repository and republishes the result wrapped in a Resource. The get
 * methods only build a request object and set it. The matching response LiveData delivers the data
 * once it is observed. No flow depends on another, so they can be triggered in any order.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.AppealRequest
import com.jalrarix.rent.beans.AppealResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.OtherMessageRequest
import com.jalrarix.rent.beans.ReportDetailRequest
import com.jalrarix.rent.beans.ReportDetailResponse
import com.jalrarix.rent.beans.UnAppealedListResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class AppealListViewModel: ViewModel() {

    /**
     * Each setValue re-runs the switchMap even when the value holds no parameters, so every
     * getUnAppealedList call queries the repository again.
     */
    private val unAppealedListRequest=MutableLiveData<EmptyRequest>()
    private val reportDetailRequest=MutableLiveData<ReportDetailRequest>()
    private val appealedListRequest=MutableLiveData<OtherMessageRequest>()
    private val appealDetailRequest=MutableLiveData<AppealRequest>()

    var unAppealedListResonse: LiveData<Resource<List<UnAppealedListResponse>>> =
        Transformations.switchMap(unAppealedListRequest) { input ->
            if (input == null) {
                MutableLiveData<Resource<List<UnAppealedListResponse>>>()
            } else {
                Repos.getReposInstance().unAppealedList(input)
            }
        }
    var reportDetailResonse: LiveData<Resource<ReportDetailResponse>> =
        Transformations.switchMap(reportDetailRequest) { input ->
            if (input == null) {
                MutableLiveData<Resource<ReportDetailResponse>>()
            } else {
                Repos.getReposInstance().reportDetail(input)
            }
        }
    /**
     * Appealed entries reuse the UnAppealedListResponse item type, so both lists are read through
     * the same type.
     */
    var appealedListResonse: LiveData<Resource<List<UnAppealedListResponse>>> =
        Transformations.switchMap(appealedListRequest) { input ->
            if (input == null) {
                MutableLiveData<Resource<List<UnAppealedListResponse>>>()
            } else {
                Repos.getReposInstance().appealedList(input)
            }
        }
    var appealDetailResonse: LiveData<Resource<AppealResponse>> =
        Transformations.switchMap(appealDetailRequest) { input ->
            if (input == null) {
                MutableLiveData<Resource<AppealResponse>>()
            } else {
                Repos.getReposInstance().appealDetail(input)
            }
        }

    fun getUnAppealedList() {
        val request = EmptyRequest()
        unAppealedListRequest.value=request
    }

    /**
     * The report id is copied into the request as an Int, with no check that it is positive or
     * known.
     */
    fun getReportDetail(report_id: Int) {
        val request = ReportDetailRequest()
        request.report_id=report_id
        reportDetailRequest.value=request
    }

    /**
     * page is copied as given, with no range check.
     */
    fun getAppealedList(page: Int) {
        val request = OtherMessageRequest()
        request.page=page
        appealedListRequest.value=request
    }

    fun getAppealDetail(appeal_id: Int) {
        val request = AppealRequest()
        // The id is converted to its decimal string, so 42 becomes "42", because AppealRequest
        // receives it through setId as a String.
        request.setId(appeal_id.toString())
        appealDetailRequest.value=request
    }
}
