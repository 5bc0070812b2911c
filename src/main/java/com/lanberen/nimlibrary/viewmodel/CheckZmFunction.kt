/*
 * Posts the caller's params map as given with a blocking POST and maps the body to an
 * OperationResponse. It returns the network-error text when there is no response or no body, and
 * ignores its String input.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function

internal class CheckZmFunction(private val params: HashMap<String, String>) : Function<String, Any> {

    override fun apply(it: String): Any {
        val okHttpClient = OKHttpUtils.getInstance().okHttpClient
        val checkResponse = OKHttpUtils.syncPost(okHttpClient, "${System.getProperty("rent.backend", "https://im-api.example")}/api/5de9b0b84882b", params, hashMapOf())
        var response: Any = "网络异常，请稍后再试"
        checkResponse?.let {
            val jsonResult = checkResponse.body()?.string()
            jsonResult?.let {
                // There is no code check, so a failure reply also comes back as an
                // OperationResponse.
                val model = GsonUtils.fromJson(jsonResult, OperationResponse::class.java)
                response = model
            }
        }
        return response
    }

}
