/*
 * Invoked with the chosen Tag_val and its position: it records both, clears the estate, building,
 * area, price, title and feature fields, sets the request infotype to the tag id, then hands the
 * tag to doFilter.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

/**
 * 点击类型变化时
 */
internal class TypeSelectCallback(private val activity:ReleaseSaleActivity) : Function2<Tag_val, Int, Unit> {

    override fun invoke(tagVal: Tag_val, position: Int) {
        activity.findViewById<TextView>(R.id.et_type).text = tagVal.tag_name
        activity.infoTypeIndex = position
        // Clearing the selected estate also blanks blockid, so a building id picked under the
        // previous type is not sent.
        activity.searchResultModel = null
        activity.findViewById<TextView>(R.id.et_house_estate).text = ""
        activity.publishRequest?.blockid = ""

        activity.showCheckNumNj()

        activity.buildBeans = null
        activity.showBuildInfo()

        activity.findViewById<TextView>(R.id.et_house_area).text = ""
        activity.findViewById<TextView>(R.id.et_house_price).text = ""
        activity.findViewById<TextView>(R.id.et_house_price).hint = activity.getPriceHint()
        activity.findViewById<TextView>(R.id.et_house_title).text = ""
        activity.publishRequest?.feature = ""

        activity.publishRequest?.infotype = tagVal.tag_id

        activity.infoType = tagVal

        activity.doFilter(tagVal)
    }
}
