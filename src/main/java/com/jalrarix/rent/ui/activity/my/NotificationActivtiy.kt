/*
 * Shows four push-notification switches and lets the user change them. Their starting states come
 * from the int extras jg_fy, jg_zfy, jg_rw and jg_jf, and their final states go back to the caller
 * as the activity result. initParams first sets each switch from its extra while its listener is
 * detached. It then attaches listeners that send the available switch states to
 * NotificationViewModel.pushSet on every change. The view model's pushSetResonse feeds an observer
 * that flips back the switch held in lastToggled when the request fails, and onBackPressed packs
 * the switch states into a result intent before finishing.
 */
package com.jalrarix.rent.ui.activity.my

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.ActivityNotificationBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.NotificationViewModel
import com.kyleduo.switchbutton.SwitchButton
import com.lanberen.commonlibrary.R as CommonR
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.notification.NotificationCenterManager
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.activity_notification.*

class NotificationActivtiy : BaseRentDataBindingActivity<ActivityNotificationBinding>(), Presenter {

    // Created in initParams. Every use goes through a safe call, so nothing is sent while it is
    // still null.
    var vm: NotificationViewModel? = null

    // Holds the switch whose change was sent most recently, and only that one. The error handler
    // reverts it and then clears it, while the success handler leaves it set.
    private var lastToggled: SwitchButton? = null

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return -1
    }

    override fun initParams() {
        vm = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        // On success the server's message is shown as a toast. onError puts the last toggled
        // switch back.
        vm?.pushSetResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
            }

            // The switch has already flipped by the time the request fails, so inverting its
            // current state restores the value it had before the tap. The no-event setter stops
            // this from firing the listener, which would send another pushSet.
            override fun onError(tResource: Resource<EmptyResponse>?) {
                lastToggled?.let {
                    val restored = !it.isChecked
                    it.setCheckedImmediatelyNoEvent(restored)
                    it.setBackColorRes(if (restored) R.color.status_open else R.color.status_close)
                }
                lastToggled = null
            }
        })
        findViewById<TextView>(CommonR.id.tv_nav_title).text = "推送设置"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setOnClickListener { onBackPressed() }
        viewDataBinding.presenter = this
        // Tapping the status row calls NotificationCenterManager.openNotification, the same call
        // the dialog's positive button makes below.
        layout_notification_state.setOnClickListener {
            NotificationCenterManager.openNotification()
        }
        // Detach listeners so restoring the initial state does not trigger pushSet
        sb_notification_rushhouse.setOnCheckedChangeListener(null)
        sb_notification_zfy.setOnCheckedChangeListener(null)
        sb_notification_rw.setOnCheckedChangeListener(null)
        sb_notification_jf.setOnCheckedChangeListener(null)
        // -1 means the option is not available and is hidden
        when (intent.getIntExtra("jg_fy", -1)) {
            1 -> {
                sb_notification_rushhouse.setCheckedImmediately(true)
                sb_notification_rushhouse.setBackColorRes(R.color.status_open)
            }
            -1 -> {
                layout_notification_rushhouse.visibility = View.GONE
            }
            else -> {
                sb_notification_rushhouse.setCheckedImmediately(false)
                sb_notification_rushhouse.setBackColorRes(R.color.status_close)
            }
        }
        when (intent.getIntExtra("jg_zfy", -1)) {
            1 -> {
                sb_notification_zfy.setCheckedImmediately(true)
                sb_notification_zfy.setBackColorRes(R.color.status_open)
            }
            -1 -> {
                sb_notification_zfy.visibility = View.GONE
            }
            else -> {
                sb_notification_zfy.setCheckedImmediately(false)
                sb_notification_zfy.setBackColorRes(R.color.status_close)
            }
        }
        when (intent.getIntExtra("jg_rw", -1)) {
            1 -> {
                sb_notification_rw.setCheckedImmediately(true)
                sb_notification_rw.setBackColorRes(R.color.status_open)
            }
            -1 -> {
                sb_notification_rw.visibility = View.GONE
            }
            else -> {
                sb_notification_rw.setCheckedImmediately(false)
                sb_notification_rw.setBackColorRes(R.color.status_close)
            }
        }
        when (intent.getIntExtra("jg_jf", -1)) {
            1 -> {
                sb_notification_jf.setCheckedImmediately(true)
                sb_notification_jf.setBackColorRes(R.color.status_open)
            }
            -1 -> {
                sb_notification_jf.visibility = View.GONE
            }
            else -> {
                sb_notification_jf.setCheckedImmediately(false)
                sb_notification_jf.setBackColorRes(R.color.status_close)
            }
        }
        // 房源
        sb_notification_rushhouse.setOnCheckedChangeListener { buttonView, isChecked ->
            lastToggled = sb_notification_rushhouse
            // Each listener sends all four states: the changed one comes from isChecked and the
            // others are read from their switches. An option whose extra was -1 is sent as null.
            // Example: with extras fy=1, zfy=-1, rw=0, jf=0, turning the rw switch on gives
            // pushSet(true, null, true, false).
            vm?.pushSet(isChecked, if (intent.getIntExtra("jg_zfy", -1) == -1) null else sb_notification_zfy.isChecked, if (intent.getIntExtra("jg_rw", -1) == -1) null else sb_notification_rw.isChecked, if (intent.getIntExtra("jg_jf", -1) == -1) null else sb_notification_jf.isChecked)
            // The background colour follows the new state at once, before any reply arrives, and
            // the error handler sets it back if the request fails.
            if (isChecked) {
                sb_notification_rushhouse.setBackColorRes(R.color.status_open)
            } else {
                sb_notification_rushhouse.setBackColorRes(R.color.status_close)
            }
        }
        // 租房源
        sb_notification_zfy.setOnCheckedChangeListener { buttonView, isChecked ->
            lastToggled = sb_notification_zfy
            vm?.pushSet(if (intent.getIntExtra("jg_fy", -1) == -1) null else sb_notification_rushhouse.isChecked, isChecked, if (intent.getIntExtra("jg_rw", -1) == -1) null else sb_notification_rw.isChecked, if (intent.getIntExtra("jg_jf", -1) == -1) null else sb_notification_jf.isChecked)
            if (isChecked) {
                sb_notification_zfy.setBackColorRes(R.color.status_open)
            } else {
                sb_notification_zfy.setBackColorRes(R.color.status_close)
            }
        }
        // 任务
        sb_notification_rw.setOnCheckedChangeListener { buttonView, isChecked ->
            lastToggled = sb_notification_rw
            vm?.pushSet(if (intent.getIntExtra("jg_fy", -1) == -1) null else sb_notification_rushhouse.isChecked, if (intent.getIntExtra("jg_zfy", -1) == -1) null else sb_notification_zfy.isChecked, isChecked, if (intent.getIntExtra("jg_jf", -1) == -1) null else sb_notification_jf.isChecked)
            if (isChecked) {
                sb_notification_rw.setBackColorRes(R.color.status_open)
            } else {
                sb_notification_rw.setBackColorRes(R.color.status_close)
            }
        }
        // 积分
        sb_notification_jf.setOnCheckedChangeListener { buttonView, isChecked ->
            lastToggled = sb_notification_jf
            vm?.pushSet(if (intent.getIntExtra("jg_fy", -1) == -1) null else sb_notification_rushhouse.isChecked, if (intent.getIntExtra("jg_zfy", -1) == -1) null else sb_notification_zfy.isChecked, if (intent.getIntExtra("jg_rw", -1) == -1) null else sb_notification_rw.isChecked, isChecked)
            if (isChecked) {
                sb_notification_jf.setBackColorRes(R.color.status_open)
            } else {
                sb_notification_jf.setBackColorRes(R.color.status_close)
            }
        }
        // Checked once per initParams call. When NotificationCenterManager reports notifications
        // as disabled, a choice dialog is shown whose positive button calls openNotification.
        if (!NotificationCenterManager.isNotificationEnabled()) {
            val choiceDialog = ChoiceDialog.getInstanceByChoice("您现在无法收到消息通知，是否前往开启", "去设置", "取消")
            choiceDialog.setOnDialogPosListener {
                NotificationCenterManager.openNotification()
            }
            choiceDialog.show(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so the label matches the current state after the user
        // returns from elsewhere, for example after openNotification.
        tv_notification_state.text = if (NotificationCenterManager.isNotificationEnabled()) {
            "已开启"
        } else {
            "未开启"
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Each key goes back as -1 if it was -1 on entry, and otherwise as 1 or 0 from its switch.
        // Example: entry extras fy=-1 and rw=0, with the rw switch turned on, return fy=-1 and
        // rw=1. The nav arrow also calls this method, so leaving by either route sets RESULT_OK.
        intent.putExtra("jg_fy", if (this.intent.getIntExtra("jg_fy", -1) == -1) {
            -1
        } else
            if (sb_notification_rushhouse.isChecked) 1 else 0)
        intent.putExtra("jg_zfy", if (this.intent.getIntExtra("jg_zfy", -1) == -1) {
            -1
        } else
            if (sb_notification_zfy.isChecked) 1 else 0)
        intent.putExtra("jg_rw", if (this.intent.getIntExtra("jg_rw", -1) == -1) {
            -1
        } else
            if (sb_notification_rw.isChecked) 1 else 0)
        intent.putExtra("jg_jf", if (this.intent.getIntExtra("jg_jf", -1) == -1) {
            -1
        } else
            if (sb_notification_jf.isChecked) 1 else 0)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Returns the layout resource that the base activity uses for this screen.
    override fun initViews(): Int {
        return R.layout.activity_notification
    }
}
