/*
 * Handles the result of a check started from the house detail page. On success it sets the
 * activity's isXcxOpt flag and passes the current house model to
 * shareOperationUtils.goToExtendHouse. An error with result 101 or 102 shows a choice dialog, and
 * confirming it opens RealCertActivity in edit mode for the current house. All other errors are
 * ignored.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent

import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class CheckIsRealObserver(val activity: HouseDetailNewActivity): BaseObserver2<AllInfoResponse<EmptyResponse>>(activity) {
    override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        tResource?.exception?.let {
            if (it.result==101|| it.result==102) {
                // The dialog text comes from the exception. Only the positive button label depends
                // on the code, with one label for 101 and another for 102.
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

    override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        // The flag is set first. If shareOperationUtils is null, setting the flag is the only
        // effect.
        activity.isXcxOpt = true
        activity.shareOperationUtils?.goToExtendHouse(activity.houseModel)
    }

}
