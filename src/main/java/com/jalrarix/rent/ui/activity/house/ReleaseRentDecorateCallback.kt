/*
 * Applies a chosen decoration tag by storing its index and tag_id and showing its name in both
 * decoration fields.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

class ReleaseRentDecorateCallback(private val activity: ReleaseRentActivity) : (Tag_val, Int) -> Unit {
    override fun invoke(tagValue: Tag_val, index: Int) {
        activity.fitmentIndex = index
        // Skipped while publishRequest is null, though the index and both labels still update.
        activity.publishRequest?.fitment = tagValue.tag_id
        activity.findViewById<TextView>(R.id.et_house_decorate).text = tagValue.tag_name
        activity.findViewById<TextView>(R.id.et_house_decorate_zhuzhai).text = tagValue.tag_name
    }
}
