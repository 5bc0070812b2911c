/*
 * Click handler for the submit button. Blank input is ignored. Otherwise it shows the loading
 * dialog and runs a one-item Observable through the update or save function on the io scheduler,
 * then handles the result on the main thread. doFinally dismisses the dialog after both success
 * and error.
 */
package com.lanberen.nimlibrary.ui.activity

import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.util.PDUtils
import com.lanberen.nimuilibrary.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class AutoReplySendClickListener(internal val activity: AutoReplyEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val s = activity.findViewById<EditText>(R.id.ed_autoreply_edit).text.toString()
        // Whitespace-only text such as "   " returns silently, matching the gray button state.
        if (s.trim().isEmpty()) {
            return
        }
        // 已有回复则更新，否则新增
        if (activity.editBean != null) {
            PDUtils.getInstance().show(activity)
            // The empty string only triggers the map; the functions ignore it. Exceptions thrown
            // inside the function, such as Gson failing on a malformed body, reach the error
            // callback and show the network message.
            Observable.just("")
                    .map(AutoReplyUpdateFunction(this, System.getProperty("rent.backend", "http://im.example") + "/api/", "5cde070f21bd2"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { PDUtils.getInstance().dismiss() }
                    .subscribe({
                        // An OperationResponse closes the screen only with code 1; otherwise its msg
                        // is shown. A String is the network error message.
                        if (it is OperationResponse && it.code == 1) activity.finish() else ToastUtils.showShort(if (it is OperationResponse) it.msg else it.toString())
                    }, { ToastUtils.showShort("网络异常，请稍后再试") }, { }, { })
        } else {
            PDUtils.getInstance().show(activity)
            // New replies take the save function, which sends accid instead of replyId.
            Observable.just("")
                    .map(AutoReplySaveFunction(this, System.getProperty("rent.backend", "http://im.example") + "/api/", "5cdb8596894e4"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { PDUtils.getInstance().dismiss() }
                    .subscribe({
                        // Same result handling as the update branch.
                        if (it is OperationResponse && it.code == 1) activity.finish() else ToastUtils.showShort(if (it is OperationResponse) it.msg else it.toString())
                    }, { ToastUtils.showShort("网络异常，请稍后再试") }, { }, { })
        }
    }
}
