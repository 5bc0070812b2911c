/*
 * Fetches a ZM result by token with a blocking GET and ignores its String input. When the code is
 * 1, only the "data" object is mapped to a ZMResponse; otherwise the server's "msg" is returned.
 * It falls back to the network-error text when there is no response or no body.
 * SendFinishZmResultFunction expects this ZMResponse.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.ZMResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import org.json.JSONObject

internal class SendFinishZmFunction(private val token: String) : Function<String, Any> {

    override fun apply(it: String): Any {
        val okHttpClient = OKHttpUtils.getInstance().okHttpClient
        val zmResponse = OKHttpUtils.syncGet(okHttpClient, "${System.getProperty("rent.backend", "https://im-api.example")}/api/5deda54e7e5a1?token=${token}", hashMapOf())
        var response: Any = "网络异常，请稍后再试"
        zmResponse?.let {
            val jsonResult = zmResponse.body()?.string()
            jsonResult?.let {
                if (JSONObject(jsonResult).getInt("code")==1) {
                    // Unlike the appraisal fetches, only the "data" object is mapped, so
                    // ZMResponse must match its keys; a missing "data" throws.
                    val model = GsonUtils.fromJson(JSONObject(jsonResult).getJSONObject("data").toString(), ZMResponse::class.java)
                    response = model
                } else {
                    response = JSONObject(jsonResult).getString("msg")
                }
            }
        }
        return response
    }

}
