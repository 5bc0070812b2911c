/*
 * Handles the brand list response for the release-rent screen by showing the brand row and
 * restoring a brand chosen earlier. When the list is non-empty, each tag is compared with the
 * request's brand_id; a hit fills the brand text and stores the index and the list on the
 * activity, while no hit clears brand_id and sets the index to -1. Null or empty data leaves the
 * screen as it was, and errors are ignored.
 */
package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.OfficeType
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 品牌列表产业接口
 */
class BrandListObserver(private val activity: ReleaseRentActivity) : BaseObserver2<OfficeType>(activity) {

    override fun onSucess(tResource: Resource<OfficeType>?) {
        val data = tResource?.data
        if (data!= null){
            if (data.tag_val.size > 0) {
                // 有产业类型
                activity.findViewById<LinearLayout>(R.id.layout_office_building_brand).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.et_office_building_brand).visibility = View.VISIBLE
                // The loop does not stop at the first hit, so if several tags share the brand_id,
                // the last one's name and index are kept.
                var isFind = false
                data.tag_val.forEachIndexed { index, tag_val ->
                    if (tag_val.tag_id == activity.publishRequest?.brand_id) {
                        isFind = true
                        activity.findViewById<TextView>(R.id.et_office_building_brand).text = tag_val.tag_name
                        activity.officeBrandIndex = index
                        activity.brandsOfficeBuilding = data
                    }
                }

                if (!isFind) {
                    // 没找到匹配
                    if (!TextUtils.isEmpty(activity.publishRequest?.brand_id) &&
                            activity.publishRequest?.brand_id != "0") {
                        activity.findViewById<TextView>(R.id.et_office_building_brand).text = ""
                    } else {
                        activity.findViewById<TextView>(R.id.et_office_building_brand).text = "无品牌"
                    }
                    activity.publishRequest?.brand_id = ""
                    activity.officeBrandIndex = -1
                    activity.brandsOfficeBuilding = data
                }
            }
        }
    }

    override fun onError(tResource: Resource<OfficeType>?) {

    }
}
