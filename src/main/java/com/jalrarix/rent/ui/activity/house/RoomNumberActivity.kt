/*
 * Lists the rooms of one unit and returns either the room the user taps or the numbers typed into
 * RoomAddActivity. The unit, its building number and a block id arrive as extras. The unit's room
 * list feeds RoomInfoAdapter, which calls back onItemClick with this activity as listener. Both
 * ways out finish with RESULT_OK, so the caller gets a result whichever path was taken.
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
import com.jalrarix.rent.beans.RoomBean
import com.jalrarix.rent.beans.UnitBean
import com.jalrarix.rent.databinding.ActivityBuildNumberBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.RoomInfoAdapter
import com.lanberen.commonlibrary.commonutils.BarUtils
import kotlinx.android.synthetic.main.activity_build_number.*

class RoomNumberActivity : BaseRentDataBindingActivity<ActivityBuildNumberBinding>(), RoomInfoAdapter.OnClickListener {

    // Read from the launch intent under unit_key. When it is null, the adapter is given a null
    // room list.
    private var unitBean: UnitBean?=null

    private var buildNum : String?=null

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
        unitBean = intent.getParcelableExtra("unit_key")
        buildNum = intent.getStringExtra("build_num_key")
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
        findViewById<TextView>(R.id.tv_nav_title).text="户室号"
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this,R.color.textColor_333333))
        findViewById<TextView>(R.id.tv_nav_right).text="我要补充"
        findViewById<TextView>(R.id.tv_nav_right).setTextColor(ContextCompat.getColor(this,R.color.textColor_333333))
        // Opens the add form prefilled with the building and unit numbers, so the form focuses the
        // room field when both are non-empty. Request code 120 identifies its result in
        // onActivityResult.
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            val intent = Intent(this,RoomAddActivity::class.java)
            intent.putExtra("build_num_key",buildNum)
            intent.putExtra("unit_num_key",unitBean?.unitnum)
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
        recycler_view.adapter = RoomInfoAdapter(unitBean?.room,this)
    }

    override fun onItemClick(view: View, bean: RoomBean) {
        // The result reuses the intent that launched this screen, so besides room_key it still
        // carries unit_key, build_num_key and block_id_key.
        intent.putExtra("room_key",bean)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or non-OK add form leaves this screen open. On OK, the form's data is passed
        // upward with add_room_key set to true, marking it as coming from the add form rather than
        // the list.
        if(resultCode== Activity.RESULT_OK && requestCode==120){
            // If data is null the flag is skipped, and RESULT_OK is still set with no intent.
            data?.putExtra("add_room_key",true)
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }

    override fun loadData() {}

}
