/*
 * A filter screen where the user picks one district, up to three blocks and one follow-up type,
 * then hands the picks back to the caller as an activity result. loadData reads the earlier picks
 * from the launching intent into districtTag, blocksTag and followUpTag. It then builds the
 * district and follow-up grids from Params.configResponse and asks the view model for the
 * district's street list. The observer registered in initParams passes that list to loadStreet,
 * which rebuilds the block grid. Each tile's click handler changes one of the three fields and
 * recolours the tiles itself, and commit sends the fields to the caller.
 */
package com.jalrarix.rent.ui.activity.rob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.StreetResponse
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.RobCustomersViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

import kotlinx.android.synthetic.main.activity_robtagchoice.*

import org.jetbrains.anko.textColor

class RobTagChoiceActivity : BaseRentActivity() {
    private val vm : RobCustomersViewModel by lazy {
        RobCustomersViewModel()
    }

    // 区域标签
    private var districtTag : String = "不限"
    // 板块标签
    private val blocksTag : ArrayList<String> by lazy {
        arrayListOf()
    }
    // 跟进标签
    private var followUpTag : String = "不限"

    override fun initViews() = R.layout.activity_robtagchoice

    override fun setStatusBarTranslucent() = 1

    override fun setStatusBarColor() = 0

    override fun initParams() {
        // The street list arrives here after each getStreet call and redraws the block grid.
        // An error clears the block grid.
        vm.getStreetResponse?.observe(this, object : BaseObserver2<List<StreetResponse>>(this) {
            override fun onSucess(tResource: Resource<List<StreetResponse>>?) {
                loadStreet(tResource?.data)
            }

            override fun onError(tResource: Resource<List<StreetResponse>>?) {
                loadStreet(null)
            }
        })
        // Reset clicks the first tile of each grid, so the fields and colours change through the
        // same handlers as a user tap. The childCount checks skip grids that are still empty, such
        // as the block grid before the street list has arrived.
        tv_robtagchoice_reset.setOnClickListener {
            // 恢复默认值
            // 板块
            if(layout_robtagchoice_block.childCount>0) {
                layout_robtagchoice_block.getChildAt(0).performClick()
            }
            // 区域
            if(layout_robtagchoice_district.childCount>0) {
                layout_robtagchoice_district.getChildAt(0).performClick()
            }
            // 跟进
            if(layout_robtagchoice_followup.childCount>0) {
                layout_robtagchoice_followup.getChildAt(0).performClick()
            }
        }
        tv_robtagchoice_commit.setOnClickListener {
            // Sends the district and follow-up as tag names and the blocks as a string list of
            // ids; setResult must come before finish so the caller receives RESULT_OK with this
            // data.
            val intent = Intent()
            intent.putExtra("district", districtTag)
            intent.putStringArrayListExtra("street", blocksTag)
            intent.putExtra("followUp", followUpTag)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        iv_close.setOnClickListener {
            // Finishing without setResult gives the caller RESULT_CANCELED, so the earlier
            // selection stays unchanged.
            finish()
        }
    }

    override fun loadData() {
        // A missing or empty extra falls back to "不限", the value the grids treat as no filter.
        districtTag = intent.getStringExtra("district").let {
            if(it.isNullOrEmpty()) "不限" else it
        }
        // The incoming blocks arrive as one comma-joined string, for example "a,b" adds "a" and
        // "b", while an empty string splits to a single "" entry; duplicates and the three-block
        // limit are not checked here.
        intent.getStringExtra("street")?.run {
            split(",").let {
                for(i in it) {
                    blocksTag.add(i)
                }
            }
        }
        followUpTag = intent.getStringExtra("followUp").let {
            if(it.isNullOrEmpty()) "不限" else it
        }

        // The district and follow-up grids come from local config and are built at once, while the
        // block grid is filled later when the street response reaches the observer.
        loadDistrict()
        vm.getStreet(districtTag)
        loadFollowUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * 加载区域
     * */
    private fun loadDistrict() {
        // The first config entry is the tile highlighted for the "不限" value, both when a selected
        // tile is tapped again and when reset clicks child 0.
        val house_district = Params.configResponse.house.district
        val d = house_district.tag_val
        for(i in d.indices) {
            val districtView = LayoutInflater.from(this).inflate(R.layout.view_robtagchoice, null, false)
            val districtText = (districtView as TextView)
            districtText.text = d[i].tag_name
            districtView.setOnClickListener {
                // Tapping the tile that is already selected only does something for non-first
                // tiles: it falls back to "不限" and highlights child 0; tapping the first tile
                // again is ignored.
                if(districtTag==d[i].tag_name) {
                    // 如果是选中状态，并且不是“不限”才可以切换为“不限”
                    if(i != 0) {
                        districtTag = "不限"
                        // 当前
                        districtView.setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                        (districtView as TextView).textColor = Color.parseColor("#666666")
                        // “不限”
                        layout_robtagchoice_district.getChildAt(0).setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                        (layout_robtagchoice_district.getChildAt(0) as TextView).textColor = Color.parseColor("#FF5C35")
                        // 板块，清空所选
                        blocksTag.clear()
                        // Block ids belong to one district, so any district change drops the
                        // chosen blocks and refetches the street list, which rebuilds the block
                        // grid.
                        blocksTag.add("")
                        // 不限，重新调用接口
                        vm.getStreet(districtTag)
                    }
                }
                else {
                    // 全部置为默认值
                    for(j in 0 until layout_robtagchoice_district.childCount) {
                        // Every tile is cleared first, so exactly one district stays highlighted
                        // after the tap.
                        layout_robtagchoice_district.getChildAt(j).setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                        (layout_robtagchoice_district.getChildAt(j) as TextView).textColor = Color.parseColor("#666666")
                    }
                    // 当前值变为选中值
                    districtTag = d[i].tag_name
                    districtView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                    (districtView as TextView).textColor = Color.parseColor("#FF5C35")
                    // 板块，清空所选
                    blocksTag.clear()
                    blocksTag.add("")
                    // 重新请求接口
                    vm.getStreet(districtTag)
                }
            }
            val districtLayoutParams = android.widget.GridLayout.LayoutParams()
            // Four tiles per row: screen width minus three 9dp gaps and two 15dp sides, divided by
            // 4 with integer division. At density 3 on a 1080px screen: (1080 - 27*3 - 45*2) / 4 =
            // 909 / 4 = 227px.
            districtLayoutParams.width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(9.0f)*3-SizeUtils.dp2px(15.0f)*2)/4
            districtLayoutParams.height = SizeUtils.dp2px(30.0f)
            // The fourth tile of each row (i = 3, 7, 11, …) gets no right margin, so four widths
            // plus three gaps fit the row exactly.
            districtLayoutParams.rightMargin = if(i%4!=3) SizeUtils.dp2px(9.0f) else SizeUtils.dp2px(0.0f)
            districtLayoutParams.bottomMargin = SizeUtils.dp2px(15.0f)
            // The initial highlight matches by tag name, because districtTag stores the name and
            // not an id.
            if(d[i].tag_name == districtTag) {
                districtView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                districtText.textColor = Color.parseColor("#FF5C35")
            }
            else {
                districtView.setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                districtText.textColor = Color.parseColor("#666666")
            }
            layout_robtagchoice_district.addView(districtView, districtLayoutParams)
        }
    }

    /**
     * 加载板块
     * */
    fun loadStreet(response: List<StreetResponse>?) {
        // Old tiles are removed first; a null list from the error path leaves the block grid
        // empty.
        layout_robtagchoice_block.removeAllViews()
        response?.run {
            // Only the index is destructured; each tile reads its item back through
            // response[index] inside the click handler.
            for ((index) in response.withIndex()) {
                val blockView = LayoutInflater.from(this@RobTagChoiceActivity).inflate(R.layout.view_robtagchoice, null, false)
                val blockText = (blockView as TextView)
                blockText.text = response[index].streetname
                blockView.setOnClickListener {
                    // “不限”点击
                    if(index==0) {
                        // The first tile acts only when its id is not already in blocksTag. It
                        // then clears all picks, leaves [""] and highlights only itself.
                        if(!blocksTag.contains(response[index].id)) {
                            // 全部置为默认值
                            blocksTag.clear()
                            for(j in 0 until layout_robtagchoice_block.childCount) {
                                layout_robtagchoice_block.getChildAt(j).setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                                (layout_robtagchoice_block.getChildAt(j) as TextView).textColor = Color.parseColor("#666666")
                            }
                            // 当前值变为选中值
                            blocksTag.add("")
                            blockView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                            (blockView as TextView).textColor = Color.parseColor("#FF5C35")
                        }
                    }
                    else {
                        // Tapping a chosen block deselects it; removing the last real id restores
                        // [""] and re-highlights the first tile so the selection never ends up
                        // empty.
                        if(blocksTag.contains(response[index].id)) {
                            // 选择过则需要进行反选操作
                            blocksTag.remove(response[index].id)
                            blockView.setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                            (blockView as TextView).textColor = Color.parseColor("#666666")
                            // 如果清空为空，则回到不限
                            if(blocksTag.isEmpty()) {
                                blocksTag.add("")
                                layout_robtagchoice_block.getChildAt(0).setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                                (layout_robtagchoice_block.getChildAt(0) as TextView).textColor = Color.parseColor("#FF5C35")
                            }
                        }
                        else {
                            //  没有选择过
                            blocksTag.remove("")
                            // 取消“不限”选择
                            layout_robtagchoice_block.getChildAt(0).setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                            (layout_robtagchoice_block.getChildAt(0) as TextView).textColor = Color.parseColor("#666666")
                            // 控制不超过3个，否则toast
                            if(blocksTag.size < 3) {
                                blocksTag.add(response[index].id)
                                blockView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                                (blockView as TextView).textColor = Color.parseColor("#FF5C35")
                            }
                            else {
                                ToastUtils.showShort("最多选择3个板块")
                            }
                        }
                    }
                }
                val blockLayoutParams = android.widget.GridLayout.LayoutParams()
                blockLayoutParams.width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(9.0f)*3-SizeUtils.dp2px(15.0f)*2)/4
                blockLayoutParams.height = SizeUtils.dp2px(30.0f)
                blockLayoutParams.rightMargin = if(index%4!=3) SizeUtils.dp2px(9.0f) else SizeUtils.dp2px(0.0f)
                blockLayoutParams.bottomMargin = SizeUtils.dp2px(15.0f)
                // Only tiles whose id is in blocksTag start highlighted. This lets the ids from
                // the incoming "street" extra show as selected once the list loads.
                if(blocksTag.contains(response[index].id)) {
                    blockView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                    blockText.textColor = Color.parseColor("#FF5C35")
                }
                else {
                    blockView.setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                    blockText.textColor = Color.parseColor("#666666")
                }
                layout_robtagchoice_block.addView(blockView, blockLayoutParams)
            }
        }
    }

