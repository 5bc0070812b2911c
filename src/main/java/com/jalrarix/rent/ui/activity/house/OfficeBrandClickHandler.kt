/*
 * Applies a brand pick to the release form. It stores the brand index on the activity, sets or
 * clears the request's brand_id, and shows a label in et_office_building_brand.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

internal class OfficeBrandClickHandler(private val activity: ReleaseRentActivity) : Function2<Tag_val, Int, Unit> {
    override fun invoke(tagValue: Tag_val, i: Int) {
        if (tagValue.tag_id == "-1") {
            activity.officeBrandIndex = -1
            activity.publishRequest?.brand_id = ""
            val et_office_building_brand = activity.findViewById<TextView>(R.id.et_office_building_brand)
            et_office_building_brand.text = "无品牌"
        } else {
            // The stored index is one below the clicked position, so i = 3 gives officeBrandIndex
            // 2, while the "-1" entry above stores -1.
            activity.officeBrandIndex = i - 1
            activity.publishRequest?.brand_id = tagValue.tag_id
            val et_office_building_brand = activity.findViewById<TextView>(R.id.et_office_building_brand)
            et_office_building_brand.text = tagValue.tag_name
        }
    }
}
