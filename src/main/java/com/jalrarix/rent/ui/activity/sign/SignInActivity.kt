/*
 * Runs the sign-in screen, which has two modes: username and password with a chosen city, or phone
 * number with a verification code. Text, radio and checkbox listeners all feed checkCanSignIn,
 * which decides whether the commit button is enabled. Commit may first open a sliding captcha;
 * whether it does or not, it ends in updateConfigAndSignIn or loginViaPhone, and both go through
 * SignInViewModel. A successful login finishes in jumpToIndex, which saves the city, starts the
 * messaging login and returns to SplashActivity. When the launching intent carries any extras, the
 * screen is in switch-account mode: it hides sign-up, refuses the account already logged in,
 * clears the current user and delays the jump by 2 s.
 */
package com.jalrarix.rent.ui.activity.sign

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.jalrarix.rent.R
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.beans.CodeLoginResponse
import com.jalrarix.rent.beans.LoginAccount
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.SignInResponse
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.ui.activity.my.ChangePasswordActivity
import com.jalrarix.rent.ui.adapter.LoginAccountAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.SignInViewModel
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.ClearEditText
import com.lanberen.nimlibrary.manager.AuthManager
import com.tencent.mmkv.MMKV

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.roundToInt

class SignInActivity : BaseActivity() {
    /**
     * Created in initParams. Most callbacks dereference it with !!, so initParams must run before
     * any listener fires.
     */
    private var vm: SignInViewModel? = null
    /**
     * Kept in a field because it is registered with observeForever, which is not tied to the
     * lifecycle. onDestroy needs this same reference to remove it.
     */
    private var cityObserval: BaseObserver2<List<CityResponse>>? = null

    /**
     * Used as the off-screen translationY of the account-selection panel, so the panel sits just
     * below the visible area.
     */
    private val screenHeight = ScreenUtils.getScreenHeight().toFloat()

    /**
     * Captured when the sampled stream in initParams is subscribed. Values pushed through it reach
     * the subscriber at most once per 600 ms window.
     */
    var observableEmitter: ObservableEmitter<Boolean>? = null

    var disposable: Disposable? = null

    /**
     * This and the next three subscriptions each re-run checkCanSignIn on every text change. All
     * four are disposed in onDestroy.
     */
    private var usernameDisposable: Disposable? = null

    private var pwdDisposable: Disposable? = null

    private var phoneDisposable: Disposable? = null

    private var codeDisposable: Disposable? = null

    /**
     * Filled by inject(this) at the start of initParams. It is handed to the view model to store
     * session data.
     */
    @Inject
    lateinit var mmkv: MMKV

    /**
     * Created only after a code is sent successfully. It is cancelled in onDestroy so that ticks
     * never write to views of a destroyed activity.
     */
    private var countDownTimer: CountDownTimer? = null

    // 有参数传入时为切换账户模式
    private val comeFrom: Int? by lazy {
        // run { 4 } ignores the bundle's contents, so the value is 4 whenever the intent has any
        // extras and null otherwise. Every later check for 4 therefore means "launched with
        // extras".
        intent.extras?.run { 4 }
    }

    /**
     * Created in the start callback of account sign-in and set back to null by its dismiss
     * listener. Phone login never creates it, so its close calls there do nothing.
     */
    private var networkLoadingDialog: NetworkLoadingDialog? = null

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun loadData() {
        // Loading data here only starts the city-list request.
        showNext()
    }

    override fun initViews(): Int {
        return R.layout.activity_sign_in
    }

