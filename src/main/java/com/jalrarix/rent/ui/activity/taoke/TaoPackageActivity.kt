/*
 * Shows a screen of package pages whose layout depends on the package record that the view model
 * loads. initParams registers the response observer and a bus subscription before loadData starts
 * the request, and each successful response runs initView. initView appends pages to the shared
 * fragments list, installs a new adapter and, on the first build only, wires the tab listener and
 * may show the add-block guide popup. A purchase-success event clears the list and tabs and
 * reloads, so the next response rebuilds the pages from scratch.
 */
package com.jalrarix.rent.ui.activity.taoke

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.TpackageInfo
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.TaoPackageFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.TaokeCheckViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import androidx.lifecycle.ViewModelProviders

class TaoPackageActivity : BaseRentActivity() {
    private var currentFragment: Fragment? = null
    private var fragments: ArrayList<BaseFragment>? = null

    /**
     * True only when the last response carried a non-empty package id; it decides the page count,
     * the tab bar and the right-hand navigation button.
     */
    var isOpen = false

    /**
     * The last response data, which is handed to every page that initView creates.
     */
    var curPackageInfo:TpackageInfo? = null

    /**
     * Kept so that onDestroy can dispose it and stop bus events from reaching a finished activity.
     */
    private var paySucDisposable: Disposable? = null

    //有没有添加板块
    var isAddBlock = false

    /**
     * Assigned in initParams, so loadData must not run before it.
     */
    private lateinit var viewModel: TaokeCheckViewModel

