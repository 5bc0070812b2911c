/*
 * Runs a village search. search stores the request in a MutableLiveData created inline in the
 * searchResponse initializer, and switchMap swaps in the repository's searchVillage LiveData for
 * each new request, so only the latest search reaches observers.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.SearchRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class VillageSearchViewModel : ViewModel() {

    // 搜索返回结果
    private lateinit var searchRequest: MutableLiveData<SearchRequest?>
    var searchResponse: LiveData<Resource<List<SearchResultModel>>> =
            Transformations.switchMap(MutableLiveData<SearchRequest?>().also { searchRequest = it }) { request: SearchRequest? ->
                if (request != null) {
                    return@switchMap Repos.reposInstance.searchVillage(request)
                }
                return@switchMap MutableLiveData()
            }

    /**
     * 搜索
     */
    fun search(request: SearchRequest) {
        // Uses setValue, so it must be called on the main thread.
        searchRequest.value = request
    }
}
