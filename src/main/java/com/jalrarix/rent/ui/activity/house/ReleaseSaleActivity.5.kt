package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.CheckPriceRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.commonutils.RxBus

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter,
    HouseUtils.OnAddImageListener {
    private lateinit var viewModel: ReleaseViewModel

    var houseDetailResponse: GetHouseDetailResponse? = null
    var publishRequest: PublishSellRequest? = null
    var searchResultModel: SearchResultModel? = null//草稿箱数据和搜索回来的数据填充


    private var showHyCode: Int = 0

    private var roomPicPath = ArrayList<String>()
    private val outdoorPicPath = ArrayList<String>()
    private val houseTypePicPath = ArrayList<String>()
    private val hyQrcodePicPath = ArrayList<String>()
    private val roomUrlMaps = HashMap<String, String>()
    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()


    private fun saveDraft() {
        // When editing an existing detail, its fields are overwritten in place; otherwise a new
        // object is filled.
        val data = this.houseDetailResponse
                ?: GetHouseDetailResponse()
        data.infotype = infoType?.tag_id ?: ""
        data.blockshowname = findViewById<TextView>(R.id.et_house_estate).text.toString().trim()
        data.blockid = this.publishRequest?.blockid ?: ""
        // An average price already on the draft is kept; the search result only fills it when it
        // is blank.
        if (TextUtils.isEmpty(data.averprice)) {
            data.averprice = this.searchResultModel?.averprice ?: ""
        }
        val initBuildingArea = this.getBuildAreaText()
        // The unit is added only when an area is given, so an empty area stays "" instead of a
        // bare "平米". For example, "89" becomes "89平米".
        data.buildarea_format = if (TextUtils.isEmpty(initBuildingArea)) "" else "$initBuildingArea平米"
        data.buildarea = initBuildingArea

        val initSellPrice = this.getPriceText()
        // The same rule applies here: "120" becomes "120万元", and an empty price stays "".
        data.price_format = if (TextUtils.isEmpty(initSellPrice)) "" else "$initSellPrice万元"
        data.price = initSellPrice
        data.buildyear = this.publishRequest!!.buildyear

        data.title = findViewById<TextView>(R.id.et_house_title).text.toString().trim()
        data.remark = findViewById<TextView>(R.id.et_house_desc).text.toString().trim()
        this.publishRequest?.apply {
            data.fitment = this.fitment
            data.forward = this.forward
            // subfloor|floor|totalfloor
            if (!TextUtils.isEmpty(this.buildingfloor)) {
                // Kotlin's split keeps empty segments, so a value like "||" still yields three
                // parts, each an empty string.
                val buildingFloor = this.buildingfloor!!.split("|")
                data.subfloor = buildingFloor[0]
                data.floor = buildingFloor[1]
                data.totalfloor = buildingFloor[2]
            }
            // room|hall|toilet
            if (!TextUtils.isEmpty(this.housetype)) {
                val housetype = this.housetype!!.split("|")
                // Empty parts are stored as "0". For example, "3||1" gives room "3", hall "0",
                // toilet "1" and room_type "3室1卫".
                data.room = if (housetype[0].isEmpty()) "0" else housetype[0]
                data.hall = if (housetype[1].isEmpty()) "0" else housetype[1]
                data.toilet = if (housetype[2].isEmpty()) "0" else housetype[2]
                var content = ""
                // Only parts other than "0" go into room_type, so a part typed as "0" is left out
                // of the label as well.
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

        data.pic1 = this.getCoverPicPath()
        data.room_pic = this.getPicUrl(roomUrlMaps, roomPicPath)
        data.outdoor_pic = this.getPicUrl(outdoorUrlMaps, outdoorPicPath)
        data.house_type_pic = this.getPicUrl(houseTypeUrlMaps, houseTypePicPath)

        data.hy_code = findViewById<TextView>(R.id.et_sell_check_num_nj).text.toString().trim()
        data.show_hy_code = showHyCode
        data.hy_pic = this.getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath)

        // The key contains the user id, so each user's sale draft is stored under its own key.
        HouseUtils.saveDraft(this, data, "draft_sale_house_key_${UserConfig.readUID()}")

        ToastUtils.showShort("已保存至草稿箱")

        // The draft list is told to refresh before this screen closes.
        val updateModel = UpdateModel().apply {
            type = UpdateModel.UpdateType.REFRESH_DRAFT_LIST
        }
        RxBus.getDefault().post(updateModel)
        finish()
    }

    private fun checkPrice() {
        val request = CheckPriceRequest().apply {
            tab = "sell"
            // Missing fields are sent as empty strings rather than null.
            blockid = publishRequest?.blockid ?: ""
            buildarea = this@ReleaseSaleActivity.getBuildAreaText()
            infotype = publishRequest?.infotype ?: ""
            price = this@ReleaseSaleActivity.getPriceText()
            mright = publishRequest?.mright ?: ""
            val houseType =
                publishRequest?.housetype?.split("|")
            // split always returns at least one element, so room is set whenever housetype is
            // non-null, possibly to "".
            if (houseType != null && houseType.isNotEmpty()) {
                room = houseType[0]
            }
            forward = publishRequest?.forward ?: ""
            val floor =
                publishRequest?.buildingfloor?.split("|")
            // Floor and total floor are sent only when buildingfloor has exactly three parts;
            // otherwise the request keeps its own values.
            if (floor != null && floor.size == 3) {
                this.floor = floor[1]
                totalfloor = floor[2]
            }
        }
        viewModel.checkPrice(request)
    }

    var buildBeans: java.util.ArrayList<BuildBean>? = null

    var infoTypeIndex = 0

    var infoType: Tag_val? = null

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
            { position, tagVal ->
                infoTypeIndex = position
                infoType = tagVal
            }
        )
    }

    override fun clickHouseEstate(view: View) {
        super.clickHouseEstate(view)
        val intent = Intent(this, HouseSearchActivity::class.java)
        intent.putExtra("house_release_type_key", "sell")
        val infoType = publishRequest?.infotype ?: ""
        intent.putExtra("house_info_type_key", infoType)
        // Request code 100 marks the result coming back from the estate search.
        startActivityForResult(intent, 100)
    }

    override fun clickBuildNumber(view: View) {
        super.clickBuildNumber(view)
        goToBuildNumber()
    }

    override fun clickHouseArea(view: View) {
        super.clickHouseArea(view)
        val id = infoType?.tag_id
        // Each new area triggers a fresh price check with that area.
        viewModel.showAddArea(this, id, this.getBuildAreaText(), { _ -> checkPrice() })
    }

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

    private fun goToBuildNumber() {
        // The building list is requested for the current blockid only when none is cached.
        if (buildBeans != null && buildBeans!!.isNotEmpty()) {
            goToBuild()
        } else {
            val request = this.publishRequest!!.blockid
            getBuildInfo(request)
        }
    }
}
