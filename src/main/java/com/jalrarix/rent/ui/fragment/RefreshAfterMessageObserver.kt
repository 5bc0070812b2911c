/*
 * Handles actions whose only visible result is the server's message: on success it toasts that
 * message and refreshes the fragment's list, and errors are ignored.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 提示消息后刷新列表
 */
class RefreshAfterMessageObserver(val fragment: HouseActivateFragment, context: Context) :
    BaseObserver2<EmptyResponse>(context as AppCompatActivity) {

    override fun onError(tResource: Resource<EmptyResponse>?) {
    }

    override fun onSucess(tResource: Resource<EmptyResponse>?) {
        ToastUtils.showShort(tResource?.data?.message)
        fragment.onRefreshList()
    }

}
