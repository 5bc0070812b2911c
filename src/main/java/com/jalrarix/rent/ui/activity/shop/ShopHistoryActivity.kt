/*
 * Shows two ShopHistoryFragment pages, "sell" and "news", in a ViewPager linked to a TabLayout,
 * and lets the user pick a 1, 7 or 30 day range from a popup. Each page starts from a
 * ShopHistoryRequest with days = 1, and a picked range goes to both pages through update().
 * initParams must fill fragments and titles before the adapter is attached, because the adapter
 * reads both lists. sellFragment and newFragment are set when the pages are built and set again in
 * instantiateItem, so update() reaches the instances the pager actually shows.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.ShopHistoryRequest
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.ShopHistoryFragment
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter

class ShopHistoryActivity : BaseRentActivity() {

    /**
     * Null if the pager returns something that is not a ShopHistoryFragment; update() then skips
     * that page.
     */
    private var sellFragment: ShopHistoryFragment? = null
    private var newFragment: ShopHistoryFragment? = null

    private var popupWindow: PopupWindow? = null

    override fun setStatusBarColor() = Color.WHITE
    override fun setStatusBarTranslucent() = Color.TRANSPARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() = R.layout.activity_shop_history
    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_close)
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE

        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }

        // The index order must match: index 0 is the "sell" page with the first title, index 1 the
        // "news" page with the second.
        fragments.addAll(setTabFragments())
        titles.addAll(setTabTitles())

        findViewById<ViewPager>(R.id.view_pager).adapter = ShopHistoryAdapter(supportFragmentManager)
        // With only two pages, a limit of 2 keeps both fragments attached, so a range update also
        // reaches the page that is off screen.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 2
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                // Removes the tab's custom view when it loses selection. A null tab here would
                // throw because of the !! operator.
                p0!!.customView = null
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                highLightTab(p0)
            }
        })

        // setupWithViewPager has already selected tab 0 before this listener exists, so
        // onTabSelected never fires for it and it is highlighted by hand.
        highLightTab(findViewById<TabLayout>(R.id.tab_layout).getTabAt(0))

        findViewById<RelativeLayout>(R.id.choose_date).setOnClickListener {
            showPopupView()
        }
    }

    inner class ShopHistoryAdapter(fragmentManager: FragmentManager) : ViewPagerFragmentAdapter(fragments, fragmentManager) {
        override fun getItem(position: Int) = fragments[position]
        override fun getCount() = fragments.size
        override fun getPageTitle(position: Int) = titles[position]

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The pager may hand back a different instance than the list entry, so the fields are
            // pointed at what it returns.
            val fragment = super.instantiateItem(container, position)
            when (position) {
                0 -> sellFragment = fragment as? ShopHistoryFragment
                1 -> newFragment = fragment as? ShopHistoryFragment
            }
            return fragment
        }
    }

    private fun setTabFragments() = ArrayList<Fragment>().apply {
        add(ShopHistoryRequest().apply {
            type = "sell"
            days = 1
        }.run {
            ShopHistoryFragment.getFragment(this).apply {
                sellFragment = this
            }
        })
        add(ShopHistoryRequest().apply {
            type = "news"
            days = 1
        }.run {
            ShopHistoryFragment.getFragment(this).apply {
                newFragment = this
            }
        })
    }

    private fun setTabTitles() = ArrayList<String>().apply {
        add("浏览房源")
        add("浏览资讯")
    }

    override fun loadData() {

    }

    /**
     * 显示时间筛选
     */
    private fun showPopupView() {
        val view = LayoutInflater.from(this).inflate(R.layout.shop_histoty_choose_item, null)
        if (popupWindow == null) {
            // The popup is 60dp wide at x = screen width − 77.5dp, y = 78dp + status bar height.
            // On a 1080px screen at density 3, x = 1080 − 233 = 847 and y = 234 + the status bar.
            popupWindow = PopupWindow(view, SizeUtils.dp2px(60f), WindowManager.LayoutParams.WRAP_CONTENT)
            popupWindow?.showAtLocation(findViewById<LinearLayout>(R.id.history_layout), Gravity.NO_GRAVITY,
                    ScreenUtils.getScreenWidth() - SizeUtils.dp2px(77.5f), SizeUtils.dp2px(78f) + com.blankj.utilcode.util.BarUtils.getStatusBarHeight())
        } else if (popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        } else if (!popupWindow!!.isShowing) {
            popupWindow?.showAtLocation(findViewById<LinearLayout>(R.id.history_layout), Gravity.NO_GRAVITY,
                    ScreenUtils.getScreenWidth() - SizeUtils.dp2px(77.5f), SizeUtils.dp2px(78f) + com.blankj.utilcode.util.BarUtils.getStatusBarHeight())
        }

        // Each option sets the label, sends its day count to both pages and closes the popup.
        view.findViewById<TextView>(R.id.day_1).setOnClickListener {
            findViewById<TextView>(R.id.cur_data)?.text = "今日"
            update(1)
            popupWindow?.dismiss()
        }

        view.findViewById<TextView>(R.id.day_7).setOnClickListener {
            findViewById<TextView>(R.id.cur_data)?.text = "近7日"
            update(7)
            popupWindow?.dismiss()
        }

        view.findViewById<TextView>(R.id.day_30).setOnClickListener {
            findViewById<TextView>(R.id.cur_data)?.text = "近30日"
            update(30)
            popupWindow?.dismiss()
        }
    }

    private fun update(param: Int) {
        sellFragment?.update(param)
        newFragment?.update(param)
    }

    /**
     * Both lists are created on first access, which is in initParams.
     */
    private val titles by lazy { ArrayList<String>() }
    private val fragments by lazy { ArrayList<Fragment>() }
}
