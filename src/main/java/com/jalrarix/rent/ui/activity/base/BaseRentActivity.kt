/*
 * Gives single-screen activities tab highlighting, notification tips, a return to the splash
 * screen, image saving and sharing, each by forwarding the call to the inherited utils object.
 * Only share does work of its own: it stores the share type in Params before delegating.
 * backToSplash is open, so subclasses may replace it.
 */
package com.jalrarix.rent.ui.activity.base

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.other.SingleActivity
import com.lanberen.commonlibrary.permission.annotation.NeedPermission

open abstract class BaseRentActivity: SingleActivity() {

    fun highLightTab(tab: TabLayout.Tab?) {
        utils.highLightTab(tab)
    }

    fun showNotificationTip(channelId: String?) {
        utils.showNotificationTip(channelId)
    }

    /**
     * 回到启动页
     */
    open fun backToSplash() {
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
        // Assigned before the utils call, so any code reading the shared Params.shareType during
        // or after utils.share sees this call's type.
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
