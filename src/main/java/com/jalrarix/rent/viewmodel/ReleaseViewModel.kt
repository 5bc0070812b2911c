/*
 * Serves the house sale and rent publish screens in two ways. Each server call has a private
 * MutableLiveData request holder and a public response LiveData built with
 * Transformations.switchMap. A short trigger method sets the request, which starts the matching
 * Repos call, and observers of the response receive its Resource results. A large set of show
 * methods inflate layouts, fill GridLayouts with option tiles or EditTexts and wrap them in custom
 * action sheets from ActionSheetFactory. They report the user's choice by writing into a TextView,
 * invoking a callback, mutating a HashMap of extra details, or calling setters on
 * ReleaseSaleActivity or ReleaseRentActivity. The building, unit and room picker keeps its state
 * in its three tab TextViews: text holds the shown number and tag holds the id, and
 * confirmBuildingRoom reads both.
 */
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
import com.jalrarix.rent.beans.BuildingUnitRoomBean
import com.jalrarix.rent.beans.UnitBean
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment
import android.graphics.Typeface
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.beans.RoomBean
import com.jalrarix.rent.utils.DecimalFilter
import com.jalrarix.rent.utils.RegionNumberFilter
import com.jalrarix.rent.utils.ToastUtils
import java.util.ArrayList
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.TimeUtils
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.views.actionsheet.fragment.DateActionSheetFragment
import com.lanberen.commonlibrary.views.utils.NavigationBarUtils
import kotlin.jvm.internal.Ref
import com.jalrarix.rent.beans.Params
import me.grantland.widget.AutofitTextView
import android.text.Html
import android.text.method.LinkMovementMethod
import com.jalrarix.rent.ui.activity.house.ReleaseRentActivity
import ando.widget.pickerview.builder.TimePickerBuilder
import com.jalrarix.rent.beans.AddInfoModel
import com.jalrarix.rent.ui.activity.house.AdditionalInfoActivity
import com.jalrarix.rent.utils.HouseUtils
import java.util.Calendar
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lanberen.commonlibrary.views.wheelview.LoopView
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.ViewModelProviders

