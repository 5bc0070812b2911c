/*
 * Records an appraisal for the given message and turns the view into an appraised prompt whose
 * underlined part opens the already-appraised popup. It opens that popup right away. No message is
 * sent.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.manager.UserManager

class SendFinishAppraiseHandler(
        private val fragment:NimConversationFragment,
        private val imMessage: IMMessage,
        private val view:View):(AppraiseResponse) -> Unit {

    override fun invoke(response: AppraiseResponse) {
        // The rating is stored as text next to the content, keyed by the message uuid.
        UserManager.setAppariseClick(imMessage.uuid, response.data.rate.toString(), response.data.content)

        // The view must be a TextView. The span applies only to the appended "已评价" part.
        SpanUtils.with(view as TextView)
                .append("请您对我的服务做出评价 ")
                .append("已评价")
                .setUnderline()
                .setClickSpan(object :ClickableSpan() {
                    override fun onClick(widget: View) {
                        fragment.showHasAppraisePopup(response)
                    }
                }).create()

        // Shown at once, and again on each tap.
        fragment.showHasAppraisePopup(response)
    }
}
