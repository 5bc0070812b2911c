/*
 * Handles the industry-type response for office listings and decides whether the brand row is
 * offered. A non-empty list shows the row, clears the brand text and brand_id, resets the index to
 * -1 and stores the list for later selection. An empty list hides the row and clears the same
 * fields. Null data or an error only hides the row.
 */
package com.jalrarix.rent.ui.activity.house

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.OfficeType
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 写字楼产业接口
 */
class OfficeTypeObserver(private val activity: ReleaseRentActivity) :
    BaseObserver2<OfficeType>(activity) {

    override fun onError(tResource: Resource<OfficeType>?) {
        activity.findViewById<LinearLayout>(R.id.layout_office_building_brand).visibility =
                View.GONE
        activity.findViewById<TextView>(R.id.et_office_building_brand).visibility = View.GONE
    }

    override fun onSucess(tResource: Resource<OfficeType>?) {
        val data = tResource?.data
        if (data!= null){
            if (data.tag_val.size > 0) {
                // 有产业类型
                activity.findViewById<LinearLayout>(R.id.layout_office_building_brand).visibility =
                        View.VISIBLE
                activity.findViewById<TextView>(R.id.et_office_building_brand).visibility =
                        View.VISIBLE
                // No earlier brand_id is matched against the new list here, so the user has to
                // pick a brand again.
                activity.findViewById<TextView>(R.id.et_office_building_brand).text = ""
                activity.publishRequest?.brand_id = ""
                activity.officeBrandIndex = -1
                // brandsOfficeBuilding is replaced only in this branch, so after an empty list it
                // still holds whatever was stored before.
                activity.brandsOfficeBuilding = data
            } else {
                // 无产业类型，默认不显示产业类型
                activity.findViewById<LinearLayout>(R.id.layout_office_building_brand).visibility =
                        View.GONE
                activity.findViewById<TextView>(R.id.et_office_building_brand).visibility =
                        View.GONE
                activity.findViewById<TextView>(R.id.et_office_building_brand).text = ""
                activity.publishRequest?.brand_id = ""
                activity.officeBrandIndex = -1
            }
        }else{
            // 无产业类型，默认不显示产业类型
            activity.findViewById<LinearLayout>(R.id.layout_office_building_brand).visibility =
                    View.GONE
            activity.findViewById<TextView>(R.id.et_office_building_brand).visibility =
                    View.GONE
        }

    }
}
