/*
 * A function object that fetches the detail activity's HouseViewModel through ViewModelProvider
 * only when invoked. Repeated calls for the same activity return the instance kept in its
 * ViewModelStore.
 */
package com.jalrarix.rent.ui.activity.house

import androidx.lifecycle.ViewModelProvider

import com.jalrarix.rent.viewmodel.HouseViewModel

// 延迟获取页面的HouseViewModel
internal class HouseViewModelProvider(val activity: HouseDetailNewActivity) : () -> HouseViewModel {
    override fun invoke(): HouseViewModel {
        return ViewModelProvider(activity).get(HouseViewModel::class.java)
    }
}
