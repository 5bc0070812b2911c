/*
 * Collects the fields and pictures of a rental listing, checks them, asks the server to vet the
 * price and then publishes it or saves it as a local draft. initParams creates an empty
 * PublishRentRequest and the view model and registers the observers. loadData then either fetches
 * a listing by id or fills the form from a passed detail through setHouseDetail. Pickers and
 * dialogs write chosen tag ids into publishRequest and remember their positions in the index
 * fields, while doFilter shows and hides rows for the selected info type and city. Pictures go
 * through addPicPath and addImage into four grids, the shared UploadImageManager uploads them, and
 * refreshPic stores each server URL in a map keyed by local path. The publish button runs
 * canPublishHouse and then checkPrice, and CheckPriceObserver decides whether publishHouse sends
 * the request.
 */
package com.jalrarix.rent.ui.activity.house

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.config.OfficeType
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UploadImageManager
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import android.text.Html
import android.text.TextUtils
import com.jalrarix.rent.beans.Params
import androidx.core.content.ContextCompat
import com.jalrarix.rent.utils.DecimalFilter
import com.jalrarix.rent.utils.RegionNumberFilter
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import kotlinx.android.synthetic.main.activity_release_rent.*
import android.widget.ImageButton
import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.beans.CheckPriceRequest
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.blankj.utilcode.util.CloneUtils
import android.view.LayoutInflater
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.beans.AddInfoModel
import com.jalrarix.rent.ui.view.CustomGridView
import com.jalrarix.rent.ui.view.FlowTagWithAllSelectAdapter
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment
import com.lanberen.commonlibrary.views.wheelview.LoopView
import android.widget.ImageView
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.ui.view.UploadGridView
import com.lanberen.imagelibrary.commonutils.Utils
import android.graphics.Color
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import java.io.File
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.jalrarix.rent.beans.CheckPriceResponse
import org.aspectj.lang.JoinPoint

/**
 * Implements the Presenter click handlers called from the data-bound layout and the HouseUtils
 * image listener, whose takePhoto and choosePhoto open the camera or gallery with request codes
 * that onActivityResult later routes.
 */
class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter, HouseUtils.OnAddImageListener {

    /**
     * Attaches an UploadCallback to the shared upload manager, which creates the manager through
     * the lazy delegate, and then starts filling the form from the launch intent.
     */
    override fun loadData() {
        upload.addListener(UploadCallback(this))
        getHouseDetail()
    }

    private fun getHouseDetail() {
        // Both startForResult overloads write this extra, and its runtime type picks the path
        // below. A missing extra or any other type leaves the form empty, as for a new listing.
        var keyData = intent?.getSerializableExtra("house_model_key")
        keyData?.let {
            when (it) {
                is HouseModel -> {
                    val houseId = it.id
                    val request = GetHouseDetailRequest().apply {
                        this.tab = "rent"
                        this.id = houseId
                    }
                    // A HouseModel carries only the id, so the full record is requested with tab
                    // "rent". HouseDetailObserver stores the reply in houseDetailResponse and
                    // calls setHouseDetail.
                    viewModel.getHouseDetail(request)
                }
                is GetHouseDetailResponse -> {
                    houseDetailResponse = it
                    // A full detail is filled after a 500 ms delay posted on the indoor grid.
                    // setHouseDetail ends by adding pictures through addImage, which sizes each
                    // cell from the grid's measuredWidth, and that width is 0 until the grid has
                    // been measured.
                    findViewById<GridLayout>(R.id.gl_indoor).postDelayed(
                        {
                            setHouseDetail()
                        },
                        500L
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Order matters here. publishRequest and viewModel must exist before observeData, before
     * initInfoType (which writes publishRequest.infotype) and before setHouseTitle (which reads
     * viewModel.isEditHouseTitle). filterArea reads the infoType that initInfoType has just set.
     */
    override fun initParams() {
        viewDataBinding.presenter = this
        publishRequest = PublishRentRequest()
        viewModel = ViewModelProviders.of(this).get(ReleaseViewModel::class.java)
        observeData()
        initTitle()
        initInfoType("1")
        filterArea()
        // houseDetailResponse is still null here and the fields are empty, so a title is written
        // only if estate, style or area already hold text.
        setHouseTitle()
        // Deposit, check-in time and residential-only sections are shown only for "nj"
        if (UserConfig.readCity() != "nj") {
            findViewById<LinearLayout>(R.id.layout_deposit).visibility = View.GONE
            findViewById<View>(R.id.divider_deposit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_check_in_time).visibility = View.GONE
            findViewById<View>(R.id.divider_check_in_time).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_only_zhuzhai).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_rent_mode_zhuzhai).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_not_zhuzhai).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_detail_key).text = "\u8be6\u60c5"
            findViewById<LinearLayout>(R.id.layout5_zhuzhai).visibility = View.GONE
        }
    }

    /**
     * Set from the estate search result (request code 100). saveDraft takes averprice from it, and
     * containsDist takes the district from it when no detail is loaded.
     */
    internal var searchResultModel: SearchResultModel? = null
    /**
     * clickOfficeBrand returns without opening a picker while this is null, and the picker works
     * on a deep copy of it.
     */
    internal var brandsOfficeBuilding: OfficeType? = null
    /**
     * The selected info-type tag. Its tag_id drives the title rule, the area filter, the
     * check-code rows, the validation branches and the detail dialog.
     */
    var infoType: Tag_val? = null
    internal lateinit var viewModel: ReleaseViewModel

    override fun takePhoto(view: View, requestCode: Int) {
        Utils.takePhoto(this, requestCode, false)
    }

    override fun choosePhoto(view: View, chooseSize: Int, requestCode: Int) {
        Utils.choicePic(this, chooseSize, requestCode)
    }

    /**
     * These flags mark which picture group holds the listing cover. getCoverPicPath tests room,
     * outdoor and style in that order and uses the first picture of the first marked group that
     * has pictures. addImage sets a flag only when none of the three is set.
     */
    internal var isSetCoverRoom: Boolean = false
    internal var isSetCoverOut: Boolean = false
    internal var isSetCoverStyle: Boolean = false
    internal var isSetCoverHyQrcode: Boolean = false

    /**
     * Non-null when an existing listing or draft is being edited. A non-empty id makes
     * onBackPressed finish without the draft prompt, and an id or draftId stops setHouseTitle from
     * composing titles. saveDraft writes into this object when it is present.
     */
    internal var houseDetailResponse: GetHouseDetailResponse? = null
    internal var publishRequest: PublishRentRequest? = null

    private var chooseBasicServices: ArrayList<FlowTagModel>? = null
    private var chooseEnterpriseService: ArrayList<FlowTagModel>? = null
    /**
     * A value of 1 turns on the "nj" code rows in showCheckNumNj. It comes from a loaded detail or
     * the chosen estate and is saved with drafts.
     */
    private var showHyCode: Int = 0
    private var tvPublish: TextView? = null

    //房内
    val roomPicPath = arrayListOf<String>()

    //房外
    val outdoorPicPath = arrayListOf<String>()

    //户型
    val houseTypePicPath = arrayListOf<String>()

    /**
     * Local paths of the check-code QR picture in grid order. hyCodeMaxNum allows one, and
     * getHyQrcodeUrl reads index 0.
     */
    val hyQrcodePicPath = arrayListOf<String>()

    /**
     * Each map is keyed by the path shown in a grid cell and holds the server URL as its value.
     * Pictures loaded from a detail are mapped to themselves, and new ones get an entry in
     * refreshPic on upload success. getPicUrl skips paths without an entry, so pictures still
     * uploading or failed are left out of drafts and requests.
     */
    private val roomUrlMaps = hashMapOf<String, String>()
    private val outdoorUrlMaps = hashMapOf<String, String>()
    private val houseTypeUrlMaps = hashMapOf<String, String>()
    private val hyQrcodeUrlMaps = hashMapOf<String, String>()

    /**
     * canPublishHouse refuses to go on while this is false and shows a wait message.
     */
    internal var finishAll: Boolean = true
    /**
     * Picture limits per group. addPicPath appends a trailing add cell only while a group holds
     * fewer pictures than its limit, and deleting from a full group puts that cell back.
     */
    private val roomMaxNum: Int = 10
    private val hyCodeMaxNum: Int = 1
    private val outDoorMaxNum: Int = 5
    private val houseStyleMaxNum: Int = 3
    private var currentInfoType = "1"
    /**
     * The shared manager is fetched on first use of upload, which is the listener registration in
     * loadData; onDestroy calls stopAllTask on it.
     */
    private val uploadDelegate = lazy { UploadImageManager.manager }
    internal val upload: UploadImageManager
        get() = uploadDelegate.value

    // Selected positions of the pickers; -1 means nothing chosen yet
    internal var infoTypeIndex = -1
    internal var fitmentIndex = -1
    internal var forwardIndex = -1
    internal var parktypeIndex = -1
    internal var priceUnitIndex = -1
    internal var rentTypeIndex = -1
    internal var paymentIndex = -1
    private var officeIndex = -1
    private var registerIndex = -1
    private var divisionIndex = -1
    private var frontIndex = -1
    private var frontAgeIndex = -1
    /**
     * doFilter reads officeTypeIndex and officeUnionRentTypeIndex as positions in the config lists
     * to decide which office rows to show.
     */
    internal var officeTypeIndex = -1
    internal var officeUnionRentTypeIndex = -1
    /**
     * clickOfficeBrand adds one to this because the picker list gains a "no brand" entry at
     * position 0.
     */
    internal var officeBrandIndex = -1

    @SuppressLint("HandlerLeak")
    internal var handlerGrid: Handler = GridHandler(this)
    @SuppressLint("HandlerLeak")
    internal var handlerSend: Handler = SendHandler(this)
    // Registers this activity as the observer of each response the view model exposes
    private fun observeData() {
        viewModel.houseDetailResponse?.observe(this, HouseDetailObserver(this))
        viewModel.publishRentResponse?.observe(this, PublishObserver(this))
        viewModel.checkPriceResponse?.observe(this, CheckPriceObserver(this))
        viewModel.getUnionBrandResponse?.observe(this, OfficeTypeObserver(this))
        viewModel.getUnionBrandToShowResponse?.observe(this, BrandListObserver(this))
    }

    private var requestCodeValues: ArrayList<String>?= null
    private var requestCodeTag: Int ?= null
    private var requestIsZuzhai: String? = null

    lateinit var binding:ActivityReleaseRentBinding

    /**
     * Copies the loaded detail into the form and into publishRequest, and does nothing when
     * houseDetailResponse is null. Display labels come from HouseUtils.getTagName over the config
     * tag lists and picker positions from getInitPosition, so reopening a picker starts at the
     * saved choice.
     */
    fun setHouseDetail() {
        houseDetailResponse?.let {
            val house = Params.configResponse.house
            // When a detail is shown, the type and estate become read-only and greyed, so they
            // keep the loaded values.
            val etType = findViewById<TextView>(R.id.et_type)
            setUnEditable(etType)
            val etHouseEstate = findViewById<TextView>(R.id.et_house_estate)
            setUnEditable(etHouseEstate)
            // The same test, info type "1" in city "nj", shows the two zhuzhai layouts and hides
            // the general one.
            findViewById<LinearLayout>(R.id.layout_only_zhuzhai).visibility =
                    if (it.infotype == "1" && UserConfig.readCity() == "nj") View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.layout_rent_mode_zhuzhai).visibility =
                    if (it.infotype == "1" && UserConfig.readCity() == "nj") View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.layout_not_zhuzhai).visibility =
                    if (it.infotype == "1" && UserConfig.readCity() == "nj") View.GONE else View.VISIBLE
            // In that case deposit, check-in time and house_special also go into the request.
            // house_special is joined with commas, so ["a","b"] gives "a,b" and null gives "".
            if (it.infotype == "1" && UserConfig.readCity() == "nj") {
                publishRequest?.deposit = it.deposit
                findViewById<TextView>(R.id.et_house_deposit).text = it.deposit + "元"
                findViewById<TextView>(R.id.et_rent_check_in_time).text = it.checkin_time
                publishRequest?.checkin_time = it.checkin_time
                publishRequest?.house_special = it.house_special?.joinToString(",") ?: ""
            } else {
                findViewById<LinearLayout>(R.id.layout_deposit).visibility = View.GONE
                findViewById<View>(R.id.divider_deposit).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_check_in_time).visibility = View.GONE
                findViewById<View>(R.id.divider_check_in_time).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_detail_key).text =
                    if (it.infotype == "1" && UserConfig.readCity() == "nj") "更多信息"
                    else "详情"
            // Office type is restored only for info type "3" in "nj" with a non-empty office_type.
            // rent_office_type is read only inside this branch, so without office_type it is
            // ignored here.
            if (it.infotype == "3" && UserConfig.readCity() == "nj" && !TextUtils.isEmpty(it.office_type)) {
                publishRequest?.office_type = it.office_type
                officeTypeIndex = HouseUtils.getInitPosition(house.office_type.tag_val, it.office_type)
                findViewById<TextView>(R.id.et_office_building_type).text =
                        HouseUtils.getTagName(it.office_type, house.office_type.tag_val)
                if (!TextUtils.isEmpty(it.rent_office_type)) {
                    publishRequest?.office_union_rent_type = it.rent_office_type
                    officeUnionRentTypeIndex = HouseUtils.getInitPosition(house.office_union_rent_type.tag_val, it.rent_office_type)
                    findViewById<TextView>(R.id.et_office_building_housetype).text =
                            HouseUtils.getTagName(it.rent_office_type, house.office_union_rent_type.tag_val)
                }
            }
            // This must come after the office indices are set, because doFilter reads
            // officeTypeIndex and officeUnionRentTypeIndex. It also runs filterArea and
            // filterRentUnit, which can clear the area and the rent unit, so those values are
            // restored below rather than before.
            initInfoType(it.infotype)
            //房源地址信息
            findViewById<TextView>(R.id.et_house_estate).text = it.blockshowname
            findViewById<TextView>(R.id.et_check_num).text = it.check_code