    /**
     * 加载跟进
     * */
    private fun loadFollowUp() {
        // A "不限" entry with an empty tag_id is put in front of the config follow types, so index 0
        // is always the no-filter tile that reset clicks.
        val follow = Params.configResponse.qkh.follow_types
        val h = java.util.ArrayList<Tag_val>()
        val tag_val = Tag_val()
        tag_val.tag_name = "不限"
        tag_val.tag_id = ""
        h.add(tag_val)
        h.addAll(follow.tag_val)
        for(i in h.indices) {
            val followView = LayoutInflater.from(this@RobTagChoiceActivity).inflate(R.layout.view_robtagchoice, null, false)
            val followText = (followView as TextView)
            followText.text = h[i].tag_name
            followView.setOnClickListener {
                // Same toggle rule as the district grid, but a follow-up change triggers no
                // request and affects no other grid.
                if(followUpTag==h[i].tag_name) {
                    // 如果是选中状态，并且不是“不限”才可以切换为“不限”
                    if(i != 0) {
                        followUpTag = "不限"
                        // 当前
                        followView.setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                        (followView as TextView).textColor = Color.parseColor("#666666")
                        // “不限”
                        layout_robtagchoice_followup.getChildAt(0).setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                        (layout_robtagchoice_followup.getChildAt(0) as TextView).textColor = Color.parseColor("#FF5C35")
                    }
                }
                else {
                    // 全部置为默认值
                    for(j in 0 until layout_robtagchoice_followup.childCount) {
                        layout_robtagchoice_followup.getChildAt(j).setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                        (layout_robtagchoice_followup.getChildAt(j) as TextView).textColor = Color.parseColor("#666666")
                    }
                    // 当前值变为选中值
                    followUpTag = h[i].tag_name
                    followView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                    (followView as TextView).textColor = Color.parseColor("#FF5C35")
                }
            }
            val followLayoutParams = android.widget.GridLayout.LayoutParams()
            followLayoutParams.width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(9.0f)*3-SizeUtils.dp2px(15.0f)*2)/4
            followLayoutParams.height = SizeUtils.dp2px(30.0f)
            followLayoutParams.rightMargin = if(i%4!=3) SizeUtils.dp2px(9.0f) else SizeUtils.dp2px(0.0f)
            followLayoutParams.bottomMargin = SizeUtils.dp2px(15.0f)
            // As with districts, the selection is matched and returned by tag_name; the tag_id of
            // each entry is not used on this screen.
            if(h[i].tag_name == followUpTag) {
                followView.setBackgroundResource(R.drawable.shape_robtagchoice_sel)
                followText.textColor = Color.parseColor("#FF5C35")
            }
            else {
                followView.setBackgroundResource(R.drawable.shape_robtagchoice_nor)
                followText.textColor = Color.parseColor("#666666")
            }
            layout_robtagchoice_followup.addView(followView, followLayoutParams)
        }
    }
}
