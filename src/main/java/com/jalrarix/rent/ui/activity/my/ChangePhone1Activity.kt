/*
 * Runs the first step of a phone-number change: the user re-enters the current number, requests an
 * SMS code and submits it. The code button sends `vm.getCode` only when the typed number matches
 * `UserConfig.readTelNo()`. A successful code response starts a 60-second countdown that keeps the
 * button disabled. The commit button calls `vm.changePhone`, and success opens
 * `ChangePhone2Activity`. Text-change subscriptions on both fields restyle the commit button, and
 * `onDestroy` cancels the timer and disposes the subscriptions.
 */
package com.jalrarix.rent.ui.activity.my

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.ActivityChangphone1Binding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ChangePhoneViewModel
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.android.synthetic.main.activity_changphone1.*

class ChangePhone1Activity : BaseRentDataBindingActivity<ActivityChangphone1Binding>(){

    // Created in `initParams`; every use goes through `?.`, so calls made before then do nothing.
    var vm: ChangePhoneViewModel? = null
    // Null means no countdown is running. A new timer is built only when this is null, so a
    // repeated success response during a countdown does not start a second one.
    var countDownTimer: CountDownTimer? = null
    // Kept with `oldphoneDisposable` so `onDestroy` can end both text-change subscriptions.
    private var codeDisposable: Disposable? = null
    private var oldphoneDisposable :Disposable? = null

    override fun initViews(): Int {
        return R.layout.activity_changphone1
    }

    override fun loadData() {

    }

    override fun initParams() {
        vm = ViewModelProviders.of(this).get(ChangePhoneViewModel::class.java)
        vm?.getCodeResonse?.observe(this, object :
            BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                if(countDownTimer == null){
                    // 60000 ms in total with a tick every 1000 ms.
                    countDownTimer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Stops label updates once the activity is finishing.
                            if (isFinishing)
                                return
                            // Rounds to whole seconds; for example, 59400 ms remaining shows 59.
                            btn_changephone1_code.text =
                                (Math.round(millisUntilFinished.toDouble() / 1000)).toString() + "s后重新获取"
                            // Re-disabled on every tick, so the button stays disabled for the
                            // whole countdown.
                            btn_changephone1_code.setEnabled(false)
                        }

                        override fun onFinish() {
                            // Cleared so the next successful code response can start a fresh
                            // timer.
                            countDownTimer = null
                            btn_changephone1_code.text = "获取验证码"
                            btn_changephone1_code.setEnabled(true)
                        }
                    }

                    countDownTimer?.start()
                }
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })

        vm?.changePhoneResonse?.observe(this, object :
            BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                // This screen is not finished here, so going back from the second step returns to
                // it.
                startActivity(Intent(this@ChangePhone1Activity,ChangePhone2Activity::class.java))
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })

        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE

        btn_changephone1_code.setOnClickListener {
            // An exact string comparison, so any extra character, such as a space, blocks the
            // request.
            if(ed_changephone1_phone.text.toString() != UserConfig.readTelNo()){
                ToastUtils.showShort("请确认手机号码是否正确")
                return@setOnClickListener
            }
            vm?.getCode("${ed_changephone1_phone.text}")
        }
        bt_changephone1_commit.setOnClickListener {
            // If either field is empty, the click does nothing and shows no message.
            if(!TextUtils.isEmpty(ed_changephone1_phone.text.toString()) && !TextUtils.isEmpty(ed_changephone1_code.text.toString()))
            // Passes the literal "old" as the second argument, between the phone number and the
            // code.
            vm?.changePhone("${ed_changephone1_phone.text}","old","${ed_changephone1_code.text}")
        }
        // Switches to the main thread because `changeColor` changes a view.
        oldphoneDisposable = ed_changephone1_phone.afterTextChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                changeColor()
            }

        codeDisposable = ed_changephone1_code.afterTextChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                changeColor()
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after `super.onCreate`, once the base activity has set itself up.
        BarUtils.setDark(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops `onTick` and `onFinish` from touching views after the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        codeDisposable?.dispose()
        codeDisposable = null
        oldphoneDisposable?.dispose()
        oldphoneDisposable = null
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    // Only changes the button's background. The commit listener repeats the same emptiness check
    // itself, so a submit is never made with an empty field whatever the button looks like.
    private fun changeColor(){
        if(!TextUtils.isEmpty(ed_changephone1_phone.text.toString()) && !TextUtils.isEmpty(ed_changephone1_code.text.toString()))
            bt_changephone1_commit.setBackgroundResource(R.mipmap.bg_commit)
        else
            bt_changephone1_commit.setBackgroundResource(R.mipmap.bg_commit_not)
    }
}
