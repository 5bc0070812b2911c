/*
 * Loads the promotion order history one page at a time. promotionOrderList sets a request on a
 * private MutableLiveData, and Transformations.switchMap turns it into the LiveData from
 * Repos.promotionOrderList, so observers see only the newest page's result.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.PromotionOrderListRequest
import com.jalrarix.rent.beans.PromotionOrderListResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class PopularizeHistoryViewModel : ViewModel() {
    private val promotionOrderListRequest = MutableLiveData<PromotionOrderListRequest>()
    var promotionOrderListResponse: LiveData<Resource<PromotionOrderListResponse>> = Transformations.switchMap(promotionOrderListRequest) {
        if (it == null) MutableLiveData<Resource<PromotionOrderListResponse>>()
        else Repos.getReposInstance().promotionOrderList(it)
    }

    fun promotionOrderList(page: Int) {
        promotionOrderListRequest.value = PromotionOrderListRequest().apply {
            this.page = page
            // The page size is fixed at 10 for every call; only page varies.
            this.pageSize = 10
        }
    }
}