            // The "平米" suffix added for display is stripped again by getBuildAreaText.
            if (!TextUtils.isEmpty(it.buildarea)) findViewById<TextView>(R.id.et_house_area).text = it.buildarea + "平米"
            if (!TextUtils.isEmpty(it.price)) {
                findViewById<TextView>(R.id.et_house_price).text = it.price + "元"
                findViewById<TextView>(R.id.et_house_price_zhuzhai).text = it.price + "元"
            }
            // Picks the unit list. For info type "3" in "nj" with office type "2",
            // rent_office_type "1" uses union_position_priceunit and "2" uses
            // union_alone_priceunit, while other values leave the unit unset. The remaining cases
            // use house.priceunit, and only the last branch also fills the zhuzhai unit view.
            if (!TextUtils.isEmpty(it.priceunit)) {
                if (it.infotype == "3" && UserConfig.readCity() == "nj") {
                    if (!TextUtils.isEmpty(it.office_type)) {
                        if (it.office_type == "2") {
                            if (!TextUtils.isEmpty(it.rent_office_type)) {
                                if (it.rent_office_type == "1") {
                                    priceUnitIndex = HouseUtils.getInitPosition(house.union_position_priceunit.tag_val, it.priceunit)
                                    findViewById<TextView>(R.id.et_rent_unit).text =
                                            HouseUtils.getTagName(it.priceunit, house.union_position_priceunit.tag_val)
                                } else if (it.rent_office_type == "2") {
                                    priceUnitIndex = HouseUtils.getInitPosition(house.union_alone_priceunit.tag_val, it.priceunit)
                                    findViewById<TextView>(R.id.et_rent_unit).text =
                                            HouseUtils.getTagName(it.priceunit, house.union_alone_priceunit.tag_val)
                                }
                            }
                        } else {
                            priceUnitIndex = HouseUtils.getInitPosition(house.priceunit.tag_val, it.priceunit)
                            findViewById<TextView>(R.id.et_rent_unit).text =
                                    HouseUtils.getTagName(it.priceunit, house.priceunit.tag_val)
                        }
                    } else {
                        priceUnitIndex = HouseUtils.getInitPosition(house.priceunit.tag_val, it.priceunit)
                        findViewById<TextView>(R.id.et_rent_unit).text =
                                HouseUtils.getTagName(it.priceunit, house.priceunit.tag_val)
                    }
                } else {
                    priceUnitIndex = HouseUtils.getInitPosition(house.priceunit.tag_val, it.priceunit)
                    findViewById<TextView>(R.id.et_rent_unit).text = HouseUtils.getTagName(it.priceunit, house.priceunit.tag_val)
                    findViewById<TextView>(R.id.et_rent_unit_zhuzhai).text = HouseUtils.getTagName(it.priceunit, house.priceunit.tag_val)
                }

            }
            // rentTypeIndex and both rent-mode views take the saved rent type. In "nj" the area
            // label also switches on the rent type name.
            if (!TextUtils.isEmpty(it.renttype)) {
                rentTypeIndex = HouseUtils.getInitPosition(house.renttype.tag_val, it.renttype)
                val rentTypeValue = HouseUtils.getTagName(it.renttype, house.renttype.tag_val)
                if (UserConfig.readCity() == "nj") {
                    if (rentTypeValue == "整租") findViewById<TextView>(R.id.area_key).text = "总面积"
                    else findViewById<TextView>(R.id.area_key).text = "房间面积"
                }
                findViewById<TextView>(R.id.et_rent_mode).text = rentTypeValue
                findViewById<TextView>(R.id.et_rent_mode_zhuzhai).text = rentTypeValue
            }
            if (!TextUtils.isEmpty(it.payment)) {
                paymentIndex = HouseUtils.getInitPosition(house.payment.tag_val, it.payment)
                findViewById<TextView>(R.id.et_payment).text = HouseUtils.getTagName(it.payment, house.payment.tag_val)
                findViewById<TextView>(R.id.et_payment_zhuzhai).text = HouseUtils.getTagName(it.payment, house.payment.tag_val)
            }
            //房源基本信息
            if (!TextUtils.isEmpty(it.totalfloor) && it.totalfloor != "0") findViewById<TextView>(R.id.et_house_floor).text = "第" + it.floor + "层 - 共" + it.totalfloor + "层"
            // Uses the same "0|floor|totalfloor" form that setFloor writes. The write further down
            // replaces it when subfloor is set.
            if (!TextUtils.isEmpty(it.floor) && !TextUtils.isEmpty(it.totalfloor)) publishRequest?.buildingfloor = "0|" + it.floor + "|" + it.totalfloor               // 楼层信息
            publishRequest?.floor_type = it.floor_type
            val decorate = HouseUtils.getTagName(it.fitment, house.fitment.tag_val)
            if (!TextUtils.isEmpty(it.fitment)) {
                fitmentIndex = HouseUtils.getInitPosition(house.fitment.tag_val, it.fitment)
                findViewById<TextView>(R.id.et_house_decorate).text = decorate
                findViewById<TextView>(R.id.et_house_decorate_zhuzhai).text = decorate
            }
            val orientation = HouseUtils.getTagName(it.forward, house.forward.tag_val)
            if (!TextUtils.isEmpty(it.forward)) {
                forwardIndex = HouseUtils.getInitPosition(house.forward.tag_val, it.forward)
                findViewById<TextView>(R.id.et_house_orientation).text = orientation
                findViewById<TextView>(R.id.et_house_orientation_zhuzhai).text = orientation
            }
            // For info type "3" in "nj" with office type "2", the saved brand id is kept and the
            // block's brand list is requested. The counts and services are restored only when
            // non-empty.
            if (it.infotype == "3") {
                if (UserConfig.readCity() == "nj") {
                    if (!TextUtils.isEmpty(it.office_type) && it.office_type == "2") {
                        if (!TextUtils.isEmpty(it.brand_id)) publishRequest?.brand_id = it.brand_id
                        viewModel.getUnionBrandToShow(it.blockid)
                    }
                    if (!TextUtils.isEmpty(it.open_station_count)) {
                        findViewById<TextView>(R.id.et_office_building_positionnum).text = it.open_station_count
                        publishRequest?.open_station_count = it.open_station_count
                    }
                    if (!TextUtils.isEmpty(it.rent_office_count)) {
                        findViewById<TextView>(R.id.et_office_building_allrentnum).text = it.rent_office_count
                        publishRequest?.rent_office_count = it.rent_office_count
                    }
                    if (!TextUtils.isEmpty(it.station_count)) {
                        findViewById<TextView>(R.id.et_office_building_everynum).text = it.station_count
                        publishRequest?.station_count = it.station_count
                    }
                    if (!TextUtils.isEmpty(it.enterprise_service)) {
                        publishRequest?.enterprise_service = it.enterprise_service
                        // getChooseEnterpriseService turns the stored ids into tag models so
                        // chooseEnterpriseService can pre-check them.
                        chooseEnterpriseService = HouseUtils.getChooseEnterpriseService(it.enterprise_service)
                        findViewById<TextView>(R.id.et_office_building_enterpriseservice).text =
                                HouseUtils.getEnterpriseServiceNames(chooseEnterpriseService)
                    }
                    if (!TextUtils.isEmpty(it.base_service)) {
                        publishRequest?.base_service = it.base_service
                        chooseBasicServices = HouseUtils.getChooseBaseService(it.base_service)
                        findViewById<TextView>(R.id.et_office_building_basicservice).text = HouseUtils.getBaseServiceNames(chooseBasicServices)
                    }
                }
                // The three names are joined with "/", so "A", "", "C" gives "A//C". When all
                // three are empty the view is cleared instead.
                if (house.office_building != null) {
                    val officeBuildingJH = HouseUtils.getTagName(it.office_building, house.office_building.tag_val)
                    val officeRegisteredJH = HouseUtils.getTagName(it.registered, house.registered.tag_val)
                    val officeDivisionJH = HouseUtils.getTagName(it.division, house.division.tag_val)
                    if (!TextUtils.isEmpty(it.office_building)) officeIndex = HouseUtils.getInitPosition(house.office_building.tag_val, it.office_building)
                    if (!TextUtils.isEmpty(it.registered)) registerIndex = HouseUtils.getInitPosition(house.registered.tag_val, it.registered)
                    if (!TextUtils.isEmpty(it.division)) divisionIndex = HouseUtils.getInitPosition(house.division.tag_val, it.division)
                    if (TextUtils.isEmpty(officeBuildingJH) && TextUtils.isEmpty(officeRegisteredJH) && TextUtils.isEmpty(officeDivisionJH)) {
                        findViewById<TextView>(R.id.et_office_building).text = ""
                    } else {
                        findViewById<TextView>(R.id.et_office_building).text = officeBuildingJH + "/" + officeRegisteredJH + "/" + officeDivisionJH
                    }
                }
                // These three ids are copied for any info type "3" listing, even when the config
                // has no office_building list.
                publishRequest?.office_building = it.office_building
                publishRequest?.registered = it.registered
                publishRequest?.division = it.division
            } else if (it.infotype == "4") {
                if (house.office_building_2 != null) {
                    val officeBuilding2JH = HouseUtils.getTagName(it.office_building, house.office_building_2.tag_val)
                    val frontAgeJH = HouseUtils.getTagName(it.frontage, house.frontage.tag_val)
                    if (!TextUtils.isEmpty(it.office_building)) frontIndex = HouseUtils.getInitPosition(house.office_building_2.tag_val, it.office_building)
                    if (!TextUtils.isEmpty(it.frontage)) frontAgeIndex = HouseUtils.getInitPosition(house.frontage.tag_val, it.frontage)
                    findViewById<TextView>(R.id.et_house_frontage).text = officeBuilding2JH + "/" + frontAgeJH
                }
                publishRequest?.office_building = it.office_building
                publishRequest?.frontage = it.frontage
            }
            // Null identity and contract fields become "", so later emptiness checks treat null
            // and blank alike. credit_image is copied as is.
            publishRequest?.identity_card_name = it.identity_card_name ?: ""
            publishRequest?.identity_card_number = it.identity_card_number ?: ""
            publishRequest?.land_right_number = it.land_right_number ?: ""
            publishRequest?.contract_type = it.contract_type ?: ""
            publishRequest?.contract_number = it.contract_number ?: ""
            publishRequest?.credit_image = it.credit_image

            findViewById<TextView>(R.id.et_house_title).text = it.title
            // The remark is rendered as HTML for display but stored raw in the request below.
            findViewById<TextView>(R.id.et_house_desc).text = Html.fromHtml(it.remark)
            if (!TextUtils.isEmpty(it.parktype)) {
                parktypeIndex = HouseUtils.getInitPosition(house.parktype.tag_val, it.parktype)
                findViewById<TextView>(R.id.et_parking_type).text = HouseUtils.getTagName(it.parktype, house.parktype.tag_val)
            }
            publishRequest?.id = it.id
            publishRequest?.blockid = it.blockid
            publishRequest?.buildarea = it.buildarea
            publishRequest?.price = it.price
            // This adds a subfloor check to the earlier write's condition, so this value wins
            // whenever subfloor is also set. For example, subfloor 1, floor 5, totalfloor 18 gives "1|5|18".
            if (!TextUtils.isEmpty(it.subfloor) && !TextUtils.isEmpty(it.floor) && !TextUtils.isEmpty(it.totalfloor)) publishRequest?.buildingfloor = it.subfloor + "|" + it.floor + "|" + it.totalfloor
            publishRequest?.fitment = it.fitment
            publishRequest?.forward = it.forward
            publishRequest?.parktype = it.parktype
            // Stored as "room|hall|toilet". The label needs at least one non-zero part: 2, 1, 1
            // shows "2室1厅1卫", while "0|0|0" is stored with no label, so a visible style field
            // still fails validation.
            if (!TextUtils.isEmpty(it.room) && !TextUtils.isEmpty(it.hall) && !TextUtils.isEmpty(it.toilet)) {
                publishRequest?.housetype = it.room + "|" + it.hall + "|" + it.toilet
                if (it.room != "0" || it.hall != "0" || it.toilet != "0") findViewById<TextView>(R.id.et_house_style)
                    .text = it.room + "室" + it.hall + "厅" + it.toilet + "卫"
            }
            publishRequest?.title = it.title
            publishRequest?.remark = it.remark
            publishRequest?.equipment = it.equipment
            publishRequest?.priceunit = it.priceunit
            publishRequest?.renttype = it.renttype
            publishRequest?.payment = it.payment
            // The "more" row is marked as selected when any equipment, contract, land right,
            // identity or house_special value is present.
            if (TextUtils.isEmpty(it.equipment) && TextUtils.isEmpty(it.contract_type) && TextUtils.isEmpty(it.contract_number)
                    && TextUtils.isEmpty(it.land_right_number) && TextUtils.isEmpty(it.identity_card_number) && TextUtils.isEmpty(it.identity_card_name)
                    && TextUtils.isEmpty(it.house_special?.joinToString(","))) {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
            } else {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
            }

            publishRequest?.pic1 = it.pic1

