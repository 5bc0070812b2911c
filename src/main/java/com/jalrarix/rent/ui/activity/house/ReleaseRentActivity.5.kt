package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CheckPriceRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.commonutils.RxBus

class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(),
    Presenter, HouseUtils.OnAddImageListener {
    private var showHyCode = 0
    private var tvPublish: TextView? = null
    lateinit var viewModel: ReleaseViewModel
    var infoType: Tag_val? = null
    var infoTypeIndex = 0
    var publishRequest: PublishRentRequest? = null
    var houseDetailResponse: GetHouseDetailResponse? = null
    var searchResultModel: SearchResultModel? = null
    /**
     * Each picture category keeps a list of paths and a path-to-URL map, and both are passed
     * together to build the saved picture value.
     */
    private val roomPicPath = ArrayList<String>()
    private val outdoorPicPath = ArrayList<String>()
    private val houseTypePicPath = ArrayList<String>()
    private val hyQrcodePicPath = ArrayList<String>()
    private val roomUrlMaps = HashMap<String, String>()
    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()

    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            // The keyboard is hidden before leaving so it does not stay open over the previous
            // screen.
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

    private fun saveDraft() {
        // Reusing the loaded detail keeps any fields this method does not set, such as values that
        // came from the server. A new draft starts from an empty model.
        val draftModel = houseDetailResponse ?: GetHouseDetailResponse()
        draftModel.infotype = infoType?.tag_id ?: ""
        draftModel.blockshowname = (findViewById<TextView>(R.id.et_house_estate).text.toString()).trim()
        draftModel.blockid = publishRequest?.blockid ?: ""
        draftModel.check_code = (findViewById<TextView>(R.id.et_check_num).text.toString()).trim()
        val buildArea = getBuildAreaText()
        draftModel.buildarea_format =
            if (TextUtils.isEmpty(buildArea)) "" else "${buildArea}平米"
        // Only filled when empty, so an average price already on the draft is never overwritten by
        // the search result.
        if (TextUtils.isEmpty(draftModel.averprice)) draftModel.averprice = searchResultModel?.averprice ?: ""
        draftModel.buildarea = buildArea
        val price =
            if (draftModel.infotype != "1") getPriceText() else getPriceZhuZhaiText()
        draftModel.price_format =
            if (draftModel.infotype != "1") {
                if (!TextUtils.isEmpty(price)) "$price${findViewById<TextView>(R.id.et_rent_unit).text.toString().trim()}" else ""
            } else {
                if (!TextUtils.isEmpty(price)) "$price${findViewById<TextView>(R.id.et_rent_unit_zhuzhai).text.toString().trim()}" else ""
            }
        draftModel.price =
            price
        draftModel.title = (findViewById<TextView>(R.id.et_house_title).text.toString()).trim()
        draftModel.remark = (findViewById<TextView>(R.id.et_house_desc).text.toString()).trim()
        // Deposit and check-in time are only saved for the first info type in city "nj". Elsewhere
        // these fields keep whatever the reused model already held.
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
            if (!TextUtils.isEmpty(it.buildingfloor)) {
                // buildingfloor is expected as "subfloor|floor|totalfloor". A non-empty value with
                // fewer than three parts throws IndexOutOfBoundsException here, so drafts are only
                // safe once all three parts have been set.
                val buildingFloorStr = it.buildingfloor.split("|")
                draftModel.subfloor = buildingFloorStr[0]
                draftModel.floor = buildingFloorStr[1]
                draftModel.totalfloor = buildingFloorStr[2]
            }
            if (!TextUtils.isEmpty(it.housetype)) {
                // housetype is "room|hall|toilet", and an empty part is stored as "0". For example
                // "2|1|" gives room "2", hall "1", toilet "0" and room_type "2室1厅". This also
                // needs three parts or indexing throws.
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
            // Only one station count is written, chosen by rent type "1" or "2". Any other value
            // leaves both counts untouched.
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
        // The draft list is told to refresh before this screen closes, so it shows the saved
        // draft.
        updateModel.type = UpdateModel.UpdateType.REFRESH_DRAFT_LIST
        RxBus.getDefault().post(updateModel)
        finish()
    }

    private fun checkPrice() {
        val checkPrice = CheckPriceRequest()
        checkPrice.tab = "rent"
        // Missing request values are sent as empty strings rather than null.
        checkPrice.blockid = publishRequest?.blockid ?: ""
        checkPrice.buildarea = getBuildAreaText()
        checkPrice.infotype = publishRequest?.infotype ?: ""
        // Here the zhuzhai price is used only when the info type is "1" and the city is "nj". This
        // rule is narrower than the one saveDraft uses.
        checkPrice.price =
            if (checkPrice.infotype == "1" && UserConfig.readCity() == "nj") getPriceZhuZhaiText() else getPriceText()
        checkPrice.renttype = publishRequest?.renttype ?: ""
        viewModel.checkPrice(checkPrice)
    }

    override fun clickType(view: View) {
        super.clickType(view)

        val infoTypeJson = Params.configResponse.house.infotype
        // -1 marks "no type chosen yet", so the picker opens at the entry whose id is "1".
        if (infoTypeIndex == -1) infoTypeIndex = HouseUtils.getInitPosition(infoTypeJson.tag_val, "1")
        viewModel.showCommonChoice(this, infoTypeJson.tag_name, infoTypeJson.tag_val, infoTypeIndex
        ) { _, _ ->
            when (infoTypeIndex) {
                // For the first type in "nj" the deposit is required, shown by the leading "*".
                // Other types relabel the field as an optional intention deposit. The tag mirrors
                // the label text.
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
        intentSearch.putExtra("house_release_type_key", "rent")
        intentSearch.putExtra("house_info_type_key", publishRequest?.infotype ?: "")
        // The chosen estate comes back through the activity result under request code 100.
        startActivityForResult(intentSearch, 100)
    }

    override fun clickCheckNum(view: View) {
        super.clickCheckNum(view)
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
        viewModel.showAddArea(this, infoType?.tag_id, getBuildAreaText()) {
            // After the area dialog, the shown area is refreshed and the price check re-runs,
            // because checkPrice sends the build area.
            findViewById<TextView>(R.id.et_house_area).text = getBuildAreaText()
            checkPrice()
        }
    }


    override fun clickHousePrice(view: View) {
        super.clickHousePrice(view)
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
            findViewById(R.id.et_house_deposit)
        ) {
            findViewById<TextView>(R.id.et_house_deposit).text = getDepositText()
        }
    }
}
