/*
 * Drives the form for listing a house for sale, whether new, restored from a draft or edited from
 * a saved house. Every picker and dialog writes its choice into one PublishSellRequest, often as
 * pipe-joined strings such as "0|floor|totalfloor". Four photo grids each pair a list of local
 * paths with a map from path to uploaded URL, and only mapped entries reach the request, the cover
 * or a draft. Publishing first runs the field checks in canPublishHouse. After that, nj goes
 * straight to publishHouse or checkBuildingInfo, and other cities run checkPrice first, whose
 * observer decides whether to publish. Backing out can save the same field set as a draft, keyed
 * by the user id.
 */
package com.jalrarix.rent.ui.activity.house

import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UploadImageManager
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import kotlinx.android.synthetic.main.activity_release_sale.*
import java.io.File
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.gridlayout.widget.GridLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddBlockRequest
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.PublishHouseResponse
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import android.text.Html
import com.jalrarix.rent.beans.Params
import android.os.Bundle
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.utils.DecimalFilter
import com.jalrarix.rent.utils.RegionNumberFilter
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.jalrarix.rent.beans.CheckPriceRequest
import com.jalrarix.rent.beans.UpdateModel
import com.lanberen.commonlibrary.commonutils.RxBus
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.beans.config.Mright
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.ui.view.UploadGridView
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView
import com.lanberen.imagelibrary.commonutils.Utils
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.lanberen.commonlibrary.params.InitParams
import android.Manifest
import android.content.Context
import com.jalrarix.rent.beans.BuildingUnitRoomBean
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.jalrarix.rent.beans.CheckPriceResponse
import org.aspectj.lang.JoinPoint
import androidx.lifecycle.Observer

/**
 * Request codes are paired per grid throughout: 105/108 are the room photos, 106/109 the outdoor
 * photos, 107/110 the floor-plan photos and 141/142 the verification QR picture. In each pair the
 * first code is the album result and the second is the cropped camera result.
 */
class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter, HouseUtils.OnAddImageListener {
    /**
     * Set only from the estate search result (request code 100). saveDraft copies its averprice,
     * and its aver_text becomes the price hint.
     */
    var searchResultModel: SearchResultModel? = null
    /**
     * Created in initParams before any handler can run. Most writers use ?., but saveDraft,
     * goToBuild and several click handlers use !!, so they depend on initParams having run first.
     */
    var publishRequest: PublishSellRequest? = null
    var infoType: Tag_val? = null

    /**
     * Cached building/unit/room tree for the chosen estate. onActivityResult resets it to null
     * when the estate changes, so goToBuildNumber fetches it again instead of offering another
     * estate's buildings.
     */
    var buildBeans: java.util.ArrayList<BuildBean>? = null
    /**
     * Set by setBuildingUnitRoom. When true, the final publish step first calls checkBuildingInfo,
     * in canPublishHouse and in CheckPriceObserver alike.
     */
    var isFromAddBuild = false

    /**
     * Stays null for a brand-new listing. A non-empty id means a saved house is being edited, and
     * a non-empty draftId means a draft is open; back, onBackPressed, setHouseTitle and the
     * trade-time check all branch on these two.
     */
    var houseDetailResponse: GetHouseDetailResponse? = null
    private lateinit var viewModel: ReleaseViewModel
    /**
     * Order here is grid order, and index 0 is the only picture that can be the cover. Entries are
     * local file paths for new pictures and plain URLs for pictures loaded from a saved house.
     */
    var roomPicPath = ArrayList<String>()
    val outdoorPicPath = ArrayList<String>()
    val houseTypePicPath = ArrayList<String>()//户型图
    val hyQrcodePicPath = ArrayList<String>()//行业二维码
    /**
     * Maps a path in roomPicPath to its uploaded URL. refreshPic fills it on upload success, and
     * setHouseDetail maps loaded URLs to themselves. getPicUrl skips paths without an entry, so
     * unfinished uploads are left out of the request.
     */
    private val roomUrlMaps = HashMap<String, String>()
    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()

    /**
     * Start positions for the three wheels in HouseTaxation. They are written back when the sheet
     * is confirmed and restored from a loaded house in setHouseDetail.
     */
    private var pricetypeIndex: Int = 0 // 价格类型
    private var pricetermIndex: Int = 0
    private var taxonlytypeIndex: Int = 0
    /**
     * Taken from the loaded house or the chosen estate. showCheckNumNj shows the verification rows
     * only when this is 1, and saveDraft stores it.
     */
    private var showHyCode: Int = 0 // 展示行业码

    /**
     * Set by setHouseMore whenever the returned map has a TradeTime key, even with an empty value.
     * This lets an empty trade time pass validation and keeps the "more" summary filled.
     */
    var isFinishEditTradeTime: Boolean = false //是否完成编辑到期时间
    /**
     * Cover flags for the three photo categories. addImage sets one only when none of the three is
     * set, so the first picture added in any category becomes the cover. coverPicPath checks them
     * in room, outdoor, floor-plan order.
     */
    @JvmField
    var isSetCoverOut = false

    @JvmField
    var isSetCoverRoom = false
    @JvmField
    var isSetCoverStyle = false
    @JvmField
    var isSetCoverHyQrcode = false
    /**
     * canPublishHouse refuses to publish while this is false. It starts as true, so a form without
     * pictures never waits.
     */
    var finishAll = true

    /**
     * Grid capacities. addPicPath adds an empty "add" cell only while a list holds fewer than its
     * maximum, and the delete helpers add it back when a full list drops by one.
     */
    private val roomMaxNum = 10
    private val hyCodeMaxNum = 1
    private val outDoorMaxNum = 5
    private val houseStyleMaxNum = 3

    /**
     * Tag id of the selected info type. showCheckNumNj calls the config's show-type values'
     * contains with it to decide whether the verification rows apply.
     */
    private var currentInfoType = "1"

    /**
     * Created on first use. loadData attaches the progress listener and onDestroy stops every
     * task.
     */
    val upload by lazy { UploadImageManager() }
    private var tvPublish: TextView? = null

    var infoTypeIndex: Int = 0
    var fitmentIndex = 0

    var forwardIndex = 0
    var parktypeIndex = 0

    var handlerGrid: Handler = GridUploadHandler(this)

    /**
     * Created on the thread that builds the activity, so upload results reach finishAll there.
     */
    var handlerSend: Handler = SendFinishHandler(this)

    /**
     * 选择照片方法
     */
    override fun choosePhoto(view: View, requestCode: Int, count: Int) {
        // Opens the album for up to count pictures. The chosen Uris come back to onActivityResult
        // under requestCode and are copied by the private addPicPath.
        Utils.choicePic(this, requestCode, count)
    }

    override fun takePhoto(view: View, requestCode: Int) {
        // The photo comes back under requestCode and is sent to cropping first, and the cropped
        // file arrives under a second code.
        Utils.takePhoto(this, requestCode, false)
    }

    /**
     * The progress listener is attached before getHouseDetail, which can add pictures of its own.
     */
    override fun loadData() {
        upload.addListener(UploadProgressCallback(this))
        getHouseDetail()
    }

    /**
     * The order matters. publishRequest must exist before initInfoType writes the type into it,
     * and viewModel before observeData subscribes. initInfoType("1") preselects type "1" for every
     * new form.
     */
    override fun initParams() {
        viewDataBinding.setPresenter(this)
        publishRequest = PublishSellRequest()
        viewModel = ViewModelProviders.of(this).get(ReleaseViewModel::class.java)
        observeData()
        initTitle()
        initInfoType("1")
        filterArea()
        setHouseTitle()
        // In nj the taxation row is hidden, so isFilledOrGone lets the taxation check pass.
        if (UserConfig.readCity() == "nj") {
            et_house_taxation.visibility = View.GONE
            taxation_layout.visibility = View.GONE
        } else {
            et_house_taxation.visibility = View.VISIBLE
            taxation_layout.visibility = View.VISIBLE
        }

    }

    /**
     * 配置发布的相关参数
     */
    private fun initInfoType(tagId: String) {
        // Looks up the tag, shows its name and stores its id, then resets the building fields
        // (showBuildInfo) and toggles the rows that depend on the type (doFilter).
        val infotype = Params.configResponse.house.infotype
        infoType = HouseUtils.getTagValById(tagId, infotype.tag_val)
        infoTypeIndex = HouseUtils.getInitPosition(infotype.tag_val, tagId)
        findViewById<TextView>(R.id.et_type).text = infoType?.tag_name ?: ""
        publishRequest?.infotype = infoType?.tag_id ?: ""
        showBuildInfo()
        doFilter(infoType)
    }

    /**
     * With no extra nothing is loaded and the form stays a new listing. A HouseModel is fetched
     * from the server as a "sell" detail and arrives in HouseDetailObserver. A
     * GetHouseDetailResponse (a draft) is applied directly.
     */
    private fun getHouseDetail() {
        val houseModel = intent?.getSerializableExtra("house_model_key")
        if (houseModel != null) {
            if (houseModel is HouseModel) {
                val request = GetHouseDetailRequest()
                request.tab = "sell"
                request.id = houseModel.id
                viewModel.getHouseDetail(request)
            } else if (houseModel is GetHouseDetailResponse) {
                this.houseDetailResponse = houseModel
                // The short delay is posted on the indoor grid so the grids are measured first.
                // addImage sizes each cell from gridLayout.measuredWidth.
                findViewById<GridLayout>(R.id.gl_indoor).postDelayed({
                    setHouseDetail()
                }, 500)
            }
        }
    }

