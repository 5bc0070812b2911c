/*
 * Handles the result of checking a house for 放心看. On success, state "0" calls viewModel.addReal
 * with the house id and tabParam, first asking for confirmation when shareOperationUtils.showTip
 * is set. Any other state, or a null one, does nothing. On error, result codes 101 and 102 offer
 * to open RealCertActivity in edit mode for fxkHouseOption.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.beans.CheckRealResponse
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class RealCheckObserver(private val fragment: HouseActivateFragment, context: Context) : BaseObserver2<AllInfoResponse<CheckRealResponse>>(context as AppCompatActivity) {

    override fun onError(tResource: Resource<AllInfoResponse<CheckRealResponse>>?) {
        tResource?.exception?.apply {
            // The two codes differ only in the positive button label: 101 offers "去上传" and 102
            // offers "去修改".
            if (result == 101 || result == 102) {
                ChoiceDialog.getInstanceByChoice(message, if (result == 101) "去上传" else "去修改", "取消").apply {
                    setOnDialogPosListener {
                        fragment.requireContext().startActivity(Intent(fragment.context, RealCertActivity::class.java).apply {
                            putExtra("houseId", fragment.shareOperationUtils!!.fxkHouseOption?.id)
                            putExtra("isEdit", true)
                            putExtra("houseState", fragment.shareOperationUtils!!.fxkHouseOption?.esta)
                        })
                    }
                }.show(fragment.context as AppCompatActivity)
            }
        }
    }

    override fun onSucess(tResource: Resource<AllInfoResponse<CheckRealResponse>>?) {
        // The outer data is the AllInfoResponse wrapper, and its own data holds the
        // CheckRealResponse.
        val realState = tResource?.data?.data
        when (realState?.state) {
            "1" -> {

            }
            "0" -> {
                // 设置放心看
                if (fragment.shareOperationUtils!!.showTip) {
                    ChoiceDialog.getInstanceByChoice("是否确认设置为放心看", "确定", "取消").apply {
                        setOnDialogPosListener {
                            // realState is non-null here because its state matched "0".
                            fragment.viewModel.addReal(realState.hid, fragment.tabParam)
                        }
                    }.show(fragment.context as AppCompatActivity)
                } else {
                    // Without the tip flag, 放心看 is set at once with no dialog.
                    fragment.viewModel.addReal(realState.hid, fragment.tabParam)
                }
            }
        }
    }

}
