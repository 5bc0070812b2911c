package com.jalrarix.rent.ui.activity.house

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>() ,Presenter, HouseUtils.OnAddImageListener {

    /**
     * 修改草稿或者编辑已上架房源数据
     * */
    private var houseDetailResponse: GetHouseDetailResponse? = null
    /**
     * 发布的房源信息
     * */
   private var publishRequest: PublishSellRequest? = null
    /**
     * These flags are only set and cleared inside setHouseDetail. They just choose the order of
     * the addPicPath calls.
     */
    private var isSetCoverRoom = false
    private var isSetCoverOut = false
    private var isSetCoverStyle = false
    private var pricetermIndex = 0
    private var pricetypeIndex = 0
    private var taxonlytypeIndex = 0
    private var showHyCode = 0
    private var fitmentIndex = 0
    private var forwardIndex = 0
    private var parktypeIndex = 0

    /**
     * Each map uses the URL as both key and value, so a repeated URL is kept once.
     */
    private val roomUrlMaps = HashMap<String, String>()
    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()

    /**
     * Fills the form and publishRequest from houseDetailResponse. It does nothing when that is
     * null. When publishRequest is null, the fields are skipped but the views are still filled.
     * Params.configResponse.house must already be loaded.
     */
    internal fun setHouseDetail() {
        if (houseDetailResponse != null) {
            publishRequest?.id = houseDetailResponse!!.id
            publishRequest?.blockid = houseDetailResponse!!.blockid
            publishRequest?.buildingnum = houseDetailResponse!!.buildingnum
            publishRequest?.unitnum = houseDetailResponse!!.unitnum
            publishRequest?.roomnum = houseDetailResponse!!.roomnum
            setUnEditable(findViewById(R.id.et_type))
            setUnEditable(findViewById(R.id.et_house_estate))
            initInfoType(houseDetailResponse!!.infotype)
            findViewById<TextView>(R.id.et_house_estate).text = houseDetailResponse!!.blockshowname
            findViewById<TextView>(R.id.tv_house_buildingroom).text = houseDetailResponse!!.buildingnum + " - " + houseDetailResponse!!.unitnum + " -" + houseDetailResponse!!.roomnum
            // Building/unit/room is locked only for a non-draft house that already has all three
            // numbers. Drafts can still change it.
            if (TextUtils.isEmpty(houseDetailResponse?.draftId) && !TextUtils.isEmpty(houseDetailResponse!!.buildingnum) && !TextUtils.isEmpty(houseDetailResponse!!.unitnum) && !TextUtils.isEmpty(houseDetailResponse!!.roomnum)) {
                setUnEditable(findViewById(R.id.tv_house_buildingroom))
                findViewById<TextView>(R.id.tv_house_buildingroom).isEnabled = false
            }
            // The unit suffix is added to the text only. publishRequest keeps the raw buildarea
            // and price.
            if (!TextUtils.isEmpty(houseDetailResponse!!.buildarea)) {
                findViewById<TextView>(R.id.et_house_area).text = houseDetailResponse!!.buildarea + "平米"
            }
            if (!TextUtils.isEmpty(houseDetailResponse!!.price)) {
                findViewById<TextView>(R.id.et_house_price).text = houseDetailResponse!!.price + "万元"
            }
            publishRequest?.trade_time = houseDetailResponse!!.trade_time
            val house = Params.configResponse.house

            // have_lift is copied only when the config defines have_lift.
            if (house.have_lift != null) {
                publishRequest?.have_lift = houseDetailResponse!!.have_lift
            }
            val fitmentName = HouseUtils.getTagName(houseDetailResponse!!.fitment, house.fitment.tag_val)
            findViewById<TextView>(R.id.et_house_decorate).text = fitmentName
            if (!TextUtils.isEmpty(houseDetailResponse!!.fitment)) {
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
            // The pricetype and taxonlytype indexes are only looked up when priceterm is
            // non-empty. Otherwise they keep their previous values.
            if (!TextUtils.isEmpty(houseDetailResponse!!.priceterm)) {
                pricetermIndex = HouseUtils.getInitPosition(house.priceterm.tag_val, houseDetailResponse!!.priceterm)
                pricetypeIndex = HouseUtils.getInitPosition(house.pricetype.tag_val, houseDetailResponse!!.pricetype)
                taxonlytypeIndex = HouseUtils.getInitPosition(house.taxonlytype.tag_val, houseDetailResponse!!.taxonlytype)
            }


            findViewById<TextView>(R.id.et_house_title).setText(houseDetailResponse!!.title)
            // The remarks are rendered with Html.fromHtml, so markup in them shows as formatting,
            // not as text.
            findViewById<TextView>(R.id.et_house_desc).text = Html.fromHtml(houseDetailResponse!!.remark)
            findViewById<TextView>(R.id.et_stand_remark).text = Html.fromHtml(houseDetailResponse!!.stand_remark)
            findViewById<TextView>(R.id.et_service_remark).text = Html.fromHtml(houseDetailResponse!!.service_remark)
            findViewById<TextView>(R.id.et_parking_type).text = HouseUtils.getTagName(houseDetailResponse!!.parktype, house.parktype.tag_val)
            if (!TextUtils.isEmpty(houseDetailResponse!!.parktype)) {
                parktypeIndex = HouseUtils.getInitPosition(house.parktype.tag_val, houseDetailResponse!!.parktype)
            }

            publishRequest?.buildarea = houseDetailResponse!!.buildarea
            publishRequest?.price = houseDetailResponse!!.price


            // The floor text is shown only when totalfloor is non-empty and not "0", e.g. floor 5
            // of 18 gives "第5层 - 共18层".
            if (!TextUtils.isEmpty(houseDetailResponse!!.totalfloor) && houseDetailResponse!!.totalfloor != "0") {
                val floor = "第${houseDetailResponse!!.floor}层 - 共${houseDetailResponse!!.totalfloor}层"
                findViewById<TextView>(R.id.et_house_floor).text = floor
            }
            // Unlike the text above, this is stored whenever both values are non-empty, even when
            // totalfloor is "0". For example, 5 and 18 give "0|5|18".
            if (!TextUtils.isEmpty(houseDetailResponse!!.floor) && !TextUtils.isEmpty(houseDetailResponse!!.totalfloor)) {
                publishRequest?.buildingfloor = "0|${houseDetailResponse!!.floor}|${houseDetailResponse!!.totalfloor}"
            }

            publishRequest?.fitment = houseDetailResponse!!.fitment
            publishRequest?.forward = houseDetailResponse!!.forward
            // Encoded as "room|hall|toilet", e.g. "3|2|1". The text "3室2厅1卫" is shown only when
            // the three values are not all "0".
            if (!TextUtils.isEmpty(houseDetailResponse!!.room) && !TextUtils.isEmpty(houseDetailResponse!!.hall) && !TextUtils.isEmpty(houseDetailResponse!!.toilet)) {
                publishRequest?.housetype = "${houseDetailResponse!!.room}|${houseDetailResponse!!.hall}|${houseDetailResponse!!.toilet}"
                if (houseDetailResponse!!.room == "0" && houseDetailResponse!!.hall == "0" && houseDetailResponse!!.toilet == "0") {

                } else {
                    findViewById<TextView>(R.id.et_house_style).text = houseDetailResponse!!.room + "室" + houseDetailResponse!!.hall + "厅" + houseDetailResponse!!.toilet + "卫"
                }

            }
            publishRequest?.parktype = houseDetailResponse!!.parktype

            // Encoded as "priceterm|pricetype|taxonlytype". The display joins the three tag names
            // with "/".
            if (!TextUtils.isEmpty(houseDetailResponse!!.priceterm) && !TextUtils.isEmpty(houseDetailResponse!!.pricetype) && !TextUtils.isEmpty(houseDetailResponse!!.taxonlytype)) {
                publishRequest?.taxation = "${houseDetailResponse!!.priceterm}|${houseDetailResponse!!.pricetype}|${houseDetailResponse!!.taxonlytype}"
                findViewById<TextView>(R.id.et_house_taxation).text = "$pricetermName/$pricetypeName/$taxonlytypeName"
            }
//状态
            if (TextUtils.isEmpty(houseDetailResponse!!.have_lift) && TextUtils.isEmpty(houseDetailResponse!!.trade_time) && TextUtils.isEmpty(houseDetailResponse!!.buildyear) && TextUtils.isEmpty(houseDetailResponse!!.feature)) {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
            } else {
                findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
            }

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
            if (houseDetailResponse!!.room_pic != null && houseDetailResponse!!.room_pic!!.size > 0) {
                houseDetailResponse!!.room_pic?.forEach {
                    roomUrlMaps.put(it, it)
                }
                // Only the first picture of each list is compared with pic1 to decide the cover.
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
            if (houseDetailResponse!!.hy_pic.isNotEmpty()) {
                hyQrcodeUrlMaps.put(houseDetailResponse!!.hy_pic, houseDetailResponse!!.hy_pic)
                val sellHyQrcodeLayoutNj = findViewById<LinearLayout>(R.id.sell_hy_qrcode_layout_nj)
                sellHyQrcodeLayoutNj.visibility = View.VISIBLE
                // the detail is captured now, the layout work runs once the view is shown
                val detail = houseDetailResponse!!
                // The QR layout is shown first, and the follow-up runs 500 ms later with the
                // captured detail.
                sellHyQrcodeLayoutNj.postDelayed({
                    setHouseDetailAfterLayout(this, detail)
                }, 500)
            }
            // The category whose first picture equals the cover pic1 is added first, so the cover
            // stays in front. Room wins over outdoor, and outdoor wins over layout, if more than
            // one matches. The flag is cleared as soon as it is used.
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
            publishRequest?.set_erp(houseDetailResponse!!.is_erp())
            // Houses with is_erp() == 1 lock area, price, floor, decoration, orientation and
            // layout.
            if (houseDetailResponse!!.is_erp() == 1) {

                setUnEditable(findViewById(R.id.et_house_area))
                setUnEditable(findViewById(R.id.et_house_price))
                setUnEditable(findViewById(R.id.et_house_floor))
                setUnEditable(findViewById(R.id.et_house_decorate))
                setUnEditable(findViewById(R.id.et_house_orientation))
                setUnEditable(findViewById(R.id.et_house_style))


            }
            // The flag is stored before showCheckNumNj uses it, so later code reads the same
            // value.
            showHyCode = houseDetailResponse!!.show_hy_code
            showCheckNumNj(houseDetailResponse!!.show_hy_code)
            findViewById<TextView>(R.id.et_sell_check_num_nj).text = houseDetailResponse!!.hy_code
        }
    }


}
