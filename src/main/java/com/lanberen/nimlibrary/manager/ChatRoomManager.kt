/*
 * Wraps the NIM chat room service in one singleton whose entry points are exposed to Java as
 * static methods and all go through NIMClient.getService. The three enter methods build an
 * EnterChatRoomData and report the outcome on RxBus as ObserveResponse events, which subscribers
 * tell apart by ObserveResponseType. The send methods build a ChatRoomMessage, attach the caller's
 * extension only when it is non-empty, and pass it to the private sendMessage, which only logs the
 * result. The observer methods take a boolean and either register or unregister one of three
 * shared observer fields. Of the remaining requests, fetchRoomInfo and pullMessageHistoryExType
 * post their results to RxBus, and handleMemberChanged updates a member's fields in place to match
 * a notification type.
 */
package com.lanberen.nimlibrary.manager

import android.media.MediaPlayer
import android.net.Uri
import android.util.Log

import com.blankj.utilcode.util.Utils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.chatroom.model.MemberOption
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.util.RxBus

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 *
 * 聊天室处理类
 *
 */

object ChatRoomManager {
    /**
     * Each observer is kept in a field so that the same instance is passed when register is true
     * and again when it is false. A later unregistering call therefore names the observer that the
     * earlier call added.
     */
    private val observeOnlineStatus= Observer<ChatRoomStatusChangeData> { }
    private val observeChatRoomKickOutEvent= Observer<ChatRoomKickOutEvent> { }
    private val observeReceiveMessage=Observer<List<ChatRoomMessage>> { }

    // 进入聊天室
    @JvmStatic
    fun enterChatRoomEx(roomId: String) {
        val data= EnterChatRoomData(roomId)
        // The second argument is 1 here and in enterChatRoomExWithIndependentModeWithOutPrivate,
        // but 3 in enterChatRoomExWithIndependentModeAndPrivate. The callback is attached to the
        // call that this line returns.
        NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(data, 1)
                .setCallback(object: RequestCallback<EnterChatRoomResultData>{
                    override fun onSuccess(param: EnterChatRoomResultData?) {
                        // The payload is an empty string, so subscribers can tell this event apart
                        // only by its type. A failed entry posts EnterChatRoomFailed with the error
                        // code or the exception.
                        RxBus.getDefault()?.post(ObserveResponse("", ObserveResponseType.EnterChatRoom))
                    }

                    // The payload here is the raw Int code, so EnterChatRoomFailed subscribers
                    // must handle both an Int and a Throwable payload.
                    override fun onFailed(code: Int) {
                        RxBus.getDefault()?.post(ObserveResponse(code, ObserveResponseType.EnterChatRoomFailed))
                    }

                    // The exception is nullable and is posted as it arrives, so the payload of an
                    // EnterChatRoomFailed event can be null.
                    override fun onException(exception: Throwable?) {
                        RxBus.getDefault()?.post(ObserveResponse(exception, ObserveResponseType.EnterChatRoomFailed))
                    }
                })
    }

    // 聊天室独立模式设置
    @JvmStatic
    fun enterChatRoomExWithIndependentModeAndPrivate(roomId: String, nick: String, avatar: String, lives: ArrayList<String>) {
        // This variant sets nick and avatar and passes null for the account and token of
        // setIndependentMode. The WithOutPrivate variant passes the caller's account and token
        // there instead.
        val data= EnterChatRoomData(roomId)
        data.nick=nick
        data.avatar=avatar
        data.setIndependentMode(object: ChatRoomIndependentCallback{
            // Returns the list object the caller passed, not a copy, and does so for any room id
            // or uid the SDK asks about. Changes the caller makes to that list before the SDK
            // reads it are therefore seen.
            override fun getChatRoomLinkAddresses(_roomId: String?, _uid: String?): MutableList<String>? {
                return lives
            }
        }, null, null)
        // This is the only enter call that passes 3 as the second argument.
        NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(data, 3)
                .setCallback(object: RequestCallback<EnterChatRoomResultData> {
                    override fun onSuccess(param: EnterChatRoomResultData?) {
                        RxBus.getDefault()?.post(ObserveResponse("", ObserveResponseType.EnterChatRoom))
                    }

                    // The failure reporting matches enterChatRoomEx, so the same subscriber code
                    // can handle either entry path.
                    override fun onFailed(code: Int) {
                        RxBus.getDefault()?.post(ObserveResponse(code, ObserveResponseType.EnterChatRoomFailed))
                    }

                    override fun onException(exception: Throwable?) {
                        RxBus.getDefault()?.post(ObserveResponse(exception, ObserveResponseType.EnterChatRoomFailed))
                    }
                })
    }

