/*
 * Keeps the recent-contact rows that ChatListAdapter shows, sorted by message time with the newest
 * first. queryRecentContacts publishes the SDK result through recentContactListResponse.
 * notifyDataSetChanged replaces all rows with a given list, while updateRecentContact merges
 * changed contacts by contactId. beans and avatarChangeMap are the same instances the adapter
 * reads, so every change here is followed by an adapter refresh. Row clicks and long clicks go to
 * the hosting activity, which must implement NimChatListFragment.ChatListListener.
 */
package com.lanberen.nimlibrary.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.Resource
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter
import com.lanberen.nimlibrary.ui.fragment.NimChatListFragment
import com.lanberen.nimlibrary.util.OtherUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.RecentContact
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * 最近联系人列表，按最后一条消息时间倒序
 */
class ChatListViewModel(headerViewInterface: ChatListAdapter.HeaderViewInterface?, customerUIInterface: ChatListAdapter.CustomerUIInterface?) : ViewModel(), EventImpl {

    /**
     * Shared by reference with the adapter, so each change to it has to be followed by a notify
     * call before the next layout pass.
     */
    private val beans = ArrayList<RecentContact>()

    /**
     * Maps an account id to its hint text, filled by addAvatarChangeMaps; entries are never
     * removed, and a later JSON with the same key overwrites the text.
     */
    private val avatarChangeMap = ConcurrentHashMap<String, String>()

    val adapter = ChatListAdapter(beans, this, avatarChangeMap).apply {
        this.headerViewInterface = headerViewInterface
        this.customerUIInterface = customerUIInterface
    }

    private val recentContacts = MutableLiveData<Resource<List<RecentContact>>>()

    val recentContactListResponse: LiveData<Resource<List<RecentContact>>> = recentContacts

    // 查询最近联系人
    fun queryRecentContacts() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
            override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                recentContacts.value = Resource.from(code, result, exception)
            }
        })
    }

    fun notifyDataSetChanged(contacts: List<RecentContact>) {
        beans.clear()
        beans.addAll(contacts)
        sortAndNotify()
    }

    // 新消息带来的最近联系人变化
    fun updateRecentContact(response: ObserveResponse) {
        // Each element of response.data is cast to RecentContact, so any other element type throws
        // ClassCastException.
        for (contact in response.data as List<*>) {
            contact as RecentContact
            // Dropping any existing row with the same contactId keeps one row per contact; e.g.
            // [A(t=5), B(t=3)] plus an updated B(t=9) becomes [B(9), A(5)] after sorting.
            beans.removeAll { it.contactId == contact.contactId }
            beans.add(contact)
        }
        sortAndNotify()
    }

    private fun sortAndNotify() {
        // sortByDescending is stable, so contacts with equal times keep their current order.
        beans.sortByDescending { it.time }
        adapter.notifyDataSetChanged()
    }

    fun userInfoUpdate(response: ObserveResponse) {
        // The response is not read; all rows are rebound.
        adapter.notifyDataSetChanged()
    }

    fun userInfoAllUpdate() {
        adapter.notifyDataSetChanged()
    }

    // 头像变更提示：{"accid":"提示文字"}
    fun addAvatarChangeMaps(avatarChangeJson: String) {
        // An empty string skips parsing but still refreshes; malformed JSON throws JSONException
        // from the constructor.
        if (avatarChangeJson.isNotEmpty()) {
            val json = JSONObject(avatarChangeJson)
            json.keys().forEach { avatarChangeMap[it] = json.getString(it) }
        }
        adapter.notifyDataSetChanged()
    }

    // 对方已读回执：该会话的已读状态重新读取
    fun updateRemoteState(receipt: MessageReceipt) {
        // Only rows whose contactId equals the receipt's sessionId lose their cached entry in
        // remoteReadState, keyed by recentMessageId.
        beans.filter { it.contactId == receipt.sessionId }.forEach { adapter.remoteReadState.remove(it.recentMessageId) }
        adapter.notifyDataSetChanged()
    }

    // 删除会话及其聊天内容
    fun deleteRecentContact(contactId: String) {
        // The local row is removed right after this call, without checking any result.
        MessageManager.deleteRecentContact2(contactId, SessionTypeEnum.P2P)
        beans.removeAll { it.contactId == contactId }
        adapter.notifyDataSetChanged()
    }

    /**
     * Throws ClassCastException if the activity found from the view does not implement
     * ChatListListener.
     */
    override fun gotoConversationActivity(view: View, recentContact: RecentContact) {
        (OtherUtils.getActivityFromView(view) as NimChatListFragment.ChatListListener).clickRecentContact(recentContact)
    }

    override fun onLongClick(view: View, recentContact: RecentContact): Boolean {
        (OtherUtils.getActivityFromView(view) as NimChatListFragment.ChatListListener).deleteRecentContact(recentContact)
        // Returning true consumes the long click.
        return true
    }
}
