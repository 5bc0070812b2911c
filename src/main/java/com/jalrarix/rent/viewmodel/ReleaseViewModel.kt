package com.jalrarix.rent.viewmodel

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddBlockRequest
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.CheckPriceRequest
import com.jalrarix.rent.beans.CheckPriceResponse
import com.jalrarix.rent.beans.GetBuildRequest
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.VRAddRequest
import com.jalrarix.rent.beans.VRAddResponse
import com.jalrarix.rent.beans.config.OfficeType
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import java.util.HashMap
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class ReleaseViewModel : ViewModel() {
    private var publishSellRequest = MutableLiveData<PublishSellRequest>()
    /**
     * Assigning publishSellRequest starts a publish call through switchMap. A later request
     * replaces the earlier source, so observers only see the latest call's result. A null request
     * maps to an empty LiveData that never emits.
     */
    var publishSellResponse: LiveData<Resource<AllInfoResponse<PublishHouseResponse>>> = Transformations.switchMap(publishSellRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().publishSellHouse(it)
        }
    }

    private var checkPriceRequest = MutableLiveData<CheckPriceRequest>()
    /**
     * Same switchMap pattern as publishSellResponse. Each checkPrice() call switches observers to
     * a fresh repository LiveData.
     */
    var checkPriceResponse: LiveData<Resource<CheckPriceResponse>> = Transformations.switchMap(checkPriceRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().checkPrice(it)
        }
    }

    private val houseDetailRequest = MutableLiveData<GetHouseDetailRequest>()
    var houseDetailResponse: LiveData<Resource<AllInfoResponse<GetHouseDetailResponse>>> = Transformations.switchMap(houseDetailRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getHouseDetail(it)
        }
    }

    var detailMapsOldTmp: HashMap<String, Any>? = null
    var tvRentMoredetailTmp: TextView? = null
    var isEditHouseTitle=false

    private var publishRentRequest = MutableLiveData<PublishRentRequest>()
    /**
     * Rent publishing has its own trigger, so sell and rent results never reach each other's
     * observers.
     */
    var publishRentResponse: LiveData<Resource<AllInfoResponse<PublishHouseResponse>>> = Transformations.switchMap(publishRentRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().publishRentHouse(it)
        }
    }

    private var getBuildRequest = MutableLiveData<GetBuildRequest>()
    var getBuildResponse: LiveData<Resource<List<BuildBean>>> = Transformations.switchMap(getBuildRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getBlockItem(it)
        }
    }

    private var addBlockRequest = MutableLiveData<AddBlockRequest>()
    var addBlockResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(addBlockRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().addBlock(it)
        }
    }

    private var vrAddRequest = MutableLiveData<VRAddRequest>()
    var vrAddResponse: LiveData<Resource<AllInfoResponse<VRAddResponse>>> = Transformations.switchMap(vrAddRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().addVR(it)
        }
    }

    /**
     * These two triggers and the getUnionBrandToShow pair below issue the same getUnionBrand
     * request. Keeping them apart lets each observer react only to the call it started.
     */
    private var getUnionBrandRequest = MutableLiveData<PublishRentRequest>()
    var getUnionBrandResponse: LiveData<Resource<OfficeType>> = Transformations.switchMap(getUnionBrandRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getUnionBrand(it)
        }
    }

    private var getUnionBrandToShowRequest = MutableLiveData<PublishRentRequest>()
    var getUnionBrandToShowResponse: LiveData<Resource<OfficeType>> = Transformations.switchMap(getUnionBrandToShowRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getUnionBrand(it)
        }
    }

    /**
     * Overloaded with the PublishRentRequest version below. The argument type alone picks the sell
     * or rent pipeline.
     */
    fun publishHouse(request: PublishSellRequest) {
        publishSellRequest.value = request
    }

    fun checkPrice(request: CheckPriceRequest) {
        checkPriceRequest.value = request
    }

    fun getHouseDetail(request: GetHouseDetailRequest) {
        houseDetailRequest.value = request
    }

    fun publishHouse(request: PublishRentRequest) {
        publishRentRequest.value = request
    }

    fun getBlockItem(blockId: String) {
        // The local name shadows the property, so the property is reached through this.
        var getBuildRequest = GetBuildRequest()
        getBuildRequest.blockid = blockId
        this.getBuildRequest.value = getBuildRequest
    }

    fun add(request: AddBlockRequest) {
        addBlockRequest.value = request
    }

    /**
     * Only the location fields and hid come from the caller. Coupon, order date and time, phone
     * and block are always sent as empty strings, and shot_type is always "0".
     */
    fun addVR(build: String, unit: String, room: String, hid: String, vr_pic_replace: Boolean) {
        val vRAddRequest = VRAddRequest()
        vRAddRequest.build = build
        vRAddRequest.unit = unit
        vRAddRequest.room = room
        vRAddRequest.hid = hid
        vRAddRequest.coupon_id = ""
        vRAddRequest.order_date = ""
        vRAddRequest.order_time = ""
        vRAddRequest.phone = ""
        vRAddRequest.block = ""
        vRAddRequest.shot_type = "0"
        vrAddRequest.value = vRAddRequest
    }

    fun getUnionBrand(blockid: String) {
        val brandRequest = PublishRentRequest()
        brandRequest.blockid = blockid
        getUnionBrandRequest.value = brandRequest
    }

    fun getUnionBrandToShow(blockid: String) {
        val brandRequest = PublishRentRequest()
        brandRequest.blockid = blockid
        getUnionBrandToShowRequest.value = brandRequest
    }


    /**
     * Builds the building, unit and room picker sheet. The previous selection is restored only
     * when the old text is non-empty. Its id goes into the view tag, and the confirm handler reads
     * it back from there.
     */
    fun showBuildingRoom(activity: ReleaseSaleActivity, dataBuildingList: List<BuildBean>, buildingOld: String, buildingIdOld: String, unitOld: String, unitIdOld: String, roomOld: String, roomIdOld: String,textView:TextView) {
        val buildingView = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_buildingnumber, null, false)
        val tv_housepublish_building = buildingView.findViewById<TextView>(R.id.tv_housepublish_building)
        //存在数据
        if (!TextUtils.isEmpty(buildingOld)) {
            tv_housepublish_building.text = buildingOld
            tv_housepublish_building.tag = buildingIdOld
        }
        val view_housepublish_building_green = buildingView.findViewById<View>(R.id.view_housepublish_building_green)
        val tv_housepublish_unit = buildingView.findViewById<TextView>(R.id.tv_housepublish_unit)
        //存在数据
        if (!TextUtils.isEmpty(unitOld)) {
            tv_housepublish_unit.text = unitOld
            tv_housepublish_unit.tag = unitIdOld
        }
        val view_housepublish_unit_green = buildingView.findViewById<View>(R.id.view_housepublish_unit_green)
        val tv_housepublish_room = buildingView.findViewById<TextView>(R.id.tv_housepublish_room)
        //存在数据
        if (!TextUtils.isEmpty(roomOld)) {
            tv_housepublish_room.text = roomOld
            tv_housepublish_room.tag = roomIdOld
        }
        val view_housepublish_room_green = buildingView.findViewById<View>(R.id.view_housepublish_room_green)
        val layout_housepublish_building = buildingView.findViewById<GridLayout>(R.id.layout_housepublish_building)
        val layout_housepublish_unit = buildingView.findViewById<GridLayout>(R.id.layout_housepublish_unit)
        val layout_housepublish_room = buildingView.findViewById<GridLayout>(R.id.layout_housepublish_room)
        val tv_housepublish_addbuildingroom = buildingView.findViewById<TextView>(R.id.tv_housepublish_addbuildingroom)
        // Two-colour prompt: grey lead-in text followed by the action text in the primary colour.
        tv_housepublish_addbuildingroom.text = SpanUtils().append("没有信息？").setForegroundColor(Color.parseColor("#666666")).append("手动录入").setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)).create()
        val tv_housepublish_buildingroom_close = buildingView.findViewById<TextView>(R.id.tv_housepublish_buildingroom_close)
        //加载弹窗
        val sheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, buildingView, {
        }, {
            // PublishHouseHelper.clearRongArray runs from the second callback given to the sheet.
            PublishHouseHelper.clearRongArray()
        })
        // Confirm requires all three labels to be non-empty, and stops at the first missing one
        // with a toast. If a tag was never set, Kotlin's nullable toString yields "null" for the
        // id.
        tv_housepublish_buildingroom_close.setOnClickListener {
            if (TextUtils.isEmpty(tv_housepublish_building.text.toString())) {
                WeshineUtils.showToast("请选择楼栋")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tv_housepublish_unit.text.toString())) {
                WeshineUtils.showToast("请选择单元")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tv_housepublish_room.text.toString())) {
                WeshineUtils.showToast("请选择室号")
                return@setOnClickListener
            }
            textView.text = activity.viewModel.getSpanAddress(dataBuildingList, tv_housepublish_building.text.toString(), tv_housepublish_building.tag.toString(),
                    tv_housepublish_unit.text.toString(), tv_housepublish_unit.tag.toString(),
                    tv_housepublish_room.text.toString(), tv_housepublish_room.tag.toString())
            // Only the room text is written to houseinfo here. Building and unit get both their
            // text and their tag id.
            activity.publishSellRequest.houseinfo.apply{
                building = tv_housepublish_building.text.toString()
                build = tv_housepublish_building.tag.toString()
                housenumber = tv_housepublish_unit.text.toString()
                unit = tv_housepublish_unit.tag.toString()
                room = tv_housepublish_room.text.toString()
            }
            sheetFragment.dismiss()
        }
        // Tapping the building tab underlines it and brings back the building grid. It hides
        // whichever of the room or unit grid is open, so only one grid shows at a time.
        tv_housepublish_building.setOnClickListener {
            view_housepublish_room_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_unit_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_building_green.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            if (layout_housepublish_room.visibility == View.VISIBLE) {
                layout_housepublish_room.visibility = View.GONE
                layout_housepublish_building.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (layout_housepublish_unit.visibility == View.VISIBLE) {
                layout_housepublish_unit.visibility = View.GONE
                layout_housepublish_building.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (layout_housepublish_building.visibility == View.GONE) {
                layout_housepublish_building.visibility = View.VISIBLE
            }
        }
        tv_housepublish_unit.setOnClickListener {
            //如果选择楼栋文字，需要加载已选择楼栋下的单元
            if (tv_housepublish_building.text.toString() == "选择楼栋") {
                WeshineUtils.showToast("请先选择楼栋")
                return@setOnClickListener
            }
            view_housepublish_building_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_room_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_unit_green.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            if (layout_housepublish_room.visibility == View.VISIBLE) {
                layout_housepublish_room.visibility = View.GONE
                layout_housepublish_unit.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // The unit grid is rebuilt only when it was hidden. It is rebuilt from the first
            // building whose buildingnum equals the label, and nothing is rebuilt if that building
            // has no unit list.
            if (layout_housepublish_unit.visibility == View.GONE) {
                layout_housepublish_building.visibility = View.GONE
                layout_housepublish_unit.visibility = View.VISIBLE
                //根据楼栋下的单元再次刷新ui
                for (data in dataBuildingList) {
                    if (data.buildingnum == tv_housepublish_building.text.toString()) {
                        data.unit?.let {
                            layout_housepublish_unit.removeAllViews()
                            showUnit(data, layout_housepublish_building, tv_housepublish_unit, dataBuildingList, tv_housepublish_room, tv_housepublish_building, view_housepublish_unit_green, layout_housepublish_unit, layout_housepublish_room, view_housepublish_building_green, view_housepublish_room_green)
                        }
                        break
                    }
                }
                return@setOnClickListener
            }
        }
        tv_housepublish_room.setOnClickListener {
            //如果选择单元文字，需要加载已选择单元下的室号
            if (tv_housepublish_unit.text.toString() == "选择单元") {
                WeshineUtils.showToast("请先选择单元")
                return@setOnClickListener
            }
            view_housepublish_building_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_unit_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_room_green.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            if (layout_housepublish_unit.visibility == View.VISIBLE) {
                layout_housepublish_unit.visibility = View.GONE
                layout_housepublish_room.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (layout_housepublish_room.visibility == View.GONE) {
                layout_housepublish_building.visibility = View.GONE
                layout_housepublish_room.visibility = View.VISIBLE
                //根据单元下的室号再次刷新ui
                for (data in dataBuildingList) {
                    if (data.buildingnum == tv_housepublish_building.text.toString()) {
                        data.unit?.let { listUnits ->
                            for (units in listUnits) {
                                if (units.unitnum.toString() == tv_housepublish_unit.text.toString()) {
                                    layout_housepublish_room.removeAllViews()
                                    showRoomNumber(units, layout_housepublish_building, tv_housepublish_unit, layout_housepublish_unit, tv_housepublish_building, view_housepublish_room_green, tv_housepublish_room, tv_housepublish_building.text.toString(), layout_housepublish_room, dataBuildingList, sheetFragment,textView)
                                    break
                                }
                            }
                        }
                        break
                    }
                }
                return@setOnClickListener
            }
        }
        //手动录入
        tv_housepublish_addbuildingroom.setOnClickListener {
            sheetFragment.dismiss()
        }
        for (data in dataBuildingList) {
            val chip = TextView(activity)
            chip.gravity = Gravity.CENTER
            chip.text = data.buildingnum
            chip.tag = data.buildingid
            chip.singleLine = true
            // The chip matching the restored building starts highlighted. Every other chip gets
            // the grey style.
            if (tv_housepublish_building.text.toString() == data.buildingnum) {
                chip.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                chip.backgroundResource = R.drawable.shape_publishhouse_public
            } else {
                chip.textColor = Color.parseColor("#666666")
                chip.backgroundResource = R.drawable.shape_publishhouse_private
            }
            chip.setOnClickListener {
                tv_housepublish_building.text = data.buildingnum
                tv_housepublish_building.tag = data.buildingid
                // All chips are restyled by comparing their text with the chosen buildingnum.
                // Chips with the same buildingnum would all be highlighted.
                for (i in 0 until layout_housepublish_building.childCount) {
                    val view = layout_housepublish_building.getChildAt(i)
                    if (view is TextView) {
                        if ((view as TextView).text.toString() == data.buildingnum) {
                            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                            view.setBackgroundResource(R.drawable.shape_publishhouse_public)
                        } else {
                            view.setTextColor(Color.parseColor("#666666"))
                            view.setBackgroundResource(R.drawable.shape_publishhouse_private)
                        }
                    }
                }

                //处理划线
                view_housepublish_room_green.setBackgroundColor(Color.TRANSPARENT)
                view_housepublish_unit_green.setBackgroundColor(Color.TRANSPARENT)
                view_housepublish_building_green.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                // Picking a building always jumps straight to the unit grid. The unit grid is then
                // refilled for the chosen building.
                layout_housepublish_unit.visibility = View.VISIBLE
                layout_housepublish_room.visibility = View.GONE
                layout_housepublish_building.visibility = View.GONE
                //重新加载楼栋下的单元
                for (datas in dataBuildingList) {
                    if (datas.buildingnum == tv_housepublish_building.text.toString()) {
                        datas.unit?.let {
                            layout_housepublish_unit.removeAllViews()
                            showUnit(datas, layout_housepublish_building, tv_housepublish_unit, dataBuildingList, tv_housepublish_room, tv_housepublish_building, view_housepublish_unit_green, layout_housepublish_unit, layout_housepublish_room, view_housepublish_building_green, view_housepublish_room_green)
                        }
                        break
                    }
                }
            }
            val layoutParams = GridLayout.LayoutParams()
            // Four chips per row. Each chip has 7dp margins on both sides, and with the extra
            // outer spacing that is 5 × 14dp. For example, on a 1080px screen at density 3, 14dp
            // is 42px, so (1080 − 210) / 4 = 217px after integer division.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
            layoutParams.height = SizeUtils.dp2px(34f)
            layoutParams.leftMargin = SizeUtils.dp2px(7f)
            layoutParams.rightMargin = SizeUtils.dp2px(7f)
            layoutParams.bottomMargin = SizeUtils.dp2px(14f)
            layout_housepublish_building.addView(chip, layoutParams)
        }
    }
}
