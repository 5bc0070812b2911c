/*
 * Records a rent unit pick by setting priceUnitIndex, the request's priceunit and the et_rent_unit
 * text, refilling what the office handlers clear.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

internal class RentUnitClickHandler(private val activity: ReleaseRentActivity) : Function2<Tag_val, Int, Unit> {
    override fun invoke(tagValue: Tag_val, i: Int) {
        activity.priceUnitIndex = i
        activity.publishRequest?.priceunit = tagValue.tag_id
        activity.findViewById<TextView>(R.id.et_rent_unit).text = tagValue.tag_name
    }
}
