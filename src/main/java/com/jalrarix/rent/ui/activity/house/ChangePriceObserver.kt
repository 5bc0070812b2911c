/*
 * Handles the result of a price adjustment on HouseDetailNewActivity. On success it toasts the
 * server message, or "调价成功" when that is null, and refreshes the detail. On error it acts only
 * when the stored city is "nj" and the exception result is 2. In that case it shows a
 * ChoiceDialog: the positive button opens RealCertActivity for shareOperationUtils.usingId, and
 * the dismiss listener shows the success toast and refreshes.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class ChangePriceObserver(
    private val activity: HouseDetailNewActivity
) : BaseObserver2<AllInfoResponse<EmptyResponse>>(activity) {
    override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        val msg = tResource?.data?.message
        // The elvis fallback means the toast always has text, unlike the other observers, which
        // pass a possibly null message.
        ToastUtils.showShort(msg ?: "调价成功")
        activity.refresh()
    }

    override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        if (UserConfig.readCity() == "nj") {
            val result = tResource?.exception?.result
            val message = tResource?.exception?.message
            // The null check comes first because result is read through safe calls. Any other
            // code, or any other city, leaves the error with no UI.
            if (result != null && result == 2) {
                val mDialog = ChoiceDialog.getInstanceByChoice(message, "去上传", "取消")
                mDialog.setOnDialogPosListener {
                    startRealCertForUsing(activity)
                }
                mDialog.setOnDialogDismissListener {
                    showAdjustedAndRefresh(activity)
                }
                mDialog.show(activity)
            }
        }
    }

    private fun startRealCertForUsing(detailActivity: HouseDetailNewActivity) {
        detailActivity.apply {
            val intent = Intent(detailActivity, RealCertActivity::class.java)
            // The house id comes from shareOperationUtils.usingId rather than houseModel.id, and
            // houseState is fixed at "1".
            intent.putExtra("houseId", shareOperationUtils?.usingId)
            intent.putExtra("isEdit", true)
            intent.putExtra("houseState", "1")
            startActivity(intent)
        }
    }

    /**
     * Runs from the dismiss listener, so this error path still ends with the "调价成功" toast and a
     * reload of the detail.
     */
    private fun showAdjustedAndRefresh(detailActivity: HouseDetailNewActivity) {
        ToastUtils.showShort("调价成功")
        detailActivity.refresh()
    }
}
