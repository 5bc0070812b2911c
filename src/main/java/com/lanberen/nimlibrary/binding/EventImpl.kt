/*
 * Declares the callbacks that row layouts reach through the eventImpl binding variable.
 * ContactAdapter and ConversationAdapter set one shared object for this variable on every row they
 * bind. Message handlers receive the row's IMMessage, and the two onLongClick overloads are told
 * apart by their second argument's type. Every body is empty and the Boolean ones return false, so
 * a long press that a page does not override is reported as not handled.
 */
package com.lanberen.nimlibrary.binding

import android.view.View
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 列表布局中的点击事件（databinding变量eventImpl）；各页面只覆写自己处理的事件
 */
interface EventImpl {

    // 长按消息
    fun onLongClick(view: View, imMessage: IMMessage): Boolean = false

    // 长按会话
    fun onLongClick(view: View, recentContact: RecentContact): Boolean = false

    // 点击会话
    fun gotoConversationActivity(view: View, recentContact: RecentContact) {}

    // 星标好友
    fun clickStar(view: View, nimUserInfo: NimUserInfo) {}

    // 点击好友
    fun clickContact(view: View, nimUserInfo: NimUserInfo) {}

    // 长按好友
    fun deleteContact(view: View, nimUserInfo: NimUserInfo): Boolean = false

    // 点击头像
    fun gotoUserInfo(view: View, account: String) {}

    // 重发失败的消息
    fun resendIMMessage(view: View, uuid: String) {}

    /**
     * Receives only the link text, whereas the card handlers below receive the whole IMMessage and
     * must read what they need from it.
     */
    fun jumpToWeb(view: View, url: String) {}

    fun openBigImageViewActivity(view: View, imMessage: IMMessage) {}

    fun gotoMapPreview(view: View, imMessage: IMMessage) {}

    fun openHouseCard(view: View, imMessage: IMMessage) {}

    fun bCheckHouseInfo(view: View, imMessage: IMMessage) {}

    fun inviteMakeCall(view: View, imMessage: IMMessage) {}

    fun telOk(view: View, imMessage: IMMessage) {}

    fun telRefuse(view: View, imMessage: IMMessage) {}

    fun wechatCodeCopied(view: View, imMessage: IMMessage) {}

    fun gotoXcxPostDetail(view: View, imMessage: IMMessage) {}

    fun agreeSendHouseInfo(view: View, imMessage: IMMessage) {}

    fun clickAgreeBApplyGrantPhone(view: View, imMessage: IMMessage) {}

    fun guideContactCallMe(view: View, imMessage: IMMessage) {}

    fun guideContactMakeCall(view: View, imMessage: IMMessage) {}

    fun clickAgreeGrantPhone(view: View, imMessage: IMMessage) {}

    fun zmOk(view: View, imMessage: IMMessage) {}

    fun zmRefuse(view: View, imMessage: IMMessage) {}

    fun clickVirtualHousecard(view: View, imMessage: IMMessage) {}

    fun houseInfoMakePhoneCall(view: View, imMessage: IMMessage) {}

    fun getPhoneAuth(view: View, imMessage: IMMessage) {}
}
