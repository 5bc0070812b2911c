package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.View
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.config.Mright
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import kotlinx.android.synthetic.main.activity_release_sale.*

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter,HouseUtils.OnAddImageListener {

    override fun onAddImage(code: Int) {
        when (code) {
            // Each request code goes with its own result code and a cap on how many images can be
            // picked; 101 allows exactly one image, the grids use their max constants.
            101 -> usePicture(targetUriOneImg, 101, 111, 1)
            104 -> usePicture(targetUriMore, 104, 114, houseStyleMaxNum)
            102 -> usePicture(targetUriMore, 102, 112, roomMaxNum)
            103 -> usePicture(targetUriMore, 103, 113, outDoorMaxNum)
            140 -> usePicture(targetUriHyQrcodeImg, 140, 141, hyCodeMaxNum)
        }
    }

    private lateinit var viewModel: ReleaseViewModel
    private val roomMaxNum = 4
    private val hyCodeMaxNum = 1
    private val outDoorMaxNum = 4
    private val houseStyleMaxNum = 4
    private var isFinishEditTradeTime = false
    var publishRequest: PublishSellRequest? = null

    private var currentInfoType: String = ""

    var houseDetailResponse: GetHouseDetailResponse? = null

    override fun clickHouseOrientation(view: View) {
        super.clickHouseOrientation(view)
        val forwardBean = Params.configResponse.house.forward
        viewModel.showCommonChoice(this, forwardBean.tag_name, forwardBean.tag_val, forwardIndex) { position, tagVal ->
            forwardIndex = position
            et_house_orientation.text = tagVal.tag_name
        }
    }

    override fun clickHouseStyle(view: View) {
        super.clickHouseStyle(view)
        // housetype is stored as "room|hall|toilet", e.g. "3|2|1" gives room 3, hall 2, toilet 1.
        // A null request or fewer than three parts throws, and the picker then opens with empty
        // values.
        val split = publishRequest?.housetype?.split("|")
        try {
            val room = split!![0]
            val hall = split!![1]
            val toilet = split!![2]
            viewModel.showHouseType(this, room, hall, toilet, et_house_style) { publishRequest?.housetype = it }
        } catch (ex: Exception) {
            viewModel.showHouseType(this, "", "", "", et_house_style) { publishRequest?.housetype = it }
        }
    }


    override fun clickParkingType(view: View) {
        super.clickParkingType(view)
        val bean = Params.configResponse.house.parktype
        // An index of -1 is reset to 0 so the choice dialog always opens on a valid entry.
        if (parktypeIndex == -1) {
            parktypeIndex = 0
        }
        viewModel.showCommonChoice(this, bean.tag_name, bean.tag_val, parktypeIndex) { position, tagVal ->
            parktypeIndex = position
            et_parking_type.text = tagVal.tag_name
        }
    }

    var forwardIndex = 0
    var parktypeIndex = 0

    override fun clickHouseTaxation(view: View) {
        super.clickHouseTaxation(view)
        val priceTypeList: MutableList<Tag_val> = Params.configResponse.house.priceterm.tag_val
        val SellPay: MutableList<Tag_val> = Params.configResponse.house.pricetype.tag_val
        val SellGetIncome: MutableList<Tag_val> = Params.configResponse.house.taxonlytype.tag_val
        HouseTaxation(et_house_taxation, priceTypeList, SellPay, SellGetIncome)
    }

    override fun clickHouseMore(view: View) {
        super.clickHouseMore(view)
        val params = HashMap<String, String>()
        val bean = Params.configResponse.house.have_lift
        if (!TextUtils.isEmpty(publishRequest?.have_lift)) {
            val elevatorIdx = HouseUtils.getInitPosition(bean.tag_val, publishRequest!!.have_lift)
            params[bean.tag_key] = bean.tag_val[elevatorIdx].tag_id
        }
        if (!TextUtils.isEmpty(publishRequest?.trade_time)) {
            params["TradeTime"] = publishRequest!!.trade_time
        } else {
            // With no trade time set, TradeTime is sent empty when the house has an id or a draft
            // id; a new listing without a draft sends it only after the trade time was edited,
            // otherwise the key is left out.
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
        // publishRequest must be non-null from here on, since it is read with !!.
        val houseFeature = HouseUtils.getHouseFeature(publishRequest!!.infotype)

        // Feature is always present in params, as an empty string when nothing is chosen.
        if (!TextUtils.isEmpty(publishRequest!!.feature)) {
            params["Feature"] = publishRequest!!.feature
        } else {
            params["Feature"] = ""
        }
        viewModel.showDetailMore(this, params, houseFeature, publishRequest!!.is_erp == 1)

    }

    override fun clickHouseDesc(view: View) {
        super.clickHouseDesc(view)
        viewModel.showComment(this, et_house_desc.text.toString().trim()) { et_house_desc.text = it }
    }

    override fun clickStandRemark(view: View) {
        super.clickStandRemark(view)
        viewModel.showStandRemark(this, et_stand_remark.text.toString().trim()) { et_stand_remark.text = it }
    }

    override fun clickServiceRemark(view: View) {
        super.clickServiceRemark(view)
        viewModel.showServiceRemark(this, et_service_remark.text.toString().trim()) { et_service_remark.text = it }
    }

    override fun clickHouseTitle(view: View) {
        super.clickHouseTitle(view)
        viewModel.showTitle(this, et_house_title)
    }

    override fun clickHyQrcode(view: View) {
        super.clickHyQrcode(view)

        HouseUtils.choosePic(this, 140, 141, hyCodeMaxNum, this)

    }

    override fun clickPicIndoor(view: View) {
        super.clickPicIndoor(view)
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


    fun doFilter(tagValBean: Tag_val?) {
        // A null tag leaves every view as it was.
        if (tagValBean == null)
            return
        // tag_id "6" is the parking-space type: it hides floor, orientation and decoration and
        // shows the parking type row instead.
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
        showCheckNumNj()

        //居室显示
        layout5.visibility = if (tagValBean.tag_id == "1" || tagValBean.tag_id == "2" || tagValBean.tag_id == "7") {
            // The room layout row applies only to tag ids "1", "2" and "7".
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
        // For parking, feature is not checked; the summary reads "已选择" once have_lift, mright or
        // an edited trade time is present, and is cleared otherwise.
        if (tagValBean.tag_id == "6") { //车位
            if (TextUtils.isEmpty(publishRequest?.have_lift) && !isFinishEditTradeTime) {
                if (TextUtils.isEmpty(publishRequest?.mright)) {
                    tv_housepublish_detai_more.text = ""
                    return
                }
            }

            tv_housepublish_detai_more.text = "已选择"
        } else {
            // Other types also count a non-empty feature as a selection.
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


}
