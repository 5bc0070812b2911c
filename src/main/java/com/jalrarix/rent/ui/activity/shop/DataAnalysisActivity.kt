/*
 * Hosts a data-analysis screen. initParams titles the navigation bar and turns it white, wires its
 * left button to finish the activity, and places a DataAnalysisFragment in the root layout. The
 * remaining overrides give the base class the layout id, a translucency value of 0 and a white
 * status-bar color, and onCreate calls BarUtils.setDark after the base setup has run.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.DataAnalysisFragment
import com.lanberen.commonlibrary.commonutils.BarUtils

class DataAnalysisActivity : BaseRentActivity() {
    override fun loadData() {

    }

    override fun initParams() {
        (findViewById<View>(R.id.tv_nav_title) as TextView).text = "数据分析"
        (findViewById<View>(R.id.nav_layout) as RelativeLayout).setBackgroundColor(Color.WHITE)
        (findViewById<View>(R.id.ib_nav_left) as ImageButton).setImageResource(R.mipmap.ic_arrow_black_left)
        (findViewById<View>(R.id.ib_nav_left) as ImageButton).setOnClickListener { finish() }
        // Only user_id is set on the bean. It comes from the "value" extra and is null when that
        // extra is absent. commitAllowingStateLoss lets the replace go through even after the
        // state has been saved.
        val item = VisitorListResponse.ListBean()
        item.user_id = intent.getStringExtra("value")
        supportFragmentManager.beginTransaction().replace(R.id.layout_root_dataanalysis, DataAnalysisFragment.getFragment(item, 1)).commitAllowingStateLoss()
    }

    override fun initViews(): Int {
        return R.layout.activity_dataanalysis
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }
}
