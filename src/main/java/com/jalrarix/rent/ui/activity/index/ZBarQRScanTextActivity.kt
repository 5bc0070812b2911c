/*
 * Displays the text carried in the "value" extra of the launching intent on a white screen with
 * dark status-bar icons. The back button in the navigation bar behaves like the system back
 * action.
 */
package com.jalrarix.rent.ui.activity.index

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class ZBarQRScanTextActivity : BaseRentActivity() {
    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }
    }

    override fun loadData() {
        // When the extra is missing, getStringExtra returns null and the TextView shows empty
        // text.
        findViewById<TextView>(R.id.tv_zbarqrscantext).text = intent.getStringExtra("value")
    }

    override fun initViews(): Int {
        return R.layout.activity_zbarqrscantext
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }
}
