/*
 * Handles the result of a bean-adding refresh request: both outcomes close the loading dialog, and
 * success also shows the server's message, but only when a nonzero bean value came back.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.beans.AddBeanResponse
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.ToastUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 刷新加豆
 */
class AddBeanObserver(context: Context) :
    BaseObserver<AllInfoResponse<AddBeanResponse>>(context as AppCompatActivity) {
    override fun onError(tResource: Resource<AllInfoResponse<AddBeanResponse>>?) {
        //隐藏loading
        dismissDialog()
    }

    override fun onSucess(tResource: Resource<AllInfoResponse<AddBeanResponse>>?) {

        //隐藏loading
        dismissDialog()

        //接口如果有加豆，会有返回，没有就不会了

        if (!TextUtils.isEmpty(tResource?.data?.data?.bean) && tResource?.data?.data?.bean != "0") {
            // Reached only when bean is non-empty and not "0". For example, "5" shows the toast,
            // while null, "" or "0" stay silent.
            ToastUtils.showShort(tResource?.data?.message)
        }
    }

}
