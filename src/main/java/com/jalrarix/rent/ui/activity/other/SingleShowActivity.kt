/*
 * Shows a one-button notice whose message comes from the "title" extra, and signs the user out as
 * soon as it is created. Stored user info is removed, the push alias deleted, the messaging
 * session logged out and two tip flags reset. Confirming repeats that cleanup, opens
 * SplashActivity with type 5 and shows a toast. Back is ignored, and destroying the activity
 * clears both single-sign flags in Params.
 */
package com.jalrarix.rent.ui.activity.other

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.sign.SplashActivity
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.nimlibrary.manager.AuthManager

class SingleShowActivity: Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_singleshow)
        // The layout's title, negative button and divider are hidden so only the message and one
        // button remain.
        findViewById<TextView>(R.id.choice_container_title).visibility = View.GONE
        findViewById<TextView>(R.id.choice_container_content).text = intent.getStringExtra("title")
        findViewById<Button>(R.id.choice_container_negative).visibility = View.GONE
        findViewById<View>(R.id.choice_container_line).visibility = View.GONE
        findViewById<Button>(R.id.choice_container_positive).text = "确认"
        findViewById<Button>(R.id.choice_container_positive).setOnClickListener {
            //清理用户信息
            UserConfig.removeAllInfo()
            JPushInterface.deleteAlias(this, 1)
            AuthManager.logout()
            Params.showShopVisitorRecordTip = true
            Params.showShopHomeTip = true

            //返回启动页的SplashActivity
            val intent = Intent(this, SplashActivity::class.java)
            // If a SplashActivity is in the task, CLEAR_TOP closes this activity, which sits above
            // it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("type",5)
            startActivity(intent)

            ToastUtils.showShort("账号到期")
        }

        //清理用户信息
        UserConfig.removeAllInfo()
        JPushInterface.deleteAlias(this, 1)
        AuthManager.logout()
        Params.showShopVisitorRecordTip = true
        Params.showShopHomeTip = true
    }

    override fun onDestroy() {
        super.onDestroy()
        Params.isOpenSingleSign = false

        Params.isSingleSign = false
    }

    /**
     * Left empty so back does nothing, and the button is the only way out.
     */
    override fun onBackPressed() {

    }
}
