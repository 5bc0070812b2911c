/*
 * Builds ConversationHistoryViewModel with an account and session type, which the default
 * no-argument factory cannot supply.
 */
package com.lanberen.nimlibrary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class ConversationHistoryViewModelFactory(private val account: String, private val sessionType: SessionTypeEnum):
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any ViewModel subclass passes this check, so a ConversationHistoryViewModel is returned
        // whatever class was requested.
        if (ViewModel::class.java.isAssignableFrom(modelClass)) {
            try {
                return ConversationHistoryViewModel(account, sessionType) as T
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached only if construction threw, and it falls back to the default no-argument
        // creation.
        return super.create(modelClass)
    }
}
