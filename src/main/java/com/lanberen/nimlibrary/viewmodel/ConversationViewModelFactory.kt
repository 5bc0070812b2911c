/*
 * Lets ViewModelProvider build a ConversationViewModel from the account and session type the
 * factory holds.
 */
package com.lanberen.nimlibrary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class ConversationViewModelFactory(private val account: String, private val sessionType: SessionTypeEnum) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every ViewModel class passes this test, so each request is answered with a
        // ConversationViewModel; the cast is unchecked.
        if (ViewModel::class.java.isAssignableFrom(modelClass)) {
            try {
                return ConversationViewModel(account, sessionType) as T
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This is reached when the constructor threw, and falls back to the reflective no-argument
        // creation of NewInstanceFactory.
        return super.create(modelClass)
    }
}
