/*
 * Shows a static tip screen with a white bar and a close icon that finishes the activity. It hides
 * the bar divider and both tip text views, loads no data, and applies a white status bar after
 * BarUtils.setDark.
 */
package com.jalrarix.rent.ui.activity.rushhouse

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import org.jetbrains.anko.imageResource

class RushAfterSaleTipActivity:BaseRentActivity() {
    override fun initViews(): Int {
        return R.layout.activity_rob_aftersaletip
    }

    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageView>(com.lanberen.commonlibrary.R.id.ib_nav_left).imageResource = R.mipmap.ic_close
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // These three views come from the layout and are hidden every time the screen is created.
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE
        findViewById<TextView>(R.id.tv_rob_after_sale_tip).visibility = View.GONE
        findViewById<TextView>(R.id.tv_rob_after_sale_tip_im).visibility = View.GONE
    }

    override fun loadData() {}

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
