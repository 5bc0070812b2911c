/*
 * Handles the response to an extend-house request made from a HouseActivateFragment. On success it
 * passes shareOperationUtils.extendHouseOption back to goToExtendHouse. On error codes 101 or 102
 * it shows a choice dialog whose positive button opens RealCertActivity in edit mode for that same
 * house. Other errors are ignored, and the edit path dereferences shareOperationUtils with !!, so
 * it must be non-null by then.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 延长
 */
class ExtendHouseObserver(val fragment: HouseActivateFragment, context: Context) :
    BaseObserver2<AllInfoResponse<EmptyResponse>>(
        context as AppCompatActivity
    ) {
    override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        // 延长

        if (tResource?.exception?.result == 101 || tResource?.exception?.result == 102) {
            ChoiceDialog.getInstanceByChoice(
                tResource?.exception?.message,
                tResource?.exception?.result.takeIf { it==101 }?.let {
                    "去上传"
                }?:"去修改",
                "取消"
            ).apply {
                setOnDialogPosListener {
                    startRealCertEdit(fragment)
                }
            }.show(fragment.context as AppCompatActivity)
        }

    }

    private fun startRealCertEdit(fragment: HouseActivateFragment) {
        val intent =
            Intent(fragment.context, RealCertActivity::class.java)
        intent.putExtra("houseId", fragment.shareOperationUtils!!.extendHouseOption?.id)
        intent.putExtra("isEdit", true)
        intent.putExtra("houseState", fragment.shareOperationUtils!!.extendHouseOption?.esta)
        fragment.context?.startActivity(intent)

    }

    override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        fragment.shareOperationUtils?.goToExtendHouse(fragment.shareOperationUtils!!.extendHouseOption)
    }

}
