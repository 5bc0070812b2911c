/*
 * Handles the result of a house operation chosen through shareOperationUtils.optionType. On
 * success it toasts the message and posts two RxBus events: a REFRESH_HOME_DATA UpdateModel, and a
 * HouseListOptionResponse carrying the returned list and the option type. It then finishes the
 * activity for "delete"; otherwise it updates the activity state for "invalid" or "active" and
 * reloads the detail through vm.getHouseDetail. On error, only for city "nj", option "active" and
 * result code 2, it offers to open RealCertActivity.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.HouseListOptionResponse
import com.jalrarix.rent.beans.HouseOptionResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoListResponse
import com.lanberen.commonlibrary.network.other.Resource

class HouseOptionObserver(
    private val activity: HouseDetailNewActivity
) : BaseObserver2<AllInfoListResponse<HouseOptionResponse>>(activity) {
    override fun onSucess(tResource: Resource<AllInfoListResponse<HouseOptionResponse>>?) {
        val msg = tResource?.data?.message
        ToastUtils.showShort(msg)

        // 通知首页刷新
        val updateModel = UpdateModel()
        updateModel.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
        // Both events are posted before the branch below, so listeners hear about the change even
        // when the activity finishes for "delete".
        RxBus.getDefault().post(updateModel)

        // 通知列表操作已成功
        val optionModel = HouseListOptionResponse()
        val data = tResource?.data?.data
        // The list may be null when the response has no data, and subscribers receive it as is,
        // together with the same optionType string the branch below tests.
        optionModel.setLists(data)
        optionModel.setOptionType(activity.shareOperationUtils?.optionType)

        RxBus.getDefault().post(optionModel)

        // optionType is read through a safe call each time. A null shareOperationUtils makes every
        // comparison false, so control falls through to the detail reload.
        if (activity.shareOperationUtils?.optionType == "delete") {
            activity.finish()
        } else {
            if (activity.shareOperationUtils?.optionType == "invalid") {
                // Example: with sourceState "1", "invalid" sets state to "2", so isEditSuccess
                // becomes false, while "active" sets "1" and makes it true. The !! below is
                // reached only after a non-null optionType matched.
                activity.state = "2"
                activity.shareOperationUtils!!.stateParam = activity.state!!
                activity.isEditSuccess = activity.sourceState == activity.state
            } else if (activity.shareOperationUtils?.optionType == "active") {
                activity.state = "1"
                activity.shareOperationUtils!!.stateParam = activity.state!!
                activity.isEditSuccess = activity.sourceState == activity.state
            }

            // 刷新详情
            val reqData = GetHouseDetailRequest()
            // A null id or tab is sent as an empty string instead of null.
            reqData.id = activity.id ?: ""
            reqData.tab = activity.tab ?: ""
            // Reloads through the view model rather than activity.refresh(), which the other
            // observers call.
            activity.vm.getHouseDetail(reqData)
        }
    }

    override fun onError(tResource: Resource<AllInfoListResponse<HouseOptionResponse>>?) {
        if (UserConfig.readCity() == "nj") {
            // The city check runs first, so the option type is inspected only for "nj".
            if (activity.shareOperationUtils?.optionType == "active") {
                val result = tResource?.exception?.result
                val message = tResource?.exception?.message
                if (result != null && result == 2) {
                    val mDialog = ChoiceDialog.getInstanceByChoice(message, "去上传", "取消")
                    mDialog.setOnDialogPosListener {
                        startRealCertWithId(activity)
                    }
                    mDialog.setOnDialogNegListener {
                    }
                    mDialog.show(activity)
                }
            }
        }
    }

    /**
     * 启动总真房源证上传
     */
    private fun startRealCertWithId(detailActivity: HouseDetailNewActivity) {
        // Uses activity.id with a fixed houseState of "2", whereas ChangePriceObserver passes "1"
        // for its upload screen.
        val intent = Intent(detailActivity, RealCertActivity::class.java)
        intent.putExtra("houseId", detailActivity.id)
        intent.putExtra("isEdit", true)
        intent.putExtra("houseState", "2")
        detailActivity.startActivity(intent)
    }
}
