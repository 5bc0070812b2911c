/*
 * Backs the building selection screen with two independent flows: blockChoose fetches the list of
 * buildings and addShopBlock submits one chosen block_id. Each flow posts a request into its own
 * MutableLiveData. A switchMap maps that request to the matching repository call and exposes the
 * result as a Resource.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.AddShopBlockRequest
import com.jalrarix.rent.beans.BlockChooseResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 楼盘选择
 */
class BlockChooseViewModel : ViewModel() {
    //请求实体
    private var blockChooseRequest: MutableLiveData<EmptyRequest> = MutableLiveData()

    //响应实体
    var blockChooseResponse: LiveData<Resource<List<BlockChooseResponse>>> = Transformations.switchMap(blockChooseRequest) {
        // Both methods below always post a non-null request, so this empty, never-emitting
        // fallback is not reached from this class.
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().blockChoose(it)
        }
    }

    //添加楼盘
    private var addShopBlockRequest: MutableLiveData<AddShopBlockRequest> = MutableLiveData()

    //添加楼盘的响应
    var addShopBlockResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(addShopBlockRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().addShopBlock(it)
        }
    }

    //获取楼盘
    fun blockChoose(){
        // A new EmptyRequest is posted on every call. Although it carries no fields, the new
        // posting is what makes switchMap fetch the list again.
        blockChooseRequest.value = EmptyRequest()
    }

    //申请一个楼盘
    fun addShopBlock(block_id: String) {
        val addShopBlockRequest = AddShopBlockRequest()
        addShopBlockRequest.block_id=block_id
        // Successive adds each start their own repository call, and addShopBlockResponse follows
        // only the newest.
        this.addShopBlockRequest.value = addShopBlockRequest
    }
}
