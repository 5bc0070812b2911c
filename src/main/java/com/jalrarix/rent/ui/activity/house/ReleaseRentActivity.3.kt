package com.jalrarix.rent.ui.activity.house

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel

class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter, HouseUtils.OnAddImageListener {

    var publishRequest: PublishRentRequest? = null

    private var requestCodeValues: ArrayList<String>?= null
    private var requestCodeTag: Int ?= null
    private var chooseEnterpriseService: ArrayList<FlowTagModel>? = null
    private var chooseBasicServices: ArrayList<FlowTagModel>? = null
    private var requestIsZuzhai: String? = null
    var houseDetailResponse: GetHouseDetailResponse? = null


    var fitmentIndex: Int = 0
    var forwardIndex: Int = 0
    private var showHyCode = 0   //是否显示房源代码

    var parktypeIndex: Int = 0
    var priceUnitIndex: Int = 0
    var rentTypeIndex: Int = 0
    var paymentIndex: Int = 0

    private var officeIndex: Int = 0
    private var registerIndex: Int = 0
    private var divisionIndex: Int = 0
    var officeTypeIndex: Int = 0
    var officeUnionRentTypeIndex: Int = 0
    private var frontAgeIndex: Int = 0
    private var frontIndex: Int = 0

    private var isSetCoverRoom = false
    private var isSetCoverOut = false
    private var isSetCoverStyle = false
    private val roomUrlMaps = hashMapOf<String, String>()
    private val outdoorUrlMaps = hashMapOf<String, String>()
    private val houseTypeUrlMaps = hashMapOf<String, String>()
    private val hyQrcodeUrlMaps = hashMapOf<String, String>()


    private lateinit var viewModel: ReleaseViewModel

    lateinit var binding:ActivityReleaseRentBinding

