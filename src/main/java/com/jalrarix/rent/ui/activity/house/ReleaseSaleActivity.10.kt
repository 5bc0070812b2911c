package com.jalrarix.rent.ui.activity.house

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuildingUnitRoomBean
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter, HouseUtils.OnAddImageListener {
    private var houseDetailResponse: GetHouseDetailResponse? = null
    private var infoType: Tag_val? = null
    private var isFinishEditTradeTime: Boolean = false

    private var isFromAddBuild: Boolean = false

    //发布request
    private var publishRequest: PublishSellRequest? = null

    override fun initViews(): Int {
        return R.layout.activity_release_sale
    }

    override fun setStatusBarColor(): Int {
        return -1
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    fun setBuildingUnitRoom(bean: BuildingUnitRoomBean, area: String, isFromAddBuild: Boolean) {
        this.isFromAddBuild = isFromAddBuild
        when {
            // The unit is appended to the shown text, e.g. "89" becomes "89平米"; an empty area
            // clears the field.
            !TextUtils.isEmpty(area) -> findViewById<TextView>(R.id.et_house_area)!!.setText(area + "平米")
            else -> findViewById<TextView>(R.id.et_house_area)!!.setText("")
        }
        // With no request yet, these assignments are skipped through the safe calls.
        publishRequest?.buildingnum = bean.buildingnum
        publishRequest?.buildingId = bean.buildingid
        publishRequest?.unitnum = bean.unitnum
        publishRequest?.unitId = bean.unitid
        publishRequest?.roomnum = bean.roomnum
        publishRequest?.roomId = bean.roomid
    }

    internal fun showBuildInfo() {
        val layout = findViewById<LinearLayout>(R.id.layout_house_build_info)
        var isShow = false
        // The building/unit/room picker applies only to city "nj" with tag id "1" or "7";
        // everywhere else it stays hidden.
        if (UserConfig.readCity() == "nj" && (infoType?.tag_id == "1" || infoType?.tag_id == "7")) {
            if (TextUtils.isEmpty(publishRequest?.blockid)) {
                findViewById<TextView>(R.id.tv_house_buildingroom)!!.visibility = View.GONE
            } else {
                // Choosing a block wipes any earlier building, unit and room, so they must be
                // picked again for that block.
                isShow = true
                findViewById<TextView>(R.id.tv_house_buildingroom)!!.text = ""
                findViewById<TextView>(R.id.tv_house_buildingroom)!!.visibility = View.VISIBLE
                publishRequest?.buildingnum = ""
                publishRequest?.buildingId = ""
                publishRequest?.unitnum = ""
                publishRequest?.unitId = ""
                publishRequest?.roomnum = ""
                publishRequest?.roomId = ""
            }
        } else {
            findViewById<TextView>(R.id.tv_house_buildingroom)!!.visibility = View.GONE
        }
        layout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    internal fun setFloor(floor: String, totalfloor: String) {
        // Stored as three "|"-separated parts with a leading 0, e.g. floor 5 of 18 gives "0|5|18".
        publishRequest?.buildingfloor = "0|$floor|$totalfloor"
    }

    internal fun setHouseType(housetype: String) {
        publishRequest?.housetype = housetype
        setHouseTitle()
    }

    fun setHouseMore(map: HashMap<String, String>) {
        //电梯数据
        val have_lift = Params.configResponse.house.have_lift
        if (have_lift != null) {
            if (!TextUtils.isEmpty(map[have_lift.tag_key])) {
                publishRequest?.have_lift = map[have_lift.tag_key]!!
            } else {
                publishRequest?.have_lift = ""
            }
        } else {
            publishRequest?.have_lift = ""
        }
        //交易年限
        if (map.containsKey("TradeTime")) {
            if (!TextUtils.isEmpty(map["TradeTime"])) {
                publishRequest?.trade_time = map["TradeTime"]!!.toString()
            } else {
                publishRequest?.trade_time = ""
            }
            // Set whenever the key exists, even with an empty value; a missing key resets it.
            isFinishEditTradeTime = true
        } else {
            publishRequest?.trade_time = ""
            isFinishEditTradeTime = false
        }
        //建筑年代
        if (map.containsKey("Year") && !TextUtils.isEmpty(map["Year"])) {
            publishRequest?.buildyear = map["Year"]!!
        } else {
            publishRequest?.buildyear = ""
        }
        //产权年限
        if (!TextUtils.isEmpty(map[Params.configResponse.house.mright.tag_key])) {
            publishRequest?.mright = map[Params.configResponse.house.mright.tag_key]!!
        } else {
            publishRequest?.mright = ""
        }
        //房源特色
        if (map["Feature"]!!.isEmpty()) {
            publishRequest?.feature = ""
        } else {
            var tag_ids = ""
            for (tag_id in map["Feature"]!!.split(",").sorted()) {
                tag_ids = tag_ids + tag_id + ","
            }
            // Ids are sorted as strings, then joined with commas and the trailing comma cut, so
            // "7,3,12" is stored as "12,3,7".
            publishRequest?.feature = tag_ids.substring(0, tag_ids.lastIndexOf(","))
        }
        // A present "TradeTime" key counts as a choice even when its value is empty, so the label
        // still reads "已选择".
        if (!TextUtils.isEmpty(publishRequest?.have_lift) || !TextUtils.isEmpty(publishRequest?.trade_time) || (map.containsKey("TradeTime")) || !TextUtils.isEmpty(publishRequest?.mright) || !TextUtils.isEmpty(publishRequest!!.feature)) {
            findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
        } else {
            findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Upload tasks are stopped once the screen is destroyed.
        upload.stopAllTask()
    }

    override fun onBackPressed() {
        // A house that already has an id closes without the draft prompt.
        if (!TextUtils.isEmpty(houseDetailResponse?.id)) {
            finish()
            return
        }
        // A new house without a draft is only offered for saving once all required fields are filled
        if (TextUtils.isEmpty(houseDetailResponse?.draftId) && (TextUtils.isEmpty(findViewById<TextView>(R.id.et_type).text.toString().trim()) || TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_estate).text.toString().trim()) || TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_area).text.toString().trim()) || TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_price).text.toString().trim()))) {
            finish()
        } else {
            // Choosing "是" saves a draft; choosing "否" closes without saving.
            val dialog = ChoiceDialog.getInstanceByChoice("是否保存至草稿箱", "是", "否")

            dialog.setOnDialogPosListener {
                saveDraft()
            }

            dialog.setOnDialogNegListener {
                finish()
            }

            dialog.show(this)
        }
    }

    companion object {
        /**
         * The context must be an Activity, because the cast throws otherwise.
         */
        fun startForResult(context: Context, requestCode: Int) {
            val itRelease = Intent(context, ReleaseSaleActivity::class.java)
            (context as Activity).startActivityForResult(itRelease, requestCode)
        }

        /**
         * 编辑草稿
         */
        fun startForResult(context: Context, detailResponse: GetHouseDetailResponse, requestCode: Int) {
            val itRelease = Intent(context, ReleaseSaleActivity::class.java)
            // The same extra key is used by the HouseModel overload, so the receiver may find
            // either type under it.
            itRelease.putExtra("house_model_key", detailResponse)
            (context as Activity).startActivityForResult(itRelease, requestCode)
        }

        fun startForResult(context: Context, houseModel: HouseModel?, requestCode: Int) {
            val itRelease = Intent(context, ReleaseSaleActivity::class.java)
            itRelease.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(itRelease, requestCode)
        }
    }

    @PermissionDenied(permissions = [Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun cameraDenied() {
    }

    @PermissionDenied(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun albumDenied() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("OldData", true)
    }
}
