package com.lanberen.nimlibrary.manager

import com.lanberen.nimlibrary.extension.VRAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 单聊消息的发送、查询与通知设置
 */
object MessageManager {

    private val service: MsgService
        get() = NIMClient.getService(MsgService::class.java)

    // 消息发送：自定义（单聊）；extension为空时不设置
    @JvmStatic
    fun sendCustomMessage(account: String, content: String, attachment: MsgAttachment, extension: Map<String, Any>): IMMessage {
        val message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, content, attachment)
        sendMessage(message, extension)
        return message
    }

    // 发送VR卡片
    @JvmStatic
    fun sendVRCardMessage(account: String, cardInfo: String, extension: Map<String, Any>): IMMessage {
        return sendCustomMessage(account, "", VRAttachment(cardInfo), extension)
    }

    @JvmStatic
    fun sendMessage(message: IMMessage, extension: Map<String, Any>) {
        if (extension.isNotEmpty()) {
            message.remoteExtension = extension
        }
        service.sendMessage(message, false)
    }

    // 消息提醒开关：打开时不再有正在聊天的会话，所有会话的新消息都计为未读
    @JvmStatic
    fun enableMsgNotification(enable: Boolean) {
        if (enable) {
            service.setChattingAccount(null, SessionTypeEnum.P2P)
        }
    }

    // 正在聊天的会话，收到该会话的消息不提醒
    @JvmStatic
    fun setChattingAccount(account: String, sessionType: SessionTypeEnum) {
        service.setChattingAccount(account, sessionType)
    }

    @JvmStatic
    fun getTotalUnreadCount(): Int {
        return service.totalUnreadCount
    }

    @JvmStatic
    fun queryMessageListByUuidBlock(uuids: List<String>): List<IMMessage>? {
        return service.queryMessageListByUuidBlock(uuids)
    }

    // 删除最近联系人
    @JvmStatic
    fun deleteRecentContact2(account: String, sessionType: SessionTypeEnum) {
        service.deleteRecentContact2(account, sessionType)
    }

    // 下载附件原文件
    @JvmStatic
    fun downloadAttachment(message: IMMessage, callback: RequestCallbackWrapper<Void?>) {
        service.downloadAttachment(message, false).setCallback(callback)
    }
}
