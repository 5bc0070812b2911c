/*
 * Records a chosen parking type tag by saving its list index, copying its tag_id into the
 * request's parktype if present, and showing its tag_name.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

class ReleaseSaleParkingTypeCallback(val activity: ReleaseSaleActivity) : (Tag_val, Int) -> Unit {
    override fun invoke(tagValue: Tag_val, index: Int) {
        activity.parktypeIndex = index
        activity.publishRequest?.parktype = tagValue.tag_id
        activity.findViewById<TextView>(R.id.et_parking_type).text = tagValue.tag_name
    }

}
