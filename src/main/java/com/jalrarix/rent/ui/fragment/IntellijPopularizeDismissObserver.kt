/*
 * After an intelligent-promotion request succeeds, it toasts the server message, dismisses the
 * action sheet registered under the tag "intellijPopularize" if one is found, and refreshes the
 * fragment's list. Errors do nothing.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment

/**
 * 智推结果，关闭弹窗并刷新列表
 */
class IntellijPopularizeDismissObserver(val fragment: HouseActivateFragment, context: Context) :
    BaseObserver2<EmptyResponse>(context as AppCompatActivity) {

    override fun onSucess(tResource: Resource<EmptyResponse>?) {
        ToastUtils.showShort(tResource?.data?.message)
        val actionSheetFragment =
            fragment.activity?.supportFragmentManager?.findFragmentByTag("intellijPopularize")
        // The lookup yields null when no fragment with that tag is attached or the activity is
        // gone, and then the dismiss is skipped.
        if (actionSheetFragment != null) (actionSheetFragment as ActionSheetFragment).dismiss()
        fragment.onRefreshList()
    }

    override fun onError(tResource: Resource<EmptyResponse>?) {
    }


}
