/*
 * Holds one conversation's messages for ConversationAdapter, with the newest at the end.
 * queryMessageLists pages older history in at the top, while the receive observer and the send
 * methods append at the bottom. The status observer swaps in updated entries by uuid. Both
 * observers are registered in init and unregistered in onCleared, so they listen exactly as long
 * as the view model lives. After each insertion onMessagesAdded gets the position to scroll to.
 * Row events are forwarded to the hosting activity, which must implement
 * NimConversationFragment.ConversationListener.
 */
package com.lanberen.nimlibrary.viewmodel

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lanberen.nimlibrary.bean.ExtraMessageItem
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.extension.FinishAppraiseAttachment
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.extension.SendAppraise2Attachment
import com.lanberen.nimlibrary.extension.SendAppraiseAttachment
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.activity.NimMapPreviewActivity
import com.lanberen.nimlibrary.ui.activity.NimPreviewActivity
import com.lanberen.nimlibrary.ui.adapter.ConversationAdapter
import com.lanberen.nimlibrary.ui.fragment.NimConversationFragment
import com.lanberen.nimlibrary.util.OtherUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import org.json.JSONObject

/**
 * 会话消息：本地与服务端的历史、收到的新消息、发送状态；消息上的点击交给ConversationListener
 */
class ConversationViewModel(private val account: String, private val sessionType: SessionTypeEnum) : ViewModel(), EventImpl {

    /**
     * Shared with the adapter; index 0 is the earliest loaded message and anchors the next page
     * query.
     */
    val messages = ArrayList<IMMessage>()

    val adapter = ConversationAdapter(messages, this)

    /**
     * Called after messages were added, with the position the list should show.
     */
    var onMessagesAdded: ((Int) -> Unit)? = null

    /**
     * Looked up from NIMClient on each access rather than stored.
     */
    private val service: MsgService
        get() = NIMClient.getService(MsgService::class.java)

    /**
     * Receives messages of every session; only those whose sessionId equals account are appended,
     * and sessionType is not compared.
     */
    private val receiveObserver = Observer<List<IMMessage>> { received ->
        received.filter { it.sessionId == account }.forEach { addMessage(it) }
    }

    private val statusObserver = Observer<IMMessage> { message ->
        val index = messages.indexOfFirst { it.uuid == message.uuid }
        if (index >= 0) {
            messages[index] = message
            adapter.notifyItemChanged(index)
        }
    }

    init {
        // The true flag registers; onCleared repeats both calls with false to stop listening.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, true)
    }

