/*
 * Map step that updates an existing quick reply. It works like AutoReplySaveFunction but sends the
 * edited reply's id instead of the account. It returns a parsed OperationResponse or an error
 * message String for the subscriber to tell apart.
 */
package com.lanberen.nimlibrary.ui.activity

import android.widget.EditText
import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import com.lanberen.nimuilibrary.R
import io.reactivex.functions.Function

internal class AutoReplyUpdateFunction(private val listener: AutoReplySendClickListener, private val urlHost: String, private val updateAutoReply: String) : Function<String, Any> {
    override fun apply(s: String): Any {
        val maps = HashMap<String, String>()
        // The !! relies on the listener choosing this function only when editBean is non-null.
        maps["replyId"] = listener.activity.editBean!!.id.toString()
        maps["reply"] = listener.activity.findViewById<EditText>(R.id.ed_autoreply_edit).text.toString()
        val response = OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient, urlHost + updateAutoReply, maps, HashMap())
        return if (response != null) {
            val string = response.body()?.string()
            // A missing body gives the same message as a missing response.
            if (string != null) GsonUtils.fromJson(string, OperationResponse::class.java) else "网络异常，请稍后再试"
        } else "网络异常，请稍后再试"
    }
}
