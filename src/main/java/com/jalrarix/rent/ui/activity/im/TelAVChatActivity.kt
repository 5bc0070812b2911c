/*
 * Brings up a screen that can show over the lock screen and hosts TelFragment, started from a JSON
 * "extendMessage" and a chatId. It has two static launchers, and each holds a screen-waking wake
 * lock only while it starts the screen. One sends a PendingIntent directly. The other, on Android
 * 10 and above, posts notification 999 whose full-screen intent opens the activity. onCreate
 * cancels that notification, reads house fields from the JSON and adds the fragment. It also turns
 * message notifications off until onDestroy turns them back on. The fragment talks back through
 * TelVRListener, and audioPermission routes into the annotated showNext.
 */
package com.jalrarix.rent.ui.activity.im

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.lanberen.commonlibrary.commonutils.notification.NotificationCenterManager
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.nimavchatlibrary.ui.fragment.TelFragment
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.manager.UserManager
import org.json.JSONObject

class TelAVChatActivity : AppCompatActivity(), TelFragment.TelVRListener {
    /**
     * These three fields are filled by initData from the intent extras and stay null if parsing
     * fails before them.
     */
    private var chatId: String? = null
    private var houseId: String? = null
    private var houseType: String? = null

    companion object {
        /**
         * Built against the application context, so the intent carries FLAG_ACTIVITY_NEW_TASK. It
         * is sent at once through a PendingIntent with request code 0. The wake lock is released
         * in finally, whether the send succeeds or throws CanceledException.
         */
        @JvmStatic
        fun gotoTelAVChatActivity(extraMessage: String, chatId: String) {
            val powerManager = Utils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "VideoChat")
            wakeLock.acquire()
            val intent = Intent(Utils.getApp(), TelAVChatActivity::class.java)
            intent.putExtra("extendMessage", extraMessage)
            intent.putExtra("chatId", chatId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val activity = PendingIntent.getActivity(Utils.getApp(), 0, intent, 0)
            try {
                activity.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            } finally {
                wakeLock.release()
            }
        }

        /**
         * The JSON is parsed before any version check, so missing "customer", "cardInfo" or their
         * string keys throw a JSONException to the caller, after finally has released the lock.
         * Below Android 10 this method posts nothing and starts nothing.
         */
        @JvmStatic
        fun gotoTelAVChatActivityByQ(extraMessage: String, chatId: String) {
            val powerManager = Utils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "VideoChat")
            wakeLock.acquire()
            try {
            val jsonObject = JSONObject(extraMessage)
            val customer = jsonObject.getJSONObject("customer")
            val name = customer.getString("customerNickname")
            val cardInfo = jsonObject.getJSONObject("cardInfo")
            val houseTitle = cardInfo.getString("houseTitle")
            //android10以上,跳转activity需要设置特殊的pendingIntent-notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val intent = Intent(Utils.getApp(), TelAVChatActivity::class.java)
                intent.putExtra("extendMessage", extraMessage)
                intent.putExtra("chatId", chatId)
                // Request code 100 with FLAG_UPDATE_CURRENT makes a repeated call replace the
                // extras of the existing PendingIntent rather than keep the old ones.
                val activity = PendingIntent.getActivity(Utils.getApp(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val notificationManager = NotificationCenterManager.getManager().notificationManager
                // Posted on channel id "vr"; on Android 8 and above a notification shows only if a
                // channel with that id exists.
                val notification = NotificationCompat.Builder(Utils.getApp(), "vr")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("淘房用户${name}发起VR带看")
                    .setContentText(houseTitle)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_ALARM)
                    .setFullScreenIntent(activity, true)
                    .build()
                // Id 999 must match the cancel call in onCreate, which removes this notification
                // once the screen opens.
                notificationManager.notify(999, notification)
            }
            } finally {
                wakeLock.release()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags let the window appear over the keyguard, turn the screen on and keep it on
        // while the activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        setContentView(R.layout.activity_fragment_layout)
        //设置状态栏透明
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))
        //取消通知
        val notificationManager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the full-screen notification posted by gotoTelAVChatActivityByQ; if none was
        // posted, nothing happens.
        notificationManager.cancel(999)

        initData()
        // The fragment gets the first element of UserManager.getUserAccount().
        // commitAllowingStateLoss keeps the commit from throwing if state has already been saved.
        // Message notifications are turned off after this, and onDestroy turns them on again.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout_chat, TelFragment.getInstance(UserManager.getUserAccount().first))
            .commitAllowingStateLoss()

        //设置弹窗免打扰,隐藏通知
        MessageManager.enableMsgNotification(false)
    }

    /**
     * Both TelVRListener callbacks are empty, so the activity itself does nothing on accept or
     * reject.
     */
    override fun accept() {
    }

    override fun reject() {
    }

    /**
     * Any exception is caught and printed, and fields set before it keep their values: if
     * "cardInfo" is missing, chatId is set but houseId and houseType stay null.
     */
    private fun initData() {
        try {
            chatId = intent?.getStringExtra("chatId")
            val extendMessage = intent?.getStringExtra("extendMessage")
            val jsonObject = JSONObject(extendMessage)
            val cardInfo = jsonObject.getJSONObject("cardInfo")
            houseId = cardInfo.getString("houseId")
            houseType = cardInfo.getString("type")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns message notifications back on, undoing the call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        //弹窗恢复使用,显示通知
        MessageManager.enableMsgNotification(true)
    }

    /**
     * Reached only through audioPermission; the annotation links this method to the RECORD_AUDIO
     * permission along with its title and description.
     */
    @NeedPermission(methodName = "showNext", permissionTitle = "音频", permissions = [Manifest.permission.RECORD_AUDIO], permissionDesc = "您可在开启权限后使用该功能进行房源带看时与用户进行有效沟通")
    fun showNext() {

    }

    //屏蔽返回键
    override fun onBackPressed() {
    }

    /**
     * Paired with the same RECORD_AUDIO permission that showNext names.
     */
    @PermissionDenied(permissions = [Manifest.permission.RECORD_AUDIO])
    fun permissionDenied() {

    }

    /**
     * TelVRListener callback from the fragment, passed on to the permission-annotated showNext.
     */
    override fun audioPermission() {
        showNext()
    }
}