    /**
     * Fills the form and publishRequest from houseDetailResponse, and does nothing when that is
     * null. If publishRequest is null, only the views change, because every write to it uses a
     * safe call.
     */
    fun setHouseDetail() {
        houseDetailResponse?.let {
            val house = Params.configResponse.house
            val etType = findViewById<TextView>(R.id.et_type)
            // Type and estate are shown but locked, since they come from the house being edited.
            setUnEditable(etType)
            val etHouseEstate = findViewById<TextView>(R.id.et_house_estate)
            setUnEditable(etHouseEstate)
            // Nanjing residential listings (infotype "1", city "nj") show the residential layouts
            // and hide the other one. The same test is repeated below and must stay in step.
            findViewById<LinearLayout>(R.id.layout_only_zhuzhai).visibility =
                    if (it.infotype == "1" && UserConfig.readCity() == "nj") View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.layout_rent_mode_zhuzhai).visibility =
                    if (it.infotype == "1" && UserConfig.readCity() == "nj") View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.layout_not_zhuzhai).visibility =
                    if (it.infotype == "1" && UserConfig.readCity() == "nj") View.GONE else View.VISIBLE
            if (it.infotype == "1" && UserConfig.readCity() == "nj") {
                // Deposit, check-in time and specials reach the request only in the Nanjing
                // residential case. Otherwise their rows and dividers are hidden.
                publishRequest?.deposit = it.deposit
                findViewById<TextView>(R.id.et_house_deposit).text = it.deposit + "元"
                findViewById<TextView>(R.id.et_rent_check_in_time).text = it.checkin_time
                publishRequest?.checkin_time = it.checkin_time
                // A null house_special list becomes an empty string, not "null".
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
            if (it.infotype == "3" && UserConfig.readCity() == "nj" && !TextUtils.isEmpty(it.office_type)) {
                publishRequest?.office_type = it.office_type
                // Each index is kept in step with the label shown from the same tag list.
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
            initInfoType(it.infotype)
            //房源地址信息
            findViewById<TextView>(R.id.et_house_estate).text = it.blockshowname
            findViewById<TextView>(R.id.et_check_num).text = it.check_code

            if (!TextUtils.isEmpty(it.buildarea)) findViewById<TextView>(R.id.et_house_area).text = it.buildarea + "平米"
            if (!TextUtils.isEmpty(it.price)) {
                findViewById<TextView>(R.id.et_house_price).text = it.price + "元"
                findViewById<TextView>(R.id.et_house_price_zhuzhai).text = it.price + "元"
            }
            if (!TextUtils.isEmpty(it.priceunit)) {
                // The Nanjing office unit list depends on the office type. Type "2" uses the union
                // lists chosen by rent_office_type.
                if (it.infotype == "3" && UserConfig.readCity() == "nj") {
                    if (!TextUtils.isEmpty(it.office_type)) {
                        if (it.office_type == "2") {
                            // For office type "2", an empty rent_office_type or a value other than
                            // "1"/"2" leaves priceUnitIndex and the unit text unchanged.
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
                    // Only this branch also fills the residential unit field.
                    priceUnitIndex = HouseUtils.getInitPosition(house.priceunit.tag_val, it.priceunit)
                    findViewById<TextView>(R.id.et_rent_unit).text = HouseUtils.getTagName(it.priceunit, house.priceunit.tag_val)
                    findViewById<TextView>(R.id.et_rent_unit_zhuzhai).text = HouseUtils.getTagName(it.priceunit, house.priceunit.tag_val)
                }

            }
            if (!TextUtils.isEmpty(it.renttype)) {
                rentTypeIndex = HouseUtils.getInitPosition(house.renttype.tag_val, it.renttype)
                val rentTypeValue = HouseUtils.getTagName(it.renttype, house.renttype.tag_val)
                if (UserConfig.readCity() == "nj") {
                    // The area label is chosen by comparing the tag's display name, so it depends
                    // on the configured label text.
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
            // Gives e.g. "0|5|18" for floor 5 of 18.
            if (!TextUtils.isEmpty(it.floor) && !TextUtils.isEmpty(it.totalfloor)) publishRequest?.buildingfloor = "0|" + it.floor + "|" + it.totalfloor               // 楼层信息
            publishRequest?.floor_type = it.floor_type
            // The label is looked up even for an empty value but is only used when the value is
            // present.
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
            if (it.infotype == "3") {
                if (UserConfig.readCity() == "nj") {
                    // Office type "2" also loads brands for the block through the view model.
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
                // When the config has no office_building group, indices and text stay unchanged,
                // but the raw values below are still copied into the request.
                if (house.office_building != null) {
                    val officeBuildingJH = HouseUtils.getTagName(it.office_building, house.office_building.tag_val)
                    val officeRegisteredJH = HouseUtils.getTagName(it.registered, house.registered.tag_val)
                    val officeDivisionJH = HouseUtils.getTagName(it.division, house.division.tag_val)
                    if (!TextUtils.isEmpty(it.office_building)) officeIndex = HouseUtils.getInitPosition(house.office_building.tag_val, it.office_building)
                    if (!TextUtils.isEmpty(it.registered)) registerIndex = HouseUtils.getInitPosition(house.registered.tag_val, it.registered)
                    if (!TextUtils.isEmpty(it.division)) divisionIndex = HouseUtils.getInitPosition(house.division.tag_val, it.division)
                    // All three labels empty gives a blank field instead of "//".
                    if (TextUtils.isEmpty(officeBuildingJH) && TextUtils.isEmpty(officeRegisteredJH) && TextUtils.isEmpty(officeDivisionJH)) {
                        findViewById<TextView>(R.id.et_office_building).text = ""
                    } else {
                        findViewById<TextView>(R.id.et_office_building).text = officeBuildingJH + "/" + officeRegisteredJH + "/" + officeDivisionJH
                    }
                }
                publishRequest?.office_building = it.office_building
                publishRequest?.registered = it.registered
                publishRequest?.division = it.division
            } else if (it.infotype == "4") {
                if (house.office_building_2 != null) {
                    val officeBuilding2JH = HouseUtils.getTagName(it.office_building, house.office_building_2.tag_val)
                    val frontAgeJH = HouseUtils.getTagName(it.frontage, house.frontage.tag_val)
                    if (!TextUtils.isEmpty(it.office_building)) frontIndex = HouseUtils.getInitPosition(house.office_building_2.tag_val, it.office_building)
                    if (!TextUtils.isEmpty(it.frontage)) frontAgeIndex = HouseUtils.getInitPosition(house.frontage.tag_val, it.frontage)
                    // There is no empty check here, so two empty labels show as "/".
                    findViewById<TextView>(R.id.et_house_frontage).text = officeBuilding2JH + "/" + frontAgeJH
                }
                publishRequest?.office_building = it.office_building
                publishRequest?.frontage = it.frontage
            }
            // Null certificate and contract fields are sent as empty strings.
            publishRequest?.identity_card_name = it.identity_card_name ?: ""
            publishRequest?.identity_card_number = it.identity_card_number ?: ""
            publishRequest?.land_right_number = it.land_right_number ?: ""
            publishRequest?.contract_type = it.contract_type ?: ""
            publishRequest?.contract_number = it.contract_number ?: ""
            publishRequest?.credit_image = it.credit_image

            findViewById<TextView>(R.id.et_house_title).text = it.title
            // The remark is rendered as HTML, while the request keeps the raw string.
            findViewById<TextView>(R.id.et_house_desc).text = Html.fromHtml(it.remark)
            if (!TextUtils.isEmpty(it.parktype)) {
                parktypeIndex = HouseUtils.getInitPosition(house.parktype.tag_val, it.parktype)
                findViewById<TextView>(R.id.et_parking_type).text = HouseUtils.getTagName(it.parktype, house.parktype.tag_val)
            }
            publishRequest?.id = it.id
            publishRequest?.blockid = it.blockid
            // The request keeps raw values. The units "平米" and "元" are added only to the displayed
            // text.
            publishRequest?.buildarea = it.buildarea
            publishRequest?.price = it.price
            // This has the same condition as the earlier write, so this value wins whenever that
            // one was set. For example, subfloor 1, floor 5, totalfloor 18 gives "1|5|18".
            if (!TextUtils.isEmpty(it.floor) && !TextUtils.isEmpty(it.floor) && !TextUtils.isEmpty(it.totalfloor)) publishRequest?.buildingfloor = it.subfloor + "|" + it.floor + "|" + it.totalfloor
            publishRequest?.fitment = it.fitment
            publishRequest?.forward = it.forward
            publishRequest?.parktype = it.parktype
            if (!TextUtils.isEmpty(it.room) && !TextUtils.isEmpty(it.hall) && !TextUtils.isEmpty(it.toilet)) {
                // Stored as e.g. "2|1|1". The text "2室1厅1卫" is shown only if at least one count is
                // not "0".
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
            // "已选择" appears when any of these detail fields has a value.
            if (TextUtils.isEmpty(it.equipment) && TextUtils.isEmpty(it.contract_type) && TextUtils.isEmpty(it.contract_number)
                    && TextUtils.isEmpty(it.land_right_number) && TextUtils.isEmpty(it.identity_card_number) && TextUtils.isEmpty(it.identity_card_name)
                    && TextUtils.isEmpty(it.house_special?.joinToString(","))) {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
            } else {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
            }


            publishRequest?.pic1 = it.pic1

            // Each picture map is keyed by the URL itself, so duplicate URLs collapse to one
            // entry.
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
            // The QR layout is made visible first, and the call that follows is deferred by 500
            // ms.
            if (it.hy_pic.isNotEmpty()){
                hyQrcodeUrlMaps[it.hy_pic] = it.hy_pic
                val view = findViewById<LinearLayout>(R.id.rent_hy_qrcode_layout_nj)
                view.visibility = View.VISIBLE
                view.postDelayed({
                    setHouseDetailLambda6(this,it)
                },500)
            }
            // The group holding the cover is added first. Room wins over outdoor, and outdoor wins
            // over house type, when several match. 105, 106 and 107 go with room, outdoor and
            // house-type pictures in every branch.
            if (isSetCoverRoom){
                // Only the flag of the branch taken is cleared, so any other flag that matched
                // stays true.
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
            // The flag is kept in the field and also passed on to set up the Nanjing check-number
            // view.
            showHyCode = it.show_hy_code
            showCheckNumNj(it.show_hy_code)
            findViewById<TextView>(R.id.et_check_num_nj).text = it.hy_code
        }

    }
}
