/*
 * Shows the server's message as a short toast after a call that returns no payload. It then
 * reloads the fragment's list so the change appears on screen.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class EmptyResponseObserver(private val fragment: HouseActivateFragment, context: Context) : BaseObserver2<EmptyResponse>(context as AppCompatActivity) {

    override fun onSucess(tResource: Resource<EmptyResponse>?) {
        ToastUtils.showShort(tResource?.data?.message)
        fragment.onRefreshList()
    }

    override fun onError(tResource: Resource<EmptyResponse>?) {

    }

}
