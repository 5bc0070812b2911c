/*
 * Drives three promotion lookups with growing parameter sets: types by tab and id, a type's detail
 * that adds category and category_id, and a calendar that also adds level. Each trigger builds a
 * fresh request bean and sets it on a private MutableLiveData, and the matching public LiveData
 * uses Transformations.switchMap to swap in the LiveData returned by the Repos call. Only the
 * latest request of each kind feeds its response. The three chains share no state, so every
 * trigger must be given all of its fields again, because nothing from an earlier call is kept.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.PromotionCalendarRequest
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.beans.PromotionTpeDetailRequest
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.jalrarix.rent.beans.PromotionTypeRequest
import com.jalrarix.rent.beans.PromotionTypeResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class PopularizeChoice1ViewModel : ViewModel() {
    private val promotionTypeRequest = MutableLiveData<PromotionTypeRequest>()
    var promotionTypeResonse: LiveData<Resource<List<PromotionTypeResponse>>> = Transformations.switchMap(promotionTypeRequest) {
        if (it == null) MutableLiveData<Resource<List<PromotionTypeResponse>>>()
        else Repos.getReposInstance().promotionType(it)
    }

    fun promotionTypeRequest(tab: String, id: String) {
        promotionTypeRequest.value = PromotionTypeRequest().apply {
            this.tab = tab
            this.id = id
        }
    }

    private val promotionTypeDetailRequest = MutableLiveData<PromotionTpeDetailRequest>()
    var promotionTypeDetailResonse: LiveData<Resource<PromotionTpeDetailResponse>> = Transformations.switchMap(promotionTypeDetailRequest) {
        if (it == null) MutableLiveData<Resource<PromotionTpeDetailResponse>>()
        else Repos.getReposInstance().promotionTypeDetail(it)
    }

    /**
     * Arguments are copied into the bean as given, without any validation.
     */
    fun promotionTypeRequestDetail(tab: String, id: String, category: String, category_id: String) {
        promotionTypeDetailRequest.value = PromotionTpeDetailRequest().apply {
            this.tab = tab
            this.id = id
            this.category = category
            this.category_id = category_id
        }
    }

    private val promotionCalendarRequest = MutableLiveData<PromotionCalendarRequest>()
    var promotionCalendarResponse: LiveData<Resource<PromotionCalendarResponse>> = Transformations.switchMap(promotionCalendarRequest) {
        if (it == null) MutableLiveData<Resource<PromotionCalendarResponse>>()
        else Repos.getReposInstance().promotionCalendar(it)
    }

    /**
     * level is the only field added beyond those of the detail request.
     */
    fun promotionCalendar(tab: String, id: String, category: String, category_id: String, level: String) {
        promotionCalendarRequest.value = PromotionCalendarRequest().apply {
            this.tab = tab
            this.id = id
            this.category = category
            this.category_id = category_id
            this.level = level
        }
    }
}
