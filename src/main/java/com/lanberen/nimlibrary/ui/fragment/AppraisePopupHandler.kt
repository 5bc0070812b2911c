/*
 * Records a submitted appraisal for the owner's message, then rewrites the owner's root view into
 * an appraised prompt whose underlined part reopens the already-appraised popup. It then builds a
 * finish-appraise message from a deep copy of the fragment's "messageExtra" argument and sends it
 * through the fragment's view model.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.bean.ExtraMessageItem
import com.lanberen.nimlibrary.manager.UserManager

class AppraisePopupHandler(
        private val owner:AppraisePopupCallback):(AppraiseResponse) -> Unit {

    override fun invoke(response: AppraiseResponse) {
        // The rating is stored as text next to the content, keyed by the message uuid.
        UserManager.setAppariseClick(owner.imMessage.uuid, response.data.rate.toString(), response.data.content)

        // The root view must be a TextView. The underline and click span apply only to the last
        // appended part.
        SpanUtils.with(owner.rootView as TextView)
                .append("请您对我的服务做出评价 ")
                .append("已评价")
                .setUnderline()
                .setClickSpan(object :ClickableSpan() {
                    override fun onClick(widget: View) {
                        owner.fragment.showHasAppraisePopup(response)
                    }
                }).create()

        // 克隆messageExtra对象
        var messageExtra = (owner.fragment.arguments!!.getSerializable("messageExtra") as ExtraMessageItem).deepClone() as ExtraMessageItem
        // The clone keeps these edits off the object held in the arguments. Owner extras replace
        // the copied ones only when non-empty.
        if (owner.extras != null && owner.extras.size > 0) {
            messageExtra.extras = owner.extras
        }

        if (owner.fragment.isSendUserInfoAfterSend()) {
            messageExtra.showtext = owner.fragment.arguments!!.getString("userInfo")
        }

        // 发送已评价完成的消息
        val message = owner.fragment.vm!!.prepareFinishAppraise(messageExtra)
        // A null result means nothing is sent.
        if(message!=null) {
            owner.fragment.vm!!.refreshSendIMMessage(message)
        }
    }
}
