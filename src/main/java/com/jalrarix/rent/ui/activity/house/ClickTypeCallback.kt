/*
 * Runs when the user picks a listing type. It records the type on the activity and the publish
 * request, and clears the fields that depend on the previous type: estate, brand, title and
 * equipment. It then reshows the rows that vary by type and city. The brand row is hidden until a
 * brand list arrives through one of the brand observers. The deposit, check-in, residential and
 * rent-mode rows are shown only when the type is at index 0 and the stored city is "nj".
 */
package com.jalrarix.rent.ui.activity.house

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.utils.UserConfig

/**
 * 选择户型点击的回调
 */
class ClickTypeCallback(private val activity: ReleaseRentActivity) : (Tag_val, Int) -> Unit {

    override fun invoke(type: Tag_val, index: Int) {
        activity.findViewById<TextView>(R.id.et_type).text = type.tag_name
        // infoTypeIndex is set here first because every visibility check below reads it.
        activity.infoTypeIndex = index

        // 选择户型之后，清空已选择的小区信息
        activity.searchResultModel = null
        activity.findViewById<TextView>(R.id.et_house_estate).text = ""
        activity.publishRequest?.blockid = ""
        activity.showCheckNum(type)
        activity.showCheckNumNj()

        // With brand_id empty, officeBrandIndex at -1 and brandsOfficeBuilding null, no brand is
        // selected until a new list is loaded for this type.
        activity.publishRequest?.brand_id = ""
        activity.findViewById<TextView>(R.id.et_office_building_brand).text = ""
        activity.officeBrandIndex = -1
        activity.brandsOfficeBuilding = null
        // 默认情况下是不显示品牌信息，等加载完品牌信息之后再显示
        activity.findViewById<LinearLayout>(R.id.layout_office_building_brand).visibility =
                View.GONE
        activity.findViewById<TextView>(R.id.et_office_building_brand).visibility = View.GONE

        // 选择户型之后，清空房源标题
        activity.findViewById<TextView>(R.id.et_house_title).text = ""

        activity.publishRequest?.equipment = ""
        activity.publishRequest?.infotype = type.tag_id
        activity.infoType = type
        // 通过infotype选择户型
        activity.doFilter(type)

        // For example, index 0 with city "nj" makes the four rows below VISIBLE; index 1, or any
        // other city, sets them to GONE.
        val isNanJingCity = UserConfig.readCity() == "nj"
        activity.findViewById<LinearLayout>(R.id.layout_deposit).visibility =
                if (activity.infoTypeIndex == 0 && isNanJingCity) View.VISIBLE else View.GONE
        activity.findViewById<View>(R.id.divider_deposit).visibility =
                if (activity.infoTypeIndex == 0 && isNanJingCity) View.VISIBLE else View.GONE
        activity.findViewById<LinearLayout>(R.id.layout_check_in_time).visibility =
                if (activity.infoTypeIndex == 0 && isNanJingCity) View.VISIBLE else View.GONE
        activity.findViewById<View>(R.id.divider_check_in_time).visibility =
                if (activity.infoTypeIndex == 0 && isNanJingCity) View.VISIBLE else View.GONE
        activity.findViewById<TextView>(R.id.tv_detail_key).text =
                if (activity.infoTypeIndex == 0 && UserConfig.readCity() == "nj") "更多信息" else "详情"
        // 根据出租方式设置面积的标题
        if (UserConfig.readCity() == "nj") {
            if (activity.findViewById<TextView>(R.id.et_rent_mode).text == "整租" || activity.findViewById<TextView>(
                            R.id.et_rent_mode_zhuzhai
                    ).text == "整租"
            ) {
                activity.findViewById<TextView>(R.id.area_key).text = "总面积"
            } else if (activity.findViewById<TextView>(R.id.et_rent_mode).text == "合租" || activity.findViewById<TextView>(
                            R.id.et_rent_mode_zhuzhai
                    ).text == "合租"
            ) {
                activity.findViewById<TextView>(R.id.area_key).text = "房间面积"
            } else {
                activity.findViewById<TextView>(R.id.area_key).text = "面积"
            }
        }
        // 南京项目
        activity.findViewById<LinearLayout>(R.id.layout_only_zhuzhai).visibility =
                if (activity.infoTypeIndex == 0 && UserConfig.readCity() == "nj") View.VISIBLE else View.GONE
        activity.findViewById<LinearLayout>(R.id.layout_rent_mode_zhuzhai).visibility =
                if (activity.infoTypeIndex == 0 && UserConfig.readCity() == "nj") View.VISIBLE else View.GONE
        // This row is the reverse of the two above: it is hidden exactly when they are shown.
        activity.findViewById<LinearLayout>(R.id.layout_not_zhuzhai).visibility =
                if (activity.infoTypeIndex == 0 && UserConfig.readCity() == "nj") View.GONE else View.VISIBLE
    }
}
