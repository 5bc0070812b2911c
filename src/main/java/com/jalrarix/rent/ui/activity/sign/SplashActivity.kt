/*
 * Runs the app's start screen: a consent dialog on first launch, then a one-time intro pager, then
 * SDK setup and a sign-in check. Sign-in results arrive through the SplashViewModel LiveData
 * observed in initParams. On success it saves the account fields to UserConfig, logs into the chat
 * SDK when no account is cached, and calls vm.jumpHome. The MMKV flags isShowDialog and
 * isShowSplash keep the dialog and intro choices across launches. onCreate finishes the activity
 * early when it was only brought to front, when it is restored without a stored session, or when
 * the package's SHA256 signature differs from the hard-coded value.
 */
package com.jalrarix.rent.ui.activity.sign

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.SignIn2Response
import com.jalrarix.rent.impl.TranparentImpl
import com.jalrarix.rent.ui.activity.index.IndexActivity
import com.jalrarix.rent.ui.fragment.SplashFragment
import com.jalrarix.rent.ui.fragment.TransparentDialogFragment
import com.jalrarix.rent.utils.AppSigning
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.SplashViewModel
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.notification.NotificationCenterManager
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.update.params.InitParams
import com.lanberen.nimavchatlibrary.manager.BaseAVManager
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager
import com.tencent.mmkv.MMKV

import kotlinx.android.synthetic.main.activity_splash.*

import javax.inject.Inject

class SplashActivity:BaseActivity(),TranparentImpl {

