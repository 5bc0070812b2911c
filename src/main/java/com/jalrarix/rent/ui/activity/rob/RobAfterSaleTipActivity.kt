/*
 * Shows a tip screen whose one action opens a chat with the account
 * Params.configResponse.qkh.accid. The chat is started with a single message that quotes the ID
 * passed in the "value" string extra. The nav bar gets a close icon that finishes the screen, and
 * the line under the nav bar is hidden.
 */
package com.jalrarix.rent.ui.activity.rob

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class RobAfterSaleTipActivity: BaseRentActivity() {

    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_close)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.view_nav_line).visibility = View.GONE

        findViewById<TextView>(R.id.tv_rob_after_sale_tip_im).setOnClickListener {
            // If the "value" extra is absent, the Kotlin string template puts the text null into
            // the message.
            NimConversationActivity.gotoConversationWithSendOneTimeTextActivity(
                this,
                Params.configResponse.qkh.accid,
                null,
                null,
                "我已提交了抢客户售后申请，ID：${intent.getStringExtra("value")}。"
            )
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_rob_aftersaletip
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    /**
     * Applies the same dark status-bar call as the after-sale form, before the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
     }

    override fun loadData() {
    }
}
