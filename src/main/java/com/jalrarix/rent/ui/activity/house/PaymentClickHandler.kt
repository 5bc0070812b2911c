/*
 * Records a payment pick by index and tag id, then writes the tag name into both et_payment and
 * et_payment_zhuzhai so that the two fields always show the same choice.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val

internal class PaymentClickHandler(private val activity: ReleaseRentActivity) : Function2<Tag_val, Int, Unit> {
    override fun invoke(tagValue: Tag_val, i: Int) {
        activity.paymentIndex = i
        activity.publishRequest?.payment = tagValue.tag_id
        activity.findViewById<TextView>(R.id.et_payment).text = tagValue.tag_name
        activity.findViewById<TextView>(R.id.et_payment_zhuzhai).text = tagValue.tag_name
    }
}