    override fun initParams() {
        (Utils.getApp() as RentApp).appComponent.plusAct().inject(this)

        vm = ViewModelProviders.of(this).get(SignInViewModel::class.java)

        cityObserval = object : BaseObserver2<List<CityResponse>>() {
            override fun onError(tResource: Resource<List<CityResponse>>?) {
                // Set on both outcomes, so the city click handler knows the request has ended and
                // may retry an empty list.
                vm?.endCityRequest = true
            }

            override fun onSucess(tResource: Resource<List<CityResponse>>?) {
                vm?.endCityRequest = true
                vm?.startLocated(findViewById(R.id.tv_ss_city), tResource)
            }
        }
        // Stays registered until onDestroy removes it, because it is not bound to the lifecycle.
        vm?.cityResonse?.observeForever(cityObserval!!)
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE
        // The username, password, phone and code fields each re-check the button state after every
        // edit.
        usernameDisposable = findViewById<ClearEditText>(R.id.ed_ss_username)
                .afterTextChangeEvents()
                .subscribe {
                    checkCanSignIn()
                }
        pwdDisposable = findViewById<ClearEditText>(R.id.ed_ss_pwd)
                .afterTextChangeEvents()
                .subscribe {
                    checkCanSignIn()
                }

        phoneDisposable = findViewById<ClearEditText>(R.id.ed_phone)
                .afterTextChangeEvents()
                .subscribe { checkCanSignIn() }
        codeDisposable = findViewById<ClearEditText>(R.id.ed_code)
                .afterTextChangeEvents()
                .subscribe { checkCanSignIn() }

        // 获取焦点时清除密码
        findViewById<ClearEditText>(R.id.ed_ss_pwd).setFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                // Focusing the password field empties it, so a stale or saved password must be
                // typed again before account login.
                findViewById<ClearEditText>(R.id.ed_ss_pwd).setText("")
        }

        // 读取上次选择的城市，显示
        val cityResponseString = SPUtils.getInstance().getString("lastLoginCity")
        // SPUtils returns an empty string when the key is missing. A saved city is parsed back
        // from the JSON written by jumpToIndex and preselected, so checkCanSignIn can pass without
        // the user picking a city.
        if (cityResponseString.isNotEmpty()) {
            val cityResponse = Gson().fromJson(cityResponseString, CityResponse::class.java)
            vm?.currentChoiceCity = cityResponse
            findViewById<TextView>(R.id.tv_ss_city).text = cityResponse.city_name
        }
        findViewById<TextView>(R.id.tv_ss_city).setOnClickListener {
            // Sends the chosen city as "value", the located city as "value1" and the list as
            // "value2". Request code 6 is read back in onActivityResult.
            val intent = Intent(this@SignInActivity, CityActivity::class.java)
            if (vm?.currentChoiceCity != null) {
                intent.putExtra("value", vm!!.currentChoiceCity as Serializable?)
            }
            if (vm?.currentLocationCity != null) {
                intent.putExtra("value1", vm?.currentLocationCity)
            }
            if (vm?.cityList!!.size > 0) {
                intent.putExtra("value2", vm?.cityList as Serializable?)
            }
            startActivityForResult(intent, 6)
            // Retries the list only when the last request has ended and produced nothing.
            // CityActivity has already been started by then, so it does not receive this retry's
            // list.
            if (vm?.endCityRequest!!) {
                if (vm?.cityList!!.size == 0) {
                    vm?.requestCityList()
                }
            }
        }
        findViewById<TextView>(R.id.bt_ss_commit).setOnClickListener {
            // In switch-account mode, the same username plus the same city_py as the stored user
            // counts as the current account and is refused.
            if (comeFrom != null && comeFrom == 4) {
                if (findViewById<ClearEditText>(R.id.ed_ss_username).text.toString() == UserConfig.readUsername() &&
                        vm!!.currentChoiceCity!!.city_py == UserConfig.readCity()) {
                    ToastUtils.showShort("该账户已登录")
                    return@setOnClickListener
                }
            }
            // checkCanSignIn also repaints the button, so a failed check just leaves the grey
            // background.
            if (checkCanSignIn()) {
                // When a sliding check is required, the web page opens with request code 138. Its
                // RESULT_OK comes back through onActivityResult into the same mode dispatch.
                if (Params.isLoginSlidingValidation) {
                    // 滑动验证
                    OtherUtils.jumpToWebByNormal(this, "https://portal-test.example/zsbapi/broker/captcha", "滑动验证码", 138)
                } else {
                    // The login mode is not stored anywhere; it is read from whichever container
                    // is visible.
                    if (findViewById<LinearLayout>(R.id.ll_login_via_account).visibility == View.VISIBLE) {
                        updateConfigAndSignIn()
                    } else if (findViewById<LinearLayout>(R.id.ll_login_via_phone).visibility == View.VISIBLE) {
                        loginViaPhone()
                    }
                }
            }
        }

