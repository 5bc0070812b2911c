package com.jalrarix.rent.pages.cep.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the filter model for the dispatched-customer tab being filtered.
 */
class DispatchCustomerFilterViewModelFactory(private val tab: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DispatchCustomerFilterViewModel(tab) as T
}
