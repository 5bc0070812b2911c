/*
 * Posts rate, content and messageId to the same endpoint as AppraiseResultFunction, but with no
 * rate check, and ignores its String input. It returns the parsed OperationResponse. It falls back
 * to the network-error text when there is no response or no body.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function

internal class SendAppraiseResultFunction(private val rate: String, private val content: String, private val messageId: String) : Function<String, Any> {

    override fun apply(it: String): Any {
        val paramsMap = hashMapOf<String, String>()
        paramsMap["rate"] = rate
        paramsMap["content"] = content
        paramsMap["messageId"] = messageId
        val okHttpClient = OKHttpUtils.getInstance().okHttpClient
        // This value stays when the response or its body is null.
        var response: Any = "网络异常，请稍后再试"
        val sendResult = OKHttpUtils.syncPost(okHttpClient, "${System.getProperty("rent.backend", "https://im-api.example")}/api/5d830f8735286", paramsMap, hashMapOf())
        sendResult?.let {
            val jsonResult = sendResult.body()?.string()
            jsonResult?.let {
                // The reply code is not checked; a malformed body makes fromJson throw into the Rx
                // chain.
                val model = GsonUtils.fromJson(jsonResult, OperationResponse::class.java)
                response = model
            }
        }
        return response
    }

}