    // 聊天室独立模式，使用账号进入
    @JvmStatic
    fun enterChatRoomExWithIndependentModeWithOutPrivate(roomId: String, account: String, token: String, nick: String, avatar: String, lives: List<String>) {
        // Unlike the other independent-mode variant, this one gives setIndependentMode the
        // caller's account and token. Nick and avatar are assigned afterwards on the same data
        // object.
        val data= EnterChatRoomData(roomId)
        data.setIndependentMode(object: ChatRoomIndependentCallback{
            override fun getChatRoomLinkAddresses(s: String?, s1: String?): List<String>? {
                return lives
            }
        }, account, token)
        data.nick=nick
        data.avatar=avatar
        NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(data, 1)
                .setCallback(object : RequestCallback<EnterChatRoomResultData> {
                    // This is the only enter variant that also logs its outcome under the NIM_APP
                    // tag. It logs on success and failure; the exception path only posts.
                    override fun onSuccess(param: EnterChatRoomResultData?) {
                        Log.d("NIM_APP", "进入聊天室成功")
                        RxBus.getDefault()?.post(ObserveResponse("", ObserveResponseType.EnterChatRoom))
                    }

                    override fun onFailed(code: Int) {
                        Log.d("NIM_APP", "进入聊天室失败")
                        RxBus.getDefault()?.post(ObserveResponse(code, ObserveResponseType.EnterChatRoomFailed))
                    }

                    override fun onException(exception: Throwable?) {
                        RxBus.getDefault()?.post(ObserveResponse(exception, ObserveResponseType.EnterChatRoomFailed))
                    }
                })
    }

    // 接收聊天室链接状态变更通知
    @JvmStatic
    fun chatRoomStatusChangeData(register: Boolean) {
        // Passing true adds observeOnlineStatus and passing false removes it, so calls are
        // expected to come in pairs that match.
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeOnlineStatus(observeOnlineStatus, register)
    }

    // 接收聊天室被踢通知
    @JvmStatic
    fun chatRoomKickOutEvent(register: Boolean) {
        // The kick-out observer follows the same register/unregister pairing as
        // chatRoomStatusChangeData.
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeKickOutEvent(observeChatRoomKickOutEvent, register)
    }

    // 获取进入聊天室失败后的错误码
    @JvmStatic
    fun getEnterErrorCode(roomId: String): Int {
        // This is a synchronous read, unlike the other room calls. It can be used after an
        // EnterChatRoomFailed event to look up the code for the same roomId.
        return NIMClient.getService(ChatRoomService::class.java).getEnterErrorCode(roomId)
    }

    // 退出聊天室
    @JvmStatic
    fun exitChatRoom(roomId: String) {
        // Nothing is posted to RxBus on exit, and the observers stay registered until their
        // methods are called with false.
        NIMClient.getService(ChatRoomService::class.java).exitChatRoom(roomId)
    }

    // 监听聊天室收到的消息
    @JvmStatic
    fun observeReceiveMessage(register: Boolean) {
        // Incoming messages reach observeReceiveMessage only between a true call and the matching
        // false call.
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(observeReceiveMessage, register)
    }

