/*
 * Builds a screen of fixed, equal-width tabs over a ViewPager. Subclasses supply the pages, the
 * tab titles and the navigation title through the abstract methods. initParams first sets up the
 * navigation bar depending on whether the title is empty. It then fills the fragments and titles
 * lists and attaches the adapter, the tab layout and the selection listener. The inner adapter
 * reads those same lists, so they are filled before it is attached.
 */
package com.jalrarix.rent.ui.activity.base

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter

/**
 * 标签页面基类
 */
abstract class BaseTabActivity : BaseRentActivity() {

    /**
     * Filled from setTabFragments in initParams; the adapter indexes into it, so its order is the
     * page order.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>()
    }

    /**
     * Titles by page position; it needs at least as many entries as fragments, or getPageTitle
     * throws IndexOutOfBoundsException.
     */
    private val titles: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    /**
     * 添加页面
     */
    abstract fun setTabFragments() : ArrayList<Fragment>

    /**
     * 添加标签
     */
    abstract fun setTabTitles() : ArrayList<String>

    /**
     * 添加导航条标题
     */
    abstract fun setTitle() : String

    /**
     * 设置右标签标题
     */
    fun setRightText(rightText: String, onRightTextClick: () -> Unit) {
        (findViewById<TextView>(R.id.tv_nav_right)).apply {
            setText(rightText)
            setOnClickListener {
                onRightTextClick()
            }
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_tab_layout
    }

    override fun initParams() {
        // An empty title hides the bar and shows a standalone back button. A non-empty one shows
        // the bar on white with a black back arrow and no divider line.
        if(TextUtils.isEmpty(setTitle())) {
            // 无导航条
            (findViewById<RelativeLayout>(R.id.nav_layout)).visibility = View.GONE
            (findViewById<ImageButton>(R.id.nav_left)).visibility = View.VISIBLE
            (findViewById<ImageButton>(R.id.nav_left)).setOnClickListener {
                finish()
            }
        }
        else {
            // 有导航条
            (findViewById<RelativeLayout>(R.id.nav_layout)).visibility = View.VISIBLE
            (findViewById<ImageButton>(R.id.nav_left)).visibility = View.INVISIBLE
            (findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title)).text = setTitle()
            (findViewById<RelativeLayout>(R.id.nav_layout)).setBackgroundColor(Color.WHITE)
            (findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left)).setImageResource(R.mipmap.ic_arrow_black_left)
            (findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left)).setOnClickListener {
                finish()
            }
            (findViewById<View>(R.id.view_nav_line)).visibility = View.GONE
        }

        //添加数据
        fragments.addAll(setTabFragments())
        // addAll appends, so a second call to initParams would duplicate every page and title.
        titles.addAll(setTabTitles())

        // 初始化
        (findViewById<TabLayout>(R.id.tab_layout)).tabGravity = TabLayout.GRAVITY_FILL
        (findViewById<TabLayout>(R.id.tab_layout)).tabMode = TabLayout.MODE_FIXED
        (findViewById<ViewPager>(R.id.view_pager)).adapter = SectionsPagerAdapter(supportFragmentManager)
        (findViewById<ViewPager>(R.id.view_pager)).offscreenPageLimit = 1
        (findViewById<TabLayout>(R.id.tab_layout)).setupWithViewPager((findViewById<ViewPager>(R.id.view_pager)))
        // tab监听事件
        (findViewById<TabLayout>(R.id.tab_layout)).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Clears the custom view of the deselected tab; the non-null assertion throws if
                // the tab is null.
                tab!!.customView = null
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                highLightTab(tab)
            }

        })
        // The listener fires only on changes, so the initially selected first tab is highlighted
        // here.
        highLightTab((findViewById<TabLayout>(R.id.tab_layout)).getTabAt(0))
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the dark status-bar setting is in place before the base
        // setup.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {

    }

    /**
     * 管理页面容器
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : ViewPagerFragmentAdapter(fragments, fm) {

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
