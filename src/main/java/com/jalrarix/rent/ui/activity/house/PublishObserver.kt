/*
 * Handles a successful publish: it shows the server's message, removes the draft when one was
 * loaded, sets RESULT_OK, posts a home-refresh event on RxBus and closes the screen. Errors are
 * ignored here.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.text.TextUtils
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 发布房源的结果处理
 */
class PublishObserver(private val activity: ReleaseRentActivity) :
    BaseObserver2<AllInfoResponse<PublishHouseResponse>>(activity, "正在发布…") {

    override fun onSucess(tResource: Resource<AllInfoResponse<PublishHouseResponse>>?) {
        ToastUtils.showLong(tResource?.data?.message)
        // When draftId is non-empty, the draft is removed from the store under the key prefix plus
        // the current UID. The incoming intent is then returned as the result data; without a
        // draft, only the result code is set.
        if (!TextUtils.isEmpty(activity.houseDetailResponse?.draftId)) {
            HouseUtils.removeDraftItem(
                activity, activity.houseDetailResponse!!,
                "draft_rent_house_key_" + UserConfig.readUID()
            )
            activity.setResult(Activity.RESULT_OK, activity.intent)
        } else {
            activity.setResult(Activity.RESULT_OK)
        }
        // 发布成功之后，需要通知首页
        RxBus.getDefault().post(UpdateModel().apply {
            type = UpdateModel.UpdateType.REFRESH_HOME_DATA
        })
        activity.finish()
    }

    override fun onError(tResource: Resource<AllInfoResponse<PublishHouseResponse>>?) {

    }
}
