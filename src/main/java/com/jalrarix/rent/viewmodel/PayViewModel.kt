/*
 * Holds one request/response pair for each payment-page call. A private MutableLiveData carries
 * each request, and a public LiveData built with Transformations.switchMap turns every new request
 * into the LiveData returned by the matching Repos method. A screen observes a response field and
 * then calls its trigger method. Each new request value re-runs the mapping, and the response
 * switches to the newest repository result, so an older result is no longer forwarded. The
 * switchMap lambdas run only while the response has an active observer, and setting .value must
 * happen on the main thread.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.BeanConfigResponse
import com.jalrarix.rent.beans.BeanLogRequest
import com.jalrarix.rent.beans.BeanLogResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.FreeMealResonse
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.RealIndexResponse
import com.jalrarix.rent.beans.RealOpenResponse
import com.jalrarix.rent.beans.RentPayRequest
import com.jalrarix.rent.beans.StudyResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class PayViewModel : ViewModel() {
    private var payStringRequest = MutableLiveData<RentPayRequest>()
    /**
     * A null request maps to a MutableLiveData that never holds a value, so observers get nothing
     * and no null is passed to the repository.
     */
    var payStringResponse: LiveData<Resource<Any>> = Transformations.switchMap(payStringRequest) {
        if (it == null) MutableLiveData<Resource<Any>>()
        else Repos.getReposInstance().beanPaymentString(it)
    }

    fun payString(request: RentPayRequest) {
        payStringRequest.value = request
    }

    private val myDataRequest = MutableLiveData<EmptyRequest>()
    var myDataResonse: LiveData<Resource<MyResponse>> = Transformations.switchMap(myDataRequest) {
        if (it == null) MutableLiveData<Resource<MyResponse>>()
        else Repos.getReposInstance().getMyData(it)
    }

    fun getMyData() {
        // EmptyRequest carries no data. A new instance is set on each call, so the mapping runs
        // again and the repository call repeats; the other parameterless triggers below work the
        // same way.
        myDataRequest.value = EmptyRequest()
    }

    private var beanConfigRequest = MutableLiveData<EmptyRequest>()
    var beanConfigResponse: LiveData<Resource<BeanConfigResponse>> = Transformations.switchMap(beanConfigRequest) {
        if (it == null) MutableLiveData<Resource<BeanConfigResponse>>()
        else Repos.getReposInstance().payBeanConfig(it)
    }

    fun payBeanConfig() {
        beanConfigRequest.value = EmptyRequest()
    }

    private var beanLogRequest = MutableLiveData<BeanLogRequest>()
    var beanLogResponse: LiveData<Resource<List<BeanLogResponse>>> = Transformations.switchMap(beanLogRequest) {
        if (it == null) MutableLiveData<Resource<List<BeanLogResponse>>>()
        else Repos.getReposInstance().beanLog(it)
    }

    /**
     * The page number is passed through unchanged: getBeanLog(2) sends a BeanLogRequest whose page
     * is 2. No page size is set here.
     */
    fun getBeanLog(page: Int) {
        beanLogRequest.value = BeanLogRequest().apply {
            this.page = page
        }
    }

    private var studyCheckRequest = MutableLiveData<EmptyRequest>()
    var studyCheckResponse: LiveData<Resource<StudyResponse>> = Transformations.switchMap(studyCheckRequest) {
        if (it == null) MutableLiveData<Resource<StudyResponse>>()
        else Repos.getReposInstance().studyCheck(it)
    }

    fun getStudyCheck() {
        studyCheckRequest.value = EmptyRequest()
    }

    private var realIndexRequest = MutableLiveData<EmptyRequest>()
    var realIndexResponse: LiveData<Resource<RealIndexResponse>> = Transformations.switchMap(realIndexRequest) {
        if (it == null) MutableLiveData<Resource<RealIndexResponse>>()
        else Repos.getReposInstance().realIndex(it)
    }

    fun getRealIndex() {
        realIndexRequest.value = EmptyRequest()
    }

    private var realOpenRequest = MutableLiveData<EmptyRequest>()
    var realOpenResponse: LiveData<Resource<AllInfoResponse<RealOpenResponse>>> = Transformations.switchMap(realOpenRequest) {
        if (it == null) MutableLiveData<Resource<AllInfoResponse<RealOpenResponse>>>()
        else Repos.getReposInstance().realOpen(it)
    }

    fun realOpen() {
        realOpenRequest.value = EmptyRequest()
    }

    private val freeMealRequest = MutableLiveData<EmptyRequest>()
    /**
     * This response is filled by Repos.payAccount, not by a repository method named after the
     * field.
     */
    var freeMealResonse: LiveData<Resource<FreeMealResonse>> = Transformations.switchMap(freeMealRequest) {
        if (it == null) MutableLiveData<Resource<FreeMealResonse>>()
        else Repos.getReposInstance().payAccount(it)
    }

    fun freeMeal() {
        freeMealRequest.value = EmptyRequest()
    }
}
