/*
 * Copies the check-in time field's text into the publish request; nothing is stored while that
 * request is null.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R

class ReleaseRentCheckInTimeCallback(private val activity: ReleaseRentActivity) : () -> Unit {
    override fun invoke() {
        activity.publishRequest?.checkin_time = activity.findViewById<TextView>(R.id.et_rent_check_in_time).text.toString()
    }

}
