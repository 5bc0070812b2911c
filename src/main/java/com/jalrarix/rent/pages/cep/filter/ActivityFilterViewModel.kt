/*
 * Holds the chosen filter as LiveData so observers receive each new selection.
 */
package com.jalrarix.rent.pages.cep.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ActivityFilterViewModel : ViewModel() {

    val filterLiveData = MutableLiveData<Filter>()

    fun setFilter(status: String, dist: String, street_id: String) {
        // Assigning value requires the main thread; each call replaces the previous Filter.
        filterLiveData.value = Filter(status, dist, street_id)
    }
}
