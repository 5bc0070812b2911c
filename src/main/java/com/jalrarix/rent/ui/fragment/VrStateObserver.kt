/*
 * Reacts to a VR state query for shareOperationUtils.vrHouseOption. State "1" shows the server
 * message in a confirmation dialog, and confirming calls viewModel.vrCancel for that house. State
 * "2" opens VRApplyActivity with Params.REQUEST_CODE_FOR_VR. Any other state, or a null one, does
 * nothing.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.VRStateResponse
import com.jalrarix.rent.ui.activity.house.VRApplyActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class VrStateObserver(private val fragment: HouseActivateFragment, context: Context) : BaseObserver2<AllInfoResponse<VRStateResponse>>(context as AppCompatActivity) {

    override fun onSucess(tResource: Resource<AllInfoResponse<VRStateResponse>>?) {
        val msg = tResource?.data?.message
        val state = tResource?.data?.data?.state
        when (state) {
            "1" -> {
                ChoiceDialog.getInstanceByChoice(msg, "确定", "取消").apply {
                    setOnDialogPosListener {
                        // When the house option or its id is null, the empty string is passed as
                        // the id.
                        fragment.viewModel.vrCancel(fragment.shareOperationUtils!!.vrHouseOption?.id ?: "")
                    }
                }.show(fragment.context as FragmentActivity)
            }
            "2" -> {
                VRApplyActivity.start(fragment.context!!, fragment.shareOperationUtils!!.vrHouseOption!!, Params.REQUEST_CODE_FOR_VR)
            }
        }
    }

    override fun onError(tResource: Resource<AllInfoResponse<VRStateResponse>>?) {

    }

}
