package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.ui.view.FlowTagWithAllSelectAdapter
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment

/**
 * Form for publishing a rental listing. Which rows appear depends on the rent type tag and the
 * city read from UserConfig.
 */
class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter, HouseUtils.OnAddImageListener {

    private var chooseEnterpriseService: ArrayList<FlowTagModel>? = null
            //配套设施
    private var currentInfoType: String? = null
            //当前出租方式

    private var houseDetailResponse: GetHouseDetailResponse? = null
    private var publishRequest: PublishRentRequest? = null
    private var searchResultModel: SearchResultModel? = null
    private lateinit var viewModel: ReleaseViewModel

    /**
     * 办公楼质数 索引
     */
    private var officeTypeIndex: Int = 0
    /**
     * 合租type
     */
    private var officeUnionRentTypeIndex: Int = 0

    /**
     * Confirm handler of the enterprise service action sheet: stores the chosen tags sorted by index
     * and shows their names.
     */
    private fun onEnterpriseServiceChosen(tagAdapter: FlowTagWithAllSelectAdapter, fragment: CustomActionSheetFragment) {
        chooseEnterpriseService = tagAdapter.chooseList
        if (chooseEnterpriseService != null && chooseEnterpriseService!!.size > 0) {
            // Sorts the chosen list in place by ascending index, so the names appear in tag order
            // rather than tap order. For example, indexes 3, 1, 2 display as 1, 2, 3.
            chooseEnterpriseService!!.sortWith(Comparator { model, model1 -> model.index - model1.index })
            findViewById<TextView>(R.id.et_office_building_enterpriseservice).text = HouseUtils.getFeatureNames(chooseEnterpriseService!!)
        } else {
            findViewById<TextView>(R.id.et_office_building_enterpriseservice).text = ""
        }
        // The request field is overwritten on every confirm, including when nothing is chosen or
        // the list is null.
        publishRequest?.enterprise_service = HouseUtils.getTagId(chooseEnterpriseService)
        fragment.dismiss()
    }

    private fun containsDist(): Boolean {
        // The check number can only be shown in city "hf" when the district is in the configured
        // hf_code_district list.
        if (UserConfig.readCity() != "hf") {
            return false
        }
        // The house detail wins whenever it exists, even if its district is null. The search
        // result is used only when there is no detail. With neither, district is null.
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
     * Shows and hides the form rows that fit the chosen rent type, then refreshes the "more"
     * summary. A null tag returns without changing anything.
     */
    internal fun doFilter(tagValBean: Tag_val?) {
        if (tagValBean == null) {
            return
        }
        // showCheckNum reads the tag directly, but showCheckNumNj reads currentInfoType, so it has
        // to run after the assignment below. Called here with the default 0, showCheckNumNj always
        // hides both nj verification layouts.
        showCheckNum(tagValBean)
        currentInfoType = tagValBean.tag_id
        showCheckNumNj()
        // Tag "6" hides this row together with its orientation and decoration fields. For tag "1"
        // in nj the fields are hidden and layout5_zhuzhai below is shown instead.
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
        findViewById<LinearLayout>(R.id.layout11).visibility = if (tagValBean.tag_id == "6") {
            findViewById<TextView>(R.id.et_house_floor).visibility = View.GONE
            View.GONE
        } else {
            findViewById<TextView>(R.id.et_house_floor).visibility = View.VISIBLE
            View.VISIBLE
        }

        // Office building fields belong only to tag "3" in nj. Every other case hides all of them,
        // including the union rent count fields.
        if (tagValBean.tag_id == "3" && UserConfig.readCity() == "nj") {
            this.findViewById<LinearLayout>(R.id.layout_office_building_type).visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.et_office_building_type).visibility = View.VISIBLE
            //判断办公大厦
            if (officeTypeIndex != -1) {
                // officeTypeIndex is used directly as a list position. -1 skips this block, and
                // any other index outside office_type.tag_val throws.
                val officeType = Params.configResponse.house.office_type.tag_val[officeTypeIndex]
                if (officeType.tag_id == "2") {
                    //判断 合租方式
                    if (officeUnionRentTypeIndex != -1) {
                        this.findViewById<LinearLayout>(R.id.layout9).visibility = View.VISIBLE
                        this.findViewById<TextView>(R.id.et_office_building_housetype).visibility = View.VISIBLE
                        //判断合租  单间  隔断
                        if (Params.configResponse.house.office_union_rent_type.tag_val.size > 0) {
                            val officeUnionRentType = Params.configResponse.house.office_union_rent_type.tag_val[officeUnionRentTypeIndex]
                            // Tag "1" shows the position count only. Any other union rent type
                            // shows the total and per-unit counts instead.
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
        style.visibility = if (tagValBean.tag_id == "1" || tagValBean.tag_id == "2" || tagValBean.tag_id == "7") {
            findViewById<TextView>(R.id.et_house_style).visibility = View.VISIBLE
            View.VISIBLE
        } else {
            findViewById<TextView>(R.id.et_house_style).visibility = View.GONE
            // The hidden style text is cleared so a value picked under an earlier rent type does
            // not stay behind.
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

        // Area and rent unit options are recomputed after the visibility changes, for the newly
        // selected tag.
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
        // The check number row is shown only for tag "1" in a listed hf district. A null tag hides
        // it.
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
    private fun showCheckNumNj(showHyCode: Int = 0) {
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

}
