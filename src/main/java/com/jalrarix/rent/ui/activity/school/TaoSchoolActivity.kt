/*
 * Shows a screen with an auto-scrolling banner of ads above a tabbed pager whose tabs come from
 * the category list in Params.configResponse. setTabAndFragments fills the parallel title and
 * fragment lists, and loadData requests the banner list. The banner observer registered in
 * initParams then fills the banner or shows the no-data layout, and in both cases calls loadList
 * to attach the pager and tabs. So the tabs appear only after the banner request succeeds or
 * fails. Banner clicks report the ad id through the view model and open a web page or another
 * screen.
 */
package com.jalrarix.rent.ui.activity.school

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.SchoolBannerBean
import com.jalrarix.rent.databinding.ActivityTaofangschoolBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.fragment.TaoSchoolFragment
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.TaoSchoolViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.LineIndicatorView
import com.lanberen.commonlibrary.views.LocalImageHolderView
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter
import org.jetbrains.anko.imageResource

class TaoSchoolActivity : BaseRentDataBindingActivity<ActivityTaofangschoolBinding>() {

    /**
     * Page titles, kept index-aligned with fragments so that titles[i] labels fragments[i].
     */
    private val titles by lazy {
        arrayListOf<String>()
    }
    /**
     * Pager pages, one per category, read live by TaoSchoolAdapter for both item lookup and count.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>()
    }
    private val vm by lazy {
        TaoSchoolViewModel()
    }

    override fun loadData() {
        vm.getBannerList()
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "淘房学院"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).imageResource = R.mipmap.ic_arrow_black_left
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }
        //配置分类列表
        setTabAndFragments()
        // The success path runs refreshVP only when data is non-null, but loadList runs either
        // way, so the pager still appears when the banner list is missing.
        vm.bannerResponse?.observe(this, object : BaseObserver2<MutableList<SchoolBannerBean>>() {
            override fun onSucess(tResource: Resource<MutableList<SchoolBannerBean>>?) {
                tResource?.data?.let {
                    findViewById<LinearLayout>(R.id.no_data_layout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.banner_school).visibility = View.VISIBLE
                    refreshVP(it as ArrayList<SchoolBannerBean>)
                }
                loadList()
            }

            override fun onError(tResource: Resource<MutableList<SchoolBannerBean>>?) {
                findViewById<RelativeLayout>(R.id.banner_school).visibility = View.GONE
                findViewById<LinearLayout>(R.id.no_data_layout).visibility = View.VISIBLE
                loadList()
            }
        })
        //检测点击统计
        vm.mobileAdClickResponse?.observe(this, object : BaseObserver<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }

        })
    }

    /**
     * Builds the pager from the lists filled by setTabAndFragments, so it must run after that
     * call.
     */
    private fun loadList() {
        findViewById<ViewPager>(R.id.view_pager).let {
            it.adapter = TaoSchoolAdapter(supportFragmentManager)
            // Setting the limit to the category count keeps every category page alive instead of
            // recreating it when the user swipes away.
            it.offscreenPageLimit = Params.configResponse.tf_college_category.size
            //tabLayout+viewpager绑定
            findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(it)
            findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Clearing the custom view resets the tab that lost selection.
                    tab!!.customView = null
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    highLightTabOtherColor(tab, Color.parseColor("#FF5C35"))
                }
            })
            // The listener fires only on later changes, so the initially selected tab is
            // highlighted here by hand.
            highLightTabOtherColor(findViewById<TabLayout>(R.id.tab_layout).getTabAt(findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition), Color.parseColor("#FF5C35"))
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_taofangschool
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the dark status-bar setting is in place when the base
        // class sets up the window.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the banner's automatic page turning when the screen is destroyed.
        findViewById<ConvenientBanner<*>>(R.id.cb_school).stopTurning()
    }

    /**
     * Sets up the indicator and banner for the given beans. For example, 3 beans show a 3-dot
     * indicator starting at 0 and turn on looping, 1 bean hides the indicator and disables
     * looping, and 0 beans also hide the whole banner container.
     */
    private fun refreshVP(beans: ArrayList<SchoolBannerBean>) {
        if (beans.size > 1) {
            findViewById<LineIndicatorView>(R.id.indicator_school).visibility = View.VISIBLE
            findViewById<LineIndicatorView>(R.id.indicator_school).setIndicatorNums(beans.size)
            findViewById<LineIndicatorView>(R.id.indicator_school).currentPosition = 0
        } else {
            findViewById<LineIndicatorView>(R.id.indicator_school).visibility = View.GONE
            if (beans.isEmpty()) findViewById<RelativeLayout>(R.id.banner_school).visibility = View.GONE
        }
        // URIs are added in the same order as beans, so a clicked banner position indexes straight
        // into beans.
        val beansStr = arrayListOf<Uri>()
        beans.forEach {
            beansStr.add(Uri.parse(it.url))
        }
        findViewById<ConvenientBanner<Uri>>(R.id.cb_school).let {
            it.setPages(object : CBViewHolderCreator {
                override fun getLayoutId(): Int {
                    return R.layout.adapter_home_cb
                }

                override fun createHolder(itemView: View?): Holder<*> {
                    return LocalImageHolderView(itemView)
                }
            }, beansStr)
            it.setOnItemClickListener { position ->
                vm.mobileAdClick(beans[position].id)
                jumpToOthers(beans[position].jump_url, beans[position].android_cname)
            }
            it.setOnPageChangeListener(object : OnPageChangeListener {
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                }

                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                }

                override fun onPageSelected(index: Int) {
                    findViewById<LineIndicatorView>(R.id.indicator_school).currentPosition = index
                }
            })
            // Looping is only turned on when there is more than one page to cycle through.
            it.setCanLoop(beans.size > 1)
            // Posting defers the start until the current UI-thread work has finished, after the
            // pages are set.
            it.post {
                it.startTurning(6000)
            }
        }
    }

    //tabLayout列表
    private fun setTabAndFragments() {
        // Clearing first means a repeat call rebuilds the lists instead of appending duplicate
        // categories.
        titles.clear()
        fragments.clear()
        Params.configResponse.tf_college_category.forEach {
            titles.add(it.tag_name)
            fragments.add(TaoSchoolFragment.getInstance(it.tag_id))
        }
    }

    /**
     * jump takes priority. android_cname is used only when jump is null or empty, and when both
     * are empty nothing happens.
     */
    private fun jumpToOthers(jump: String?, android_cname: String?) {
        if (!TextUtils.isEmpty(jump)) {
            val jumpUrl = jump!! + if (jump.indexOf("?") != -1) "&token=${UserConfig.readToken()}" else "?token=${UserConfig.readToken()}"
            OtherUtils.jumpToWebByAdv(this, jumpUrl)
        } else if (!TextUtils.isEmpty(android_cname)) {
            if (android_cname == "yqyj") {
                // This one special name opens the configured page URL, with the same token rule
                // applied, instead of an activity.
                val url = Params.configResponse.yqyj_page
                val jumpUrl = url + if (url.contains("?")) "&token=${UserConfig.readToken()}" else "?token=${UserConfig.readToken()}"
                OtherUtils.jumpToWebByAdv(this, jumpUrl)
            } else {
                OtherUtils.jumpActivity(android_cname)
            }
        }
    }

    /**
     * An inner class so that it reads the activity's current fragments and titles lists rather
     * than copies of them.
     */
    internal inner class TaoSchoolAdapter(fragmentManager: FragmentManager) : ViewPagerFragmentAdapter(fragments, fragmentManager) {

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
