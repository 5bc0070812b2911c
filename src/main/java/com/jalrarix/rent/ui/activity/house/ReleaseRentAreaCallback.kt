/*
 * Shows the chosen area with a 平米 suffix in the area field, then has the activity rebuild its
 * house title.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R

class ReleaseRentAreaCallback(private val activity: ReleaseRentActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.findViewById<TextView>(R.id.et_house_area).text = "${it}平米"
        activity.setHouseTitle()
    }
}
