/*
 * Handles an EmptyResponse result for HouseDetailNewActivity. onSucess shows the server message as
 * a short toast, closes the ActionSheetFragment tagged "intellijPopularize", and then reloads the
 * page through activity.refresh().
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment

class AddAutoHouseObserver(
    private val activity: HouseDetailNewActivity
) : BaseObserver2<EmptyResponse>(activity) {
    override fun onSucess(tResource: Resource<EmptyResponse>?) {
        val msg =  tResource?.data?.message
        ToastUtils.showShort(msg)

        (activity.supportFragmentManager.findFragmentByTag("intellijPopularize") as ActionSheetFragment?)?.dismiss()

        activity.refresh()
    }

    override fun onError(tResource: Resource<EmptyResponse>?) {
    }
}
