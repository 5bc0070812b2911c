/*
 * Hosts the main tabbed screen and runs a fixed chain of startup prompts once it loads. The base
 * tab activity uses the parallel id, icon, tag and fragment lists, while initParams wires the tab
 * clicks, the message badge, ViewModel observers and two RxBus subscriptions. loadData requests
 * the message index and, when the main looper goes idle, checks for an update. Every outcome then
 * feeds the same sequence: collect-house authorization, real-name certification, ads one at a
 * time, a coupon dialog and a clipboard code check.
 */
package com.jalrarix.rent.ui.activity.index

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.jalrarix.rent.R
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AccidPhoneResponse
import com.jalrarix.rent.beans.AdvResponse
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.MessageIndexResponse
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.VersionResponse
import com.jalrarix.rent.pages.home.NewHomeFragment
import com.jalrarix.rent.ui.activity.house.VRApplyActivity
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.jalrarix.rent.ui.activity.other.CodeActivity
import com.jalrarix.rent.ui.activity.other.SingleTabActivity
import com.jalrarix.rent.ui.activity.sign.SplashActivity
import com.jalrarix.rent.ui.fragment.AdvDialogFragment
import com.jalrarix.rent.ui.fragment.HomeFragment
import com.jalrarix.rent.ui.fragment.MessageFragment
import com.jalrarix.rent.ui.fragment.MyFragment
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.PermissionPageUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.IndexViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.dialog.DialogManager
import com.lanberen.commonlibrary.network.OKHttpUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.commonlibrary.permission.utils.PermissionsUtils
import com.lanberen.commonlibrary.update.bean.UpdateModel
import com.lanberen.commonlibrary.update.views.AppUpdateDialogFragment
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.fragment.NimChatListFragment
import com.lanberen.nimlibrary.util.ClipboardUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.net.URLEncoder

import javax.inject.Inject

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * Forwards the chat list callbacks to the message tab fragment. It also keeps the ad queue
 * (adVList) and its cursor (advIndex) as fields, so the startup chain can resume from dialog
 * listeners.
 */
class IndexActivity : SingleTabActivity(), NimChatListFragment.ChatListListener {
    /**
     * Positions line up with getImageViews, getSelPic, getNorPic and getTags: index 0 is home, 1
     * message, 2 my and 3 find.
     */
    override fun getTextViews(): java.util.ArrayList<Int> {
        val tabs = java.util.ArrayList<Int>()
        tabs.add(R.id.index_text)
        tabs.add(R.id.message_text)
        tabs.add(R.id.my_text)
        tabs.add(R.id.find_text)
        return tabs
    }

    override fun getImageViews(): ArrayList<Int> {
        val tabs = java.util.ArrayList<Int>()
        tabs.add(R.id.index_image)
        tabs.add(R.id.message_image)
        tabs.add(R.id.my_image)
        tabs.add(R.id.find_image)
        return tabs
    }

    override fun getSelPic(): ArrayList<Int> {
        val tabSelectedIcons = java.util.ArrayList<Int>()
        // The stored city picks the icon set: "nj" uses the drawable set and any other value uses
        // the mipmap set. getNorPic applies the same test, so selected and unselected icons always
        // come from the same set.
        if (UserConfig.readCity() != "nj") {
            tabSelectedIcons.add(R.mipmap.ic_index_home_sel)
            tabSelectedIcons.add(R.mipmap.ic_index_message_sel)
            tabSelectedIcons.add(R.mipmap.ic_index_my_sel)
            tabSelectedIcons.add(R.mipmap.ic_index_find_sel)
        } else {
            tabSelectedIcons.add(R.drawable.ic_home_selected)
            tabSelectedIcons.add(R.drawable.ic_msg_selected)
            tabSelectedIcons.add(R.drawable.ic_mine_selected)
            tabSelectedIcons.add(R.drawable.ic_tfq_selected)
        }
        return tabSelectedIcons
    }

    override fun getNorPic(): ArrayList<Int> {
        val tabUnSelectedIcons = java.util.ArrayList<Int>()
        if (UserConfig.readCity() != "nj") {
            tabUnSelectedIcons.add(R.mipmap.ic_index_home_nor)
            tabUnSelectedIcons.add(R.mipmap.ic_index_message_nor)
            tabUnSelectedIcons.add(R.mipmap.ic_index_my_nor)
            tabUnSelectedIcons.add(R.mipmap.ic_index_find_nor)
        } else {
            tabUnSelectedIcons.add(R.drawable.ic_home_unselected)
            tabUnSelectedIcons.add(R.drawable.ic_msg_unselected)
            tabUnSelectedIcons.add(R.drawable.ic_mine_unselected)
            tabUnSelectedIcons.add(R.drawable.ic_tfq_unselected)
        }
        return tabUnSelectedIcons
    }

