/*
 * On a successful home-data update it toasts the server message, then has the fragment reload its
 * page data through updateHomeData and its list through onRefreshList.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.beans.RealOptionResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class HomeDataUpdateObserver(val fragment: HouseActivateFragment, context: Context) : BaseObserver2<AllInfoResponse<RealOptionResponse>>(context as AppCompatActivity) {
    override fun onSucess(tResource: Resource<AllInfoResponse<RealOptionResponse>>?) {
        //更新成功
        var message = tResource?.data?.message
        ToastUtils.showShort(message)
        //刷新当前页
        fragment.updateHomeData()

        //刷新列表
        fragment.onRefreshList()
    }

    /**
     * Left empty, so a failed update gives no feedback from this class.
     */
    override fun onError(tResource: Resource<AllInfoResponse<RealOptionResponse>>?) {

    }
}
