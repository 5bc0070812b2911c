/*
 * Entry point for a deep link. It copies the link's jump and androidcname query parameters into
 * Params, adding the saved token to the jump URL only when its host matches the backend host. It
 * then always forwards to SplashActivity and finishes. Params.isFirst and the stored user id
 * decide whether Splash gets type 2 with CLEAR_TOP and SINGLE_TOP.
 */
package com.jalrarix.rent.ui.activity.other

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.sign.SplashActivity
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class OtherUrlActivity: BaseActivity() {
    override fun initViews(): Int {
        return 0
    }

    override fun initParams() {
        if (intent.data!=null) {
            //渠道参数
            val s = intent.data!!.getQueryParameter("jump")
            if (!TextUtils.isEmpty(s)) {
                var url = s
                // The token goes only to the app's own pages, on the backend's host
                val own = Uri.parse(s).host.equals(Uri.parse(System.getProperty("rent.backend", Params.URL)).host, true)
                if (own && s!!.contains("?")) {
                    url += "&token="+ UserConfig.readToken()
                } else if (own) {
                    url += "?token="+ UserConfig.readToken()
                }
                Params.androidJump = url
            }

            //渠道
            val s2 = intent.data!!.getQueryParameter("androidcname")
            if (!TextUtils.isEmpty(s2)) {
                Params.androidCname = s2
            }
        }

        if (Params.isFirst) {
            if (TextUtils.isEmpty(UserConfig.readUID())) {
                startActivity(Intent(this@OtherUrlActivity, SplashActivity::class.java))
            } else {
                val intent = Intent(this@OtherUrlActivity, SplashActivity::class.java)
                // If a SplashActivity is already in the task, it receives this intent in
                // onNewIntent and the activities above it are closed.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("type",2)
                startActivity(intent)
            }
        } else {
            startActivity(Intent(this@OtherUrlActivity, SplashActivity::class.java))
        }
        finish()
    }

    override fun loadData() {

    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the window is set up.
        setTheme(R.style.AppTheme)
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }
}
