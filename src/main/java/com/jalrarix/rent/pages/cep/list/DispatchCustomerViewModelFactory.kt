package com.jalrarix.rent.pages.cep.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the list model of one dispatched-customer tab.
 */
class DispatchCustomerViewModelFactory(private val tab: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DispatchCustomerViewModel(tab) as T
}
