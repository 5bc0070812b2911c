/*
 * Connects the SDK's auth and message services to the app. init stores the per-role auto sign-in
 * switches. initAsync registers the custom attachment parser and signs the account saved in
 * UserManager back in when its role's switch is on, so init must run first. initObserve relays SDK
 * events as ObserveResponse objects on RxBus, and logout clears the saved account.
 */
package com.lanberen.nimlibrary.manager

import com.blankj.utilcode.util.ProcessUtils
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.extension.CustomAttachParser
import com.lanberen.nimlibrary.util.RxBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve

/**
 * 云信初始化、登录与登出
 */
object AuthManager {

    /**
     * Both stay false until init sets them, so initAsync run before init never signs in
     * automatically.
     */
    private var agentAutoSignIn = false
    private var customerAutoSignIn = false

    /**
     * Application.onCreate中调用；SDK在隐私确认后由initAsync初始化。
     * The two flags say whether a stored agent or customer account signs in by itself.
     */
    @JvmStatic
    fun init(sdkStorageRootPath: String, loginCustomTag: String, agentAutoSignIn: Boolean, customerAutoSignIn: Boolean) {
        this.agentAutoSignIn = agentAutoSignIn
        this.customerAutoSignIn = customerAutoSignIn
    }

    // 初始化：主进程注册自定义消息解析器，保存的账号按角色自动登录
    @JvmStatic
    fun initAsync() {
        // Only the main process gives the SDK CustomAttachParser; other processes skip the
        // registration.
        if (ProcessUtils.isMainProcess()) {
            NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        }
        val account = UserManager.getUserAccount()
        // Needs a non-empty accid and token, so the empty account written by logout never signs
        // in. Any role but AGENT, UNSPECIFIED included, reads the customer switch. Example: role
        // CUSTOMER with customerAutoSignIn false skips login.
        if (account.first.isNotEmpty() && account.second.isNotEmpty() && isAutoSignIn(account.third == UserManager.UserRole.AGENT)) {
            login(account.first, account.second)
        }
    }

    // 角色对应的自动登录开关
    @JvmStatic
    fun isAutoSignIn(isAgent: Boolean): Boolean {
        return if (isAgent) agentAutoSignIn else customerAutoSignIn
    }

    // 登录状态
    @JvmStatic
    fun getStatus(): StatusCode {
        return NIMClient.getStatus()
    }

    // 首次登录（本地没有账号时）
    @JvmStatic
    fun firstLogin(accid: String, token: String, callback: RequestCallback<LoginInfo>) {
        // Unlike login, this attaches the caller's callback, so the caller hears whether these
        // credentials were accepted.
        NIMClient.getService(AuthService::class.java).login(LoginInfo(accid, token)).setCallback(callback)
    }

    // 使用保存的账号登录
    @JvmStatic
    fun login(accid: String, token: String) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(accid, token))
    }

    // 登出并清除保存的账号
    @JvmStatic
    fun logout() {
        NIMClient.getService(AuthService::class.java).logout()
        // Empty strings with UNSPECIFIED are what initAsync treats as no saved account.
        UserManager.setUserAccount("", "", UserManager.UserRole.UNSPECIFIED)
    }

    /**
     * Tags each event with its kind so subscribers on the shared bus can filter by
     * ObserveResponseType.
     */
    private fun post(data: Any?, type: ObserveResponseType) {
        RxBus.getDefault().post(ObserveResponse(data, type))
    }

    /**
     * 注册监听，SDK事件经RxBus转发
     */
    @JvmStatic
    fun initObserve() {
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(Observer { post(it, ObserveResponseType.OnlineStatus) }, true)
        // 登录后数据同步完成
        NIMClient.getService(AuthServiceObserver::class.java).observeLoginSyncDataStatus(Observer {
            // Other sync states are dropped, so subscribers get an event only when syncing has
            // completed.
            if (it == LoginSyncStatus.SYNC_COMPLETED) {
                post(it, ObserveResponseType.ObserveLoginSyncDataStatus)
            }
        }, true)
        val msgObserve = NIMClient.getService(MsgServiceObserve::class.java)
        msgObserve.observeRecentContact(Observer { post(it, ObserveResponseType.ObserveRecentContact) }, true)
        msgObserve.observeRecentContactDeleted(Observer { post(it, ObserveResponseType.ObserveRecentContactDeleted) }, true)
    }
}
