/*
 * Runs a change-password screen where the user confirms their phone number, requests a
 * verification code and submits a new password through ChangePwdViewModel. initParams wires
 * everything: it injects mmkv, creates the view model, observes its two response LiveData, and
 * attaches the click and text-change listeners. A code request that succeeds starts a 60-second
 * countdown on the code button. A password change that succeeds updates the locally saved account
 * data, except in weak-password mode, and then closes the screen. Weak-password mode comes from
 * the intent extra "value": it locks the back navigation and sends the extras "value1" and
 * "value3" with each request. onDestroy cancels the timer and disposes the three text
 * subscriptions that initParams creates.
 */
package com.jalrarix.rent.ui.activity.my

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.databinding.ActivityChangepasswordBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ChangePwdViewModel
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.android.synthetic.main.activity_changepassword.*
import javax.inject.Inject

/**
 * 修改密码
 */
class ChangePasswordActivity : BaseRentDataBindingActivity<ActivityChangepasswordBinding>() {
    /**
     * Filled by the inject call at the start of initParams, so the success handler's MMKV writes
     * depend on that call running first.
     */
    @Inject
    @JvmField
    var mmkv: MMKV? = null
    var vm: ChangePwdViewModel? = null
    /**
     * Kept so onDestroy can dispose the text-change subscription on the password field.
     */
    private var pwdDisposable: Disposable? = null
    private var phoneDisposable: Disposable? = null
    private var codeDisposable: Disposable? = null

    override fun loadData() {
    }

    override fun initViews(): Int {
        return R.layout.activity_changepassword
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }


    /**
     * Non-null only while a countdown runs. The code-success handler starts a timer only when this
     * is null, and onFinish and onDestroy reset it.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this@ChangePasswordActivity)
        super.onCreate(savedInstanceState)
    }

    /**
     * Read once from the "value" extra and false when that extra is absent. It decides the back
     * behaviour, which phone number is checked and which extra arguments are sent.
     */
    private val isWeakPassword: Boolean by lazy {
        intent.getBooleanExtra("value", false)
    }

