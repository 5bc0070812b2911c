/*
 * Records a rent mode pick by index and tag id, and mirrors its tag name into both rent mode
 * fields.
 */
package com.jalrarix.rent.ui.activity.house

import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.utils.UserConfig

internal class RentModeClickHandler(private val activity: ReleaseRentActivity) : Function2<Tag_val, Int, Unit> {
    override fun invoke(tagValue: Tag_val, i: Int) {
        activity.rentTypeIndex = i
        activity.publishRequest?.renttype = tagValue.tag_id

        // The area label changes only when the stored city reads "nj". The tag name "整租" selects
        // one fixed label and any other name selects the second, while other cities keep the label
        // unchanged.
        if (UserConfig.readCity() == "nj") {
            if (tagValue.tag_name == "整租") {
                activity.findViewById<TextView>(R.id.area_key).text = "总面积"
            } else {
                activity.findViewById<TextView>(R.id.area_key).text = "房间面积"
            }
        }
        activity.findViewById<TextView>(R.id.et_rent_mode).text = tagValue.tag_name
        activity.findViewById<TextView>(R.id.et_rent_mode_zhuzhai).text = tagValue.tag_name

    }
}
