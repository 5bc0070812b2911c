/*
 * Does the same as TagOptionObserver on success: it toasts the server message, calls
 * updateHomeData and then reloads the list with onRefreshList.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.beans.TagOptionResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class TagOptionRefreshObserver(private val fragment: HouseActivateFragment, context: Context) : BaseObserver2<AllInfoResponse<TagOptionResponse>>(context as AppCompatActivity) {

    override fun onSucess(tResource: Resource<AllInfoResponse<TagOptionResponse>>?) {
        ToastUtils.showShort(tResource?.data?.message)
        fragment.updateHomeData()
        fragment.onRefreshList()
    }

    override fun onError(tResource: Resource<AllInfoResponse<TagOptionResponse>>?) {

    }

}
