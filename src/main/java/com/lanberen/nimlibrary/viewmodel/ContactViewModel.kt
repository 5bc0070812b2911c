/*
 * Builds the friend list shown by ContactAdapter in two stages. getUserInfoOfMyFriends shows the
 * friends whose info UserManager already has and returns the accounts without info.
 * getUnExistsUserInfo fetches those accounts and redraws the combined list. Both stages go through
 * show, which sorts by name and replaces the shared beans list. Clicks and deletions go to the
 * hosting activity as NimContactFragment.ContactListener, and star toggling writes the friend's
 * extension field.
 */
package com.lanberen.nimlibrary.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.adapter.ContactAdapter
import com.lanberen.nimlibrary.ui.fragment.NimContactFragment
import com.lanberen.nimlibrary.util.OtherUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 好友列表，按昵称排序
 */
class ContactViewModel : ViewModel(), EventImpl {

    private val beans = ArrayList<NimUserInfo>()

    val adapter = ContactAdapter(beans, this)

    /**
     * 好友中本地已有资料的用户和没有资料的账号；有资料的立即显示
     */
    fun getUserInfoOfMyFriends(): Pair<List<NimUserInfo>, List<String>> {
        val infos = ArrayList<NimUserInfo>()
        val unknown = ArrayList<String>()
        // Each friend account lands in exactly one of the two lists, depending on whether
        // UserManager.getUserInfo returns non-null.
        for (account in NIMClient.getService(FriendService::class.java).friendAccounts) {
            UserManager.getUserInfo(account)?.let { infos.add(it) } ?: unknown.add(account)
        }
        show(infos)
        return Pair(infos, unknown)
    }

    // 从服务器获取缺少资料的好友后一并显示
    fun getUnExistsUserInfo(infos: List<NimUserInfo>, accounts: List<String>) {
        // With nothing missing, the list shown by the first stage stays as it is.
        if (accounts.isEmpty()) {
            return
        }
        UserManager.fetchUserInfo(accounts, object : RequestCallbackWrapper<List<NimUserInfo>>() {
            override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                // A failed fetch (null result) still redraws with the locally known infos; fetched
                // entries are appended and then sorted together with them.
                show(infos + (result ?: emptyList()))
            }
        })
    }

    private fun show(infos: List<NimUserInfo>) {
        beans.clear()
        // Null names sort as empty strings, so unnamed friends come first.
        beans.addAll(infos.sortedBy { it.name ?: "" })
        adapter.notifyDataSetChanged()
    }

    override fun clickContact(view: View, nimUserInfo: NimUserInfo) {
        (OtherUtils.getActivityFromView(view) as NimContactFragment.ContactListener).clickContact(nimUserInfo)
    }

    override fun deleteContact(view: View, nimUserInfo: NimUserInfo): Boolean {
        (OtherUtils.getActivityFromView(view) as NimContactFragment.ContactListener).deleteContact(nimUserInfo.account)
        return true
    }

    // 星标好友：好友扩展字段star取反
    override fun clickStar(view: View, nimUserInfo: NimUserInfo) {
        val service = NIMClient.getService(FriendService::class.java)
        // Only a stored Boolean true counts as starred; a missing friend, extension, key or any
        // other value reads as false, so the toggle then writes true.
        val star = service.getFriendByAccount(nimUserInfo.account)?.extension?.get("star") == true
        service.updateFriendFields(nimUserInfo.account, mapOf<FriendFieldEnum, Any>(FriendFieldEnum.EXTENSION to mapOf("star" to !star)))
        // The row is found with indexOf, so it relies on equals of the NimUserInfo held in beans.
        adapter.notifyItemChanged(beans.indexOf(nimUserInfo))
    }
}
