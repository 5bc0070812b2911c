package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.CheckPriceResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 校验价格结果处理
 */
class CheckPriceObserver(private val activity: ReleaseRentActivity) :
    BaseObserver2<CheckPriceResponse>(activity) {

    override fun onSucess(tResource: Resource<CheckPriceResponse>?) {
        val data = tResource?.data
        // "0" blocks publishing and shows the message. "1" publishes at once. "2" and "3" publish
        // only after the user taps 发布. Any other code, or null data, does nothing.
        when (data?.code) {
            "0" -> // 不可以提交
                ChoiceDialog.getInstanceByTextCommit(data?.msg, "确定")
                    .show(activity)
            "1" -> // 可以直接提交
                activity.publishHouse()
            "2", "3" -> {
                // 需要用户确认后再发布
                ChoiceDialog.getInstanceByChoice(data?.msg, "发布", "取消").apply {
                    // Cancelling only closes the dialog, and publishHouse is not called.
                    setOnDialogPosListener {
                        activity.publishHouse()
                    }
                }.show(activity)
            }
            else -> {
            }
        }
    }

    override fun onError(tResource: Resource<CheckPriceResponse>?) {

    }
}
