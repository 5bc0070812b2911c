/*
 * Searches companies by keyword and city. companyList builds a request and posts it. The switchMap
 * then starts the repository's companyList call, so only the latest search's result reaches
 * companyListResonse observers.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.CompanyListRequest
import com.jalrarix.rent.beans.CompanyListResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class ShopSearchViewModel : ViewModel() {

    private val companyListRequest = MutableLiveData<CompanyListRequest>()
    /**
     * Nothing is fetched until this property is observed. Once it is, the latest pending request
     * is replayed into the lambda.
     */
    var companyListResonse: LiveData<Resource<List<CompanyListResponse>>> = Transformations.switchMap(companyListRequest) {
        it?.let {
            Repos.reposInstance.companyList(it) as LiveData<Resource<List<CompanyListResponse>>>
        } ?: MutableLiveData()
    }

    fun companyList(keyword: String, city: String) {
        val companyListRequest = CompanyListRequest()
        companyListRequest.keyword = keyword
        companyListRequest.city = city
        // Each call posts a new request object, so repeating the same keyword and city still
        // triggers a fresh search.
        this.companyListRequest.value = companyListRequest
    }
}
