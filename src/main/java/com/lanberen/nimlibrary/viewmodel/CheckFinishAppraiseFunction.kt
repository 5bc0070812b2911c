/*
 * Fetches the appraisal state for one messageId with a blocking GET and ignores its String input.
 * It returns an AppraiseResponse when the JSON "code" is 1 and the server's "msg" otherwise. It
 * falls back to the network-error text when there is no response or no body.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import org.json.JSONObject

internal class CheckFinishAppraiseFunction(private val messageId: String) : Function<String, Any> {

    override fun apply(it: String): Any {
        val okHttpClient = OKHttpUtils.getInstance().okHttpClient
        val appraiseResponse = OKHttpUtils.syncGet(okHttpClient, "${System.getProperty("rent.backend", "https://im-api.example")}/api/5d83106a64aea?messageId=${messageId}", hashMapOf())
        // This value stays when the response or its body is null.
        var response: Any = "网络异常，请稍后再试"
        appraiseResponse?.let {
            val jsonResult = appraiseResponse.body()?.string()
            jsonResult?.let {
                // The body is parsed again at each use; a body without an integer "code" makes
                // getInt throw.
                if (JSONObject(jsonResult).getInt("code")==1) {
                    // The whole envelope is mapped, not just "data", which is why
                    // AppraiseResultFunction reads it.data.rate.
                    val model = GsonUtils.fromJson(JSONObject(jsonResult).toString(), AppraiseResponse::class.java)
                    response = model
                } else {
                    response = JSONObject(jsonResult).getString("msg")
                }
            }
        }
        return response
    }

}
