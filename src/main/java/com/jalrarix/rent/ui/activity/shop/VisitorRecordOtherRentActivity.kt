/*
 * Shows the detail screen for one visitor, built from the "value" extra (a
 * VisitorListResponse.ListBean): avatar, nickname, optional IM and phone buttons, and two tabs
 * (footprints and data analysis) paged by a ViewPager. initParams fills the fragment and title
 * lists before the pager adapter is attached, and the adapter reads those lists by position. The
 * "value1" extra decides which view-model IM call a tap on the IM button makes. A successful
 * return for request 128 carrying a PushCustomerInfo is passed to vm.updateChatTime.
 */
package com.jalrarix.rent.ui.activity.shop

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PushCustomerInfo
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.UpdateChatTimeResponse
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.ShopDataAnalysisFragment
import com.jalrarix.rent.ui.fragment.VisitorFootprintsFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.VIsitorRecordOtherRentViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.commonutils.Utils
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter
import java.util.ArrayList

class VisitorRecordOtherRentActivity: BaseRentActivity() {
    /**
     * Filled once in initParams. SectionsPagerAdapter indexes this list and titles by the same
     * position, so both must stay the same length and order.
     */
    private val fragments by lazy {
        ArrayList<Fragment>()
    }
    private val titles by lazy {
        ArrayList<String>()
    }
    /**
     * Scoped to this activity through ViewModelProvider(this).
     */
    private val vm by lazy {
        ViewModelProvider(this).get(VIsitorRecordOtherRentViewModel::class.java)
    }

