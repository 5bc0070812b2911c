package com.jalrarix.rent.ui.activity.daren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalrarix.rent.viewmodel.ReadViewModel

/**
 * Makes the ReadViewModel of a screen that only lists and opens readings: no pictures to upload.
 */
class ReadViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ReadViewModel(null, null, null) as T
}
