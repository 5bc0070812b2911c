/*
 * Shows the entered service remark in its field and copies it into the publish request's
 * service_remark when a request exists.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView

import com.jalrarix.rent.R

class ReleaseSaleServiceRemarkCallback(val activity: ReleaseSaleActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.findViewById<TextView>(R.id.et_service_remark).text = it
        activity.publishRequest?.service_remark = it
    }

}
