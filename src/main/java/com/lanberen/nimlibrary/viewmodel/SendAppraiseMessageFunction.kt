/*
 * Given an IMMessage, it posts ratedAccid, accid, identity and the message's uuid as messageId. It
 * passes the same message on when the server's code is 1 and returns the network-error text
 * otherwise. Any other input, such as the "" from SendAppraisePrepareFunction, gives "".
 * Downstream therefore tells the outcomes apart by value: an IMMessage means success, a non-empty
 * String means failure, and "" means there was nothing to send.
 */
package com.lanberen.nimlibrary.viewmodel

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import java.io.Serializable
import org.json.JSONObject

internal class SendAppraiseMessageFunction(val ratedAccid: String, val accid: String, val identity: String) : Function<Serializable, Serializable> {

    override fun apply(it: Serializable): Serializable {
        return if(it is IMMessage) {
            val paramsMap = hashMapOf<String, String>()
            paramsMap["ratedAccid"] = ratedAccid
            paramsMap["accid"] = accid
            paramsMap["identity"] = identity
            paramsMap["messageId"] = it.uuid
            val okHttpClient = OKHttpUtils.getInstance().okHttpClient
            val zmResult = OKHttpUtils.syncPost(okHttpClient, "${System.getProperty("rent.backend", "https://im-api.example")}/api/5d82f835018f7", paramsMap, hashMapOf())
            // run yields the if-expression's value; a null response falls through to the elvis
            // branch.
            zmResult?.run {
                // Only code 1 passes the same IMMessage on; any other code, or a body that is not
                // JSON, gives the network-error text.
                val code = zmResult.body()?.string()?.let { body -> runCatching { JSONObject(body).getInt("code") }.getOrNull() }
                if (code != 1) "网络异常，请稍后再试" else it
            } ?: run {
                "网络异常，请稍后再试"
            }
        } else ""
    }

}
