/*
 * Lets the user review and change a set of houses for a shop, then submits it. The intent supplies
 * the title ("value1"), the maximum count ("value2") and the current selection as HouseBean items
 * ("value3"). These items are converted to HouseModel for HouseListFragment. onItemCbClick keeps
 * choiceHouseModels in step with the fragment's checkboxes. Commit sends the comma-joined hids to
 * vm.addShopHouse, and on success the selection is returned under "value" with RESULT_OK.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.HouseListFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.AddHouseViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class HouseFilterListActivity: BaseRentActivity(), HouseListFragment.OnItemClickListener {
    /**
     * This holds the selection in HouseBean form. It is seeded from "value3", rebuilt on each
     * checkbox change, and returned as the result.
     */
    val choiceHouseModels: ArrayList<ShopResponse.HouseBean> by lazy {
        java.util.ArrayList<ShopResponse.HouseBean>()
    }
    private val vm: AddHouseViewModel by lazy {
        AddHouseViewModel()
    }

    override fun initViews(): Int {
        return R.layout.activity_house_sell
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_title).text = intent.getStringExtra("value1")
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.text_color))
        findViewById<RelativeLayout>(R.id.layout_filter_num).visibility = View.VISIBLE
        // The "value3" extra is required. A missing extra makes this non-null cast throw.
        choiceHouseModels.addAll(intent.getSerializableExtra("value3") as ArrayList<ShopResponse.HouseBean>)
        // The counter reads selected/max. max falls back to 0 when "value2" is absent.
        findViewById<TextView>(R.id.tv_filter_num).text = "已选（${choiceHouseModels.size}/${intent.getIntExtra("value2", 0)}）"
        findViewById<TextView>(R.id.tv_filter_commit).setOnClickListener {
            // The ids are joined with commas and the trailing comma is dropped. For example, hids
            // 5 and 8 give "5,8," and then "5,8". An empty selection never appends a comma, so ""
            // is sent.
            var ids = ""
            for (houseModel in choiceHouseModels) {
                ids += "${houseModel.hid},"
            }
            if (ids.indexOf(",")!=-1) {
                ids = ids.substring(0, ids.length-1)
            }
            vm.addShopHouse(ids)
        }

        // 填充HouseModel到HouseListFragment
        val houseModels = java.util.ArrayList<HouseModel>()
        for (houseModel in choiceHouseModels) {
            val houseEntity = HouseModel()
            houseEntity.id = houseModel.hid
            houseEntity.imagePath = houseModel.pic
            houseEntity.blockshowname = houseModel.title
            houseEntity.price = houseModel.price
            // subtit is only used when it splits into exactly two parts. Spaces around "|" are
            // kept, so "A | B" gives "A " and " B". Anything else leaves both fields empty.
            val subTits = houseModel.subtit.split("|")
            if (subTits.size==2) {
                houseEntity.roomType = subTits[0]
                houseEntity.buildarea = subTits[1]
            } else {
                houseEntity.roomType = ""
                houseEntity.buildarea = ""
            }
            houseModels.add(houseEntity)
        }
        // The fragment is created in "sell" filter mode with the same maximum count. It reports
        // checkbox changes back through onItemCbClick.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, HouseListFragment.newInstanceWithFilter("sell", houseModels, intent.getIntExtra("value2", 0))).commitAllowingStateLoss()

        // The observer is tied to this activity's lifecycle. If addShopHouseResponse is null, a
        // commit never yields a result or finishes the screen.
        vm.addShopHouseResponse?.observe(this, object: BaseObserver2<EmptyResponse>(this){
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                val intent = Intent()
                // The selection is passed back as a Serializable ArrayList, the same form that was
                // read from "value3".
                intent.putExtra("value", choiceHouseModels)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
    }

    override fun loadData() {
    }

    override fun onItemClick(view: View, houseModel: HouseModel, tab: String) {
    }

    override fun onItemCbClick(view: View, houseModels: java.util.ArrayList<HouseModel>) {
        // The fragment's list is the source of truth. Both the counter and choiceHouseModels are
        // rebuilt from it on each change, and subtit is rebuilt as "roomType | buildarea".
        findViewById<TextView>(R.id.tv_filter_num).text = "已选（${houseModels.size}/${intent.getIntExtra("value2", 0)}）"
        choiceHouseModels.clear()
        for (houseModel in houseModels) {
            val shopModel = ShopResponse.HouseBean()
            shopModel.hid = houseModel.id
            shopModel.pic = houseModel.imagePath
            shopModel.price = houseModel.price
            shopModel.subtit = "${houseModel.roomType} | ${houseModel.buildarea}"
            shopModel.title = houseModel.blockshowname
            choiceHouseModels.add(shopModel)
        }
    }
}
