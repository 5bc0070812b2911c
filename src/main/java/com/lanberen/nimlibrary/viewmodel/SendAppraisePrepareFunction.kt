/*
 * Gates on the previous step's String: an empty one builds the message through prepare, and
 * anything else is toasted and becomes "".
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.functions.Function
import java.io.Serializable

internal class SendAppraisePrepareFunction(private val prepare: () -> Any?) : Function<String, Serializable> {
    override fun apply(message: String): Serializable {
        if (message.isEmpty()) {
            // A null from prepare gives "", while a non-null value that is not an IMMessage throws
            // ClassCastException.
            return prepare() as IMMessage? ?: ""
        } else {
            ToastUtils.showShort(message)
            return ""
        }
    }
}
