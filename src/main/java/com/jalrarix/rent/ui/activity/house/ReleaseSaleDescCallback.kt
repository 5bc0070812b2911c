/*
 * Shows the entered description in its field and copies it into the publish request's remark when
 * a request exists.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView

import com.jalrarix.rent.R

class ReleaseSaleDescCallback(val activity: ReleaseSaleActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.findViewById<TextView>(R.id.et_house_desc).text = it
        activity.publishRequest?.remark = it
    }
}
