/*
 * Shows usage statistics in two tabs, sell and rent, with day-range chips (1, 7, 30, 90) that
 * apply only to sell. A tab change or chip click updates type, sellDays or rentDays and calls
 * requestData, which clears the result container and asks the view model for that type and day
 * count. The LiveData observer then rebuilds the container: consecutive items with the same id
 * form one titled section, with an optional subtitle and a three-column grid built by innerItem.
 * The observer is registered before selectDayTab replays the day from the intent, so the response
 * to that first click is observed.
 */
package com.jalrarix.rent.ui.activity.index

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.UsageSurveyResponse
import com.jalrarix.rent.databinding.ActivityUsagesurveyBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.UsageSurveyViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

class UsageSurveyActivity : BaseRentDataBindingActivity<ActivityUsagesurveyBinding>() {

    /**
     * Assigned in initParams; every use goes through ?. so calls made before that do nothing.
     */
    private var vm: UsageSurveyViewModel? = null
    private val titles by lazy { ArrayList<String>() }
    /**
     * Either "sell" or "rent"; requestData uses it to pick which day string it sends.
     */
    private var type = "sell"
    /**
     * Day counts are kept as strings matching selectDayTab's cases; rentDays is reset to "1" on
     * every switch to the rent tab.
     */
    private var sellDays = "1"
    private var rentDays = "1"

    override fun loadData() {
        requestData()
    }