            // Existing server URLs are mapped to themselves, so getPicUrl returns them unchanged
            // without an upload. The group's cover flag is set when pic1 equals its first picture.
            it.room_pic?.let {rom ->
                if (rom.size > 0){
                    rom.forEach {  roomUrlMaps[it] = it}
                    rom?.let {rom ->
                        if (it.pic1 == rom[0]){
                            isSetCoverRoom = true
                        }
                    }
                }
            }
            it.outdoor_pic?.let {out ->
                if (out.size > 0){
                    out.forEach { outdoorUrlMaps[it] = it}
                    out?.let {out ->
                        if (it.pic1 == out[0]){
                            isSetCoverOut = true
                        }
                    }
                }
            }
            it.house_type_pic?.let {house ->
                if (house.size > 0){
                    house.forEach { houseTypeUrlMaps[it] = it }
                    house?.let {house ->
                        if (it.pic1 == house[0]){
                            isSetCoverStyle = true
                        }
                    }
                }
            }
            // A saved QR picture is mapped to itself and its layout is shown. After a 500 ms
            // delay, setHouseDetailAfterLayout adds it once the grid has a measured width.
            if (it.hy_pic.isNotEmpty()){
                hyQrcodeUrlMaps[it.hy_pic] = it.hy_pic
                val view = findViewById<LinearLayout>(R.id.rent_hy_qrcode_layout_nj)
                view.visibility = View.VISIBLE
                view.postDelayed({
                    setHouseDetailAfterLayout(this,it)
                },500)
            }
            // The group holding the cover is added first with its flag cleared. addImage then sees
            // no flag set, marks that group's first picture as cover and sets the flag again. With
            // no flag set, room pictures go first; an empty group returns early from addPicPath,
            // so the cover falls to the next group that has pictures.
            if (isSetCoverRoom){
                isSetCoverRoom = false
                addPicPath(it.room_pic,105,false)
                addPicPath(it.outdoor_pic,106,false)
                addPicPath(it.house_type_pic,107,false)
            }else if (isSetCoverOut){
                isSetCoverOut = false
                addPicPath(it.outdoor_pic,106,false)
                addPicPath(it.room_pic,105,false)
                addPicPath(it.house_type_pic,107,false)
            }else if (isSetCoverStyle){
                isSetCoverStyle = false
                addPicPath(it.house_type_pic,107,false)
                addPicPath(it.room_pic,105,false)
                addPicPath(it.outdoor_pic,106,false)
            }else{
                addPicPath(it.room_pic,105,false)
                addPicPath(it.outdoor_pic,106,false)
                addPicPath(it.house_type_pic,107,false)
            }
            // show_hy_code decides whether the "nj" code rows are visible. The saved hy_code is
            // written into its view either way.
            showHyCode = it.show_hy_code
            showCheckNumNj(it.show_hy_code)
            findViewById<TextView>(R.id.et_check_num_nj).text = it.hy_code
        }

    }

    /**
     * 名称规则=小区+户型+面积
     */
    fun setHouseTitle() {
        // Composes a title only for a new listing, one with no detail id or draftId, whose title
        // the user has not edited. For info types "1", "2" and "7" it joins estate, style and area
        // with spaces, such as "X 2室1厅1卫 80平米", and needs at least one of them. Other types use
        // estate and area and need the estate.
        if (!TextUtils.isEmpty(houseDetailResponse?.id) || !TextUtils.isEmpty(houseDetailResponse?.draftId) || viewModel.isEditHouseTitle) {
            return
        }
        val estate = et_house_estate.text.toString().trim()
        val style = et_house_style.text.toString().trim()
        val area = et_house_area.text.toString().trim()
        when (infoType?.tag_id) {
            "1", "2", "7" -> {
                if (TextUtils.isEmpty(estate) && TextUtils.isEmpty(style) && TextUtils.isEmpty(area)) {
                    return
                }
                et_house_title.setText("$estate $style $area")
            }
            else -> {
                if (TextUtils.isEmpty(estate)) {
                    return
                }
                et_house_title.setText("$estate $area")
            }
        }
    }

    /**
     * 面积控制
     */
    private fun filterArea() {
        // A DecimalFilter applies in both branches. For info types other than "1", a
        // RegionNumberFilter with 9999.0 and 1.0 is added, and an area that is empty or outside
        // 1..9999 is cleared, so 12000 becomes "". For "1" the filters are reset to the decimal
        // one alone, and canPublishHouse enforces 1..999.
        val decimalFilter = DecimalFilter(2, 1)
        et_house_area.filters = arrayOf(decimalFilter)
        if (infoType?.tag_id != "1") {
            et_house_area.filters =
                arrayOf(decimalFilter, RegionNumberFilter(9999.0, 1.0))
            val zzarea = getBuildAreaText()
            if (TextUtils.isEmpty(zzarea) || zzarea.toDouble() < 1.toDouble() || zzarea.toDouble() > 9999) {
                et_house_area.setText("")
            }
        }
    }

    /**
     * Disables the view and draws its text in the hint color.
     */
    private fun setUnEditable(textView: TextView) {
        textView.isEnabled = false
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_color_hint))
    }

    /**
     * The status bar is set dark before super.onCreate. onSaveInstanceState stores OldData as
     * true, so a screen recreated from a bundle it saved finishes at once instead of rebuilding a
     * half-filled form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            val obj = savedInstanceState.getBoolean("OldData")
            if (obj) {
                finish()
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast or dialog.
     * isFilledOrGone lets hidden views pass, so the same list works for whichever rows doFilter
     * has shown. Passing every check only starts the server price check; publishing happens later
     * in CheckPriceObserver.
     */
    private fun canPublishHouse() {
        if (!isFilledOrGone(et_type)) {
            ToastUtils.showShort("请填写类型")
            return
        }
        if (!isFilledOrGone(et_house_estate)) {
            ToastUtils.showShort("请填写小区")
            return
        }
        if (!isFilledOrGone(et_check_num)) {
            ToastUtils.showShort("请填写核验码")
            return
        }
        // Config flags equal to "1" make the "nj" check code and the QR picture mandatory. The
        // picture counts only once it has a server URL, so one still uploading is treated as
        // missing.
        if (Params.configResponse.rent_must_hy_code == "1" && !isFilledOrGone(
                et_check_num_nj
            )
        ) {
            ToastUtils.showShort("请填写核验码")
            return
        }
        if (Params.configResponse.rent_must_hy_pic == "1" && TextUtils.isEmpty(
                getHyQrcodeUrl(
                    hyQrcodeUrlMaps,
                    hyQrcodePicPath
                )
            )
        ) {
            ToastUtils.showShort("请上传核验码图片")
            return
        }

        // For info type "1", a visible check code needs at least 16 characters after trimming. A
        // 15-character code opens the hint dialog.
        if (infoType?.tag_id == "1" && et_check_num.visibility == View.VISIBLE && et_check_num.text.toString().trim().length < 16) {
            ChoiceDialog.getInstanceByTextCommit(
                getString(R.string.check_num_hint), "确定"
            ).show(this)
            return
        }
        if (!isFilledOrGone(et_house_area)) {
            ToastUtils.showShort("请填写出租面积")
            return
        }
        // The area limit for info type "1" is 1 to 999, so 0.5 or 1000 is rejected.
        if (infoType?.tag_id ?: null == "1") {
            val houseArea = getBuildAreaText()
            if (houseArea.toDouble() < 1 || houseArea.toDouble() > 999) {
                ChoiceDialog.getInstanceByTextCommit(
                    "住宅面积范围需为1-999",
                    "确定"
                ).show(this)
                return
            }
        }

        // Decides whether the zhuzhai price, unit, mode, payment, decoration and orientation views
        // are checked instead of the general ones. The test compares the displayed type name.
        val isZhuzhaiZujin =
            (et_type.text.toString() == "住宅"
                    && UserConfig.readCity() == "nj")

        if (!isZhuzhaiZujin && !isFilledOrGone(et_house_price)) {
            ToastUtils.showShort("请填写租金")
            return
        }
        if (isZhuzhaiZujin && !isFilledOrGone(et_house_price_zhuzhai)) {
            ToastUtils.showShort("请填写租金")
            return
        }

        // The trimmed price is parsed as a float and must be above zero, so "0" fails.
        if (!isZhuzhaiZujin && getPriceText().toFloat() <= 0) {
            ToastUtils.showShort("租金必须大于0元")
            return
        }
        if (isZhuzhaiZujin && getPriceZhuZhaiText().toFloat() <= 0) {
            ToastUtils.showShort("租金必须大于0元")
            return
        }
        if (!isZhuzhaiZujin && !isFilledOrGone(et_rent_unit)) {
            ToastUtils.showShort("请填写租金单位")
            return
        }
        if (isZhuzhaiZujin && !isFilledOrGone(et_rent_unit_zhuzhai)) {
            ToastUtils.showShort("请填写租金单位")
            return
        }
        if (!isZhuzhaiZujin && !isFilledOrGone(et_rent_mode)) {
            ToastUtils.showShort("请填写租赁方式")
            return
        }
        if (isZhuzhaiZujin && !isFilledOrGone(et_rent_mode_zhuzhai)) {
            ToastUtils.showShort("请填写租赁方式")
            return
        }
        if (!isZhuzhaiZujin && !isFilledOrGone(et_payment)) {
            ToastUtils.showShort("请填写付款方式")
            return
        }
        if (isZhuzhaiZujin && !isFilledOrGone(et_payment_zhuzhai)) {
            ToastUtils.showShort("请填写付款方式")
            return
        }
        if (!isFilledOrGone(et_house_floor)) {
            ToastUtils.showShort("请填写楼层")
            return
        }
        if (!isZhuzhaiZujin && !isFilledOrGone(et_house_decorate)) {
            ToastUtils.showShort("请填写装修")
            return
        }
        if (isZhuzhaiZujin && !isFilledOrGone(et_house_decorate_zhuzhai)) {
            ToastUtils.showShort("请填写装修")
            return
        }
        if (!isZhuzhaiZujin && !isFilledOrGone(et_house_orientation)) {
            ToastUtils.showShort("请填写朝向")
            return
        }
        if (isZhuzhaiZujin && !isFilledOrGone(et_house_orientation_zhuzhai)) {
            ToastUtils.showShort("请填写朝向")
            return
        }
        if (!isFilledOrGone(et_house_frontage)) {
            ToastUtils.showShort("请填写商铺性质")
            return
        }
        if (!isFilledOrGone(et_office_building_type)) {
            ToastUtils.showShort("请填写写字楼类型")
            return
        }
        if (!isFilledOrGone(et_office_building_allrentnum)) {
            ToastUtils.showShort("请填写可租量")
            return
        }
        if (!isFilledOrGone(et_office_building_everynum)) {
            ToastUtils.showShort("请填写每间工位数")
            return
        }
        if (!isFilledOrGone(et_office_building_positionnum)) {
            ToastUtils.showShort("请填写工位数")
            return
        }
        if (!isFilledOrGone(et_office_building)) {
            ToastUtils.showShort("请填写写字楼性质")
            return
        }
        if (!isFilledOrGone(et_house_style)) {
            ToastUtils.showShort("请填写户型")
            return
        }
        if (!isFilledOrGone(et_parking_type)) {
            ToastUtils.showShort("请填写车位性质")
            return
        }

        if (!isFilledOrGone(et_house_title)) {
            ToastUtils.showShort("请填写房源标题")
            return
        }
        if (!isFilledOrGone(et_house_desc)) {
            ToastUtils.showShort("请填写房源描述")
            return
        }
        // Blocks publishing while picture uploads are not finished.
        if (!finishAll) {
            ToastUtils.showShort("请等待图片上传完成")
            return
        }
        checkPrice()
    }

    /**
     * GONE counts as filled and VISIBLE needs non-blank text. INVISIBLE fails either way.
     */
    private fun isFilledOrGone(editText: TextView): Boolean {
        return editText.visibility == View.GONE
                || (editText.visibility == View.VISIBLE
                && !TextUtils.isEmpty(editText.text.toString().trim()))
    }

    /**
     * Looks the tag up by id, records its picker position, shows its name and writes its id into
     * the request ("" when not found). doFilter then reshapes the form, and a null tag makes
     * doFilter return at once.
     */
    private fun initInfoType(tagId: String) {
        val infoTypeBean =
            Params.configResponse.house.infotype
        infoType = HouseUtils.getTagValById(
            tagId,
            infoTypeBean.tag_val
        )
        infoTypeIndex = HouseUtils.getInitPosition(
            infoTypeBean.tag_val,
            tagId
        )
        et_type.text = infoType?.tag_name
        publishRequest?.infotype = infoType?.tag_id ?: ""
        doFilter(infoType)
    }

    /**
     * The back arrow hides the keyboard and goes through onBackPressed, so the draft prompt still
     * applies. The right-hand text button starts canPublishHouse.
     */
    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            onBackPressed()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(R.string.release_for_rent)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColor_333333
            )
        )
        tvPublish = findViewById<TextView>(R.id.tv_nav_right)
        tvPublish?.setText(R.string.house_release)
        tvPublish?.setTextColor(ContextCompat.getColor(this, R.color.textColorOrange))
        tvPublish?.setOnClickListener { canPublishHouse() }
    }

    /**
     * Builds a draft from the form, stores it under a per-user key, posts REFRESH_DRAFT_LIST on
     * RxBus and closes the screen. Reusing the loaded detail keeps every field this method does
     * not set.
     */
    private fun saveDraft() {
        val draftModel = houseDetailResponse ?: GetHouseDetailResponse()
        draftModel.infotype = infoType?.tag_id ?: ""
        draftModel.blockshowname = (findViewById<TextView>(R.id.et_house_estate).text.toString()).trim()
        draftModel.blockid = publishRequest?.blockid ?: ""
        draftModel.check_code = (findViewById<TextView>(R.id.et_check_num).text.toString()).trim()
        val buildArea = getBuildAreaText()
        draftModel.buildarea_format =
            if (TextUtils.isEmpty(buildArea)) "" else "${buildArea}平米"
        // averprice is taken from the chosen estate only when the draft has none.
        if (TextUtils.isEmpty(draftModel.averprice)) draftModel.averprice = searchResultModel?.averprice ?: ""
        draftModel.buildarea = buildArea
        // Uses the same price rule as checkPrice and publishHouse: the zhuzhai price for info type
        // "1" in "nj" and the general price otherwise. price_format appends the matching unit
        // text.
        val isZhuzhaiPrice = draftModel.infotype == "1" && UserConfig.readCity() == "nj"
        val price =
            if (!isZhuzhaiPrice) getPriceText() else getPriceZhuZhaiText()
        draftModel.price_format =
            if (!isZhuzhaiPrice) {
                if (!TextUtils.isEmpty(price)) "$price${findViewById<TextView>(R.id.et_rent_unit).text.toString().trim()}" else ""
            } else {
                if (!TextUtils.isEmpty(price)) "$price${findViewById<TextView>(R.id.et_rent_unit_zhuzhai).text.toString().trim()}" else ""
            }
        draftModel.price =
            price
        draftModel.title = (findViewById<TextView>(R.id.et_house_title).text.toString()).trim()
        draftModel.remark = (findViewById<TextView>(R.id.et_house_desc).text.toString()).trim()
        // Deposit and check-in time are saved when the first info-type entry is selected in "nj".
        if (infoTypeIndex == 0 && UserConfig.readCity() == "nj") {
            draftModel.deposit =
                (findViewById<TextView>(R.id.et_house_deposit).text.toString()).trim()
            draftModel.checkin_time =
                (findViewById<TextView>(R.id.et_rent_check_in_time).text.toString()).trim()
        }
        publishRequest?.also {
            draftModel.priceunit = it.priceunit
            draftModel.renttype = it.renttype
            draftModel.payment = it.payment
            draftModel.fitment = it.fitment
            draftModel.forward = it.forward
            draftModel.parktype = it.parktype
            // "0|5|18" gives subfloor "0", floor "5" and totalfloor "18".
            if (!TextUtils.isEmpty(it.buildingfloor)) {
                val buildingFloorStr = it.buildingfloor.split("|")
                draftModel.subfloor = buildingFloorStr[0]
                draftModel.floor = buildingFloorStr[1]
                draftModel.totalfloor = buildingFloorStr[2]
            }
            // Empty parts become "0". "2||1" gives room "2", hall "0", toilet "1" and room_type
            // "2室1卫", since zero parts are left out of the label.
            if (!TextUtils.isEmpty(it.housetype)) {
                val houseTypeStr = it.housetype.split("|")
                draftModel.room =
                    if (houseTypeStr!![0].isEmpty()) "0" else houseTypeStr!![0]
                draftModel.hall =
                    if (houseTypeStr!![1].isEmpty()) "0" else houseTypeStr!![1]
                draftModel.toilet =
                    if (houseTypeStr!![2].isEmpty()) "0" else houseTypeStr!![2]
                var roomTypeStr = ""
                if (draftModel.room != "0") roomTypeStr += "${houseTypeStr!![0]}室"
                if (draftModel.hall != "0") roomTypeStr += "${houseTypeStr!![1]}厅"
                if (draftModel.toilet != "0") roomTypeStr += "${houseTypeStr!![2]}卫"
                draftModel.room_type = roomTypeStr
            }
            draftModel.equipment = it.equipment
            draftModel.contract_type = it.contract_type
            draftModel.contract_number = it.contract_number
            draftModel.land_right_number = it.land_right_number
            draftModel.identity_card_name = it.identity_card_name
            draftModel.identity_card_number = it.identity_card_number
            draftModel.credit_image = it.credit_image
            draftModel.floor_type = it.floor_type
            draftModel.office_building = it.office_building
            draftModel.office_type = it.office_type
            draftModel.rent_office_type = it.office_union_rent_type
            draftModel.base_service = it.base_service
            draftModel.enterprise_service = it.enterprise_service
            // Only the count matching the union rent type is read from its view, while the
            // rentable count is read regardless.
            if (it.office_union_rent_type == "1") draftModel.open_station_count =
                findViewById<TextView>(R.id.et_office_building_positionnum).text.toString()
            else if (it.office_union_rent_type == "2") draftModel.station_count =
                findViewById<TextView>(R.id.et_office_building_everynum).text.toString()
            draftModel.rent_office_count =
                findViewById<TextView>(R.id.et_office_building_allrentnum).text.toString()
            draftModel.frontage = it.frontage
            draftModel.registered = it.registered
            draftModel.division = it.division
            draftModel.brand_id = it.brand_id
            if (infoTypeIndex == 0 && UserConfig.readCity() == "nj") {
                draftModel.house_special =
                    ArrayList(it.house_special.split(","))
            }
        }
        // Pictures are saved as server URLs through the maps, so ones without an upload result are
        // dropped.
        draftModel.pic1 = getCoverPicPath()
        draftModel.room_pic = getPicUrl(roomUrlMaps, roomPicPath)
        draftModel.outdoor_pic = getPicUrl(outdoorUrlMaps, outdoorPicPath)
        draftModel.house_type_pic = getPicUrl(houseTypeUrlMaps, houseTypePicPath)
        draftModel.show_hy_code = showHyCode
        draftModel.hy_code = (findViewById<TextView>(R.id.et_check_num_nj).text.toString()).trim()
        draftModel.hy_pic = getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath)
        HouseUtils.saveDraft(
            this,
            draftModel,
            "draft_rent_house_key_" + UserConfig.readUID()
        )
        ToastUtils.showShort("已保存至草稿箱")
        val updateModel = UpdateModel()
        updateModel.type = UpdateModel.UpdateType.REFRESH_DRAFT_LIST
        RxBus.getDefault().post(updateModel)
        finish()
    }

    /**
     * Sends block, area, info type, price and rent type for a server check. CheckPriceObserver
     * handles the reply.
     */
    private fun checkPrice() {
        val checkPrice = CheckPriceRequest()
        checkPrice.tab = "rent"
        checkPrice.blockid = publishRequest?.blockid ?: ""
        checkPrice.buildarea = getBuildAreaText()
        checkPrice.infotype = publishRequest?.infotype ?: ""
        // Here the zhuzhai price is used only when the info type is "1" and the city is "nj". This
        // rule matches the one saveDraft uses.
        checkPrice.price =
            if (checkPrice.infotype == "1" && UserConfig.readCity() == "nj") getPriceZhuZhaiText() else getPriceText()
        checkPrice.renttype = publishRequest?.renttype ?: ""
        viewModel.checkPrice(checkPrice)
    }

    override fun clickType(view: View) {
        super.clickType(view)

        val infoTypeJson = Params.configResponse.house.infotype
        // With no prior choice, the picker opens at the position of tag "1".
        if (infoTypeIndex == -1) infoTypeIndex = HouseUtils.getInitPosition(infoTypeJson.tag_val, "1")
        viewModel.showCommonChoice(this, infoTypeJson.tag_name, infoTypeJson.tag_val, infoTypeIndex
        ) { type, index ->
            ClickTypeCallback(this).invoke(type, index)
            // The deposit label is switched by infoTypeIndex after ClickTypeCallback has handled
            // the choice. Position 0 in "nj" gets the required-deposit texts and other positions
            // get the alternative texts; the tag mirrors the label.
            when (infoTypeIndex) {
                0 -> {//出租
                    if (UserConfig.readCity() == "nj") {
                        findViewById<TextView>(R.id.tv_house_deposit).text = "*押金"
                        findViewById<TextView>(R.id.tv_house_deposit).tag = "押金"
                        findViewById<TextView>(R.id.et_house_deposit).hint = "*请输入租赁押金"
                    }
                }
                else -> {//招租
                    if (UserConfig.readCity() == "nj") {
                        findViewById<TextView>(R.id.tv_house_deposit).text = "意向金"
                        findViewById<TextView>(R.id.tv_house_deposit).tag = "意向金"
                        findViewById<TextView>(R.id.et_house_deposit).hint = "请输入意向金"
                    }
                }
            }
        }
    }

    override fun clickHouseEstate(view: View) {
        super.clickHouseEstate(view)
        // 跳转至小区搜索页面
        val intentSearch = Intent(this, HouseSearchActivity::class.java)
        // The search screen receives the release type and the current info type. Its result comes
        // back as request code 100 in onActivityResult.
        intentSearch.putExtra("house_release_type_key", "rent")
        intentSearch.putExtra("house_info_type_key", publishRequest?.infotype ?: "")
        startActivityForResult(intentSearch, 100)
    }

    override fun clickCheckNum(view: View) {
        super.clickCheckNum(view)
        // The dialog writes the entered code straight into et_check_num.
        viewModel.showCheckNum(this, findViewById<TextView>(R.id.et_check_num).text.toString(), findViewById(R.id.et_check_num))
    }

    override fun clickCheckNumNj(view: View) {
        super.clickCheckNumNj(view)
        viewModel.showCheckNumNj(this, findViewById<TextView>(R.id.et_check_num_nj).text.toString(), findViewById(R.id.et_check_num_nj))
    }

    override fun clickHyCodeIntro(view: View) {
        super.clickHyCodeIntro(view)
        OtherUtils.jumpToWebByNormal(this, Params.configResponse.hy_code_get_url)
    }

    override fun clickHouseArea(view: View) {
        super.clickHouseArea(view)
        // infoType may be null here. The current area, without its suffix, seeds the dialog.
        viewModel.showAddArea(this, infoType?.tag_id, getBuildAreaText(), ReleaseRentAreaCallback(this))
    }

    override fun clickHousePrice(view: View) {
        super.clickHousePrice(view)
        // The dialog writes into et_house_price itself, and the trailing lambda does nothing.
        viewModel.showAddRentPrice(
            this,
            getPriceText(),
            findViewById(R.id.et_house_price)
        ) {}
    }

    override fun clickHousePriceZhuZhai(view: View) {
        super.clickHousePrice(view)
        viewModel.showAddRentPrice(
            this,
            getPriceZhuZhaiText(),
            findViewById(R.id.et_house_price_zhuzhai)
        ) {}
    }

    override fun clickHouseDeposit(view: View) {
        super.clickHouseDeposit(view)
        viewModel.showAddDeposit(
            this,
            getDepositText(),
            findViewById(R.id.et_house_deposit),
            ReleaseRentDepositCallback(this)
        )
    }

    /**
     * 选择入住时间
     */
    override fun clickHouseCheckInTime(view: View) {
        super.clickHouseCheckInTime(view)
        viewModel.showAddCheckInTime(this, getCheckInTime(), findViewById(R.id.et_rent_check_in_time), ReleaseRentCheckInTimeCallback(this))
    }

    /**
     * 选择租金单位
     */
    override fun clickRentUnit(view: View) {
        super.clickRentUnit(view)
        //写字楼需要单独判断
        if (publishRequest?.infotype == "3" && UserConfig.readCity() == "nj") {
            if (TextUtils.isEmpty(publishRequest?.office_type)) {
                ToastUtils.showShort("请选择写字楼类型")
                return
            }
            if (publishRequest?.office_type == "2") {
                if (TextUtils.isEmpty(publishRequest?.office_union_rent_type)) {
                    ToastUtils.showShort("请选择房型")
                    return
                }
                if (publishRequest?.office_union_rent_type == "1") { //独立工位
                    viewModel.showCommonChoice(this, Params.configResponse.house.union_position_priceunit.tag_name,
                        Params.configResponse.house.union_position_priceunit.tag_val, priceUnitIndex, RentUnitClickHandler(this))
                } else if (publishRequest?.office_union_rent_type == "2") { //联合办公室
                    viewModel.showCommonChoice(this, Params.configResponse.house.union_alone_priceunit.tag_name,
                        Params.configResponse.house.union_alone_priceunit.tag_val, priceUnitIndex, RentUnitSecondClickHandler(this))
                }

                return
            }
        }
        viewModel.showCommonChoice(this, Params.configResponse.house.priceunit.tag_name,
            Params.configResponse.house.priceunit.tag_val, priceUnitIndex, RentUnitFourthClickHandler(this))
    }

    /**
     * 选择出租方式
     */
    override fun clickRentMode(view: View) {
        super.clickRentMode(view)
        // Each common-choice picker opens at its stored index (-1 when nothing is chosen yet), and
        // its handler writes the choice back.
        viewModel.showCommonChoice(this, Params.configResponse.house.renttype.tag_name,
            Params.configResponse.house.renttype.tag_val, rentTypeIndex, RentModeClickHandler(this))
    }

    /**
     * 选择付款方式
     */
    override fun clickPayment(view: View) {
        super.clickPayment(view)
        viewModel.showCommonChoice(this, Params.configResponse.house.payment.tag_name,
            Params.configResponse.house.payment.tag_val, paymentIndex, PaymentClickHandler(this))
    }

    /**
     * 选择楼层数
     */
    override fun clickHouseFloor(view: View) {
        super.clickHouseFloor(view)
        // publishRequest is assumed non-null here, which holds once initParams has run.
        if (!TextUtils.isEmpty(publishRequest!!.buildingfloor)) {
            // buildingfloor is written as "subfloor|floor|totalfloor" (setFloor), so floor[1] and
            // floor[2] are passed as the dialog's starting values.
            val floor = publishRequest!!.buildingfloor.split("|")
            try {

                viewModel.showAddFloor(this, floor[1], floor[2], findViewById(R.id.et_house_floor), ReleaseRentSavedFloorCallback(this))
            } catch (e: Exception) {
                // Reached when the stored value has fewer than three parts, or when showAddFloor
                // throws. The dialog then opens with empty defaults.
                viewModel.showAddFloor(this, "", "", findViewById(R.id.et_house_floor), ReleaseRentFloorFallbackCallback(this))
            }
        } else {
            // Without a stored floor, the dialog opens empty.
            viewModel.showAddFloor(this, "", "", findViewById(R.id.et_house_floor), ReleaseRentBlankFloorCallback(this))
        }

    }

    /**
     * 房屋装修
     */
    override fun clickHouseDecorate(view: View) {
        super.clickHouseDecorate(view)
        viewModel.showCommonChoice(this, Params.configResponse.house.fitment.tag_name,
            Params.configResponse.house.fitment.tag_val, fitmentIndex, ReleaseRentDecorateCallback(this))
    }

    /**
     * 房屋朝向
     */
    override fun clickHouseOrientation(view: View) {
        super.clickHouseOrientation(view)
        viewModel.showCommonChoice(this, Params.configResponse.house.forward.tag_name,
            Params.configResponse.house.forward.tag_val, forwardIndex, ReleaseRentOrientationCallback(this))
    }

    /**
     * 写字楼
     */
    override fun clickOffice(view: View) {
        super.clickOffice(view)
        val house = Params.configResponse.house
        chooseThreeLoopView(
            findViewById(R.id.et_office_building),
            house.office_building.tag_val,
            house.registered.tag_val, house.division.tag_val)

    }

    /**
     * 选择物业类型
     */
    override fun clickOfficeBuildingType(view: View) {
        super.clickOfficeBuildingType(view)
        val house = Params.configResponse.house
        // Returns without a picker when the config has no office_type list.
        if (house.office_type == null) return
        viewModel.showCommonChoice(this, house.office_type.tag_name, house.office_type.tag_val, officeTypeIndex, OfficeBuildingTypeClickHandler(this))
    }

    /**
     * 写字楼品牌
     */
    override fun clickOfficeBrand(view: View) {
        super.clickOfficeBrand(view)

        if (brandsOfficeBuilding == null) {
            return
        }

        // The brand list is deep-copied so that inserting the "no brand" entry (id "-1") at
        // position 0 leaves brandsOfficeBuilding unchanged.
        val supertype = CloneUtils.deepClone(brandsOfficeBuilding, OfficeType::class.java)

        val no_brand = Tag_val()
        no_brand.tag_name = "无品牌"
        no_brand.tag_id = "-1"
        supertype!!.tag_val.add(0, no_brand)

        // Positions shift by one for the inserted entry. An officeBrandIndex of -1 opens on "no
        // brand", and 2 opens on list position 3.
        viewModel.showCommonChoice(this, supertype.tag_name, supertype.tag_val, officeBrandIndex + 1, OfficeBrandClickHandler(this))
    }

    /**
     * 联合办公房屋类型
     */

    override fun clickOfficeUnionRentType(view: View) {
        super.clickOfficeUnionRentType(view)
        val house = Params.configResponse.house
        if (house.office_union_rent_type == null) return
        viewModel.showCommonChoice(this, house.office_union_rent_type.tag_name, house.office_union_rent_type.tag_val, officeUnionRentTypeIndex, OfficeUnionRentTypeClickHandler(this))
    }

    /**
     * 独立办公室租金数量
     */
    override fun clickOfficeUnionRentAllRentNum(view: View) {
        super.clickOfficeUnionRentAllRentNum(view)
        viewModel.showAddUnionRent(this, "可租量", findViewById<TextView>(R.id.et_office_building_allrentnum).text.toString(), findViewById<TextView>(R.id.et_office_building_allrentnum))
    }

    /**
     * 每间工位数
     */
    override fun clickOfficeUnionRentEveryNum(view: View) {
        super.clickOfficeUnionRentEveryNum(view)
        viewModel.showAddUnionRent(this, "每间工位数", findViewById<TextView>(R.id.et_office_building_everynum).text.toString(), findViewById<TextView>(R.id.et_office_building_everynum))
    }

    /**
     * 工位数
     */
    override fun clickOfficeUnionRentPositionNum(view: View) {
        super.clickOfficeUnionRentPositionNum(view)
        viewModel.showAddUnionRent(this, "工位数", findViewById<TextView>(R.id.et_office_building_positionnum).text.toString(), findViewById<TextView>(R.id.et_office_building_positionnum))

    }

    override fun clickOfficeBaseService(view: View) {
        super.clickOfficeBaseService(view)
        chooseBasicServices()
    }

    override fun clickOfficeEnterpriseService(view: View) {
        super.clickOfficeEnterpriseService(view)
        chooseEnterpriseService()
    }

    override fun clickFrontAge(view: View) {
        super.clickFrontAge(view)
        val house = Params.configResponse.house
        val view1 = findViewById<TextView>(R.id.et_house_frontage)
        // Uses the office_building_2 and frontage lists, starting at frontIndex and frontAgeIndex.
        chooseTwoLoopView(view1, house.office_building_2.tag_val, house.frontage.tag_val)
    }

    override fun clickHouseStyle(view: View) {
        super.clickHouseStyle(view)
        // "2|1|1" seeds the dialog with 2, 1 and 1. A null housetype makes the !! throw, and fewer
        // than three parts makes an index fail; both land in the catch, which opens the dialog
        // empty.
        val housetypeValues = publishRequest?.housetype?.split("|")
        try {
            viewModel.showHouseType(
                this,
                housetypeValues!![0],
                housetypeValues[1],
                housetypeValues[2],
                findViewById(R.id.et_house_style),
                ReleaseRentSavedHouseTypeCallback(this)
            )
        } catch (ex: Exception) {
            viewModel.showHouseType(
                this,
                "",
                "",
                "",
                findViewById<TextView>(R.id.et_house_style),
                ReleaseRentHouseTypeFallbackCallback(this)
            )
        }
    }

    override fun clickParkingType(view: View) {
        super.clickParkingType(view)
        val parkType = Params.configResponse.house.parktype
        // A value of -1 means nothing has been picked yet, so the first opening starts on entry 0.
        // The handler keeps the chosen position, and later openings start from it.
        if (parktypeIndex == -1) {
            parktypeIndex = 0
        }
        viewModel.showCommonChoice(
            this,
            parkType.tag_name,
            parkType.tag_val,
            parktypeIndex,
            ParkingTypeClickHandler(this)
        )
    }

    override fun clickHouseMore(view: View) {
        super.clickHouseMore(view)
        // The map keys Equipment, house_special (set only in "nj") and AddInfo are the ones
        // setRentHouseMore reads back.
        val params = HashMap<String, Any>()
        if (!TextUtils.isEmpty(publishRequest?.equipment)) {
            params["Equipment"] = publishRequest!!.equipment
        } else {
            params["Equipment"] = ""
        }
        if (UserConfig.readCity() == "nj") {
            if (!TextUtils.isEmpty(publishRequest?.house_special)) {
                params["house_special"] = publishRequest!!.house_special
            } else {
                params["house_special"] = ""
            }
        }
        val addInfoModel = AddInfoModel()
        if (publishRequest != null) {
            addInfoModel.contract_number = publishRequest!!.contract_number
            addInfoModel.contract_type = publishRequest!!.contract_type
            addInfoModel.land_right_number = publishRequest!!.land_right_number
            addInfoModel.identity_card_number = publishRequest!!.identity_card_number
            addInfoModel.identity_card_name = publishRequest!!.identity_card_name
            addInfoModel.credit_image = publishRequest!!.credit_image
        }
        params["AddInfo"] = addInfoModel
        // infoType must be set here, or the !! throws.
        viewModel.showRentDetailMore(this, infoType!!.tag_id, params)
    }

    override fun clickHouseTitle(view: View) {
        super.clickHouseTitle(view)
        viewModel.showTitle(this, findViewById<TextView>(R.id.et_house_title))
    }

    override fun clickHyQrcode(view: View) {
        super.clickHyQrcode(view)
        // 140 is the camera code, which is cropped and returned as 142, and 141 brings gallery
        // images. The group allows one picture.
        HouseUtils.choosePic(this, 140, 141, hyCodeMaxNum, this)
    }

    override fun clickHouseDesc(view: View) {
        super.clickHouseDesc(view)
        // The trimmed current description seeds the editor. The callback writes the edited text
        // back to the same view and to the request.
        viewModel.showComment(
            this,
            findViewById<TextView>(R.id.et_house_desc).text.toString().trim(),
            ReleaseRentDescCallback(this)
        )
    }

    override fun clickPicIndoor(view: View) {
        super.clickPicIndoor(view)
        // Camera code 102 is cropped and returns as 108, and gallery code 105 returns the chosen
        // images, up to roomMaxNum. Outdoor and style use 103/106 and 104/107 the same way.
        HouseUtils.choosePic(this, 102, 105, roomMaxNum, this)
    }

    override fun clickPicOutdoor(view: View) {
        super.clickPicOutdoor(view)
        HouseUtils.choosePic(this, 103, 106, outDoorMaxNum, this)
    }

    override fun clickPicHouseStyle(view: View) {
        super.clickPicHouseStyle(view)
        HouseUtils.choosePic(this, 104, 107, houseStyleMaxNum, this)
    }

    /**
     * Opens a sheet of base-service tags built from config. Tags already in chooseBasicServices
     * are pre-checked by name, and a "全选" entry with index -100 and no tag id is put first. The
     * close text stores the adapter's chosen list and writes its tag ids to
     * publishRequest.base_service.
     */
    private fun chooseBasicServices() {
        var basicServices = Params.configResponse.house.basic_services.tag_val
        var view =
            LayoutInflater.from(this).inflate(R.layout.custom_flow_tag_layout, null, false)
        var tagAdapter = FlowTagWithAllSelectAdapter(this)
        var flowTagModels = ArrayList<FlowTagModel>()
        basicServices.forEachIndexed { index, tag_val ->
            var model = FlowTagModel()
            model.index = index
            model.tagName = tag_val.tag_name
            model.tagId = tag_val.tag_id
            // return@forEach works like continue, so the scan goes on after a match. The result is
            // the same because the flag can only turn true.
            if (chooseBasicServices != null && chooseBasicServices!!.isNotEmpty()) {
                chooseBasicServices!!.forEach {
                    if (it.tagName == model.tagName) {
                        model.isChoose = true
                        return@forEach
                    }
                }
            }
            flowTagModels.add(model)
        }
        // When every tag is chosen, the individual flags are cleared and only the all-select entry
        // is checked. With three of three chosen, the sheet shows three unchecked tags and a
        // checked "全选".
        val unSelects = flowTagModels.filter { !it.isChoose }
        if (unSelects.isEmpty()) {
            flowTagModels.forEach {
                it.isChoose = false
            }
        }
        var allIsSelect = FlowTagModel()
        allIsSelect.index = -100
        allIsSelect.tagName = "全选"
        allIsSelect.tagId = null
        allIsSelect.isChoose = unSelects.isEmpty()
        flowTagModels.add(0, allIsSelect)
        tagAdapter.setItems(flowTagModels)
        view.findViewById<CustomGridView>(R.id.flow_tag_view).setPadding(
            SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0
        )
        view.findViewById<CustomGridView>(R.id.flow_tag_view).adapter = tagAdapter

        view.findViewById<TextView>(R.id.tv_housepublish_rentservice_title).text = "基础服务"
        var tvChooseBasicServicesClose =
            view.findViewById<TextView>(R.id.tv_housepublish_rentservice_close)
        // Empty titles and -1 colors give a sheet with no buttons, and the custom view's close
        // text dismisses it.
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(
            this,
            "", "", -1,
            "", -1,
            "", -1, true, view,
            { v -> },
            { }
        )

        tvChooseBasicServicesClose.setOnClickListener {
            var be = tagAdapter.chooseList
            chooseBasicServices = be
            if (chooseBasicServices != null) {
                if (chooseBasicServices!!.size > 0) {
                    // Sorting by index restores config order, so chosen indices [2, 0] become [0,
                    // 2].
                    chooseBasicServices!!.sortWith(Comparator { o1, o2 -> o1.index - o2.index })
                    findViewById<TextView>(R.id.et_office_building_basicservice).text =
                        HouseUtils.getFeatureNames(chooseBasicServices!!)
                } else {
                    findViewById<TextView>(R.id.et_office_building_basicservice).text = ""
                }
            } else {
                findViewById<TextView>(R.id.et_office_building_basicservice).text = ""
            }
            // getTagId receives the list as it stands, which may be null or empty.
            publishRequest?.base_service = HouseUtils.getTagId(chooseBasicServices)
            fragment.dismiss()
        }
    }

    /**
     * This mirrors chooseBasicServices, but uses the business_services config and writes to
     * business_service and et_office_building_enterpriseservice.
     */
    private fun chooseEnterpriseService() {
        var tagValue = Params.configResponse.house.business_services.tag_val
        var view =
            LayoutInflater.from(this).inflate(R.layout.custom_flow_tag_layout, null, false)
        var tagAdapter = FlowTagWithAllSelectAdapter(this)
        var flowTagModels = ArrayList<FlowTagModel>()
        tagValue.forEachIndexed { index, tag_val ->
            var model = FlowTagModel()
            model.index = index
            model.tagName = tag_val.tag_name
            model.tagId = tag_val.tag_id
            if (chooseEnterpriseService != null && chooseEnterpriseService!!.isNotEmpty()) {
                chooseEnterpriseService!!.forEach {
                    if (it.tagName == model.tagName) {
                        model.isChoose = true
                        return@forEach
                    }
                }
            }
            flowTagModels.add(model)
        }
        val unSelects = flowTagModels.filter { !it.isChoose }
        if (unSelects.isEmpty()) {
            flowTagModels.forEach {
                it.isChoose = false
            }
        }
        var allIsSelect = FlowTagModel()
        allIsSelect.index = -100
        allIsSelect.tagName = "全选"
        allIsSelect.tagId = null
        allIsSelect.isChoose = unSelects.isEmpty()
        flowTagModels.add(0, allIsSelect)
        tagAdapter.setItems(flowTagModels)
        view.findViewById<CustomGridView>(R.id.flow_tag_view).setPadding(
            SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0
        )
        view.findViewById<CustomGridView>(R.id.flow_tag_view).adapter = tagAdapter

        view.findViewById<TextView>(R.id.tv_housepublish_rentservice_title).text = "企业服务"
        var tvChooseEnterpriseServiceClose =
            view.findViewById<TextView>(R.id.tv_housepublish_rentservice_close)
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(
            this,
            "", "", -1,
            "", -1,
            "", -1, true, view,
            { v -> },
            { }
        )

        tvChooseEnterpriseServiceClose.setOnClickListener {
            var be = tagAdapter.chooseList
            chooseEnterpriseService = be
            if (chooseEnterpriseService != null) {
                if (chooseEnterpriseService!!.size > 0) {
                    chooseEnterpriseService!!.sortWith(Comparator { o1, o2 -> o1.index - o2.index })
                    findViewById<TextView>(R.id.et_office_building_enterpriseservice).text =
                        HouseUtils.getFeatureNames(chooseEnterpriseService!!)
                } else {
                    findViewById<TextView>(R.id.et_office_building_enterpriseservice).text = ""
                }
            } else {
                findViewById<TextView>(R.id.et_office_building_enterpriseservice).text = ""
            }
            publishRequest?.enterprise_service = HouseUtils.getTagId(chooseEnterpriseService)
            fragment.dismiss()
        }

    }

    fun getPresenter(): Presenter {
        return this
    }

    /**
     * Reuses the three-wheel layout with the third wheel hidden. On confirm it reads selectedItem
     * from both wheels, replacing the listener values. It then stores the positions for the next
     * opening, writes the office_building and frontage ids, and shows "a/b".
     */
    private fun chooseTwoLoopView(
        editText: TextView,
        tagValue1: List<Tag_val>,
        tagValue2: List<Tag_val>
    ) {
        var chooseIndex1 = -1
        var chooseIndex2 = -1

        val chooseItemDialogView = LayoutInflater.from(this)
            .inflate(R.layout.custom_three_floor_loop_view, null, false)

        val loopView1 = chooseItemDialogView.findViewById<View>(R.id.loop_view1) as LoopView
        loopView1.setListener { index -> chooseIndex1 = index }
        val loopView2 = chooseItemDialogView.findViewById<View>(R.id.loop_view2) as LoopView
        loopView2.setListener { index -> chooseIndex2 = index }
        val loopView3 = chooseItemDialogView.findViewById<LoopView>(R.id.loop_view3)
        loopView3.visibility = View.GONE

        val strings1 = HouseUtils.getTagNames(tagValue1)
        val strings2 = HouseUtils.getTagNames(tagValue2)
        initLooper(loopView1, strings1, frontIndex)
        initLooper(loopView2, strings2, frontAgeIndex)

        ActionSheetFactory.createCustomActionSheetFragment(this,
            "", "",
            -1,
            "确定",
            ContextCompat.getColor(this, R.color.textColorOrange),
            "取消",
            ContextCompat.getColor(this, R.color.textColor_666666),
            true,
            chooseItemDialogView,
            { _ ->
                chooseIndex1 = loopView1.selectedItem
                chooseIndex2 = loopView2.selectedItem
                frontIndex = chooseIndex1
                frontAgeIndex = chooseIndex2
                publishRequest?.office_building = tagValue1[chooseIndex1].tag_id
                publishRequest?.frontage = tagValue2[chooseIndex2].tag_id
                editText.text = "${strings1[chooseIndex1]}/${strings2[chooseIndex2]}"
            }) { }
    }

    /**
     * Shows the chosen names in two text views and writes the matching ids into the request. A
     * first-list id of "999", compared without case, clears both request fields and returns the
     * first name alone. Otherwise both ids are stored and a combined text is returned.
     */
    private fun setLoop2ViewText(
        loopview_2_1: TextView,
        loopview_2_2: TextView,
        mDataList: List<Tag_val>,
        mDataList2: List<Tag_val>,
        checkDataPosition: Int,
        checkDataPosition2: Int
    ): String {
        //加载完成初始化数据
        loopview_2_1.text = mDataList[checkDataPosition].tag_name
        loopview_2_2.text = mDataList2[checkDataPosition2].tag_name
        val value1 = mDataList[checkDataPosition].tag_id
        val tagName1 = mDataList[checkDataPosition].tag_name
        val value2 = mDataList2[checkDataPosition2].tag_id
        val tagName2 = mDataList2[checkDataPosition2].tag_name
        return if (value1.equals("999", ignoreCase = true)) {
            publishRequest?.office_building = ""
            publishRequest?.frontage = ""
            tagName1
        } else {
            publishRequest?.office_building = value1
            publishRequest?.frontage = value2
            "${tagName1}金, $tagName2 "
        }
    }

    /**
     * Confirm handler of the enterprise service action sheet: stores the chosen tags sorted by index
     * and shows their names.
     */
    private fun onEnterpriseServiceChosen(tagAdapter: FlowTagWithAllSelectAdapter, fragment: CustomActionSheetFragment) {
        chooseEnterpriseService = tagAdapter.chooseList
        if (chooseEnterpriseService != null && chooseEnterpriseService!!.size > 0) {
            chooseEnterpriseService!!.sortWith(Comparator { model, model1 -> model.index - model1.index })
            findViewById<TextView>(R.id.et_office_building_enterpriseservice).text = HouseUtils.getFeatureNames(chooseEnterpriseService!!)
        } else {
            findViewById<TextView>(R.id.et_office_building_enterpriseservice).text = ""
        }
        publishRequest?.enterprise_service = HouseUtils.getTagId(chooseEnterpriseService)
        fragment.dismiss()
    }

    /**
     * Only city "hf" can match. The district comes from the loaded detail when there is one,
     * otherwise from the chosen estate, and it must equal an entry of hf_code_district; a null
     * list gives false.
     */
    private fun containsDist(): Boolean {
        if (UserConfig.readCity() != "hf") {
            return false
        }
        val district = if (houseDetailResponse == null) {
            if (searchResultModel == null) {
                null
            } else {
                searchResultModel!!.district
            }
        } else {
            houseDetailResponse?.district
        }
        if (Params.configResponse.hf_code_district != null) {
            for (i in 0 until Params.configResponse.hf_code_district.size) {
                if (district == Params.configResponse.hf_code_district[i]) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows and hides form rows for the selected tag id and city, then refreshes the area filter,
     * the rent unit and the "more" summary. Hidden rows pass isFilledOrGone, so this decides which
     * fields canPublishHouse demands.
     */
    internal fun doFilter(tagValBean: Tag_val?) {
        if (tagValBean == null) {
            return
        }
        // showCheckNum reads the tag directly, but showCheckNumNj reads currentInfoType, so it has
        // to run after the assignment below.
        showCheckNum(tagValBean)
        currentInfoType = tagValBean.tag_id
        showCheckNumNj(showHyCode)
        // Tag "6" hides layout5 along with orientation and decoration. Tag "1" in "nj" hides them
        // too but shows layout5_zhuzhai instead. Other tags show them.
        findViewById<LinearLayout>(R.id.layout5).visibility = if (tagValBean.tag_id == "6") {
            findViewById<TextView>(R.id.et_house_orientation).visibility = View.GONE
            findViewById<TextView>(R.id.et_house_decorate).visibility = View.GONE
            View.GONE
        } else {
            if (tagValBean.tag_id == "1" && UserConfig.readCity() == "nj") {
                findViewById<TextView>(R.id.et_house_orientation).visibility = View.GONE
                findViewById<TextView>(R.id.et_house_decorate).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.et_house_orientation).visibility = View.VISIBLE
                findViewById<TextView>(R.id.et_house_decorate).visibility = View.VISIBLE
            }
            if (tagValBean.tag_id == "1" && UserConfig.readCity() == "nj") View.GONE else View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.layout5_zhuzhai).visibility = if (tagValBean.tag_id == "1" && UserConfig.readCity() == "nj") View.VISIBLE else View.GONE
        // Tag "6" also hides the floor row.
        findViewById<LinearLayout>(R.id.layout11).visibility = if (tagValBean.tag_id == "6") {
            findViewById<TextView>(R.id.et_house_floor).visibility = View.GONE
            View.GONE
        } else {
            findViewById<TextView>(R.id.et_house_floor).visibility = View.VISIBLE
            View.VISIBLE
        }

        // Handles the office rows for tag "3" in "nj". When the office type at officeTypeIndex has
        // id "2" and a union rent type is chosen, id "1" shows the station count alone and any
        // other id shows the rentable and per-room counts. The brand list is also requested once a
        // block is chosen.
        if (tagValBean.tag_id == "3" && UserConfig.readCity() == "nj") {
            this.findViewById<LinearLayout>(R.id.layout_office_building_type).visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.et_office_building_type).visibility = View.VISIBLE
            //判断办公大厦
            if (officeTypeIndex != -1) {
                val officeType = Params.configResponse.house.office_type.tag_val[officeTypeIndex]
                if (officeType.tag_id == "2") {
                    //判断 合租方式
                    if (officeUnionRentTypeIndex != -1) {
                        this.findViewById<LinearLayout>(R.id.layout9).visibility = View.VISIBLE
                        this.findViewById<TextView>(R.id.et_office_building_housetype).visibility = View.VISIBLE
                        //判断合租  单间  隔断
                        if (Params.configResponse.house.office_union_rent_type.tag_val.size > 0) {
                            val officeUnionRentType = Params.configResponse.house.office_union_rent_type.tag_val[officeUnionRentTypeIndex]
                            if (officeUnionRentType.tag_id == "1") {
                                this.findViewById<LinearLayout>(R.id.layout_office_building_positionnum).visibility = View.VISIBLE
                                this.findViewById<TextView>(R.id.et_office_building_positionnum).visibility = View.VISIBLE
                                this.findViewById<LinearLayout>(R.id.layout_office_building_allrentnum).visibility = View.GONE
                                this.findViewById<TextView>(R.id.et_office_building_allrentnum).visibility = View.GONE
                                this.findViewById<LinearLayout>(R.id.layout_office_building_everynum).visibility = View.GONE
                                this.findViewById<TextView>(R.id.et_office_building_everynum).visibility = View.GONE

                            } else {
                                this.findViewById<LinearLayout>(R.id.layout_office_building_positionnum).visibility = View.GONE
                                this.findViewById<TextView>(R.id.et_office_building_positionnum).visibility = View.GONE
                                this.findViewById<LinearLayout>(R.id.layout_office_building_allrentnum).visibility = View.VISIBLE
                                this.findViewById<TextView>(R.id.et_office_building_allrentnum).visibility = View.VISIBLE
                                this.findViewById<LinearLayout>(R.id.layout_office_building_everynum).visibility = View.VISIBLE
                                this.findViewById<TextView>(R.id.et_office_building_everynum).visibility = View.VISIBLE
                            }
                        }

                    }
                    //楼栋工位 ，其他  查询合租品牌
                    if (!TextUtils.isEmpty(publishRequest!!.blockid)) {
                        viewModel.getUnionBrand(publishRequest!!.blockid)
                    }

                    this.findViewById<LinearLayout>(R.id.layout10).visibility = View.VISIBLE
                    //合租宽带
                    this.findViewById<LinearLayout>(R.id.layout12).visibility = View.VISIBLE

                }

            }

        } else {
            // The office type, brand, house type and count fields are hidden otherwise, so
            // canPublishHouse skips them.
            this.findViewById<LinearLayout>(R.id.layout_office_building_type).visibility = View.GONE
            this.findViewById<TextView>(R.id.et_office_building_type).visibility = View.GONE
            //合租宽带
            this.findViewById<LinearLayout>(R.id.layout12).visibility = View.GONE
            this.findViewById<LinearLayout>(R.id.layout10).visibility = View.GONE
            this.findViewById<LinearLayout>(R.id.layout_office_building_brand).visibility = View.GONE
            this.findViewById<TextView>(R.id.et_office_building_brand).visibility = View.GONE
            //合租方式
            this.findViewById<LinearLayout>(R.id.layout9).visibility = View.GONE
            this.findViewById<TextView>(R.id.et_office_building_housetype).visibility = View.GONE
            this.findViewById<TextView>(R.id.et_office_building_positionnum).visibility = View.GONE
            this.findViewById<TextView>(R.id.et_office_building_allrentnum).visibility = View.GONE
            this.findViewById<TextView>(R.id.et_office_building_everynum).visibility = View.GONE
        }
        //办公大厦
        findViewById<LinearLayout>(R.id.layout_office_building).visibility = if (tagValBean.tag_id == "3" && UserConfig.readCity() == "nj") {
            findViewById<TextView>(R.id.et_office_building).visibility = View.VISIBLE
            View.VISIBLE
        } else {
            findViewById<TextView>(R.id.et_office_building).visibility = View.GONE
            View.GONE
        }
        //判断门面宽度
        findViewById<LinearLayout>(R.id.layout_frontage).visibility = if ("4" == tagValBean.tag_id && UserConfig.readCity() == "nj") {
            findViewById<TextView>(R.id.et_house_frontage).visibility = View.VISIBLE
            View.VISIBLE
        } else {
            findViewById<TextView>(R.id.et_house_frontage).visibility = View.GONE
            View.GONE
        }
        val style = findViewById<LinearLayout>(R.id.layout6)
        // House style is shown for tags "1", "2" and "7", and hiding it also clears its text.
        style.visibility = if (tagValBean.tag_id == "1" || tagValBean.tag_id == "2" || tagValBean.tag_id == "7") {
            findViewById<TextView>(R.id.et_house_style).visibility = View.VISIBLE
            View.VISIBLE
        } else {
            findViewById<TextView>(R.id.et_house_style).visibility = View.GONE
            findViewById<TextView>(R.id.et_house_style).text = ""
            View.GONE
        }
        findViewById<LinearLayout>(R.id.layout7).visibility = if (tagValBean.tag_id == "6") {
            findViewById<TextView>(R.id.et_parking_type).visibility = View.VISIBLE
            View.VISIBLE
        } else {
            findViewById<TextView>(R.id.et_parking_type).visibility = View.GONE
            View.GONE
        }

        // filterArea reads the field infoType rather than tagValBean, so the field must already
        // hold the new tag.
        filterArea()
        filterRentUnit(tagValBean.tag_id)

        //更多
        if (tagValBean.tag_id == "6") {
            if (!TextUtils.isEmpty(publishRequest?.contract_type) ||
                    !TextUtils.isEmpty(publishRequest?.contract_number) ||
                    !TextUtils.isEmpty(publishRequest?.land_right_number) ||
                    !TextUtils.isEmpty(publishRequest?.identity_card_number) ||
                    !TextUtils.isEmpty(publishRequest?.identity_card_name)) {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
            } else {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
            }
        } else {
            if (!TextUtils.isEmpty(publishRequest?.equipment) ||
                    !TextUtils.isEmpty(publishRequest?.contract_type) ||
                    !TextUtils.isEmpty(publishRequest?.contract_number) ||
                    !TextUtils.isEmpty(publishRequest?.land_right_number) ||
                    !TextUtils.isEmpty(publishRequest?.identity_card_number) ||
                    !TextUtils.isEmpty(publishRequest?.identity_card_name) ||
                    !TextUtils.isEmpty(publishRequest?.house_special)) {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
            } else {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
            }
        }
    }

    internal fun showCheckNum(tagValBean: Tag_val?) {
        // Shown only for tag "1" when containsDist holds, that is, city "hf" with a listed
        // district.
        findViewById<LinearLayout>(R.id.check_num_layout).visibility = if (!(tagValBean?.tag_id == "1" && containsDist())) {
            findViewById<TextView>(R.id.et_check_num).visibility = View.GONE
            View.GONE
        } else {
            findViewById<TextView>(R.id.et_check_num).visibility = View.VISIBLE
            View.VISIBLE
        }
    }

    /**
     * rent_hy_code_show_type  显示二维码的出租方式
     * rent_hy_pic_show_type 显示传照片的出租方式
     */
    internal fun showCheckNumNj(showHyCode: Int = 0) {
        // Each row needs city "nj" and showHyCode 1. The code row also needs
        // rent_hy_code_show_type to contain currentInfoType, and the picture row needs
        // rent_hy_pic_show_type to contain it. The default of 0 hides both rows.
        val rent_hy_code_show_type = Params.configResponse.rent_hy_code_show_type
        val rent_hy_pic_show_type = Params.configResponse.rent_hy_pic_show_type
        //二维码
        findViewById<LinearLayout>(R.id.check_num_layout_nj).visibility = if (UserConfig.readCity() == "nj" && showHyCode == 1) {
            if (rent_hy_code_show_type.contains(currentInfoType)) {
                findViewById<TextView>(R.id.et_check_num_nj).visibility = View.VISIBLE
                View.VISIBLE
            } else {
                findViewById<TextView>(R.id.et_check_num_nj).visibility = View.GONE
                View.GONE
            }
        } else {
            findViewById<TextView>(R.id.et_check_num_nj).visibility = View.GONE
            View.GONE
        }

        //图片
        findViewById<LinearLayout>(R.id.rent_hy_qrcode_layout_nj).visibility = if (UserConfig.readCity() == "nj" && showHyCode == 1) {
            if (rent_hy_pic_show_type.contains(currentInfoType)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }

    }

    // 根据类型设置租金单位
    private fun filterRentUnit(tagId: String) {
        // Tags "1", "2" and "7" lock the unit to "元/月" with priceunit "1". Other tags in "nj"
        // unlock and clear the unit and reset priceUnitIndex to -1. Elsewhere, other tags unlock
        // it and set the same default with "1".
        when (tagId) {
            "1", "2", "7" -> {
                findViewById<TextView>(R.id.et_rent_unit).isEnabled = false
                findViewById<TextView>(R.id.et_rent_unit).text = "元/月"
                findViewById<TextView>(R.id.et_rent_unit_zhuzhai).isEnabled = false
                findViewById<TextView>(R.id.et_rent_unit_zhuzhai).text = "元/月"
                publishRequest?.priceunit = "1"
            }
            else -> {
                if (UserConfig.readCity() == "nj") {
                    findViewById<TextView>(R.id.et_rent_unit).isEnabled = true
                    findViewById<TextView>(R.id.et_rent_unit).text = ""
                    findViewById<TextView>(R.id.et_rent_unit_zhuzhai).isEnabled = true
                    findViewById<TextView>(R.id.et_rent_unit_zhuzhai).text = ""
                    publishRequest?.priceunit = ""
                    priceUnitIndex = -1
                } else {
                    findViewById<TextView>(R.id.et_rent_unit).isEnabled = true
                    findViewById<TextView>(R.id.et_rent_unit).text = "元/月"
                    findViewById<TextView>(R.id.et_rent_unit_zhuzhai).isEnabled = true
                    findViewById<TextView>(R.id.et_rent_unit_zhuzhai).text = "元/月"
                    publishRequest?.priceunit = "1"
                }
            }
        }
    }

    /**
     * 设置楼层
     */
    fun setFloor(floor: String, totalfloor: String) {
        // Writes the "subfloor|floor|totalfloor" form with subfloor "0", so 5 and 18 give
        // "0|5|18".
        publishRequest?.buildingfloor = "0|${floor}|${totalfloor}"
    }

    fun setHouseType(housetype: String) {
        publishRequest?.housetype = housetype
        // The title is recomposed because it includes the house style.
        setHouseTitle()
    }

    /**
     * Works like chooseTwoLoopView with three wheels. It starts at officeIndex, registerIndex and
     * divisionIndex and writes office_building, registered and division with an "a/b/c" label.
     */
    private fun chooseThreeLoopView(
        editText: TextView,
        tagValue1: List<Tag_val>,
        tagValue2: List<Tag_val>,
        tagValue3: List<Tag_val>
    ) {
        var chooseIndex1 = -1
        var chooseIndex2 = -1
        var chooseIndex3 = -1

        val chooseItemDialogView = LayoutInflater.from(this)
            .inflate(R.layout.custom_three_floor_loop_view, null, false)

        val loopView1 = chooseItemDialogView.findViewById<View>(R.id.loop_view1) as LoopView
        loopView1.setListener { index -> chooseIndex1 = index }
        val loopView2 = chooseItemDialogView.findViewById<View>(R.id.loop_view2) as LoopView
        loopView2.setListener { index -> chooseIndex2 = index }
        val loopView3 = chooseItemDialogView.findViewById<View>(R.id.loop_view3) as LoopView
        loopView3.setListener { index -> chooseIndex3 = index }

        val strings1 = HouseUtils.getTagNames(tagValue1)
        val strings2 = HouseUtils.getTagNames(tagValue2)
        val strings3 = HouseUtils.getTagNames(tagValue3)
        initLooper(loopView1, strings1, officeIndex)
        initLooper(loopView2, strings2, registerIndex)
        initLooper(loopView3, strings3, divisionIndex)

        ActionSheetFactory.createCustomActionSheetFragment(this,
            "", "",
            -1,
            "确定",
            ContextCompat.getColor(this, R.color.textColorOrange),
            "取消",
            ContextCompat.getColor(this, R.color.textColor_666666),
            true,
            chooseItemDialogView,
            { _ ->
                chooseIndex1 = loopView1.selectedItem
                chooseIndex2 = loopView2.selectedItem
                chooseIndex3 = loopView3.selectedItem
                officeIndex = chooseIndex1
                registerIndex = chooseIndex2
                divisionIndex = chooseIndex3
                publishRequest?.office_building = tagValue1[chooseIndex1].tag_id
                publishRequest?.registered = tagValue2[chooseIndex2].tag_id
                publishRequest?.division = tagValue3[chooseIndex3].tag_id
                editText.text = "${strings1[chooseIndex1]}/${strings2[chooseIndex2]}/${strings3[chooseIndex3]}"
            }) { }
    }

    /**
     * Sets up a non-looping wheel with fixed padding, text size and colors, starting at the given
     * position.
     */
    private fun initLooper(loopView: LoopView, strings: ArrayList<String>, position: Int) {
        loopView.setNotLoop()
        loopView.setViewPadding(
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(15f),
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(15f)
        )
        // 添加内容
        loopView.setItems(strings)
        loopView.textSize = 15f
        loopView.centerTextColor = ContextCompat.getColor(this, R.color.text_color)
        loopView.outerTextColor = ContextCompat.getColor(this, R.color.textColor_999999)
        // 初始化位置
        loopView.initPosition = position
    }

    /**
     * 发布房源
     */
    fun publishHouse() {
        // Fills the remaining request fields from the views at send time. These are the check
        // codes, the QR URL, the area without its suffix, the price (by the same rule as
        // checkPrice), the title, the station counts by union rent type, the picture URL lists and
        // the cover. It then hands the request to the view model.
        publishRequest?.apply {
            val houseTitle = findViewById<TextView>(R.id.et_house_title).text.toString().trim()
            tab = "rent"
            codehf = findViewById<TextView>(R.id.et_check_num).text.toString().trim()
            hy_code = findViewById<TextView>(R.id.et_check_num_nj).text.toString().trim()
            hy_pic = getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath)
            buildarea = getBuildAreaText()
            price = when (infotype == "1" && UserConfig.readCity() == "nj") {
                true -> getPriceZhuZhaiText()
                else -> getPriceText()
            }
            title = houseTitle
            when (office_union_rent_type) {
                "1" -> open_station_count =
                    findViewById<TextView>(R.id.et_office_building_positionnum).text.toString()
                "2" -> station_count =
                    findViewById<TextView>(R.id.et_office_building_everynum).text.toString()
            }
            rent_office_count =
                findViewById<TextView>(R.id.et_office_building_allrentnum).text.toString()
            room_pic = getPicUrl(roomUrlMaps, roomPicPath)
            outdoor_pic = getPicUrl(outdoorUrlMaps, outdoorPicPath)
            house_type_pic = getPicUrl(houseTypeUrlMaps, houseTypePicPath)
            //封面设置
            pic1 = getCoverPicPath()
            viewModel.publishHouse(this)
        }
    }

    /**
     * Returns "" when no group is marked or the marked group is empty.
     */
    private fun getCoverPicPath(): String {
        return when {
            isSetCoverRoom && roomPicPath.size > 0 -> getCoverPicUrl(
                roomUrlMaps,
                roomPicPath[0]
            )
            isSetCoverOut && outdoorPicPath.size > 0 -> getCoverPicUrl(
                outdoorUrlMaps,
                outdoorPicPath[0]
            )
            isSetCoverStyle && houseTypePicPath.size > 0 -> getCoverPicUrl(
                houseTypeUrlMaps,
                houseTypePicPath[0]
            )
            else -> ""
        }
    }

    /**
     * 获取封面地址
     */
    private fun getCoverPicUrl(urlMaps: HashMap<String, String>, picPath: String): String {
        // Returns "" for an empty path or for a picture without an upload result.
        if (TextUtils.isEmpty(picPath)) {
            return ""
        }
        var url = ""
        val property = urlMaps[picPath]
        if (!TextUtils.isEmpty(property)) {
            url = property!!
        }
        return url
    }

    /**
     * Keeps grid order and skips paths without a URL, so paths [a, b, c] with URLs for a and c
     * give [urlA, urlC].
     */
    private fun getPicUrl(
        urlMaps: HashMap<String, String>,
        picPath: ArrayList<String>
    ): ArrayList<String> {
        val pics = arrayListOf<String>()
        picPath.forEach { key ->
            val property = urlMaps[key]
            if (!TextUtils.isEmpty(property)) {
                pics.add(property!!)
            }
        }
        return pics
    }

    /**
     * 获取二维码图片地址
     */
    private fun getHyQrcodeUrl(urlMaps: HashMap<String, String>, picPath: ArrayList<String>):String {
        // Only the first path counts. An empty list, an empty path or a missing URL gives "".
        if (picPath.isEmpty()) return ""
        if (TextUtils.isEmpty(picPath[0])) {
            return ""
        }
        var url = ""
        val property = urlMaps[picPath[0]]
        if (!TextUtils.isEmpty(property)) {
            url = property!!
        }
        return url
    }

    /**
     * Strips the unit text before the value is parsed or sent, so "80平米" becomes "80". "平米" is
     * removed before the single characters.
     */
    private fun getBuildAreaText(): String {
        return findViewById<TextView>(R.id.et_house_area).text.toString()
            .replace("平米", "")
            .replace("平", "")
            .replace("米", "")
            .trim()
    }

    /**
     * Strips the "元" unit, so "3000元" becomes "3000".
     */
    private fun getPriceText(): String {
        return findViewById<TextView>(R.id.et_house_price).text.toString()
            .replace("元", "")
            .trim()
    }

    private fun getPriceZhuZhaiText(): String =
        findViewById<TextView>(R.id.et_house_price_zhuzhai).text.toString().replace("元", "").trim()

    private fun getDepositText(): String =
        findViewById<TextView>(R.id.et_house_deposit).text.toString().replace("元", "").trim()

    private fun getCheckInTime() = findViewById<TextView>(R.id.et_rent_check_in_time).text.toString()

    /**
     * 更多信息页面返回的数据填充到实体中
     */
    fun setRentHouseMore(map: HashMap<String, Any>) {
        // The map must carry Equipment as a String, and in "nj" also house_special, or the !! and
        // the casts throw. Values are split on commas, sorted as strings and joined again: "3,1,2"
        // gives "1,2,3", and "10,9" stays "10,9" because "10" sorts before "9".
        if ((map["Equipment"]!! as String).isEmpty()) {
            publishRequest?.equipment = ""
        } else {
            // 排序后以逗号拼接
            var equipments = ""
            for (item in (map["Equipment"]!! as String).split(",").sorted()) {
                equipments = equipments + item + ","
            }
            // Drops the trailing comma left by the loop.
            publishRequest?.equipment = equipments.substring(0, equipments.lastIndexOf(","))
        }

        if (UserConfig.readCity() == "nj") {
            if ((map["house_special"]!! as String).isEmpty()) {
                publishRequest?.house_special = ""
            } else {
                var houseSpecial = ""
                for (item in (map["house_special"]!! as String).split(",").sorted()) {
                    houseSpecial = houseSpecial + item + ","
                }
                publishRequest?.house_special = houseSpecial.substring(0, houseSpecial.lastIndexOf(","))
            }
        }

        // Null AddInfo fields become "", and credit_image is copied as is.
        if (map.containsKey("AddInfo")) {
            val model = map["AddInfo"] as AddInfoModel
            publishRequest?.contract_type = model.contract_type ?: ""
            publishRequest?.contract_number = model.contract_number ?: ""
            publishRequest?.land_right_number = model.land_right_number ?: ""
            publishRequest?.identity_card_number = model.identity_card_number ?: ""
            publishRequest?.identity_card_name = model.identity_card_name ?: ""
            publishRequest?.credit_image = model.credit_image
        }

        if (TextUtils.isEmpty(publishRequest?.equipment)
            && TextUtils.isEmpty(publishRequest?.contract_type)
            && TextUtils.isEmpty(publishRequest?.contract_number)
            && TextUtils.isEmpty(publishRequest?.land_right_number)
            && TextUtils.isEmpty(publishRequest?.identity_card_number)
            && TextUtils.isEmpty(publishRequest?.identity_card_name)
            && TextUtils.isEmpty(publishRequest?.house_special)) {
            findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
            return
        }
        findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
    }

    /**
     * 添加图片
     */
    fun addImage(path: String, position: Int, requestCode: Int, picPath: ArrayList<String>, urlMaps: HashMap<String, String>, gridLayout: GridLayout, maxNum: Int, isUpload: Boolean) {
        // Inflates one grid cell; an empty path makes it the trailing add cell. Its listener holds
        // the group's list, map, grid and limit for later clicks.
        val view = LayoutInflater.from(this@ReleaseRentActivity).inflate(R.layout.view_uploadgridview, null, false) as UploadGridView
        view.listener = ReleaseRentPicListener(this, path, requestCode, position, picPath, urlMaps, gridLayout, view, maxNum)
        // addImage gives QR cells no cover mark. In the other groups, the first picture added
        // while no group has a cover becomes the cover and sets that group's flag.
        if (requestCode == 141 || requestCode == 142) {
            isSetCoverHyQrcode = false
            view.loadPic(position, path, isUpload, false)
        } else {
            if (!isSetCoverOut && !isSetCoverRoom && !isSetCoverStyle) {
                when (requestCode) {
                    105, 108 -> isSetCoverRoom = true
                    106, 109 -> isSetCoverOut = true
                    107, 110 -> isSetCoverStyle = true
                }
                view.loadPic(position, path, isUpload, true)
            } else {
                view.loadPic(position, path, isUpload, false)
            }
        }

        // Only a real path with isUpload starts a task. Posting it means the cell is added to the
        // grid below before the task starts, and refreshPic finds cells by a tag equal to the
        // path.
        if (!TextUtils.isEmpty(path) && isUpload) {
            view.post({
                upload.addTask(path, OtherUtils.getPicTag(path), requestCode)
            })
        }

        val params = GridLayout.LayoutParams()
        // The grid has four columns and each cell has 4 dp margins on both sides, so eight margins
        // are taken off the width. A grid 1000 px wide with 12 px per 4 dp gives (1000 - 96) / 4 =
        // 226 px square cells.
        params.width = (gridLayout.measuredWidth - SizeUtils.dp2px(4f) * 4 * 2) / 4
        params.height = (gridLayout.measuredWidth - SizeUtils.dp2px(4f) * 4 * 2) / 4
        params.leftMargin = SizeUtils.dp2px(4f)
        params.topMargin = SizeUtils.dp2px(4f)
        params.rightMargin = SizeUtils.dp2px(4f)
        params.bottomMargin = SizeUtils.dp2px(4f)
        // A position of -1 appends the cell at the end, which is where add cells go.
        gridLayout.addView(view, position, params)
        // Once a cell exists, the group's large upload icon is hidden. The delete methods show it
        // again when the group empties.
        if (requestCode == 141 || requestCode == 142) {
            findViewById<ImageView>(R.id.iv_upload_hy_qrcode_rent).visibility = View.GONE
        } else {
            when (requestCode) {
                105, 108 -> findViewById<ImageView>(R.id.iv_upload1).visibility = View.GONE
                106, 109 -> findViewById<ImageView>(R.id.iv_upload2).visibility = View.GONE
                107, 110 -> findViewById<ImageView>(R.id.iv_upload3).visibility = View.GONE
            }
        }
    }

    /**
     * 设置封面
     */
    fun setCover(requestCode: Int) {
        // Runs after a delete. If the group held the cover, its new first picture is marked. If
        // the group is now empty, the cover moves to another group: room falls to outdoor then
        // style, outdoor to room then style, and style to room then outdoor.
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
     * 重新点击上传图片
     */
    fun retryPic(path: String, type: Int) {
        // Starts a new upload task with the same tag and group code.
        upload.addTask(path, OtherUtils.getPicTag(path), type)
    }

    /**
     * 刷新页面图片上传状态
     */
    fun refreshPic(path: String, percent: Int, statue: UploadTaskModel.UploadState, url: String, type: Int) {
        // Maps the group code to its grid and URL map, and unknown codes go to the QR grid.
        // Success stores the URL under the local path, failure marks the cell, and other states
        // show the percent.
        val gridLayout: GridLayout
        val urlMaps: HashMap<String, String>
        when (type) {
            105, 108 -> {
                urlMaps = roomUrlMaps
                gridLayout = findViewById<GridLayout>(R.id.gl_indoor)
            }
            106, 109 -> {
                urlMaps = outdoorUrlMaps
                gridLayout = findViewById<GridLayout>(R.id.gl_outdoor)
            }
            107, 110 -> {
                gridLayout = findViewById<GridLayout>(R.id.gl_house_style_rent)
                urlMaps = houseTypeUrlMaps
            }
            else -> {
                gridLayout = findViewById<GridLayout>(R.id.gl_hy_qrcode_rent)
                urlMaps = hyQrcodeUrlMaps
            }
        }

        for (i in 0 until gridLayout.childCount) {
            if (gridLayout.getChildAt(i).tag != null && gridLayout.getChildAt(i).tag == path) {
                when (statue) {
                    UploadTaskModel.UploadState.UPLOADFAIL -> {
                        val vgv_add_pic = gridLayout.getChildAt(i) as UploadGridView
                        vgv_add_pic.uploadError()
                    }
                    UploadTaskModel.UploadState.UPLOADSUCCESS -> {
                        val vgv_add_pic = gridLayout.getChildAt(i) as UploadGridView
                        vgv_add_pic.uploadSuccess()
                        val pathLoad = path
                        urlMaps[pathLoad] = url
                    }
                    else -> {
                        val vgv_add_pic = gridLayout.getChildAt(i) as UploadGridView
                        vgv_add_pic.uploadMaskPercent(percent)
                    }
                }
            }
        }
    }

    /**
     * 更新是否封面的标识
     */
    private fun updateCover(requestCode: Int, selPosition: Int, isDefaultCover: Boolean) {
        // Sets the group's cover flag to isDefaultCover and updates the mark on the cell holding
        // the picture at selPosition. Nothing changes on screen when the group has fewer pictures
        // than that. Codes 141, 142 and any other value use the QR group.
        val gridLayout: GridLayout
        val picPath: ArrayList<String>
        when (requestCode) {
            105, 108 -> {
                picPath = roomPicPath
                isSetCoverRoom = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_indoor)
            }
            106, 109 -> {
                picPath = outdoorPicPath
                isSetCoverOut = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_outdoor)
            }
            107, 110 -> {
                picPath = houseTypePicPath
                isSetCoverStyle = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_house_style_rent)
            }
            141, 142 -> {
                picPath = hyQrcodePicPath
                isSetCoverHyQrcode = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_hy_qrcode_rent)
            }
            else -> {
                picPath = hyQrcodePicPath
                isSetCoverHyQrcode = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_hy_qrcode_rent)
            }
        }

        if (picPath.size > selPosition) {
            val path = picPath[selPosition]
            for (i in 0 until gridLayout.childCount) {
                if (gridLayout.getChildAt(i).tag != null && gridLayout.getChildAt(i).tag == path) {
                    val vgv_add_pic = gridLayout.getChildAt(i) as UploadGridView
                    vgv_add_pic.updateCover(isDefaultCover)
                }
            }
        }
    }

    private fun setHouseStyleCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        // Null data gives a null type, and no branch runs. Type 1 deletes one picture: its upload
        // is cancelled, it is removed and the cover is reassigned. Type 2 brings the whole group
        // back in a new order.
        when (type) {
            1 -> {
                // 删除图片返回结果
                val position = data!!.getIntExtra("position", -1)
                val url = data.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position, url!!, 113)

                setCover(107)
            }
            2 -> {
                val cancelableUrlList = data!!.getStringArrayListExtra("urls")

                // The group is rebuilt. The other groups lose their cover mark and flag and this
                // flag is cleared, so addPicPath marks the first returned picture as cover.
                // houseTypeUrlMaps is kept, so re-added paths keep their uploaded URLs, and
                // isUpload false avoids a second upload.
                houseTypePicPath.clear()

                val picLayout = findViewById<GridLayout>(R.id.gl_house_style_rent)
                picLayout?.removeAllViews()

                if (isSetCoverRoom) {
                    updateCover(105, 0, false)
                }
                if (isSetCoverOut) {
                    updateCover(106, 0, false)
                }
                isSetCoverStyle = false

                addPicPath(cancelableUrlList, 107, false)
            }
        }
    }

    /**
     * Works like setHouseStyleCover for the outdoor group (request 112), clearing the room and
     * style cover marks when rebuilding.
     */
    private fun setOutDoorCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data!!.getIntExtra("position", -1)
                val url = data.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position, url!!, 112)
                setCover(106)
            }
            2 -> {
                val cancelableUrlList = data!!.getStringArrayListExtra("urls")

                outdoorPicPath.clear()

                val picLayout = findViewById<GridLayout>(R.id.gl_outdoor)
                picLayout?.removeAllViews()

                if (isSetCoverRoom) {
                    updateCover(105, 0, false)
                }

                if (isSetCoverStyle) {
                    updateCover(107, 0, false)
                }

                isSetCoverOut = false

                addPicPath(cancelableUrlList, 106, false)
            }
        }
    }

    /**
     * Works like setHouseStyleCover for the room group (request 111), clearing the outdoor and
     * style cover marks when rebuilding.
     */
    private fun setRoomCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data!!.getIntExtra("position", -1)
                val url = data.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position, url!!, 111)
                setCover(105)
            }
            2 -> {
                val cancelableUrlList = data!!.getStringArrayListExtra("urls")
                roomPicPath.clear()

                val picLayout = findViewById<GridLayout>(R.id.gl_indoor)
                picLayout?.removeAllViews()

                if (isSetCoverOut) {
                    updateCover(106, 0, false)
                }
                if (isSetCoverStyle) {
                    updateCover(107, 0, false)
                }
                isSetCoverRoom = false

                addPicPath(cancelableUrlList, 105, false)
            }
        }
    }

    private fun deletePicPath(position: Int, url: String, requestCode: Int) {
        // Routes by the delete result code, and other codes do nothing.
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

    // 删除室内图
    private fun deleteRoomPic(position: Int, path: String) {
        // 删除picPath
        roomPicPath.remove(path)
        // Removes the picture from its list, map and grid. An emptied group loses its add cell and
        // shows the large icon again. A group that drops from its limit to one below gets an add
        // cell back, so 10 room pictures have no add cell, and deleting one leaves 9 plus the add
        // cell.
        roomUrlMaps.remove(path)
        // 删除布局中的View
        findViewById<GridLayout>(R.id.gl_indoor).removeViewAt(position)
        if (roomPicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_indoor).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload1).visibility = View.VISIBLE
        } else if (roomPicPath.size == roomMaxNum - 1) {
            addImage("", -1, 105, roomPicPath, roomUrlMaps, findViewById(R.id.gl_indoor), roomMaxNum, false)
        }
    }

    //删除外景图
    private fun deleteOutDoorPic(position: Int, path: String) {
        // 删除picPath
        outdoorPicPath.remove(path)
        // Follows the same rules as the room group, with limit outDoorMaxNum.
        outdoorUrlMaps.remove(path)
        // 删除布局中的View
        findViewById<GridLayout>(R.id.gl_outdoor).removeViewAt(position)
        if (outdoorPicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_outdoor).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload2).visibility = View.VISIBLE
        } else if (outdoorPicPath.size == outDoorMaxNum - 1) {
            addImage("", -1, 106, outdoorPicPath, outdoorUrlMaps, findViewById(R.id.gl_outdoor), outDoorMaxNum, false)
        }
    }

    //删除户型图
    private fun deleteHouseStylePic(position: Int, path: String) {
        // 删除picPath
        houseTypePicPath.remove(path)
        // Follows the same rules as the room group, with limit houseStyleMaxNum.
        houseTypeUrlMaps.remove(path)
        // 删除布局中的View
        findViewById<GridLayout>(R.id.gl_house_style_rent).removeViewAt(position)
        if (houseTypePicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_house_style_rent).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload3).visibility = View.VISIBLE
        } else if (houseTypePicPath.size == houseStyleMaxNum - 1) {
            addImage("", -1, 107, houseTypePicPath, houseTypeUrlMaps, findViewById(R.id.gl_house_style_rent), houseStyleMaxNum, false)
        }
    }

    //删除荟园码
    private fun deleteHyQrcodePic(position: Int, path: String) {
        // 删除picPath
        hyQrcodePicPath.remove(path)
        // The QR group holds at most one picture, so a delete empties it and only the icon needs
        // restoring.
        hyQrcodeUrlMaps.remove(path)
        // 删除布局中的View
        findViewById<GridLayout>(R.id.gl_hy_qrcode_rent).removeViewAt(position)
        if (hyQrcodePicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_hy_qrcode_rent).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload_hy_qrcode_rent).visibility = View.VISIBLE
        }
    }

    @PermissionDenied(permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
    fun albumDenied() {
    }

    @PermissionDenied(permissions = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
    fun cameraDenied() {
    }

    /**
     * Reads the chosen image URIs from the "choiceImages" extra and copies each existing,
     * non-empty file. The suffix runs from the last "." of the path, so "/x/a.jpg" gives ".jpg",
     * while a path without a dot makes substring throw and the image is skipped. If nothing is
     * copied, nothing is added; the copies are added with upload turned on.
     */
    private fun addPicPath(requestCode: Int, data: Intent?) {
        var picPath: ArrayList<Uri>? = null
        if (data != null && data.extras != null) {
            picPath = data.extras!!.getParcelableArrayList<Uri>("choiceImages")
        }
        val list = ArrayList<String>()
        if (picPath != null) {
            for (i in picPath.indices) {
                val file = File(picPath[i].path)
                if (file.exists() && file.length() > 0) {
                    // 取文件后缀，取不到则跳过该图片
                    var suffix = ""
                    try {
                        suffix = picPath[i].path!!.substring(picPath[i].path!!.lastIndexOf("."), picPath[i].path!!.length)
                    } catch (e: Exception) {
                    }

                    if (!TextUtils.isEmpty(suffix)) {
                        // Picked images are copied under InitParams.IMAGE_PATH with a millisecond
                        // timestamp and pick index name, keeping the original suffix. Only non-empty copies are
                        // kept.
                        val s = InitParams.IMAGE_PATH + File.separator + System.currentTimeMillis() + "_" + i + suffix
                        FileUtils.copy(File(picPath[i].path!!), File(s))
                        if (File(s).length() > 0) {
                            list.add(s)
                        }
                    }
                }
            }
            if (list.size == 0) {
                return
            }
            addPicPath(list, requestCode, true)
        }
    }

    /**
     * Maps the group code to its list, URL map, grid and limit. Camera codes 108, 109, 110 and 142
     * share the groups of 105, 106, 107 and 141. An empty or null list does nothing.
     */
    internal fun addPicPath(filePaths: ArrayList<String>?, requestCode: Int, isUpload: Boolean) {
        if (filePaths == null || filePaths.size <= 0) {
            return
        }
        var maxNum = 10
        var picPath :java.util.ArrayList<String> = arrayListOf()
        var urlMaps :java.util.HashMap<String, String> = hashMapOf()
        var gridLayout: GridLayout? = null
        when(requestCode) {
            105-> {
                picPath = roomPicPath
                urlMaps = roomUrlMaps
                gridLayout = findViewById(R.id.gl_indoor)
                maxNum = roomMaxNum
            }
            106 -> {
                picPath = outdoorPicPath
                urlMaps = outdoorUrlMaps
                gridLayout = findViewById(R.id.gl_outdoor)
                maxNum = outDoorMaxNum
            }
            107-> {
                picPath = houseTypePicPath
                urlMaps = houseTypeUrlMaps
                gridLayout = findViewById(R.id.gl_house_style_rent)
                maxNum = houseStyleMaxNum
            }
            141->{
                picPath = hyQrcodePicPath
                urlMaps = hyQrcodeUrlMaps
                gridLayout = findViewById(R.id.gl_hy_qrcode_rent)
                maxNum = hyCodeMaxNum
            }
            108 -> {
                picPath = roomPicPath
                urlMaps = roomUrlMaps
                gridLayout = findViewById(R.id.gl_indoor)
                maxNum = roomMaxNum
            }
            109 -> {
                picPath = outdoorPicPath
                urlMaps = outdoorUrlMaps
                gridLayout = findViewById(R.id.gl_outdoor)
                maxNum = outDoorMaxNum
            }
            110-> {
                picPath = houseTypePicPath
                urlMaps = houseTypeUrlMaps
                gridLayout = findViewById(R.id.gl_house_style_rent)
                maxNum = houseStyleMaxNum
            }
            142-> {
                picPath = hyQrcodePicPath
                urlMaps = hyQrcodeUrlMaps
                gridLayout = findViewById(R.id.gl_hy_qrcode_rent)
                maxNum = hyCodeMaxNum
            }
        }

        // The last cell is the add cell appended at the end of an earlier call. It is removed so
        // the new pictures come before a fresh one.
        gridLayout?.removeView(gridLayout.getChildAt(gridLayout.childCount - 1))
        picPath.addAll(filePaths)

        // New cells are placed after the existing ones. With 3 pictures held and 2 added, the list
        // reaches 5 and the new cells go to positions 3 and 4; in an empty group they go to 0 and
        // 1.
        for (i in filePaths.indices) {
            var position= i
            if (picPath.size > filePaths.size) {
                position = picPath.size - filePaths.size + i
            }
            addImage(filePaths[i], position, requestCode, picPath, urlMaps, gridLayout!!
                    , maxNum, isUpload)
        }

        // Appends the add cell while the group is below its limit.
        if (picPath.size < maxNum) {
            addImage("", -1, requestCode, picPath, urlMaps, gridLayout!!, maxNum, isUpload)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Camera codes 102, 103, 104 and 140 are sent to cropping, which returns as 108, 109, 110
        // and 142. Gallery codes 105, 106, 107 and 141 and the cropped codes add pictures. 111,
        // 112, 113 and 143 come from picture screens, 114 carries extra info and 100 is the estate
        // search.
        when (requestCode) {
            102 -> {
                val path = data?.extras!!.getString("path")
                Utils.cropImage(path!!, this, 108, 0.toFloat())
            }
            103 -> {
                val path = data?.extras!!.getString("path")
                Utils.cropImage(path!!, this, 109, 0.toFloat())
            }
            104 -> {
                val path = data?.extras!!.getString("path")
                Utils.cropImage(path!!, this, 110, 0.toFloat())
            }
            140 -> {
                val path = data?.extras!!.getString("path")
                Utils.cropImage(path!!, this, 142, 0.toFloat())
            }
            105, 106, 107, 141 -> addPicPath(requestCode, data)
            108, 109, 110, 142 -> {
                val path = data?.extras!!.getString("path")
                if (!TextUtils.isEmpty(path)) {
                    // A cropped result carries one path, which is added and uploaded.
                    addPicPath(arrayListOf(path!!), requestCode, true)
                }
            }
            111 -> setRoomCover(data)
            112 -> setOutDoorCover(data)
            113 -> setHouseStyleCover(data)
            // A missing or mistyped extra falls back to an empty AddInfoModel. The row in the view
            // model shows the first non-empty of contract number, land right number, identity
            // number and name, or the prompt text when all are empty.
            114 -> {
                val serializableExtra = data?.getSerializableExtra("addinfo_model_key")
                val addInfoModel = if (serializableExtra != null && serializableExtra is AddInfoModel) {
                    serializableExtra
                } else {
                    AddInfoModel()
                }
                // 显示第一项非空的补充信息
                val text = when {
                    !TextUtils.isEmpty(addInfoModel.contract_number) -> addInfoModel.contract_number
                    !TextUtils.isEmpty(addInfoModel.land_right_number) -> addInfoModel.land_right_number
                    !TextUtils.isEmpty(addInfoModel.identity_card_number) -> addInfoModel.identity_card_number
                    !TextUtils.isEmpty(addInfoModel.identity_card_name) -> addInfoModel.identity_card_name
                    else -> "请输入"
                }
                viewModel.tvRentMoredetailTmp?.text = text
                viewModel.detailMapsOldTmp?.put("AddInfo", addInfoModel)
            }
            // Only type 1, a delete, is handled for the QR picture.
            143 -> {
                val type = data?.getIntExtra("type", 0)
                if (type == 1) {
                    // 删除图片
                    val position = data!!.getIntExtra("position", -1)
                    val path2 = data.getStringExtra("url")

                    upload.cancelTask(OtherUtils.getPicTag(path2))
                    deletePicPath(position, path2!!, 143)
                }
            }
            // A chosen estate sets the name and block id, refreshes both check-code rows with its
            // show_hy_code, and recomposes the title. It also requests the brand list when info
            // type "3" in "nj" has office type "2".
            100 -> {
                val model = data?.getParcelableExtra<SearchResultModel>("data")
                if(model != null){
                    this.searchResultModel = model
                    findViewById<TextView>(R.id.et_house_estate).text = model.name
                    publishRequest?.blockid = model.id
                    //公盘房源显示是否显示编号
                    showCheckNum(infoType)
                    showHyCode = searchResultModel?.show_hy_code!!
                    showCheckNumNj(searchResultModel?.show_hy_code!!)
                    if (UserConfig.readCity() == "nj") {
                        if (infoType?.tag_id == "3" && publishRequest?.office_type == "2") {
                            viewModel.getUnionBrand(publishRequest!!.blockid)
                        }
                    }
                    setHouseTitle()
                }
            }
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_release_rent
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    /**
     * Calls stopAllTask on the shared upload manager when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        upload.stopAllTask()
    }

    /**
     * Editing an existing listing closes directly. A new one with type, estate, area and general
     * price filled asks whether to save a draft; yes runs saveDraft and no closes. With any of
     * them blank, the screen closes without asking.
     */
    override fun onBackPressed() {
        if (!houseDetailResponse?.id.isNullOrEmpty()) {
            finish()
            return
        }
        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.et_type).text.toString().trim()) && !TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_estate).text.toString().trim()) &&
                !TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_area).text.toString().trim()) && !TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_price).text.toString().trim())) {
            val instanceByChoice = ChoiceDialog.getInstanceByChoice("是否保存至草稿箱", "是", "否")
            instanceByChoice.setOnDialogPosListener { saveDraft() }
            instanceByChoice.setOnDialogNegListener { finish() }
            instanceByChoice.show(this@ReleaseRentActivity)
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this flag and finishes a screen recreated from this bundle.
        outState.putBoolean("OldData", true)
    }

    companion object {
        /**
         * context must be an Activity for the cast. A null houseModel leaves the form empty, since
         * getHouseDetail finds no extra.
         */
        fun startForResult(context: Context, houseModel: HouseModel?, requestCode: Int) {
            val intent = Intent(context, ReleaseRentActivity::class.java)
            intent.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
        fun startForResult(
            context: Context,
            houseModel: GetHouseDetailResponse,
            requestCode: Int
        ) {
            // Passing a full detail skips the fetch, and getHouseDetail fills the form after a
            // delay.
            val intent = Intent(context, ReleaseRentActivity::class.java)
            intent.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
        /** The body of takePhoto, run by its AspectJ closure. */
        fun takePhotoBody(activity: ReleaseRentActivity, view: View, requestCode: Int, joinPoint: JoinPoint) {
            Utils.takePhoto(activity, requestCode, false)
        }

        /** The body of choosePhoto, run by its AspectJ closure. */
        fun choosePhotoBody(activity: ReleaseRentActivity, view: View, chooseSize: Int, requestCode: Int, joinPoint: JoinPoint) {
            Utils.choicePic(activity, chooseSize, requestCode)
        }

        private fun setPassedHouseDetail(activity: ReleaseRentActivity) {
            activity.setHouseDetail()
        }

        /**
         * Runs once the QR layout shown by setHouseDetail has been laid out: the saved QR picture
         * goes into its grid without uploading again.
         */
        private fun setHouseDetailAfterLayout(activity: ReleaseRentActivity, detail: GetHouseDetailResponse) {
            activity.addPicPath(arrayListOf(detail.hy_pic), 141, false)
        }
    }

    /**
     * 设置房源详情
     */
    class HouseDetailObserver(private val activity: ReleaseRentActivity) :
        BaseObserver2<AllInfoResponse<GetHouseDetailResponse>>(activity) {

        /**
         * The reply's data may be null, in which case setHouseDetail does nothing.
         */
        override fun onSucess(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
            activity.houseDetailResponse = tResource?.data?.data
            activity.setHouseDetail()
        }

        override fun onError(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {

        }
    }

    /**
     * 校验价格结果处理
     */
    class CheckPriceObserver(private val activity: ReleaseRentActivity) :
        BaseObserver2<CheckPriceResponse>(activity) {

        /**
         * A null response or an unknown code does nothing. Code "0" only shows the server message,
         * so publishHouse runs for "1" at once or for "2" and "3" after the user confirms.
         */
        override fun onSucess(tResource: Resource<CheckPriceResponse>?) {
            val data = tResource?.data
            when (data?.code) {
                "0" -> // 不可以提交
                    ChoiceDialog.getInstanceByTextCommit(data?.msg, "确定")
                        .show(activity)
                "1" -> // 可以直接提交
                    activity.publishHouse()
                "2", "3" -> {
                    // 需要用户确认后再发布
                    ChoiceDialog.getInstanceByChoice(data?.msg, "发布", "取消").apply {
                        setOnDialogPosListener {
                            this@CheckPriceObserver.activity.publishHouse()
                        }
                    }.show(activity)
                }
                else -> {
                }
            }
        }

        override fun onError(tResource: Resource<CheckPriceResponse>?) {

        }
    }
}
