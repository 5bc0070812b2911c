package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView

class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter,
    HouseUtils.OnAddImageListener {

    lateinit var viewModel: ReleaseViewModel

    var publishRequest: PublishRentRequest? = null

    var priceUnitIndex = 0

    /**
     * Pictures are kept in display order. Only the first entry of a list can be the cover.
     */
    private val roomPicPath = arrayListOf<String>()
    private val outdoorPicPath = arrayListOf<String>()
    private val houseTypePicPath = arrayListOf<String>()
    private val hyQrcodePicPath = arrayListOf<String>()

    /**
     * Each map goes from a local picture path to its uploaded URL. A path with no entry has no URL
     * yet.
     */
    private val roomUrlMaps = hashMapOf<String, String>()
    private val outdoorUrlMaps = hashMapOf<String, String>()
    private val houseTypeUrlMaps = hashMapOf<String, String>()
    private val hyQrcodeUrlMaps = hashMapOf<String, String>()

    /**
     * These remember the last confirmed wheel positions, so a picker reopens at the previous
     * choice.
     */
    private var officeIndex = 0
    private var registerIndex = 0
    private var divisionIndex = 0
    private var frontIndex = 0
    private var frontAgeIndex = 0

    // 根据类型设置租金单位
    private fun filterRentUnit(tagId: String) {
        // Tag ids "1", "2" and "7" lock the unit to 元/月 and send priceunit "1". Other types can
        // pick a unit; in "nj" the unit starts empty.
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
                    // -1 marks that no unit is chosen yet, so the user has to pick one before a
                    // unit is sent.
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
        // The floor is sent as "0|floor|total"; floor "3" of "18" becomes "0|3|18".
        publishRequest?.buildingfloor = "0|${floor}|${totalfloor}"
    }

    fun setHouseType(housetype: String) {
        publishRequest?.housetype = housetype
        setHouseTitle()
    }

    /**
     * This reuses the three-wheel layout with the third wheel hidden. It writes office_building,
     * the same field the three-wheel picker writes.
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
                // Indexes are read from the wheels on confirm, so a wheel the user never scrolled
                // still gives its initial position.
                chooseIndex2 = loopView2.selectedItem
                frontIndex = chooseIndex1
                frontAgeIndex = chooseIndex2
                // The wheel index is used directly as an index into the tag list.
                publishRequest?.office_building = tagValue1[chooseIndex1].tag_id
                publishRequest?.frontage = tagValue2[chooseIndex2].tag_id
                editText.text = "${strings1[chooseIndex1]}/${strings2[chooseIndex2]}"
            }) { }
    }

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
     * initPosition is set after setItems, so the starting row is chosen from the items just
     * loaded.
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
        // When publishRequest is null, nothing is read and nothing is published.
        publishRequest?.apply {
            val houseTitle = findViewById<TextView>(R.id.et_house_title).text.toString().trim()
            tab = "rent"
            codehf = findViewById<TextView>(R.id.et_check_num).text.toString().trim()
            hy_code = findViewById<TextView>(R.id.et_check_num_nj).text.toString().trim()
            hy_pic = getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath)
            buildarea = getBuildAreaText()
            // Residential listings (infotype "1") in "nj" take the price from a separate field.
            price = when (infotype == "1" && UserConfig.readCity() == "nj") {
                true -> getPriceZhuZhaiText()
                else -> getPriceText()
            }
            title = houseTitle
            // Only the station count for the chosen union-rent type is filled. Any other type
            // leaves both counts unchanged.
            when (office_union_rent_type) {
                "1" -> open_station_count =
                    findViewById<TextView>(R.id.et_office_building_positionnum).text.toString()
                "2" -> station_count =
                    findViewById<TextView>(R.id.et_office_building_everynum).text.toString()
            }
            rent_office_count =
                findViewById<TextView>(R.id.et_office_building_allrentnum).text.toString()
            // Pictures whose upload has no URL yet are left out of the request.
            room_pic = getPicUrl(roomUrlMaps, roomPicPath)
            outdoor_pic = getPicUrl(outdoorUrlMaps, outdoorPicPath)
            house_type_pic = getPicUrl(houseTypeUrlMaps, houseTypePicPath)
            //封面设置
            pic1 = getCoverPicPath()
            // The request is sent only after all fields, the picture lists and the cover are set.
            viewModel.publishHouse(this)
        }
    }

    var isSetCoverOut = false
    var isSetCoverRoom = false
    var isSetCoverStyle = false

    /**
     * Priority is room, then outdoor, then house type. The first picture of the first flagged
     * non-empty list is the cover; otherwise the cover is "".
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
        // The result is "" for an empty path or for a path that has no uploaded URL.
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
        // Only the first QR code picture is sent. If there is none, or it has no URL, the value is
        // "".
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
     * Unit text is removed, so "89.5平米", "89.5平" and "89.5米" all give "89.5".
     */
    private fun getBuildAreaText(): String {
        return findViewById<TextView>(R.id.et_house_area).text.toString()
            .replace("平米", "")
            .replace("平", "")
            .replace("米", "")
            .trim()
    }

    /**
     * "3000元" gives "3000".
     */
    private fun getPriceText(): String {
        return findViewById<TextView>(R.id.et_house_price).text.toString()
            .replace("元", "")
            .trim()
    }

}
