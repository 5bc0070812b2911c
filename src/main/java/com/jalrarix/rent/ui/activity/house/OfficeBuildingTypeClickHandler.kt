/*
 * Reacts to an office building type pick by storing its index and tag id on the activity, then
 * showing or hiding a group of layouts keyed on tag id "2". In that branch it preselects the first
 * union rent type from Params.configResponse. It then shows the position count row and hides the
 * other two count rows. It also asks the view model for union brands when the request has a block
 * id. Every pick ends by clearing the rent unit in both the view and the request, so a rent unit
 * must be picked again after any type change.
 */
package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.config.Tag_val

internal class OfficeBuildingTypeClickHandler(private val activity: ReleaseRentActivity) : Function2<Tag_val, Int, Unit> {
    override fun invoke(tagValue: Tag_val, i: Int) {
        activity.officeTypeIndex = i
        activity.publishRequest?.office_type = tagValue.tag_id
        if (tagValue.tag_id == "2") {
            activity.findViewById<LinearLayout>(R.id.layout9).visibility = View.VISIBLE
            val et_office_building_housetype = activity.findViewById<TextView>(R.id.et_office_building_housetype)
            et_office_building_housetype.visibility = View.VISIBLE
            // This only runs when the union rent type list is non-empty. With an empty list the
            // housetype field is still made visible but keeps its previous text and index.
            if (Params.configResponse.house.office_union_rent_type.tag_val.size > 0) {
                activity.findViewById<TextView>(R.id.et_office_building_housetype).text = Params.configResponse.house.office_union_rent_type.tag_val.get(0).tag_name
                activity.officeUnionRentTypeIndex = 0
                activity.publishRequest?.office_union_rent_type = Params.configResponse.house.office_union_rent_type.tag_val.get(0).tag_id
                activity.findViewById<LinearLayout>(R.id.layout_office_building_positionnum).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.et_office_building_positionnum).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.layout_office_building_allrentnum).visibility = View.GONE
                activity.findViewById<TextView>(R.id.et_office_building_allrentnum).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.layout_office_building_everynum).visibility = View.GONE
                activity.findViewById<TextView>(R.id.et_office_building_everynum).visibility = View.GONE
            }
            // The !! throws when publishRequest is null, whereas the ?. assignments above simply
            // skip a null request.
            if (!TextUtils.isEmpty(activity.publishRequest!!.blockid)) {
                /* 不为空，取联合品牌 */
                activity.viewModel.getUnionBrand(activity.publishRequest!!.blockid)
            }
            activity.findViewById<LinearLayout>(R.id.layout10).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.layout12).visibility = View.VISIBLE
        } else {
            // Besides undoing what the other branch shows, this branch also hides the brand
            // layout, which the branch above leaves as it is.
            activity.findViewById<LinearLayout>(R.id.layout_office_building_brand).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.layout9).visibility = View.GONE
            activity.findViewById<TextView>(R.id.et_office_building_housetype).visibility = View.GONE
            activity.findViewById<TextView>(R.id.et_office_building_positionnum).visibility = View.GONE
            activity.findViewById<TextView>(R.id.et_office_building_allrentnum).visibility = View.GONE
            activity.findViewById<TextView>(R.id.et_office_building_everynum).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.layout10).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.layout12).visibility = View.GONE
        }
        // This runs for both branches, leaving priceUnitIndex at -1 and priceunit empty until a
        // rent unit handler sets them again.
        activity.findViewById<TextView>(R.id.et_rent_unit).text = ""
        activity.publishRequest?.priceunit = ""
        activity.priceUnitIndex = -1
        activity.findViewById<TextView>(R.id.et_office_building_type).text = tagValue.tag_name
    }
}