    /**
     * Injection comes first because the change-password success handler reads mmkv.
     */
    override fun initParams() {
        // 上下文注入
        (Utils.getApp() as RentApp).appComponent.plusAct().inject(this)
        // 修改密码
        vm = ViewModelProvider(this).get(ChangePwdViewModel::class.java)
        // 修改密码监听
        vm?.changePwdResonse?.observe(this, object :
            BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                // 如果是非弱口令，刷新本地数据
                if (!isWeakPassword){
                    UserConfig.writePwd(ed_changepassword_pwd.text.toString())
                    // Builds the saved-account entry, for example UID "42", username "ann",
                    // password "abc12345", city "X", photo "p" gives "42 & ann & abc12345 & X & p
                    // ".
                    val strWhole = UserConfig.readUID() + " & " + UserConfig.readUsername() + " & " + ed_changepassword_pwd.text + " & " + UserConfig.readCity() + " & " + UserConfig.readSmallPhoto() + " "
                    val hashSet = mmkv?.decodeStringSet("username_pwd", HashSet())
                    var tempUrl = ""
                    hashSet?.let {
                        for (item in hashSet) {
                            // An index of 0 means the entry starts with this UID and the
                            // separator. If several entries match, the last one iterated is the
                            // one replaced.
                            val index = item.indexOf(UserConfig.readUID() + " & ", 0)
                            if (index == 0) {
                                tempUrl = item
                            }
                        }
                    }
                    hashSet?.remove(tempUrl)
                    hashSet?.add(strWhole)
                    // Writes the edited set back under the same key, so the old entry for this UID
                    // is swapped for the new one.
                    mmkv?.encode("username_pwd", hashSet)
                }
                ToastUtils.showShort(tResource?.data?.message)
                // Runs in both modes, so the screen closes only after a successful change.
                finish()
            }
            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
        // 获取验证码监听
        vm?.getCodeResonse?.observe(this, object :
            BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                // Stops a second successful request from starting an overlapping countdown while
                // one is still running.
                if (countDownTimer == null) {
                    // Counts 60000 ms in 1000 ms ticks. The button stays disabled until onFinish
                    // restores its label.
                    countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                        override fun onFinish() {
                            countDownTimer = null
                            btn_changepassword_code.setText("获取验证码")
                            btn_changepassword_code.isEnabled = true
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // Skips view updates while the activity is closing.
                            if (!isFinishing) {
                                btn_changepassword_code.text =
                                    Math.round(millisUntilFinished * 1.0 / 1000)
                                        .toString() + "s后重新获取"
                                btn_changepassword_code.isEnabled = false
                            }
                        }
                    }
                    countDownTimer?.start()
                }

            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }

        })
        nav_layout.setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }
        // In weak-password mode the back arrow is hidden, and onBackPressed also ignores the
        // system back key.
        if (isWeakPassword) {
            findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).visibility = View.GONE
        }
        view_nav_line.visibility = View.GONE
        // 获取验证码
        btn_changepassword_code.setOnClickListener {
            if (isWeakPassword) {
                // In weak-password mode the typed phone number must equal the "value2" extra
                // rather than the stored number.
                if (ed_changepassword_phone.text.toString() != intent.getStringExtra("value2")) {
                    ToastUtils.showShort("请确认手机号码是否正确")
                } else {
                    vm?.getCode(ed_changepassword_phone.text.toString(), intent.getStringExtra("value1")!!, intent.getStringExtra("value3")!!)
                }
            } else {
                // In normal mode the number must match UserConfig's stored phone number, and both
                // extra arguments are sent as empty strings.
                if (ed_changepassword_phone.text.toString() != UserConfig.readTelNo()) {
                    ToastUtils.showShort("请确认手机号码是否正确")
                    return@setOnClickListener
                }
                vm?.getCode(ed_changepassword_phone.text.toString(), "", "")
            }
        }
        // 提交
        bt_changepassword_commit.setOnClickListener {
            // 判断完整性
            if (!TextUtils.isEmpty(ed_changepassword_phone.text.toString()) && !TextUtils.isEmpty(ed_changepassword_pwd.text.toString()) && ed_changepassword_pwd.text.toString().length >= 8 && !TextUtils.isEmpty(ed_changepassword_code.text.toString())) {
                // Only reached when phone and code are non-empty and the password has at least 8
                // characters. A 7-character password makes the tap do nothing.
                if (isWeakPassword) {
                    vm?.changePwd(ed_changepassword_phone.text.toString(), ed_changepassword_pwd.text.toString(), ed_changepassword_code.text.toString(), intent.getStringExtra("value1")!!, intent.getStringExtra("value3")!!)
                }else{
                    vm?.changePwd(ed_changepassword_phone.text.toString(), ed_changepassword_pwd.text.toString(), ed_changepassword_code.text.toString(), "", "")
                }
            }
        }

        // 初始化按钮颜色
        pwdDisposable = ed_changepassword_pwd.afterTextChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { changeColor() }
        // Every edit to any of the three fields re-runs changeColor, so the button look follows
        // the same rule as the commit check.
        phoneDisposable = ed_changepassword_phone.afterTextChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { changeColor() }
        codeDisposable = ed_changepassword_code.afterTextChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { changeColor() }
        if (isWeakPassword) {
            tv_changepassword_title.text = "为确保账户安全请您修改登录密码"
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        codeDisposable?.dispose()
        codeDisposable = null
        pwdDisposable?.dispose()
        pwdDisposable = null
        phoneDisposable?.dispose()
        phoneDisposable = null
    }

    /**
     * Calls super only outside weak-password mode, so the user cannot leave until the password
     * change succeeds and finish runs.
     */
    override fun onBackPressed() {
        if (!isWeakPassword) {
            super.onBackPressed()
        }
    }

    // 改变按钮颜色
    private fun changeColor() {
        // Mirrors the commit button's validity check, so changing one condition means changing
        // both places.
        if (!TextUtils.isEmpty(ed_changepassword_phone.text.toString()) && !TextUtils.isEmpty(ed_changepassword_pwd.text.toString()) && ed_changepassword_pwd.text.toString().length >= 8 && !TextUtils.isEmpty(ed_changepassword_code.text.toString())) {
            bt_changepassword_commit.setBackgroundResource(R.mipmap.bg_commit)
        } else {
            bt_changepassword_commit.setBackgroundResource(R.mipmap.bg_commit_not)
        }
    }
}
