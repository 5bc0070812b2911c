/*
 * Checks whether a house can continue into the intellijPopularize flow. On success it marks
 * activity.isXcxOpt and hands houseModel to shareOperationUtils.intellijPopularize. On error codes
 * 101 or 102 it shows a ChoiceDialog whose positive button opens RealCertActivity in edit mode for
 * houseModel. All other codes are ignored.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class CheckAutoHouseObserver(
    private val activity: HouseDetailNewActivity
) : BaseObserver2<AllInfoResponse<EmptyResponse>>(activity) {
    override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        // The flag is set before the call, so it is already true when intellijPopularize runs.
        activity.isXcxOpt = true
        activity.shareOperationUtils?.intellijPopularize(activity.houseModel)
    }

    override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        tResource?.exception?.apply {
            if (result == 101 || result == 102) {
                // Only the positive label differs: 101 shows "去上传" and 102 shows "去修改". Both
                // labels lead to the same startRealCertEdit call.
                val mDialog = ChoiceDialog.getInstanceByChoice(
                    message,
                    if (result == 101) "去上传" else "去修改",
                    "取消"
                )
                mDialog.setOnDialogPosListener {
                    startRealCertEdit(activity)
                }
                mDialog.show(activity)
            }
        }
    }

    /**
     * 启动总真房源证修改
     */
    private fun startRealCertEdit(detailActivity: HouseDetailNewActivity) {
        // Unlike the other observers, the houseState passed on is houseModel.esta rather than a
        // fixed string.
        val intent = Intent(detailActivity, RealCertActivity::class.java)
        intent.putExtra("houseId", detailActivity.houseModel.id)
        intent.putExtra("isEdit", true)
        intent.putExtra("houseState", detailActivity.houseModel.esta)
        detailActivity.startActivity(intent)
    }
}
