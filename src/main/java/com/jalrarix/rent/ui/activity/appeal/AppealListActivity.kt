/*
 * Screen with two tabs of appeal lists, one AppealListFragment per tab, shown in a ViewPager.
 * initParams fills the titles and fragments lists in matching order, then hands them to the inner
 * adapter and links the TabLayout to the pager. The selected tab is highlighted and the unselected
 * tab's custom view is cleared. A later intent with needRefresh set to true makes every fragment
 * in the list reload through update.
 */
package com.jalrarix.rent.ui.activity.appeal

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.AppealListFragment
import com.lanberen.commonlibrary.commonutils.BarUtils

class AppealListActivity: BaseRentActivity() {
    /**
     * Index-aligned with titles: pager position i shows fragments[i] under titles[i]. Both lists
     * stay empty until initParams runs.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>()
    }
    private val titles by lazy {
        arrayListOf<String>()
    }

    override fun initViews(): Int = R.layout.activity_appeallist

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra defaults to false, and a null intent also skips the refresh.
        if (intent?.getBooleanExtra("needRefresh", false)==true) {
            fragments.filterIsInstance(AppealListFragment::class.java).forEach {
                it.update()
            }
        }
    }

    override fun loadData() {
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text="举报申诉"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.view_nav_line).visibility= View.GONE
        titles.apply {
            add("未申诉")
            add("已申诉")
        }
        fragments.apply {
            // Argument 0 belongs to the first tab and 1 to the second, matching the order of
            // titles above.
            add(AppealListFragment.initAppealListFragment(0))
            add(AppealListFragment.initAppealListFragment(1))
        }
        findViewById<TabLayout>(R.id.tab_appeallist).tabGravity=TabLayout.GRAVITY_FILL
        findViewById<TabLayout>(R.id.tab_appeallist).tabMode=TabLayout.MODE_FIXED
        findViewById<ViewPager>(R.id.vp_appeallist).adapter=AppealListAdapter(supportFragmentManager)
        // With two pages, a limit of 2 keeps both fragments created, not just the visible one.
        findViewById<ViewPager>(R.id.vp_appeallist).offscreenPageLimit=2
        findViewById<TabLayout>(R.id.tab_appeallist).setupWithViewPager(findViewById<ViewPager>(R.id.vp_appeallist))
        findViewById<TabLayout>(R.id.tab_appeallist).addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Dropping the custom view lets the tab fall back to its default title view.
                tab!!.customView=null
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                highLightTab(tab)
            }
        })
        // The listener is added after the first tab is already selected, so it does not fire for
        // that tab; the first highlight is applied here directly.
        highLightTab(findViewById<TabLayout>(R.id.tab_appeallist).getTabAt(0))
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    inner class AppealListAdapter(private val fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): String {
            return titles[position]
        }
    }
}
