/*
 * Fetches usage data through UsageSurveyViewModel and builds the screen by hand inside the
 * layout_otheruseagesurvey container. Calling loadData starts the request, and the LiveData
 * observer registered in initParams receives the list. For each consecutive run of items with the
 * same id, the observer inflates one titled card. It can add an optional subtitle, and then calls
 * innerItem, which fills a three-column GridLayout with name/value cells. The cell width comes
 * from the container's measured width, so the build is posted to the container rather than run
 * right away.
 */
package com.jalrarix.rent.ui.activity.index

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.UsageSurveyResponse
import com.jalrarix.rent.databinding.ActivityOtherusagesurveyBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.UsageSurveyViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

class OtherUsageSurveyActivity : BaseRentDataBindingActivity<ActivityOtherusagesurveyBinding>() {
    /**
     * Created on first use. ViewModelProvider returns the same instance for this activity across
     * configuration changes.
     */
    private val vm by lazy { ViewModelProvider(this).get(UsageSurveyViewModel::class.java) }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "使用概况"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        // The safe call means nothing is observed if the view model exposes no LiveData. The empty
        // onError leaves the container as it was.
        vm.otherUsageSurveyResonse?.observe(this, object : BaseObserver2<List<UsageSurveyResponse>?>() {
            override fun onSucess(tResource: Resource<List<UsageSurveyResponse>?>?) {
                // Posting defers the rebuild until the container has been through its pending
                // layout, so innerItem can read a non-zero measuredWidth.
                findViewById<LinearLayout>(R.id.layout_otheruseagesurvey).post {
                    // Every emission rebuilds from scratch, so a repeated or refreshed result
                    // never duplicates cards.
                    findViewById<LinearLayout>(R.id.layout_otheruseagesurvey).removeAllViews()

                    tResource?.data?.apply {
                        var groupId: Int? = null
                        var innerLayout: LinearLayout? = null
                        for (temp in tResource.data!!) {
                            // A new card starts only when the id differs from the previous item's
                            // id. For ids 1,1,2,1 this gives three cards, because grouping follows
                            // list order and not id equality across the whole list.
                            if (groupId == null || temp.id != groupId || innerLayout == null) {
                                val view1 = LayoutInflater.from(this@OtherUsageSurveyActivity).inflate(R.layout.view_usagesurvey_1, null, false)
                                val title = view1.findViewById<TextView>(R.id.tv_usagesurvey_inner)
                                innerLayout = view1.findViewById(R.id.layout_usagesurvey_inner)
                                title.text = temp.title
                                findViewById<LinearLayout>(R.id.layout_otheruseagesurvey).addView(view1)
                                groupId = temp.id
                            } else {
                                // A following item in the same card gets a view_usagesurvey_4 view
                                // with 20dp start, end and bottom margins before its own subtitle
                                // and grid.
                                val view4 = LayoutInflater.from(this@OtherUsageSurveyActivity).inflate(R.layout.view_usagesurvey_4, null, false)
                                view4.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                params.marginStart = SizeUtils.dp2px(20F)
                                params.marginEnd = SizeUtils.dp2px(20F)
                                params.bottomMargin = SizeUtils.dp2px(20F)
                                innerLayout.addView(view4, params)
                            }
                            // An empty subtitle adds nothing, so the item's grid follows directly
                            // after the title or the preceding view.
                            if (temp.subtitle.isNotEmpty()) {
                                // 添加子标题
                                val view3 = LayoutInflater.from(this@OtherUsageSurveyActivity).inflate(R.layout.view_usagesurvey_3, null, false)
                                val subText = view3.findViewById<TextView>(R.id.tv_sub_usagesurvey_inner)
                                subText.text = temp.subtitle
                                innerLayout!!.addView(view3)
                            }
                            // 使用GridLayout添加
                            innerItem(temp.item, innerLayout!!)
                        }
                    }
                }
            }

            override fun onError(tResource: Resource<List<UsageSurveyResponse>?>?) {

            }
        })
    }

    override fun loadData() {
        vm.getOtherUsageSurveyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Adds one grid of cells for an item to the given card layout and returns without adding
     * anything when the list is null or empty.
     */
    fun innerItem(itemBeans: List<UsageSurveyResponse.ItemBean>?, view1: LinearLayout) {
        if (itemBeans.isNullOrEmpty()) {
            return
        }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val gridLayout = GridLayout(this)
        gridLayout.columnCount = 3
        // Ceiling division by three. Seven items give 7 / 3 = 2 with a remainder, so 3 rows, while
        // six items give exactly 2 rows.
        gridLayout.rowCount = if (itemBeans.size % 3 == 0) {
            itemBeans.size / 3
        } else {
            itemBeans.size / 3 + 1
        }
        itemBeans.forEach {
            val params1 = GridLayout.LayoutParams()
            // Each cell takes a third of the container width minus 30dp, using integer division.
            // For a 1080px container at density 3, (1080 - 90) / 3 = 330px.
            params1.width = (findViewById<LinearLayout>(R.id.layout_otheruseagesurvey).measuredWidth - SizeUtils.dp2px(30F)) / 3
            val view2 = LayoutInflater.from(this).inflate(R.layout.view_usagesurvey_2, null, false)
            val content = view2.findViewById<TextView>(R.id.tv_usagesurvey_content_num)
            // A value such as "12/30" shows "12" in black at 17dp and "/30" in #666666 at 12dp.
            // Only the first two parts are used, so "1/2/3" shows as "1/2".
            if ((it.value?.indexOf("/") ?: -1) != -1) {
                content.text = SpanUtils().append(it.value.split("/")[0]).setForegroundColor(Color.BLACK).setFontSize(17, true).append("/${it.value.split("/")[1]}").setForegroundColor(Color.parseColor("#666666")).setFontSize(12, true).create()
            } else {
                // Values without a slash, including null, are set as plain text.
                content.text = it.value
            }
            view2.findViewById<TextView>(R.id.tv_usagesurvey_content_title).text = it.name
            gridLayout.addView(view2, params1)
        }
        view1.addView(gridLayout, params)
    }

    override fun initViews(): Int {
        return R.layout.activity_otherusagesurvey
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }
}
