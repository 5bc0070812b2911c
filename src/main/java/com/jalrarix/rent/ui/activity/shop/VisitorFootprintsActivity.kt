/*
 * Hosts one VisitorFootprintsFragment in layout_root_visitorfootprints. It is built from a
 * ListBean whose accid comes from the "value" intent extra, together with the IM origin flag.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.VisitorFootprintsFragment
import com.lanberen.commonlibrary.commonutils.BarUtils

// 访客足迹
class VisitorFootprintsActivity : BaseRentActivity() {
    override fun setStatusBarColor() = Color.WHITE
    override fun setStatusBarTranslucent() = Color.TRANSPARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    override fun initViews() = R.layout.activity_visitorfootprints
    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "用户足迹"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }

        // replace swaps out any fragment already in the container. commitAllowingStateLoss lets
        // the commit go through even after the state has been saved, where a plain commit would
        // throw.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.layout_root_visitorfootprints,
                    VisitorFootprintsFragment.getFragment(VisitorListResponse.ListBean().apply {
                        // getStringExtra returns null when no "value" extra was passed, so accid
                        // is then null.
                        accid = intent.getStringExtra("value")
                    }, VisitorFootprintsFragment.FROM.IM))
            commitAllowingStateLoss()
        }
    }

    override fun loadData() {
    }
}
