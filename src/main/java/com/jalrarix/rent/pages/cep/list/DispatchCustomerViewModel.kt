/*
 * Holds one tab's customer list and its filter, page, end and refresh flags as LiveData the screen
 * observes. setFilter, refresh and loadMore set the page first and then call getCepCustomers,
 * which fetches that page and either replaces or extends the list. Remark editing needs
 * showRemarkDialog before setRemark, since it stores the customer id and text that setRemark
 * reads.
 */
package com.jalrarix.rent.pages.cep.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.jalrarix.rent.beans.CepCustomerInfo
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.repository.CoroutineRepos

import kotlinx.coroutines.launch

class DispatchCustomerViewModel(private val tab: Int) : ViewModel() {
    private val statusLiveData = MutableLiveData("")
    private val distLiveData = MutableLiveData("")
    private val streetIdLiveData = MutableLiveData("")
    val pageLiveData = MutableLiveData(1)
    val isEndLiveData = MutableLiveData(false)
    val isRefreshingLiveData = MutableLiveData(false)
    private val _cepCustomersLiveData = MutableLiveData<List<CepCustomerInfo>>()
    val cepCustomersLiveData: LiveData<List<CepCustomerInfo>> = _cepCustomersLiveData
    /**
     * True only when a list has been set and it holds no entries.
     */
    val isEmptyLiveData = _cepCustomersLiveData.map {
        it != null && it.isEmpty()
    }
    private val customerIdLiveData = MutableLiveData("")
    val vPhoneLiveData = MutableLiveData("")

    init {
        // Applies the filter kept in Params.cepFilter, which resets to page 1 and starts the first
        // fetch.
        Params.cepFilter.apply {
            setFilter(status, dist, street_id)
        }
    }

    private fun getCepCustomers() {
        // The page is read before launching so the stale check can compare it with the page that
        // is current when the response arrives.
        val page = pageLiveData.value!!
        viewModelScope.launch {
            val cepCustomers = CoroutineRepos.instance().getCepCustomers(
                tab.toString(),
                statusLiveData.value!!,
                distLiveData.value!!,
                streetIdLiveData.value!!,
                page.toString()
            )
            // A result for a page that is no longer current is dropped.
            if (pageLiveData.value != page) return@launch
            isRefreshingLiveData.value = false
            // A null result clears the refreshing flag but leaves the list and end flag as they
            // were.
            cepCustomers?.let {
                // An empty page marks the end; if page 3 returns no rows, a later loadMore moves
                // to page 4 but fetches nothing.
                isEndLiveData.value = it.isEmpty()
                if (page == 1) {
                    _cepCustomersLiveData.value = it
                } else {
                    // Later pages are appended to the loaded list, or to a new one if none exists,
                    // and the value is set again so observers redraw.
                    val list = _cepCustomersLiveData.value as MutableList<CepCustomerInfo>? ?: mutableListOf()
                    list.addAll(it)
                    _cepCustomersLiveData.value = list
                }
            }
        }
    }

    fun getVPhone(customerId: String) {
        viewModelScope.launch {
            val vPhone = CoroutineRepos.instance().getVPhone(customerId)
            vPhoneLiveData.value = vPhone?.virtual_phone
        }
    }

    val showRemarkDialogLiveData = MutableLiveData(false)
    val remarkLiveData = MutableLiveData("")
    fun showRemarkDialog(remark: String, customerId: String) {
        customerIdLiveData.value = customerId
        remarkLiveData.value = remark
        showRemarkDialogLiveData.value = true
    }

    fun setRemark() {
        viewModelScope.launch {
            // Newlines are stripped once, and the same text is both sent and written into the
            // cached item.
            val remark = remarkLiveData.value!!.filter { it != '\n' }
            val o = CoroutineRepos.instance().setRemark(
                customerIdLiveData.value!!,
                remark
            )
            // Only a result of 1 updates the cached item and closes the dialog; any other result
            // leaves the dialog open.
            if (o == 1) {
                val cepCustomers = _cepCustomersLiveData.value!!
                cepCustomers.find { it.id == customerIdLiveData.value }?.remark = remark
                _cepCustomersLiveData.value = cepCustomers
                showRemarkDialogLiveData.value = false
            }
        }
    }

    fun setFilter(status: String, dist: String, street_id: String) {
        statusLiveData.value = status
        distLiveData.value = dist
        streetIdLiveData.value = street_id
        pageLiveData.value = 1
        getCepCustomers()
    }

    fun loadMore() {
        isRefreshingLiveData.value = true
        // Advanced even at the end, so the observer sees a page after 1 and closes the footer,
        // not the header.
        pageLiveData.value = pageLiveData.value!! + 1
        if (isEndLiveData.value!!) {
            isRefreshingLiveData.value = false
        } else {
            getCepCustomers()
        }
    }

    fun refresh() {
        isRefreshingLiveData.value = true
        pageLiveData.value = 1
        getCepCustomers()
    }
}
