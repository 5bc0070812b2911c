/*
 * Handles a union rent type pick for office listings by storing its index and tag id, then
 * toggling which count rows are visible. Tag id "1" shows only the positionnum row. Any other id
 * hides that row and shows the allrentnum and everynum rows instead. Each row is switched as both
 * its LinearLayout and its TextView. Like the office type handler, it then clears the chosen rent
 * unit.
 */
package com.jalrarix.rent.ui.activity.house

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

internal class OfficeUnionRentTypeClickHandler(private val activity: ReleaseRentActivity) : Function2<Tag_val, Int, Unit> {
    override fun invoke(tagValue: Tag_val, i: Int) {
        activity.officeUnionRentTypeIndex = i
        activity.publishRequest?.office_union_rent_type = tagValue.tag_id
        if (tagValue.tag_id == "1") {
            activity.findViewById<LinearLayout>(R.id.layout_office_building_positionnum).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.et_office_building_positionnum).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.layout_office_building_allrentnum).visibility = View.GONE
            activity.findViewById<TextView>(R.id.et_office_building_allrentnum).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.layout_office_building_everynum).visibility = View.GONE
            activity.findViewById<TextView>(R.id.et_office_building_everynum).visibility = View.GONE
        } else {
            activity.findViewById<LinearLayout>(R.id.layout_office_building_positionnum).visibility = View.GONE
            activity.findViewById<TextView>(R.id.et_office_building_positionnum).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.layout_office_building_allrentnum).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.et_office_building_allrentnum).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.layout_office_building_everynum).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.et_office_building_everynum).visibility = View.VISIBLE
        }

        // This runs after either branch: the et_rent_unit text, priceunit and priceUnitIndex (-1)
        // are reset together so they stay in step.
        activity.findViewById<TextView>(R.id.et_rent_unit).text = ""
        activity.publishRequest?.priceunit = ""
        activity.priceUnitIndex = -1
        // The label goes into the housetype field, which OfficeBuildingTypeClickHandler also fills
        // with the first union rent type.
        activity.findViewById<TextView>(R.id.et_office_building_housetype).text = tagValue.tag_name
    }
}
