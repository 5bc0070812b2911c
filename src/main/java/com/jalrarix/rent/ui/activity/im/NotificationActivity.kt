/*
 * Routes a tap on a chat notification and then finishes itself. If the intent carries notification
 * content whose first item is an IMMessage, it opens that message's conversation directly when
 * Params.isFirst is set. Otherwise it saves the session id and type and starts SplashActivity.
 * Without that extra, it opens a conversation from the saved session and clears it, or starts
 * SplashActivity.
 */
package com.jalrarix.rent.ui.activity.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.sign.SplashActivity
import com.jalrarix.rent.utils.UserConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimavchatlibrary.manager.BaseAVManager

class NotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasExtra = intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
        if (hasExtra) {
            val serializable = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
            if (serializable is ArrayList<*>) {
                if (serializable.size > 0 && serializable[0] is IMMessage) {
                    val message = serializable[0] as IMMessage
                    if (Params.isFirst) {
                        // A direct open happens only for a single message, a stored user id and no
                        // active call; otherwise nothing opens.
                        if (serializable.size == 1 && !TextUtils.isEmpty(UserConfig.readUID()) && BaseAVManager.avChatData == null) {
                            NimConversationActivity.gotoConversationActivity(
                                this,
                                message.sessionId
                            )
                        }
                    } else {
                        val intent = Intent(this, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // The saved session lets a later launch without the extra reopen this
                        // conversation through the else branch below.
                        SPUtils.getInstance().put("sessionID", message.sessionId)
                        SPUtils.getInstance().put("sessionType", message.sessionType.value.toString() + "")
                        startActivity(intent)
                    }
                }
            }
        } else {
            if (Params.isFirst) {
                val sessionID = SPUtils.getInstance().getString("sessionID", "")
                val sessionType = SPUtils.getInstance().getString("sessionType", "")
                if (!TextUtils.isEmpty(sessionID)) {
                    if (!TextUtils.isEmpty(sessionType) && !TextUtils.isEmpty(UserConfig.readUID()) && BaseAVManager.avChatData == null) {
                        NimConversationActivity.gotoConversationActivity(this, sessionID)
                    }
                }
                // The saved values are removed whether or not they were used, so each is consumed
                // once.
                SPUtils.getInstance().remove("sessionID")
                SPUtils.getInstance().remove("sessionType")
            } else {
                startActivity(Intent(this, SplashActivity::class.java))
            }
        }
        // This activity sets no layout and finishes at the end of onCreate on every path.
        finish()
    }
}
