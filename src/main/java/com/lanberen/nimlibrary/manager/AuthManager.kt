package com.lanberen.nimlibrary.manager

import android.app.Activity
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.extension.CustomAttachParser
import com.lanberen.nimlibrary.util.RxBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.friend.FriendServiceObserve
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.uinfo.UserServiceObserve

/**
 * 云信初始化、登录与登出
 */
object AuthManager {

    // 配置项通过反射从应用侧的NimInitParams读取
    private val params: Class<*> by lazy { Class.forName("com.tortavel.params.NimInitParams") }

    private fun param(name: String): Any? = params.getField(name).get(null)

    private var agentAutoSignIn = false
    private var customerAutoSignIn = false

    /**
     * 配置SDK（Application.onCreate中调用，不做初始化，隐私确认后由initAsync完成）
     * The stored account signs in automatically when auto sign-in is on for its role.
     */
    @JvmStatic
    fun init(sdkStorageRootPath: String, loginCustomTag: String, agentAutoSignIn: Boolean, customerAutoSignIn: Boolean) {
        this.agentAutoSignIn = agentAutoSignIn
        this.customerAutoSignIn = customerAutoSignIn
        val options = SDKOptions()
        options.appKey = param("APPID") as String
        options.sdkStorageRootPath = sdkStorageRootPath
        options.databaseEncryptKey = param("databaseEncryptKey") as String
        options.loginCustomTag = loginCustomTag
        options.statusBarNotificationConfig = StatusBarNotificationConfig().apply {
            @Suppress("UNCHECKED_CAST")
            notificationEntrance = Class.forName(param("NotificationActivityName") as String) as Class<out Activity>
            notificationSmallIconId = param("notificationIcon") as Int
            notificationColor = Utils.getApp().resources.getColor(param("notificationColor") as Int)
        }
        options.mixPushConfig = MixPushConfig().apply {
            hwAppId = param("hwAppId") as String
            hwCertificateName = param("hwCertificateName") as String
            xmAppId = param("xmAppId") as String
            xmAppKey = param("xmAppKey") as String
            xmCertificateName = param("xmCertificateName") as String
            oppoAppId = param("oppoAppId") as String
            oppoAppKey = param("oppoAppKey") as String
            oppoAppSercet = param("oppoAppSercet") as String
            oppoCertificateName = param("oppoCertificateName") as String
            vivoCertificateName = param("vivoCertificateName") as String
        }
        val account = UserManager.getUserAccount()
        val loginInfo = if (account.first.isNotEmpty() && account.second.isNotEmpty() && isAutoSignIn(account.third == UserManager.UserRole.AGENT))
            LoginInfo(account.first, account.second) else null
        NIMClient.config(Utils.getApp(), loginInfo, options)
    }

    // 初始化SDK，主进程注册自定义消息解析器
    @JvmStatic
    fun initAsync() {
        NIMClient.initSDK()
        if (ProcessUtils.isMainProcess()) {
            NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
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
        UserManager.setUserAccount("", "", UserManager.UserRole.UNSPECIFIED)
    }

    private fun post(data: Any?, type: ObserveResponseType) {
        RxBus.getDefault().post(ObserveResponse(data, type))
    }

    /**
     * 注册监听，SDK事件经RxBus转发
     */
    @JvmStatic
    fun initObserve() {
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(Observer<StatusCode> {
            when (it) {
                // 被其他端踢下线、token错误由应用处理
                StatusCode.KICKOUT -> params.getMethod("kickoutFunc").invoke(null)
                StatusCode.PWD_ERROR -> params.getMethod("wrongToken").invoke(null)
                else -> {}
            }
            post(it, ObserveResponseType.OnlineStatus)
        }, true)
        // 登录后数据同步完成
        NIMClient.getService(AuthServiceObserver::class.java).observeLoginSyncDataStatus(Observer {
            if (it == LoginSyncStatus.SYNC_COMPLETED) {
                post(it, ObserveResponseType.ObserveLoginSyncDataStatus)
            }
        }, true)
        val msgObserve = NIMClient.getService(MsgServiceObserve::class.java)
        msgObserve.observeRecentContact(Observer { post(it, ObserveResponseType.ObserveRecentContact) }, true)
        msgObserve.observeRecentContactDeleted(Observer { post(it, ObserveResponseType.ObserveRecentContactDeleted) }, true)
        msgObserve.observeMessageReceipt(Observer { post(it, ObserveResponseType.MessageReceipt) }, true)
        NIMClient.getService(UserServiceObserve::class.java).observeUserInfoUpdate(Observer { post(it, ObserveResponseType.UserInfoUpdate) }, true)
        val friendObserve = NIMClient.getService(FriendServiceObserve::class.java)
        friendObserve.observeFriendChangedNotify(Observer { post(it, ObserveResponseType.FriendChangedNotify) }, true)
        friendObserve.observeBlackListChangedNotify(Observer { post(it, ObserveResponseType.BlackListChangedNotify) }, true)
    }
}
