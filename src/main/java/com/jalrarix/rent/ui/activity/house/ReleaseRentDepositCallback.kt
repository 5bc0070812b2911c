/*
 * Stores the deposit text with each 元 removed, so "3000元" becomes "3000"; nothing is stored while
 * the request is null.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R

class ReleaseRentDepositCallback(private val activity: ReleaseRentActivity) : () -> Unit {
    override fun invoke() {
        activity.publishRequest?.deposit = activity.findViewById<TextView>(R.id.et_house_deposit).text.toString().replace("元", "")
    }

}