    override fun initParams() {
        vm = ViewModelProvider(this).get(UsageSurveyViewModel::class.java)

        findViewById<TextView>(R.id.tv_nav_title).text = "使用概况"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE
        titles.add("出售")
        titles.add("出租")

        // Tab order matters: the listener treats position 0 as sell and any other position as
        // rent.
        for (title in titles) {
            findViewById<TabLayout>(R.id.tab_usagesurvey).addTab(findViewById<TabLayout>(R.id.tab_usagesurvey).newTab().setText(title))
        }
        findViewById<TabLayout>(R.id.tab_usagesurvey).tabGravity = TabLayout.GRAVITY_FILL
        findViewById<TabLayout>(R.id.tab_usagesurvey).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tab_usagesurvey).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            // Clears the custom view of the tab being left; p0!! throws if the callback passes
            // null.
            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0!!.customView = null
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                highLightTab(p0)
                // The sell day chips are visible only on the sell tab.
                findViewById<LinearLayout>(R.id.layout_usagesurvey_sell).visibility = if (p0?.position==0) View.VISIBLE else View.GONE
                // On return to sell, all chips are reset to the 1-day style and the stored
                // sellDays chip is clicked again, which restyles it and issues its own request
                // before the requestData below runs.
                if (p0?.position==0) {
                    type = "sell"
                    findViewById<TextView>(R.id.tv_usagesurvey_sell_time1).setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
                    findViewById<TextView>(R.id.tv_usagesurvey_sell_time7).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
                    findViewById<TextView>(R.id.tv_usagesurvey_sell_time30).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
                    findViewById<TextView>(R.id.tv_usagesurvey_sell_time90).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
                    selectDayTab(sellDays)
                } else {
                    type = "rent"
                    rentDays = "1"
                }
                requestData()
            }

        })
        // The listener was attached after the tabs were added, so it received no selection for the
        // first tab, which is highlighted here by hand.
        highLightTab(findViewById<TabLayout>(R.id.tab_usagesurvey).getTabAt(0))

        // Each chip handler highlights itself, resets the other three, forces type to sell, stores
        // its day count and reloads.
        findViewById<TextView>(R.id.tv_usagesurvey_sell_time1).setOnClickListener {
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time1).setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time7).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time30).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time90).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            type = "sell"
            sellDays = "1"
            requestData()
        }
        findViewById<TextView>(R.id.tv_usagesurvey_sell_time7).setOnClickListener {
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time1).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time7).setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time30).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time90).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            type = "sell"
            sellDays = "7"
            requestData()
        }
        findViewById<TextView>(R.id.tv_usagesurvey_sell_time30).setOnClickListener {
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time1).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time7).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time30).setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time90).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            type = "sell"
            sellDays = "30"
            requestData()
        }
        // The 90-day chip is shown only when the stored city equals "nj".
        findViewById<TextView>(R.id.tv_usagesurvey_sell_time90).visibility = if ("nj" == UserConfig.readCity()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_usagesurvey_sell_time90).setOnClickListener {
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time1).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time7).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time30).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            findViewById<TextView>(R.id.tv_usagesurvey_sell_time90).setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
            type = "sell"
            sellDays = "90"
            requestData()
        }

        vm?.usageSurveyResonse?.observe(this, object : BaseObserver2<List<UsageSurveyResponse>>(this) {
            override fun onSucess(tResource: Resource<List<UsageSurveyResponse>>?) {
                // Deferred with post, so the rebuild runs later on the UI thread; innerItem reads
                // this container's measuredWidth, which is 0 until the container has been
                // measured.
                findViewById<LinearLayout>(R.id.layout_useagesurvey).post {
                    findViewById<LinearLayout>(R.id.layout_useagesurvey).removeAllViews()

                    // bid is the id of the section being filled and view1 its inner layout; both
                    // persist across loop iterations.
                    var bid: Int? = null
                    var view1: LinearLayout? = null
                    tResource?.data?.let {
                        for (item in it) {
                            // A new titled section starts whenever the id differs from the
                            // previous item's. For ids 1, 1, 2 the second item adds a
                            // view_usagesurvey_4 view with 20dp side and bottom margins to section
                            // 1, and id 2 opens a second section; a repeated id that is not
                            // adjacent opens a new section.
                            if (bid == null || item.id!=bid || view1==null) {
                                bid = item.id
                                LayoutInflater.from(this@UsageSurveyActivity).inflate(R.layout.view_usagesurvey_1, null, false).apply {
                                    val tv = findViewById<TextView>(R.id.tv_usagesurvey_inner)
                                    view1 = findViewById(R.id.layout_usagesurvey_inner)

                                    tv.text = item.title
                                    this@UsageSurveyActivity.findViewById<LinearLayout>(R.id.layout_useagesurvey).addView(this)
                                }
                            } else {
                                val view = LayoutInflater.from(this@UsageSurveyActivity).inflate(R.layout.view_usagesurvey_4, null, false)
                                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                params.marginStart = SizeUtils.dp2px(20f)
                                params.marginEnd = SizeUtils.dp2px(20f)
                                params.bottomMargin = SizeUtils.dp2px(20f)
                                view1?.addView(view, params)
                            }
                            // The subtitle row is added only when subtitle is non-null and
                            // non-empty.
                            var subTitleShow = false
                            if ((item.subtitle?.length?: 0)>0) {
                                subTitleShow = true
                            }
                            if (subTitleShow) {
                                LayoutInflater.from(this@UsageSurveyActivity).inflate(R.layout.view_usagesurvey_3, null, false).apply {
                                    val tv2 = findViewById<TextView>(R.id.tv_sub_usagesurvey_inner)
                                    tv2.text = item.subtitle
                                    view1!!.addView(this)
                                }
                            }
                            // The grid goes into the current section after its title and subtitle
                            // views.
                            innerItem(item.item, view1!!)
                        }
                    }
                }
            }

            // On error nothing is drawn, so the container stays empty as cleared by requestData.
            override fun onError(tResource: Resource<List<UsageSurveyResponse>>?) {

            }
        })

        // The initial sell range comes from the intent extra and defaults to "1"; clicking that
        // chip sends the first sell request. A value outside 1, 7, 30 and 90 clicks nothing here.
        sellDays = intent.getStringExtra("sellDays")?: "1"
        selectDayTab(sellDays)
    }

    /**
     * Goes through performClick so that styling, state and the request come from the chip handlers
     * alone.
     */
    private fun selectDayTab(daysTab: String) {
        when (daysTab) {
            "1" -> {
                findViewById<TextView>(R.id.tv_usagesurvey_sell_time1).performClick()
            }
            "7" -> {
                findViewById<TextView>(R.id.tv_usagesurvey_sell_time7).performClick()
            }
            "30" -> {
                findViewById<TextView>(R.id.tv_usagesurvey_sell_time30).performClick()
            }
            "90" -> {
                findViewById<TextView>(R.id.tv_usagesurvey_sell_time90).performClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Clearing before the request keeps the previous range's results from showing while the new
     * data loads.
     */
    private fun requestData() {
        findViewById<LinearLayout>(R.id.layout_useagesurvey).removeAllViews()
        vm?.getUsageSurveyList(type, if (type=="sell") sellDays else rentDays)
    }

    /**
     * 根据数组动态生成item
     */
    fun innerItem(itemBeans: List<UsageSurveyResponse.ItemBean>?, view: LinearLayout) {
        // A null or empty list adds nothing to the section.
        if (!itemBeans.isNullOrEmpty()) {
            // 填充数据
            val params = LinearLayout.LayoutParams(-1, -2)
            // 动态创建3列表格
            val gridlayout = GridLayout(this).apply {
                columnCount = 3
                // Rows are the item count divided by three and rounded up: 7 items give 7/3 = 2
                // plus 1 for the remainder, so 3 rows.
                rowCount = if (itemBeans.size%3==0) itemBeans.size/3 else (itemBeans.size/3 + 1)
            }.apply grid@{
                itemBeans.let {
                    for (item in it) {
                        val layoutParam = GridLayout.LayoutParams()
                        // Each cell is one third of the container width minus 30dp. With a 1080px
                        // container and 30dp equal to 90px, each cell is (1080 − 90) / 3 = 330px.
                        layoutParam.width = (this@UsageSurveyActivity.findViewById<LinearLayout>(R.id.layout_useagesurvey).measuredWidth - SizeUtils.dp2px(30f))/3

                        LayoutInflater.from(this@UsageSurveyActivity).inflate(R.layout.view_usagesurvey_2, null, false).apply {
                            val tv = findViewById<TextView>(R.id.tv_usagesurvey_content_num)
                            // A value containing "/" is split into a black 17sp part and a grey
                            // 12sp part: "12/30" shows "12" large and "/30" small. Only the first
                            // two pieces are used, so "1/2/3" shows "1" and "/2".
                            if ((item.value?.indexOf("/") ?: -1)!=-1) {
                                tv.text = SpanUtils()
                                    .append(item.value!!.split("/")[0]).setForegroundColor(Color.BLACK).setFontSize(17, true)
                                    .append("/" + item.value!!.split("/")[1]).setForegroundColor(Color.parseColor("#666666")).setFontSize(12, true)
                                    .create()
                            } else {
                                tv.text = item.value
                            }

                            findViewById<TextView>(R.id.tv_usagesurvey_content_title).text = item.name

                            val tvleft = findViewById<TextView>(R.id.tv_usagesurvey_content_moreinfo)
                            // peer is set only when non-empty; otherwise the text from the
                            // inflated layout stays.
                            if (!TextUtils.isEmpty(item.peer)) {
                                tvleft.text = item.peer
                            }
                            this@grid.addView(this, layoutParam)
                        }
                    }
                }
            }
            view.addView(gridlayout, params)
        }
    }

    /**
     * The layout resource the base class inflates for this screen.
     */
    override fun initViews(): Int {
        return R.layout.activity_usagesurvey
    }

    /**
     * Status bar color requested from the base class, white to match the navigation bar set in
     * initParams.
     */
    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

}
