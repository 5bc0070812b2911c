/*
 * Posts ratedAccid and accid and reduces the reply to a String. The result is empty when the JSON
 * "code" is 1 and the server's "msg" otherwise. It is the network-error text when there is no
 * response or the body cannot be read as JSON. The empty string is the go-ahead that
 * SendAppraisePrepareFunction checks for.
 */
package com.lanberen.nimlibrary.viewmodel

import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import org.json.JSONObject

internal class SendAppraiseFunction(val ratedAccid: String, val accid: String) : Function<String, String> {

    override fun apply(it: String): String {
        val paramsMap = hashMapOf<String, String>()
        paramsMap["ratedAccid"] = ratedAccid
        paramsMap["accid"] = accid
        val okHttpClient = OKHttpUtils.getInstance().okHttpClient
        val zmResult = OKHttpUtils.syncPost(okHttpClient, "${System.getProperty("rent.backend", "https://im-api.example")}/api/5d830f1d574f3", paramsMap, hashMapOf())
        val stateResponseModel = zmResult?.run {
            val jsonResult = zmResult.body()?.string()
            try {
                // Any exception here, such as a null body, non-JSON text or a missing "code" or
                // "msg", is caught and becomes null, and so ends as the network-error text.
                if (jsonResult != null && JSONObject(jsonResult).getInt("code")==1) ""
                else JSONObject(jsonResult).getString("msg")
            } catch (e: Exception) {
                null
            }
        }
        return stateResponseModel ?: "网络异常，请稍后再试"
    }

}
