/*
 * Shows one visitor's details from a Serializable "value" extra holding a
 * VisitorListResponse.ListBean. A header shows avatar, nickname, visit time, a badge and a copy
 * button, and a two-page ViewPager sits under a TabLayout. initParams fills the parallel fragments
 * and titles lists first and only then installs SectionsPagerAdapter, which reads both lists by
 * index. Page selection swaps the description text, and tab selection runs highLightTab. The copy
 * button puts the nickname on the clipboard and opens WeChat after a short delay.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.ShopDataAnalysisFragment
import com.jalrarix.rent.ui.fragment.VisitorFootprintsFragment
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.wxapi.SendWeixinUtils
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.imagelibrary.commonutils.Utils
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter
import com.lanberen.nimlibrary.util.ClipboardUtils

class VisitorRecordDetailActivity : BaseRentActivity() {

    /**
     * Parallel to titles: the page at index i of fragments is labelled by index i of titles, and
     * the adapter reads both lists.
     */
    private val fragments by lazy { arrayListOf<Fragment>() }
    private val titles by lazy { arrayListOf<String>() }
    override fun initViews() = R.layout.activity_visitorrecorddetail
    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0
    /**
     * The dark status-bar setting is applied before super.onCreate runs the base activity setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "访客详情"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_desp_visitorrecorddetail).text = "以下为该访客最近30天内访问数据"

        //添加fragment和title
        fragments.addAll(setTabFragments())
        // This must run before the adapter is set, because getCount reads fragments.size; with
        // empty lists the pager would have zero pages.
        titles.addAll(setTabTitles())

        //绑定viewpager
        findViewById<TabLayout>(R.id.tab_layout).tabGravity = TabLayout.GRAVITY_FILL
        findViewById<TabLayout>(R.id.tab_layout).tabMode = TabLayout.MODE_FIXED
        findViewById<ViewPager>(R.id.view_pager).adapter = SectionsPagerAdapter(supportFragmentManager)
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 1
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position 0 is the footprints page (30-day text) and 1 is the analysis page (90-day
            // text); any other position leaves the text unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        findViewById<TextView>(R.id.tv_desp_visitorrecorddetail).text = "以下为该访客最近30天内访问数据"
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tv_desp_visitorrecorddetail).text = "以下数据为该访客近90天内平台所有浏览数据生成"
                    }
                }
            }
        })
        // Tabs are built from the adapter's getPageTitle, so the order of titles decides the tab
        // labels.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The tab argument is force-unwrapped, so a null tab would throw here.
                tab!!.customView = null
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                highLightTab(tab)
            }
        })
        // setupWithViewPager selects tab 0 before this listener is registered, so onTabSelected
        // never fires for it and it is highlighted by hand.
        highLightTab(findViewById<TabLayout>(R.id.tab_layout).getTabAt(0))

        //显示访客信息
        Utils.loadFresco(
            (intent.getSerializableExtra("value") as VisitorListResponse.ListBean).avatar_url,
            SizeUtils.dp2px(40f),
            SizeUtils.dp2px(40f),
            findViewById<SimpleDraweeView>(R.id.iv_visitorrecord)
        )
        // Every read re-fetches and casts the extra; if "value" is missing or of another type, the
        // cast throws.
        findViewById<TextView>(R.id.tv_visitorrecord_name).text =
            (intent.getSerializableExtra("value") as VisitorListResponse.ListBean).nick_name
        // The badge shows only when both is_tf_user and ableVisit equal 1; for example is_tf_user
        // 1 with ableVisit 0 hides it.
        findViewById<TextView>(R.id.tv_visitorrecord_istf).visibility =
            if ((intent.getSerializableExtra("value") as VisitorListResponse.ListBean).is_tf_user == 1 && (intent.getSerializableExtra(
                    "value"
                ) as VisitorListResponse.ListBean).ableVisit == 1
            ) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_visitorrecord_subinfo).text =
            "${(intent.getSerializableExtra("value") as VisitorListResponse.ListBean).update_time_format}访问"
        // Visibility depends on unionid, but the click handler copies nick_name.
        findViewById<TextView>(R.id.tv_visitorrecord_copy).visibility =
            if (!TextUtils.isEmpty((intent.getSerializableExtra("value") as VisitorListResponse.ListBean).unionid)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_visitorrecord_copy).setOnClickListener {
            ClipboardUtils.copyText((intent.getSerializableExtra("value") as VisitorListResponse.ListBean).nick_name)
            ToastUtils.showShort("昵称已复制，即将跳转微信搜索")
            // The no-argument Handler posts to the current thread's looper, and WeChat opens 1500
            // ms after the toast.
            Handler().postDelayed({
                SendWeixinUtils.gotoWeixin(it.context)
            }, 1500)
        }
    }

    private fun setTabTitles(): ArrayList<String> {
        val result = arrayListOf<String>()
        result.add("访客足迹")
        result.add("数据分析")
        return result
    }

    /**
     * The order here must match setTabTitles; value1 falls back to 0 when the extra is absent.
     */
    private fun setTabFragments(): ArrayList<Fragment> {
        val result = arrayListOf<Fragment>()
        result.add(
            VisitorFootprintsFragment.getFragment(
                intent.getSerializableExtra("value") as VisitorListResponse.ListBean,
                VisitorFootprintsFragment.FROM.SHOP
            )
        )
        result.add(
            ShopDataAnalysisFragment.getFragment(
                intent.getSerializableExtra("value") as VisitorListResponse.ListBean,
                intent.getIntExtra("value1", 0)
            )
        )
        return result
    }

    /**
     * Nothing is fetched here; the visitor comes from the intent and is handed to the fragments.
     */
    override fun loadData() {

    }

    /**
     * The inner class reads the activity's own lists, so pages and titles stay in step with
     * whatever initParams added.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : ViewPagerFragmentAdapter(fragments, fm) {

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): String = titles[position]
    }
}
