/*
 * Static screen that shows the activity_wxqrcode layout under a white status bar and nav bar. The
 * back arrow finishes it, and the nav divider line is hidden. It reads no extras and loads
 * nothing, so loadData is empty.
 */
package com.jalrarix.rent.ui.activity.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class WXQrcodeActivity : BaseRentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as in the other screens of this package.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarTranslucent() = 0

    override fun setStatusBarColor() = Color.WHITE

    override fun initViews(): Int = R.layout.activity_wxqrcode

    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }
        // Removes the divider under the white nav bar.
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE
    }

    override fun loadData() {
    }
}
