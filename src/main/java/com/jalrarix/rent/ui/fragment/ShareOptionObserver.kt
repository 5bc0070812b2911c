/*
 * Handles the result of a share operation on one or more houses. On success it shows a toast,
 * updates home data and copies optionType from shareOperationUtils onto the fragment before
 * passing the returned list to doOptionResponse. On error there is a further step, but only when
 * the stored city is "nj" and usingId names exactly one house. In that case result code 2 opens a
 * dialog that leads to RealCertActivity in edit mode.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.beans.HouseOptionResponse
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoListResponse
import com.lanberen.commonlibrary.network.other.Resource

class ShareOptionObserver(private val fragment: HouseActivateFragment, context: Context) : BaseObserver2<AllInfoListResponse<HouseOptionResponse>>(context as AppCompatActivity) {

    override fun onSucess(tResource: Resource<AllInfoListResponse<HouseOptionResponse>>?) {
        ToastUtils.showShort(tResource?.data?.message)
        fragment.updateHomeData()
        // This assignment comes before doOptionResponse, so the fragment holds the current option
        // type when the response is handled.
        fragment.optionType = fragment.shareOperationUtils?.optionType
        fragment.doOptionResponse(tResource?.data?.data)
    }

    override fun onError(tResource: Resource<AllInfoListResponse<HouseOptionResponse>>?) {
        // 只有南京可以享用此功能
        if (UserConfig.readCity()=="nj") {
            val houseId = fragment.shareOperationUtils?.usingId
            // 仅处理单个房源，多个房源以逗号分隔
            if (!houseId.isNullOrEmpty() && !houseId.contains(',')) {
                val code = tResource?.exception?.result
                val msg = tResource?.exception?.message
                // Any code other than 2 shows no dialog.
                if (code == 2) {
                    // 引导上传证件
                    ChoiceDialog.getInstanceByChoice(msg, "去上传", "取消").apply {
                        setOnDialogPosListener {
                            fragment.startActivity(Intent(fragment.requireActivity(), RealCertActivity::class.java).apply {
                                putExtra("houseId", houseId)
                                putExtra("isEdit", true)
                                // The house state is always "2" here, whereas RealCheckObserver
                                // passes the house's esta.
                                putExtra("houseState", "2")
                            })
                        }
                        setOnDialogNegListener {

                        }
                        show(fragment.requireActivity())
                    }
                }
            }
        }
    }

}
