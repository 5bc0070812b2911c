/*
 * Reports the outcome of a price adjustment for a HouseActivateFragment. Success toasts the server
 * message, or a fixed success text when that is null, and then refreshes the list. Errors are
 * acted on only when the city is "nj" and the code is 2. In that case a dialog offers
 * RealCertActivity for the house in shareOperationUtils.usingId, and the dialog's dismiss listener
 * still shows the success text and refreshes the list.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 调价
 */
class PriceAdjustObserver(
    val fragment: HouseActivateFragment,
    context: Context
) : BaseObserver2<AllInfoResponse<EmptyResponse>>(context as AppCompatActivity) {
    /**
     * All other codes, and any error outside "nj", give no feedback.
     */
    override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        if (UserConfig.readCity() == "nj") {

            val message = tResource?.exception?.message
            val result = tResource?.exception?.result

            //房源未上传出证件
            if (result == 2) {

                ChoiceDialog.getInstanceByChoice(
                    message,
                    "去上传",
                    "取消"
                ).apply {
                    setOnDialogPosListener {
                        openUpload(fragment)
                    }
                    setOnDialogDismissListener {
                        showPriceAdjustedToast(fragment)
                    }
                }.show(fragment.requireActivity())
                return
            }
        }
    }

    private fun openUpload(fragment: HouseActivateFragment) {
        val intent = Intent(fragment.requireActivity(), RealCertActivity::class.java)
        intent.putExtra("houseId", fragment.shareOperationUtils?.usingId)
        intent.putExtra("isEdit", true)
        // houseState is fixed at "1" here, unlike the other observers, which read it from a house
        // model.
        intent.putExtra("houseState", "1")
        fragment.startActivity(intent)
    }

    private fun showPriceAdjustedToast(fragment: HouseActivateFragment) {
        ToastUtils.showShort("调价成功")
        fragment.onRefreshList()
    }

    override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        //调价成功
        ToastUtils.showShort(tResource?.data?.message ?:"调价成功")

        fragment.onRefreshList()
    }

}
