/*
 * Handles the Boolean result of a request about an agree-to-send-house-info card. When the result
 * is true, it greys out and disables the clicked TextView. Otherwise it reports the click through
 * the conversation activity's view model and sends a house info card, built from the message's
 * attachment JSON with is_client set to 1, to the current contact. In both cases the message's
 * remote extension is then marked as agreed.
 */
package com.jalrarix.rent.ui.activity.im

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.extension.AgreeSendHouseInfoAttachment
import com.lanberen.nimlibrary.extension.HouseInfoCardAttachment
import com.lanberen.nimlibrary.manager.MessageManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject

class AgreeSendHouseInfoObserver(private val view: View,
                                 private val activity: NimConversationActivity,
                                 private val id: Long,
                                 private val imMessage: IMMessage): BaseObserver2<Boolean>() {
    override fun onSucess(tResource: Resource<Boolean>?) {
        // A null resource or null data counts as false, so it takes the sending branch.
        val data = tResource?.data ?: false
        if (data) {
            (view as TextView).let {
                it.text = "已发送资料"
                it.setTextColor(Color.parseColor("#999999"))
                it.isEnabled = false
                it.isClickable = false
            }
        } else {
            activity.viewModel.clickAgreeSendHouseInfoCard(id.toString())
            (imMessage.attachment as AgreeSendHouseInfoAttachment).let {
                val agreeSendHouseInfoJson = it.agreeSendHouseInfoJson
                // The attachment JSON must parse, or JSONObject throws before anything is sent.
                val jsonObject = JSONObject(agreeSendHouseInfoJson)
                jsonObject.put("is_client", 1)
                // 发送房源卡片
                MessageManager.sendCustomMessage(activity.contactInfo!!.account,
                    JSONObject().toString(),
                    HouseInfoCardAttachment(jsonObject.toString()),
                    hashMapOf())
            }
        }
        // Assigns a new one-key map, replacing any remote extension the message held before.
        imMessage.remoteExtension = hashMapOf("is_agreed_send_house_info" to true)
    }

    override fun onError(tResource: Resource<Boolean>?) {
    }
}
