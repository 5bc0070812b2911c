/*
 * Handles the publish-house request result, with a progress label shown while it runs. Success
 * toasts the server message, posts a REFRESH_HOME_DATA UpdateModel on RxBus, then branches on
 * vr_type: 0 goes back, 1 hands the note and payload to addVRDialog, and 2 shows a confirm dialog.
 * Errors are acted on only when the saved city is "nj"; there the exception's result code picks
 * between a plain message dialog and a prompt that opens RealCertActivity.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.repository.XException
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 发布房源
 */
class PublishHouseObserver(private val activity:ReleaseSaleActivity): BaseObserver2<AllInfoResponse<PublishHouseResponse>>(activity, "正在发布…") {

    override fun onError(tResource: Resource<AllInfoResponse<PublishHouseResponse>>?) {
        if (UserConfig.readCity() == "nj") {
            val ret = tResource?.exception?.result
            val msg = tResource?.exception?.message ?: ""
            val obj =  tResource?.exception as? XException
            val house_id = (obj?.obj as? PublishHouseResponse)?.house_id

            // Result 0 shows the message in a single-button dialog, except for messages containing
            // 核验, which get no dialog at all.
            if (ret == 0) {
                if (!msg.contains("核验")) {
                    val commitDialog = ChoiceDialog.getInstanceByTextCommit(msg, "确定")
                    commitDialog.show(activity)
                }
            } else if (ret == 2) {
                val choiceDialog = ChoiceDialog.getInstanceByChoice(msg, "去上传", "取消")
                choiceDialog.setOnDialogPosListener {
                    val intent = Intent(activity, RealCertActivity::class.java)
                    if (house_id != null) intent.putExtra("houseId", house_id)
                    intent.putExtra("isEdit", true)
                    intent.putExtra("houseState", "1")
                    activity.startActivity(intent)
                    activity.back()
                }
                choiceDialog.setOnDialogNegListener {
                    activity.back()
                }
                choiceDialog.show(activity)
            }
        }
    }

    override fun onSucess(tResource: Resource<AllInfoResponse<PublishHouseResponse>>?) {
        ToastUtils.showLong(tResource?.data?.message)

        val updateModel = UpdateModel()
        updateModel.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
        RxBus.getDefault().post(updateModel)

        // The refresh event is posted before this check, so home data reloads even when the
        // response carries no house payload.
        if (tResource?.data?.data == null) {
            return
        }

        val hasVR = tResource.data?.data?.vr_type

        if (hasVR == 0) {
            activity.back()
        } else if (hasVR == 1) {
            activity.addVRDialog(tResource.data?.data!!.note, tResource.data?.data!!)
        } else if (hasVR == 2) {
            val commitDialog = ChoiceDialog.getInstanceByChoice(tResource.data?.data?.note, "确定", "取消")
            // Confirming passes the payload to back, while cancelling calls back with no argument.
            commitDialog.setOnDialogPosListener { activity.back(tResource.data?.data!!) }
            commitDialog.setOnDialogNegListener { activity.back() }
            commitDialog.show(activity)
        }
    }

}
