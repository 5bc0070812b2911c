/*
 * Acts on a ZMResponse whose card.status is 0. It posts the current user's account, the result
 * code, the token and clientType "AOS", and returns the parsed SendFinishZMResponse or the
 * network-error text. Any other input passes through unchanged. That includes a ZMResponse with a
 * non-zero status, or the error String from SendFinishZmFunction.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.SendFinishZMResponse
import com.lanberen.nimlibrary.bean.ZMResponse
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function

internal class SendFinishZmResultFunction(val result: Int, val token: String) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        return if(it is ZMResponse) {
            // A status of 1, for example, returns the response unchanged and sends nothing.
            if(it.card.status==0) {
                val paramsMap = hashMapOf<String, String>()
                // Only the first element of the pair getUserAccount returns is sent as accid.
                paramsMap["accid"] = UserManager.getUserAccount().first
                // The Int is sent in decimal, so a result of 2 goes as "2".
                paramsMap["status"] = result.toString()
                paramsMap["token"] = token
                paramsMap["clientType"] = "AOS"
                val okHttpClient = OKHttpUtils.getInstance().okHttpClient
                val sendResult = OKHttpUtils.syncPost(okHttpClient, "${System.getProperty("rent.backend", "https://im-api.example")}/api/5de9be2c6d7fa", paramsMap, hashMapOf())
                sendResult?.let {
                    val responseResult = sendResult.body()?.string()
                    responseResult?.let {
                        // A malformed body makes fromJson throw, and the Rx chain receives that as
                        // an error.
                        GsonUtils.fromJson(responseResult, SendFinishZMResponse::class.java)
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
