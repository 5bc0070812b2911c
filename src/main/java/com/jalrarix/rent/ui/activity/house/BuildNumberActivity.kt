/*
 * Shows a list of buildings taken from the shared companion list and lets the user pick one or go
 * add a building and room. The list must be filled before this screen opens, because loadData
 * fetches nothing. Picking an item opens UnitNumberActivity with that bean and the block id, and
 * the right title button opens RoomAddActivity. An OK result from either screen is passed back to
 * this screen's caller, and the screen then closes.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.databinding.ActivityBuildNumberBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.BuildInfoAdapter
import com.lanberen.commonlibrary.commonutils.BarUtils
import kotlinx.android.synthetic.main.activity_build_number.*

class BuildNumberActivity : BaseRentDataBindingActivity<ActivityBuildNumberBinding>(), BuildInfoAdapter.OnClickListener {
    private var blockId: String? = null

    companion object {
        /**
         * Shared by all instances and read only once, when initView builds the adapter, so later
         * changes rely on the adapter to show them.
         */
        var buildBeans: ArrayList<BuildBean> = arrayListOf()
    }

    override fun setStatusBarTranslucent(): Int = 1

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_build_number
    }

    override fun initParams() {
        // This is null when the caller passed no block id, and that null is then forwarded as is
        // to both child screens.
        blockId = intent.getStringExtra("block_id_key")
        initTitle()
        initView()
    }

    override fun loadData() {

    }

    private fun initView() {
        //添加adapter
        recycler_view.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.isNestedScrollingEnabled = false
        // The adapter calls onItemClick on this activity when a row is tapped.
        recycler_view.adapter = BuildInfoAdapter(buildBeans, this)
    }

    private fun initTitle() {
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            // 隐藏软键盘
            KeyboardUtils.hideSoftInput(it)
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_title).text = "楼栋号"
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_333333))
        findViewById<TextView>(R.id.tv_nav_right).text = "我要补充"
        findViewById<TextView>(R.id.tv_nav_right).setTextColor(ContextCompat.getColor(this, R.color.textColor_333333))
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            //添加楼栋和房间
            val intent = Intent(this, RoomAddActivity::class.java)
            intent.putExtra("block_id_key", blockId)
            // Request code 120 marks the add flow so onActivityResult can tell it apart from 118,
            // the unit flow.
            startActivityForResult(intent, 120)
        }
    }

    override fun onItemClick(view: View, bean: BuildBean) {
        var intent = Intent(this, UnitNumberActivity::class.java)
        intent.putExtra("build_key", bean)
        intent.putExtra("block_id_key", blockId)
        startActivityForResult(intent, 118)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than OK, such as leaving a child screen with back, are ignored and this
        // screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                118 -> {
                    // Passes the unit screen's result data on unchanged to this screen's caller.
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                120 -> {
                    // If the add screen returned no data, the flag is not set and a null intent is
                    // passed on.
                    data?.putExtra("add_room_key", true)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }
}
