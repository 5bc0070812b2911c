package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddInfoModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.CustomGridView
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.ui.view.FlowTagWithAllSelectAdapter
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory

//发布房源页面
class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter, HouseUtils.OnAddImageListener {

    /**
     * 房源类型
     */
    var infoType: Tag_val? = null
    var publishRequest: PublishRentRequest? = null
    lateinit var viewModel: ReleaseViewModel

    private val roomMaxNum = 0
    private val hyCodeMaxNum = 0
    private val outDoorMaxNum = 0
    private val houseStyleMaxNum = 0

    // 车位类型当前选中项，-1 表示未选择
    var parktypeIndex = -1

    override fun clickOfficeEnterpriseService(view: View) {
        super.clickOfficeEnterpriseService(view)
        chooseEnterpriseService()
    }

    override fun clickFrontAge(view: View) {
        super.clickFrontAge(view)
        val house = Params.configResponse.house
        val view1 = findViewById<TextView>(R.id.et_house_frontage)
        chooseTwoLoopView(view1, house.office_building_2.tag_val, house.frontage.tag_val)
    }

    override fun clickHouseStyle(view: View) {
        super.clickHouseStyle(view)
        // housetype is held as three "|"-separated parts, which seed the three wheels of the
        // house-type picker. The chosen value is written back into publishRequest.housetype by the
        // callback.
        val housetypeValues = publishRequest?.housetype?.split("|")
        // If publishRequest or housetype is null, or the split yields fewer than three parts, the
        // !! or the index throws. The catch then reopens the same picker with empty seeds.
        try {
            viewModel.showHouseType(
                this,
                housetypeValues!![0],
                housetypeValues[1],
                housetypeValues[2],
                findViewById(R.id.et_house_style),
                { publishRequest?.housetype = it }
            )
        } catch (ex: Exception) {
            viewModel.showHouseType(
                this,
                "",
                "",
                "",
                findViewById<TextView>(R.id.et_house_style),
                { publishRequest?.housetype = it }
            )
        }
    }

    override fun clickParkingType(view: View) {
        super.clickParkingType(view)
        val parkType = Params.configResponse.house.parktype
        // A value of -1 means nothing has been picked yet, so the first opening starts on entry 0.
        // The callback keeps the chosen position, and later openings start from it.
        if (parktypeIndex == -1) {
            parktypeIndex = 0
        }
        viewModel.showCommonChoice(
            this,
            parkType.tag_name,
            parkType.tag_val,
            parktypeIndex,
            { index, _ -> parktypeIndex = index }
        )
    }

    override fun clickHouseMore(view: View) {
        super.clickHouseMore(view)
        val params = HashMap<String, Any>()
        // The Equipment key is always sent, as an empty string when there is no value.
        // house_special is added only when the city read from UserConfig is "nj".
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
        // Without a publishRequest, a default AddInfoModel is sent with none of these fields
        // filled.
        if (publishRequest != null) {
            addInfoModel.contract_number = publishRequest!!.contract_number
            addInfoModel.contract_type = publishRequest!!.contract_type
            addInfoModel.land_right_number = publishRequest!!.land_right_number
            addInfoModel.identity_card_number = publishRequest!!.identity_card_number
            addInfoModel.identity_card_name = publishRequest!!.identity_card_name
            addInfoModel.credit_image = publishRequest!!.credit_image
        }
        params["AddInfo"] = addInfoModel
        // infoType must be set before this click, or the !! throws.
        viewModel.showRentDetailMore(this, infoType!!.tag_id, params)
    }

    override fun clickHouseTitle(view: View) {
        super.clickHouseTitle(view)
        viewModel.showTitle(this, findViewById<TextView>(R.id.et_house_title))
    }

    override fun clickHyQrcode(view: View) {
        super.clickHyQrcode(view)
        HouseUtils.choosePic(this, 140, 141, hyCodeMaxNum, this)
    }

