/*
 * Hosts the incoming audio/video call screen. incomingCall starts this activity with the caller
 * account, chat id, extend message and VRUserInfo as extras, and finishes the calling activity.
 * onCreate then wakes and unlocks the screen and puts an InComingAVChatFragment built from those
 * extras into the frame. The fragment reports back through VRListener: onClose and the
 * network-error dialog finish the activity, the remaining callbacks do nothing, and onDestroy
 * turns message notifications back on.
 */
package com.jalrarix.rent.ui.activity.im

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.jalrarix.rent.R
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.nimavchatlibrary.ui.fragment.BaseAVChatFragment
import com.lanberen.nimavchatlibrary.ui.fragment.InComingAVChatFragment
import com.lanberen.nimlibrary.bean.VRUserInfo
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.params.AVChatTypeEnum

class InComingAVChatActivity : AppCompatActivity(), BaseAVChatFragment.VRListener {

    companion object {
        @JvmStatic
        fun incomingCall(activity: Activity,
                         account: String,
                         extendMessage: String,
                         chatId: String,
                         vrUserInfo: VRUserInfo) {
            val intent = Intent(activity, InComingAVChatActivity::class.java)
            // SINGLE_TOP keeps a second call screen from stacking on one already at the top of the
            // task, and NEW_TASK runs it in its own task.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            intent.putExtra("KEY_ACCOUNT", account)
            intent.putExtra("chatId", chatId)
            intent.putExtra("extendMessage", extendMessage)
            intent.putExtra("vruserinfo", vrUserInfo)
            activity.startActivity(intent)
            // The launching activity is finished right away, so it does not stay beneath the call
            // screen.
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags let the call show over the lock screen, turn the display on and keep it
        // awake while the screen is open.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        setContentView(R.layout.activity_fragment_layout)
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frame_layout_chat,
            InComingAVChatFragment.incomingCall(
                intent.getStringExtra("KEY_ACCOUNT"),
                intent.getStringExtra("extendMessage"),
                intent.getStringExtra("chatId"),
                intent.getSerializableExtra("vruserinfo") as VRUserInfo
            )
        ).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Message notifications are switched back on whenever this screen is destroyed, however
        // the call ended.
        MessageManager.enableMsgNotification(true)
    }

    /**
     * Back presses are swallowed, so the back key does not leave the call screen.
     */
    override fun onBackPressed() {

    }

    override fun onClose() {
        finish()
    }

    override fun logout(avChatTypeEnum: AVChatTypeEnum?) {
        // Only a user leaving or a configuration error shows the dialog; any other type, including
        // null, is ignored. Confirming the dialog finishes the activity.
        if (avChatTypeEnum == AVChatTypeEnum.ON_USER_LEAVE || avChatTypeEnum == AVChatTypeEnum.CONFIG_ERROR) {
            val instanceByTextCommit = ChoiceDialog.getInstanceByTextCommit("网络异常", "确定")
            instanceByTextCommit.setOnDialogPosListener {
                finish()
            }
            instanceByTextCommit.show(this)
        }
    }

    /**
     * The red packet, call-state, share and routing callbacks have no effect on this screen.
     */
    override fun openRedPacket(hdid: String?, m: String?) {

    }

    override fun openEsfRedPacket(hdid: String?, m: String?) {

    }

    override fun onCalling(id: String?) {

    }

    override fun onCallEstablished(id: String?) {

    }

    override fun onShare(title: String?, picUrl: String?, desc: String?, shareUrl: String?) {

    }

    override fun onTFRouteType(url: String?) {

    }
}
