/*
 * Acts on the state returned by the detail page's check. State "1" refreshes the activity. State
 * "0" asks for confirmation and then calls vm.addReal with the returned hid and the activity's
 * tab. Any other or missing state does nothing. An error with result 101 or 102 offers to open
 * RealCertActivity in edit mode with the house id and esta, and other errors are ignored.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent

import com.jalrarix.rent.beans.CheckRealResponse
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

class CheckRealObserver(val activity: HouseDetailNewActivity): BaseObserver2<AllInfoResponse<CheckRealResponse>>(activity) {
    override fun onSucess(tResource: Resource<AllInfoResponse<CheckRealResponse>>?) {
        if (tResource?.data?.data?.state == "1") {
            activity.refresh()
        } else if (tResource?.data?.data?.state == "0") {
            val choiceDialog = ChoiceDialog.getInstanceByChoice("是否确认设置为放心看", "确定", "取消")
            // The response is read once here so the click listener uses the data from this
            // emission. It is non-null because its state just matched "0".
            val response = tResource?.data?.data
            choiceDialog.setOnDialogPosListener {
                // activity.tab must be non-null when the user confirms, or the !! throws.
                activity.vm.addReal(response!!.hid, activity.tab!!)
            }
            choiceDialog.show(activity)
        }
    }

    override fun onError(tResource: Resource<AllInfoResponse<CheckRealResponse>>?) {
        tResource?.exception?.let {
            if (it.result==101|| it.result==102) {
                // The message comes from the exception. Code 101 and code 102 each get their own
                // positive label.
                val choiceDialog = ChoiceDialog.getInstanceByChoice(it.message, if (it.result==101) "去上传" else "去修改", "取消")
                choiceDialog.setOnDialogPosListener {
                    val goIntent = Intent(activity, RealCertActivity::class.java)
                    goIntent.putExtra("houseId", activity.houseModel.id)
                    goIntent.putExtra("isEdit", true)
                    goIntent.putExtra("houseState", activity.houseModel.esta)
                    activity.startActivity(goIntent)
                }
                choiceDialog.show(activity)
            }
        }
    }
}
