/*
 * Records a chosen orientation tag by saving its list index, copying its tag_id into the request's
 * forward field if present, and showing its tag_name.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

class ReleaseSaleOrientationCallback(val activity: ReleaseSaleActivity) : (Tag_val, Int) -> Unit {
    override fun invoke(tagValue: Tag_val, index: Int) {
        activity.forwardIndex = index
        activity.publishRequest?.forward = tagValue.tag_id
        activity.findViewById<TextView>(R.id.et_house_orientation).text = tagValue.tag_name
    }
}
