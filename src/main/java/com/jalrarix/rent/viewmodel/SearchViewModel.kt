/*
 * Runs a search. search() stores the caller's SearchRequest as given, and searchResponse switches
 * to the LiveData that Repos.searchBlock returns for it, so observers only get results for the
 * most recent request.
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

class SearchViewModel: ViewModel() {


    private var searchRequest = MutableLiveData<SearchRequest>()

    var searchResponse: LiveData<Resource<List<SearchResultModel>>> = Transformations.switchMap(searchRequest) {
        return@switchMap if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().searchBlock(it)
        }
    }


    fun search(request: SearchRequest) {
        searchRequest.value = request
    }
}