    /**
     * getFragments and the chat list forwarders look fragments up by these strings, and the tab
     * click handlers pass them to switchFragment. Renaming a tag would leave fragments restored
     * after recreation unmatched.
     */
    override fun getTags(): ArrayList<String> {
        val tag = java.util.ArrayList<String>()
        tag.add("one")
        tag.add("two")
        tag.add("three")
        tag.add("four")
        return tag
    }

    /**
     * Reuses any fragment the manager already holds under the same tag and builds new ones only
     * when missing, so restored instances are not duplicated. Only three fragments are returned,
     * one for each visible tab; the find tab is hidden in initParams.
     */
    override fun getFragments(): ArrayList<Fragment> {
        var f1 = supportFragmentManager.findFragmentByTag(tags[0])
        if (null == f1) {
            // A fresh home tab is NewHomeFragment for city "nj" and HomeFragment otherwise. A
            // restored fragment keeps whatever class it had.
            if (UserConfig.readCity() != "nj") {
                f1 = HomeFragment()
            } else {
                // 使用新的入口
                f1 = NewHomeFragment.newInstance()
            }
        }
        var f2 = supportFragmentManager.findFragmentByTag(tags[1])
        if (null == f2) {
            f2 = MessageFragment()
        }
        var f3 = supportFragmentManager.findFragmentByTag(tags[2])
        if (null == f3) {
            f3 = MyFragment()
        }
        supportFragmentManager.findFragmentByTag(tags[3])
        val datas = java.util.ArrayList<Fragment>()
        datas.add(f1)
        datas.add(f2)
        datas.add(f3)
        return datas
    }

    /**
     * Filled by the activity-scoped injection in initParams, so none of the injected fields can be
     * used before that call.
     */
    @Inject
    lateinit var retrofitImpl: RetrofitImpl

    @Inject
    @JvmField
    var okHttpUtils: OKHttpUtils? = null

    /**
     * Caches phone lookups for IM contacts under keys of the form "<own account>_<accid>".
     */
    @Inject
    @JvmField
    var kv: MMKV? = null

    // tab选中的颜色
    override fun getSelColor(): Int {
        return Color.parseColor("#ffff6000")
    }

    // tab未选中的颜色
    override fun getNorColor(): Int {
        return Color.parseColor("#ff999999")
    }

    /**
     * The status bar is white for other cities and transparent for "nj". For "nj"
     * setStatusBarTranslucent also returns 1, so the two overrides always switch together.
     */
    override fun setStatusBarColor(): Int {
        return if (UserConfig.readCity() != "nj") {
            Color.WHITE
        } else {
            Color.TRANSPARENT
        }
    }

    override fun setStatusBarTranslucent(): Int {
        return if (UserConfig.readCity() != "nj") {
            0
        } else {
            1
        }
    }

    override fun getContainerLayout(): Int {
        return R.id.main_framelayout
    }

    override fun initViews(): Int {
        return R.layout.activity_home
    }

