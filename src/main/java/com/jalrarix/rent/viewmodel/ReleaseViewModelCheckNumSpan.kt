/*
 * Makes its text clickable. A tap passes the config's hy_code_get_url and the TextView's context
 * to OtherUtils.jumpToWebByNormal. The text is drawn underlined in the app's primary color.
 */
package com.jalrarix.rent.viewmodel

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.utils.OtherUtils

class ReleaseViewModelCheckNumSpan(val textView: TextView,
                                   val config: ConfigRootBean): ClickableSpan() {
    override fun onClick(v: View) {
        OtherUtils.jumpToWebByNormal(textView.context, config.hy_code_get_url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(textView.context, R.color.colorPrimary)
        ds.isUnderlineText = true
    }
}
