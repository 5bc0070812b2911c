/*
 * Loads the bid history one page at a time. bidHistroyListRequest(page) wraps the page number in a
 * request bean and posts it. The switchMap turns that into a repository call whose list of
 * BlockListBean items appears on bidHistoryResonse.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.BidHistroyListRequest
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class BiddingHistoryViewModel : ViewModel(){
    //出价记录列表接口
    private val bidHistroyListRequest =  MutableLiveData<BidHistroyListRequest>()

    //出价记录列表接口
    var bidHistoryResonse: LiveData<Resource<MutableList<CommunityExpertResponse.BlockListBean>>> = Transformations.switchMap(bidHistroyListRequest) { bidHistroyListRequest ->
        if (bidHistroyListRequest == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().bidHistroyList(bidHistroyListRequest)
        }
    }

    //出价记录列表接口
    fun bidHistroyListRequest(page: Int) {
        // Each page replaces the previous request, so an observer receives every page's list on
        // its own; nothing here merges pages.
        val bidHistroyListRequest = BidHistroyListRequest()
        bidHistroyListRequest.page = page
        this.bidHistroyListRequest.value = bidHistroyListRequest
    }
}
