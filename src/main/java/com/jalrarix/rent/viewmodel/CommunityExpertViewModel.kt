/*
 * Loads the community expert list and one block's introduction. Each load runs through a request
 * LiveData: changing its value makes switchMap fetch from the Repos singleton and forward the
 * result to the paired response LiveData. The fetch runs only once an observer is active, so the
 * response can be observed before or after blockList or explainBlock is called.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.jalrarix.rent.beans.BidDetailRequest
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class CommunityExpertViewModel : ViewModel() {

    private val blockListRequest = MutableLiveData<EmptyRequest>()
    var blockListResonse: LiveData<Resource<CommunityExpertResponse>> = blockListRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().blockList(it)
        }
    }

    private val explainBlockRequest = MutableLiveData<BidDetailRequest>()
    var explainBlockResponse: LiveData<Resource<ExplainBlockResponse>> = explainBlockRequest.switchMap {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().explainBlock(it)
        }
    }

    /**
     * 社区专家列表
     */
    fun blockList() {
        // Each call sets a fresh empty request, so every call triggers a new fetch.
        blockListRequest.value = EmptyRequest()
    }

    /**
     * 参与竞价 获取商圈简介列表
     */
    fun explainBlock(block_id: String) {
        val request = BidDetailRequest()
        request.block_id = block_id

        explainBlockRequest.value = request
    }
}
