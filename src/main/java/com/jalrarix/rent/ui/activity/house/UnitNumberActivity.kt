/*
 * Lists the units of one building and relays the result of the next step back to its caller. The
 * building arrives as a parcelable extra along with a block id. Its unit list feeds
 * UnitInfoAdapter, which reports taps through onItemClick. A tapped unit opens RoomNumberActivity,
 * while the title-bar action opens RoomAddActivity, each started for a result under its own
 * request code. onActivityResult forwards an OK result with an extra added and then finishes.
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
import com.jalrarix.rent.beans.UnitBean
import com.jalrarix.rent.databinding.ActivityBuildNumberBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.UnitInfoAdapter
import com.lanberen.commonlibrary.commonutils.BarUtils
import kotlinx.android.synthetic.main.activity_build_number.*

class UnitNumberActivity : BaseRentDataBindingActivity<ActivityBuildNumberBinding>(), UnitInfoAdapter.OnClickListener {

    private var buildBean: BuildBean?=null

    private var blockId: String?=null

    override fun initViews(): Int {
        return R.layout.activity_build_number
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun initParams() {
        buildBean = intent?.getParcelableExtra("build_key")
        blockId = intent?.getStringExtra("block_id_key")
        initTitle()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置状态栏为黑色
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化标题
     */
    private fun initTitle(){
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_title).text="单元号"
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this,R.color.textColor_333333))
        findViewById<TextView>(R.id.tv_nav_right).text="我要补充"
        findViewById<TextView>(R.id.tv_nav_right).setTextColor(ContextCompat.getColor(this,R.color.textColor_333333))
        // Only the building number and block id are passed. With a non-empty building number, the
        // add form therefore starts with focus in the unit field.
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            val intent = Intent(this,RoomAddActivity::class.java)
            intent.putExtra("build_num_key",buildBean?.buildingnum)
            intent.putExtra("block_id_key",blockId)
            startActivityForResult(intent, 120)
        }
    }

    /**
     * 初始化内容
     */
    private fun initView() {
        recycler_view.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.isNestedScrollingEnabled = false
        recycler_view.adapter = UnitInfoAdapter(buildBean?.unit,this)
    }

    // Request code 119 sends the chosen unit, the building number and the block id to the room
    // list.
    override fun onItemClick(view: View, bean: UnitBean) {
        val intent = Intent(this, RoomNumberActivity::class.java)
        intent.putExtra("unit_key",bean)
        intent.putExtra("build_num_key",buildBean?.buildingnum)
        intent.putExtra("block_id_key",blockId)
        startActivityForResult(intent, 119)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored and this screen stays open, as are OK results with any other
        // request code.
        if(resultCode== Activity.RESULT_OK){
            when(requestCode){
                119->{
                    // A picked room comes back with room_key plus the extras RoomNumberActivity
                    // was launched with. Adding build_key gives the caller the building, unit and
                    // room together. An add form opened from the room list also arrives here,
                    // already carrying add_room_key.
                    data?.putExtra("build_key",buildBean)
                    setResult(Activity.RESULT_OK,data)
                    finish()
                }
                120->{
                    // Only this screen's own add form returns under 120. Its typed numbers reach
                    // the caller with add_room_key true and no build_key.
                    data?.putExtra("add_room_key",true)
                    setResult(Activity.RESULT_OK,data)
                    finish()
                }
            }
        }
    }

    override fun loadData() {}

}
