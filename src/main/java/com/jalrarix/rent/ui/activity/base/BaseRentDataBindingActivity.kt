/*
 * Gives data-binding activities, generic over T, the same forwarding helpers as BaseRentActivity,
 * each handing off to the inherited utils object. It adds highLightTabOtherColor, which passes a
 * caller-chosen color. Unlike that class, backToSplash here is not open, so subclasses cannot
 * override it.
 */
package com.jalrarix.rent.ui.activity.base

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.other.SingleDataBindingActivity
import com.lanberen.commonlibrary.permission.annotation.NeedPermission

open abstract class BaseRentDataBindingActivity<T> : SingleDataBindingActivity<T>() {

    fun highLightTab(tab: TabLayout.Tab?) {
        utils.highLightTab(tab)
    }

    /**
     * 以指定颜色高亮标签
     */
    fun highLightTabOtherColor(tab: TabLayout.Tab?, color: Int) {
        utils.highLightTabOtherColor(tab, color)
    }

    fun showNotificationTip(channelId: String?) {
        utils.showNotificationTip(channelId)
    }

    /**
     * 回到启动页
     */
    fun backToSplash() {
        utils.backToSplash()
    }

    @NeedPermission(methodName = "saveImage",
            permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
            permissionTitle = "存储",
            permissions = [android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE])
    fun saveImage(shareView: View) {
        utils.saveImage(shareView)
    }

    /**
     * 快捷分享
     */
    fun share(shareView: View, copyContent: String, shareType: String) {
        // Set first so that Params.shareType already holds this type while utils.share runs, and
        // it keeps that value until the next share call.
        Params.shareType = shareType
        utils.share(shareView, copyContent, shareType)
    }

    /**
     * 视频分享，复制视频标题
     */
    fun shareVideo(copyContent: String?) {
        utils.shareVideo(copyContent)
    }

    /**
     * 分享房源
     */
    fun shareShop(houseModel: HouseModel) {
        utils.shareShop(houseModel)
    }
}
