/*
 * Backs a school screen with four independent request/response pairs: banners, a paged category
 * list, item-click reporting and ad-click reporting. Each public method builds a request bean and
 * sets it on a private MutableLiveData. A switchMap turns each value into a repository call, and
 * the screen observes the matching response LiveData. A new request replaces the previous call's
 * source. The methods set value, so they must be called on the main thread.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.MobileAdClickRequest
import com.jalrarix.rent.beans.SchoolBannerBean
import com.jalrarix.rent.beans.SchoolClickRequest
import com.jalrarix.rent.beans.TaoSchoolRequest
import com.jalrarix.rent.beans.TaoSchoolResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class TaoSchoolViewModel : ViewModel() {
    /**
     * EmptyRequest carries no filters, so each post just triggers a reload.
     */
    private val bannerRequest = MutableLiveData<EmptyRequest>()
    var bannerResponse: LiveData<Resource<MutableList<SchoolBannerBean>>>

    private val listRequest = MutableLiveData<TaoSchoolRequest>()
    var listResponse: LiveData<Resource<TaoSchoolResponse?>>

    private val schoolClickRequest = MutableLiveData<SchoolClickRequest>()
    var schoolClickResponse: LiveData<Resource<String?>>

    private val mobileAdClickRequest = MutableLiveData<MobileAdClickRequest>()
    var mobileAdClickResponse: LiveData<Resource<EmptyResponse>>

    init {
        // A null request maps to a LiveData that never emits, and the other three mappings below
        // do the same.
        bannerResponse = Transformations.switchMap(bannerRequest) { schoolBannerRequest ->
            if (schoolBannerRequest == null) {
                MutableLiveData()
            } else {
                Repos.getReposInstance().getSchoolBannerList(schoolBannerRequest)
            }
        }

        listResponse = Transformations.switchMap(listRequest) { schoolListRequest ->
            if (schoolListRequest == null) {
                MutableLiveData()
            } else {
                Repos.getReposInstance().getSchoolList(schoolListRequest)
            }
        }

        schoolClickResponse = Transformations.switchMap(schoolClickRequest) { schoolClickRequest ->
            if (schoolClickRequest == null) {
                MutableLiveData()
            } else {
                Repos.getReposInstance().schoolClick(schoolClickRequest)
            }
        }

        mobileAdClickResponse = Transformations.switchMap(mobileAdClickRequest) { mobileAdClickRequest ->
            if (mobileAdClickRequest == null) {
                MutableLiveData()
            } else {
                Repos.getReposInstance().mobileAdClick(mobileAdClickRequest)
            }
        }
    }

    fun getBannerList(){
        bannerRequest.value=EmptyRequest()
    }

    /**
     * page is passed through as a string. The page size is fixed at 20 items, so the caller moves
     * to the next page to load more.
     */
    fun getList(category: String,page:String){
        val taoSchoolRequest = TaoSchoolRequest()
        taoSchoolRequest.category=category
        taoSchoolRequest.page=page
        taoSchoolRequest.pageSize="20"
        listRequest.value=taoSchoolRequest
    }

    fun click(id:String){
        val schoolClickRequest = SchoolClickRequest()
        schoolClickRequest.id=id
        // this. picks the field over the local variable of the same name.
        this.schoolClickRequest.value=schoolClickRequest
    }

    fun mobileAdClick(id:String){
        // The id is wrapped directly into the request, and observers of mobileAdClickResponse get
        // an EmptyResponse wrapped in a Resource.
        mobileAdClickRequest.value= MobileAdClickRequest(id)
    }
}
