/*
 * Shows a popup-style list of communities with percentage bars, built from the
 * VisitAnalysisResponse passed in the "value" extra. The bean is read lazily on first use, so the
 * initParams and loadData steps both read the same instance. initParams wires the close button and
 * the title. loadData adds one inflated row per list entry. Closing always goes through
 * onBackPressed, which plays a bottom-out exit animation.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitAnalysisResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

/**
 * 所有小区弹出
 */
class AllCommunityActivity : BaseRentActivity() {
    /**
     * The non-null cast throws if the "value" extra is absent, so callers must always supply it.
     */
    private val bean: VisitAnalysisResponse by lazy {
        intent.getSerializableExtra("value") as VisitAnalysisResponse
    }

    override fun initViews(): Int {
        return R.layout.activity_allcommunity
    }

    override fun initParams() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_allcommunity_title).text = bean.title
    }

    override fun loadData() {
        for (i in 0 until bean.list.size) {
            // Inflated with no parent, so the row root's XML layout params are not applied;
            // addView then gives it the container's default params.
            val inflate = LayoutInflater.from(this@AllCommunityActivity).inflate(R.layout.view_community, null, false) as ViewGroup
            findViewById<LinearLayout>(R.id.layout_allcommunity).addView(inflate)
            inflate.findViewById<TextView>(R.id.view_community_name).text = bean.list[i].name
            inflate.findViewById<TextView>(R.id.view_community_percent).text = "${bean.list[i].percent}%"
            // Multiplying by 1f first keeps the division in floating point; e.g. percent 50 on a
            // 2x-density screen gives 0.5 × 440px = 220px.
            val lineParams = (inflate.findViewById<View>(R.id.view_community_line)).layoutParams
            // bar width scales with the percentage against a 220dp full width
            lineParams.width = (bean.list[i].percent * 1f / 100 * SizeUtils.dp2px(220f)).toInt()
        }
    }

    override fun onBackPressed() {
        // overridePendingTransition must follow finish for the exit animation to apply to this
        // closing transition.
        finish()
        overridePendingTransition(R.anim.activity_anim_no, R.anim.activity_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the dark status-bar style is set before the base class
        // sets up the window.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }
}
