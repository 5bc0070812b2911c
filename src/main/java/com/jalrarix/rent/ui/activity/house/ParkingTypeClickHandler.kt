/*
 * Records a parking type pick: the list position goes to parktypeIndex, the tag id to the
 * request's parktype, and the tag name to et_parking_type.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

internal class ParkingTypeClickHandler(private val activity: ReleaseRentActivity) : Function2<Tag_val, Int, Unit> {
    override fun invoke(tagValue: Tag_val, i: Int) {
        activity.parktypeIndex = i
        activity.publishRequest?.parktype = tagValue.tag_id
        activity.findViewById<TextView>(R.id.et_parking_type).text = tagValue.tag_name
    }
}
