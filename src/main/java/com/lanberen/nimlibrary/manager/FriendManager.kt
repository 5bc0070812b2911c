/*
 * Wraps the SDK FriendService for blacklist changes, friend removal and aliases, each call
 * forwarded unchanged. Only setAlias reports back, and only on success.
 */
package com.lanberen.nimlibrary.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum

/**
 * 好友备注与黑名单
 */
object FriendManager {

    /**
     * A getter, so the service is looked up on every access; merely loading this object makes no
     * call to NIMClient.
     */
    private val service: FriendService
        get() = NIMClient.getService(FriendService::class.java)

    @JvmStatic
    fun isInBlackList(account: String): Boolean = service.isInBlackList(account)

    @JvmStatic
    fun addToBlackList(account: String) {
        service.addToBlackList(account)
    }

    @JvmStatic
    fun removeFromBlackList(account: String) {
        service.removeFromBlackList(account)
    }

    @JvmStatic
    fun getBlackList(): List<String> = service.blackList

    @JvmStatic
    fun deleteFriend(account: String) {
        service.deleteFriend(account)
    }

    // 备注名，未设置时为null
    @JvmStatic
    fun getAliasByAccount(account: String): String? = service.getFriendByAccount(account)?.alias

    // 设置备注，成功后回调
    @JvmStatic
    fun setAlias(account: String, alias: String, onSuccess: () -> Unit) {
        service.updateFriendFields(account, mapOf<FriendFieldEnum, Any>(FriendFieldEnum.ALIAS to alias))
            .setCallback(object : RequestCallbackWrapper<Void>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    // Only code 200 runs onSuccess; any other code, or an exception, calls
                    // nothing.
                    if (code == 200) {
                        onSuccess()
                    }
                }
            })
    }
}
