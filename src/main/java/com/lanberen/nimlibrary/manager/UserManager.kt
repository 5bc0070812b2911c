/*
 * Keeps the IM account in the SharedPreferences file nim_account and reads profiles from the SDK
 * UserService. AuthManager reads the saved triple at start-up and writes an empty one on logout.
 */
package com.lanberen.nimlibrary.manager

import com.blankj.utilcode.util.SPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 当前用户的IM账号与用户资料
 */
object UserManager {

    /**
     * Role of the signed-in user: the agent side or the customer side of a chat.
     */
    enum class UserRole {
        UNSPECIFIED, AGENT, CUSTOMER
    }

    /**
     * Fetched on every access rather than held, so each call goes through SPUtils.getInstance.
     */
    private val sp: SPUtils
        get() = SPUtils.getInstance("nim_account")

    // 保存IM账号；空账号表示未登录
    @JvmStatic
    fun setUserAccount(accid: String?, token: String?, role: UserRole) {
        // A null accid or token is saved as an empty string, so it reads back as "" rather than
        // null.
        sp.put("accid", accid ?: "")
        sp.put("token", token ?: "")
        // Stored by enum name and read back through UserRole.valueOf, so renaming a constant stops
        // previously saved names from mapping.
        sp.put("role", role.name)
    }

    // 账号、token、角色
    @JvmStatic
    fun getUserAccount(): Triple<String, String, UserRole> {
        return Triple(sp.getString("accid", ""), sp.getString("token", ""), UserRole.valueOf(sp.getString("role", UserRole.UNSPECIFIED.name)))
    }

    // 本地缓存的用户资料，没有时为null
    @JvmStatic
    fun getUserInfo(account: String): NimUserInfo? {
        return NIMClient.getService(UserService::class.java).getUserInfo(account)
    }

    // 从服务器获取用户资料
    @JvmStatic
    fun fetchUserInfo(accounts: List<String>, callback: RequestCallback<List<NimUserInfo>>) {
        NIMClient.getService(UserService::class.java).fetchUserInfo(accounts).setCallback(callback)
    }

    // 记录某条评价消息已评价的分数和内容
    @JvmStatic
    fun setAppariseClick(uuid: String, rate: String, content: String) {
        // The key is appraise_ plus the message uuid, and the value joins rate and content with
        // '|'. For example, rate 5 with content ok gives "5|ok".
        sp.put("appraise_$uuid", "$rate|$content")
    }
}
