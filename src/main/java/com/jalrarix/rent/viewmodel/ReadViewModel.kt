/*
 * Holds five independent request-and-result pairs for explain blocks: search, published list,
 * detail, adding, and record history. Each public trigger method builds a request and stores it in
 * a private MutableLiveData. The matching public response LiveData uses switchMap to pass that
 * request to Repos.reposInstance and expose whatever LiveData the repository returns. The
 * switchMap only runs while its response LiveData is observed, so the UI must observe a response
 * for its trigger to take effect.
 */
package com.jalrarix.rent.viewmodel

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.jalrarix.rent.beans.AddExplainBlockRequest
import com.jalrarix.rent.beans.BidDetailRequest
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.beans.PromotionOrderListRequest
import com.jalrarix.rent.beans.SearchRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class ReadViewModel(
    handler: Handler?,
    maxNum: Int?,
    uploadParams: HashMap<String, String>?
) : BaseImageMutilUploadViewModel(handler, maxNum, uploadParams) {

    /**
     * Page number shared by explainBlockPublishedBlock and explainBlockRecord, so both lists page
     * together; callers set it before triggering either one.
     */
    var page = 1

    private var explainBlockSearchRequest = MutableLiveData<SearchRequest>()
    /**
     * Each new request makes switchMap drop the previous repository LiveData and follow the new
     * one, so only the latest search's results reach observers. A null request maps to an empty
     * LiveData that never emits.
     */
    var explainBlockSearchResponse: LiveData<Resource<List<SearchResultModel>>> =
        explainBlockSearchRequest.switchMap { request->
            if (request==null) {
                MutableLiveData<Resource<List<SearchResultModel>>>()
            } else {
                Repos.reposInstance.explainBlockSearch(request)
            }
        }
    fun explainBlockSearch(keyword: String) {
        var request = SearchRequest()
        request.keyword = keyword
        // Setting value needs the main thread. Every assignment re-runs the switchMap, even when
        // the keyword repeats, so the same search is requested again.
        explainBlockSearchRequest.value = request
    }

    private var explainBlockPublishedBlockRequest = MutableLiveData<PromotionOrderListRequest>()
    var explainBlockPublishedBlockResponse: LiveData<Resource<List<SearchResultModel>>> =
        explainBlockPublishedBlockRequest.switchMap { request->
            if (request==null) {
                MutableLiveData<Resource<List<SearchResultModel>>>()
            } else {
                Repos.reposInstance.explainBlockPublishedBlock(request)
            }
        }
    fun explainBlockPublishedBlock() {
        var request = PromotionOrderListRequest()
        // Copies page at call time, so changing page afterwards does not affect a request already
        // issued.
        request.page = page
        explainBlockPublishedBlockRequest.value = request
    }

    private val explainBlockRequest = MutableLiveData<BidDetailRequest>()
    var explainBlockResponse: LiveData<Resource<ExplainBlockResponse>> =
        explainBlockRequest.switchMap { request->
            if (request==null) {
                MutableLiveData<Resource<ExplainBlockResponse>>()
            } else {
                Repos.reposInstance.explainBlock(request)
            }
        }
    fun explainBlock(block_id: String) {
        var request = BidDetailRequest()
        request.block_id = block_id
        explainBlockRequest.value = request
    }

    private val addExplainBlockRequest = MutableLiveData<AddExplainBlockRequest>()
    var addExplainBlockResponse: LiveData<Resource<EmptyResponse?>> =
        addExplainBlockRequest.switchMap { request->
            if (request==null) {
                MutableLiveData<Resource<EmptyResponse?>>()
            } else {
                Repos.reposInstance.addExplainBlock(request)
            }
        }
    fun addExplainBlock(request: AddExplainBlockRequest) {
        // The caller's request object goes to the repository unchanged, so any field the caller
        // leaves unset is sent as it is.
        addExplainBlockRequest.value = request
    }

    private var explainBlockRecordRequest = MutableLiveData<PromotionOrderListRequest>()
    var explainBlockRecordResponse: LiveData<Resource<List<DarenHistoryResponse>>> =
        explainBlockRecordRequest.switchMap { request->
            if (request==null) {
                MutableLiveData<Resource<List<DarenHistoryResponse>>>()
            } else {
                Repos.reposInstance.explainBlockRecord(request)
            }
        }
    fun explainBlockRecord() {
        var request = PromotionOrderListRequest()
        request.page = page
        explainBlockRecordRequest.value = request
    }

    var isCommitSuccess = false
}