class ReleaseViewModel : ViewModel() {
    /**
     * Request holder for selling a house. Each new value set through
     * publishHouse(PublishSellRequest) makes the switchMap below call the repository again, even
     * when the request object repeats.
     */
    private var publishSellRequest = MutableLiveData<PublishSellRequest>()
    /**
     * switchMap keeps only the LiveData produced for the latest request as its source, so results
     * of an older sell request stop reaching observers once a new request is set. The mapping runs
     * only while this response LiveData has an active observer.
     */
    var publishSellResponse: LiveData<Resource<AllInfoResponse<PublishHouseResponse>>> = Transformations.switchMap(publishSellRequest) {
        // A null request maps to an empty MutableLiveData that never emits, so observers see no
        // value at all rather than an error Resource.
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().publishSellHouse(it)
        }
    }

    /**
     * Price check pipeline: checkPrice sets the request, and checkPriceResponse carries the
     * Resource from Repos.checkPrice without the AllInfoResponse wrapper used by the publish
     * calls.
     */
    private var checkPriceRequest = MutableLiveData<CheckPriceRequest>()
    var checkPriceResponse: LiveData<Resource<CheckPriceResponse>> = Transformations.switchMap(checkPriceRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().checkPrice(it)
        }
    }

    /**
     * Declared val, unlike the other holders, but used the same way: getHouseDetail assigns its
     * value and houseDetailResponse reloads the detail from the repository.
     */
    private val houseDetailRequest = MutableLiveData<GetHouseDetailRequest>()
    var houseDetailResponse: LiveData<Resource<AllInfoResponse<GetHouseDetailResponse>>> = Transformations.switchMap(houseDetailRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getHouseDetail(it)
        }
    }

    /**
     * Detail map of the rent form, stored when the supplementary info row in addInfo is tapped, so
     * it stays reachable on the view model after the started screen returns its result.
     */
    var detailMapsOldTmp: HashMap<String, Any>? = null
    /**
     * The value TextView of that same supplementary info row, stored with detailMapsOldTmp in the
     * same click so a later result can be shown in it.
     */
    var tvRentMoredetailTmp: TextView? = null
    /**
     * Set only by showTitle: true once the user confirms a non-blank title that differs from the
     * shown one, false when the confirmed title is blank, unchanged otherwise.
     */
    var isEditHouseTitle=false

    /**
     * Rent counterpart of publishSellRequest: publishHouse(PublishRentRequest) feeds it, and
     * publishRentResponse mirrors the sell flow through Repos.publishRentHouse.
     */
    private var publishRentRequest = MutableLiveData<PublishRentRequest>()
    var publishRentResponse: LiveData<Resource<AllInfoResponse<PublishHouseResponse>>> = Transformations.switchMap(publishRentRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().publishRentHouse(it)
        }
    }

    /**
     * Holds the block query built by getBlockItem; getBuildResponse yields the block's BuildBean
     * list, the kind of list that showBuildingRoom renders as building tiles.
     */
    private var getBuildRequest = MutableLiveData<GetBuildRequest>()
    var getBuildResponse: LiveData<Resource<List<BuildBean>>> = Transformations.switchMap(getBuildRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getBlockItem(it)
        }
    }

    /**
     * Set by add. The response carries an EmptyResponse, so observers learn only success or
     * failure from the Resource state.
     */
    private var addBlockRequest = MutableLiveData<AddBlockRequest>()
    var addBlockResponse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(addBlockRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().addBlock(it)
        }
    }

    /**
     * Set by addVR with a fully built VRAddRequest; vrAddResponse delivers the repository's result
     * for it.
     */
    private var vrAddRequest = MutableLiveData<VRAddRequest>()
    var vrAddResponse: LiveData<Resource<AllInfoResponse<VRAddResponse>>> = Transformations.switchMap(vrAddRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().addVR(it)
        }
    }

    /**
     * Both union brand holders take a PublishRentRequest with only blockid filled and call the
     * same Repos.getUnionBrand.
     */
    private var getUnionBrandRequest = MutableLiveData<PublishRentRequest>()
    var getUnionBrandResponse: LiveData<Resource<OfficeType>> = Transformations.switchMap(getUnionBrandRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getUnionBrand(it)
        }
    }

    /**
     * A second, separate pipeline for the same repository call, so a screen observing
     * getUnionBrandToShowResponse does not receive results triggered through getUnionBrand, and
     * the reverse.
     */
    private var getUnionBrandToShowRequest = MutableLiveData<PublishRentRequest>()
    var getUnionBrandToShowResponse: LiveData<Resource<OfficeType>> = Transformations.switchMap(getUnionBrandToShowRequest) {
        if (it == null) {
            MutableLiveData()
        } else {
            Repos.getReposInstance().getUnionBrand(it)
        }
    }

    /**
     * Overloaded with the rent version below. Kotlin picks the overload from the static request
     * type, so a sell request only ever reaches publishSellRequest.
     */
    fun publishHouse(request: PublishSellRequest) {
        publishSellRequest.value = request
    }

    /**
     * Each trigger only assigns LiveData.value, which must be done on the main thread, so these
     * are meant for UI-thread callers.
     */
    fun checkPrice(request: CheckPriceRequest) {
        checkPriceRequest.value = request
    }

    fun getHouseDetail(request: GetHouseDetailRequest) {
        houseDetailRequest.value = request
    }

    fun publishHouse(request: PublishRentRequest) {
        publishRentRequest.value = request
    }

    /**
     * Wraps the block id into a fresh GetBuildRequest. The local variable shadows the field of the
     * same name, which is why the assignment needs this. to reach the holder.
     */
    fun getBlockItem(blockId: String) {
        var getBuildRequest = GetBuildRequest()
        getBuildRequest.blockid = blockId
        this.getBuildRequest.value = getBuildRequest
    }

    fun add(request: AddBlockRequest) {
        addBlockRequest.value = request
    }

    /**
     * Builds a VR request from the building, unit, room and house id passed in; every other field
     * is set to an empty string and shot_type to "0" before the request is posted.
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

    /**
     * A new request object is built on each call, and assigning LiveData.value emits even for an
     * identical block id, so the repository call reruns every time.
     */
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
     * Builds the three-tab building, unit and room picker from dataBuildingList inside a custom
     * action sheet. Old values prefill the tabs. Tapping a building tile lists its units, a unit
     * tile lists its rooms, and a room tile just marks itself. The confirm button checks the three
     * tabs before confirmBuildingRoom reports the choice to the activity and textView.
     */
    fun showBuildingRoom(activity: ReleaseSaleActivity, dataBuildingList: List<BuildBean>, buildingOld: String, buildingIdOld: String, unitOld: String, unitIdOld: String, roomOld: String, roomIdOld: String,textView:TextView) {
        val buildingView = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_buildingnumber, null, false)
        val tv_housepublish_building = buildingView.findViewById<TextView>(R.id.tv_housepublish_building)
        //存在数据
        if (!TextUtils.isEmpty(buildingOld)) {
            tv_housepublish_building.text = buildingOld
            // The tag carries the building id. confirmBuildingRoom reads it as the id and treats a
            // null tag as no building chosen.
            tv_housepublish_building.tag = buildingIdOld
        }
        // Underline views beneath each tab; the tab handlers colour the active one with the
        // primary colour and make the other two transparent.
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
        // One grid each for buildings, units and rooms; the tab and tile handlers switch which one
        // is visible.
        val layout_housepublish_building = buildingView.findViewById<GridLayout>(R.id.layout_housepublish_building)
        val layout_housepublish_unit = buildingView.findViewById<GridLayout>(R.id.layout_housepublish_unit)
        val layout_housepublish_room = buildingView.findViewById<GridLayout>(R.id.layout_housepublish_room)
        val tv_housepublish_addbuildingroom = buildingView.findViewById<TextView>(R.id.tv_housepublish_addbuildingroom)
        // Two-coloured prompt built with SpanUtils: the first part in grey, the second in the
        // primary colour. Tapping it only dismisses the sheet, see its click handler below.
        tv_housepublish_addbuildingroom.text = SpanUtils().append("没有信息？").setForegroundColor(Color.parseColor("#666666")).append("手动录入").setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)).create()
        val tv_housepublish_buildingroom_close = buildingView.findViewById<TextView>(R.id.tv_housepublish_buildingroom_close)
        //加载弹窗
        val sheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, buildingView, {
        }, {
        })
        // Confirm requires all three labels to be non-empty, and stops at the first missing one
        // with a toast.
        tv_housepublish_buildingroom_close.setOnClickListener {
            if (TextUtils.isEmpty(tv_housepublish_building.text.toString())) {
                ToastUtils.showShort("请选择楼栋")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tv_housepublish_unit.text.toString())) {
                ToastUtils.showShort("请选择单元")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tv_housepublish_room.text.toString())) {
                ToastUtils.showShort("请选择室号")
                return@setOnClickListener
            }
            // Reached only after all three tab texts passed the emptiness checks; the texts and
            // tags are turned into the result there.
            confirmBuildingRoom(tv_housepublish_building, sheetFragment, tv_housepublish_unit, tv_housepublish_room, dataBuildingList, activity, textView)
        }
        tv_housepublish_building.setOnClickListener {
            // Building tab tap: the building underline is coloured and the others cleared, then
            // the visible grid switches back to buildings.
            view_housepublish_room_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_unit_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_building_green.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            // Whichever grid is showing (rooms, units or none) is replaced by the building grid;
            // the tiles already in it are reused, not rebuilt.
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
                ToastUtils.showShort("请先选择楼栋")
                return@setOnClickListener
            }
            // Unit tab tap: same underline switch as the building tab. The unit grid is rebuilt
            // only when it is not already visible.
            view_housepublish_building_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_room_green.setBackgroundColor(Color.TRANSPARENT)
            view_housepublish_unit_green.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            // Coming from the room grid the unit grid is simply shown again with its existing
            // tiles and highlight.
            if (layout_housepublish_room.visibility == View.VISIBLE) {
                layout_housepublish_room.visibility = View.GONE
                layout_housepublish_unit.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (layout_housepublish_unit.visibility == View.GONE) {
                layout_housepublish_building.visibility = View.GONE
                layout_housepublish_unit.visibility = View.VISIBLE
                //根据楼栋下的单元再次刷新ui
                for (data in dataBuildingList) {
                    if (data.buildingnum == tv_housepublish_building.text.toString()) {
                        data.unit?.let {
                            layout_housepublish_unit.removeAllViews()
                            unitList(activity, tv_housepublish_building, view_housepublish_building_green, tv_housepublish_unit, view_housepublish_unit_green, tv_housepublish_room, view_housepublish_room_green, layout_housepublish_building, layout_housepublish_unit, layout_housepublish_room, it)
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
                ToastUtils.showShort("请先选择单元")
                return@setOnClickListener
            }
            // Room tab tap: rooms are rebuilt from the chosen building and unit, both matched by
            // their shown numbers.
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
                                // Within the matched building only the first unit whose number
                                // text equals the unit tab text has its rooms listed.
                                if (units.unitnum.toString() == tv_housepublish_unit.text.toString()) {
                                    layout_housepublish_room.removeAllViews()
                                    // A unit without a room list gets an empty ArrayList, so
                                    // roomList still switches to the room grid and restyles the
                                    // tabs.
                                    roomList(activity, tv_housepublish_building, view_housepublish_building_green, tv_housepublish_unit, view_housepublish_unit_green, tv_housepublish_room, view_housepublish_room_green, layout_housepublish_building, layout_housepublish_unit, layout_housepublish_room, units.room ?: ArrayList())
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
            // Tapping the manual entry prompt only dismisses this picker.
            sheetFragment.dismiss()
        }
        // One tile per building in list order; each tile carries the building number as text and
        // the building id as tag.
        for (data in dataBuildingList) {
            val chip = TextView(activity)
            chip.gravity = Gravity.CENTER
            chip.text = data.buildingnum
            chip.tag = data.buildingid
            chip.singleLine = true
            // A tile whose number equals the prefilled building text starts highlighted.
            if (tv_housepublish_building.text.toString() == data.buildingnum) {
                chip.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                chip.backgroundResource = R.drawable.shape_publishhouse_public
            } else {
                chip.textColor = Color.parseColor("#666666")
                chip.backgroundResource = R.drawable.shape_publishhouse_private
            }
            chip.setOnClickListener {
                // Choosing a different building resets the unit and room tabs to their
                // placeholders with empty tags; tapping the current building again keeps the unit
                // and room.
                if (tv_housepublish_building.text.toString() != data.buildingnum) {
                    tv_housepublish_unit.text = "单元"
                    tv_housepublish_unit.tag = ""
                    tv_housepublish_room.text = "门牌"
                    tv_housepublish_room.tag = ""
                }
                tv_housepublish_building.text = data.buildingnum
                tv_housepublish_building.tag = data.buildingid
                // Every building tile is recoloured by comparing its text with the new choice, so
                // exactly the tiles showing that number end up highlighted.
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
                // The unit grid is shown right away; unitList below sets the same visibility again
                // and rebuilds its tiles.
                layout_housepublish_unit.visibility = View.VISIBLE
                layout_housepublish_room.visibility = View.GONE
                layout_housepublish_building.visibility = View.GONE
                //重新加载楼栋下的单元
                for (datas in dataBuildingList) {
                    if (datas.buildingnum == tv_housepublish_building.text.toString()) {
                        datas.unit?.let {
                            layout_housepublish_unit.removeAllViews()
                            unitList(activity, tv_housepublish_building, view_housepublish_building_green, tv_housepublish_unit, view_housepublish_unit_green, tv_housepublish_room, view_housepublish_room_green, layout_housepublish_building, layout_housepublish_unit, layout_housepublish_room, it)
                        }
                        break
                    }
                }
            }
            val layoutParams = GridLayout.LayoutParams()
            // Four tiles per row: the screen width minus five 14 dp gaps, divided by four.
            // Example: a 1080 px screen at density 3 makes 14 dp = 42 px, so (1080 − 210) / 4 =
            // 217 px by integer division; with 7 dp (21 px) margins on both sides each tile takes
            // 259 px and four take 1036 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
            layoutParams.height = SizeUtils.dp2px(34f)
            layoutParams.leftMargin = SizeUtils.dp2px(7f)
            layoutParams.rightMargin = SizeUtils.dp2px(7f)
            layoutParams.bottomMargin = SizeUtils.dp2px(14f)
            layout_housepublish_building.addView(chip, layoutParams)
        }
    }

    /**
     * 确认所选楼栋、单元、门牌号
     * */
    private fun confirmBuildingRoom(
        tvBuilding: TextView,
        actionSheetAdapter: CustomActionSheetFragment,
        tvUnit: TextView,
        tvRoom: TextView,
        dataBuildingList: List<BuildBean>,
        activity: ReleaseSaleActivity,
        textView: TextView
    ) {
        // A null building tag means no building id was set, neither by prefill nor by a tile, so
        // the sheet closes without reporting to the activity or textView.
        if (tvBuilding.tag == null) {
            actionSheetAdapter.dismiss()
            return
        }
        var result = ""
        // Unit and room parts become empty strings while their tab still shows the placeholder 单元
        // or 门牌; the building name and id are taken from the tab as they stand.
        val bean = BuildingUnitRoomBean(
            tvBuilding.text.toString(),
            tvBuilding.tag.toString(),
            if (tvUnit.text.toString() == "单元") "" else tvUnit.text.toString(),
            if (tvUnit.text.toString() == "单元") "" else tvUnit.tag.toString(),
            if (tvRoom.text.toString() == "门牌") "" else tvRoom.text.toString(),
            if (tvRoom.text.toString() == "门牌") "" else tvRoom.tag.toString()
        )
        // 未找到对应门牌时面积为空
        var area = ""
        // Chained lookup of the chosen room's area: first building with that number, its unit
        // list, first unit with that number, its room list, first room with that number, its area.
        // Any missing match throws (index 0 of an empty list, or !! on null), and the catch
        // swallows it, leaving area empty.
        try {
            area = dataBuildingList.filter { it.buildingnum == tvBuilding.text.toString() }
                .map { it.unit }[0]!!
                .filter { it.unitnum == tvUnit.text.toString() }
                .map { it.room }[0]!!
                .filter { it.roomnum == tvRoom.text.toString() }
                .map { it.area }[0]
        } catch (e: Exception) {
        }
        // The manual entry sheet calls the same setter with true and ids of -1; this path passes
        // false and the ids read from the tab tags.
        activity.setBuildingUnitRoom(bean, area, false)
        // Joins the non-placeholder parts with " - ". Example: building 5, unit 2, room 301 gives
        // "5 - 2 - 301"; with the unit tab still on 单元 and room 301 it gives "5 - 301".
        if (!TextUtils.isEmpty(tvBuilding.text)) {
            result = "" + tvBuilding.text
        }
        if (tvUnit.text != "单元") {
            if (TextUtils.isEmpty(result)) {
                result += tvUnit.text
            } else {
                result = result + " - " + tvUnit.text
            }
        }
        if (tvRoom.text != "门牌") {
            if (TextUtils.isEmpty(result)) {
                result += tvRoom.text
            } else {
                result = result + " - " + tvRoom.text
            }
        }
        // The shown text is written after the activity has been updated, then the picker closes.
        textView.text = result
        actionSheetAdapter.dismiss()
    }

    /**
     * 切换到楼栋列表
     * */
    private fun showBuildingTab(
        layoutBuilding: GridLayout,
        layoutUnit: GridLayout,
        layoutRoom: GridLayout,
        tvBuilding: TextView,
        viewBuildingGreen: View,
        tvUnit: TextView,
        viewUnitGreen: View,
        tvRoom: TextView,
        viewRoomGreen: View
    ) {
        // Switches the picker to the building grid and applies the building tab style; the other
        // grids are only hidden, so their tiles survive.
        layoutBuilding.visibility = View.VISIBLE
        layoutUnit.visibility = View.GONE
        layoutRoom.visibility = View.GONE
        highlightBuildingTitle(tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom, viewRoomGreen)
    }

    /**
     * 切换到单元列表
     * */
    private fun showUnitTab(
        tvUnit: TextView,
        dataBuildingList: List<BuildBean>,
        layoutUnit: GridLayout,
        activity: ReleaseSaleActivity,
        tvBuilding: TextView,
        viewBuildingGreen: View,
        viewUnitGreen: View,
        tvRoom: TextView,
        viewRoomGreen: View,
        layoutBuilding: GridLayout,
        layoutRoom: GridLayout
    ) {
        // Acts only when a unit id is set. The unit grid is filled lazily: it is built from the
        // first matching building's units only while it has no children.
        if (tvUnit.tag != null && !TextUtils.isEmpty(tvUnit.tag.toString())) {
            val units = dataBuildingList.filter { it.buildingnum == tvBuilding.text.toString() }
                .map { it.unit }
            // Existing tiles are kept as they are, so their highlight reflects the last selection
            // made in them rather than being recomputed.
            if (layoutUnit.childCount == 0 && units.isNotEmpty()) {
                unitList(
                    activity, tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom,
                    viewRoomGreen, layoutBuilding, layoutUnit, layoutRoom,
                    units[0]!!
                )
            }
            layoutBuilding.visibility = View.GONE
            layoutUnit.visibility = View.VISIBLE
            layoutRoom.visibility = View.GONE
            highlightUnitTitle(tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom, viewRoomGreen)
        }
    }

    /**
     * 切换到门牌列表
     * */
    private fun showRoomTab(
        tvRoom: TextView,
        dataBuildingList: List<BuildBean>,
        layoutRoom: GridLayout,
        activity: ReleaseSaleActivity,
        tvBuilding: TextView,
        viewBuildingGreen: View,
        tvUnit: TextView,
        viewUnitGreen: View,
        viewRoomGreen: View,
        layoutBuilding: GridLayout,
        layoutUnit: GridLayout
    ) {
        // Room counterpart of showUnitTab: needs a room id, and builds the room grid only while it
        // is empty, from the rooms of the unit matching the unit tab text inside the first
        // building matching the building tab text.
        if (tvRoom.tag != null && !TextUtils.isEmpty(tvRoom.tag.toString())) {
            val rooms = dataBuildingList.filter { it.buildingnum == tvBuilding.text.toString() }
                .map { it.unit }[0]!!
                .filter { it.unitnum == tvUnit.text.toString() }
                .map { it.room }
            if (layoutRoom.childCount == 0 && rooms.isNotEmpty()) {
                roomList(
                    activity, tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom,
                    viewRoomGreen, layoutBuilding, layoutUnit, layoutRoom,
                    rooms[0]!!
                )
            }
            layoutBuilding.visibility = View.GONE
            layoutUnit.visibility = View.GONE
            layoutRoom.visibility = View.VISIBLE
            highlightRoomTitle(tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom, viewRoomGreen)
        }
    }

    /**
     * 打开添加楼栋号，带入已选的楼栋、单元、门牌
     * */
    private fun openAddBuildingNumber(
        actionSheetAdapter: CustomActionSheetFragment,
        activity: ReleaseSaleActivity,
        tvBuilding: TextView,
        tvUnit: TextView,
        tvRoom: TextView,
        textView: TextView
    ) {
        // Closes this picker first, then opens the manual entry sheet with the current tab texts;
        // placeholder texts become empty strings so those inputs start blank.
        actionSheetAdapter.dismiss()
        showAddBuildingNumber(
            activity,
            if (tvBuilding.text.toString() != "楼栋") tvBuilding.text.toString() else "",
            if (tvUnit.text.toString() != "单元") tvUnit.text.toString() else "",
            if (tvRoom.text.toString() != "门牌") tvRoom.text.toString() else "",
            textView
        )
    }

    /**
     * 选择楼栋
     * */
    private fun selectBuilding(
        tvBuilding: TextView,
        layoutBuilding: GridLayout,
        text: TextView,
        buildBean: BuildBean,
        tvUnit: TextView,
        tvRoom: TextView,
        activity: ReleaseSaleActivity,
        viewBuildingGreen: View,
        viewUnitGreen: View,
        viewRoomGreen: View,
        layoutUnit: GridLayout,
        layoutRoom: GridLayout
    ) {
        // The previous building tile is found through the id in the building tab's tag and greyed;
        // the tapped tile is then marked, and the building tab takes its number and id.
        if (tvBuilding.tag != null) {
            layoutBuilding.findViewWithTag<TextView>(tvBuilding.tag.toString())?.textColor =
                Color.parseColor("#666666")
            layoutBuilding.findViewWithTag<TextView>(tvBuilding.tag.toString())
                ?.setBackgroundResource(R.drawable.shape_publishhouse_private)
        }
        text.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
        text.setBackgroundResource(R.drawable.shape_publishhouse_public)
        tvBuilding.text = buildBean.buildingnum
        tvBuilding.tag = buildBean.buildingid
        // A new building invalidates the unit and room, so both tabs return to their placeholders
        // with empty tags before the unit grid is rebuilt.
        tvUnit.text = "单元"
        tvUnit.tag = ""
        tvRoom.text = "门牌"
        tvRoom.tag = ""
        unitList(
            activity, tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom,
            viewRoomGreen, layoutBuilding, layoutUnit, layoutRoom,
            buildBean.unit!!
        )
    }

    /**
     * 选择单元
     * */
    private fun unitList(
        activity: ReleaseSaleActivity,
        tvBuilding: TextView,
        viewBuildingGreen: View,
        tvUnit: TextView,
        viewUnitGreen: View,
        tvRoom: TextView,
        viewRoomGreen: View,
        layoutBuilding: GridLayout,
        layoutUnit: GridLayout,
        layoutRoom: GridLayout,
        dataUnitList: ArrayList<UnitBean>
    ) {
        // Rebuilds the unit grid from dataUnitList: only that grid is shown, old tiles are
        // removed, one tile per unit is added with the number as text and the id as tag, and the
        // unit tab is styled as active. Tapping a tile selects the unit and moves on to its rooms.
        layoutBuilding.visibility = View.GONE
        layoutUnit.visibility = View.VISIBLE
        layoutRoom.visibility = View.GONE
        layoutUnit.removeAllViews()
        if (dataUnitList!!.isNotEmpty()) {
            for (i in dataUnitList!!.indices) {
                val unitBean: UnitBean = dataUnitList!![i]
                val text = TextView(activity)
                text.gravity = Gravity.CENTER
                text.text = unitBean.unitnum
                text.tag = unitBean.unitid
                text.singleLine = true
                // The tile whose number equals the unit tab text starts highlighted, so reopening
                // the unit grid keeps the earlier choice visible.
                if (tvUnit.getText().toString().equals(unitBean.unitnum)) {
                    text.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                    text.setBackgroundResource(R.drawable.shape_publishhouse_public)
                } else {
                    text.textColor = Color.parseColor("#666666")
                    text.setBackgroundResource(R.drawable.shape_publishhouse_private)
                }
                text.setOnClickListener {
                    // The unit grid is hidden first; roomList, when it runs below, shows the room
                    // grid in its place.
                    layoutUnit.visibility = View.GONE
                    if (tvUnit.tag != null) {
                        // The previous unit tile is located by the tag held in the unit tab,
                        // turned into a String by the empty-string prefix.
                        layoutUnit.findViewWithTag<TextView>("" + tvUnit.tag)?.textColor =
                            Color.parseColor("#666666")
                    }
                    layoutUnit.findViewWithTag<TextView>("" + tvUnit.tag)
                        ?.setBackgroundResource(R.drawable.shape_publishhouse_private)
                    text.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                    text.setBackgroundResource(R.drawable.shape_publishhouse_public)
                    tvUnit.text = unitBean.unitnum
                    tvUnit.tag = unitBean.unitid
                    // A new unit invalidates the room, so the room tab returns to its placeholder
                    // with an empty tag.
                    tvRoom.text = "门牌"
                    tvRoom.tag = ""

                    // roomList runs only when the unit carries a room list.
                    unitBean.room?.let { it ->
                        roomList(
                            activity, tvBuilding, viewBuildingGreen, tvUnit, viewUnitGreen, tvRoom,
                            viewRoomGreen, layoutBuilding, layoutUnit, layoutRoom,
                            it
                        )
                    }

                }
                val lp = GridLayout.LayoutParams()
                lp.width =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                lp.height = SizeUtils.dp2px(34f)
                lp.leftMargin = SizeUtils.dp2px(7f)
                lp.rightMargin = SizeUtils.dp2px(7f)
                lp.bottomMargin = SizeUtils.dp2px(14f)
                layoutUnit.addView(text, lp)
            }
        }

        /**
         * 更新title样式
         * */
        highlightUnitTitle(
            tvBuilding,
            viewBuildingGreen,
            tvUnit,
            viewUnitGreen,
            tvRoom,
            viewRoomGreen
        )
    }

    /**************************************楼栋、单元、门牌部分******************************************/

    /**
     * 单元点击监听方法
     */
    private fun unitItemClick(tv_housepublish_unit: TextView,
                              layout_housepublish_unit: GridLayout,
                              textview: TextView,
                              unitBean: UnitBean,
                              tv_housepublish_room: TextView,
                              viewModel: ReleaseViewModel,
                              activity: ReleaseSaleActivity,
                              tv_housepublish_building: TextView,
                              view_housepublish_building_green: View,
                              view_housepublish_unit_green: View,
                              view_housepublish_room_green: View,
                              layout_housepublish_building: GridLayout,
                              layout_housepublish_room: GridLayout,
                              view: View) {

        // 上一个选中的单元设置
        if (tv_housepublish_unit.tag!=null) {
            // Same selection step as a unit tile's own click handler, reached through
            // handleUnitClick: the old unit tile is greyed by its tag, the tapped one marked, and
            // the unit tab takes the new number and id.
            layout_housepublish_unit.findViewWithTag<TextView>(tv_housepublish_unit.tag.toString())?.textColor = Color.parseColor("#666666")
            layout_housepublish_unit.findViewWithTag<TextView>(tv_housepublish_unit.tag.toString())?.backgroundResource = R.drawable.shape_publishhouse_private
        }

        textview.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
        textview.backgroundResource = R.drawable.shape_publishhouse_public

        tv_housepublish_unit.text = unitBean.unitnum
        tv_housepublish_unit.tag = unitBean.unitid

        // 门牌号清空选择
        tv_housepublish_room.text = "门牌"
        tv_housepublish_room.tag = ""

        // A unit with a null room list throws a NullPointerException here before roomList is
        // reached.
        val dataRoomList = unitBean.room!!
        // roomList is called on the view model passed in, which handleUnitClick supplies as the
        // same instance.
        viewModel.roomList(activity, tv_housepublish_building, view_housepublish_building_green, tv_housepublish_unit, view_housepublish_unit_green, tv_housepublish_room, view_housepublish_room_green, layout_housepublish_building, layout_housepublish_unit, layout_housepublish_room, dataRoomList)
    }

    /**
     * 加载门牌列表数据
     */
    private fun roomList(activity: ReleaseSaleActivity,
                         tv_housepublish_building: TextView,
                         view_housepublish_building_green: View,
                         tv_housepublish_unit: TextView,
                         view_housepublish_unit_green: View,
                         tv_housepublish_room: TextView,
                         view_housepublish_room_green: View,
                         layout_housepublish_building: GridLayout,
                         layout_housepublish_unit: GridLayout,
                         layout_housepublish_room: GridLayout,
                         dataRoomList: ArrayList<RoomBean>) {
        // Rebuilds the room grid: only that grid is shown, old tiles are removed and one tile per
        // room is added. Room tiles end the chain: tapping one only moves the highlight and writes
        // the room number and id into the room tab.
        layout_housepublish_building.visibility = View.GONE
        layout_housepublish_unit.visibility = View.GONE
        layout_housepublish_room.visibility = View.VISIBLE

        // 清空门牌号
        layout_housepublish_room.removeAllViews()

        // An empty list leaves the grid empty, but the tab styles are still updated at the end.
        if (dataRoomList.size>0) {
            for (bean in dataRoomList) {
                val tv = TextView(activity)
                tv.gravity = Gravity.CENTER
                tv.text = bean.roomnum
                tv.tag = bean.roomid
                tv.singleLine = true
                // Pre-highlight by matching the room tab text; for example a prefilled 301 marks
                // the tile whose roomnum is 301.
                if (tv_housepublish_room.text.toString() == bean.roomnum) {
                    tv.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                    tv.backgroundResource = R.drawable.shape_publishhouse_public
                }else {
                    tv.textColor = Color.parseColor("#666666")
                    tv.backgroundResource = R.drawable.shape_publishhouse_private
                }
                tv.setOnClickListener {

                    // 上一个选中的门牌设置
                    if (tv_housepublish_room.tag!=null) {
                        // The previously chosen tile is found through the id kept in the room
                        // tab's tag; after a reset that tag is an empty string, which normally
                        // matches no tile, so nothing is greyed.
                        val viewWithTag = layout_housepublish_room.findViewWithTag<TextView>(tv_housepublish_room.tag.toString())
                        if (viewWithTag!=null) {
                            viewWithTag.textColor = Color.parseColor("#666666")
                        }
                        layout_housepublish_room.findViewWithTag<TextView>(tv_housepublish_room.tag.toString())?.backgroundResource = R.drawable.shape_publishhouse_private
                    }

                    tv.textColor = ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)
                    tv.backgroundResource = R.drawable.shape_publishhouse_public

                    tv_housepublish_room.text = bean.roomnum
                    tv_housepublish_room.tag = bean.roomid
                }

                // Same four-per-row tile size as the building grid.
                val params = GridLayout.LayoutParams()
                params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                params.height = SizeUtils.dp2px(34f)
                params.leftMargin = SizeUtils.dp2px(7f)
                params.rightMargin = SizeUtils.dp2px(7f)
                params.bottomMargin = SizeUtils.dp2px(14f)
                layout_housepublish_room.addView(tv, params)
            }
        }

        // 更新楼栋、单元、门牌选择栏的使用样式
        highlightRoomTitle(tv_housepublish_building, view_housepublish_building_green, tv_housepublish_unit, view_housepublish_unit_green, tv_housepublish_room, view_housepublish_room_green)
    }

    /**
     * 更新楼栋、单元、门牌选择栏的使用样式
     */
    private fun highlightBuildingTitle(tv_housepublish_building: TextView, view_housepublish_building_green: View, tv_housepublish_unit: TextView, view_housepublish_unit_green: View, tv_housepublish_room: TextView, view_housepublish_room_green: View) {
        // The active tab is bold 16 sp in #333333 with a visible underline; the other two are
        // normal 15 sp in #999999. INVISIBLE rather than GONE keeps the underline's space, so the
        // tab row does not shift when the active tab changes.
        tv_housepublish_building.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_housepublish_building.textSize = 16f
        tv_housepublish_building.textColor = Color.parseColor("#333333")
        view_housepublish_building_green.visibility = View.VISIBLE

        tv_housepublish_unit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_unit.textSize = 15f
        tv_housepublish_unit.textColor = Color.parseColor("#999999")
        view_housepublish_unit_green.visibility = View.INVISIBLE

        tv_housepublish_room.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_room.textSize = 15f
        tv_housepublish_room.textColor = Color.parseColor("#999999")
        view_housepublish_room_green.visibility = View.INVISIBLE
    }

    /**
     * Same styling rule as highlightBuildingTitle with the unit tab active.
     */
    private fun highlightUnitTitle(tv_housepublish_building: TextView, view_housepublish_building_green: View, tv_housepublish_unit: TextView, view_housepublish_unit_green: View, tv_housepublish_room: TextView, view_housepublish_room_green: View) {
        tv_housepublish_unit.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_housepublish_unit.textSize = 16f
        tv_housepublish_unit.textColor = Color.parseColor("#333333")
        view_housepublish_unit_green.visibility = View.VISIBLE

        tv_housepublish_building.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_building.textSize = 15f
        tv_housepublish_building.textColor = Color.parseColor("#999999")
        view_housepublish_building_green.visibility = View.INVISIBLE

        tv_housepublish_room.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_room.textSize = 15f
        tv_housepublish_room.textColor = Color.parseColor("#999999")
        view_housepublish_room_green.visibility = View.INVISIBLE
    }

    /**
     * Same styling rule with the room tab active; roomList applies it after filling the room grid.
     */
    private fun highlightRoomTitle(tv_housepublish_building: TextView, view_housepublish_building_green: View, tv_housepublish_unit: TextView, view_housepublish_unit_green: View, tv_housepublish_room: TextView, view_housepublish_room_green: View) {
        tv_housepublish_room.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_housepublish_room.textSize = 16f
        tv_housepublish_room.textColor = Color.parseColor("#333333")
        view_housepublish_room_green.visibility = View.VISIBLE

        tv_housepublish_unit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_unit.textSize = 15f
        tv_housepublish_unit.textColor = Color.parseColor("#999999")
        view_housepublish_unit_green.visibility = View.INVISIBLE

        tv_housepublish_building.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_housepublish_building.textSize = 15f
        tv_housepublish_building.textColor = Color.parseColor("#999999")
        view_housepublish_building_green.visibility = View.INVISIBLE
    }

    /**
     * 显示自定义楼栋输入框
     */
    fun showAddBuildingNumber(activity: ReleaseSaleActivity, buildingOld : String, unitOld : String, roomOld : String, textView: TextView) {
        // Manual entry sheet with three EditTexts prefilled from the old values. Confirming
        // requires all three fields; the result goes to activity.setBuildingUnitRoom with ids of
        // -1 and to textView as a joined path.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_buildingnumber_add, null, false)
        val view_tmp_empty = view.findViewById<View>(R.id.view_tmp_empty_housepublish)
        val ed_housepublish_addbuilding = view.findViewById<EditText>(R.id.ed_housepublish_addbuilding)
        ed_housepublish_addbuilding.setText(buildingOld)
        val ed_housepublish_addunit = view.findViewById<EditText>(R.id.ed_housepublish_addunit)
        ed_housepublish_addunit.setText(unitOld)
        val ed_housepublish_addroom = view.findViewById<EditText>(R.id.ed_housepublish_addroom)
        ed_housepublish_addroom.setText(roomOld)
        val tv_housepublish_addbuilding_close = view.findViewById<TextView>(R.id.tv_housepublish_addbuilding_close)
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, view, {
        }, {})
        tv_housepublish_addbuilding_close.setOnClickListener {
            // An empty field shows a toast and still closes the sheet, so nothing is written and
            // the user must reopen it to try again.
            if (!TextUtils.isEmpty(ed_housepublish_addbuilding.text.toString()) && !TextUtils.isEmpty(ed_housepublish_addunit.text.toString()) && !TextUtils.isEmpty(ed_housepublish_addroom.text.toString())) {
                val buildingUnitRoomBean = BuildingUnitRoomBean(ed_housepublish_addbuilding.text.toString(), "-1", ed_housepublish_addunit.text.toString(), "-1", ed_housepublish_addroom.text.toString(), "-1")
                var buildingPath = ""
                // true marks the manual path; the area argument is empty because no room data is
                // looked up here.
                activity.setBuildingUnitRoom(buildingUnitRoomBean, "", true)
                // All three fields are non-empty at this point, so the path is always building -
                // unit - room, for example "7 - 1 - 502".
                if (!TextUtils.isEmpty(ed_housepublish_addbuilding.text)) {
                    buildingPath += ed_housepublish_addbuilding.text
                }
                if (!TextUtils.isEmpty(ed_housepublish_addunit.text)) {
                    if (TextUtils.isEmpty(buildingPath)) buildingPath += ed_housepublish_addunit.text
                    else buildingPath = buildingPath + " - " + ed_housepublish_addunit.text
                }
                if (!TextUtils.isEmpty(ed_housepublish_addroom.text)) {
                    if (TextUtils.isEmpty(buildingPath)) buildingPath += ed_housepublish_addroom.text
                    else buildingPath = buildingPath + " - " + ed_housepublish_addroom.text
                }
                textView.text = buildingPath
                fragment.dismiss()
            } else {
                ToastUtils.showShort("请完整填写楼栋门牌信息")
                fragment.dismiss()
            }
        }

        // adjustKeyBoard keeps view_tmp_empty as tall as the keyboard, which pushes the inputs
        // above it.
        adjustKeyBoard((activity as AppCompatActivity), view_tmp_empty, fragment)
        // The keyboard request is delayed 250 ms so the sheet's view is attached and the EditText
        // can take focus when it runs.
        Handler().postDelayed({ KeyboardUtils.showSoftInput(ed_housepublish_addbuilding) }, 250)
    }

    /**
     * 添加面积
     */
    fun showAddArea(activity : AppCompatActivity, tag_id : String?, areaOld : String, callback: (area : String) -> Unit) {
        // Area input sheet. The callback receives the raw text only when it is non-empty; an empty
        // field just closes the sheet without calling back.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_area, null, false)
        val emptyView = view.findViewById<View>(R.id.view_tmp_empty_housepublish_area)
        val closeView = view.findViewById<TextView>(R.id.tv_housepublish_area_close)
        val editText = view.findViewById<EditText>(R.id.ed_housepublish_area)

        // DecimalFilter(2, 1) is part of the filter array in every branch below; some tag ids add
        // a RegionNumberFilter after it.
        val df = DecimalFilter(2, 1)
        editText.filters = arrayOf<InputFilter>(df)

        // tag_id picks the extra filter: "5" adds RegionNumberFilter(99999.0, 1.0), "1" keeps only
        // the decimal filter, and any other value, null included, adds RegionNumberFilter(9999.0,
        // 1.0). Assigning filters replaces the earlier array, which is why df is repeated.
        when (tag_id) {
            "5" -> {
                editText.filters = arrayOf<InputFilter>(df, RegionNumberFilter(99999.0, 1.0))
            }
            "1" -> {

            }
            else -> {
                editText.filters = arrayOf<InputFilter>(df, RegionNumberFilter(9999.0, 1.0))
            }
        }

        // Numeric keyboard that also offers a decimal point.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.setText(areaOld)
        // The prefill is set after the filters are installed, so the old value passes through
        // them; the cursor is then placed at areaOld's length.
        editText.setSelection(areaOld.length)
        val createTW = createTW(editText)
        editText.addTextChangedListener(createTW)

        val fragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, view, {

        }, {})
        // The watcher from createTW is removed again when the sheet is dismissed.
        fragment.setOnDismissListener {
            editText.removeTextChangedListener(createTW)
        }
        closeView.setOnClickListener {
            if (!TextUtils.isEmpty(editText.text.toString())) {
                callback(editText.text.toString())
            }
            fragment.dismiss()
        }

        adjustKeyBoard(activity, emptyView, fragment)
        Handler().postDelayed({ KeyboardUtils.showSoftInput(editText) }, 250)
    }

    /**
     * 裸价
     */
    fun showAddPrice(activity: AppCompatActivity, oldPrice: String, area: String, textView: TextView, callback: () -> Unit) {
        // Price sheet. The entry is shown in 万元, and a live unit price per ㎡ is derived from it
        // and the area. Closing writes "<price>万元" or clears textView, then calls callback.
        var view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_price, null, false)
        var tv_housepublish_price_close = view.findViewById<TextView>(R.id.tv_housepublish_price_close)
        var view_tmp_empty_housepublish_price = view.findViewById<View>(R.id.view_tmp_empty_housepublish_price)
        var tv_housepublish_unitprice = view.findViewById<TextView>(R.id.tv_housepublish_unitprice)
        var ed = view.findViewById<EditText>(R.id.ed_housepublish_price)
        ed.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        var textWatcher = createTW(ed)
        ed.addTextChangedListener(textWatcher)
        if (!TextUtils.isEmpty(oldPrice)) {
            ed.setText(oldPrice)
            ed.setSelection(oldPrice.length)
            if (!TextUtils.isEmpty(area)) {
                // Unit price = price × 10000 / area, truncated to an Int. Example: 150 with area
                // 75 gives 1500000 / 75 = 20000; 98.5 with area 87 gives 985000 / 87 ≈ 11321.8,
                // shown as 11321.
                tv_housepublish_unitprice.setText("单价" + (ed.text.toString().toFloat() * 10000 / area.toFloat()).toInt() + "元/㎡")
            }
        }
        // RxBinding textChanges emits the current text on subscribe and then on every edit, so the
        // unit price line is recomputed at once and after each change.
        var disposable = ed.textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val price = it.toString().toFloatOrNull()
                // The area must be non-empty and positive and the text must parse as a number;
                // otherwise the unit price line is cleared, for example for an empty field or a
                // lone ".".
                if (!TextUtils.isEmpty(area)&&area.toDouble()>0&&price!=null) {
                    tv_housepublish_unitprice.setText("单价" + (price * 10000 / area.toFloat()).toInt() + "元/㎡")
                } else {
                    tv_housepublish_unitprice.setText("")
                }
            }
        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true,
            view, ActionSheetFragment.OnOKListener {

            }, ActionSheetFragment.OnCancelListener {

            })
        actionSheetFragment.setOnDismissListener {
            ed.removeTextChangedListener(textWatcher)
        }
        // Closing always calls callback after textView is set, whether the field was filled or
        // cleared.
        tv_housepublish_price_close.setOnClickListener {
            if (!TextUtils.isEmpty(ed.text.toString())) {
                textView.text = "${ed.text}万元"
            } else {
                textView.text = ""
            }
            callback()
            actionSheetFragment.dismiss()
        }
        // The subscription is handed to adjustKeyBoard, which disposes it when the sheet is
        // dismissed.
        adjustKeyBoard(activity, view_tmp_empty_housepublish_price, actionSheetFragment, disposable)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    /**
     * 楼层
     */
    fun showAddFloor(activity: AppCompatActivity, floorCurrentOld: String, floorAll: String, textView: TextView, callback: (currentFloor: String, allFloor: String) -> Unit) {
        // Floor sheet with current and total floor inputs, each prefilled only when its old value
        // is non-empty.
        var view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_floor_add, null, false)
        var view_tmp_empty_housepublish_floor = view.findViewById<View>(R.id.view_tmp_empty_housepublish_floor)
        var ed_housepublish_floor_current = view.findViewById<EditText>(R.id.ed_housepublish_floor_current)
        if (!TextUtils.isEmpty(floorCurrentOld)) {
            ed_housepublish_floor_current.setText(floorCurrentOld)
            ed_housepublish_floor_current.setSelection(floorCurrentOld.length)
        }
        var ed_housepublish_floor_all = view.findViewById<EditText>(R.id.ed_housepublish_floor_all)
        if (!TextUtils.isEmpty(floorAll)) {
            ed_housepublish_floor_all.setText(floorAll)
            ed_housepublish_floor_all.setSelection(floorAll.length)
        }
        var tv_housepublish_floor_close = view.findViewById<TextView>(R.id.tv_housepublish_floor_close)
        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true,
            view, ActionSheetFragment.OnOKListener {

            }, ActionSheetFragment.OnCancelListener {

            })
        tv_housepublish_floor_close.setOnClickListener {
            // Both fields must be filled for the callback and the text update; otherwise the sheet
            // just closes and the old values stay. Example: 5 and 18 give 第5层 - 共18层.
            if (!TextUtils.isEmpty(ed_housepublish_floor_current.text) && !TextUtils.isEmpty(ed_housepublish_floor_all.text)) {
                callback(ed_housepublish_floor_current.text.toString(), ed_housepublish_floor_all.text.toString())
                textView.text = "第${ed_housepublish_floor_current.text}层 - 共${ed_housepublish_floor_all.text}层"
            }
            actionSheetFragment.dismiss()
        }
        adjustKeyBoard(activity, view_tmp_empty_housepublish_floor, actionSheetFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed_housepublish_floor_current)
        }, 250)
    }

    /**
     * 房型
     */
    fun showHouseType(activity: AppCompatActivity, bedroomOld: String, restaurantOld: String, tolietOld: String, textView: TextView, callback: (roomDesc: String) -> Unit) {
        // Selected cell index per row: -1 for none, 0..2 for the fixed cells, 3 for the
        // typed-count cell. The listeners below read and write these locals, so they live as long
        // as the sheet's views.
        var currentBedroom = -1
        var currentRestaurant = -1
        var currentToilet = -1
        // 床
        var view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_housetype, null, false)
        var view_tmp_empty_housepublish_housetype = view.findViewById<View>(R.id.view_tmp_empty_housepublish_housetype)
        var tv_housepublish_housetype_close = view.findViewById<TextView>(R.id.tv_housepublish_housetype_close)
        var layout1 = view.findViewById<GridLayout>(R.id.layout_housepublish_housetype1)
        // Each row gets four children in order: three fixed TextViews at indices 0..2 and an
        // inflated edit cell at index 3. Later code relies on getChildAt(3) being the edit cell.
        for (i in 0..3) {
            if (i < 3) {
                var textview = TextView(activity)
                textview.gravity = Gravity.CENTER
                textview.text = when (i) {
                    0 -> {
                        "1室"
                    }
                    1 -> {
                        "2室"
                    }
                    2 -> {
                        "3室"
                    }
                    else -> {
                        ""
                    }
                }
                textview.tag = i.toString()
                // Bedroom cells are shifted by one: cell i means i + 1 rooms, so bedroomOld "2"
                // preselects cell 1.
                if (bedroomOld == (i + 1).toString()) {
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.backgroundResource = R.drawable.shape_publishhouse_public
                    currentBedroom = i
                } else {
                    textview.setTextColor(Color.parseColor("#666666"))
                    textview.backgroundResource = R.drawable.shape_publishhouse_private
                }
                // Tapping a fixed cell greys the other fixed cells, clears and unfocuses the edit
                // cell's text, then marks this cell and stores its index.
                textview.setOnClickListener {
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout1.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout1.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            ed.clearFocus()
                            ed.setText("")
                            ed.isCursorVisible = false
                            layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                        }
                    }
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_public)
                    currentBedroom = i
                }
                // Same four-per-row tile size as the picker grids, applied to fixed and edit cells
                // alike.
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout1.addView(textview, layoutParams)
            } else {
                var layout = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_housetype_edit, null, false)
                var textview = layout.findViewById<TextView>(R.id.tv_housepublish_housetype_edit)
                textview.text = "室"
                var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                // A stored bedroom count above 3 has no fixed cell, so it is written into the edit
                // cell, which becomes the selection at index 3; for example bedroomOld "5".
                if (!TextUtils.isEmpty(bedroomOld) && bedroomOld.toInt() > 3) {
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setText(bedroomOld)
                    layout.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
                    currentBedroom = 3
                }
                // Touching the edit cell greys the fixed cells and marks the edit cell as the
                // row's selection.
                ed.setOnTouchListener { v, event ->
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout1.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout1.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            // Each row has a single edit cell, so this compares it with the
                            // touched view and leaves the touched field's own text in place.
                            if (ed != v) {
                                ed.setText("")
                                ed.isCursorVisible = false
                                layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                                textview.setTextColor(Color.parseColor("#666666"))
                            }
                        }
                    }
                    currentBedroom = i
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_gray)

                    // Returning false lets the EditText handle the touch as well, so focus, cursor
                    // placement and the keyboard still work.
                    return@setOnTouchListener false
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout1.addView(layout, layoutParams)
            }
        }
        // 厅
        var layout2 = view.findViewById<GridLayout>(R.id.layout_housepublish_housetype2)
        // Hall row: same four-cell layout, but cell i means i halls (0..2) without the bedroom
        // offset.
        for (i in 0..3) {
            if (i < 3) {
                var textview = TextView(activity)
                textview.gravity = Gravity.CENTER
                textview.text = when (i) {
                    0 -> {
                        "0厅"
                    }
                    1 -> {
                        "1厅"
                    }
                    2 -> {
                        "2厅"
                    }
                    else -> {
                        ""
                    }
                }
                textview.tag = i.toString()
                // restaurantOld "0" preselects the 0厅 cell, "2" the 2厅 cell.
                if (restaurantOld == i.toString()) {
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.backgroundResource = R.drawable.shape_publishhouse_public
                    currentRestaurant = i
                } else {
                    textview.setTextColor(Color.parseColor("#666666"))
                    textview.backgroundResource = R.drawable.shape_publishhouse_private
                }
                textview.setOnClickListener {
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout2.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout2.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            ed.clearFocus()
                            ed.setText("")
                            ed.isCursorVisible = false
                            layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                        }
                    }
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_public)
                    currentRestaurant = i
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout2.addView(textview, layoutParams)
            } else {
                var layout = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_housetype_edit, null, false)
                var textview = layout.findViewById<TextView>(R.id.tv_housepublish_housetype_edit)
                textview.text = "厅"
                var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                // Counts above 2 go into the edit cell; i is 3 in this branch, so the edit cell
                // becomes the selection.
                if (!TextUtils.isEmpty(restaurantOld) && restaurantOld.toInt() > 2) {
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setText(restaurantOld)
                    layout.setBackgroundResource(R.drawable.btn_bg_stoke_gray)
                    currentRestaurant = i
                }
                ed.setOnTouchListener { v, event ->
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout2.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout2.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            if (ed != v) {
                                ed.setText("")
                                ed.isCursorVisible = false
                                layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                                textview.setTextColor(Color.parseColor("#666666"))
                            }
                        }
                    }
                    currentRestaurant = i
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_gray)

                    return@setOnTouchListener false
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout2.addView(layout, layoutParams)
            }
        }
        // 卫
        var layout3 = view.findViewById<GridLayout>(R.id.layout_housepublish_housetype3)
        // Bathroom row, same scheme as the hall row: cells 0..2 mean 0..2 bathrooms.
        for (i in 0..3) {
            if (i < 3) {
                var textview = TextView(activity)
                textview.gravity = Gravity.CENTER
                textview.text = when (i) {
                    0 -> {
                        "0卫"
                    }
                    1 -> {
                        "1卫"
                    }
                    2 -> {
                        "2卫"
                    }
                    else -> {
                        ""
                    }
                }
                textview.tag = i.toString()
                if (tolietOld == i.toString()) {
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.backgroundResource = R.drawable.shape_publishhouse_public
                    currentToilet = i
                } else {
                    textview.setTextColor(Color.parseColor("#666666"))
                    textview.backgroundResource = R.drawable.shape_publishhouse_private
                }
                textview.setOnClickListener {
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout3.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout3.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            ed.clearFocus()
                            ed.setText("")
                            ed.isCursorVisible = false
                            layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                        }
                    }
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_public)
                    currentToilet = i
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout3.addView(textview, layoutParams)
            } else {
                var layout = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_housetype_edit, null, false)
                // Only the bathroom edit cell gets a tag of its own here.
                layout.tag = i.toString()
                var textview = layout.findViewById<TextView>(R.id.tv_housepublish_housetype_edit)
                textview.text = "卫"
                var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                // A tolietOld above 2 is shown in the edit cell and selects index 3.
                if (!TextUtils.isEmpty(tolietOld) && tolietOld.toInt() > 2) {
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setText(tolietOld)
                    currentToilet = i
                }
                ed.setOnTouchListener { v, event ->
                    for (j in 0..3) {
                        if (j < 3) {
                            var textview = layout3.getChildAt(j) as TextView
                            textview.setTextColor(Color.parseColor("#666666"))
                            textview.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_publishhouse_private)
                        } else {
                            var layout = layout3.getChildAt(j)
                            var ed = layout.findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                            if (ed != v) {
                                ed.setText("")
                                ed.isCursorVisible = false
                                layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_shallow_3)
                                textview.setTextColor(Color.parseColor("#666666"))
                            }
                        }
                    }
                    currentToilet = i
                    ed.isCursorVisible = true
                    textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    ed.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    layout.background = ContextCompat.getDrawable(Utils.getApp(), R.drawable.btn_bg_stoke_gray)

                    return@setOnTouchListener false
                }
                var layoutParams = GridLayout.LayoutParams()
                layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
                layoutParams.height = SizeUtils.dp2px(34f)
                layoutParams.leftMargin = SizeUtils.dp2px(7f)
                layoutParams.rightMargin = SizeUtils.dp2px(7f)
                layoutParams.bottomMargin = SizeUtils.dp2px(14f)
                layout3.addView(layout, layoutParams)
            }
        }

        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true,
            view, ActionSheetFragment.OnOKListener {

            }, ActionSheetFragment.OnCancelListener {

            })
        // Builds the display text from the three indices. Example: bedroom cell 1, hall cell 1,
        // bathroom cell 0 gives 2室1厅0卫. Rows with no selection are left out.
        tv_housepublish_housetype_close.setOnClickListener {
            var sb = StringBuilder()
            if (currentBedroom != -1) {
                if (currentBedroom != 3) {
                    sb.append("${currentBedroom + 1}室")
                } else {
                    var ed = layout1.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                    // For an edit cell the typed number is shown only when it is non-empty and
                    // above zero after toInt.
                    if (!TextUtils.isEmpty(ed.text.toString()) && ed.text.toString().toInt() > 0) {
                        sb.append("${ed.text}室")
                    }
                }
            }
            if (currentRestaurant != -1) {
                if (currentRestaurant != 3) {
                    sb.append("${currentRestaurant}厅")
                } else {
                    var ed = layout2.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                    if (!TextUtils.isEmpty(ed.text.toString()) && ed.text.toString().toInt() > 0) {
                        sb.append("${ed.text}厅")
                    }
                }
            }
            if (currentToilet != -1) {
                if (currentToilet != 3) {
                    sb.append("${currentToilet}卫")
                } else {
                    var ed = layout3.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit)
                    if (!TextUtils.isEmpty(ed.text.toString()) && ed.text.toString().toInt() > 0) {
                        sb.append("${ed.text}卫")
                    }
                }
            }
            // textView shows only the parts that passed the checks above, so it can be shorter
            // than the value passed to callback.
            textView.text = sb
            // The callers keep the value as "rooms|halls|bathrooms" (see confirmHouseType):
            // bedroom cells 0..2 stand for 1..3, hall and bathroom cells for 0..2, cell 3 for the typed count.
            callback(listOf(currentBedroom, currentRestaurant, currentToilet).mapIndexed { k, c ->
                when (c) {
                    -1 -> ""
                    // Example of the callback value: bedroom cell 1, nothing chosen for halls,
                    // bathroom edit cell holding 3 gives "2||3". The edit cell text is passed as
                    // typed, even when empty or 0.
                    3 -> listOf(layout1, layout2, layout3)[k].getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).text.toString()
                    else -> (if (k == 0) c + 1 else c).toString()
                }
            }.joinToString("|"))
            actionSheetFragment.dismiss()
        }
        // No delayed keyboard request here, unlike the text sheets, since this sheet opens on tile
        // choices.
        adjustKeyBoard(activity, view_tmp_empty_housepublish_housetype, actionSheetFragment)
    }

    // Bedroom option clicked: reset the previously chosen cell and highlight this one
    private fun bedroomItemClick(
        textview: TextView,
        layout: GridLayout,
        currentBedroom: Ref.IntRef,
        element: Int,
        view: View
    ) {
        // Hides the keyboard and the edit cell's cursor, then greys the cell at the stored index,
        // either a plain tile or an edit cell whose root is a RelativeLayout, then marks the
        // tapped tile and stores element in the shared IntRef.
        KeyboardUtils.hideSoftInput(textview)
        layout.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).isCursorVisible = false
        if (currentBedroom.element != -1) {
            // getChildAt with the stored index relies on the row's children being in index order,
            // as showHouseType adds them.
            if (layout.getChildAt(currentBedroom.element) is TextView) {
                (layout.getChildAt(currentBedroom.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentBedroom.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            } else if (layout.getChildAt(currentBedroom.element) is RelativeLayout) {
                layout.getChildAt(currentBedroom.element).findViewById<TextView>(R.id.tv_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentBedroom.element).findViewById<TextView>(R.id.ed_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentBedroom.element).setBackgroundResource(R.drawable.btn_bg_stoke_gray)
            }
        }
        textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
        textview.setBackgroundResource(R.drawable.shape_publishhouse_public)
        currentBedroom.element = element
    }

    // Touch on the custom bedroom input: select the editable cell
    private fun bedroomEditTouch(
        text: EditText,
        currentBedroom: Ref.IntRef,
        layout: GridLayout,
        view: TextView,
        view1: View,
        element: Int,
        view2: View,
        it: MotionEvent
    ): Boolean {
        // Only ACTION_DOWN changes state. If the edit cell is already selected nothing else
        // happens; otherwise the stored fixed tile is greyed, the edit label and text turn
        // primary, and element becomes the selection. It returns false in every case so the
        // EditText also receives the touch.
        if (it.action == MotionEvent.ACTION_DOWN) {
            text.isCursorVisible = true
            if (currentBedroom.element == 3) {
                return false
            }
            // The cast to TextView fits because only indices 0..2 reach here: -1 is skipped and 3
            // returned above.
            if (currentBedroom.element != -1) {
                (layout.getChildAt(currentBedroom.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentBedroom.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            text.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            view1.setBackgroundResource(R.drawable.shape_housetype_add)
            currentBedroom.element = element
        }
        return false
    }

    /**
     * Hall version of bedroomItemClick, with the same update of the shared IntRef.
     */
    private fun restaurantItemClick(
        textview: TextView,
        layout: GridLayout,
        currentRestaurant: Ref.IntRef,
        element: Int,
        view: View
    ) {
        KeyboardUtils.hideSoftInput(textview)
        layout.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).isCursorVisible = false
        if (currentRestaurant.element != -1) {
            if (layout.getChildAt(currentRestaurant.element) is TextView) {
                (layout.getChildAt(currentRestaurant.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentRestaurant.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            } else if (layout.getChildAt(currentRestaurant.element) is RelativeLayout) {
                layout.getChildAt(currentRestaurant.element).findViewById<TextView>(R.id.tv_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentRestaurant.element).findViewById<TextView>(R.id.ed_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentRestaurant.element).setBackgroundResource(R.drawable.btn_bg_stoke_gray)
            }
        }
        textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
        textview.setBackgroundResource(R.drawable.shape_publishhouse_public)
        currentRestaurant.element = element
    }

    /**
     * Hall version of bedroomEditTouch.
     */
    private fun restaurantEditTouch(
        text: EditText,
        currentRestaurant: Ref.IntRef,
        layout: GridLayout,
        view: TextView,
        view1: View,
        element: Int,
        view2: View,
        it: MotionEvent
    ): Boolean {
        if (it.action == MotionEvent.ACTION_DOWN) {
            text.isCursorVisible = true
            if (currentRestaurant.element == 3) {
                return false
            }
            if (currentRestaurant.element != -1) {
                (layout.getChildAt(currentRestaurant.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentRestaurant.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            text.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            view1.setBackgroundResource(R.drawable.shape_housetype_add)
            currentRestaurant.element = element
        }
        return false
    }

    /**
     * Bathroom version of bedroomItemClick; it leaves the keyboard as it is.
     */
    private fun toiletItemClick(
        layout: GridLayout,
        currentToliet: Ref.IntRef,
        textview: TextView,
        element: Int,
        view: View
    ) {
        layout.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).isCursorVisible = false
        if (currentToliet.element != -1) {
            if (layout.getChildAt(currentToliet.element) is TextView) {
                (layout.getChildAt(currentToliet.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentToliet.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            } else if (layout.getChildAt(currentToliet.element) is RelativeLayout) {
                layout.getChildAt(currentToliet.element).findViewById<TextView>(R.id.tv_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentToliet.element).findViewById<TextView>(R.id.ed_housepublish_housetype_edit).setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(currentToliet.element).setBackgroundResource(R.drawable.btn_bg_stoke_gray)
            }
        }
        textview.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
        textview.setBackgroundResource(R.drawable.shape_publishhouse_public)
        currentToliet.element = element
    }

    /**
     * Bathroom version of bedroomEditTouch.
     */
    private fun toiletEditTouch(
        text: EditText,
        currentToliet: Ref.IntRef,
        layout: GridLayout,
        view: TextView,
        view1: View,
        element: Int,
        view2: View,
        it: MotionEvent
    ): Boolean {
        if (it.action == MotionEvent.ACTION_DOWN) {
            text.isCursorVisible = true
            if (currentToliet.element == 3) {
                return false
            }
            if (currentToliet.element != -1) {
                (layout.getChildAt(currentToliet.element) as TextView).setTextColor(Color.parseColor("#666666"))
                (layout.getChildAt(currentToliet.element) as TextView).setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            text.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            view1.setBackgroundResource(R.drawable.shape_housetype_add)
            currentToliet.element = element
        }
        return false
    }

    // Done clicked: builds the "rooms|halls|bathrooms" value and its display text
    private fun confirmHouseType(
        currentBedroom: Ref.IntRef,
        layout: GridLayout,
        currentRestaurant: Ref.IntRef,
        layout1: GridLayout,
        currentToliet: Ref.IntRef,
        layout2: GridLayout,
        textView: TextView,
        callback: (String) -> Unit,
        fragment: CustomActionSheetFragment,
        it: View
    ) {
        // Turns the three indices into counts: bedroom 0..2 become 1..3, hall and bathroom 0..2
        // stay 0..2, index 3 reads that row's edit cell, and -1 gives an empty string.
        val choiceBedroom = when (currentBedroom.element) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            3 -> layout.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).text.toString()
            else -> ""
        }
        val choiceRestaurant = when (currentRestaurant.element) {
            0 -> "0"
            1 -> "1"
            2 -> "2"
            3 -> layout1.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).text.toString()
            else -> ""
        }
        val choiceToliet = when (currentToliet.element) {
            0 -> "0"
            1 -> "1"
            2 -> "2"
            3 -> layout2.getChildAt(3).findViewById<EditText>(R.id.ed_housepublish_housetype_edit).text.toString()
            else -> ""
        }
        // The display text skips empty parts. Example: "3", "" and "1" show 3室1卫, while the
        // callback receives "3||1".
        var countText = ""
        if (!TextUtils.isEmpty(choiceBedroom)) {
            countText="${countText}${choiceBedroom}室"
        }
        if (!TextUtils.isEmpty(choiceRestaurant)) {
            countText="${countText}${choiceRestaurant}厅"
        }
        if (!TextUtils.isEmpty(choiceToliet)) {
            countText="${countText}${choiceToliet}卫"
        }
        textView.text = countText
        callback("$choiceBedroom|$choiceRestaurant|$choiceToliet")
        fragment.dismiss()
    }

    /**
     * Sale details sheet. Each section writes straight into detailMapsOld as tiles are tapped, and
     * the save button passes that same map to activity.setHouseMore.
     */
    fun showDetailMore(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        houseFeatures: List<Tag_val>,
        isERP: Boolean
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail, null, false)
        val tvSave = view.findViewById<TextView>(R.id.tv_housepublish_moredetail_close)

        // Sheet height = screen height − 64 dp − navigation bar height. Example: a 2340 px screen
        // at density 3 (64 dp = 192 px) with a 132 px bar gives 2016 px.
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - SizeUtils.dp2px(64F) - NavigationBarUtils.getNavBarHeight(activity))
        val layout_housepublish_moredetail_add = view.findViewById<LinearLayout>(R.id.layout_housepublish_moredetail_add)
        // Sections are built before the sheet is created, so the view is complete when it is
        // handed over.
        loadDetailMore(activity, detailMapsOld, houseFeatures, isERP, layout_housepublish_moredetail_add)
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "", -1, "", -1,
            true, view, { }
        ) {
        }

        // Changes already sit in the map when save is tapped; closing the sheet another way skips
        // only the setHouseMore call.
        tvSave.setOnClickListener { it ->
            activity.setHouseMore(detailMapsOld)
            fragment.dismiss()
        }
    }

    private fun loadDetailMore(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        houseFeatures: List<Tag_val>,
        isERP: Boolean,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        // Sections are added in a fixed order: trade time and lift only when the stored city is
        // "nj", lift and mright left out for ERP, year always, and house features only when the
        // list is non-empty.
        layout_housepublish_moredetail_add.removeAllViews()
        if(UserConfig.readCity() == "nj") {
            if (!isERP) {
                addLiftLable(activity, detailMapsOld, layout_housepublish_moredetail_add)
            }
            addTradeTime(activity, detailMapsOld, layout_housepublish_moredetail_add)
        }
        addYear(activity, detailMapsOld, layout_housepublish_moredetail_add)
        if (!isERP) {
            addMRightLable(activity, detailMapsOld, layout_housepublish_moredetail_add)
        }
        if (houseFeatures.isNotEmpty()) {
            addHouseFeature(activity, detailMapsOld, houseFeatures, layout_housepublish_moredetail_add)
        }
    }

    /**
     * Row showing the last trade time; tapping its value opens the date sheet through
     * choiceTradeTime.
     */
    private fun addTradeTime(activity: ReleaseSaleActivity,
                             detailMapsOld: HashMap<String, String>,
                             layout_housepublish_moredetail_add: LinearLayout
    ) {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail_inner2, null, false)
        itemView.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2).text = "上次交易时间"
        val et_trade_time = itemView.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2_value)
        // Three states: a non-empty value is shown as is, a key present with an empty value shows
        // 无 (the value setTradeTime stores for that choice), and a missing key shows the 请选择
        // prompt.
        if (detailMapsOld.containsKey("TradeTime") && !TextUtils.isEmpty(detailMapsOld["TradeTime"])) {
            et_trade_time.text = detailMapsOld["TradeTime"]
        }
        else if (detailMapsOld.containsKey("TradeTime")) {
            et_trade_time.text = "无"
        }
        else {
            et_trade_time.text = "请选择"
        }
        et_trade_time.setOnClickListener {
            choiceTradeTime(activity, et_trade_time, detailMapsOld)
        }
        layout_housepublish_moredetail_add.addView(itemView)
    }

    private fun choiceTradeTime(activity: ReleaseSaleActivity, et_trade_time: TextView, detailMapsOld: HashMap<String, String>) {
        // The picker starts at the stored date when there is one, parsed as yyyy-MM-dd, otherwise
        // at the fixed default below.
        val defaultTime = if (detailMapsOld.containsKey("TradeTime") && !TextUtils.isEmpty(detailMapsOld["TradeTime"])) {
            TimeUtils.string2Millis(detailMapsOld["TradeTime"]!!, "yyyy-MM-dd")
        } else {
            1104508800000L //2005-01-01 00:00:00 (UTC+8)
        }

        // 1 when the trade time is present but empty, else 0
        val emptyButtonVisibility = if (!detailMapsOld.containsKey("TradeTime") || !TextUtils.isEmpty(detailMapsOld["TradeTime"])) 0 else 1

        // The selectable range runs from epoch 0 to now. A confirmed value goes to setTradeTime;
        // cancel does nothing.
        DateActionSheetFragment.newInstance(activity, "", "", -1, "确定",
            ContextCompat.getColor(activity, R.color.textColorOrange), "取消",
            ContextCompat.getColor(activity, R.color.textColor_666666), 0L, System.currentTimeMillis(), defaultTime,
            false, true, emptyButtonVisibility, {
            setTradeTime(et_trade_time, detailMapsOld, it)
        }) {
        }
    }

    // Applies the trade time chosen in the picker
    private fun setTradeTime(
        etTradeTime: TextView,
        detailMapsOld: HashMap<String, String>,
        choice: Any
    ) {
        // The picker's 无 choice is stored as an empty string, which addTradeTime renders back as
        // 无; any other choice is stored and shown as its toString.
        if (choice.toString() == "无") {
            etTradeTime.text = "无"
            detailMapsOld["TradeTime"] = ""
        } else {
            etTradeTime.text = choice.toString()
            detailMapsOld["TradeTime"] = choice.toString()
        }
    }

    /**
     * Single-choice tiles for have_lift from the loaded config. The chosen tile's tag_id is stored
     * under have_lift.tag_key; tapping the chosen tile again clears the choice and removes the
     * key.
     */
    private fun addLiftLable(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        val have_lift =
            Params.configResponse.house.have_lift

        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        val detail: TextView = view.findViewById(R.id.tv_housepublish_moredetail_inner)
        detail.text = have_lift.tag_name

        val layout = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)
        // Tracks the highlighted tile; every tile's listener captures this same variable, so the
        // whole section shares one selection.
        var currentTextView: TextView? = null

        for (info in have_lift.tag_val) {
            val textView = AutofitTextView(activity)
            textView.gravity = Gravity.CENTER
            textView.text = info.tag_name
            textView.tag = info.tag_id
            textView.singleLine = true
            // A tile starts selected when the map's value for tag_key equals its tag_id.
            if (detailMapsOld.containsKey(have_lift.tag_key) && detailMapsOld[have_lift.tag_key] == info.tag_id) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                currentTextView = textView
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setOnClickListener {
                // Greys the previous tile, found by its tag; with nothing selected the tag is null
                // and findViewWithTag returns null, so the safe calls do nothing.
                layout.findViewWithTag<TextView>(currentTextView?.tag)?.setTextColor(
                    Color.parseColor(
                        "#666666"
                    )
                )
                layout.findViewWithTag<TextView>(currentTextView?.tag)
                    ?.setBackgroundResource(R.drawable.shape_publishhouse_private)

                // Tapping the selected tile toggles it off and removes the key. Example: tapping
                // tile A stores A's id, tapping A again removes the entry, and tapping B then
                // stores B's id.
                if (currentTextView?.tag == info.tag_id) {
                    currentTextView = null
                    detailMapsOld.remove(have_lift.tag_key)
                } else {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.colorPrimary
                        )
                    )
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                    currentTextView = textView
                    detailMapsOld[have_lift.tag_key] = info.tag_id
                }
            }

            val params = GridLayout.LayoutParams()
            // 间隔7dp
            params.width =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4// 宽
            params.height = SizeUtils.dp2px(34f)// 高
            params.leftMargin = SizeUtils.dp2px(7f)
            params.rightMargin = SizeUtils.dp2px(7f)
            params.bottomMargin = SizeUtils.dp2px(14f)
            layout.addView(textView, params)
        }

        // 布局添加view
        layout_housepublish_moredetail_add.addView(view)
    }

    /**
     * Multi-select of at most five features, stored as a comma-joined list of tag ids under the
     * Feature key.
     */
    private fun addHouseFeature(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        houseFeatures: List<Tag_val>,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        val detail: TextView = view.findViewById(R.id.tv_housepublish_moredetail_inner)
        detail.text = "房源特色"

        val layout = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)

        // Seeds Feature with an empty string so the !! reads below do not throw.
        if (detailMapsOld["Feature"] == null) {
            detailMapsOld["Feature"] = ""
        }

        for (info in houseFeatures) {
            val textView = AutofitTextView(activity)
            textView.gravity = Gravity.CENTER
            textView.text = info.tag_name
            textView.tag = info.tag_id
            textView.singleLine = true
            // Membership is exact per id after splitting on commas, so id 1 is not matched by a
            // stored 12.
            if (detailMapsOld["Feature"]!!.split(",").contains(info.tag_id)) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setOnClickListener {
                if (detailMapsOld["Feature"]!!.split(",").contains(info.tag_id)) {
                    textView.setTextColor(Color.parseColor("#666666"))
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
                    // Removing rebuilds the list without this id. Example: "3,7,9" minus 7 gives
                    // "3,9"; removing the only id leaves an empty string because no comma remains.
                    var temp =
                      detailMapsOld["Feature"]!!.split(",").filter {
                            it != info.tag_id
                        }
                    var result = ""
                    temp.forEach {
                        result += "$it,"
                    }
                    if (result.lastIndexOf(",") == -1) {
                        detailMapsOld["Feature"] = ""
                    } else {
                        detailMapsOld["Feature"] =
                            result.substring(0, result.lastIndexOf(","))
                    }
                } else {
                    // The count comes from split, where an empty string still counts as one item;
                    // with five stored ids the sixth tap is refused with a toast.
                    if (detailMapsOld["Feature"]!!.split(",").size >= 5) {
                        ToastUtils.showShort("最多只能选择5个标签")
                    } else {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                Utils.getApp(),
                                R.color.colorPrimary
                            )
                        )
                        textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                        // The first id is stored without a leading comma; later ones are appended
                        // after a comma.
                        if (TextUtils.isEmpty(detailMapsOld["Feature"])) {
                            detailMapsOld["Feature"] = info.tag_id
                        } else {
                            detailMapsOld["Feature"] =
                                detailMapsOld["Feature"] + "," + info.tag_id
                        }
                    }
                }
            }
            val params = GridLayout.LayoutParams()
            params.width =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4// 宽
            params.height = SizeUtils.dp2px(34f)// 高
            params.leftMargin = SizeUtils.dp2px(7f)
            params.rightMargin = SizeUtils.dp2px(7f)
            params.bottomMargin = SizeUtils.dp2px(14f)
            layout.addView(textView, params)
        }

        // 布局添加view
        layout_housepublish_moredetail_add.addView(view)
    }

    /**
     * Building year row: shows the stored year followed by 年, or the prompt; tapping opens the
     * year wheel.
     */
    private fun addYear(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail_inner2, null, false)
        val detail: TextView = view.findViewById(R.id.tv_housepublish_moredetail_inner2)
        detail.text = "建筑年代"

        val editText = view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2_value)
        if (detailMapsOld.containsKey("Year")
            && !TextUtils.isEmpty(detailMapsOld["Year"])
        ) {
            editText.text = "${detailMapsOld["Year"]}年"
        } else {
            editText.text = "请选择"
        }

        editText.setOnClickListener {
            chooseOneLoopView(activity, detailMapsOld, editText)
        }

        // 布局添加view
        layout_housepublish_moredetail_add.addView(view)
    }

    /**
     * Single-choice tiles for mright from the config, with the same toggle rule as addLiftLable:
     * the chosen tag_id is stored under mright.tag_key, and tapping it again removes the key.
     */
    private fun addMRightLable(
        activity: ReleaseSaleActivity,
        detailMapsOld: HashMap<String, String>,
        layout_housepublish_moredetail_add: LinearLayout
    ) {
        val mright =
            Params.configResponse.house.mright

        val view: View =
            LayoutInflater.from(activity)
                .inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        val detail: TextView = view.findViewById(R.id.tv_housepublish_moredetail_inner)
        detail.text = mright.tag_name

        val layout = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)
        var currentTextView: TextView? = null

        for (info in mright.tag_val) {
            val textView = AutofitTextView(activity)
            textView.gravity = Gravity.CENTER
            textView.text = info.tag_name
            textView.tag = info.tag_id
            textView.singleLine = true
            if (detailMapsOld.containsKey(mright.tag_key) && detailMapsOld[mright.tag_key] == info.tag_id) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                currentTextView = textView
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setOnClickListener {
                layout.findViewWithTag<TextView>(currentTextView?.tag)?.setTextColor(
                    Color.parseColor("#666666")
                )
                layout.findViewWithTag<TextView>(currentTextView?.tag)
                    ?.setBackgroundResource(R.drawable.shape_publishhouse_private)

                if (currentTextView?.tag == info.tag_id) {
                    currentTextView = null

                    detailMapsOld.remove(mright.tag_key)
                } else {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            Utils.getApp(),
                            R.color.colorPrimary
                        )
                    )
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                    currentTextView = textView

                    detailMapsOld[mright.tag_key] = info.tag_id
                }
            }

            val params = GridLayout.LayoutParams()
            // 间隔7dp
            params.width =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4// 宽
            params.height = SizeUtils.dp2px(34f)// 高
            params.leftMargin = SizeUtils.dp2px(7f)
            params.rightMargin = SizeUtils.dp2px(7f)
            params.bottomMargin = SizeUtils.dp2px(14f)
            layout.addView(textView, params)
        }

        // 布局添加view
        layout_housepublish_moredetail_add.addView(view)
    }

    /**
     * Title sheet prefilled from textView. Confirming copies the text back untrimmed and updates
     * isEditHouseTitle.
     */
    fun showTitle(activity: AppCompatActivity, textView: TextView) {
        val viewTitle =
            LayoutInflater.from(activity).inflate(R.layout.view_housepublish_title, null, false)

        val tvHidden: TextView =
            viewTitle.findViewById(R.id.tv_housepublish_title_close)

        val viewEmpty: View =
            viewTitle.findViewById(R.id.view_tmp_empty_housepublish_title)

        val edTitle: EditText =
            viewTitle.findViewById(R.id.ed_housepublish_title)
        edTitle.setText(textView.text)
        edTitle.setSelection(textView.text.length)
        edTitle.addTextChangedListener(ReleaseViewModelShowTitleWatcher(edTitle))

        val titleActionSheet =
            ActionSheetFactory.createCustomActionSheetFragment(
                activity,
                "", "", -1,
                "", -1,
                "", -1,
                true,
                viewTitle, {}) {}
        tvHidden.setOnClickListener {
            // The flag compares trimmed texts: a blank title sets it to false, a real change sets
            // it to true, and an unchanged title leaves it as it was.
            if(TextUtils.isEmpty(edTitle.text.toString().trim())) {
                isEditHouseTitle = false
            }
            if (!TextUtils.isEmpty(edTitle.text.toString().trim())) {
                if(textView.text.toString().trim() != edTitle.text.toString().trim()) {
                    isEditHouseTitle = true
                }
            }
            textView.text = edTitle.text.toString()
            titleActionSheet.dismiss()
        }

        adjustKeyBoard(activity, viewEmpty, titleActionSheet)

        // 自动弹出输入
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(edTitle)
        }, 250)
    }

    // 编辑补充备注
    fun showComment(activity: AppCompatActivity, commentOld: String, callback: (String)->Unit) {
        // Comment sheet. The stored value may contain HTML and is shown as styled text; a counter
        // shows the trimmed length against 500, and confirming returns the text through callback.
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_comment, null, false)
        val close=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_comment_close)
        val right=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_comment)
        val ed=view.findViewById<EditText>(com.jalrarix.rent.R.id.ed_housepublish_comment)
        val text = Html.fromHtml(commentOld)
        ed.setText(text)
        // The cursor goes to the end, capped at 500; a 620-character text puts it at 500.
        ed.setSelection(if (text.length>500) 500 else text.length)
        // textChanges emits on subscribe, so the counter is correct from the moment the sheet
        // opens.
        val disposable=ed.textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
            right.text = "${it.toString().trim().length}/500"
        }
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_comment)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        close.setOnClickListener {
            // toString on the field drops any styling, so the callback receives plain text.
            callback.invoke(ed.text.toString())
            showFragment.dismiss()
        }
        // The subscription is disposed here on dismiss, and it is also handed to adjustKeyBoard
        // below.
        showFragment.setOnDismissListener {
            disposable.dispose()
        }
        adjustKeyBoard(activity, holder, showFragment, disposable)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 编辑备注（最多200字）
    fun showStandRemark(activity: AppCompatActivity, standRemarkOld: String, callback: (String)->Unit) {
        // Same flow as showComment with a 200-character counter and cursor cap.
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_stand_remark, null, false)
        val close=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_stand_remark_close)
        val right=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_stand_remark)
        val ed=view.findViewById<EditText>(com.jalrarix.rent.R.id.ed_housepublish_stand_remark)
        val text = Html.fromHtml(standRemarkOld)
        ed.setText(text)
        ed.setSelection(if (text.length>200) 200 else text.length)
        val disposable=ed.textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
            right.text = "${it.toString().trim().length}/200"
        }
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_stand_remark)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        close.setOnClickListener {
            callback.invoke(ed.text.toString())
            showFragment.dismiss()
        }
        showFragment.setOnDismissListener {
            disposable.dispose()
        }
        adjustKeyBoard(activity, holder, showFragment, disposable)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 编辑经纪人服务备注
    fun showServiceRemark(activity: AppCompatActivity, serviceRemarkOld: String, callback: (String)->Unit) {
        // Same flow again for the service remark, also with a 200-character counter and cursor
        // cap.
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_service_remark, null, false)
        val close=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_service_remark_close)
        val right=view.findViewById<TextView>(com.jalrarix.rent.R.id.tv_housepublish_sevice_remark)
        val ed=view.findViewById<EditText>(com.jalrarix.rent.R.id.ed_housepublish_service_remark)
        val text = Html.fromHtml(serviceRemarkOld)
        ed.setText(text)
        ed.setSelection(if (text.length>200) 200 else text.length)
        val disposable=ed.textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
            right.text = "${it.toString().trim().length}/200"
        }
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_service_remark)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        close.setOnClickListener {
            callback.invoke(ed.text.toString())
            showFragment.dismiss()
        }
        showFragment.setOnDismissListener {
            disposable.dispose()
        }
        adjustKeyBoard(activity, holder, showFragment, disposable)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 核验码
    fun showCheckNum(activity: ReleaseRentActivity, numOld: String, textView: TextView) {
        // Numeric code sheet. textView is updated only when the input is non-empty, so confirming
        // an empty field keeps the old value.
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_checknum, null, false)
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_checknum)
        val close=view.findViewById<TextView>(R.id.tv_housepublish_checknum_close)
        val ed=view.findViewById<EditText>(R.id.ed_housepublish_checknum)
        ed.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        ed.setText(numOld)
        val tw=createTW(ed)
        ed.addTextChangedListener(tw)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        showFragment.setOnDismissListener {
            ed.removeTextChangedListener(tw)
        }
        close.setOnClickListener {
            if (!TextUtils.isEmpty(ed.text.toString())) {
                textView.text=ed.text.toString()
            }
            showFragment.dismiss()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 核验码（可输入字母）
    fun showCheckNumNj(activity: AppCompatActivity, numOld: String, textView: TextView) {
        // Code sheet that accepts letters. Its description comes from Params.configResponse, with
        // a clickable part added when hy_code_get_url is set. Confirming writes the input to
        // textView in every case, even when it is empty.
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_checknum_nj, null, false)
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_checknum)
        val close=view.findViewById<TextView>(R.id.tv_housepublish_checknum_close)
        val ed=view.findViewById<EditText>(R.id.ed_housepublish_checknum)
        val desc=view.findViewById<TextView>(R.id.tv_desc)
        //从配置项中添加提示文本和获取核验码跳转
        Params.configResponse.let { config ->
            desc.text=SpanUtils()
                .append(config.hy_code_desc)
                .apply {
                    // Without a URL the description is shown on its own, with no link text.
                    if (!config.hy_code_get_url.isNullOrEmpty()) {
                        append(", ")
                        append(config.hy_code_get_desc)
                        setClickSpan(ReleaseViewModelCheckNumSpan(desc, config))
                    }
                }
                .create()
            // LinkMovementMethod is what lets a ClickableSpan inside a TextView react to taps.
            desc.movementMethod=LinkMovementMethod.getInstance()
        }
        // Plain text input type, so letters and digits can both be typed.
        ed.inputType=InputType.TYPE_CLASS_TEXT//支持字母
        ed.setText(numOld)
        ed.setSelection(numOld.length)
        val tw=createTW(ed)
        ed.addTextChangedListener(tw)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        showFragment.setOnDismissListener {
            ed.removeTextChangedListener(tw)
        }
        close.setOnClickListener {
            textView.text=ed.text.toString()
            /**
             * 手动控制fragment消失，而不依赖于fragment内部手动消失回调
             */
            showFragment.dismiss()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 编辑数值，标题由调用方传入
    fun showAddUnionRent(activity: AppCompatActivity, title: String, oldValue: String, textView: TextView) {
        // Generic numeric sheet; title fills both the header and the child title. Same rule as
        // showCheckNum: textView changes only for a non-empty input.
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_unionrentnum, null, false)
        val title1=view.findViewById<TextView>(R.id.tv_housepublish_unionrent_title)
        title1.text=title
        val title2=view.findViewById<TextView>(R.id.tv_housepublish_unionrent_childtitle)
        title2.text=title
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_unionrent)
        val close=view.findViewById<TextView>(R.id.tv_housepublish_unionrent_close)
        val ed=view.findViewById<EditText>(R.id.ed_housepublish_unionrent)
        ed.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        ed.setText(oldValue)
        val tw=createTW(ed)
        ed.addTextChangedListener(tw)
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        showFragment.setOnDismissListener {
            ed.removeTextChangedListener(tw)
        }
        close.setOnClickListener {
            if (!TextUtils.isEmpty(ed.text.toString())) {
                textView.text=ed.text.toString()
            }
            showFragment.dismiss()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    // 编辑租金
    fun showAddRentPrice(
        activity: ReleaseRentActivity, rentPriceOld: String, textView: TextView,
        callback:()->Unit
    ) {
        // Rent sheet: DecimalFilter(2, 2) restricts the input. Closing writes "<value>元" or clears
        // textView, then calls callback.
        val view=LayoutInflater.from(activity).inflate(R.layout.view_housepublish_rentprice, null, false)
        val close=view.findViewById<TextView>(R.id.tv_housepublish_rentprice_close)
        val holder=view.findViewById<View>(R.id.view_tmp_empty_housepublish_rentprice)
        val ed=view.findViewById<EditText>(R.id.ed_housepublish_rentprice)
        ed.filters=arrayOf<InputFilter>(DecimalFilter(2, 2))
        val tw=createTW(ed)
        ed.addTextChangedListener(tw)
        // The old value is set after the filter is installed, so it passes through it; the cursor
        // goes to its end.
        if (!TextUtils.isEmpty(rentPriceOld)) {
            ed.setText(rentPriceOld)
            ed.setSelection(rentPriceOld.length)
        }
        val showFragment=ActionSheetFactory.createCustomActionSheetFragment(
            activity, "", "", -1, "",
            -1, "", -1, true, view, { }, { }
        )
        showFragment.setOnDismissListener {
            ed.removeTextChangedListener(tw)
        }
        close.setOnClickListener {
            if (!TextUtils.isEmpty(ed.text.toString())) {
                textView.text="${ed.text}元"
            } else {
                textView.text=""
            }
            callback.invoke()
            showFragment.dismiss()
        }
        adjustKeyBoard(activity, holder, showFragment)
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(ed)
        }, 250)
    }

    /**
     * 显示临时键盘
     * @param et
     */
    private fun showAddRentPriceKeyboard(et: EditText) {
        // Shows the soft keyboard for the field straight away, without the 250 ms delay the sheets
        // use.
        KeyboardUtils.showSoftInput(et)
    }

    /**
     * 入住时间
     */
    fun showAddCheckInTime(activity: ReleaseRentActivity,
                           checkInTimeOld: String,
                           textView: TextView,
                           callback: () -> Unit) {
        // Date picker for the move-in date showing only year, month and day. It starts at the
        // stored yyyy-MM-dd value or at now; selectable dates run from now to the same day in year
        // 2099. The picked date is written as yyyy-MM-dd and callback runs.
        val startMillis = if (!TextUtils.isEmpty(checkInTimeOld)) {
            TimeUtils.string2Millis(checkInTimeOld, "yyyy-MM-dd")
        } else {
            System.currentTimeMillis()
        }
        TimePickerBuilder(activity) { date, v ->
            textView.text = TimeUtils.date2String(date, "yyyy-MM-dd")
            callback()
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(14)
                .setOutSideCancelable(true)
                .setSubmitColor(Color.parseColor("#FF5C35"))
                .setCancelColor(Color.parseColor("#999999"))
                .setDate(Calendar.getInstance().apply {
                    timeInMillis = startMillis
                })
                .setRangDate(Calendar.getInstance(), Calendar.getInstance().apply {
                    set(Calendar.YEAR, 2099)
                })
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .build().show()
    }

    /**
     * 押金
     * @param activity
     */
    fun showAddDeposit(activity: ReleaseRentActivity, depositOld: String, textView: TextView, callback: () -> Unit) {
        // Deposit sheet, same pattern as showAddRentPrice: filtered decimal input, "<value>元" or
        // an empty text on close, then callback.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_deposit, null, false)
        // 返回
        val tvHousepublishDepositClose = view.findViewById<TextView>(R.id.tv_housepublish_deposit_close)
        // 临时内容
        val viewTmpEmptyHousepublishDeposit = view.findViewById<View>(R.id.view_tmp_empty_housepublish_deposit)
        // 录入框
        val edHousepublishDeposit = view.findViewById<EditText>(R.id.ed_housepublish_deposit)
        edHousepublishDeposit.filters = arrayOf<InputFilter>(DecimalFilter(2, 2))
        val textWatcher = createTW(edHousepublishDeposit)
        edHousepublishDeposit.addTextChangedListener(textWatcher)

        // 直接显示
        if (!TextUtils.isEmpty(depositOld)) {
            edHousepublishDeposit.setText(depositOld)
            edHousepublishDeposit.setSelection(depositOld.length)
        }

        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "",
                -1, "", -1, "", -1, true, view, { v ->
        }, {
        })
        actionSheetFragment.setOnDismissListener {
            edHousepublishDeposit.removeTextChangedListener(textWatcher)
        }

        // 关闭
        tvHousepublishDepositClose.setOnClickListener {
            if (!TextUtils.isEmpty(edHousepublishDeposit.text.toString())) {
                textView.text = edHousepublishDeposit.text.toString() + "元"
            } else {
                textView.text = ""
            }
            callback()
            actionSheetFragment.dismiss()
        }
        // 键盘
        adjustKeyBoard(activity, viewTmpEmptyHousepublishDeposit, actionSheetFragment)

        // 键盘弹起
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(edHousepublishDeposit)
        }, 250)
    }

    /**
     * 更多详情
     * @param activity
     */
    fun showRentDetailMore(activity: ReleaseRentActivity, tag_id: String, detailMapsOld: HashMap<String, Any>) {
        // Rent details sheet sized like showDetailMore. Sections mutate detailMapsOld, and the
        // close button hands the same map to activity.setRentHouseMore.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_moredetail, null, false)
        // 返回
        val tvHousepublishMoredetailClose = view.findViewById<TextView>(R.id.tv_housepublish_moredetail_close)
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(64f) - NavigationBarUtils.getNavBarHeight(activity)))
        // 内容
        val layoutHousepublishMoredetailAdd = view.findViewById<LinearLayout>(R.id.layout_housepublish_moredetail_add)
        // 加载
        loadRentDetailMore(activity, tag_id, detailMapsOld, layoutHousepublishMoredetailAdd)

        val actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "",
                -1, "", -1, "", -1, true, view, { v ->
        }, {
        })
        // 关闭
        tvHousepublishMoredetailClose.setOnClickListener {
            activity.setRentHouseMore(detailMapsOld)
            actionSheetFragment.dismiss()
        }
    }

    /**
     * 更多详情内容
     * @param context
     * @param detailMapsOld
     * @param layoutHousepublishMoredetailAdd
     */
    private fun loadRentDetailMore(context: ReleaseRentActivity, tag_id: String, detailMapsOld: HashMap<String, Any>, layoutHousepublishMoredetailAdd: LinearLayout) {
        // Equipment first, then highlights only for city "nj", then supplementary info; each
        // section may skip itself based on its own checks.
        layoutHousepublishMoredetailAdd.removeAllViews()
        // 房屋设备
        addEquipment(context, tag_id, detailMapsOld, layoutHousepublishMoredetailAdd)
        // 亮点
        if (UserConfig.readCity() == "nj") {
            addHouseSpecial(context, tag_id, detailMapsOld, layoutHousepublishMoredetailAdd)
        }
        // 补充信息
        addInfo(context, detailMapsOld, layoutHousepublishMoredetailAdd)
    }

    /**
     * 补充信息
     */
    private fun addInfo(context: ReleaseRentActivity, detailMapsOld: HashMap<String, Any>, layoutHousepublishMoredetailAdd: LinearLayout) {
        // Row for the supplementary info held as an AddInfoModel under AddInfo. It shows the
        // contract number when that is set, otherwise the 请输入 prompt.
        val view = LayoutInflater.from(context).inflate(R.layout.view_housepublish_moredetail_inner2, null, false)
        view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2).text = "补充信息"
        // 补充信息
        val tvHousepublishMoredetailInner2Value = view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner2_value)
        // The AddInfo entry is cast to AddInfoModel, so the key must hold that type or the cast
        // throws.
        if (detailMapsOld.containsKey("AddInfo") && !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).contract_number)) {
            tvHousepublishMoredetailInner2Value.text = when {
                !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).contract_number) -> {
                    // 合同编号
                    (detailMapsOld["AddInfo"] as AddInfoModel).contract_number
                }
                !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).land_right_number) -> {
                    // 土地使用证号
                    (detailMapsOld["AddInfo"] as AddInfoModel).land_right_number
                }
                !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).identity_card_number) -> {
                    // 身份证号
                    (detailMapsOld["AddInfo"] as AddInfoModel).identity_card_number
                }
                !TextUtils.isEmpty((detailMapsOld["AddInfo"] as AddInfoModel).identity_card_name) -> {
                    // 姓名
                    (detailMapsOld["AddInfo"] as AddInfoModel).identity_card_name
                }
                else -> {
                    ""
                }
            }
        } else {
            tvHousepublishMoredetailInner2Value.text = "请输入"
        }

        tvHousepublishMoredetailInner2Value.setOnClickListener {
            // The TextView and map are stored on the view model before the other screen starts, so
            // they can be reached when a result for request code 114 arrives.
            tvRentMoredetailTmp = tvHousepublishMoredetailInner2Value
            detailMapsOldTmp = detailMapsOld
            AdditionalInfoActivity.startForResult(context, detailMapsOld["AddInfo"] as AddInfoModel?, 114)
        }
        layoutHousepublishMoredetailAdd.addView(view)
    }

    /**
     * 房屋设备
     * @param context
     * @param detailMapsOld
     * @param layoutHousepublishMoredetailAdd
     */
    private fun addEquipment(context: ReleaseRentActivity, tag_id: String, detailMapsOld: HashMap<String, Any>, layoutHousepublishMoredetailAdd: LinearLayout) {
        // Multi-select equipment tiles for the given tag_id, stored as comma-joined ids under
        // Equipment, with no limit on the count. An empty equipment list skips the whole section.
        val equipmentList = HouseUtils.getHouseEquipment(tag_id)
        if (equipmentList.isEmpty()) {
            return
        }
        val view = LayoutInflater.from(context).inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner).text = "房屋设备"
        // 内容
        val layoutHousepublishMoredetailInner = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)

        // Seeds Equipment with an empty string so the String casts below succeed.
        if (detailMapsOld["Equipment"] == null) {
            detailMapsOld["Equipment"] = ""
        }

        for (t in equipmentList) {
            val textView = AutofitTextView(context)
            textView.gravity = Gravity.CENTER
            // 名称
            textView.text = t.tag_name
            textView.tag = t.tag_id
            // 文字显示1行
            textView.setSingleLine(true)
            // Membership is tested per id after splitting on commas, as in addHouseFeature.
            if ((detailMapsOld["Equipment"] as String).split(",").contains(t.tag_id)) {
                // 选中
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            } else {
                // 未选中
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }

            textView.setOnClickListener(View.OnClickListener {
                if ((detailMapsOld["Equipment"] as String).split(",").contains(t.tag_id)) {
                    // 取消选中
                    textView.setTextColor(Color.parseColor("#666666"))
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_private)

                    // 去除
                    var tagTempStr = ""
                    // Rebuilds the list without this id. Example: "2,5,8" minus 5 gives "2,8";
                    // removing the only id leaves an empty string.
                    for (str in (detailMapsOld["Equipment"] as String).split(",")) {
                        if (str != t.tag_id) {
                            tagTempStr += "$str,"
                        }
                    }
                    if (tagTempStr.lastIndexOf(",") == -1) {
                        detailMapsOld["Equipment"] = ""
                    } else {
                        val index = tagTempStr.lastIndexOf(",")
                        detailMapsOld["Equipment"] = tagTempStr.substring(0, index)
                    }
                } else {
                    // 选中
                    textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                    textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
                    if (TextUtils.isEmpty(detailMapsOld["Equipment"] as String)) {
                        detailMapsOld["Equipment"] = t.tag_id
                    } else {
                        // Appends after a comma; "2,8" plus 11 gives "2,8,11".
                        detailMapsOld["Equipment"] = "${detailMapsOld["Equipment"]},${t.tag_id}"
                    }
                }
            })
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
            layoutParams.height = SizeUtils.dp2px(34f)
            layoutParams.leftMargin = SizeUtils.dp2px(7f)
            layoutParams.rightMargin = SizeUtils.dp2px(7f)
            layoutParams.bottomMargin = SizeUtils.dp2px(14f)
            layoutHousepublishMoredetailInner.addView(textView, layoutParams)
        }
        layoutHousepublishMoredetailAdd.addView(view)
    }

    /**
     * 房屋亮点（南京）
     * @param context
     * @param detailMapsOld
     * @param layoutHousepublishMoredetailAdd
     */
    private fun addHouseSpecial(context: ReleaseRentActivity, tag_id: String, detailMapsOld: HashMap<String, Any>, layoutHousepublishMoredetailAdd: LinearLayout) {
        // 房屋亮点（南京）
        val specialList = HouseUtils.getHouseSpecial()
        // Highlights are offered only when tag_id is "1" and the list from HouseUtils is
        // non-empty.
        if (specialList.isEmpty() || tag_id != "1") {
            return
        }
        val view = LayoutInflater.from(context).inflate(R.layout.view_housepublish_moredetail_inner, null, false)
        view.findViewById<TextView>(R.id.tv_housepublish_moredetail_inner).text = "房屋亮点"
        // 内容
        val layoutHousepublishMoredetailInner = view.findViewById<GridLayout>(R.id.layout_housepublish_moredetail_inner)

        // Seeded with an empty string so later reads and String casts succeed.
        if (detailMapsOld["house_special"] == null) {
            detailMapsOld["house_special"] = ""
        }

        for (t in specialList) {
            val textView = AutofitTextView(context)
            textView.gravity = Gravity.CENTER
            // 名称
            textView.text = t
            textView.tag = t
            // 文字显示1行
            textView.setSingleLine(true)
            // Selection is tested with String.contains on the joined value, not by splitting it
            // into ids.
            if ((detailMapsOld["house_special"] as String).contains(t)) {
                // 选中
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            } else {
                // 未选中
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }

            textView.setOnClickListener(View.OnClickListener {
                // The map is cast to HashMap<String, String> for the helper; house_special itself
                // was seeded as a String above.
                onHouseSpecialClick(detailMapsOld as HashMap<String, String>, t, textView, it)
            })
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
            layoutParams.height = SizeUtils.dp2px(34f)
            layoutParams.leftMargin = SizeUtils.dp2px(7f)
            layoutParams.rightMargin = SizeUtils.dp2px(7f)
            layoutParams.bottomMargin = SizeUtils.dp2px(14f)
            layoutHousepublishMoredetailInner.addView(textView, layoutParams)
        }
        layoutHousepublishMoredetailAdd.addView(view)
    }

    /**
     * Toggles one highlight in the comma-joined house_special value: a present item is removed by
     * rebuilding the list, an absent one is appended. Example: "A,B" with B tapped gives "A";
     * tapping C then gives "A,C".
     */
    private fun onHouseSpecialClick(detailMapsOld: HashMap<String, String>, special: String, textView: AutofitTextView, view: View) {
        if (detailMapsOld["house_special"]!!.contains(special)) {
            textView.setTextColor(Color.parseColor("#666666"))
            textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            var result = ""
            detailMapsOld["house_special"]!!.split(",").forEach { item ->
                if (item != special) {
                    result += "$item,"
                }
            }
            if (result.lastIndexOf(",") == -1) {
                detailMapsOld["house_special"] = ""
            } else {
                detailMapsOld["house_special"] = result.substring(0, result.lastIndexOf(","))
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            if (TextUtils.isEmpty(detailMapsOld["house_special"] as String)) {
                detailMapsOld["house_special"] = special
            } else {
                detailMapsOld["house_special"] = detailMapsOld["house_special"]!! + ",$special"
            }
        }
    }

    /**
     * Generic single-choice sheet over tag_vals. currentTag holds the selected index, -1 for none,
     * starting from currentOld. Confirming calls callback with the chosen Tag_val and its index,
     * or just closes when nothing is chosen.
     */
    fun showCommonChoice(activity: AppCompatActivity, tag_name: String, tag_vals: List<Tag_val>, currentOld: Int, callback: (Tag_val, Int) -> Unit) {
        val currentTag = Ref.IntRef()
        currentTag.element = currentOld

        // 创建视图
        val view = LayoutInflater.from(activity).inflate(R.layout.view_housepublish_propertytype, null, false)
        val layout_housepublish_propertytype = view.findViewById<GridLayout>(R.id.layout_housepublish_propertytype)
        val tv_housepublish_propertytype_close = view.findViewById<TextView>(R.id.tv_housepublish_propertytype_close)
        val tv_housepublish_propertytype_title = view.findViewById<TextView>(R.id.tv_housepublish_propertytype_title)
        tv_housepublish_propertytype_title.text = tag_name

        tag_vals.forEachIndexed { index, tagVal ->
            val textView = TextView(activity)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            textView.gravity = Gravity.CENTER
            textView.text = tagVal.tag_name
            textView.tag = tagVal.tag_id
            // The tile at currentOld's index starts highlighted.
            if (index == currentTag.element) {
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setOnClickListener {
                // The old tile is found by its tag_id; tapping the current tile again only
                // re-marks it, unlike the toggle in addLiftLable.
                if (currentTag.element != -1) {
                    val oldCurrentId = tag_vals[currentTag.element].tag_id
                    layout_housepublish_propertytype.findViewWithTag<TextView>(oldCurrentId).setTextColor(Color.parseColor("#666666"))
                    layout_housepublish_propertytype.findViewWithTag<TextView>(oldCurrentId).setBackgroundResource(R.drawable.shape_publishhouse_private)
                }
                textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
                textView.setBackgroundResource(R.drawable.shape_publishhouse_public)

                currentTag.element = index
            }
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14f) * 5) / 4
            layoutParams.height = SizeUtils.dp2px(34f)
            layoutParams.leftMargin = SizeUtils.dp2px(7f)
            layoutParams.rightMargin = SizeUtils.dp2px(7f)
            layoutParams.bottomMargin = SizeUtils.dp2px(14f)
            layout_housepublish_propertytype.addView(textView, layoutParams)
        }
        val customActionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, view, {

        }, {

        })
        tv_housepublish_propertytype_close.setOnClickListener(View.OnClickListener {
            if (currentTag.element != -1) {
                callback.invoke(tag_vals[currentTag.element], currentTag.element)
            }
            customActionSheetFragment.dismiss()
        })
    }

    /**
     * Year wheel from 1970 up to the current year. OK stores the picked year under Year and shows
     * it followed by 年.
     */
    private fun chooseOneLoopView(activity: ReleaseSaleActivity, detailMapsOld: HashMap<String, String>, editText: TextView) {
        val view = LayoutInflater.from(activity).inflate(R.layout.custom_one_looper_view, null, false)
        val loop_view = view.findViewById<View>(R.id.loop_view) as LoopView
        val tag_vals = ArrayList<Tag_val>()
        // Each Tag_val uses the year text as both id and name, so a wheel index equals year −
        // 1970.
        for (i in 1970..TimeUtils.getValueByCalendarField(System.currentTimeMillis(), Calendar.YEAR)) {
            val tag_val = Tag_val()
            tag_val.tag_id = i.toString()
            tag_val.tag_name = i.toString()
            tag_vals.add(tag_val)
        }
        val tagNames = HouseUtils.getTagNames(tag_vals)
        // Example: a stored 1998 opens the wheel at index 28; without a value it opens at index
        // 35.
        val index = if (detailMapsOld.containsKey("Year") && !TextUtils.isEmpty(detailMapsOld["Year"])) {
            detailMapsOld["Year"]!!.toInt() - 1970
        } else {
            //默认选中2005年
            35
        }
        initLooper(activity, loop_view, tagNames, index)
        ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "确定", ContextCompat.getColor(activity, R.color.textColorOrange), "取消", ContextCompat.getColor(activity, R.color.textColor_666666), true, view, {
            // selectedItem indexes tag_vals directly, since the wheel items were built from it in
            // the same order.
            detailMapsOld["Year"] = tag_vals[loop_view.selectedItem].tag_name
            editText.text = "${detailMapsOld["Year"]}年"
        }, {

        })
    }

    /**
     * Wheel setup: no wrap-around, padding, text size and centre and outer colours, then the
     * starting item.
     */
    private fun initLooper(activity: ReleaseSaleActivity, loopView: LoopView, strings: ArrayList<String>, position: Int) {
        loopView.setNotLoop()
        loopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f)) //设置整个LoopView的Padding

        loopView.setItems(strings)

        loopView.setTextSize(15f)

        loopView.setCenterTextColor(ContextCompat.getColor(activity, R.color.text_color))
        loopView.setOuterTextColor(ContextCompat.getColor(activity, R.color.textColor_999999))
        loopView.setInitPosition(position)
    }

    /**
     * Keeps emptyView as tall as the part of the window hidden by the soft keyboard while the
     * sheet is open. A lifecycle observer hides the keyboard on ON_DESTROY; dismiss removes that
     * observer and the layout listener and disposes the optional subscription.
     */
    private fun adjustKeyBoard(activity: AppCompatActivity, emptyView: View, customActionSheetFragment: CustomActionSheetFragment, disposable: Disposable? = null) {
        // Resizes the empty view to the height covered by the soft keyboard
        val adjustKeyBoardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                // Height hidden below the visible frame. Example: a 2400 px root whose visible
                // frame ends at 1560 gives 840 px.
                val keyboardHeight = activity.window.decorView.rootView.height - rect.bottom
                // A view without layout params is left alone.
                val layoutParams = emptyView.layoutParams ?: return
                // Setting layoutParams triggers another layout pass and thus another callback;
                // updating only on change keeps that from repeating without end.
                if (layoutParams.height != keyboardHeight) {
                    layoutParams.height = keyboardHeight
                    emptyView.layoutParams = layoutParams
                }
            }
        }
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(adjustKeyBoardListener)
        // On ON_DESTROY the keyboard is hidden through emptyView, so it does not stay open once
        // the sheet is gone.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                KeyboardUtils.hideSoftInput(emptyView)
            }
        }
        customActionSheetFragment.lifecycle.addObserver(observer)
        // Cleanup tied to dismiss, so the global layout listener on the activity's decor view does
        // not outlive the sheet.
        customActionSheetFragment.setOnDismissListener {
            customActionSheetFragment.lifecycle.removeObserver(observer)
            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(adjustKeyBoardListener)
            disposable?.dispose()
        }
    }

    /**
     * Returns a TextWatcher whose three callbacks do nothing; the sheets add it when they open and
     * remove it on dismiss.
     */
    private fun createTW(editText: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    /**
     * Static bridges: each takes the view model, or fetches it, and calls one of its private
     * picker helpers.
     */
    companion object {
        /** A building tile was tapped: it becomes the chosen building and its units are listed. */
        fun handleBuildingClick(tvBuilding: TextView, layoutBuilding: GridLayout, text: TextView, buildBean: BuildBean, tvUnit: TextView, tvRoom: TextView,
                          model: ReleaseViewModel, activity: ReleaseSaleActivity, viewBuildingGreen: View, viewUnitGreen: View, viewRoomGreen: View,
                          layoutUnit: GridLayout, layoutRoom: GridLayout, v: View) {
            // Forwards to selectBuilding on the given model.
            model.selectBuilding(tvBuilding, layoutBuilding, text, buildBean, tvUnit, tvRoom, activity, viewBuildingGreen, viewUnitGreen, viewRoomGreen, layoutUnit, layoutRoom)
        }

        /** A unit tile was tapped: it becomes the chosen unit and its rooms are listed. */
        fun handleUnitClick(tvUnit: TextView, layoutUnit: GridLayout, text: TextView, unitBean: UnitBean, tvRoom: TextView, model: ReleaseViewModel,
                          activity: ReleaseSaleActivity, tvBuilding: TextView, viewBuildingGreen: View, viewUnitGreen: View, viewRoomGreen: View,
                          layoutBuilding: GridLayout, layoutRoom: GridLayout, v: View) {
            // The model appears twice: as the receiver and as the viewModel argument that
            // unitItemClick uses to call roomList.
            model.unitItemClick(tvUnit, layoutUnit, text, unitBean, tvRoom, model, activity, tvBuilding, viewBuildingGreen, viewUnitGreen, viewRoomGreen, layoutBuilding, layoutRoom, v)
        }

        /** The building sheet was closed: the choice goes to the activity through its view model. */
        @Suppress("UNCHECKED_CAST")
        fun handleConfirmBuildingRoomClick(tvBuilding: TextView, fragment: CustomActionSheetFragment, tvUnit: TextView, tvRoom: TextView, list: List<*>,
                          activity: ReleaseSaleActivity, textView: TextView, v: View) {
            // ViewModelProviders.of(activity) returns the activity-scoped instance, the same one
            // other code on that activity gets. The list is cast unchecked to List<BuildBean>.
            ViewModelProviders.of(activity).get(ReleaseViewModel::class.java)
                .confirmBuildingRoom(tvBuilding, fragment, tvUnit, tvRoom, list as List<BuildBean>, activity, textView)
        }

        /** A text tile of a one-choice grid was tapped: it is marked and the old one unmarked. */
        fun handleSingleChoiceClick(current: Ref.IntRef, list: List<String>, layout: GridLayout, textView: TextView, index: Int, v: View?) {
            // The previous tile is reset only when its index is in range of list. The safe cast
            // skips the text colour for a non-TextView child, while its background is still reset.
            if (current.element != -1 && current.element < list.size) {
                (layout.getChildAt(current.element) as? TextView)?.setTextColor(Color.parseColor("#666666"))
                layout.getChildAt(current.element)?.setBackgroundResource(R.drawable.shape_publishhouse_private)
            }
            textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            textView.setBackgroundResource(R.drawable.shape_publishhouse_public)
            current.element = index
        }
    }
}