    override fun setStatusBarTranslucent(): Int = 0

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results for request 128 are handled. The payload is read from the
        // "bundle" extra under key "info". A missing bundle or a non-PushCustomerInfo object is
        // ignored without any message.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                128 -> {
                    // 接受传过来的信息
                    val dataForm = data?.getBundleExtra("bundle")
                    val obj = dataForm?.getSerializable("info")
                    if (obj!=null) {
                        when (obj) {
                            is PushCustomerInfo -> {
                                // 更新聊天时间
                                vm.updateChatTime(false, obj)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_visitorrecordotherrent
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "访客详情"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        // Matches page 0, which is shown first. onPageSelected keeps this text in step with later
        // page changes.
        findViewById<TextView>(R.id.tv_desp_visitorrecordimdetail).text = "以下为该访客最近90天内访问数据"
        (findViewById<SimpleDraweeView>(R.id.iv_visitorrecordim_avatar).hierarchy as GenericDraweeHierarchy).setPlaceholderImage(R.drawable.ic_nim_avatar_default, ScalingUtils.ScaleType.CENTER_CROP)
        (findViewById<SimpleDraweeView>(R.id.iv_visitorrecordim_avatar).hierarchy as GenericDraweeHierarchy).setFailureImage(R.drawable.ic_nim_avatar_default, ScalingUtils.ScaleType.CENTER_CROP)

        // Must run before the adapter is created below, because the adapter reads these lists when
        // it is set on the pager.
        fragments.addAll(setTabFragments())
        titles.addAll(setTabTitles())

        // 设置切换
        findViewById<TabLayout>(R.id.tab_layout).tabGravity=TabLayout.GRAVITY_FILL
        findViewById<TabLayout>(R.id.tab_layout).tabMode=TabLayout.MODE_FIXED
        findViewById<ViewPager>(R.id.view_pager).adapter=
            SectionsPagerAdapter(supportFragmentManager)
        // With only two pages, a limit of 1 keeps the neighbouring page alive, so both fragments
        // stay attached once created.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 1
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions 0 and 1 match the two entries from setTabTitles. Any other position
                // leaves the description unchanged.
                when(position) {
                    0-> {
                        findViewById<TextView>(R.id.tv_desp_visitorrecordimdetail).text = "以下为该访客最近90天内访问数据"
                    }
                    1-> {
                        findViewById<TextView>(R.id.tv_desp_visitorrecordimdetail).text = "以下数据为该访客近90天内平台所有浏览数据生成"
                    }
                    else -> {

                    }
                }
            }
        })
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the tab labels
        // come from the titles list.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Dropping the custom view returns the tab to its default look. The !! throws if
                // TabLayout passes a null tab.
                tab!!.customView = null
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                highLightTab(tab)
            }

        })
        // Tab 0 is already selected when the listener is added, so onTabSelected never fires for
        // it. It is highlighted here by hand.
        highLightTab(findViewById<TabLayout>(R.id.tab_layout).getTabAt(0))

        // Unchecked cast: if the "value" extra is absent or of another type, this throws and the
        // screen fails to open. The avatar is requested at 40dp by 40dp.
        Utils.loadFresco((intent.getSerializableExtra("value") as VisitorListResponse.ListBean).avatar_url, SizeUtils.dp2px(40f), SizeUtils.dp2px(40f), findViewById<SimpleDraweeView>(R.id.iv_visitorrecordim_avatar))

        findViewById<TextView>(R.id.tv_visitorrecordim_name).text = (intent.getSerializableExtra("value") as VisitorListResponse.ListBean).nick_name

        // The IM button appears only when the visitor has a non-empty accid. A tap does nothing
        // unless "value1" is a PushCustomerInfo or a RobCustomersResponse.ListBean.
        if (!TextUtils.isEmpty((intent.getSerializableExtra("value") as VisitorListResponse.ListBean).accid)) {
            // 显示IM
            findViewById<TextView>(R.id.tv_visitorrecordim_im).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_visitorrecordim_im).setOnClickListener {
                if (intent.getSerializableExtra("value1")!=null) {
                    val obj = intent.getSerializableExtra("value1")!!
                    when (obj) {
                        is PushCustomerInfo -> {
                            // The push path hands the whole PushCustomerInfo to the view model.
                            // The rob path below passes only the accid taken from "value1", not
                            // from "value".
                            vm.clickTKBIM(this@VisitorRecordOtherRentActivity, intent.getSerializableExtra("value1") as PushCustomerInfo)
                        }
                        is RobCustomersResponse.ListBean -> {
                            vm.clickRobIM(this@VisitorRecordOtherRentActivity, (intent.getSerializableExtra("value1") as RobCustomersResponse.ListBean).accid)
                        }
                    }
                }
            }
        } else {
            findViewById<TextView>(R.id.tv_visitorrecordim_im).visibility = View.GONE
        }

        // The phone button appears only for a non-empty telno. A tap opens the dialer with that
        // number filled in.
        if (!TextUtils.isEmpty((intent.getSerializableExtra("value") as VisitorListResponse.ListBean).telno)) {
            // 显示PHONE
            findViewById<TextView>(R.id.tv_visitorrecordim_phone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_visitorrecordim_phone).setOnClickListener {
                PhoneUtils.dial((intent.getSerializableExtra("value") as VisitorListResponse.ListBean).telno)
            }
        } else {
            findViewById<TextView>(R.id.tv_visitorrecordim_phone).visibility = View.GONE
        }
        // The safe call means no observer is registered when the LiveData is null. Both handlers
        // are empty, so results change nothing on screen.
        vm.uploadIMFromResponse?.observe(this, object: BaseObserver2<EmptyResponse>(){
            override fun onError(tResource: Resource<EmptyResponse>) {

            }

            override fun onSucess(tResource: Resource<EmptyResponse>) {

            }

        })
        // This observer, like the one above, has empty handlers, so a chat-time update gives no
        // visible feedback here.
        vm.updateChatTimeResponse?.observe(this, object: BaseObserver2<UpdateChatTimeResponse>() {
            override fun onError(tResource: Resource<UpdateChatTimeResponse>) {

            }

            override fun onSucess(tResource: Resource<UpdateChatTimeResponse>) {

            }

        })
    }

    private fun setTabTitles() = arrayListOf("访客足迹", "数据分析")

    /**
     * The bean passed to both fragments is a fresh one carrying only the user_id copied from
     * "value". No other field of the visitor reaches the fragments.
     */
    private fun setTabFragments(): ArrayList<Fragment> {
        val value = VisitorListResponse.ListBean()
        value.user_id = (intent.getSerializableExtra("value") as VisitorListResponse.ListBean).user_id
        val array = ArrayList<Fragment>()
        array.add(VisitorFootprintsFragment.getFragment(value, VisitorFootprintsFragment.FROM.OTHER))
        array.add(ShopDataAnalysisFragment.getFragment(value, 1))
        return array
    }

    /**
     * Left empty because all data on this screen comes from the intent extras and from the two tab
     * fragments.
     */
    override fun loadData() {

    }

    /**
     * Reads the outer fragments and titles lists directly. getCount follows fragments, so titles
     * must hold at least as many entries or getPageTitle goes out of range.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : ViewPagerFragmentAdapter(fragments, fm) {
        override fun getItem(position: Int) = fragments[position]

        override fun getCount() = fragments.size

        override fun getPageTitle(position: Int) = titles[position]
    }
}