        // 跳转注册页面
        findViewById<TextView>(R.id.bt_signup).setOnClickListener {
            val intent = Intent(this@SignInActivity, SignUpActivity::class.java)
            // City data is forwarded only when both a located city and a non-empty list exist.
            if (vm?.currentLocationCity != null && vm?.cityList!!.size > 0) {
                intent.putExtra("value1", vm?.currentLocationCity)
                intent.putExtra("value2", vm?.cityList as Serializable?)
            }
            startActivity(intent)
        }

        // Values emitted through observableEmitter are produced on the io scheduler, and sample
        // keeps only the latest one per 600 ms. They are then delivered on the main thread.
        disposable = Observable
                .create<Boolean> {
                    observableEmitter = it
                }
                .subscribeOn(Schedulers.io())
                .sample(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (comeFrom == null) return@subscribe
                    when (comeFrom) {
                        4 -> {

                        }
                    }
                }

        // A switched-to account comes from an existing session, so the sign-up entry is hidden.
        if (comeFrom != null && comeFrom == 4) {
            // 切换用户，隐藏注册按钮
            findViewById<TextView>(R.id.bt_signup).visibility = View.GONE
        }

        // 切换手机验证码登录模式
        findViewById<RadioGroup>(R.id.rg_login).setOnCheckedChangeListener { _, checkedId ->
            findViewById<LinearLayout>(R.id.ll_login_via_account).visibility =
                    if (checkedId == R.id.rb_login_via_account) {
                        // Exactly one of the two containers is visible after each change. This
                        // visibility is the state that checkCanSignIn and the commit dispatch
                        // read.
                        findViewById<LinearLayout>(R.id.ll_login_via_phone).visibility = View.GONE
                        View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_login_via_phone).visibility = View.VISIBLE
                        View.GONE
                    }
            // The button state depends on the newly visible mode's fields, so it is re-checked.
            checkCanSignIn()
        }

        // 获取手机验证码
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            val phoneNum = findViewById<ClearEditText>(R.id.ed_phone).editableText.toString()
            // Only the length and the leading "1" are checked, not whether every character is a
            // digit. For example, "12345678901" passes, while "2345678901" fails on both rules.
            if (!phoneNum.isNullOrEmpty() && phoneNum.startsWith("1") && phoneNum.length == 11) {
                // The button stays disabled while the request runs. On success the countdown
                // re-enables it when it finishes; on error the observer re-enables it at once.
                findViewById<TextView>(R.id.tv_get_code).isEnabled = false
                vm!!.getVerifyCode(phoneNum)
            } else {
                ToastUtils.showShort("请输入正确的手机号码")
            }
        }
        vm!!.getLoginCodeResponse?.observe(this, object : BaseObserver2<EmptyResponse>(){
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                // Counts down 59 s in 1 s ticks. The label rounds, so a tick at 58 600 ms shows
                // 59s.
                countDownTimer = object : CountDownTimer(59 * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        findViewById<TextView>(R.id.tv_get_code).text = "重新获取(${(millisUntilFinished / 1000.0).roundToInt()}s)"
                    }

                    override fun onFinish() {
                        findViewById<TextView>(R.id.tv_get_code).isEnabled = true
                        findViewById<TextView>(R.id.tv_get_code).text = "重新获取"
                    }
                }.start()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
                findViewById<TextView>(R.id.tv_get_code).isEnabled = true
            }
        })

        // 手机验证码登录
        vm!!.codeLoginResponse?.observe(this, object : BaseObserver2<CodeLoginResponse>(){
            override fun onSucess(tResource: Resource<CodeLoginResponse>?) {
                // 登录成功跳首页
                val accountList = tResource!!.data!!.account_list
                // accountList is asserted non-null. A non-empty list means the phone matches
                // several accounts and the user must choose one; an empty list means login_info
                // already holds the single result.
                if (accountList!!.isNotEmpty()) {
                    // 返回账户列表，展示供选择
                    showAccountList(accountList)
                } else {
                    val loginInfo = tResource.data!!.login_info
                    // Logging into the UID already stored is refused with a toast instead of
                    // repeating the login.
                    if (loginInfo?.uid == UserConfig.readUID()) {
                        ToastUtils.showShort("该账户已登录")
                    } else {
                        doAfterCodeLogin(loginInfo)
                    }
                }
            }

            // Only has an effect when the selection panel has an adapter: it clears the per-row
            // login state so another row can be tried.
            override fun onError(tResource: Resource<CodeLoginResponse>?) {
                // 登录失败，重置账户列表的登录状态
                findViewById<RecyclerView>(R.id.rv_accounts).adapter?.run {
                    (this as LoginAccountAdapter).resetLoginStatus()
                }
            }
        })

        // 账户选择view
        findViewById<LinearLayout>(R.id.ll_accounts).translationY = screenHeight
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.ll_accounts), "translationY", screenHeight).setDuration(300).start()
        }

        // 隐私政策和用户协议
        val ssb = SpanUtils().append("《用户协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        OtherUtils.jumpToWebByNormal(this@SignInActivity, "http://portal.example/zhuan-ti/zsb-rule-description")
                    }

                    // An empty override skips ClickableSpan's default underline and link colour,
                    // so the span's foreground colour is what shows.
                    override fun updateDrawState(ds: TextPaint) {

                    }

                })
                .setForegroundColor(Color.parseColor("#FF5C35"))
                .append("及")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("《隐私政策》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        OtherUtils.jumpToWebByNormal(this@SignInActivity, "http://portal.example/zsbapi/public/zsb-privacy-rules")
                    }

                    override fun updateDrawState(ds: TextPaint) {

                    }
                })
                .setForegroundColor(Color.parseColor("#FF5C35"))
        findViewById<TextView>(R.id.tv_signup_tip).text = ssb.create()
        // Without LinkMovementMethod the ClickableSpans get no taps. A highlight colour of 0
        // removes the tap background.
        findViewById<TextView>(R.id.tv_signup_tip).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_signup_tip).highlightColor = 0
        // Accepting the agreement is one of the conditions for enabling the button.
        findViewById<CheckBox>(R.id.sign_in_checkbox).setOnCheckedChangeListener { _, _ ->
            checkCanSignIn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dark status-bar style is applied before super.onCreate builds the window.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the sampled stream and the four text subscriptions. It also removes the forever
        // observer, which would otherwise keep this activity referenced from the view model's
        // LiveData.
        disposable?.dispose()
        disposable = null
        usernameDisposable?.dispose()
        usernameDisposable = null
        pwdDisposable?.dispose()
        pwdDisposable = null
        phoneDisposable?.dispose()
        phoneDisposable = null
        codeDisposable?.dispose()
        codeDisposable = null
        vm?.cityResonse?.removeObserver(cityObserval!!)
        countDownTimer?.cancel()
        KeyboardUtils.hideSoftInput(window.decorView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 6, data is asserted present and its "value" extra must be a
        // CityResponse. The new city can change the button state, so it is re-checked.
        if (resultCode == RESULT_OK && requestCode == 6) {
            vm!!.currentChoiceCity = data!!.getSerializableExtra("value") as CityResponse
            findViewById<TextView>(R.id.tv_ss_city).text = vm!!.currentChoiceCity!!.city_name
            checkCanSignIn()
        } else if (resultCode == RESULT_OK && requestCode == 138) {
            // 滑动验证回调
            if (findViewById<LinearLayout>(R.id.ll_login_via_account).visibility == View.VISIBLE) {
                updateConfigAndSignIn()
            } else if (findViewById<LinearLayout>(R.id.ll_login_via_phone).visibility == View.VISIBLE) {
                loginViaPhone()
            }
        }
    }

    override fun onBackPressed() {
        // super finishes this screen. Only in normal mode is SplashActivity then brought forward
        // with type 3; CLEAR_TOP with SINGLE_TOP reuses an existing instance.
        super.onBackPressed()
        if (comeFrom == null) {
            val intent = Intent(this@SignInActivity, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("type", 3)
            startActivity(intent)
        }
    }

    private fun doAfterCodeLogin(loginInfo: SignInResponse?) {
        // Fetches the config for the login's city. Old observers are removed first, so repeated
        // logins do not stack handlers that each call jumpToIndex. Nothing happens unless
        // app_services is present, and the config is then kept both in Params and as JSON in MMKV.
        loginInfo?.run {
            vm?.getConfig(loginInfo.city)
            vm?.getConfigResponse?.removeObservers(this@SignInActivity)
            vm?.getConfigResponse?.observe(this@SignInActivity, object : BaseObserver2<ConfigRootBean>(){
                override fun onError(tResource: Resource<ConfigRootBean>?) {
                }

                override fun onSucess(tResource: Resource<ConfigRootBean>?) {
                    if (tResource?.data?.app_services != null) {
                        Params.configResponse = tResource.data
                        MMKV.defaultMMKV().encode("config", Gson().toJson(tResource.data, ConfigRootBean::class.java))
                        // Switch-account path: pair the new user, wipe the stored user, remove
                        // push alias sequence 1 and log out of messaging. It then waits 2 s before
                        // jumping with login type "phone".
                        if (comeFrom != null && comeFrom == 4) {
                            vm?.pairChangeUser(loginInfo, mmkv)
                            UserConfig.removeAllInfo()
                            JPushInterface.deleteAlias(this@SignInActivity, 1)
                            AuthManager.logout()

                            // 更新足迹和首页推荐
                            Params.showShopVisitorRecordTip = true
                            Params.showShopHomeTip = true

                            Handler().postDelayed({
                                networkLoadingDialog?.close()
                                jumpToIndex(loginInfo, "phone")
                            }, 2000)
                        } else {
                            networkLoadingDialog?.close()
                            jumpToIndex(loginInfo, "phone")
                        }
                    }
                }
            })
        }
    }

    private fun showAccountList(accountList: List<LoginAccount>) {
        // The adapter callback receives an id that is compared with the stored UID. A different id
        // repeats codeLogin with that id, and the answer returns through the codeLoginResponse
        // observer.
        findViewById<RecyclerView>(R.id.rv_accounts).adapter = LoginAccountAdapter(accountList) {
            if (it == UserConfig.readUID()) {
                (findViewById<RecyclerView>(R.id.rv_accounts).adapter as LoginAccountAdapter).resetLoginStatus()
                ToastUtils.showShort("该账户已登录")
            } else {
                val phone = findViewById<ClearEditText>(R.id.ed_phone).editableText.toString()
                val code = findViewById<ClearEditText>(R.id.ed_code).editableText.toString()
                vm!!.codeLogin(phone, code, it)
            }
        }
        // Slides the panel from its off-screen offset up to 0 over 400 ms.
        ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.ll_accounts), "translationY", 0f).setDuration(400).start()
    }

    private fun loginViaPhone() {
        val phone = findViewById<ClearEditText>(R.id.ed_phone).editableText.toString()
        val code = findViewById<ClearEditText>(R.id.ed_code).editableText.toString()
        // Sends phone and code without an account id; the result arrives in the codeLoginResponse
        // observer set up in initParams.
        vm!!.codeLogin(phone, code)
    }

    /**
     * 判断按钮是否可用并设置按钮颜色
     */
    private fun checkCanSignIn(): Boolean {
        // Only the visible mode's fields count, so text left in the hidden mode cannot enable the
        // button. For example, phone mode with a phone number but an empty code returns false and
        // the grey background.
        val viaAccountCanSignIn = findViewById<LinearLayout>(R.id.ll_login_via_account).visibility == View.VISIBLE &&
                !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.ed_ss_username).text.toString()) &&
                !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.ed_ss_pwd).text.toString())

        val viaPhoneCanSignIn = findViewById<LinearLayout>(R.id.ll_login_via_phone).visibility == View.VISIBLE &&
                !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.ed_phone).text.toString()) &&
                !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.ed_code).text.toString())
        // A true result needs three things: a chosen city, a usable mode and a checked agreement
        // box.
        return if (vm!!.currentChoiceCity != null &&
                (viaAccountCanSignIn || viaPhoneCanSignIn) &&
                findViewById<CheckBox>(R.id.sign_in_checkbox).isChecked) {
            findViewById<TextView>(R.id.bt_ss_commit).setBackgroundResource(R.mipmap.bg_commit)
            true
        } else {
            findViewById<TextView>(R.id.bt_ss_commit).setBackgroundResource(R.mipmap.bg_commit_not)
            false
        }
    }

    private fun updateConfigAndSignIn() {
        // Inside vm.run, the seven-argument call resolves to the view model's method, not this
        // zero-argument one. The four lambdas are success, error, an empty third callback and
        // start.
        vm?.run {
            val username = findViewById<ClearEditText>(R.id.ed_ss_username).text.toString()
            val pwd = findViewById<ClearEditText>(R.id.ed_ss_pwd).text.toString()
            val cityPy = vm!!.currentChoiceCity!!.city_py
            updateConfigAndSignIn(username, pwd, cityPy, { signInResponse ->
                if (comeFrom == null || comeFrom != 4) {
                    networkLoadingDialog?.close()
                    // Weak passwords, marked by weak_password equal to "1", are sent to the
                    // change-password page and skip jumpToIndex.
                    if (signInResponse.weak_password == "1") {
                        jumpToWeakPassword(signInResponse)
                    } else {
                        jumpToIndex(signInResponse)
                    }
                } else {
                    // 切换账户模式
                    if (signInResponse.weak_password == "1") {
                        // 弱密码账户直接跳转弱密码修改页面
                        networkLoadingDialog?.close()
                        jumpToWeakPassword(signInResponse)
                    } else {
                        // Switch-account sequence, the same as the phone-login one but with the
                        // default "account" login type.
                        vm?.pairChangeUser(signInResponse, mmkv)
                        UserConfig.removeAllInfo()
                        JPushInterface.deleteAlias(this@SignInActivity, 1)
                        AuthManager.logout()

                        // 更新足迹和首页推荐
                        Params.showShopVisitorRecordTip = true
                        Params.showShopHomeTip = true

                        Handler().postDelayed({
                            networkLoadingDialog?.close()
                            jumpToIndex(signInResponse)
                        }, 2000)
                    }
                }
            }, { exception ->
                networkLoadingDialog?.close()
                ToastUtils.showShort(exception.message)
            }, {

            }, {
                // start
                networkLoadingDialog = NetworkLoadingDialog.getInstance()
                networkLoadingDialog?.setDialogDismissListener {
                    networkLoadingDialog = null
                }
                try {
                    networkLoadingDialog?.show(this@SignInActivity)
                } catch (exception: Exception) {
                }
            })
        }
    }

    /**
     * Saves the current city as JSON under "lastLoginCity", which initParams reads next time. The
     * password text is passed on and is usually empty for phone login. brokerInfo is dereferenced
     * directly for remain_day.
     */
    private fun jumpToIndex(signInResponse: SignInResponse, loginType: String = "account") {
        val spUtils = SPUtils.getInstance()
        val gson = Gson()
        spUtils.put("lastLoginCity", gson.toJson(vm?.currentChoiceCity, CityResponse::class.java))
        vm?.afterSignInSucess(signInResponse, findViewById<ClearEditText>(R.id.ed_ss_pwd).text.toString(), mmkv, loginType)

        vm?.remainDay(mmkv, signInResponse.brokerInfo.remain_day)

        // 云信登录
        if (!TextUtils.isEmpty(signInResponse.brokerInfo?.accid) && !TextUtils.isEmpty(signInResponse.brokerInfo?.acc_token)) {
            AuthManager.firstLogin(signInResponse.brokerInfo?.accid!!, signInResponse.brokerInfo?.acc_token!!, object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {

                }

                override fun onFailed(code: Int) {
                    Log.d("NIM_APP", "登录异常：$code")
                }

                override fun onException(exception: Throwable?) {
                    exception?.printStackTrace()
                }
            })
        }

        // Returns to SplashActivity with type 2, reusing an existing instance because of CLEAR_TOP
        // with SINGLE_TOP.
        val intent = Intent(this@SignInActivity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("type", 2)
        startActivity(intent)
    }

    /**
     * 弱密码修改
     */
    private fun jumpToWeakPassword(signInResponse: SignInResponse?) {
        // Extras: "value" is true, "value1" the token, "value2" the broker phone and "value3" the
        // city; all but the first may be null.
        val intent = Intent(this, ChangePasswordActivity::class.java)
        intent.putExtra("value", true)
        intent.putExtra("value1", signInResponse?.token)
        intent.putExtra("value2", signInResponse?.brokerInfo?.telno)
        intent.putExtra("value3", signInResponse?.city)
        startActivity(intent)
    }

    // 点击非软键盘隐藏键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Checked only on ACTION_DOWN. The event always goes on to super, so the tap still reaches
        // its view after the keyboard hides.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (OtherUtils.isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(v!!)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Public entry that starts the city-list request; loadData calls it.
     */
    fun showNext() {
        vm?.run {
            requestCityList()
        }
    }
}
