/*
 * Posts a rating, but only after the previous step has produced an AppraiseResponse whose
 * data.rate is 0. It sends rate, content and messageId with a blocking POST and returns the parsed
 * OperationResponse, or the network-error text when there is no response or no body. Any other
 * input, including an AppraiseResponse with a non-zero rate, passes through unchanged. The backend
 * base comes from the "rent.backend" system property, with a built-in default.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function

internal class AppraiseResultFunction(val rate: String, val content: String, val messageId: String) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        return if(it is AppraiseResponse) {
            // The post happens only at rate 0; a response with rate 3, say, is handed on as it is
            // with no request.
            if(it.data.rate==0) {
                val paramsMap = hashMapOf<String, String>()
                paramsMap["rate"] = rate
                paramsMap["content"] = content
                paramsMap["messageId"] = messageId
                val okHttpClient = OKHttpUtils.getInstance().okHttpClient
                var sendResult = OKHttpUtils.syncPost(okHttpClient, "${System.getProperty("rent.backend", "https://im-api.example")}/api/5d830f8735286", paramsMap, hashMapOf())
                sendResult?.let {
                    val response = sendResult.body()?.string()
                    response?.let {
                        // The parsed object is the value of the whole branch; a body that is not
                        // valid JSON makes fromJson throw, and the Rx chain receives that as an
                        // error.
                        GsonUtils.fromJson(response, OperationResponse::class.java)
                    } ?: run {
                        "网络异常，请稍后再试"
                    }
                } ?: run {
                    "网络异常，请稍后再试"
                }
            } else {
                it
            }
        } else {
            it
        }
    }

}