    // 消息发送：文本消息
    @JvmStatic
    fun sendTextMessage(roomId: String, text: String, extension: Map<String, Any>): ChatRoomMessage {
        val message= ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text)
        // An empty map leaves remoteExtension unset rather than assigning an empty map. The same
        // check appears in every send method that takes an extension.
        if (!extension.isEmpty()) {
            message.remoteExtension=extension
        }
        sendMessage(message)
        // The message is returned as soon as sendMessage has been called, before the SDK callback
        // fires. The send outcome only ever reaches the log.
        return message
    }

    // 消息发送：图片
    @JvmStatic
    fun sendImageMessage(roomId: String, file: File, extension: Map<String, Any>): IMMessage {
        // The file's name is passed as the display name, so the receiver sees the local file name.
        val message= ChatRoomMessageBuilder.createChatRoomImageMessage(roomId, file, file.name)
        if (!extension.isEmpty()) {
            message.remoteExtension=extension
        }
        sendMessage(message)
        return message
    }

    // 消息发送：文件
    @JvmStatic
    fun sendFileMessage(roomId: String, file: File, extension: Map<String, Any>): IMMessage {
        val message= ChatRoomMessageBuilder.createChatRoomFileMessage(roomId, file, file.name)
        if (!extension.isEmpty()) {
            message.remoteExtension=extension
        }
        sendMessage(message)
        return message
    }

    // 消息发送：语音
    @JvmStatic
    fun sendAudioMessage(roomId: String, file: File, duration: Long, extension: Map<String, Any>): IMMessage {
        // The caller's duration is forwarded unchanged. Unlike sendVideoMessage, this method does
        // not measure the file itself.
        val message= ChatRoomMessageBuilder.createChatRoomAudioMessage(roomId, file, duration)
        if (!extension.isEmpty()) {
            message.remoteExtension=extension
        }
        sendMessage(message)
        return message
    }

    // 消息发送：视频
    @JvmStatic
    fun sendVideoMessage(roomId: String, file: File, extension: Map<String, Any>): IMMessage {
        // MediaPlayer.create returns null when it cannot open the file, so every value below falls
        // back to 0. For example, an unreadable file yields a duration, width and height of 0, 0
        // and 0.
        val player=MediaPlayer.create(Utils.getApp(), Uri.fromFile(file))
        // The duration is in milliseconds, as reported by MediaPlayer.getDuration, and is widened
        // to Long for the builder.
        val duration=player?.duration?.toLong() ?: 0L
        val height=player?.videoHeight ?: 0
        val width=player?.videoWidth ?: 0
        // The player is released as soon as the three values are read, because it is only needed
        // to probe the file.
        player?.release()
        // Note the argument order: width comes before height here, while they were read height
        // first above.
        val message= ChatRoomMessageBuilder.createChatRoomVideoMessage(roomId, file, duration, width, height, file.name)
        if (!extension.isEmpty()) {
            message.remoteExtension=extension
        }
        sendMessage(message)
        return message
    }

    // 消息发送：位置
    @JvmStatic
    fun sendLocationMessage(roomId: String, lat: Double, lng: Double, addr: String, extension: Map<String, Any>): IMMessage {
        // Latitude comes before longitude, and addr is passed as the address text.
        val message= ChatRoomMessageBuilder.createChatRoomLocationMessage(roomId, lat, lng, addr)
        if (!extension.isEmpty()) {
            message.remoteExtension=extension
        }
        sendMessage(message)
        return message
    }

    // 消息发送：自定义
    @JvmStatic
    fun sendCustomMessage(roomId: String, attachment: MsgAttachment, extension: Map<String, Any>): ChatRoomMessage {
        // The attachment object is passed as is; its serialization is up to the MsgAttachment
        // implementation.
        val message= ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment)
        if (!extension.isEmpty()) {
            message.remoteExtension=extension
        }
        sendMessage(message)
        return message
    }

    // 消息发送：提醒消息
    @JvmStatic
    fun sendTipMessage(roomId: String, content: String) {
        // Tip messages take no extension, and the message is not returned. The caller therefore
        // has no handle on it after sending.
        val message= ChatRoomMessageBuilder.createTipMessage(roomId)
        message.content=content
        sendMessage(message)
    }

    // 消息发送
    private fun sendMessage(imMessage: ChatRoomMessage) {
        // This is the single send path for all message types. The result is written only to the
        // NIM_APP log, and nothing is posted to RxBus, so callers get no success or failure event.
        NIMClient.getService(ChatRoomService::class.java).sendMessage(imMessage, false)
                .setCallback(object: RequestCallback<Void>{
                    override fun onSuccess(param: Void?) {
                        Log.d("NIM_APP", "聊天室消息发送成功")
                    }

                    override fun onFailed(code: Int) {
                        // The failure code is included in the log line so it can be matched to the
                        // sent message by timing.
                        Log.d("NIM_APP", "聊天室消息发送失败 ${code}")
                    }

                    override fun onException(exception: Throwable?) {
                        Log.d("NIM_APP", "聊天室消息发送失败 ${exception?.message}")
                    }
                })
    }






    // 获取聊天室信息
    @JvmStatic
    fun fetchRoomInfo(roomId: String) {
        NIMClient.getService(ChatRoomService::class.java).fetchRoomInfo(roomId)
                .setCallback(object: RequestCallback<ChatRoomInfo>{
                    override fun onSuccess(param: ChatRoomInfo?) {
                        // An event is posted only for a non-null ChatRoomInfo. A null result or a
                        // failure posts nothing, so subscribers waiting on ChatRoomInfo get no
                        // event at all.
                        if (param!=null) {
                            RxBus.getDefault()?.post(ObserveResponse(param, ObserveResponseType.ChatRoomInfo))
                        }
                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 聊天室信息更新处理
    @JvmStatic
    fun ChatRoomInfoUpdated(roomId: String, info: ChatRoomUpdateInfo) {
        // The update is sent with false and an empty HashMap as the last two arguments.
        NIMClient.getService(ChatRoomService::class.java).updateRoomInfo(roomId, info, false, HashMap())
                .setCallback(object: RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 聊天室成员分页查询
    @JvmStatic
    fun fetchRoomMembers(roomId: String, memberQueryType: MemberQueryType, limit: Int) {
        // The start argument is fixed at 0L, so callers cannot pass a position to continue from.
        // Only the query type and limit vary between calls.
        NIMClient.getService(ChatRoomService::class.java).fetchRoomMembers(roomId, memberQueryType, 0L, limit)
                .setCallback(object : RequestCallbackWrapper<List<ChatRoomMember>>() {
                    override fun onResult(code: Int, result: List<ChatRoomMember>?, exception: Throwable?) {

                    }
                })
    }

    // 聊天室用户id列表进行批量请求
    @JvmStatic
    fun fetchRoomMembersByIds(roomId: String, accounts: List<String>) {
        // The accounts list is forwarded as is to the batch lookup.
        NIMClient.getService(ChatRoomService::class.java).fetchRoomMembersByIds(roomId, accounts)
                .setCallback(object : RequestCallbackWrapper<List<ChatRoomMember>>() {
                    override fun onResult(code: Int, result: List<ChatRoomMember>?, exception: Throwable?) {

                    }
                })
    }

    // 聊天室成员信息更新
    @JvmStatic
    fun updateMyRoomRole(roomId: String, chatRoomMemberUpdate: ChatRoomMemberUpdate) {
        // This uses the same false-plus-empty-map argument pattern as ChatRoomInfoUpdated.
        NIMClient.getService(ChatRoomService::class.java).updateMyRoomRole(roomId, chatRoomMemberUpdate, false, HashMap())
                .setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }


    // 管理员身份设置
    @JvmStatic
    fun markChatRoomManager(isAdd: Boolean, roomId: String, account: String) {
        // A MemberOption is built from roomId and account, and isAdd is forwarded unchanged. The
        // same shape is repeated in the three mark methods below.
        NIMClient.getService(ChatRoomService::class.java).markChatRoomManager(isAdd, MemberOption(roomId, account))
                .setCallback(object: RequestCallback<ChatRoomMember> {
                    override fun onSuccess(param: ChatRoomMember?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 普通用户设置
    @JvmStatic
    fun markNormalMember(isAdd: Boolean, roomId: String, account: String) {
        // Same call shape as markChatRoomManager, applied to normal-member status.
        NIMClient.getService(ChatRoomService::class.java).markNormalMember(isAdd, MemberOption(roomId, account))
                .setCallback(object: RequestCallback<ChatRoomMember> {
                    override fun onSuccess(param: ChatRoomMember?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 黑名单设置
    @JvmStatic
    fun markChatRoomBlackList(isAdd: Boolean, roomId: String, account: String) {
        // Same call shape as markChatRoomManager, applied to the blacklist.
        NIMClient.getService(ChatRoomService::class.java).markChatRoomBlackList(isAdd, MemberOption(roomId, account))
                .setCallback(object: RequestCallback<ChatRoomMember> {
                    override fun onSuccess(param: ChatRoomMember?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 禁言列表设置
    @JvmStatic
    fun markChatRoomMutedList(isAdd: Boolean, roomId: String, account: String) {
        // Same call shape as markChatRoomManager, applied to the muted list.
        NIMClient.getService(ChatRoomService::class.java).markChatRoomMutedList(isAdd, MemberOption(roomId, account))
                .setCallback(object: RequestCallback<ChatRoomMember> {
                    override fun onSuccess(param: ChatRoomMember?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 临时禁言
    @JvmStatic
    fun markChatRoomTempMute(isAdd: Boolean, roomId: String, account: String, duration: Long) {
        // The caller's duration is passed before the MemberOption and forwarded unchanged; no unit
        // conversion happens here.
        NIMClient.getService(ChatRoomService::class.java).markChatRoomTempMute(isAdd, duration, MemberOption(roomId, account))
                .setCallback(object: RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 踢出聊天室
    @JvmStatic
    fun kickMember(roomId: String, account: String) {
        // The member is kicked with an empty HashMap as the extra argument.
        NIMClient.getService(ChatRoomService::class.java).kickMember(roomId, account, HashMap())
                .setCallback(object: RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 拉取消息历史
    @JvmStatic
    fun pullMessageHistory(roomId: String, startTime: Long, limit: Int, direction: QueryDirectionEnum) {
        // The startTime, limit and direction values go straight to pullMessageHistoryEx, with no
        // message-type filter.
        NIMClient.getService(ChatRoomService::class.java).pullMessageHistoryEx(roomId, startTime, limit, direction)
                .setCallback(object: RequestCallback<List<ChatRoomMessage>> {
                    override fun onSuccess(param: List<ChatRoomMessage>?) {

                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }

    // 拉取消息历史---可筛选消息类型
    @JvmStatic
    fun pullMessageHistoryExType(roomId: String, startTime: Long, limit: Int, direction: QueryDirectionEnum, typeEnums: Array<MsgTypeEnum>) {
        NIMClient.getService(ChatRoomService::class.java).pullMessageHistoryExType(roomId, startTime, limit, direction, typeEnums)
                .setCallback(object: RequestCallback<List<ChatRoomMessage>> {
                    override fun onSuccess(param: List<ChatRoomMessage>?) {
                        // Only a null result is skipped. An empty list is still non-null and is
                        // posted as ChatRoomHistoryMessage, so subscribers must handle zero
                        // messages.
                        if (param!=null) {
                            RxBus.getDefault()?.post(ObserveResponse(param, ObserveResponseType.ChatRoomHistoryMessage))
                        }
                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
    }











    // 如果为null，直接返回
    private fun handleMemberChanged(type: NotificationType, member: ChatRoomMember?) {
        // A null member leaves nothing to update, so the method returns early without doing
        // anything.
        if (member == null) {
            return
        }

        // The member object is changed in place and nothing is returned. Any notification type not
        // listed here leaves the member unchanged.
        when (type) {
            NotificationType.ChatRoomManagerAdd -> member.memberType=MemberType.ADMIN
            NotificationType.ChatRoomManagerRemove -> member.memberType=MemberType.NORMAL
            NotificationType.ChatRoomMemberBlackAdd -> member.isInBlackList=true
            NotificationType.ChatRoomMemberBlackRemove -> member.isInBlackList=false
            NotificationType.ChatRoomMemberMuteAdd -> member.isMuted=true
            // This branch changes two fields at once. For example, an ADMIN member who receives
            // ChatRoomMemberMuteRemove ends up with isMuted false and memberType GUEST.
            NotificationType.ChatRoomMemberMuteRemove -> {
                member.isMuted=false
                member.memberType=MemberType.GUEST
            }
            // Common add and remove move the member between NORMAL and GUEST.
            // ChatRoomManagerRemove, by contrast, sets the member to NORMAL.
            NotificationType.ChatRoomCommonAdd -> member.memberType=MemberType.NORMAL
            NotificationType.ChatRoomCommonRemove -> member.memberType=MemberType.GUEST
        }
    }
}
