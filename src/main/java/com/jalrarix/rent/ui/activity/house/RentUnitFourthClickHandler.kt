/*
 * Works like RentUnitClickHandler but also writes the tag name into et_rent_unit_zhuzhai. Both
 * rent unit fields show the pick, while a single index and priceunit are stored.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

internal class RentUnitFourthClickHandler(private val activity: ReleaseRentActivity) : Function2<Tag_val, Int, Unit> {
    override fun invoke(tagValue: Tag_val, i: Int) {
        activity.priceUnitIndex = i
        activity.publishRequest?.priceunit = tagValue.tag_id
        activity.findViewById<TextView>(R.id.et_rent_unit).text = tagValue.tag_name
        activity.findViewById<TextView>(R.id.et_rent_unit_zhuzhai).text = tagValue.tag_name
    }
}