    /**
     * One-time setup: crash reporter user id, injection, tab clicks, badge, ViewModel observers
     * and bus subscriptions. Injection must run before any code that reads kv, because kv is
     * dereferenced with !!.
     */
    override fun initParams() {
        // The crash report user id is set only when a user id is stored, so a logged-out start
        // leaves it untouched.
        if (!TextUtils.isEmpty(UserConfig.readUID())) {
            CrashReport.setUserId(UserConfig.readUID())
        }
        (Utils.getApp() as RentApp).appComponent.plusAct().inject(this)
        // 不显示找房钱tab
        findViewById<LinearLayout>(R.id.find_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.index_layout).setOnClickListener { switchFragment(tags[0]) }
        // The message tab also calls displayOnScreen. The one-time lock-screen and battery prompts
        // therefore appear the first time the user opens messages, and onNewIntent triggers this
        // same click.
        findViewById<LinearLayout>(R.id.message_layout).setOnClickListener {
            switchFragment(tags[1])
            displayOnScreen()
        }
        findViewById<LinearLayout>(R.id.my_layout).setOnClickListener { switchFragment(tags[2]) }
        findViewById<LinearLayout>(R.id.find_layout).setOnClickListener { switchFragment(tags[3]) }
        // The unread badge is attached to the message tab container and starts at 0. After that,
        // only updateAllUnReadMessageNum changes its number.
        badgeMessage = QBadgeView(this).bindTarget(findViewById<LinearLayout>(R.id.layout_home_message))
        badgeMessage?.apply {
            this.setBadgeGravity(Gravity.TOP or Gravity.END)
            this.setBadgeTextColor(Color.WHITE)
            this.setBadgeBackgroundColor(Color.RED)
            this.setGravityOffset(0f, 0f, true)
            this.setBadgeTextSize(8f, true)
            this.setBadgePadding(3f, true)
            this.setBadgeNumber(0)
        }
        // The ViewModel survives configuration changes, so the LiveData observed below can deliver
        // its last value again to the observers registered after recreation.
        vm = ViewModelProviders.of(this).get(IndexViewModel::class.java)
        // A loaded message index is stored once in Params and then read by the badge calculation.
        // The empty MessageIndexResponse posted afterwards carries no data and acts only as a
        // change signal for bus listeners.
        vm?.messageIndexResonse?.observe(this, object : BaseObserver<MessageIndexResponse>() {
            override fun onSucess(data: Resource<MessageIndexResponse>?) {
                Params.messageIndexResponse = data?.data!!
                updateAllUnReadMessageNum()

                RxBus.getDefault().post(MessageIndexResponse())
            }

            override fun onError(data: Resource<MessageIndexResponse>?) {
            }
        })
        // Handles the profile result requested by certification(). The WeChat code and image are
        // stored first, with null mapped to an empty string.
        vm?.myDataResonse?.observe(this, object : BaseObserver2<MyResponse>() {
            override fun onSucess(data: Resource<MyResponse>?) {
                UserConfig.writeWxCode(data?.data?.wx_code ?: "")
                UserConfig.writeWxImg(data?.data?.wx_img ?: "")
                // 不管什么模式，如果实名了都要去首页看广告
                if (data?.data?.cert_no!!.isNotEmpty()
                    && data.data?.cert_name!!.isNotEmpty()
                ) {
                    // Reached when both cert_no and cert_name are non-empty, so a certified user
                    // goes straight to the ad step.
                    getAdvData()
                } else {// 没有实名
                    // For an uncertified user, ident_switch 1 shows a confirm-only dialog that
                    // opens certification for result 139, and the chain then resumes in
                    // onActivityResult. With any other value the user may cancel, and the dismiss
                    // listener continues to the ads.
                    if (Params.configResponse.ident_switch == 1) {
                        ChoiceDialog.getInstanceByTextCommit(
                            "亲爱的经纪人朋友，为进一步加强您租售宝账号的安全性及享受更多的平台服务，请您进行租售宝账号实名认证",
                            "确定"
                        ).apply {
                            this.setOnDialogPosListener {
                                this@IndexActivity.startActivityForResult(
                                    Intent(
                                        this@IndexActivity,
                                        AliCertificationActivity::class.java
                                    ), 139
                                )
                            }
                        }.show(this@IndexActivity)
                    } else {
                        this@IndexActivity.intent.putExtra("type", false)
                        ChoiceDialog.getInstanceByChoice(
                            "亲爱的经纪人朋友，为进一步加强您租售宝账号的安全性及享受更多的平台服务，请您进行租售宝账号实名认证",
                            "确定",
                            "取消"
                        ).apply {
                            this.setOnDialogPosListener {
                                this@IndexActivity.startActivity(
                                    Intent(
                                        this@IndexActivity,
                                        AliCertificationActivity::class.java
                                    )
                                )
                            }
                            this.setOnDialogDismissListener {
                                getAdvData()
                            }
                        }.show(this@IndexActivity)
                    }
                }
            }

            // A failed profile request does not stop the chain; it moves on to the ads.
            override fun onError(data: Resource<MyResponse>?) {
                getAdvData()
            }
        })
        // Handles phone lookups for IM contacts. The observer is kept in a field because
        // observeForever is not tied to the lifecycle, so onDestroy must remove it explicitly.
        accidPhoneObserval = object : BaseObserver2<List<AccidPhoneResponse>>() {
            override fun onSucess(data: Resource<List<AccidPhoneResponse>>?) {
                // This branch runs unless the list is present and empty. A null list still enters,
                // does nothing in forEach and still posts the refresh event, while an empty list
                // does nothing at all.
                if (!(data?.data?.isEmpty() ?: false)) {
                    data?.data?.forEach { item ->
                        val value = kv!!.getString(
                            UserManager.getUserAccount().first + "_" + item.accid,
                            ""
                        )
                        // A cached entry with a non-empty from that meets a server item without
                        // from keeps the cached record and takes only the server phone. In every
                        // other case the server item replaces the cache. Example: cached {from
                        // set, phone A} plus server {from empty, phone B} stores {from set, phone
                        // B}.
                        if (!TextUtils.isEmpty(value)) {
                            // 本地缓存有
                            val temp = GsonUtils.fromJson(value, AccidPhoneResponse::class.java)
                            // 如果本地缓存的是来自于推送，而本接口返回来自于别的，替换为正常数据
                            if (!TextUtils.isEmpty(temp.from) && TextUtils.isEmpty(item.from)) {
                                temp.phone = item.phone
                                kv!!.putString(
                                    UserManager.getUserAccount().first.toString() + "_" + item.accid,
                                    GsonUtils.toJson(temp)
                                )
                                // return@forEach skips the overwrite below for this item only and
                                // goes on to the next item; it does not leave the observer.
                                return@forEach
                            }
                        }
                        kv!!.putString(
                            UserManager.getUserAccount().first.toString() + "_" + item.accid,
                            GsonUtils.toJson(item)
                        )
                    }
                    // One UserInfoAllUpdate event is posted after the whole batch, not once per
                    // item.
                    com.lanberen.nimlibrary.util.RxBus.getDefault().post(
                        ObserveResponse("", ObserveResponseType.UserInfoAllUpdate)
                    )
                }
            }

            override fun onError(data: Resource<List<AccidPhoneResponse>>?) {
            }
        }
        vm?.accidPhoneResonse?.observeForever(accidPhoneObserval!!)
        // A non-empty ad list replaces the queue and resets the cursor to -1, so the pre-increment
        // in showAdvData starts at index 0. An empty, null or failed result skips straight to the
        // coupon step.
        vm?.advResonse?.observe(this, object : BaseObserver2<List<AdvResponse>>() {
            override fun onSucess(data: Resource<List<AdvResponse>>?) {
                data?.data?.let {
                    if (it.isNotEmpty()) {
                        adVList.clear()
                        adVList.addAll(it)
                        advIndex = -1
                        showAdvData()
                    } else {
                        getCouponAdvData()
                    }
                } ?: getCouponAdvData()
            }

            override fun onError(data: Resource<List<AdvResponse>>?) {
                getCouponAdvData()
            }
        })
        // The coupon dialog appears only when num parses to more than 0, and its dismissal
        // continues to the clipboard check. Every other result, including errors and null data,
        // goes there directly. num must hold an integer string for toInt().
        vm?.couponAdvResonse?.observe(this, object : BaseObserver2<CouponAdvResponse>() {
            override fun onSucess(data: Resource<CouponAdvResponse>?) {
                data?.data?.let {
                    if (it.num.toInt() > 0) {
                        CouponDialogFragment.getInstance(it).apply {
                            this.setOnDismissListener {
                                gotoCodeActivity()
                            }
                        }.show(this@IndexActivity, "index")
                    } else {
                        gotoCodeActivity()
                    }
                } ?: gotoCodeActivity()
            }

            override fun onError(data: Resource<CouponAdvResponse>?) {
                gotoCodeActivity()
            }
        })
        // Reported after the user confirms a type "1" ad, and both success and error advance the
        // chain. If advIndex is the last position the coupon step runs; otherwise the next ad is
        // shown. Example: with 3 ads, advIndex 2 leads to the coupon step and advIndex 0 shows ad
        // 1.
        vm?.advClickResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(data: Resource<EmptyResponse>?) {
                ToastUtils.showShort(data?.data?.message)
                if (advIndex + 1 == adVList.size) {
                    getCouponAdvData()
                } else {
                    showAdvData()
                }
            }

            override fun onError(data: Resource<EmptyResponse>?) {
                if (advIndex + 1 == adVList.size) {
                    getCouponAdvData()
                } else {
                    showAdvData()
                }
            }
        })
        // IM events from the chat library's bus are handled on the main thread. The subscription
        // stays active until onDestroy disposes it.
        imDisposable = com.lanberen.nimlibrary.util.RxBus.getDefault().toObservable(
            ObserveResponse::class.java
        ).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // Any online status other than LOGINED pauses recent-contact handling until the next
            // login sync completes.
            if (it.type == ObserveResponseType.OnlineStatus) {
                if (it.data != StatusCode.LOGINED) {
                    isListenRentContact = false
                }
            }
            // After a login sync completes, a pending notification chat opens only while
            // activityCount is non-zero. The handler then refreshes the badge, requests phones for
            // all contacts and accepts recent-contact events again.
            if (it.type == ObserveResponseType.ObserveLoginSyncDataStatus) {
                // 判断程序是否在前台
                if ((Utils.getApp() as RentApp).activityCount != 0) {
                    openNotificationDetail()
                }
                updateAllUnReadMessageNum()
                vm?.let { vm ->
                    vm.getAccidPhone(vm.getAllAccids()!!)
                }

                isListenRentContact = true
            }
            // Contacts without a cached phone are joined into a comma-terminated list and looked
            // up in one request. Example: if a and b are uncached and c is cached, the request is
            // "a,b,". If every contact is cached, no request is sent.
            if (it.type == ObserveResponseType.ObserveRecentContact) {
                if (isListenRentContact) {
                    updateAllUnReadMessageNum()
                    val data = it.data as List<*>
                    var accids = ""
                    data.forEach { temp ->
                        if (temp is RecentContact) {
                            val value = kv!!.getString(
                                (UserManager.getUserAccount().first
                                        + "_" + temp.contactId), ""
                            )
                            if (TextUtils.isEmpty(value)) {
                                accids += (temp.contactId + ",")
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(accids)) {
                        vm?.getAccidPhone(accids)
                    }
                }
            }
        }.subscribe()
        // Any AccidPhoneResponse posted on the app's own RxBus is re-posted as UserInfoAllUpdate
        // on the chat library's RxBus, which is a separate class.
        accidPhoneDisposable = RxBus.getDefault().toObservable(
            AccidPhoneResponse::class.java
        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { // 刷新电话
            com.lanberen.nimlibrary.util.RxBus.getDefault().post(
                ObserveResponse("", ObserveResponseType.UserInfoAllUpdate)
            )
        }.subscribe()

        // Message notifications are switched on only for the agent role; other roles leave the
        // setting unchanged.
        if (UserManager.getUserAccount().third == UserManager.UserRole.AGENT) {
            MessageManager.enableMsgNotification(true)
        }
        //极光
        JPushInterface.setAlias(this, 1, UserConfig.readJpushAlias())

        // This is the step after the update check. is_show "1" shows the authorization dialog
        // first, while any other value, or a null result, goes straight to certification.
        vm?.collectHouseAuthLiveData?.observe(this, Observer { result ->
            if (result?.is_show == "1") {
                showCollectAuthDialog()
            } else {
                certification()
            }
        })
    }

    /**
     * Both buttons save a choice ("1" for refuse, "2" for accept) and then dismiss. The dismiss
     * listener runs certification, so the chain continues whichever way the dialog closes.
     * Touching outside does not close it.
     */
    private fun showCollectAuthDialog() {
        val dialog = Dialog(this, R.style.TransparentBgDialog)
        dialog.setContentView(R.layout.dialog_collect_house_auth)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.check_detail).setOnClickListener {
            val city = UserConfig.readCity()
            // page_url is URL-encoded so that its own ? and = stay inside a single parameter of
            // the outer path. Example: with city nj, the appended part becomes
            // %2Fpage%2Factivity%2FcollectHouse%2FcollectHouse%3Fcity%3Dnj.
            var path =
                "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=${city}&page_url="
            path += URLEncoder.encode("/page/activity/collectHouse/collectHouse?city=${city}")
            val api = WXAPIFactory.createWXAPI(this, Params.weixinAppID)
            // If WeChat is not installed, only a toast is shown and the dialog stays open.
            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                return@setOnClickListener
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID"
            req.path = path
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }
        dialog.findViewById<TextView>(R.id.refuse).setOnClickListener {
            vm?.setCollectHouseAuth("1")
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.accept).setOnClickListener {
            vm?.setCollectHouseAuth("2")
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            certification()
        }
        dialog.show()
    }

    override fun loadData() {
        // Does the same work as the ObserveLoginSyncDataStatus handler in initParams, for the case
        // where the IM client is already logged in when this screen loads.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            openNotificationDetail()
            updateAllUnReadMessageNum()
            vm?.let { vm ->
                vm.getAccidPhone(vm.getAllAccids()!!)
            }
            isListenRentContact = true
        }
        // Clearing the cached index makes the badge count only IM messages until the new index
        // arrives.
        Params.messageIndexResponse = null
        vm?.getMessageIndex()
        // The update check waits until the main looper is idle. Returning false removes the idle
        // handler, so it runs once.
        Looper.myQueue().addIdleHandler {
            update()
            false
        }
    }

    /**
     * BarUtils.setDark runs before super.onCreate. The home tab is selected only on a fresh start,
     * and showCodeIndex is reset so that onResume does not run the clipboard check before the
     * chain reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            switchFragment(tags[0])
        }
        Params.showCodeIndex = false
    }

    override fun onResume() {
        super.onResume()
        // isFinishStudy is a one-shot flag that is cleared when used. It reloads home data only
        // when the home tab holds a HomeFragment, not a NewHomeFragment.
        if (isFinishStudy) {
            isFinishStudy = !isFinishStudy
            supportFragmentManager.findFragmentByTag(tags[0])?.let {
                if (it is HomeFragment)
                    it.vm.getHomeData()
            }
        }
        // Once gotoCodeActivity has run, showCodeIndex is true, and a resume with Params.showCode
        // set repeats the clipboard check. gotoCodeActivity clears showCode, so the check repeats
        // only after showCode is set again.
        if (Params.showCodeIndex && Params.showCode) {
            gotoCodeActivity()
        }
    }

    /**
     * Releases the objects that outlive the lifecycle: both bus subscriptions and the
     * observeForever observer. Each of them holds a reference back to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        imDisposable?.dispose()
        imDisposable = null
        accidPhoneDisposable?.dispose()
        accidPhoneDisposable = null
        vm?.accidPhoneResonse?.removeObserver(accidPhoneObserval!!)
        Params.showCodeIndex = false
    }

    /**
     * A new intent opens the message tab through the same click handler, so displayOnScreen runs
     * as well.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        findViewById<LinearLayout>(R.id.message_layout).performClick()
    }

    /**
     * Request 10 returns a published house, which is copied field by field into a HouseModel and
     * used to start the VR application. The VR result requests coupon data with "7", which goes
     * through the same coupon observer and ends in the clipboard check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> {
                    data?.getSerializableExtra("value")?.let {
                        val houseItem = it as PublishHouseResponse
                        val item = HouseModel()
                        item.buildingnum = houseItem.build
                        item.unitnum = houseItem.unit
                        item.roomnum = houseItem.room
                        item.blockshowname = houseItem.blockshowname
                        item.id = houseItem.hid
                        VRApplyActivity.startAlreadyHas(this, item, Params.REQUEST_CODE_FOR_VR)
                    }
                }
                Params.REQUEST_CODE_FOR_VR -> {
                    vm?.getCouponAdvData("7")
                }
                // Certification started with request code 139 returned OK, so the chain moves on
                // to the ads.
                139 -> {
                    // 实名认证
                    getAdvData()
                }
            }
        }
        // A canceled certification shows the confirm-only dialog again, and its button reopens
        // certification. The chain continues only after an OK result.
        if (requestCode == 139 && resultCode == Activity.RESULT_CANCELED) {
            // 弹出框
            ChoiceDialog.getInstanceByTextCommit(
                "亲爱的经纪人朋友，为进一步加强您租售宝账号的安全性及享受更多的平台服务，请您进行租售宝账号实名认证",
                "确定"
            ).apply {
                this.setOnDialogPosListener {
                    this@IndexActivity.startActivityForResult(
                        Intent(
                            this@IndexActivity,
                            AliCertificationActivity::class.java
                        ), 139
                    )
                }
            }.show(this)
        }
    }

    /**
     * 启动/恢复 直接打开服务器指定的聊天界面
     */
    private fun openNotificationDetail() {
        // The chat target stored in preferences is consumed here. Both keys are removed whether or
        // not a chat opened, so a stored target opens at most once. The chat opens only when both
        // values are non-empty and user info exists for sessionID.
        val sessionID = SPUtils.getInstance().getString("sessionID")
        val sessionType = SPUtils.getInstance().getString("sessionType")
        if (!TextUtils.isEmpty(sessionID) && !TextUtils.isEmpty(sessionType)) {
            // 查询此session是不是好友
            val acc = UserManager.getUserInfo(sessionID)
            if (acc != null) {
                NimConversationActivity.gotoConversationActivity(this, sessionID)
            }
        }
        SPUtils.getInstance().remove("sessionID")
        SPUtils.getInstance().remove("sessionType")
    }

    /**
     * Chat list callbacks go to the fragment found under tags[1]. If no such fragment is in the
     * manager, the call is dropped.
     */
    override fun clickRecentContact(recentContact: RecentContact) {
        (supportFragmentManager.findFragmentByTag(tags[1]) as MessageFragment?)?.clickRecentContact(
            recentContact
        )
    }

    /**
     * Deletion asks for confirmation first, and only the positive button reaches the fragment.
     */
    override fun deleteRecentContact(recentContact: RecentContact) {
        ChoiceDialog.getInstanceByChoice("删除后将清除所有聊天内容", "确定", "取消").apply {
            this.setOnDialogPosListener {
                (supportFragmentManager.findFragmentByTag(tags[1]) as MessageFragment?)?.deleteRecentContact(
                    recentContact
                )
            }
        }.show(this)
    }

    override fun refreshClientStatus(statusCode: StatusCode) {
        (supportFragmentManager.findFragmentByTag(tags[1]) as MessageFragment?)?.refreshClientStatus(
            statusCode
        )
    }

    /**
     * super.onBackPressed runs first, then SplashActivity is started with type 3 and the CLEAR_TOP
     * and SINGLE_TOP flags.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("type", 3)
        startActivity(intent)
    }

    /**
     * Other classes can read the ViewModel, but only this class assigns it, in initParams.
     */
    var vm: IndexViewModel? = null
        private set

    private var imDisposable: io.reactivex.disposables.Disposable? = null
    private var accidPhoneDisposable: Disposable? = null
    /**
     * True only between a completed IM login sync and the next non-LOGINED status; recent-contact
     * events are ignored while it is false.
     */
    private var isListenRentContact = false
    private var accidPhoneObserval: BaseObserver2<List<AccidPhoneResponse>>? = null

    /**
     * The badge total is the IM unread count from MessageManager plus the notice and system counts
     * from the cached index. An empty count string counts as 0, and a missing index adds nothing.
     * Example: IM 3, notice "2" and system "" give a badge of 5.
     */
    fun updateAllUnReadMessageNum() {
        var noticeNum = 0
        var sysNum = 0
        Params.messageIndexResponse?.apply {
            if (notice!!.unreadCount!!.isNotEmpty()) {
                noticeNum = notice?.unreadCount?.toInt()!!
            }
            if (system!!.unreadCount!!.isNotEmpty()) {
                sysNum = system?.unreadCount?.toInt()!!
            }
        }
        badgeMessage?.setBadgeNumber(MessageManager.getTotalUnreadCount() + noticeNum + sysNum)
    }

    /**
     * Requests the message index again; its observer then stores it and refreshes the badge.
     */
    fun refreshOtherMessage() {
        vm?.getMessageIndex()
    }

    private var isFinishStudy = false
    private var badgeMessage: Badge? = null
    private var badgeMy: Badge? = null

    fun resetCouponUnreadCount(num: Int) {
        badgeMy?.setBadgeNumber(num)
    }

    /**
     * Holds the isForced flag of the last version response that passed the version check.
     */
    var forceUpdate = false
    // 更新
    private fun update() {
        // The base address comes from the rent.backend system property, with a built-in fallback.
        // Both callbacks switch to the main thread before touching the ViewModel.
        okHttpUtils?.asyncGet("${System.getProperty("rent.backend", "https://updates.example")}/ver.php?app=rent", object : OKHttpUtils.RequestListener {
            override fun onStart() {

            }

            override fun onSuccess(result: String) {
                mainThread {
                    try {
                        val versionResponse = Gson().fromJson(result, VersionResponse::class.java)
                        // Only a versionCode above this fixed constant opens the update dialog.
                        // Every other branch, including a parse exception and a network error,
                        // goes directly to getCollectHouseAuth, so each outcome of the check
                        // continues the startup chain.
                        if (versionResponse.versionCode > 200040255) {
                            forceUpdate = versionResponse.isForced
                            handleUpdate(versionResponse)
                        } else {
                            vm?.getCollectHouseAuth()
                        }
                    } catch (e: Exception) {
                        vm?.getCollectHouseAuth()
                    }
                }
            }

            override fun onError() {
                mainThread {
                    vm?.getCollectHouseAuth()
                }
            }
        })
    }

    @NeedPermission(
        methodName = "handleUpdate",
        permissions = [
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ],
        permissionTitle = "存储",
        permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布"
    )
    /**
     * Handler() binds to the calling thread's looper. Because this is called from a mainThread
     * block, the dialog is built on the main thread in a later message. Dismissing the dialog
     * continues the chain with getCollectHouseAuth.
     */
    private fun handleUpdate(versionResponse: VersionResponse) {
        Handler().post {
            val updateModel = UpdateModel()
            updateModel.content = versionResponse.versionDes
            updateModel.title = versionResponse.versionName
            updateModel.version = "" + (versionResponse.versionCode)
            // isForced is mapped to 1 or 0, and versionCode is converted to its decimal string for
            // the model.
            updateModel.setForced(if (versionResponse.isForced) 1 else 0)
            updateModel.url = versionResponse.downloadUrl
            AppUpdateDialogFragment.getInstance(
                updateModel, 1,
                R.mipmap.ic_launcher,
                R.mipmap.ic_launcher
            ).apply {
                this.setOnDismissListener {
                    vm?.getCollectHouseAuth()
                }
            }.show(this)
        }
    }

    @PermissionDenied(
        permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE]
    )
    /**
     * Declared for the same two storage permissions as handleUpdate. Its body is empty, so a
     * denial runs no code in this class.
     */
    fun permissionDenied() {
    }

    /**
     * ident_switch -1 skips the certification check and goes to the ads. Any other value fetches
     * the profile, which myDataResonse uses to decide whether to prompt.
     */
    private fun certification() {
        if (Params.configResponse.ident_switch != -1) {
            vm?.getMyData()
        } else {
            getAdvData()
        }
    }

    private fun getAdvData() {
        vm?.getAdvData()
    }

    private fun getCouponAdvData() {
        vm?.getCouponAdvData("1")
    }

    /**
     * This is the final step of the chain. showCode is cleared and showCodeIndex set at once,
     * while the clipboard is read in a runnable posted to the decor view. Text containing "#ZSB"
     * is passed to CodeActivity only when copycode_switch is 1, but it is wiped from the clipboard
     * either way. Any exception in the posted block is swallowed.
     */
    private fun gotoCodeActivity() {
        Params.showCode = false
        window.decorView.post {
            ClipboardUtils.getText()?.toString()?.let {
                try {
                    if (!TextUtils.isEmpty(it) && it.contains("#ZSB")) {
                        Log.d("TAGTAGTAG", it)
                        if (Params.configResponse.copycode_switch == 1) {
                            val intent = Intent(this, CodeActivity::class.java)
                            intent.putExtra("value", it)
                            startActivity(intent)
                        }
                        ClipboardUtils.copyText("")
                    }
                } catch (ignore: Exception) {
                }
            }
        }
        Params.showCodeIndex = true
    }

    /**
     * -1 means no ad has been shown yet. showAdvData increments before reading, so it may be
     * called only while advIndex + 1 is below adVList.size.
     */
    var advIndex = -1
    val adVList = arrayListOf<AdvResponse>()
    /**
     * Shows the ad at the next index. Type "0" opens an ad dialog whose dismissal advances the
     * chain. Type "1" opens a choice dialog: cancel advances directly, while confirm opens the
     * target when android_cname or app_address is set and then reports the click, whose response
     * advances. Any other type shows nothing and does not advance.
     */
    private fun showAdvData() {
        advIndex++
        if (adVList[advIndex].type == "0") {
            AdvDialogFragment.getInstance(adVList[advIndex]).apply {
                this.setOnDismissListener {
                    if (advIndex + 1 == adVList.size) {
                        getCouponAdvData()
                    } else {
                        showAdvData()
                    }
                }
            }.show(this, "adv")
        } else if (adVList[advIndex].type == "1") {
            ChoiceDialog.getInstanceByChoice(adVList[advIndex].title, "确定", "取消").apply {
                this.setOnDialogPosListener {
                    adVList[advIndex].apply {
                        if (!android_cname.isNullOrEmpty() || !app_address.isNullOrEmpty()) {
                            advDialogClick(this@IndexActivity, adVList[advIndex])
                        }
                        vm?.advClick(adVList[advIndex].id)
                    }
                }
                this.setOnDialogNegListener {
                    if (advIndex + 1 == adVList.size) {
                        getCouponAdvData()
                    } else {
                        showAdvData()
                    }
                }
            }.show(this)
        }
    }

    @SuppressLint("BatteryLife")
    private fun displayOnScreen() {
        // 弹出权限说明
        if (PermissionPageUtils.isFilter() && !SPUtils.getInstance()
                .getBoolean("displayOnScreen")
        ) {
            // The lock-screen prompt needs both isFilter() and a secure keyguard. Its flag is
            // saved only when it is actually queued, so a later call can still show it once both
            // conditions hold.
            val ret = PermissionPageUtils.isKeyguardSecure(this)
            if (ret) {
                SPUtils.getInstance().put("displayOnScreen", true)
                val dialog = ChoiceDialog.getInstanceByTextCommit(
                    if (PermissionPageUtils.isMeizu()) "为确保您能有效接收客户咨询信息，请您前往权限管理并允许『锁屏显示』。" else "为确保您能有效接收客户咨询信息，请您前往权限管理并允许『锁屏显示』和『后台弹出界面』。",
                    "确定"
                ).apply {
                    this.setOnDialogPosListener {
                        try {
                            val intent = PermissionsUtils.presentSettingIntent(this@IndexActivity)
                            if (intent != null) {
                                this@IndexActivity.startActivity(intent)
                            }
                        } catch (ignore: Exception) {
                        }
                    }
                }
                DialogManager.getInstance().addDialog(this, dialog)
            }
        }
        // The battery flag is saved on the first call even when no dialog follows, for example
        // below API 24 or when the app is already exempt, so this prompt is attempted at most once
        // per app data.
        if (!SPUtils.getInstance().getBoolean("igNoreBattery")) {
            SPUtils.getInstance().put("igNoreBattery", true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val pm =
                    getSystemService(Context.POWER_SERVICE) as PowerManager
                val isIgnoring = pm.isIgnoringBatteryOptimizations(packageName)
                if (!isIgnoring) {
                    val dialog = ChoiceDialog.getInstanceByTextCommit(
                        "租售宝即时通讯功能需要 " + AppUtils.getAppName() + " 加入到电池优化的忽略" +
                                "名单。\n\n请点击『确定』，在弹出的『忽略电池优化』对话框中，选择『是』。",
                        "确定"
                    ).apply {
                        this.setOnDialogPosListener {
                            try {
                                // Opens the system request to exempt this package from battery
                                // optimizations. Any exception from starting it is ignored.
                                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                                intent.data = Uri.parse("package:" + Utils.getApp().packageName)
                                this@IndexActivity.startActivity(intent)
                            } catch (ignore: Exception) {
                            }
                        }
                    }
                    DialogManager.getInstance().addDialog(this, dialog)
                }
            }
        }
    }

    /**
     * Picks one target in fixed priority: a mini program when xcx_appid is set, otherwise
     * app_address, otherwise android_cname. The user token is appended with & when the URL already
     * contains ?, and with ? otherwise. Example: "page?a=1" becomes "page?a=1&token=<token>", and
     * "page" becomes "page?token=<token>".
     */
    private fun advDialogClick(context: Context, advResponse: AdvResponse) {
        val xcx_href = advResponse.xcx_href
        val xcx_appid = advResponse.xcx_appid
        val app_address = advResponse.app_address
        val android_cname = advResponse.android_cname

        if (!xcx_appid.isNullOrEmpty()) {
            val api = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = xcx_appid // 填小程序原始 id
            req.path = xcx_href // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
            api.sendReq(req)
        } else if (!app_address.isNullOrEmpty()) {
            OtherUtils.jumpToWebByAdv(context,
                app_address + if (app_address.indexOf("?") != -1) "&token=" + UserConfig.readToken() else "?token=" + UserConfig.readToken())
        } else if (!android_cname.isNullOrEmpty()) {
            // The name "yqyj" opens the configured yqyj_page with the token appended the same way;
            // any other name is passed to OtherUtils.jumpActivity.
            if ("yqyj" == android_cname) {
                OtherUtils.jumpToWebByAdv(context, Params.configResponse.yqyj_page
                        + if (Params.configResponse.yqyj_page.contains("?")) "&token=" + UserConfig.readToken() else "?token=" + UserConfig.readToken())
            } else {
                OtherUtils.jumpActivity(android_cname)
            }
        }
    }
}
