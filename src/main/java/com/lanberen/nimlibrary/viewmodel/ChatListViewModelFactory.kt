/*
 * Builds ChatListViewModel with the two optional adapter interfaces, which the default no-argument
 * factory cannot supply; the unchecked cast returns it whatever modelClass asks for.
 */
package com.lanberen.nimlibrary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter

class ChatListViewModelFactory(private val headerViewInterface: ChatListAdapter.HeaderViewInterface?, private val customerUIInterface: ChatListAdapter.CustomerUIInterface?) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ChatListViewModel(headerViewInterface, customerUIInterface) as T
    }
}