    override fun clickHouseDesc(view: View) {
        super.clickHouseDesc(view)
        // The trimmed current description seeds the editor. The callback writes the edited text
        // back to the same view.
        viewModel.showComment(
            this,
            findViewById<TextView>(R.id.et_house_desc).text.toString().trim(),
            { findViewById<TextView>(R.id.et_house_desc).text = it }
        )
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

    private var chooseBasicServices: java.util.ArrayList<FlowTagModel>? = null
    private fun chooseBasicServices() {
        var basicServices = Params.configResponse.house.basic_services.tag_val
        var view =
            LayoutInflater.from(this).inflate(R.layout.custom_flow_tag_layout, null, false)
        var tagAdapter = FlowTagWithAllSelectAdapter(this)
        var flowTagModels = ArrayList<FlowTagModel>()
        // The tag list is rebuilt from config on every opening. Earlier picks are matched by
        // tagName, not tagId. return@forEach only ends the current lambda call, so the remaining
        // previous picks are still compared, with the same result.
        basicServices.forEachIndexed { index, tag_val ->
            var model = FlowTagModel()
            model.index = index
            model.tagName = tag_val.tag_name
            model.tagId = tag_val.tag_id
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
        // When every tag is chosen, each tag's own flag is cleared and only the "全选" entry is
        // marked. If the config list is empty, the filter is empty too, so "全选" starts checked.
        val unSelects = flowTagModels.filter { !it.isChoose }
        if (unSelects.isEmpty()) {
            flowTagModels.forEach {
                it.isChoose = false
            }
        }
        var allIsSelect = FlowTagModel()
        // Index -100 and a null tagId set the "全选" entry apart from real tags, whose indices run
        // from 0. It is inserted at position 0 so it shows first.
        allIsSelect.index = -100
        allIsSelect.tagName = "全选"
        allIsSelect.tagId = null
        allIsSelect.isChoose = unSelects.isEmpty()
        flowTagModels.add(0, allIsSelect)
        tagAdapter.items = flowTagModels
        view.findViewById<CustomGridView>(R.id.flow_tag_view).setPadding(
            SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0
        )
        view.findViewById<CustomGridView>(R.id.flow_tag_view).adapter = tagAdapter

        view.findViewById<TextView>(R.id.tv_housepublish_rentservice_title).text = "基础服务"
        var tvChooseBasicServicesClose =
            view.findViewById<TextView>(R.id.tv_housepublish_rentservice_close)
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
                    // Sorting by index puts picks back in config order before the names are
                    // joined. For example, picks at indices 3, 0 and 2 become 0, 2 and 3.
                    chooseBasicServices!!.sortWith(Comparator { o1, o2 -> o1.index - o2.index })
                    findViewById<TextView>(R.id.et_office_building_basicservice).text =
                        HouseUtils.getFeatureNames(chooseBasicServices!!)
                } else {
                    findViewById<TextView>(R.id.et_office_building_basicservice).text = ""
                }
            } else {
                findViewById<TextView>(R.id.et_office_building_basicservice).text = ""
            }
            // base_service is rewritten on every close, including when nothing is chosen.
            publishRequest?.base_service = HouseUtils.getTagId(chooseBasicServices)
            fragment.dismiss()
        }
    }

    private var chooseEnterpriseService: java.util.ArrayList<FlowTagModel>? = null

    /**
     * This mirrors chooseBasicServices, but uses the business_services config and writes to
     * business_service and et_business_services.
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
        tagAdapter.items = flowTagModels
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

        // The selection is committed only through this close button. Closing the sheet any other
        // way leaves chooseEnterpriseService and business_service unchanged.
        tvChooseEnterpriseServiceClose.setOnClickListener {
            var be = tagAdapter.chooseList
            chooseEnterpriseService = be
            if (chooseEnterpriseService != null) {
                if (chooseEnterpriseService!!.size > 0) {
                    chooseEnterpriseService!!.sortWith(Comparator { o1, o2 -> o1.index - o2.index })
                    findViewById<TextView>(R.id.et_business_services).text =
                        HouseUtils.getFeatureNames(chooseEnterpriseService!!)
                } else {
                    findViewById<TextView>(R.id.et_business_services).text = ""
                }
            } else {
                findViewById<TextView>(R.id.et_business_services).text = ""
            }
            publishRequest?.business_service = HouseUtils.getTagId(chooseEnterpriseService)
            fragment.dismiss()
        }

    }

    /**
     * Returning this routes the layout's bound click handlers to the overrides in this activity.
     */
    override fun getPresenter(): Presenter {
        return this
    }

    /**
     * Two linked wheels are shown, filled with the tag_name values of data and data2. They start
     * at CommonBean's preselected positions, and the labels above them are filled with the same
     * positions.
     */
    private fun chooseTwoLoopView(
        mTvChoose: TextView, data: List<Tag_val>, data2: List<Tag_val>
    ) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.custom_loopviewnew1_layout, null, false)
        val loopviewnew1Bean = CommonBean(data, data2)
        view.findViewById<LoopViewNewTwo1>(R.id.loop_view_new)
            .setDataList(
                loopviewnew1Bean.data1.map { it.tag_name },
                loopviewnew1Bean.data2.map { it.tag_name }
            )
        view.findViewById<LoopViewNewTwo1>(R.id.loop_view_new)
            .setInitPosition(loopviewnew1Bean.preSelectedIndex, loopviewnew1Bean.preSelectedIndex2)
        var loopview_2_1 = view.findViewById<TextView>(R.id.loop_view_2_1)
        var loopview_2_2 = view.findViewById<TextView>(R.id.loop_view_2_2)
        var loopViewNew = view.findViewById<LoopViewNewTwo1>(R.id.loop_view_new)
        // Each setLoop2ViewText call also writes office_building_2 and frontage on publishRequest.
        // That includes this call on opening and the one in the listener, not only the one on
        // confirm.
        setLoop2ViewText(
            loopview_2_1,
            loopview_2_2,
            loopviewnew1Bean.data1,
            loopviewnew1Bean.data2,
            loopviewnew1Bean.preSelectedIndex,
            loopviewnew1Bean.preSelectedIndex2
        )
        loopViewNew.setLoopListener(object : LoopListener {
            override fun onItemSelect(index1: Int) {
                //加载完成初始化数据
                setLoop2ViewText(
                    loopview_2_1,
                    loopview_2_2,
                    loopviewnew1Bean.data1,
                    loopviewnew1Bean.data2,
                    loopviewnew1Bean.preSelectedIndex,
                    loopviewnew1Bean.preSelectedIndex2
                )

            }
        })
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(
            this,
            "", "", -1,
            "", -1,
            "", -1, true, view,
            { },
            { }
        )
        view.findViewById<TextView>(R.id.tv_two_loopcancel)
            .setOnClickListener { fragment.dismiss() }
        // Only the confirm button copies the returned text into mTvChoose. Cancel just dismisses
        // the sheet.
        view.findViewById<TextView>(R.id.tv_two_loopok).setOnClickListener {
            mTvChoose.text = setLoop2ViewText(
                loopview_2_1,
                loopview_2_2,
                loopviewnew1Bean.data1,
                loopviewnew1Bean.data2,
                loopViewNew.rightSelectedIndex,
                loopViewNew.leftSelectedIndex
            )
            fragment.dismiss()
        }
    }

    /**
     * The checkDataPosition arguments must be valid indices into their lists, or the lookups
     * throw.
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
        val value1 = mDataList[checkDataPosition].tag_val
        val tagName1 = mDataList[checkDataPosition].tag_name
        val value2 = mDataList2[checkDataPosition2].tag_val
        val tagName2 = mDataList2[checkDataPosition2].tag_name
        // A first value of "999" clears both request fields and returns the first name alone. Any
        // other value stores both values and returns "<name1>金, <name2> ", including the trailing
        // space.
        return if (value1.equals("999", ignoreCase = true)) {
            publishRequest?.office_building_2 = ""
            publishRequest?.frontage = ""
            tagName1
        } else {
            publishRequest?.office_building_2 = value1
            publishRequest?.frontage = value2
            "$tagName1金, $tagName2 "
        }
    }
}