    internal fun setCurrentInfoType(currentInfoType: String) {
        this.currentInfoType = currentInfoType
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner. Results are delivered to
     * the observer classes listed here.
     */
    private fun observeData() {
        viewModel.houseDetailResponse?.observe(this, HouseDetailObserver(this))
        viewModel.publishSellResponse?.observe(this, PublishHouseObserver(this))
        viewModel.checkPriceResponse?.observe(this, CheckPriceObserver(this))
        viewModel.getBuildResponse?.observe(this, BuildListObserver(this) as Observer<Resource<List<BuildBean>>>)
        viewModel.addBlockResponse?.observe(this, EmptyResponseObserver(this))
        viewModel.vrAddResponse?.observe(this, VRAddObserver(this))
    }

    /**
     * When vr_from_source is non-zero the checkbox row is hidden and false is passed whatever its
     * state. Otherwise the checkbox value is passed. Cancelling calls back(), which closes the
     * screen with RESULT_OK.
     */
    internal fun addVRDialog(msg: String, bean: PublishHouseResponse) {
        val addVRDialogLayout = LayoutInflater.from(this).inflate(R.layout.view_bindhasvr_dialog, null, false) as LinearLayout
        addVRDialogLayout.findViewById<TextView>(R.id.tv_view_bindhasvr_dialog).text = msg
        val addVRDialogCheckbox = addVRDialogLayout.findViewById<CheckBox>(R.id.cb_view_bindhasvr_dialog)
        addVRDialogLayout.findViewById<LinearLayout>(R.id.layout_view_bindhasvr_dialog).visibility = if (bean.vr_from_source != 0) View.GONE else View.VISIBLE
        val chooseDialog = ChoiceDialog.getInstanceByCustomerView("绑定", "取消")
        chooseDialog.setCustomerView(addVRDialogLayout)
        chooseDialog.setOnDialogPosListener({
            viewModel.addVR(bean.build, bean.unit, bean.room, bean.hid, if (bean.vr_from_source != 0) false else addVRDialogCheckbox.isChecked)
        })
        chooseDialog.setOnDialogNegListener({
            back()
        })
        chooseDialog.show(this)
    }

    /**
     * The draft key SALE_HOUSE_DRAFT_DATA_DIR + "_" + uid equals the key saveDraft writes under,
     * so a draft that has been published is removed from the same store. The result is RESULT_OK
     * on both branches.
     */
    internal fun back() {
        val resultIntent = Intent()
        if (!TextUtils.isEmpty(this.houseDetailResponse?.draftId)) {
            HouseUtils.removeDraftItem(this, this.houseDetailResponse!!, SALE_HOUSE_DRAFT_DATA_DIR + "_" + UserConfig.readUID())
            setResult(Activity.RESULT_OK, resultIntent)
        } else {
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    /**
     * Same as back(), but the publish response is returned to the caller under the "value" extra.
     */
    internal fun back(response: PublishHouseResponse) {
        val resultIntent = Intent()
        resultIntent.putExtra("value", response)
        if (!TextUtils.isEmpty(this.houseDetailResponse?.draftId)) {
            HouseUtils.removeDraftItem(this, this.houseDetailResponse!!, SALE_HOUSE_DRAFT_DATA_DIR + "_" + UserConfig.readUID())
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Fields that are null in the request are sent as empty strings. This is the last step before
     * publishing when the building came from the add-building flow.
     */
    internal fun checkBuildingInfo() {
        val addBlockRequest = AddBlockRequest()
        addBlockRequest.blockid = publishRequest?.blockid ?: ""
        addBlockRequest.buildingnum = publishRequest?.buildingnum ?: ""
        addBlockRequest.unitnum = publishRequest?.unitnum ?: ""
        addBlockRequest.roomnum = publishRequest?.roomnum ?: ""
        addBlockRequest.infotype = publishRequest?.infotype ?: ""
        addBlockRequest.forward = publishRequest?.forward ?: ""
        viewModel.add(addBlockRequest)
    }

    /**
     * Fills every view and request field from houseDetailResponse, and does nothing when it is
     * null. It is called after a server fetch and, with a delay, for drafts.
     */
    internal fun setHouseDetail() {
        if (houseDetailResponse != null) {
            publishRequest?.id = houseDetailResponse!!.id
            publishRequest?.blockid = houseDetailResponse!!.blockid
            publishRequest?.buildingnum = houseDetailResponse!!.buildingnum
            publishRequest?.unitnum = houseDetailResponse!!.unitnum
            publishRequest?.roomnum = houseDetailResponse!!.roomnum
            // Type and estate can never be changed once an existing house or draft is loaded.
            setUnEditable(findViewById(R.id.et_type))
            setUnEditable(findViewById(R.id.et_house_estate))
            // initInfoType runs showBuildInfo, which in nj for types "1"/"7" with a block set
            // clears building, unit and room. That is why those three are written again further
            // down.
            initInfoType(houseDetailResponse!!.infotype)
            findViewById<TextView>(R.id.et_house_estate).text = houseDetailResponse!!.blockshowname
            findViewById<TextView>(R.id.tv_house_buildingroom).text = houseDetailResponse!!.buildingnum + " - " + houseDetailResponse!!.unitnum + " -" + houseDetailResponse!!.roomnum
            // The building/room field is locked only for a saved house (no draftId) whose three
            // numbers are all present; drafts keep it editable.
            if (TextUtils.isEmpty(houseDetailResponse?.draftId) && !TextUtils.isEmpty(houseDetailResponse!!.buildingnum) && !TextUtils.isEmpty(houseDetailResponse!!.unitnum) && !TextUtils.isEmpty(houseDetailResponse!!.roomnum)) {
                setUnEditable(findViewById(R.id.tv_house_buildingroom))
                findViewById<TextView>(R.id.tv_house_buildingroom).isEnabled = false
            }
            if (!TextUtils.isEmpty(houseDetailResponse!!.buildarea)) {
                // The unit suffix is added for display only. getBuildAreaText strips it again
                // before the value is sent.
                findViewById<TextView>(R.id.et_house_area).text = houseDetailResponse!!.buildarea + "平米"
            }
            if (!TextUtils.isEmpty(houseDetailResponse!!.price)) {
                findViewById<TextView>(R.id.et_house_price).text = houseDetailResponse!!.price + "万元"
            }
            publishRequest?.trade_time = houseDetailResponse!!.trade_time
            val house = Params.configResponse.house

            // The lift value is copied only when the config defines a have_lift tag.
            if (house.have_lift != null) {
                publishRequest?.have_lift = houseDetailResponse!!.have_lift
            }
            val fitmentName = HouseUtils.getTagName(houseDetailResponse!!.fitment, house.fitment.tag_val)
            findViewById<TextView>(R.id.et_house_decorate).text = fitmentName
            if (!TextUtils.isEmpty(houseDetailResponse!!.fitment)) {
                // The index is looked up only when the stored id is non-empty. Otherwise the
                // picker keeps its previous position.
                fitmentIndex = HouseUtils.getInitPosition(house.fitment.tag_val, houseDetailResponse!!.fitment)
            }
            val forwardName = HouseUtils.getTagName(houseDetailResponse!!.forward, house.forward.tag_val)
            findViewById<TextView>(R.id.et_house_orientation).text = forwardName
            if (!TextUtils.isEmpty(houseDetailResponse!!.forward)) {
                forwardIndex = HouseUtils.getInitPosition(house.forward.tag_val, houseDetailResponse!!.forward)
            }

            val pricetermName = HouseUtils.getTagName(houseDetailResponse!!.priceterm, house.priceterm.tag_val)
            val pricetypeName = HouseUtils.getTagName(houseDetailResponse!!.pricetype, house.pricetype.tag_val)
            val taxonlytypeName = HouseUtils.getTagName(houseDetailResponse!!.taxonlytype, house.taxonlytype.tag_val)
            // All three taxation indices are refreshed only when priceterm is non-empty.
            if (!TextUtils.isEmpty(houseDetailResponse!!.priceterm)) {
                pricetermIndex = HouseUtils.getInitPosition(house.priceterm.tag_val, houseDetailResponse!!.priceterm)
                pricetypeIndex = HouseUtils.getInitPosition(house.pricetype.tag_val, houseDetailResponse!!.pricetype)
                taxonlytypeIndex = HouseUtils.getInitPosition(house.taxonlytype.tag_val, houseDetailResponse!!.taxonlytype)
            }

            findViewById<TextView>(R.id.et_house_title).setText(houseDetailResponse!!.title)
            findViewById<TextView>(R.id.et_house_desc).text = Html.fromHtml(houseDetailResponse!!.remark)
            findViewById<TextView>(R.id.et_stand_remark).text = Html.fromHtml(houseDetailResponse!!.stand_remark)
            findViewById<TextView>(R.id.et_service_remark).text = Html.fromHtml(houseDetailResponse!!.service_remark)
            findViewById<TextView>(R.id.et_parking_type).text = HouseUtils.getTagName(houseDetailResponse!!.parktype, house.parktype.tag_val)
            if (!TextUtils.isEmpty(houseDetailResponse!!.parktype)) {
                parktypeIndex = HouseUtils.getInitPosition(house.parktype.tag_val, houseDetailResponse!!.parktype)
            }

            publishRequest?.buildarea = houseDetailResponse!!.buildarea
            publishRequest?.price = houseDetailResponse!!.price

            // For floor "5" and totalfloor "18" the view shows "第5层 - 共18层". With totalfloor "0"
            // the text is skipped, but the next check still builds "0|5|0" for the request.
            if (!TextUtils.isEmpty(houseDetailResponse!!.totalfloor) && houseDetailResponse!!.totalfloor != "0") {
                val floor = "第${houseDetailResponse!!.floor}层 - 共${houseDetailResponse!!.totalfloor}层"
                findViewById<TextView>(R.id.et_house_floor).text = floor
            }
            if (!TextUtils.isEmpty(houseDetailResponse!!.floor) && !TextUtils.isEmpty(houseDetailResponse!!.totalfloor)) {
                // Same "subfloor|floor|totalfloor" layout that setFloor writes, with subfloor
                // fixed at 0.
                publishRequest?.buildingfloor = "0|${houseDetailResponse!!.floor}|${houseDetailResponse!!.totalfloor}"
            }

            publishRequest?.fitment = houseDetailResponse!!.fitment
            publishRequest?.forward = houseDetailResponse!!.forward
            if (!TextUtils.isEmpty(houseDetailResponse!!.room) && !TextUtils.isEmpty(houseDetailResponse!!.hall) && !TextUtils.isEmpty(houseDetailResponse!!.toilet)) {
                // For room 3, hall 2, toilet 1 the request gets "3|2|1" and the view "3室2厅1卫".
                // When all three are "0" the view stays empty, so the layout check in
                // canPublishHouse fails if that row is visible.
                publishRequest?.housetype = "${houseDetailResponse!!.room}|${houseDetailResponse!!.hall}|${houseDetailResponse!!.toilet}"
                if (houseDetailResponse!!.room == "0" && houseDetailResponse!!.hall == "0" && houseDetailResponse!!.toilet == "0") {

                } else {
                    findViewById<TextView>(R.id.et_house_style).text = houseDetailResponse!!.room + "室" + houseDetailResponse!!.hall + "厅" + houseDetailResponse!!.toilet + "卫"
                }

            }
            publishRequest?.parktype = houseDetailResponse!!.parktype

            if (!TextUtils.isEmpty(houseDetailResponse!!.priceterm) && !TextUtils.isEmpty(houseDetailResponse!!.pricetype) && !TextUtils.isEmpty(houseDetailResponse!!.taxonlytype)) {
                // Stored as "priceterm|pricetype|taxonlytype", the same layout HouseTaxation
                // writes, and shown as the three tag names joined by "/".
                publishRequest?.taxation = "${houseDetailResponse!!.priceterm}|${houseDetailResponse!!.pricetype}|${houseDetailResponse!!.taxonlytype}"
                findViewById<TextView>(R.id.et_house_taxation).text = "$pricetermName/$pricetypeName/$taxonlytypeName"
            }
//状态
            if (TextUtils.isEmpty(houseDetailResponse!!.have_lift) && TextUtils.isEmpty(houseDetailResponse!!.trade_time) && TextUtils.isEmpty(houseDetailResponse!!.buildyear) && TextUtils.isEmpty(houseDetailResponse!!.feature)) {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
            } else {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
            }

            // Rewritten here because initInfoType above may have cleared them through
            // showBuildInfo.
            publishRequest?.buildingnum = houseDetailResponse!!.buildingnum
            publishRequest?.unitnum = houseDetailResponse!!.unitnum
            publishRequest?.roomnum = houseDetailResponse!!.roomnum
            publishRequest?.buildyear = houseDetailResponse!!.buildyear
            publishRequest?.mright = houseDetailResponse!!.mright
            publishRequest?.title = houseDetailResponse!!.title
            publishRequest?.remark = houseDetailResponse!!.remark
            publishRequest?.feature = houseDetailResponse!!.feature
            publishRequest?.stand_remark = houseDetailResponse!!.stand_remark
            publishRequest?.service_remark = houseDetailResponse!!.service_remark
            publishRequest?.pic1 = houseDetailResponse!!.pic1
            // Each loaded URL is mapped to itself so getPicUrl treats it as already uploaded. The
            // category whose first picture equals pic1 is flagged as the cover.
            if (houseDetailResponse!!.room_pic != null && houseDetailResponse!!.room_pic!!.size > 0) {
                houseDetailResponse!!.room_pic?.forEach {
                    roomUrlMaps.put(it, it)
                }
                if (houseDetailResponse!!.pic1 == houseDetailResponse!!.room_pic!![0]) {
                    isSetCoverRoom = true
                }
            }
            if (houseDetailResponse!!.outdoor_pic != null && houseDetailResponse!!.outdoor_pic!!.size > 0) {
                houseDetailResponse!!.outdoor_pic?.forEach {
                    outdoorUrlMaps.put(it, it)
                }
                if (houseDetailResponse!!.pic1 == houseDetailResponse!!.outdoor_pic!![0]) {
                    isSetCoverOut = true
                }
            }

            if (houseDetailResponse!!.house_type_pic != null && houseDetailResponse!!.house_type_pic!!.size > 0) {
                houseDetailResponse!!.house_type_pic?.forEach {
                    houseTypeUrlMaps.put(it, it)
                }
                if (houseDetailResponse!!.pic1 == houseDetailResponse!!.house_type_pic!![0]) {
                    isSetCoverStyle = true
                }
            }
            // The QR picture is mapped to itself and its row made visible. The grid cell is added
            // after a delay by setHouseDetailAfterLayout.
            if (houseDetailResponse!!.hy_pic.isNotEmpty()) {
                hyQrcodeUrlMaps.put(houseDetailResponse!!.hy_pic, houseDetailResponse!!.hy_pic)
                val sellHyQrcodeLayoutNj = findViewById<LinearLayout>(R.id.sell_hy_qrcode_layout_nj)
                sellHyQrcodeLayoutNj.visibility = View.VISIBLE
                // the detail is captured now, the layout work runs once the view is shown
                val detail = houseDetailResponse!!
                sellHyQrcodeLayoutNj.postDelayed({
                    setHouseDetailAfterLayout(this, detail)
                }, 500)
            }
            // The flag is cleared so that addImage sets it again on the first picture it adds.
            // This makes that category's first picture the cover. With no flag set, room pictures
            // go first, and if there are none, addPicPath skips the empty list and the first
            // outdoor picture becomes the cover.
            if (isSetCoverRoom) {
                isSetCoverRoom = false
                addPicPath(houseDetailResponse!!.room_pic, 105, false)
                addPicPath(houseDetailResponse!!.outdoor_pic, 106, false)
                addPicPath(houseDetailResponse!!.house_type_pic, 107, false)
            } else if (isSetCoverOut) {
                isSetCoverOut = false
                addPicPath(houseDetailResponse!!.outdoor_pic, 106, false)
                addPicPath(houseDetailResponse!!.room_pic, 105, false)
                addPicPath(houseDetailResponse!!.house_type_pic, 107, false)
            } else if (isSetCoverStyle) {
                isSetCoverStyle = false
                addPicPath(houseDetailResponse!!.house_type_pic, 107, false)
                addPicPath(houseDetailResponse!!.room_pic, 105, false)
                addPicPath(houseDetailResponse!!.outdoor_pic, 106, false)
            } else {
                addPicPath(houseDetailResponse!!.room_pic, 105, false)
                addPicPath(houseDetailResponse!!.outdoor_pic, 106, false)
                addPicPath(houseDetailResponse!!.house_type_pic, 107, false)
            }
            publishRequest?.is_erp = houseDetailResponse!!.is_erp
            // When is_erp is 1, area, price, floor, decoration, orientation and layout are locked.
            // clickHouseMore also passes this flag to the detail dialog.
            if (houseDetailResponse!!.is_erp == 1) {

                setUnEditable(findViewById(R.id.et_house_area))
                setUnEditable(findViewById(R.id.et_house_price))
                setUnEditable(findViewById(R.id.et_house_floor))
                setUnEditable(findViewById(R.id.et_house_decorate))
                setUnEditable(findViewById(R.id.et_house_orientation))
                setUnEditable(findViewById(R.id.et_house_style))

            }
            showHyCode = houseDetailResponse!!.show_hy_code
            showCheckNumNj(houseDetailResponse!!.show_hy_code)
            findViewById<TextView>(R.id.et_sell_check_num_nj).text = houseDetailResponse!!.hy_code
        }
    }

    /**
     * 设置文本的不可编辑状态，加灰色 不变颜色
     * @param textView
     */
    private fun setUnEditable(textView: TextView) {
        textView.isEnabled = false
        textView.setTextColor(ContextCompat.getColor(this@ReleaseSaleActivity, R.color.text_color_hint))
    }

    /**
     * Returns the generic input prompt while no estate is chosen, and the estate's average-price
     * text once one is.
     */
    fun getPriceHint(): String {
        return if (TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_estate).text.toString())) { //没有选择楼盘，编辑框显示“请输入”
            "请输入"
        } else {//选择了楼盘，编辑框显示均价
            searchResultModel?.aver_text ?: ""
        }
    }

    /**
     * Only a new listing gets an automatic title, and only until the view model reports the title
     * as edited by hand. Types "1", "2" and "7" combine estate, layout and area text, e.g. "A
     * 2室1厅1卫 89平米". Other types use estate and area, and only when an estate is set.
     */
    fun setHouseTitle() {
        if (TextUtils.isEmpty(houseDetailResponse?.id) && TextUtils.isEmpty(houseDetailResponse?.draftId)) {//新发布时才设置标题
            if (viewModel.isEditHouseTitle) {
                return
            }
            val houseEstateName = findViewById<TextView>(R.id.et_house_estate).text.toString().trim()
            val houseDesc = findViewById<TextView>(R.id.et_house_style).text.toString().trim()
            val houseArea = findViewById<TextView>(R.id.et_house_area).text.toString().trim()
            when (infoType?.tag_id) {
                "1", "2", "7" -> {
                    if (TextUtils.isEmpty(houseEstateName) && TextUtils.isEmpty(houseDesc) && TextUtils.isEmpty(houseArea)) {
                        return
                    }
                    val houseTitle = "$houseEstateName $houseDesc $houseArea"
                    findViewById<TextView>(R.id.et_house_title).setText(houseTitle)
                }
                else -> {
                    if (!TextUtils.isEmpty(houseEstateName)) {//有楼盘名时
                        val houseTitle = "$houseEstateName $houseArea"
                        findViewById<TextView>(R.id.et_house_title).setText(houseTitle)
                    }
                }
            }
        }

    }

    /**
     * 限制面积最大为9999
     */
    private fun filterArea() {
        // Type "1" gets only the decimal filter. Every other type also gets a 1-9999 range filter.
        // Filters only act on new input, so text already present is checked by hand below and
        // cleared when out of range or empty.
        val filter = DecimalFilter(2, 1)
        findViewById<TextView>(R.id.et_house_area).filters = arrayOf(filter)
        if (infoType?.tag_id != "1") {
            findViewById<TextView>(R.id.et_house_area).filters = arrayOf(filter, RegionNumberFilter(9999.0, 1.0))
            val area = getBuildAreaText()
            if (TextUtils.isEmpty(area) || area.toDouble() < 1 || area.toDouble() > 9999.0) {
                findViewById<TextView>(R.id.et_house_area).text = ""
            }
        }
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast or dialog. Hidden rows
     * pass through isFilledOrGone. In nj a passing form is published directly (or after
     * checkBuildingInfo); elsewhere checkPrice goes first and its observer publishes.
     */
    private fun canPublishHouse() {

        if (!isFilledOrGone(findViewById<TextView>(R.id.et_type))) {
            ToastUtils.showShort("请填写类型")
            return
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_estate))) {
            ToastUtils.showShort("请填写小区")
            return
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.tv_house_buildingroom))) {
            ToastUtils.showShort("请填写楼栋门牌")
            return
        }

        // A config value of "1" makes the verification code and its picture mandatory. The picture
        // counts only once its upload has a URL.
        if (Params.configResponse.sell_must_hy_code == "1") {
            if (!isFilledOrGone(findViewById<TextView>(R.id.et_sell_check_num_nj))) {
                ToastUtils.showShort("请填写核验码")
                return
            }
        }
        if (Params.configResponse.sell_must_hy_pic == "1") {
            if (getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath).isEmpty()) {
                ToastUtils.showShort("请上传核验码图片")
                return
            }
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_area))) {
            ToastUtils.showShort("请填写产证面积")
            return
        }
        // For type "1", an area of 12 or 600 is refused with a dialog, while 15 and 500 pass.
        if (infoType?.tag_id == "1") {
            val buildAreaText = getBuildAreaText()
            if (buildAreaText.toDouble() < 15 || buildAreaText.toDouble() > 500) {
                ChoiceDialog.getInstanceByTextCommit("住宅面积范围需为15-500", "确定")
                        .show(this@ReleaseSaleActivity)
                return
            }
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_price))) {
            ToastUtils.showShort("请填写售价")
            return
        }
        // The price is parsed after its unit is stripped, so "0万元" becomes 0 and is refused.
        if (getPriceText().toFloat() <= 0) {
            ToastUtils.showShort("售价必须大于0元")
            return
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_floor))) {
            ToastUtils.showShort("请填写楼层")
            return
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_decorate))) {
            ToastUtils.showShort("请填写装修")
            return
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_orientation))) {
            ToastUtils.showShort("请填写朝向")
            return
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_style))) {
            ToastUtils.showShort("请填写户型")
            return
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_parking_type))) {
            ToastUtils.showShort("请填写车位类型")
            return
        }

        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_taxation))) {
            ToastUtils.showShort("请填写税务/增值税/个税")
            return
        }
        if (UserConfig.readCity() == "nj") {
            // The trade time may be blank only for an existing house, a draft, or once the "more"
            // dialog has been confirmed.
            if (TextUtils.isEmpty(publishRequest?.trade_time) && TextUtils.isEmpty(publishRequest?.id) && TextUtils.isEmpty(houseDetailResponse?.draftId) && !isFinishEditTradeTime) {
                ToastUtils.showShort("请填写上次交易时间")
                return
            }
            if (TextUtils.isEmpty(publishRequest?.have_lift)) {
                ToastUtils.showShort("请填写电梯")
                return
            }
        }
        if (TextUtils.isEmpty(publishRequest?.buildyear)) {
            ToastUtils.showShort("请填写年代")
            return
        }
        if (TextUtils.isEmpty(publishRequest?.mright)) {
            ToastUtils.showShort("请填写权属")
            return
        }

        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_title))) {
            ToastUtils.showShort("请填写房源标题")
            return
        }
        if (!isFilledOrGone(findViewById<TextView>(R.id.et_house_desc))) {
            ToastUtils.showShort("请填写房源描述")
            return
        }

        // Publishing waits until pending picture uploads report completion.
        if (!finishAll) {
            ToastUtils.showShort("请等待图片上传完成")
            return
        }

        if (UserConfig.readCity() == "nj") {
            if (isFromAddBuild) {
                checkBuildingInfo()
            } else {
                publishHouse()
            }
        } else {
            checkPrice()
        }

    }

    /**
     * 判断不是必填时，判断选项是not_visible 则不判断
     */
    private fun isFilledOrGone(editText: TextView): Boolean {
        // `&&` binds tighter than `||`, so GONE always passes, VISIBLE passes only with non-blank
        // text, and INVISIBLE always fails.
        return if (editText.visibility == View.GONE || editText.visibility == View.VISIBLE && !TextUtils.isEmpty(editText.text.toString().trim())) {
            //必输，值不为空，不判断
            true
        } else false
    }

    /**
     * The status bar style is set before super.onCreate. onSaveInstanceState stores only the
     * OldData flag, so a recreated instance closes instead of running without its request and
     * picture maps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this@ReleaseSaleActivity)
        super.onCreate(savedInstanceState)
        //Activity中保存的数据丢失
        if (savedInstanceState?.getBoolean("OldData") != null && savedInstanceState.getBoolean("OldData")) {
            finish()
        }
    }

    /**
     * The left arrow hides the keyboard and then goes through onBackPressed, so the draft prompt
     * still applies. The right title button starts validation.
     */
    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            onBackPressed()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(R.string.house_release_for_sale)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_333333))
        tvPublish = findViewById(R.id.tv_nav_right)
        tvPublish?.setText(R.string.house_release)
        tvPublish?.setTextColor(ContextCompat.getColor(this, R.color.textColorOrange))
        tvPublish?.setOnClickListener { canPublishHouse() }
    }

    /**
     * Reuses houseDetailResponse when present, so an existing draftId or id is kept and the draft
     * is overwritten rather than duplicated. Pipe-joined request fields are split back into
     * separate fields, and only uploaded pictures are stored.
     */
    private fun saveDraft() {
        val data = this.houseDetailResponse
                ?: GetHouseDetailResponse()
        data.infotype = infoType?.tag_id ?: ""
        data.blockshowname = findViewById<TextView>(R.id.et_house_estate).text.toString().trim()
        data.blockid = this.publishRequest?.blockid ?: ""
        // An average price already in the draft is kept, and the search result fills it only when
        // empty.
        if (TextUtils.isEmpty(data.averprice)) {
            data.averprice = this.searchResultModel?.averprice ?: ""
        }
        val initBuildingArea = this.getBuildAreaText()
        data.buildarea_format = if (TextUtils.isEmpty(initBuildingArea)) "" else "${initBuildingArea}平米"
        data.buildarea = initBuildingArea

        val initSellPrice = this.getPriceText()
        data.price_format = if (TextUtils.isEmpty(initSellPrice)) "" else "${initSellPrice}万元"
        data.price = initSellPrice
        data.buildyear = this.publishRequest!!.buildyear

        data.title = findViewById<TextView>(R.id.et_house_title).text.toString().trim()
        data.remark = findViewById<TextView>(R.id.et_house_desc).text.toString().trim()
        data.stand_remark = findViewById<TextView>(R.id.et_stand_remark).text.toString().trim()
        data.service_remark = findViewById<TextView>(R.id.et_service_remark).text.toString().trim()
        this.publishRequest?.apply {
            data.fitment = this.fitment
            data.forward = this.forward
            // subfloor|floor|totalfloor
            if (!TextUtils.isEmpty(this.buildingfloor)) {
                // "0|5|18" becomes subfloor "0", floor "5", totalfloor "18". The string must have
                // three parts.
                val buildingFloor = this.buildingfloor!!.split("|")
                data.subfloor = buildingFloor[0]
                data.floor = buildingFloor[1]
                data.totalfloor = buildingFloor[2]
            }
            // room|hall|toilet
            if (!TextUtils.isEmpty(this.housetype)) {
                val housetype = this.housetype!!.split("|")
                // Empty parts become "0", and zero parts are left out of room_type. For "2||1"
                // this gives room 2, hall 0, toilet 1 and room_type "2室1卫".
                data.room = if (housetype[0].isEmpty()) "0" else housetype[0]
                data.hall = if (housetype[1].isEmpty()) "0" else housetype[1]
                data.toilet = if (housetype[2].isEmpty()) "0" else housetype[2]
                var content = ""
                if (data.room != "0") content += housetype[0] + "室"
                if (data.hall != "0") content += housetype[1] + "厅"
                data.room_type =
                    if (data.toilet != "0") content + housetype[2] + "卫" else content
            }
            // priceterm|pricetype|taxonlytype
            if (!TextUtils.isEmpty(this.taxation)) {
                val taxation = this.taxation!!.split("|")
                data.priceterm = taxation[0]
                data.pricetype = taxation[1]
                data.taxonlytype = taxation[2]
            }
            data.mright = this.mright
            data.feature = this.feature
            data.parktype = this.parktype
            data.buildingnum = this.buildingnum
            data.unitnum = this.unitnum
            data.roomnum = this.roomnum
            data.trade_time = this.trade_time
            data.have_lift = this.have_lift
        }

        // The cover and picture lists hold only pictures that already have an uploaded URL.
        data.pic1 = this.coverPicPath
        data.room_pic = this.getPicUrl(roomUrlMaps, roomPicPath)
        data.outdoor_pic = this.getPicUrl(outdoorUrlMaps, outdoorPicPath)
        data.house_type_pic = this.getPicUrl(houseTypeUrlMaps, houseTypePicPath)

        data.hy_code = findViewById<TextView>(R.id.et_sell_check_num_nj).text.toString().trim()
        data.show_hy_code = showHyCode
        data.hy_pic = this.getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath)

        HouseUtils.saveDraft(this, data, "draft_sale_house_key_${UserConfig.readUID()}")

        ToastUtils.showShort("已保存至草稿箱")

        val updateModel = UpdateModel().apply {
            type = UpdateModel.UpdateType.REFRESH_DRAFT_LIST
        }
        // Posted so the draft list refreshes. The screen then finishes without setting a result.
        RxBus.getDefault().post(updateModel)
        finish()
    }

    /**
     * Only the room count (the first housetype part) is sent. Floor values are sent only when
     * buildingfloor has exactly three parts. CheckPriceObserver handles the answer.
     */
    private fun checkPrice() {
        val request = CheckPriceRequest().apply {
            tab = "sell"
            blockid = publishRequest?.blockid ?: ""
            buildarea = this@ReleaseSaleActivity.getBuildAreaText()
            infotype = publishRequest?.infotype ?: ""
            price = this@ReleaseSaleActivity.getPriceText()
            mright = publishRequest?.mright ?: ""
            val houseType =
                publishRequest?.housetype?.split("|")
            if (houseType != null && houseType.isNotEmpty()) {
                room = houseType[0]
            }
            forward = publishRequest?.forward ?: ""
            val floor =
                publishRequest?.buildingfloor?.split("|")
            if (floor != null && floor.size == 3) {
                this.floor = floor[1]
                totalfloor = floor[2]
            }
        }
        viewModel.checkPrice(request)
    }

    /**
     * A position of -1 from the lookup means nothing is selected, so the picker opens at type "1".
     */
    override fun clickType(view: View) {
        super.clickType(view)
        val inforType = Params.configResponse.house.infotype
        //必传选项设置默认的位置
        if (infoTypeIndex == -1) {
            infoTypeIndex = HouseUtils.getInitPosition(inforType.tag_val, "1")
        }

        viewModel.showCommonChoice(
            this,
            inforType.tag_name,
            inforType.tag_val,
            infoTypeIndex,
            TypeSelectCallback(this)
        )
    }

    /**
     * The search is told this is a sale and which info type is current. The chosen estate returns
     * under request code 100.
     */
    override fun clickHouseEstate(view: View) {
        super.clickHouseEstate(view)
        val intent = Intent(this, HouseSearchActivity::class.java)
        intent.putExtra("house_release_type_key", "sell")
        val infoType = publishRequest?.infotype ?: ""
        intent.putExtra("house_info_type_key", infoType)
        startActivityForResult(intent, 100)
    }

    override fun clickBuildNumber(view: View) {
        super.clickBuildNumber(view)
        goToBuildNumber()
    }

    override fun clickHouseArea(view: View) {
        super.clickHouseArea(view)
        val id = infoType?.tag_id
        // Each new area is shown with its unit and the title is rebuilt.
        viewModel.showAddArea(this, id, this.getBuildAreaText(), ReleaseSaleAreaCallback(this))
    }

    /**
     * The dialog gets the current price and area and the view to fill. The callback passed here
     * does nothing.
     */
    override fun clickHousePrice(view: View) {
        super.clickHousePrice(view)
        val price = this.getPriceText()
        val initArea = this.getBuildAreaText()
        val txt = findViewById<TextView>(R.id.et_house_price)
        viewModel.showAddPrice(this, price, initArea, txt, { })
    }

    private fun getBuildInfo(buildId: String) {
        viewModel.getBlockItem(buildId)
    }

    /**
     * The building tree is fetched for the current blockid only when nothing is cached. The cached
     * list opens the picker directly.
     */
    private fun goToBuildNumber() {
        if (buildBeans != null && buildBeans!!.isNotEmpty()) {
            goToBuild()
        } else {
            val request = this.publishRequest!!.blockid
            getBuildInfo(request)
        }
    }

    /**
     * Turns the entered building, unit and room numbers into ids from buildBeans, then opens
     * either the tree picker or the free-entry dialog. A "-1" in any id, or an empty buildBeans,
     * leads to free entry.
     */
    fun goToBuild() {

        try {
            if (!TextUtils.isEmpty(publishRequest!!.buildingnum) && !TextUtils.isEmpty(publishRequest!!.unitnum) && !TextUtils.isEmpty(
                    publishRequest!!.roomnum
                )
            ) {
                // "-1" stays when the entered numbers are not found in the loaded building list
                publishRequest!!.buildingId = "-1"
                publishRequest!!.unitId = "-1"
                publishRequest!!.roomId = "-1"
                // Each step takes the first match's child list. For building "3" found but unit
                // "2" missing, buildingId is set, the [0] lookup throws, the catch logs it, and
                // unitId and roomId stay "-1".
                buildBeans!!.filter { it.buildingnum == publishRequest!!.buildingnum }.map {
                            publishRequest!!.buildingId = it.buildingid
                            it.unit
                        }[0]!!.filter { it.unitnum == publishRequest!!.unitnum }.map {
                            publishRequest!!.unitId = it.unitid
                            it.room
                        }[0]!!.filter { it.roomnum == publishRequest!!.roomnum }.map {
                            publishRequest!!.roomId = it.roomid
                        }
            } else if (TextUtils.isEmpty(publishRequest!!.buildingId) && TextUtils.isEmpty(publishRequest!!.unitId) && TextUtils.isEmpty(
                    publishRequest!!.roomId
                )
            ) {
                if (!(TextUtils.isEmpty(publishRequest!!.buildingnum) && TextUtils.isEmpty(publishRequest!!.unitnum) && TextUtils.isEmpty(
                        publishRequest!!.roomnum
                    ))
                ) {
                    publishRequest!!.buildingId = "-1"
                    publishRequest!!.unitId = "-1"
                    publishRequest!!.roomId = "-1"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (publishRequest!!.buildingId != "-1" && publishRequest!!.unitId != "-1" && publishRequest!!.roomId != "-1") {
            if (buildBeans!!.size == 0) {
                viewModel.showAddBuildingNumber(
                    this,
                    publishRequest!!.buildingnum,
                    publishRequest!!.unitnum,
                    publishRequest!!.roomnum,
                    tv_house_buildingroom
                )
            } else {
                viewModel.showBuildingRoom(
                    this,
                    buildBeans!!,
                    publishRequest!!.buildingnum,
                    publishRequest!!.buildingId,
                    publishRequest!!.unitnum,
                    publishRequest!!.unitId,
                    publishRequest!!.roomnum,
                    publishRequest!!.roomId,
                    tv_house_buildingroom
                )
            }
        } else {
            viewModel.showAddBuildingNumber(
                this,
                publishRequest!!.buildingnum,
                publishRequest!!.unitnum,
                publishRequest!!.roomnum,
                tv_house_buildingroom
            )
        }
    }

    override fun clickCheckNumNj(view: View) {
        super.clickCheckNumNj(view)
        // The dialog starts from the current code text and writes into the same view.
        viewModel.showCheckNumNj(this, et_sell_check_num_nj.text.toString(), et_sell_check_num_nj)
    }

    override fun clickHyCodeIntro(view: View) {
        super.clickHyCodeIntro(view)
        OtherUtils.jumpToWebByNormal(this, Params.configResponse.hy_code_get_url)
    }

    /**
     * Both verification rows show only in nj, when showHyCode is 1, and when the matching config
     * show-type value contains the current type id. The code input's visibility follows its row,
     * so isFilledOrGone skips it whenever the row is hidden.
     */
    internal fun showCheckNumNj(showHyCode: Int = 0) {
        val sellHyCodeShowType = Params.configResponse.sell_hy_code_show_type
        val sellHyPicShowType = Params.configResponse.sell_hy_pic_show_type
        sell_check_num_layout_nj.visibility =
            if (UserConfig.readCity() == "nj" && showHyCode == 1) {
                if (sellHyCodeShowType.contains(currentInfoType)) {
                    et_sell_check_num_nj.visibility = View.VISIBLE
                    View.VISIBLE
                } else {
                    et_sell_check_num_nj.visibility = View.GONE
                    View.GONE
                }
            } else {
                et_sell_check_num_nj.visibility = View.GONE
                View.GONE
            }
        sell_hy_qrcode_layout_nj.visibility = if (UserConfig.readCity() == "nj" && showHyCode == 1) {
            if (sellHyPicShowType.contains(currentInfoType)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
    }

    override fun clickHouseFloor(view: View) {
        super.clickHouseFloor(view)
        // The saved "0|floor|totalfloor" opens the dialog at those values. A string with too few
        // parts ends in the catch, which opens it blank.
        if (!TextUtils.isEmpty(publishRequest!!.buildingfloor)) {
            val strings: List<String> =
                publishRequest!!.buildingfloor.split("|")
            try {
                viewModel.showAddFloor(
                    this,
                    strings[1],
                    strings[2],
                    et_house_floor,
                    ReleaseSaleSavedFloorCallback(this))
            } catch (e: Exception) {
                viewModel.showAddFloor(
                    this, "", "", et_house_floor,
                    ReleaseSaleFloorFallbackCallback(this))
            }
        } else {
            viewModel.showAddFloor(
                this, "", "", et_house_floor,
                ReleaseSaleBlankFloorCallback(this))
        }

    }

    override fun clickHouseDecorate(view: View) {
        super.clickHouseDecorate(view)
        val fitment = Params.configResponse.house.fitment
        viewModel.showCommonChoice(
            this,
            fitment.tag_name,
            fitment.tag_val,
            fitmentIndex,
            ReleaseSaleDecorateCallback(this)
        )
    }

    override fun clickHouseOrientation(view: View) {
        super.clickHouseOrientation(view)
        val forwardBean = Params.configResponse.house.forward
        viewModel.showCommonChoice(this, forwardBean.tag_name, forwardBean.tag_val, forwardIndex, ReleaseSaleOrientationCallback(this))
    }

    override fun clickHouseStyle(view: View) {
        super.clickHouseStyle(view)
        // A null housetype makes split!! throw, and so does a string with fewer than three parts.
        // Both open the dialog blank through the catch.
        val split = publishRequest?.housetype?.split("|")
        try {
            val room = split!![0]
            val hall = split!![1]
            val toilet = split!![2]
            viewModel.showHouseType(this, room, hall, toilet, et_house_style, ReleaseSaleSavedHouseTypeCallback(this))
        } catch (ex: Exception) {
            viewModel.showHouseType(this, "", "", "", et_house_style, ReleaseSaleHouseTypeFallbackCallback(this))
        }
    }

    override fun clickParkingType(view: View) {
        super.clickParkingType(view)
        val bean = Params.configResponse.house.parktype
        // A missing position (-1) is opened at the first entry.
        if (parktypeIndex == -1) {
            parktypeIndex = 0
        }
        viewModel.showCommonChoice(this, bean.tag_name, bean.tag_val, parktypeIndex, ReleaseSaleParkingTypeCallback(this))
    }

    override fun clickHouseTaxation(view: View) {
        super.clickHouseTaxation(view)
        val priceTypeList: MutableList<Tag_val> = Params.configResponse.house.priceterm.tag_val
        val SellPay: MutableList<Tag_val> = Params.configResponse.house.pricetype.tag_val
        val SellGetIncome: MutableList<Tag_val> = Params.configResponse.house.taxonlytype.tag_val
        // The three taxation lists come from config, in the order priceterm, pricetype,
        // taxonlytype.
        HouseTaxation(et_house_taxation, priceTypeList, SellPay, SellGetIncome)
    }

    /**
     * Builds the current "more" selections, keyed by config tag_key or by fixed keys, for the
     * detail dialog. The result comes back through setHouseMore.
     */
    override fun clickHouseMore(view: View) {
        super.clickHouseMore(view)
        val params = HashMap<String, String>()
        val bean = Params.configResponse.house.have_lift
        if (!TextUtils.isEmpty(publishRequest?.have_lift)) {
            val elevatorIdx = HouseUtils.getInitPosition(bean.tag_val, publishRequest!!.have_lift)
            params[bean.tag_key] = bean.tag_val[elevatorIdx].tag_id
        }
        // The TradeTime key is left out only for an untouched new listing. An existing house, a
        // draft or an already confirmed dialog always sends the key, with "" when empty, so
        // setHouseMore sees it and sets isFinishEditTradeTime.
        if (!TextUtils.isEmpty(publishRequest?.trade_time)) {
            params["TradeTime"] = publishRequest!!.trade_time
        } else {
            if (TextUtils.isEmpty(publishRequest?.id)) {
                if (TextUtils.isEmpty(houseDetailResponse?.draftId)) {
                    if (isFinishEditTradeTime) {
                        params["TradeTime"] = ""
                    }
                } else {
                    params["TradeTime"] = ""
                }
            } else {
                params["TradeTime"] = ""
            }
        }

        if (!TextUtils.isEmpty(publishRequest?.buildyear)) {
            params["Year"] = publishRequest?.buildyear!!
        }
        var bean1: Mright = Params.configResponse.house.mright
        if (!TextUtils.isEmpty(publishRequest?.mright)) {
            val mrightIdx = HouseUtils.getInitPosition(bean1.tag_val, publishRequest!!.mright)
            params[bean1.tag_key] = bean1.tag_val[mrightIdx].tag_id
        }
        // The feature options offered depend on the current info type.
        val houseFeature = HouseUtils.getHouseFeature(publishRequest!!.infotype)

        // Feature is always present, with "" when unset.
        if (!TextUtils.isEmpty(publishRequest!!.feature)) {
            params["Feature"] = publishRequest!!.feature
        } else {
            params["Feature"] = ""
        }
        viewModel.showDetailMore(this, params, houseFeature, publishRequest!!.is_erp == 1)

    }

    override fun clickHouseDesc(view: View) {
        super.clickHouseDesc(view)
        viewModel.showComment(this, et_house_desc.text.toString().trim(), ReleaseSaleDescCallback(this))
    }

    override fun clickStandRemark(view: View) {
        super.clickStandRemark(view)
        viewModel.showStandRemark(this, et_stand_remark.text.toString().trim(), ReleaseSaleStandRemarkCallback(this))
    }

    override fun clickServiceRemark(view: View) {
        super.clickServiceRemark(view)
        viewModel.showServiceRemark(this, et_service_remark.text.toString().trim(), ReleaseSaleServiceRemarkCallback(this))
    }

    override fun clickHouseTitle(view: View) {
        super.clickHouseTitle(view)
        viewModel.showTitle(this, et_house_title)
    }

    override fun clickHyQrcode(view: View) {
        super.clickHyQrcode(view)

        // The first code is the camera result, which is cropped and comes back as 142. The second
        // is the album result.
        HouseUtils.choosePic(this, 140, 141, hyCodeMaxNum, this)

    }

    override fun clickPicIndoor(view: View) {
        super.clickPicIndoor(view)
        // Room pictures: camera 102 becomes crop 108, and the album returns 105.
        HouseUtils.choosePic(this, 102, 105, roomMaxNum, this)

    }

    override fun clickPicOutdoor(view: View) {
        super.clickPicOutdoor(view)

        // Outdoor pictures: camera 103 becomes crop 109, and the album returns 106.
        HouseUtils.choosePic(this, 103, 106, outDoorMaxNum, this)

    }

    override fun clickPicHouseStyle(view: View) {
        super.clickPicHouseStyle(view)
        // Floor-plan pictures: camera 104 becomes crop 110, and the album returns 107.
        HouseUtils.choosePic(this, 104, 107, houseStyleMaxNum, this)

    }

    /**
     * Does nothing for a null tag. Type "6" hides floor, orientation and decoration and shows the
     * parking row. Only types "1", "2" and "7" show the layout row, and the layout text is cleared
     * when it is hidden. The area filter and the "more" summary are then redone for the new type.
     */
    fun doFilter(tagValBean: Tag_val?) {
        if (tagValBean == null)
            return
        layout4.visibility = if (tagValBean.tag_id == "6") {
            et_house_floor.visibility = (View.GONE)
            View.GONE
        } else {
            et_house_floor.visibility = (View.VISIBLE)
            View.VISIBLE
        }

        //选择车位后，房屋朝向隐藏
        layout8.visibility = if (tagValBean.tag_id == "6") {
            et_house_orientation.visibility = View.GONE
            et_house_decorate.visibility = (View.GONE)
            View.GONE
        } else {
            et_house_orientation.visibility = (View.VISIBLE)
            et_house_decorate.visibility = (View.VISIBLE)
            View.VISIBLE
        }

        currentInfoType = tagValBean.tag_id
        showCheckNumNj(showHyCode)

        //居室显示
        layout5.visibility = if (tagValBean.tag_id == "1" || tagValBean.tag_id == "2" || tagValBean.tag_id == "7") {
            et_house_style.visibility = View.VISIBLE
            View.VISIBLE
        } else {
            et_house_style.visibility = (View.GONE)
            et_house_style.text = "" //隐藏后清空居室标签
            View.GONE

        }
        //车位选项显示
        layout6.visibility = if (tagValBean.tag_id == "6") {
            et_parking_type.visibility = (View.VISIBLE)
            View.VISIBLE
        } else {
            et_parking_type.visibility = (View.GONE)
            View.GONE

        }

        filterArea()
        // For type "6" the summary ignores features. It stays blank only when lift, trade-time
        // edit and ownership are all unset.
        if (tagValBean.tag_id == "6") { //车位
            if (TextUtils.isEmpty(publishRequest?.have_lift) && !isFinishEditTradeTime) {
                if (TextUtils.isEmpty(publishRequest?.mright)) {
                    tv_housepublish_detai_more.text = ""
                    return
                }
            }

            tv_housepublish_detai_more.text = "已选择"
        } else {
            // For other types the feature list also counts, so the summary is blank only when all
            // four are unset.
            if (TextUtils.isEmpty(publishRequest?.have_lift) && !isFinishEditTradeTime) {
                if (TextUtils.isEmpty(publishRequest?.mright)) {
                    if (TextUtils.isEmpty(publishRequest?.feature)) {
                        tv_housepublish_detai_more.text = ""
                        return
                    }
                }
            }

            tv_housepublish_detai_more.text = "已选择"
        }

    }

    fun updatUI(view: View?) {

    }

    /**
     * 税费承担
     */
    private fun HouseTaxation(tv_taxation_info: TextView,
                              pricetermList: List<Tag_val>,
                              pricetypeList: List<Tag_val>,
                              taxonlytypeList: List<Tag_val>) {
        var selectIndex1 = -1
        var selectIndex2 = -1
        var selectIndex3 = -1
        val v = LayoutInflater.from(this@ReleaseSaleActivity).inflate(R.layout.custom_three_floor_loop_view, null, false)
        val mloopView1 = v.findViewById<LoopView>(R.id.loop_view1)
        mloopView1.setListener { index -> selectIndex1 = index }
        val mloopView2 = v.findViewById<LoopView>(R.id.loop_view2)
        mloopView2.setListener { index -> selectIndex2 = index }
        val mloopView3 = v.findViewById<LoopView>(R.id.loop_view3)
        mloopView3.setListener { index -> selectIndex3 = index }
        //设置面板数据显示
        val pricetermListItem = HouseUtils.getTagNames(pricetermList)
        val pricetypeListItem = HouseUtils.getTagNames(pricetypeList)
        val taxonlytypeListItem = HouseUtils.getTagNames(taxonlytypeList)
        initLooper(mloopView1, pricetermListItem, pricetermIndex)
        initLooper(mloopView2, pricetypeListItem, pricetypeIndex)
        initLooper(mloopView3, taxonlytypeListItem, taxonlytypeIndex)
        ActionSheetFactory.createCustomActionSheetFragment(this, "", "", -1,
                "确定",
                ContextCompat.getColor(this@ReleaseSaleActivity, R.color.textColorOrange),
                "取消", ContextCompat.getColor(this@ReleaseSaleActivity, R.color.textColor_666666),
                true,
                v,
                { selectIndex1 = mloopView1.selectedItem
                    selectIndex2 = mloopView2.selectedItem
                    selectIndex3 = mloopView3.selectedItem
                    pricetermIndex = selectIndex1
                    pricetypeIndex = selectIndex2
                    taxonlytypeIndex = selectIndex3
                    if (publishRequest != null) {
                        publishRequest!!.taxation = pricetermList[selectIndex1].tag_id + "|" +
                                pricetypeList[selectIndex2].tag_id + "|" +
                                taxonlytypeList[selectIndex3].tag_id
                    }
                    tv_taxation_info.text = pricetermListItem[selectIndex1] + "/" +
                            pricetypeListItem[selectIndex2] + "/" +
                            taxonlytypeListItem[selectIndex3]
                },
                { })

    }

    /**
     * Looping is off and the wheel opens at selectIndex.
     */
    private fun initLooper(mloopView: LoopView, dataItem: ArrayList<String>, selectIndex: Int) {
        mloopView.setNotLoop()
        mloopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        mloopView.setItems(dataItem)
        mloopView.setTextSize(15f)
        mloopView.setCenterTextColor(ContextCompat.getColor(this@ReleaseSaleActivity, R.color.text_color))
        mloopView.setOuterTextColor(ContextCompat.getColor(this@ReleaseSaleActivity, R.color.textColor_999999))
        mloopView.setInitPosition(selectIndex)
    }

    /**
     * 获取去掉单位的建筑面积
     */
    private fun getBuildAreaText(): String = findViewById<TextView>(R.id.et_house_area).text.toString().replace("平米", "").trim()

    /**
     * 获取去掉单位的售价
     */
    private fun getPriceText(): String = findViewById<TextView>(R.id.et_house_price).text.toString().replace("万元", "").trim()

    /**
     * 发布售房
     */
    fun publishHouse() {
        if (publishRequest != null) {
            val housetitle = findViewById<TextView>(R.id.et_house_title).text.toString().trim()
            publishRequest!!.tab = "sell"
            publishRequest!!.buildarea = getBuildAreaText()
            publishRequest!!.price = getPriceText()
            publishRequest!!.title = housetitle
            publishRequest!!.room_pic = getPicUrl(roomUrlMaps, roomPicPath)
            publishRequest!!.outdoor_pic = getPicUrl(outdoorUrlMaps, outdoorPicPath)
            publishRequest!!.house_type_pic = getPicUrl(houseTypeUrlMaps, houseTypePicPath)
            publishRequest!!.pic1 = coverPicPath
            publishRequest!!.hy_code = findViewById<TextView>(R.id.et_sell_check_num_nj).text.toString().trim()
            publishRequest!!.hy_pic = getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath)

            viewModel.publishHouse(publishRequest!!)
        }
    }

    /**
     * 获取房源封面图片路径
     */
    private val coverPicPath: String
        get() {
            return if (isSetCoverRoom && roomPicPath.size > 0) {
                getCoverPicUrl(roomUrlMaps, roomPicPath[0])
            } else if (isSetCoverOut && outdoorPicPath.size > 0) {
                getCoverPicUrl(outdoorUrlMaps, outdoorPicPath[0])
            } else if (isSetCoverStyle && houseTypePicPath.size > 0) {
                getCoverPicUrl(houseTypeUrlMaps, houseTypePicPath[0])
            }else{
                ""
            }
        }

    /**
     * * 获取封面图片的链接
     */
    private fun getCoverPicUrl(urlMaps: HashMap<String, String>, picPath: String): String {
        if (TextUtils.isEmpty(picPath)) {
            return ""
        }
        val url = urlMaps[picPath]
        // An empty path or a path without an uploaded URL gives "".
        return if (!TextUtils.isEmpty(url)) url!! else ""
    }

    /**
     * 获取已上传图片的链接列表
     */
    private fun getPicUrl(urlMaps: HashMap<String, String>, picPath: ArrayList<String>): ArrayList<String> {
        // The order of picPath is kept. With three paths of which two have uploaded, the list
        // holds those two URLs.
        val piclist = ArrayList<String>()
        picPath.forEach {
            val url = urlMaps[it]
            if (!TextUtils.isEmpty(url)) {
                piclist.add(url!!)
            }
        }
        return piclist

    }

    /**
     * * 获取二维码图片的链接
     */
    private fun getHyQrcodeUrl(urlMaps: HashMap<String, String>, picPath: ArrayList<String>): String {
        // Only the first path is considered, matching hyCodeMaxNum of 1.
        if (picPath.isEmpty()) {
            return ""
        }
        val picPath = picPath[0]
        if (TextUtils.isEmpty(picPath)) {
            return ""
        }
        val url = urlMaps[picPath]
        return if (!TextUtils.isEmpty(url)) url!! else ""
    }

    /**
     * 添加图片
     */
    fun addImage(path: String,
                          position: Int,
                          requestCode: Int,
                          picPath: ArrayList<String>,
                          urlMaps: HashMap<String, String>,
                          gridLayout: GridLayout, maxNum: Int,
                          isUpload: Boolean) {
        // Creates one grid cell. An empty path is the "add" cell. The first non-QR picture added
        // while no category is flagged becomes the cover. A new local file is queued for upload.
        // The cell goes in at position, and -1 appends it.
        var childview: UploadGridView = LayoutInflater.from(this).inflate(R.layout.view_uploadgridview, null, false) as UploadGridView

        childview.listener = ReleaseSalePicListener(this, path, requestCode, position, picPath, urlMaps, gridLayout, childview, maxNum)
        // The QR picture never takes part in cover selection.
        if (requestCode == 141 || requestCode == 142) {
            isSetCoverHyQrcode = false
            childview.loadPic(position, path, isUpload, false)
        } else {
            if (!(isSetCoverOut || isSetCoverRoom || isSetCoverStyle)) {
                when (requestCode) {
                    105, 108 -> isSetCoverRoom = true
                    106, 109 -> isSetCoverOut = true
                    107, 110 -> isSetCoverStyle = true
                }
                childview.loadPic(position, path, isUpload, true)
            } else {
                childview.loadPic(position, path, isUpload, false)
            }
        }
        // Empty paths and already uploaded URLs (isUpload false) are never queued.
        if (!TextUtils.isEmpty(path) && isUpload) {
            // The task is queued through the cell's message queue, so it starts only after this
            // method has added the cell to the grid.
            childview.post { upload.addTask(path, OtherUtils.getPicTag(path), requestCode) }
        }
        val gridparams = GridLayout.LayoutParams()
        // Four columns, each with 4dp margins on both sides. At 1080px measured width and 12px per
        // 4dp this gives (1080 - 96) / 4 = 246px square cells.
        gridparams.width = (gridLayout.measuredWidth - SizeUtils.dp2px(4f) * 8) / 4
        gridparams.height = gridparams.width
        gridparams.leftMargin = SizeUtils.dp2px(4f)
        gridparams.topMargin = SizeUtils.dp2px(4f)
        gridparams.rightMargin = SizeUtils.dp2px(4f)
        gridparams.bottomMargin = SizeUtils.dp2px(4f)
        gridLayout.addView(childview, position, gridparams)
        // Once a category has any cell, its large upload image is hidden.
        when (requestCode) {
            105, 108 -> findViewById<ImageView>(R.id.iv_upload1).visibility = View.GONE
            106, 109 -> findViewById<ImageView>(R.id.iv_upload2).visibility = View.GONE
            107, 110 -> findViewById<ImageView>(R.id.iv_upload3).visibility = View.GONE
            141, 142 -> findViewById<ImageView>(R.id.iv_upload_hy_qrcode).visibility = View.GONE
        }
    }

    /**
     * * 设置是否是图片频道的封面图片
     */
    fun setCover(requestCode: Int) {
        when (requestCode) {
            105, 108 -> if (isSetCoverRoom) {
                updateCover(105, 0, true)
                if (roomPicPath.size == 0) {
                    isSetCoverRoom = false
                    if (outdoorPicPath.size > 0) {
                        updateCover(106, 0, true)
                    } else if (houseTypePicPath.size > 0) {
                        updateCover(107, 0, true)
                    }
                }
            }
            106, 109 -> if (isSetCoverOut) {
                updateCover(106, 0, true)
                if (outdoorPicPath.size == 0) {
                    isSetCoverOut = false
                    if (roomPicPath.size > 0) {
                        updateCover(105, 0, true)
                    } else if (houseTypePicPath.size > 0) {
                        updateCover(107, 0, true)
                    }
                }
            }
            107, 110 -> if (isSetCoverStyle) {
                updateCover(107, 0, true)
                if (houseTypePicPath.size == 0) {
                    isSetCoverStyle = false
                    if (roomPicPath.size > 0) {
                        updateCover(105, 0, true)
                    } else if (outdoorPicPath.size > 0) {
                        updateCover(106, 0, true)
                    }
                }
            }
        }
    }

    /**
     * 重新上传图片
     */
    fun retryPic(path: String, type: Int) {
        // Queues the same path again, tagged as before, under its original request code.
        upload.addTask(path, OtherUtils.getPicTag(path), type)

    }

    /**
     * 刷新图片上传状态
     */
    fun refreshPic(path: String, percent: Int, statue: UploadTaskModel.UploadState, url: String, type: Int) {
        val urlMaps: HashMap<String, String>
        val layout: GridLayout
        when (type) {
            105, 108 -> {
                urlMaps = roomUrlMaps
                layout = findViewById(R.id.gl_indoor)
            }
            106, 109 -> {
                urlMaps = outdoorUrlMaps
                layout = findViewById(R.id.gl_outdoor)
            }
            107, 110 -> {
                urlMaps = houseTypeUrlMaps
                layout = findViewById(R.id.gl_house_style)
            }
            else -> {
                urlMaps = hyQrcodeUrlMaps
                layout = findViewById(R.id.gl_hy_qrcode)
            }
        }

        for (i in 0 until layout.childCount) {
            if (layout.getChildAt(i).tag != null && layout.getChildAt(i).tag == path) {
                when (statue) {
                    UploadTaskModel.UploadState.UPLOADFAIL -> (layout.getChildAt(i) as UploadGridView).uploadError()
                    UploadTaskModel.UploadState.UPLOADSUCCESS -> {
                        (layout.getChildAt(i) as UploadGridView).uploadSuccess()
                        urlMaps[path] = url
                    }
                    else -> (layout.getChildAt(i) as UploadGridView).uploadMaskPercent(percent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // A new estate clears the cached buildings and the building fields, refreshes the
                // title, and applies the estate's verification setting.
                100 -> {
                    val searchResultModel = data?.getParcelableExtra<SearchResultModel>("data")
                    searchResultModel?.let {
                        this.searchResultModel = it
                        findViewById<TextView>(R.id.et_house_estate).text = it.name
                        this.publishRequest?.blockid = it.id
                        findViewById<TextView>(R.id.et_house_price).setHint(this.searchResultModel?.aver_text ?: "")
                        buildBeans = null
                        showBuildInfo()
                        setHouseTitle()
                        showHyCode = it.show_hy_code
                        showCheckNumNj(it.show_hy_code)
                    }

                }
                // Album results are copied into the app image folder before being added.
                105, 106, 107, 141 -> {
                    this.addPicPath(requestCode, data)

                }
                // Camera results are sent to cropping under their paired code: 102 to 108, 103 to
                // 109, 104 to 110 and 140 to 142.
                102 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    Utils.cropImage(cameraPath1!!, this@ReleaseSaleActivity, 108, 0f)
                }
                103 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    Utils.cropImage(cameraPath1!!, this@ReleaseSaleActivity, 109, 0f)
                }
                104 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    Utils.cropImage(cameraPath1!!, this@ReleaseSaleActivity, 110, 0f)
                }
                140 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    Utils.cropImage(cameraPath1!!, this@ReleaseSaleActivity, 142, 0f)
                }
                // Cropped files are added as new local pictures and queued for upload.
                108, 109, 110, 142 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    if (!TextUtils.isEmpty(cameraPath1)) {
                        this.addPicPath(arrayListOf(cameraPath1!!), requestCode, true)
                    }
                }
                // Codes 111, 112 and 113 come back from the room, outdoor and floor-plan picture
                // screens. Their type extra chooses between deleting and reordering.
                111 -> {
                    setRoomCover(data)
                }
                112 -> {
                    setOutDoorCover(data)
                }
                113 -> {
                    setHouseStyleCover(data)
                }
                // Type 1 deletes the QR picture at the given position after cancelling its upload.
                143 -> {
                    val cameraPath = data?.getIntExtra("type", 0)
                    if (cameraPath == 1) {
                        val position = data?.getIntExtra("position", -1)
                        val url = data?.getStringExtra("url")
                        upload.cancelTask(OtherUtils.getPicTag(url))
                        deletePicPath(position!!, url!!, requestCode)
                    }
                }
                else -> {

                }

            }

        }
    }

    /**
     * Type 1 deletes one picture and then re-picks the cover. Type 2 replaces the list with the
     * returned URLs in their new order: the other categories' covers are cleared, so the first
     * re-added picture becomes the cover. The URL map is kept, so the reordered URLs still resolve
     * without uploading again.
     */
    private fun setHouseStyleCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data?.getIntExtra("position", -1)
                val url = data?.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position!!, url!!, 113)
                setCover(107)
            }
            2 -> {
                if (isSetCoverRoom) {
                    updateCover(105, 0, false)
                }
                if (isSetCoverOut) {
                    updateCover(106, 0, false)
                }
                val pics = data?.getStringArrayListExtra("urls")
                houseTypePicPath.clear()
                findViewById<GridLayout>(R.id.gl_house_style)?.removeAllViews()
                isSetCoverStyle = false
                addPicPath(pics, 107, false)
            }
        }
    }

    /**
     * Same handling as setHouseStyleCover, applied to the outdoor grid.
     */
    private fun setOutDoorCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data?.getIntExtra("position", -1)
                val url = data?.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position!!, url!!, 112)
                setCover(106)
            }
            2 -> {
                if (isSetCoverRoom) {
                    updateCover(105, 0, false)
                }
                if (isSetCoverStyle) {
                    updateCover(107, 0, false)
                }
                val pics = data?.getStringArrayListExtra("urls")
                outdoorPicPath.clear()
                findViewById<GridLayout>(R.id.gl_outdoor)?.removeAllViews()
                isSetCoverOut = false
                addPicPath(pics, 106, false)
            }
        }
    }

    /**
     * Same handling as setHouseStyleCover, applied to the room grid.
     */
    private fun setRoomCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data?.getIntExtra("position", -1)
                val url = data?.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position!!, url!!, 111)
                setCover(105)
            }
            2 -> {
                if (isSetCoverOut) {
                    updateCover(106, 0, false)
                }
                if (isSetCoverStyle) {
                    updateCover(107, 0, false)
                }
                val pics = data?.getStringArrayListExtra("urls")
                roomPicPath.clear()
                findViewById<GridLayout>(R.id.gl_indoor)?.removeAllViews()
                isSetCoverRoom = false
                addPicPath(pics, 105, false)
            }
        }
    }

    /**
     * Maps each result code to its category. Any other code deletes nothing.
     */
    private fun deletePicPath(position: Int, url: String, requestCode: Int) {
        when (requestCode) {
            111 -> {
                deleteRoomPic(position, url)
            }
            112 -> {
                deleteOutDoorPic(position, url)
            }
            113 -> {
                deleteHouseStylePic(position, url)
            }
            143 -> {
                deleteHyQrcodePic(position, url)
            }
        }
    }

    /**
     * Removes the path, its URL and its cell. When the list empties, the grid is cleared of its
     * remaining cells and the upload image is shown again.
     */
    private fun deleteHyQrcodePic(position: Int, url: String) {
        hyQrcodePicPath.remove(url)
        this.hyQrcodeUrlMaps.remove(url)
        findViewById<GridLayout>(R.id.gl_hy_qrcode).removeViewAt(position)
        if (hyQrcodePicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_hy_qrcode).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload_hy_qrcode).visibility = View.VISIBLE
        }
    }

    /**
     * A full list has no "add" cell, so dropping from 3 pictures to 2 appends one again. An
     * emptied list clears the grid and shows the upload image instead.
     */
    private fun deleteHouseStylePic(position: Int, url: String) {
        houseTypePicPath.remove(url)
        this.houseTypeUrlMaps.remove(url)
        findViewById<GridLayout>(R.id.gl_house_style).removeViewAt(position)
        if (houseTypePicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_house_style).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload3).visibility = View.VISIBLE
        } else if (houseTypePicPath.size == houseStyleMaxNum - 1) {
            this.addImage(
                "",
                -1,
                107,
                houseTypePicPath,
                houseTypeUrlMaps,
                findViewById<GridLayout>(R.id.gl_house_style),
                houseStyleMaxNum,
                false
            )
        }
    }

    /**
     * Same rule as deleteHouseStylePic: going from 5 outdoor pictures to 4 brings the "add" cell
     * back.
     */
    private fun deleteOutDoorPic(position: Int, url: String) {
        outdoorPicPath.remove(url)
        this.outdoorUrlMaps.remove(url)
        findViewById<GridLayout>(R.id.gl_outdoor).removeViewAt(position)
        if (outdoorPicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_outdoor).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload2).visibility = View.VISIBLE
        } else if (outdoorPicPath.size == outDoorMaxNum - 1) {
            this.addImage(
                "",
                -1,
                106,
                outdoorPicPath,
                outdoorUrlMaps,
                findViewById<GridLayout>(R.id.gl_outdoor),
                outDoorMaxNum,
                false
            )
        }
    }

    /**
     * Same rule as deleteHouseStylePic: going from 10 room pictures to 9 brings the "add" cell
     * back.
     */
    private fun deleteRoomPic(position: Int, url: String) {
        roomPicPath.remove(url)
        this.roomUrlMaps.remove(url)
        findViewById<GridLayout>(R.id.gl_indoor).removeViewAt(position)
        if (roomPicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_indoor).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload1).visibility = View.VISIBLE
        } else if (roomPicPath.size == roomMaxNum - 1) {
            this.addImage(
                "",
                -1,
                105,
                roomPicPath,
                roomUrlMaps,
                findViewById<GridLayout>(R.id.gl_indoor),
                roomMaxNum,
                false
            )
        }
    }

    // Copies the chosen album images into the image folder before adding them to the grid
    private fun addPicPath(requestCode: Int, data: Intent?) {
        // Missing or empty files are skipped, and so are paths with no "." (the substring throws
        // and the suffix becomes ""). Each copy is named from the current time and its index to
        // keep copies from one batch apart. Copies of zero length are dropped, and nothing is
        // added when none remain.
        val images = data?.extras?.getParcelableArrayList<Uri>("choiceImages")
        val filePaths = ArrayList<String>()
        images?.let {
            for (index in 0 until it.size) {
                val file = File(it[index].path!!)
                if (file.exists() && file.length() > 0) {
                    val suffix = try {
                        it[index].path!!.substring(
                            it[index].path!!.lastIndexOf("."),
                            it[index].path!!.length
                        )
                    } catch (ex: Exception) {
                        ""
                    }
                    if (!TextUtils.isEmpty(suffix)) {
                        val copyPath =
                            "${InitParams.IMAGE_PATH}${File.separator}${System.currentTimeMillis()}_$index$suffix"
                        FileUtils.copy(File(it[index].path!!), File(copyPath))
                        if (File(copyPath).length() > 0) {
                            filePaths.add(copyPath)
                        }
                    }
                }
            }
            if (filePaths.size == 0) {
                return
            }
            addPicPath(filePaths, requestCode, true)
        }

    }

    /**
     * Looks up the list, URL map, grid and capacity for the request code, appends the new paths,
     * and adds one cell for each. An "add" cell is added again while the list is below capacity.
     * An empty or null list does nothing.
     */
    fun addPicPath(filePaths: ArrayList<String>?, requestCode: Int, isUpload: Boolean) {
        if (filePaths != null && filePaths.size > 0) {
            val picPath = when (requestCode) {
                105, 108 -> {
                    roomPicPath
                }
                106, 109 -> {
                    outdoorPicPath
                }
                107, 110 -> {
                    houseTypePicPath
                }
                141, 142 -> {
                    hyQrcodePicPath
                }
                else -> ArrayList<String>()
            }
            val urlMaps = when (requestCode) {
                105, 108 -> {
                    roomUrlMaps
                }
                106, 109 -> {
                    outdoorUrlMaps
                }
                107, 110 -> {
                    houseTypeUrlMaps
                }
                141, 142 -> {
                    hyQrcodeUrlMaps
                }
                else -> HashMap<String, String>()
            }
            val gridLayout = when (requestCode) {
                105, 108 -> {
                    findViewById<GridLayout>(R.id.gl_indoor)
                }
                106, 109 -> {
                    findViewById<GridLayout>(R.id.gl_outdoor)
                }
                107, 110 -> {
                    findViewById<GridLayout>(R.id.gl_house_style)
                }
                141, 142 -> {
                    findViewById<GridLayout>(R.id.gl_hy_qrcode)
                }
                else -> null
            }
            val maxNum = when (requestCode) {
                105, 108 -> {
                    roomMaxNum
                }
                106, 109 -> {
                    outDoorMaxNum
                }
                107, 110 -> {
                    houseStyleMaxNum
                }
                141, 142 -> {
                    hyCodeMaxNum
                }
                else -> 10
            }
            // Drops the trailing "add" cell before the new pictures are appended
            if (gridLayout != null) {
                // Drops the trailing "add" cell before the new pictures are appended after the
                // existing ones.
                gridLayout.removeView(gridLayout.getChildAt(gridLayout.childCount - 1))
            }
            picPath.addAll(filePaths)
            for (index in 0 until filePaths.size) {
                // With 3 pictures already present and 2 new ones, picPath has 5 entries, so the
                // new cells go to positions 3 and 4. For the first batch the positions are just
                // 0..n-1.
                var position = if (picPath.size > filePaths.size) {
                    picPath.size - filePaths.size + index
                } else {
                    index
                }
                addImage(filePaths[index], position, requestCode, picPath, urlMaps, gridLayout!!, maxNum, isUpload)
            }
            if (picPath.size < maxNum) {
                addImage("", -1, requestCode, picPath, urlMaps, gridLayout!!, maxNum, isUpload)
            }
        }
    }

    /**
     * Sets the category's cover flag to isCover and redraws the picture at position, found by tag.
     * Nothing is redrawn when position is past the end of the list.
     */
    private fun updateCover(requestCode: Int, position: Int, isCover: Boolean) {
        val picPath: ArrayList<String>
        val grid: GridLayout
        when (requestCode) {
            105, 108 -> {
                picPath = roomPicPath
                isSetCoverRoom = isCover
                grid = findViewById(R.id.gl_indoor)
            }
            106, 109 -> {
                picPath = outdoorPicPath
                isSetCoverOut = isCover
                grid = findViewById(R.id.gl_outdoor)
            }
            107, 110 -> {
                picPath = houseTypePicPath
                isSetCoverStyle = isCover
                grid = findViewById(R.id.gl_house_style)
            }
            else -> {
                picPath = hyQrcodePicPath
                isSetCoverHyQrcode = isCover
                grid = findViewById(R.id.gl_hy_qrcode)
            }
        }
        if (picPath.size > position) {
            val path = picPath[position]
            for (index in 0 until grid.childCount) {
                if (grid.getChildAt(index).tag != null && grid.getChildAt(index).tag == path) {
                    (grid.getChildAt(index) as UploadGridView).updateCover(isCover)
                }
            }
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_release_sale
    }

    override fun setStatusBarColor(): Int {
        return -1
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    /**
     * A non-empty area is shown with its unit, and an empty one clears the field. Both the numbers
     * and the ids are copied, which goToBuild later reads.
     */
    fun setBuildingUnitRoom(bean: BuildingUnitRoomBean, area: String, isFromAddBuild: Boolean) {
        this.isFromAddBuild = isFromAddBuild
        when {
            !TextUtils.isEmpty(area) -> findViewById<TextView>(R.id.et_house_area)!!.setText(area + "平米")
            else -> findViewById<TextView>(R.id.et_house_area)!!.setText("")
        }
        publishRequest?.buildingnum = bean.buildingnum
        publishRequest?.buildingId = bean.buildingid
        publishRequest?.unitnum = bean.unitnum
        publishRequest?.unitId = bean.unitid
        publishRequest?.roomnum = bean.roomnum
        publishRequest?.roomId = bean.roomid
    }

    /**
     * The building/room row appears only in nj for types "1" and "7" once an estate is chosen.
     * Showing it clears any earlier building, unit and room along with their ids.
     */
    internal fun showBuildInfo() {
        val layout = findViewById<LinearLayout>(R.id.layout_house_build_info)
        var isShow = false
        if (UserConfig.readCity() == "nj" && (infoType?.tag_id == "1" || infoType?.tag_id == "7")) {
            if (TextUtils.isEmpty(publishRequest?.blockid)) {
                findViewById<TextView>(R.id.tv_house_buildingroom)!!.visibility = View.GONE
            } else {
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
        // Floor 5 of 18 is stored as "0|5|18".
        publishRequest?.buildingfloor = "0|$floor|$totalfloor"
    }

    /**
     * The title is rebuilt because the layout text is part of it.
     */
    internal fun setHouseType(housetype: String) {
        publishRequest?.housetype = housetype
        setHouseTitle()
    }

    /**
     * Each value missing or empty in map is stored as "". A TradeTime key sets
     * isFinishEditTradeTime even when its value is empty.
     */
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
            // Ids are sorted as strings: "7,3,12" becomes "12,3,7", and the trailing comma is cut
            // off.
            for (tag_id in map["Feature"]!!.split(",").sorted()) {
                tag_ids = tag_ids + tag_id + ","
            }
            publishRequest?.feature = tag_ids.substring(0, tag_ids.lastIndexOf(","))
        }
        // A bare TradeTime key also marks the summary as filled.
        if (!TextUtils.isEmpty(publishRequest?.have_lift) || !TextUtils.isEmpty(publishRequest?.trade_time) || (map.containsKey("TradeTime")) || !TextUtils.isEmpty(publishRequest?.mright) || !TextUtils.isEmpty(publishRequest!!.feature)) {
            findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
        } else {
            findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending uploads are stopped so they do not report to a destroyed screen.
        upload.stopAllTask()
    }

    override fun onBackPressed() {
        // An existing house is closed without offering a draft.
        if (!TextUtils.isEmpty(houseDetailResponse?.id)) {
            finish()
            return
        }
        // A new house without a draft is only offered for saving once all required fields are filled
        if (TextUtils.isEmpty(houseDetailResponse?.draftId) && (TextUtils.isEmpty(findViewById<TextView>(R.id.et_type).text.toString().trim()) || TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_estate).text.toString().trim()) || TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_area).text.toString().trim()) || TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_price).text.toString().trim()))) {
            finish()
        } else {
            // Yes saves the draft, which also closes the screen. No only closes it.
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

    @PermissionDenied(permissions = [Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun cameraDenied() {
    }

    @PermissionDenied(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun albumDenied() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, where it makes a recreated instance finish.
        outState.putBoolean("OldData", true)
    }

    companion object {
        const val SEARCH_TYPE_BUILD = "1"
        const val SEARCH_TYPE_HOUSE = "2"

        /** The body of takePhoto, run by its AspectJ closure. */
        fun takePhotoBody(activity: ReleaseSaleActivity, view: View?, requestCode: Int, joinPoint: JoinPoint?) {
            Utils.takePhoto(activity, requestCode, false)
        }

        /** The body of choosePhoto, run by its AspectJ closure. */
        fun choosePhotoBody(activity: ReleaseSaleActivity, view: View?, requestCode: Int, count: Int, joinPoint: JoinPoint?) {
            Utils.choicePic(activity, requestCode, count)
        }

        /**
         * Runs once the QR layout shown by setHouseDetail has been laid out: the saved QR picture
         * goes into its grid without uploading again.
         */
        private fun setHouseDetailAfterLayout(activity: ReleaseSaleActivity, detail: GetHouseDetailResponse) {
            activity.addPicPath(arrayListOf(detail.hy_pic), 141, false)
        }

        /**
         * Combined with "_" and the user id, this equals the key saveDraft uses.
         */
        private const val SALE_HOUSE_DRAFT_DATA_DIR = "draft_sale_house_key"

        /**
         * Opens an empty form for a new listing. context must be an Activity, because of the cast.
         */
        fun startForResult(context: Context, requestCode: Int) {
            val itRelease = Intent(context, ReleaseSaleActivity::class.java)
            (context as Activity).startActivityForResult(itRelease, requestCode)
        }
        /**
         * 编辑草稿
         */
        fun startForResult(context: Context, detailResponse: GetHouseDetailResponse, requestCode: Int) {
            // The draft is applied directly by getHouseDetail without a server call.
            val itRelease = Intent(context, ReleaseSaleActivity::class.java)
            itRelease.putExtra("house_model_key", detailResponse)
            (context as Activity).startActivityForResult(itRelease, requestCode)
        }
        fun startForResult(context: Context, houseModel: HouseModel?, requestCode: Int) {
            val itRelease = Intent(context, ReleaseSaleActivity::class.java)
            // getHouseDetail fetches the full detail for this house's id. A null houseModel opens
            // an empty form.
            itRelease.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(itRelease, requestCode)
        }
    }

    /**
     * 编辑情况下获取房源详情数据
     * 如果获取不到数据关闭当前页面
     */
    class HouseDetailObserver(private val activity:ReleaseSaleActivity): BaseObserver2<AllInfoResponse<GetHouseDetailResponse>>(activity) {

        override fun onError(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
            // Any load error closes the screen, since the form cannot edit a house it has no data
            // for.
            activity.finish()
        }

        override fun onSucess(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
            val dataFather = tResource?.data
            // A null payload leaves houseDetailResponse null, so setHouseDetail does nothing.
            activity.houseDetailResponse = dataFather?.data
            activity.setHouseDetail()
        }

    }

    /**
     * 检查价格
     */
    class CheckPriceObserver(private val activity:ReleaseSaleActivity) : BaseObserver2<CheckPriceResponse>(activity) {

        override fun onError(tResource: Resource<CheckPriceResponse>?) {

        }

        override fun onSucess(tResource: Resource<CheckPriceResponse>?) {
            val data = tResource?.data
            // Codes "2" and "3" ask for confirmation with the server message, "1" publishes at
            // once, and "0" only shows the message, so nothing is published. Any other code does
            // nothing.
            if(data?.code!=null) {
                when(data?.code) {
                    "2","3" -> {
                        val checkPriceLayout = ChoiceDialog.getInstanceByChoice(data.msg,"发布","取消")

                        /**
                         *  发布：从新增楼盘进入时先校验楼盘信息，
                         *  其他情况直接发布
                         */
                        checkPriceLayout.setOnDialogPosListener{
                            if(activity.isFromAddBuild){
                                activity.checkBuildingInfo()
                            } else {
                                activity.publishHouse()
                            }
                        }
                        checkPriceLayout.show(activity)
                    }
                    "1"->{
                        if(activity.isFromAddBuild){
                            activity.checkBuildingInfo()
                        } else {
                            activity.publishHouse()
                        }
                    }
                    "0"->{
                        //因为code为0,data肯定不为null
                        val priceCheckCommitDialog = ChoiceDialog.getInstanceByTextCommit(data!!.msg, "确定")
                        priceCheckCommitDialog.show(activity)
                    }
                }
            }
        }
    }
}
