/*
 * RxJava map step that creates a new quick reply. It runs on the io scheduler chosen by
 * AutoReplySendClickListener and posts the account and the field text synchronously. It returns
 * either a parsed OperationResponse or an error message String, which the subscriber tells apart
 * by type.
 */
package com.lanberen.nimlibrary.ui.activity

import android.widget.EditText
import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.util.OKHttpUtils
import com.lanberen.nimuilibrary.R
import io.reactivex.functions.Function

internal class AutoReplySaveFunction(private val listener: AutoReplySendClickListener, private val urlHost: String, private val saveAutoReply: String) : Function<String, Any> {
    override fun apply(s: String): Any {
        val maps = HashMap<String, String>()
        // The first element of the account pair is sent as accid.
        maps["accid"] = UserManager.getUserAccount().first
        // The untrimmed text is sent, so surrounding spaces reach the server.
        maps["reply"] = listener.activity.findViewById<EditText>(R.id.ed_autoreply_edit).text.toString()
        val response = OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient, urlHost + saveAutoReply, maps, HashMap())
        return if (response != null) {
            val string = response.body()?.string()
            // A null response and a null body both yield the same message string.
            if (string != null) GsonUtils.fromJson(string, OperationResponse::class.java) else "网络异常，请稍后再试"
        } else "网络异常，请稍后再试"
    }
}
