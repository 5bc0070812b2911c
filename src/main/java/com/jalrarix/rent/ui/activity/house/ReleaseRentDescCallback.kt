/*
 * Shows the given description in its field and stores it as the request's remark, the latter only
 * when the request exists.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R

class ReleaseRentDescCallback(private val activity: ReleaseRentActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.findViewById<TextView>(R.id.et_house_desc).text = it
        activity.publishRequest?.remark = it
    }
}
