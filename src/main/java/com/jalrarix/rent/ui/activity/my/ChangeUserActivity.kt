/*
 * Switches the app between the signed-in account and one stored paired account, and lets the user
 * add or delete that pairing. initParams sets up the views, fills in the current account from
 * UserConfig, and has the view model fill in the paired account; it then observes two view-model
 * results. An "account" switch calls updateConfigAndSignIn with callbacks. A "phone" switch stores
 * the paired token and requests the config; the config observer then calls signIn2, and the
 * signIn2 observer finishes the switch. Both success paths wait 2000 ms, re-enable
 * layout_changeuser, record the new account, log into IM and restart SplashActivity.
 */
package com.jalrarix.rent.ui.activity.my

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.jalrarix.rent.R
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.SignIn2Response
import com.jalrarix.rent.beans.SignInException
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityChangeuserBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.sign.SignInActivity
import com.jalrarix.rent.ui.activity.sign.SplashActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ChangeUserViewModel
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.util.OtherUtils
import com.tencent.mmkv.MMKV
import javax.inject.Inject

class ChangeUserActivity:
    BaseRentDataBindingActivity<ActivityChangeuserBinding>(),
    Presenter {

    /**
     * kv and mmkv are both injected MMKV instances. kv is used only for remainDay on the phone
     * path; mmkv is used for the paired-account data and for remainDay on the account path.
     */
    @Inject
    lateinit var kv: MMKV

    @Inject
    lateinit var mmkv: MMKV

    /**
     * Set in initParams. Before that, neither loginType check in clickChangeUser matches, so a
     * click does nothing.
     */
    var vm: ChangeUserViewModel? = null

    override fun initParams() {
        (Utils.getApp() as RentApp).appComponent.plusAct().inject(this)
        vm = ViewModelProviders.of(this).get(ChangeUserViewModel::class.java)

        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "切换账号"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // Delete enters an edit mode by hiding itself and showing cancel and the delete icon.
        // Cancel reverses the same three visibilities, so the mode exists only as view visibility.
        findViewById<TextView>(R.id.tv_changeuser_delete).setOnClickListener {
            findViewById<TextView>(R.id.tv_changeuser_delete).visibility = View.GONE
            findViewById<TextView>(R.id.tv_changeuser_cancel).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_changeuser_delete2).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_changeuser_cancel).setOnClickListener {
            findViewById<TextView>(R.id.tv_changeuser_delete).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_changeuser_cancel).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_changeuser_delete2).visibility = View.GONE
        }
        // Hands this activity, which implements Presenter, to the layout binding. The click
        // overrides below call super first and then do their own work.
        viewDataBinding.setVariable(35, this)
        // 当前账号相关数据
        findViewById<TextView>(R.id.tv_changeuser_avatar1).text = UserConfig.readUsername()
        // Loads the current avatar at a size of 70 dp, converted to pixels, for both width and
        // height.
        OtherUtils.loadFresco(UserConfig.readSmallPhoto(), SizeUtils.dp2px(70f), SizeUtils.dp2px(70f), findViewById<SimpleDraweeView>(R.id.iv_changeuser_avatar1))
        // 切换账号相关数据
        vm?.initPairData(viewDataBinding as ActivityChangeuserBinding, mmkv, findViewById(R.id.tv_changeuser_avatar2), findViewById(
            R.id.iv_changeuser_avatar2), findViewById(R.id.tv_changeuser_delete))

        // Phone switch chain: clickChangeUser stores the paired token, getConfig succeeds, signIn2
        // runs, and its result lands here. If there is an error, nothing here re-enables
        // layout_changeuser.
        vm?.signIn2Resonse?.observe(this, object: BaseObserver2<AllInfoResponse<SignIn2Response>>() {
            override fun onError(tResource: Resource<AllInfoResponse<SignIn2Response>>?) {
                // A null resource or a null exception compares unequal to -2, so those cases take
                // the retrySignIn branch.
                var retryLogin = false
                if (tResource?.exception?.result==-2) {
                    retryLogin = true
                }
                if (retryLogin) {
                    // 结果码为-2时清除本地用户信息并回到登录页
                    UserConfig.removeAllInfo()
                    JPushInterface.deleteAlias(this@ChangeUserActivity, 1)
                    Params.showShopVisitorRecordTip = true
                    Params.showShopHomeTip = true

                    // Local user info, the push alias and the shop tip flags are all reset before
                    // the jump, so the sign-in page starts from a cleared state.
                    vm?.jumpSignIn(this@ChangeUserActivity, true)
                }
                else {
                    vm?.retrySignIn(this@ChangeUserActivity)
                }
            }

            override fun onSucess(tResource: Resource<AllInfoResponse<SignIn2Response>>?) {
                // Only a non-null payload continues the switch. A null payload re-enables the
                // entry and shows a failure message.
                if (tResource?.data?.data!=null) {
                    // The old push alias and IM session are dropped, and both shop tips are set to
                    // show again, before the delayed block runs.
                    JPushInterface.deleteAlias(this@ChangeUserActivity, 1)
                    AuthManager.logout()
                    Params.showShopVisitorRecordTip = true
                    Params.showShopHomeTip = true

                    // Handler() posts to the looper of the thread that builds it.
                    // layout_changeuser stays disabled for these 2000 ms and is enabled again
                    // first thing in the block.
                    Handler().postDelayed({
                        findViewById<RelativeLayout>(R.id.layout_changeuser).isEnabled = true
                        findViewById<RelativeLayout>(R.id.layout_changeuser).isClickable = true
                        vm?.afterSucess(tResource.data?.data)
                        ToastUtils.showShort("切换成功")

                        // 登录IM账号
                        if (!TextUtils.isEmpty(tResource.data?.data?.accid)) {
                            if (!TextUtils.isEmpty(tResource.data?.data?.acc_token)) {
                                // The IM login runs only when both accid and acc_token are
                                // non-empty. Its callbacks only log, so a failed IM login does not
                                // stop the switch. The account is recorded with the AGENT role.
                                AuthManager.firstLogin(tResource.data?.data?.accid!!, tResource.data?.data?.acc_token!!, object: RequestCallback<LoginInfo> {
                                    override fun onFailed(p0: Int) {
                                        Log.d("NIM_APP", "登录异常：$p0")
                                    }
                                    override fun onException(p0: Throwable?) {
                                        p0?.printStackTrace()
                                    }
                                    override fun onSuccess(p0: LoginInfo?) {
                                    }
                                })
                                UserManager.setUserAccount(tResource.data?.data?.accid, tResource.data?.data?.acc_token, UserManager.UserRole.AGENT)
                            }
                        }

                        // remainDay receives kv and the remain_day value taken from the sign-in
                        // payload.
                        vm?.remainDay(kv, tResource.data?.data?.remain_day!!)

                        // IM日志开关
                        if (!TextUtils.isEmpty(tResource.data?.data?.im_log_switch)) {
                            // Only "1" turns the IM log switch on. Any other value turns it
                            // off.
                            Params.im_log_switch = tResource.data?.data?.im_log_switch=="1"
                        }

                        // SplashActivity is started with type 2. CLEAR_TOP with SINGLE_TOP removes
                        // activities above an existing SplashActivity and delivers the intent to
                        // it instead of creating a new instance.
                        val intent = Intent(this@ChangeUserActivity, SplashActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent.putExtra("type", 2)
                        startActivity(intent)
                    }, 2000)
                }
                else {
                    // Writes back the token saved in ownToken by updateConfigAndReLogin, because
                    // the paired token was stored before the config request.
                    UserConfig.writeToken(vm?.ownToken)
                    findViewById<RelativeLayout>(R.id.layout_changeuser).isEnabled = true
                    findViewById<RelativeLayout>(R.id.layout_changeuser).isClickable = true
                    ToastUtils.showShort("切换失败")
                }
            }
        })
        vm?.getConfigResponse?.observe(this, object: BaseObserver2<ConfigRootBean>() {
            // This is the same rollback as an empty sign-in result: restore the saved token,
            // re-enable the entry and show the failure toast.
            override fun onError(tResource: Resource<ConfigRootBean>?) {
                UserConfig.writeToken(vm?.ownToken)
                findViewById<RelativeLayout>(R.id.layout_changeuser).isEnabled = true
                findViewById<RelativeLayout>(R.id.layout_changeuser).isClickable = true
                ToastUtils.showShort("切换失败")
            }

            override fun onSucess(tResource: Resource<ConfigRootBean>?) {
                // Only when app_services is non-null is the config cached, in Params and as JSON
                // under "config" in the default MMKV, and only then is signIn2 called.
                if (tResource?.data?.app_services!=null) {
                    Params.configResponse = tResource.data
                    MMKV.defaultMMKV().encode("config", Gson().toJson(tResource.data, ConfigRootBean::class.java))

                    vm?.signIn2()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // BarUtils.setDark is called before super.onCreate, so it runs ahead of the base class's
        // own setup.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The base activity builds the screen from this layout. The two overrides below give a white
     * status bar and 0 for translucency.
     */
    override fun initViews(): Int {
        return R.layout.activity_changeuser
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    /**
     * Nothing loads here. The screen's data is read in initParams.
     */
    override fun loadData() {
    }

    /**
     * Adding an account opens SignInActivity with type 4, the same target as the SignInException
     * dialog below.
     */
    override fun clickAddUser(view: View) {
        super.clickAddUser(view)
        val intent = Intent(this, SignInActivity::class.java)
        intent.putExtra("type", 4)
        startActivity(intent)
    }

    /**
     * 切换账号有两种
     * account:用户名+密码+城市登录，直接更新配置并登录
     * phone:写入配对账号的token后重新获取配置，再重新签到
     */
    override fun clickChangeUser(view: View) {
        super.clickChangeUser(view)
        // Any loginType other than "account" or "phone" makes the click do nothing.
        if (vm?.loginType =="account") {
            // name, pwd and city are non-null asserted. Four lambdas are passed: success, error,
            // an empty third one, and a fourth one that shows the switching toast and disables the
            // entry.
            vm?.updateConfigAndSignIn(vm?.name!!, vm?.pwd!!, vm?.city!!, {
                JPushInterface.deleteAlias(this, 1)
                AuthManager.logout()
                Params.showShopVisitorRecordTip = true
                Params.showShopHomeTip = true

                Handler().postDelayed({
                    findViewById<RelativeLayout>(R.id.layout_changeuser).isEnabled = true
                    findViewById<RelativeLayout>(R.id.layout_changeuser).isClickable = true
                    // afterSignInSucess gets the sign-in result and pwd. remainDay then uses mmkv
                    // and brokerInfo.remain_day.
                    vm?.afterSignInSucess(it, vm!!.pwd)
                    ToastUtils.showShort("切换成功")

                    vm?.remainDay(mmkv, it.brokerInfo.remain_day)

                    // 登录IM账号
                    if (!TextUtils.isEmpty(it.brokerInfo?.accid)) {
                        if (!TextUtils.isEmpty(it.brokerInfo?.acc_token)) {
                            AuthManager.firstLogin(it.brokerInfo?.accid!!, it.brokerInfo?.acc_token!!, object: RequestCallback<LoginInfo> {
                                override fun onFailed(p0: Int) {
                                    Log.d("NIM_APP", "登录异常：$p0")
                                }
                                override fun onException(p0: Throwable?) {
                                    p0?.printStackTrace()
                                }
                                override fun onSuccess(p0: LoginInfo?) {
                                }
                            })
                        }
                    }

                    val intent = Intent(this@ChangeUserActivity, SplashActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }, 2000)
            }, {
                // The entry is re-enabled before the error is shown. A SignInException opens a
                // choice dialog whose confirm button opens SignInActivity with type 4; any other
                // error only toasts its message.
                findViewById<RelativeLayout>(R.id.layout_changeuser).isEnabled = true
                findViewById<RelativeLayout>(R.id.layout_changeuser).isClickable = true

                if (it is SignInException) {
                    val instanceByChoice = ChoiceDialog.getInstanceByChoice(it.msg, "确定", "取消")
                    instanceByChoice.setOnDialogPosListener {
                        val intent = Intent(this, SignInActivity::class.java)
                        intent.putExtra("type", 4)
                        startActivity(intent)
                    }
                    instanceByChoice.show(this)
                }
                else {
                    ToastUtils.showShort(it.message)
                }
            }, {}, {
                ToastUtils.showShort("正在切换账号...")
                findViewById<RelativeLayout>(R.id.layout_changeuser).isEnabled = false
                findViewById<RelativeLayout>(R.id.layout_changeuser).isClickable = false
            })
        }
        else if (vm?.loginType == "phone") {
            // The entry stays disabled until the delayed success block in the signIn2 observer
            // runs, or a config failure or empty sign-in result re-enables it.
            updateConfigAndReLogin()
            // The toast and the disabling happen after the config request has been started. The
            // layout is re-enabled only by the observers above.
            ToastUtils.showShort("正在切换账号...")
            findViewById<RelativeLayout>(R.id.layout_changeuser).isEnabled = false
            findViewById<RelativeLayout>(R.id.layout_changeuser).isClickable = false
        }
    }

    /**
     * 写入配对账号的token，并重新获取当前城市的配置
     */
    private fun updateConfigAndReLogin() {
        // The paired token is stored before the config is requested, and the config request uses
        // the current city. The signed-in account's token is kept to be written back on failure.
        vm?.ownToken = UserConfig.readToken()
        // Worked example: the current token is A and the paired token is B. ownToken becomes A and
        // B is written, so config and sign-in run as B. A config failure or an empty sign-in
        // result then writes A back.
        UserConfig.writeToken(vm?.token)
        // The config is requested for the city stored in UserConfig, not the paired account's
        // city.
        vm?.getConfig(UserConfig.readCity())
    }

    override fun clickDeleteChangeUser(view: View) {
        super.clickDeleteChangeUser(view)
        // The pair is deleted only when the user confirms. The delete button, cancel button and
        // delete icon are then all hidden; dismissing the dialog leaves the edit mode as it was.
        val instanceByChoice = ChoiceDialog.getInstanceByChoice("是否确认删除该账号信息", "确定", "取消")
        instanceByChoice.setOnDialogPosListener {
            vm?.deletePairUser(viewDataBinding as ActivityChangeuserBinding, mmkv)
            findViewById<TextView>(R.id.tv_changeuser_delete).visibility = View.GONE
            findViewById<TextView>(R.id.tv_changeuser_cancel).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_changeuser_delete2).visibility = View.GONE
        }
        instanceByChoice.show(this)
    }
}
