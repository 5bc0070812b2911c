/*
 * Shows three groups of coupon filter tags and returns one chosen key per group to the caller. The
 * caller passes the current keys as extras "value1", "value2" and "value3", which are kept in
 * three fields. When the view model publishes the coupon config, the observer adds one extra entry
 * at the top of each list and builds a tag per entry into the matching GridLayout through
 * initGrid. Tag clicks update the fields. Reset clicks the first tag in each grid, and commit
 * returns the three fields under the same extra names with RESULT_OK.
 */
package com.jalrarix.rent.ui.activity.coupon

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponConfigResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.CouponListViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

class CouponTagChoiceActivity : BaseRentActivity() {
    private val vm by lazy {
        ViewModelProviders.of(this).get(CouponListViewModel::class.java)
    }

    /**
     * Selected key for each group (groups 1, 2 and 3 in initGrid). Each starts from a launch
     * extra, is overwritten by tag clicks and is read back on commit.
     */
    private var useType = ""
    private var conpontType = ""
    private var timeType = ""

    override fun initViews(): Int {
        return R.layout.activity_coupontagchoice
    }

    override fun initParams() {
        // The !! throws if the caller left out an extra, so all three must be supplied. These
        // values decide which tags start highlighted.
        useType = intent.getStringExtra("value1")!!
        conpontType = intent.getStringExtra("value2")!!
        timeType = intent.getStringExtra("value3")!!

        // couponConfigResponse is nullable; if it is null, no observer is attached and the grids
        // stay empty.
        vm.couponConfigResponse?.observe(this, object : BaseObserver2<CouponConfigResponse>(){
            override fun onSucess(tResource: Resource<CouponConfigResponse>?) {
                val businessTypeBean = CouponConfigResponse.BusinessTypeBean()
                businessTypeBean.key = ""
                businessTypeBean.value = "不限"
                // Inserting at index 0 makes this entry the first child of its grid, which is the
                // child the reset button clicks.
                tResource?.data?.business_type?.add(0, businessTypeBean)
                val preferentialTypeBean = CouponConfigResponse.PreferentialTypeBean()
                preferentialTypeBean.key = ""
                preferentialTypeBean.value = "不限"
                tResource?.data?.preferential_type?.add(0, preferentialTypeBean)
                val expireTypeBean = CouponConfigResponse.ExpireTypeBean()
                expireTypeBean.key = ""
                expireTypeBean.value = "不限"
                tResource?.data?.expire_type?.add(0, expireTypeBean)
                // The number passed as position chooses which of the three fields initGrid reads
                // and writes for these tags.
                tResource?.data?.business_type?.forEachIndexed { index, item ->
                    initGrid(index, item.key, item.value, 1,
                            findViewById<GridLayout>(R.id.layout_coupontag_usetype))
                }
                tResource?.data?.preferential_type?.forEachIndexed { index, item ->
                    initGrid(index, item.key, item.value, 2,
                            findViewById<GridLayout>(R.id.layout_coupontag_conpontype))
                }
                tResource?.data?.expire_type?.forEachIndexed { index, item ->
                    initGrid(index, item.key, item.value, 3,
                            findViewById<GridLayout>(R.id.layout_coupontag_time))
                }
            }

            // Errors are ignored, so the grids simply stay empty.
            override fun onError(tResource: Resource<CouponConfigResponse>?) {
            }

        })

        // performClick runs the listener set in initGrid, so each group is reset through the
        // normal selection path. A group whose first tag is already selected is left unchanged.
        findViewById<TextView>(R.id.tv_coupontag_reset).setOnClickListener {
            if (findViewById<GridLayout>(R.id.layout_coupontag_usetype).childCount>0) {
                findViewById<GridLayout>(R.id.layout_coupontag_usetype).getChildAt(0).performClick()
            }
            if (findViewById<GridLayout>(R.id.layout_coupontag_conpontype).childCount>0) {
                findViewById<GridLayout>(R.id.layout_coupontag_conpontype).getChildAt(0).performClick()
            }
            if (findViewById<GridLayout>(R.id.layout_coupontag_time).childCount>0) {
                findViewById<GridLayout>(R.id.layout_coupontag_time).getChildAt(0).performClick()
            }
        }
        // Sets the result before onBackPressed calls finish, so the caller receives the three
        // keys.
        findViewById<TextView>(R.id.tv_coupontag_commit).setOnClickListener {
            val intent = Intent()
            intent.putExtra("value1", useType)
            intent.putExtra("value2", conpontType)
            intent.putExtra("value3", timeType)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }
    }

    override fun loadData() {
        vm.getCouponConfig()
    }

    override fun setStatusBarColor(): Int {
        return -1
    }

    override fun setStatusBarTranslucent(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates one tag for a config entry and gives it a click listener that makes it the only
     * selected tag in its grid. It then sizes the tag for a four-column layout, styles it by
     * comparing key with the current field, and appends it to the grid.
     */
    private fun initGrid(index: Int, key: String, value: String, position: Int, gridlayout: GridLayout) {
        val textView = LayoutInflater.from(this).inflate(R.layout.view_robtagchoice, null, false) as TextView
        textView.text = value
        textView.setOnClickListener {
            val currentValue = when(position) {
                1 -> {
                    useType
                }
                2 -> {
                    conpontType
                }
                3 -> {
                    timeType
                }
                else -> {
                    ""
                }
            }
            // Clicking the tag that is already selected does nothing. Otherwise every child of the
            // grid is restyled as normal, and then this tag is highlighted and its key stored.
            if (currentValue != key) {
                for (i in 0 until gridlayout.childCount) {
                    gridlayout.getChildAt(i).setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                    (gridlayout.getChildAt(i) as TextView).setTextColor(Color.parseColor("#666666"))
                }
                textView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                textView.setTextColor(Color.parseColor("#FF5C35"))
                when(position) {
                    1 -> {
                        useType = key
                    }
                    2 -> {
                        conpontType = key
                    }
                    3 -> {
                        timeType = key
                    }
                }
            }
        }
        val layoutParams = GridLayout.LayoutParams()
        // Four columns share the screen width minus three 9dp gaps and 15dp on each side. For
        // example, a 1080px screen at 3x density gives (1080 - 81 - 90) / 4 = 227px after integer
        // division.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(9f)*3 - SizeUtils.dp2px(15f)*2)/4
        layoutParams.height = SizeUtils.dp2px(30f)
        // Tags at index 3, 7, 11 and so on end a row, so they get no right margin and four tags
        // fit across.
        layoutParams.rightMargin = if ((index+1)%4==0) SizeUtils.dp2px(0f) else SizeUtils.dp2px(9f)
        layoutParams.bottomMargin = SizeUtils.dp2px(15f)
        val currentValue = when(position) {
            1 -> {
                useType
            }
            2 -> {
                conpontType
            }
            3 -> {
                timeType
            }
            else -> {
                ""
            }
        }
        // Initial style: the tag whose key equals the key passed in at launch starts highlighted.
        if (currentValue==key) {
            textView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
            textView.setTextColor(Color.parseColor("#FF5C35"))
        } else {
            textView.setBackgroundResource(R.drawable.shape_robtagchoice_nor)
            textView.setTextColor(Color.parseColor("#666666"))
        }
        gridlayout.addView(textView, layoutParams)
    }

    /**
     * Every exit path (close, commit, back) finishes with the bottom slide-out animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.activity_anim_no, R.anim.activity_bottom_out)
    }
}