    override fun onCleared() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, false)
    }

    // 加载更早的一页消息（首次为最新的一页），加到列表最上面
    fun queryMessageLists() {
        // With nothing loaded, an empty message for this session with time 0 anchors the query;
        // otherwise the earliest loaded message does, so each call asks for up to 20 messages
        // older than it.
        val anchor = if (messages.isEmpty()) MessageBuilder.createEmptyMessage(account, sessionType, 0) else messages[0]
        service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 20, true).setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
            override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                // A null or empty page, including a failed query, changes nothing and does not
                // call onMessagesAdded.
                if (result.isNullOrEmpty()) {
                    return
                }
                val first = messages.isEmpty()
                messages.addAll(0, result)
                adapter.notifyItemRangeInserted(0, result.size)
                // The first page scrolls to its last message; later pages point at the last
                // inserted row, e.g. 15 messages inserted above an existing 20 give position 14,
                // just above the old top.
                onMessagesAdded?.invoke(if (first) messages.size - 1 else result.size - 1)
            }
        })
    }

    private fun addMessage(message: IMMessage) {
        // Example: with 30 messages loaded, the new one goes to index 30, only that position is
        // notified, and onMessagesAdded receives 30.
        messages.add(message)
        adapter.notifyItemInserted(messages.size - 1)
        onMessagesAdded?.invoke(messages.size - 1)
    }

    // 发出的消息加入列表
    fun refreshSendIMMessage(message: IMMessage) {
        addMessage(message)
    }

    // 发送消息并加入列表，扩展字段来自messageExtra
    fun sendIMMessage(message: IMMessage, messageExtra: ExtraMessageItem) {
        // The message is appended as soon as MessageManager has it, without waiting for a send
        // result; later state changes arrive through statusObserver.
        MessageManager.sendMessage(message, getExtras(messageExtra))
        addMessage(message)
    }

    // 重发失败的消息
    fun resendIMMessage(uuid: String) {
        // An unknown uuid does nothing; the stored message object itself is resent.
        messages.firstOrNull { it.uuid == uuid }?.let { service.sendMessage(it, true) }
    }

    // 删除本地消息
    fun deleteIMMessage(message: IMMessage) {
        // The index is taken before the SDK delete; the SDK history is deleted even when the
        // message is not in the list, and the list changes only if it is found.
        val index = messages.indexOf(message)
        service.deleteChattingHistory(message)
        if (index >= 0) {
            messages.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    // 撤回消息，成功后以提示代替
    fun revokeIMMessage(message: IMMessage) {
        service.revokeMessage(message).setCallback(object : RequestCallbackWrapper<Void>() {
            override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                // The index is looked up when the callback runs because pages may have been
                // inserted above since the revoke was requested.
                val index = messages.indexOf(message)
                // On code 200 the same slot gets a local tip message; a success for a message no
                // longer listed changes nothing, and any other code shows a toast.
                if (code == 200 && index >= 0) {
                    messages[index] = MessageBuilder.createTipMessage(account, sessionType).apply { content = "你撤回了一条消息" }
                    adapter.notifyItemChanged(index)
                } else if (code != 200) {
                    ToastUtils.showShort("撤回失败")
                }
            }
        })
    }

    fun getExtras(messageExtra: ExtraMessageItem): HashMap<String, Any> {
        val extras = HashMap<String, Any>()
        // from and messageCity are always set and showtext only when non-null; extras are merged
        // last, so a key of the same name in extras overrides those values.
        extras["from"] = messageExtra.from
        extras["messageCity"] = messageExtra.messageCity
        messageExtra.showtext?.let { extras["showtext"] = it }
        messageExtra.extras?.let { extras.putAll(it) }
        return extras
    }

    // 对最近一条评价邀请发送“已评价”消息；没有评价邀请时为null
    fun prepareFinishAppraise(messageExtra: ExtraMessageItem): IMMessage? {
        // Searching from the end picks the newest invitation of either attachment type.
        val request = messages.lastOrNull { it.attachment is SendAppraiseAttachment || it.attachment is SendAppraise2Attachment } ?: return null
        // The finish message carries the invitation's uuid as messageId; it is sent but not
        // appended here, and the returned message is left to the caller.
        val json = JSONObject().put("messageId", request.uuid)
        val message = MessageBuilder.createCustomMessage(account, sessionType, "", FinishAppraiseAttachment(json.toString()))
        MessageManager.sendMessage(message, getExtras(messageExtra))
        return message
    }

    /**
     * Throws ClassCastException if the activity found from the view does not implement
     * ConversationListener.
     */
    private fun listener(view: View) = OtherUtils.getActivityFromView(view) as NimConversationFragment.ConversationListener

    override fun onLongClick(view: View, imMessage: IMMessage): Boolean {
        // The position passed on is the first index equal to imMessage, or -1 if it is absent.
        listener(view).longClick(view, imMessage, messages.indexOf(imMessage))
        return true
    }

    override fun openBigImageViewActivity(view: View, imMessage: IMMessage) {
        // Gathers the image attachments of all loaded messages in list order so the preview can
        // page through them.
        val images = messages.mapNotNull { it.attachment as? ImageAttachment }
        val urls = ArrayList(images.map { if (it.path != null) "file://${it.path}" else it.url })
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, since
        // that context is not an Activity.
        val intent = Intent(Utils.getApp(), NimPreviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putStringArrayListExtra("urls", urls)
        // Index of this message's attachment among the gathered images, e.g. 2 when it is the
        // third image in the conversation.
        intent.putExtra("position", images.indexOf(imMessage.attachment))
        Utils.getApp().startActivity(intent)
        listener(view).openBigImage()
    }

    override fun gotoMapPreview(view: View, imMessage: IMMessage) {
        // The cast expects a LocationAttachment; any other attachment throws ClassCastException.
        val location = imMessage.attachment as LocationAttachment
        Utils.getApp().startActivity(Intent(Utils.getApp(), NimMapPreviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("address", location.address).putExtra("lat", location.latitude).putExtra("lng", location.longitude))
    }

    override fun openHouseCard(view: View, imMessage: IMMessage) {
        // 卡片数据读不出时交给宿主null
        listener(view).openHouseCard(runCatching { HouseItem.fromJson(JSONObject((imMessage.attachment as HouseAttachment).houseJson)) }.getOrNull())
    }

    override fun gotoUserInfo(view: View, account: String) {
        listener(view).gotoUserInfo(UserManager.getUserInfo(account))
    }

    override fun resendIMMessage(view: View, uuid: String) {
        listener(view).resendIMMessage(uuid)
    }

    /**
     * These handlers hand their arguments unchanged to the listener method of the same name;
     * telRefuse is the only one that passes neither the view nor the message.
     */
    override fun jumpToWeb(view: View, url: String) = listener(view).jumpToWeb(url)
    override fun inviteMakeCall(view: View, imMessage: IMMessage) = listener(view).inviteMakeCall(view, imMessage)
    override fun telOk(view: View, imMessage: IMMessage) = listener(view).telOk(view, imMessage)
    override fun telRefuse(view: View, imMessage: IMMessage) = listener(view).telRefuse()
    override fun zmOk(view: View, imMessage: IMMessage) = listener(view).zmOk(view, imMessage)
    override fun zmRefuse(view: View, imMessage: IMMessage) = listener(view).zmRefuse(view, imMessage)
    override fun bCheckHouseInfo(view: View, imMessage: IMMessage) = listener(view).bCheckHouseInfo(view, imMessage)
    override fun agreeSendHouseInfo(view: View, imMessage: IMMessage) = listener(view).agreeSendHouseInfo(view, imMessage)
    override fun clickAgreeGrantPhone(view: View, imMessage: IMMessage) = listener(view).clickAgreeGrantPhone(view, imMessage)
    override fun clickAgreeBApplyGrantPhone(view: View, imMessage: IMMessage) = listener(view).clickAgreeBApplyGrantPhone(view, imMessage)
    override fun guideContactCallMe(view: View, imMessage: IMMessage) = listener(view).guideContactCallMe(view, imMessage)
    override fun guideContactMakeCall(view: View, imMessage: IMMessage) = listener(view).guideContactMakeCall(view, imMessage)
    override fun gotoXcxPostDetail(view: View, imMessage: IMMessage) = listener(view).gotoXcxPostDetail(view, imMessage)
    override fun clickVirtualHousecard(view: View, imMessage: IMMessage) = listener(view).clickVirtualHousecard(view, imMessage)
    override fun wechatCodeCopied(view: View, imMessage: IMMessage) = listener(view).wechatCodeCopied(view, imMessage)
    override fun houseInfoMakePhoneCall(view: View, imMessage: IMMessage) = listener(view).houseInfoMakePhoneCall(view, imMessage)
    override fun getPhoneAuth(view: View, imMessage: IMMessage) = listener(view).getPhoneAuth(view, imMessage)
}