    private val vm by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }
    /**
     * Only the first-run branch of initSplash fills this list, before it sets SplashAdapter; the
     * adapter and the last-page check both read its size.
     */
    private val splashFragments by lazy {
        arrayListOf<SplashFragment>()
    }

    /**
     * Set by the inject call at the start of initParams; every kv read in this class depends on
     * that call having run.
     */
    @Inject
    lateinit var kv:MMKV

    /**
     * True only while the pager is in the dragging state, so the last-page check fires on a user
     * swipe and not while the pager settles on its own.
     */
    private var isPress=false
    /**
     * onPageScrolled fires many times per swipe; this latch makes the pager call showNext only
     * once.
     */
    private var isOpen=false

    override fun initViews(): Int {
        return R.layout.activity_splash
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    /**
     * The observer is registered before loadData, and loadData is the path that can start the
     * sign-in check, so no result is missed.
     */
    override fun initParams() {
        (Utils.getApp() as RentApp).appComponent.plusAct().inject(this)
        vm.signIn2Resonse?.observe(this, object : BaseObserver2<AllInfoResponse<SignIn2Response>>() {
            override fun onSucess(tResource: Resource<AllInfoResponse<SignIn2Response>>?) {
                // The observer acts only on a non-null payload; a success without data leaves the
                // screen where it is.
                if (tResource?.data?.data != null) {
                    UserConfig.writeJpushAlias(tResource.data?.data?.jpush_alias)
                    UserConfig.writeShowIMPhone(tResource.data?.data?.show_im_phone?.toInt()!!)
                    UserConfig.writeRoleId(tResource.data?.data?.role_id)
                    UserConfig.writePassportUid(tResource.data?.data?.passport_uid)
                    // Each auth write sits in its own try block, so a failure here is swallowed
                    // and the remaining fields and navigation still run; the sell uid is stored
                    // only when auth.sell exists.
                    try {
                        UserConfig.writeHasSell(tResource.data?.data?.auth?.sell != null)
                        if (tResource.data?.data?.auth?.sell != null) {
                            UserConfig.writeSellUid(tResource.data?.data?.auth?.sell?.uid!!)
                        }
                    } catch (e: Exception) {
                    }
                    try {
                        UserConfig.writeHasRent(tResource.data?.data?.auth?.rent != null)
                    } catch (e: Exception) {
                    }
                    // Chat setup is skipped unless the response has both accid and acc_token.
                    if (!TextUtils.isEmpty(tResource.data?.data?.accid) && !TextUtils.isEmpty(tResource.data?.data?.acc_token)) {
                        // 判断提前登录web聊天
                        if (UserManager.getUserAccount().first == "" || UserManager.getUserAccount().second == "") {
                            // Login runs only when the cached account has an empty id or token.
                            // For example, a cached ("","") pair logs in and then stores the new
                            // pair, while a filled pair skips the login but is still overwritten
                            // below.
                            AuthManager.firstLogin(tResource.data?.data?.accid!!, tResource.data?.data?.acc_token!!, object : RequestCallback<LoginInfo> {
                                override fun onSuccess(param: LoginInfo?) {

                                }

                                override fun onFailed(code: Int) {
                                    Log.d("NIM_APP","登录异常：$code")
                                }

                                override fun onException(exception: Throwable?) {
                                    exception?.printStackTrace()
                                }
                            })
                        }
                        UserManager.setUserAccount(tResource.data?.data?.accid, tResource.data?.data?.acc_token, UserManager.UserRole.AGENT)
                    }
                    // remain_day is stored through kv before jumpHome is called.
                    vm.remainDay(kv,tResource.data?.data?.remain_day!!)
                    vm.jumpHome(this@SplashActivity)
                    // Only the value "1" sets the flag; any other value leaves
                    // Params.im_log_switch as it was, so this code never clears it.
                    if(!TextUtils.isEmpty(tResource.data?.data?.im_log_switch)){
                        if(tResource.data?.data?.im_log_switch=="1"){
                            Params.im_log_switch=true
                        }
                    }
                }
            }

            override fun onError(tResource: Resource<AllInfoResponse<SignIn2Response>>?) {
                // Result -2 is handled as a forced sign-out: stored info and the push alias
                // (sequence 1) are cleared, the tips are re-enabled, and the user goes to sign-in.
                // Every other error, including one with no exception, retries the sign-in.
                if (tResource?.exception!=null && tResource.exception?.result==-2) {
                    UserConfig.removeAllInfo()
                    JPushInterface.deleteAlias(this@SplashActivity,1)
                    Params.showShopVisitorRecordTip = true
                    Params.showShopHomeTip = true

                    vm.jumpSignIn(this@SplashActivity,true)
                }
                else {
                    vm.retrySignIn(this@SplashActivity)
                }
            }
        })

        // Set on every start; onNewIntent with type 3 sets it back to false.
        Params.isFirst=true
    }

    override fun loadData() {
        createChannels()
        // Defaults to true, so a fresh install shows the dialog until showRule stores false.
        if(kv.getBoolean("isShowDialog",true)){
            TransparentDialogFragment().show(this,"transpartent")
        }else{
            initSplash()
        }

    }

    private fun initSplash(){
        // Defaults to false, so the intro shows once; the flag is written before the pager is
        // built, so leaving halfway still skips the intro on the next launch.
        if(kv.getBoolean("isShowSplash",false)){
            vp_splash.visibility=View.GONE
            showNext()
        }else{
            kv.putBoolean("isShowSplash",true)
            layout_splash_indicator.visibility=View.VISIBLE
            // Four pages with page numbers 1 to 4; the image ids do not have to be consecutive.
            splashFragments.add(SplashFragment.initSplashFragment(R.mipmap.bg_splash_1,1))
            splashFragments.add(SplashFragment.initSplashFragment(R.mipmap.bg_splash_2,2))
            splashFragments.add(SplashFragment.initSplashFragment(R.mipmap.bg_splash_3,3))
            splashFragments.add(SplashFragment.initSplashFragment(R.mipmap.bg_splash_5,4))
            vp_splash.adapter=SplashAdapter(supportFragmentManager)
            vp_splash.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                    // State 1 is ViewPager's dragging state; idle and settling both clear the
                    // flag.
                    isPress= state == 1
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // All indicator dots are reset, then the dot at the current position is
                    // highlighted.
                    for (i in 0 until layout_splash_indicator.childCount) {
                        (layout_splash_indicator.getChildAt(i)as ImageView).setImageResource(R.mipmap.ic_splash_nor)
                    }
                    (layout_splash_indicator.getChildAt(position)as ImageView).setImageResource(R.mipmap.ic_splash_choice)
                    //滑动到最后可能页面会位移一下，position是滚动距离为0
                    //splashFragments.size-1为最后一页
                    if(position==splashFragments.size-1 && positionOffsetPixels==0 && !isOpen && isPress){
                        // Reached only on the last page (index 3 of four), with zero pixel offset,
                        // during a drag and only once. In effect the user is swiping past the end,
                        // which hides the pager and dots and continues to showNext.
                        isOpen=true
                        vp_splash.visibility=View.GONE
                        layout_splash_indicator.visibility=View.GONE
                        showNext()
                    }
                }

                override fun onPageSelected(position: Int) {
                }

            })
        }//end if
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        BarUtils.setDark(this)
        // A launch that brings an existing task to the front only finishes this copy of the
        // activity; isNeedOnCreate is set first, before super.onCreate.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            isNeedOnCreate = false
            super.onCreate(savedInstanceState)
            finish()
        } else {
            // After the system recycles the process, the activity continues only if a sessionID, a
            // sessionType and cached user info for that id all exist; otherwise it finishes.
            if (savedInstanceState != null && savedInstanceState.getBoolean("isRecycle")) {
                val accid = SPUtils.getInstance().getString("sessionID")
                val type = SPUtils.getInstance().getString("sessionType")
                if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(type)) {
                    isNeedOnCreate = false
                    super.onCreate(savedInstanceState)
                    finish()
                    return
                }

                if (UserManager.getUserInfo(accid) == null) {
                    isNeedOnCreate = false
                    super.onCreate(savedInstanceState)
                    finish()
                    return
                }
            }
            super.onCreate(savedInstanceState)
        }

        // 核对校验APP签名是不是正版系统版本
        val OFFICIALSHA256 = "9E77A14EA8FBDB158CB14085B955D9282D87E59ED4F5BD396C00636370A59FF6"
        // This check runs after every branch above, including those that already called finish; a
        // mismatch shows a toast and finishes.
        val sh256 = AppSigning.getSignatureInfo(this, packageName, "SHA256")
        if (OFFICIALSHA256 != sh256) {
            ToastUtils.showShort("您正在使用非官方版本租售宝，存在安全风险，请您联系客户经理获取官方版本");
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // When isVR is set and no AV chat data remains, IndexActivity opens once and the flag is
        // cleared so later resumes do not repeat it.
        if (vm.isVR && BaseAVManager.avChatData == null) {
            startActivity(Intent(this, IndexActivity::class.java))
            vm.isVR = false
        }
    }


    /**
     * Back presses are ignored, so the start screen cannot be dismissed this way.
     */
    override fun onBackPressed() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read in onCreate to tell a recycled restore from a fresh launch.
        outState.putBoolean("isRecycle", true)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The type extra defaults to -1: 2 opens IndexActivity, 3 finishes and clears
        // Params.isFirst, 5 opens SignInActivity, and any other value does nothing.
        if (intent?.getIntExtra("type", -1) == 2) {
            startActivity(Intent(this, IndexActivity::class.java))
        } else if (intent?.getIntExtra("type", -1) == 3) {
            finish()
            Params.isFirst = false
        } else if (intent?.getIntExtra("type", -1) == 5) {
            startActivity(Intent(this, SignInActivity::class.java))
        }
    }

    /**
     * Serves the fragments straight from splashFragments, so page count and order follow that
     * list.
     */
    private inner class SplashAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = splashFragments[position]

        override fun getCount(): Int = splashFragments.size

    }

    /**
     * Both initSplash paths reach this point once the intro is done or skipped. The folder is
     * created and the SDKs are started before the sign-in check.
     */
    fun showNext(){
        //创建项目文件夹
        FileUtils.createOrExistsDir(InitParams.FILE_PATH)

        // 初始化SDK
        (Utils.getApp() as RentApp).initSdks()


        vm.checkSignIn(this)
    }

    /**
     * 创建渠道
     */
    private fun createChannels() {
        // Only the grab-listing channel and the vr channel get custom sounds, taken from RentApp.
        createChannel("channel_default2", "抢房源", R.color.colorPrimary,
                (application as RentApp).uri2)
        createChannel("cert_error", "真房源审核不通过通知", R.color.colorPrimary, null)
        createChannel("task_notice", "任务通知提醒", R.color.colorPrimary, null)
        createChannel("points_expired", "积分到期失效通知", R.color.colorPrimary, null)
        //VR带看（提示音）
        createChannel("vr", "VR带看", R.color.colorPrimary, (application as RentApp).uri4)
    }

    /**
     * Below API 26 nothing is created. Every channel uses high importance, lights, no badge,
     * private lock-screen visibility and Do Not Disturb bypass; a sound is set only for a non-null
     * uri.
     */
    private fun createChannel(id: String, name: String, lightColor: Int, soundUri: Uri?) { // 系统版本>=26才有效
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            val mNotificationManager = NotificationCenterManager.getManager()
            val mChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableLights(true)
            mChannel.lightColor = ContextCompat.getColor(Utils.getApp(), lightColor)
            mChannel.setShowBadge(false)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE //锁屏显示通知
            mChannel.setBypassDnd(true) //可否绕过，请勿打扰模式
            if (null != soundUri) {
                mChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            }
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Saves the accepted state so later launches skip the dialog, then continues into the intro.
     */
    override fun showRule() {
        kv.putBoolean("isShowDialog",false)
        initSplash()
    }

    /**
     * Keeps the dialog flag true so it shows again on the next launch, and closes the app's start
     * screen.
     */
    override fun disagree() {
        kv.putBoolean("isShowDialog",true)
        finish()
    }

}
