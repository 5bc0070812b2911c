/*
 * After a 放心看 action succeeds, shows the server message as a toast. It then calls updateHomeData
 * and onRefreshList on the fragment, so both the home data and the list reload after the change.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.beans.RealOptionResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class RealOptionObserver(private val fragment: HouseActivateFragment, context: Context) : BaseObserver2<AllInfoResponse<RealOptionResponse>>(context as AppCompatActivity) {

    override fun onSucess(tResource: Resource<AllInfoResponse<RealOptionResponse>>?) {
        ToastUtils.showShort(tResource?.data?.message)
        fragment.updateHomeData()
        fragment.onRefreshList()
    }

    override fun onError(tResource: Resource<AllInfoResponse<RealOptionResponse>>?) {

    }

}
