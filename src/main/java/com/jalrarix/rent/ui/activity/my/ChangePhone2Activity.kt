/*
 * Lets the user enter a new phone number, request a verification code for it and submit both to
 * change the account's number. initParams does all of the wiring. It obtains ChangePhoneViewModel,
 * observes its getCodeResonse and changePhoneResonse LiveData, and attaches the click listeners
 * and text-change subscriptions. A successful code request starts a 60-second countdown that locks
 * the code button, and a successful change saves the number through UserConfig and returns to
 * SettingActivity. The timer and both Rx subscriptions are kept in fields so that onDestroy can
 * cancel and dispose them.
 */
package com.jalrarix.rent.ui.activity.my

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.ActivityChangphone2Binding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ChangePhoneViewModel
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.ClearEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 变更手机界面
 */
class ChangePhone2Activity : BaseRentDataBindingActivity<ActivityChangphone2Binding>() {
    /**
     * Non-null only while a countdown runs. The code observer checks it before creating a timer,
     * and onFinish sets it back to null so that a later request can start a new countdown.
     */
    var countDownTimer: CountDownTimer? = null
    var vm: ChangePhoneViewModel? = null
    /**
     * Both subscriptions are stored so that onDestroy can dispose them together with the timer.
     */
    private var newphoneDisposable: Disposable? = null
    private var codeDisposable: Disposable? = null

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        BarUtils.setDark(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // this activity's button after it is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null

        codeDisposable?.dispose()
        codeDisposable = null
        newphoneDisposable?.dispose()
        newphoneDisposable = null
    }

    /**
     * Switches the commit button's background: bg_commit only when both the phone and code fields
     * hold text, otherwise bg_commit_not. For example, a filled phone with an empty code gives
     * bg_commit_not. It runs after every edit in either field.
     */
    private fun changeColor() {
        if (!TextUtils.isEmpty(findViewById<ClearEditText>(R.id.ed_changephone2_phone).text.toString()) && !TextUtils.isEmpty(findViewById<ClearEditText>(R.id.ed_changephone2_code).text.toString())) {
            findViewById<TextView>(R.id.bt_changephone2_commit).setBackgroundResource(R.mipmap.bg_commit)
        } else {
            findViewById<TextView>(R.id.bt_changephone2_commit).setBackgroundResource(R.mipmap.bg_commit_not)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_changphone2
    }

    override fun initParams() {
        vm = ViewModelProviders.of(this).get(ChangePhoneViewModel::class.java)
        vm?.getCodeResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                val message = tResource?.data?.message
                ToastUtils.showShort(message)
                // The null check keeps a single countdown. A success that arrives while one is
                // running only shows the toast and does not restart the timer.
                if (countDownTimer == null) {
                    countDownTimer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (!isFinishing) {
                                // The remaining time is rounded to whole seconds, so 58600 ms
                                // shows as 59s. The isFinishing guard skips view updates once the
                                // activity is closing.
                                findViewById<Button>(R.id.btn_changephone2_code).text = "${Math.round(millisUntilFinished * 1.0 / 1000)}s后重新获取"
                                findViewById<Button>(R.id.btn_changephone2_code).isEnabled = false
                            }
                        }

                        override fun onFinish() {
                            countDownTimer = null
                            findViewById<Button>(R.id.btn_changephone2_code).text = "获取验证码"
                            findViewById<Button>(R.id.btn_changephone2_code).isEnabled = true
                        }
                    }
                    countDownTimer?.start()
                }
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
        vm?.changePhoneResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                // The number is read from the field when the response arrives, not kept from the
                // request.
                UserConfig.writeTelNo(findViewById<ClearEditText>(R.id.ed_changephone2_phone).text.toString())

                val message = tResource?.data?.message
                ToastUtils.showShort(message)

                val intent = Intent(this@ChangePhone2Activity, SettingActivity::class.java)
                // If SettingActivity is already in the task, CLEAR_TOP closes the activities above
                // it, including this one, and SINGLE_TOP reuses that instance instead of creating
                // a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })

        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE

        findViewById<Button>(R.id.btn_changephone2_code).setOnClickListener {
            // Only the length is checked. Any 11-character entry passes, and anything else shows a
            // toast and sends no request.
            if (findViewById<ClearEditText>(R.id.ed_changephone2_phone).text.toString().length != 11) {
                ToastUtils.showShort("请确认手机号码是否正确")
                return@setOnClickListener
            }
            vm?.getCode(findViewById<ClearEditText>(R.id.ed_changephone2_phone).text.toString())
        }

        findViewById<TextView>(R.id.bt_changephone2_commit).setOnClickListener {
            // Uses the same both-fields-non-empty condition as changeColor, so a tap on the greyed
            // button sends nothing.
            if (TextUtils.isEmpty(findViewById<ClearEditText>(R.id.ed_changephone2_phone).text.toString()) || TextUtils.isEmpty(findViewById<ClearEditText>(R.id.ed_changephone2_code).text.toString())) {
                return@setOnClickListener
            }
            vm?.changePhone(findViewById<ClearEditText>(R.id.ed_changephone2_phone).text.toString(), "new", findViewById<ClearEditText>(R.id.ed_changephone2_code).text.toString())
        }

        // RxBinding's afterTextChangeEvents also emits an initial event on subscription, so the
        // button background is set once before any typing.
        newphoneDisposable = findViewById<EditText>(R.id.ed_changephone2_phone).afterTextChangeEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            changeColor()
        }

        codeDisposable = findViewById<EditText>(R.id.ed_changephone2_code).afterTextChangeEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            changeColor()
        }
    }

    override fun loadData() {
    }
}