    override fun initParams() {
        fragments = ArrayList();
        viewModel = ViewModelProviders.of(this).get(TaokeCheckViewModel::class.java)
        // Every successful response runs initView, which appends to fragments, so the list has to
        // be cleared before a second response arrives.
        viewModel.getCurPackageResponse?.observe(this, object : BaseObserver2<TpackageInfo>(this){
            override fun onSucess(tResource: Resource<TpackageInfo>?) {
                // A null or empty id gives false, and any other id, such as "42", gives true.
                isOpen = if(TextUtils.isEmpty(tResource?.data?.id)) {
                    false
                }else{
                    true
                }
                curPackageInfo = tResource?.data
                // Only the exact string "1" counts; null data or any other value gives false.
                isAddBlock = tResource?.data?.has_plate == "1"
                initView()
            }

            override fun onError(tResource: Resource<TpackageInfo>?) {
            }
        })

        // Events are observed on the main thread, so the handler can touch views directly.
        paySucDisposable = RxBus.getDefault().toObservable(UpdateModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it.type == UpdateModel.UpdateType.BUY_TKB_SUCCESS) {
                        //购买成功刷新
                            fragments?.clear()
                            findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()
                            adapter?.notifyDataSetChanged()
                            loadData()
                    }else if (it.type == UpdateModel.UpdateType.REFRESH_MAIN_BLOCK) {
                        //刷新添加板块
                        if(it.hasPlate){
                            // Once a block has been added, the guide asking for one is closed if
                            // it is on screen.
                            if(guidePopupWindow?.isShowing == true){
                                guidePopupWindow?.dismiss()
                            }

                        }
                    }
                })
        // Returning false removes the idle handler, so the tip is shown only once, the first time
        // the main queue goes idle.
        Looper.myQueue().addIdleHandler {
            showNotificationTip("channel_default3")
            false
        }
    }

    private var guidePopupWindow: PopupWindow?=null
    override fun initViews(): Int {
        return R.layout.activity_tab_layout
    }

    override fun setStatusBarColor(): Int {
        return -1
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun loadData() {
        // The result does not come back here; it arrives through the observer that initParams
        // registered.
        viewModel.getCurPackageInfo()
    }

     fun initView() {
        initTitle()
          if(isOpen){
              // An open package gets two pages, built with "1" and "2", while any other state gets
              // one page built with "3".
              fragments!!.add(TaoPackageFragment.newInstance("1",curPackageInfo))
              fragments!!.add(TaoPackageFragment.newInstance("2",curPackageInfo))
          }else{
              fragments!!.add(TaoPackageFragment.newInstance("3",curPackageInfo))
          }
         val supportFragmentManager=getSupportFragmentManager()

        val visibility = if(isOpen){
            View.VISIBLE
        }else{
            View.GONE
        }
        findViewById<TabLayout>(R.id.tab_layout).visibility = visibility
        if(isOpen){
            findViewById<ImageButton>(R.id.ib_nav_right).visibility = View.VISIBLE
        }else{
            findViewById<ImageButton>(R.id.ib_nav_right).visibility = View.GONE
        }
         // A new adapter is built on every call, so the pager always reads the current fragments
         // list.
         adapter = SectionsPagerAdapter(supportFragmentManager as FragmentManager)
         findViewById<ViewPager>(R.id.view_pager).adapter = adapter
         findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
         // The listener is added once per activity, so highlighting the first tab and scheduling
         // the guide happen only on the first build and are skipped after a purchase refresh.
         if(tabSelectedListener == null){
             tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                 override fun onTabSelected(tab: TabLayout.Tab?) {
                     highLightTab(tab)
                 }

                 override fun onTabUnselected(tab: TabLayout.Tab?) {
                     // The tab being left loses its custom view.
                     tab!!.setCustomView(null)
                 }


                 override fun onTabReselected(tab: TabLayout.Tab?) {

                 }
             }
             findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(tabSelectedListener!!)
             highLightTab(findViewById<TabLayout>(R.id.tab_layout).getTabAt(0))
             // The guide is shown only for an open package without a block, 300 ms after being
             // posted to the root layout.
             if(isOpen && !isAddBlock){
                 findViewById<LinearLayout>(R.id.layout).postDelayed({
                     showGuild()
                 }, 300)
             }
         }
     }

    /**
     * The popup is created once and reused; later calls show it again only if it is hidden.
     */
    fun showGuild() {
        val guildView = LayoutInflater.from(this).inflate(R.layout.guide_add_block_layout, null)
        if (guidePopupWindow == null) {
            // Sized to the full screen, with clipping turned off, so the overlay can reach past
            // the window bounds.
            guidePopupWindow = PopupWindow(guildView, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            val layoutParam = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            // The guide image sits at the top end, 5 dp below the status bar and 5 dp in from the
            // edge.
            layoutParam.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(5f)

            layoutParam.marginEnd = SizeUtils.dp2px(5f)
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_END)

            guildView.findViewById<ImageView>(R.id.iv_guide1).layoutParams = layoutParam
            guidePopupWindow?.apply {
                setBackgroundDrawable(resources.getDrawable(R.drawable.shape_guide_bg))
                setClippingEnabled(false)
                isOutsideTouchable = true
                showAtLocation(findViewById<LinearLayout>(R.id.layout), Gravity.TOP, 0, 0)
            }

            // Tapping the add-block text opens MainBlockActivity and closes the guide.
            guildView.findViewById<TextView>(R.id.tv_add_block).setOnClickListener {
                startActivity(Intent(this, MainBlockActivity::class.java))
                guidePopupWindow?.dismiss()
            }
        } else {
            if (!guidePopupWindow!!.isShowing) {
                guidePopupWindow?.showAtLocation(findViewById<LinearLayout>(R.id.layout), Gravity.TOP, 0, 0)
            }
        }
    }
    private var adapter: SectionsPagerAdapter?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that it takes effect before the base class creates the
        // screen.
        com.lanberen.commonlibrary.commonutils.BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化导航栏
     */
    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener({ v -> onBackPressed() })
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(R.string.tao_ke_package)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_212121))


        // An open package gets a menu icon on the right, while any other state gets a text button
        // that goes straight to MainBlockActivity.
        if(isOpen){
            //判断是不是已开通
            findViewById<ImageButton>(R.id.ib_nav_right).setImageResource(R.mipmap.ic_more)
            findViewById<ImageButton>(R.id.ib_nav_right).setOnClickListener {
                chooseMenu()
            }

        }else{
            findViewById<TextView>(R.id.tv_nav_right).setText("主营板块")
            findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
                startActivity(Intent(this,MainBlockActivity::class.java))
            }
        }

        findViewById<View>(R.id.view_nav_line).setVisibility(View.GONE)
    }

    private fun chooseMenu(){
        val sheetItems = arrayOf("主营板块","我的淘客包")
        // Item index 0 opens MainBlockActivity and any other index opens UsefulTaoActivity; the
        // trailing lambda does nothing.
        ActionSheetFactory.createCenterListActionSheetFragment(this, "", "", Color.parseColor("#999999"), "取消", Color.BLACK, sheetItems, {

            if(it==0){
                startActivity(Intent(this,MainBlockActivity::class.java))
            }else{
                startActivity(Intent(this,UsefulTaoActivity::class.java))
            }
        }) {

        }
    }


    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Adapter
     */
    private inner class SectionsPagerAdapter internal constructor(fm: FragmentManager) : ViewPagerFragmentAdapter(fragments, fm) {

        override fun getItem(position: Int): Fragment {
            // Returns the page at this position. The shown page is recorded in setPrimaryItem and
            // onActivityResult forwards results to it.
            return fragments!![position]
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            // Records the shown page so that onActivityResult can forward results to it.
            currentFragment = fragments!![position]
        }

        override fun getCount(): Int {
            // Reads the live list, so clearing it and calling notifyDataSetChanged empties the
            // pager.
            return fragments!!.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Only positions 0 and 1 have titles; any other position gets an empty string.
            when (position) {
                0 -> return "新客户"
                1->{
                    return "已跟进"
                }
            }
            return ""
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        paySucDisposable?.dispose()
        paySucDisposable = null
        // Dismissing the popup here keeps it from outliving the activity window.
        guidePopupWindow?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go only to the page last passed to setPrimaryItem; before any page is shown,
        // nothing is forwarded.
        currentFragment?.onActivityResult(requestCode, resultCode, data )
    }

    override fun onBackPressed() {
        // When Params.isFirst is false, backToSplash runs first, and the activity finishes in both
        // cases.
        if(!Params.isFirst){
            backToSplash()
        }
        finish()
    }
}
