/*
 * Turns the VR state lookup for the house detail screen into the next step: either a confirm
 * dialog that leads to a cancel request, or the VR application screen. Errors are ignored.
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.VRStateResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class VrStateObserver(
    private val activity: HouseDetailNewActivity
) : BaseObserver2<AllInfoResponse<VRStateResponse>>(activity) {
    override fun onSucess(tResource: Resource<AllInfoResponse<VRStateResponse>>?) {
        // Inside apply, message and data come from the response body, so a null resource or body
        // skips everything.
        tResource?.data?.apply {
            val msg = message
            val state = data?.state
            // State "1" asks for confirmation before the view model cancels the VR. State "2"
            // opens the VR application screen. A null or any other state does nothing.
            if (state == "1") {
                val mDialog = ChoiceDialog.getInstanceByChoice(msg, "确定", "取消")
                mDialog.setOnDialogPosListener {
                    // The cancel request is sent only after the positive button is pressed.
                    cancelVr(activity)
                }
                mDialog.show(activity)
            } else if (state == "2") {
                VRApplyActivity.start(activity, activity.houseModel, Params.REQUEST_CODE_FOR_VR)
            }
        }
    }

    override fun onError(tResource: Resource<AllInfoResponse<VRStateResponse>>?) {
    }

    private fun cancelVr(detailActivity: HouseDetailNewActivity) {
        // The cancel request is keyed by the id of the activity's current houseModel.
        detailActivity.vm.vrCancel(detailActivity.houseModel.id)
    }
}
