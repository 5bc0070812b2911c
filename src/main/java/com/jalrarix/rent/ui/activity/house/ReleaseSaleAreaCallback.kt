/*
 * Shows a chosen area in the area field with a 平米 suffix, then has the activity refresh its house
 * title.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView

import com.jalrarix.rent.R

class ReleaseSaleAreaCallback(val activity: ReleaseSaleActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.findViewById<TextView>(R.id.et_house_area).text = "${it}平米"
        activity.setHouseTitle()
    }

}
