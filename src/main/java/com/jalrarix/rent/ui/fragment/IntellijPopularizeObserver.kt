/*
 * Handles the response to an intelligent-promotion request for the house held in
 * shareOperationUtils.intellijpopularizeHouseModel. Success passes that model to
 * shareOperationUtils.intellijPopularize. Error codes 101 and 102 instead offer a choice dialog
 * that opens RealCertActivity in edit mode for the same house, and other errors are ignored. On
 * success the model is read with !!, so it must already be set.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 智推
 */
class IntellijPopularizeObserver(val fragment: HouseActivateFragment,context: Context) :
    BaseObserver2<AllInfoResponse<EmptyResponse>>(context as AppCompatActivity) {

    override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        //智能推广
        fragment.shareOperationUtils?.intellijPopularize(fragment.shareOperationUtils!!.intellijpopularizeHouseModel!!)
    }

    override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
        //智能推广
        if (tResource?.exception?.result == 101 || tResource?.exception?.result == 102) {

            // 101 gives the upload label and 102 the modify label; only these two codes get this
            // far.
            val posTitle = tResource?.exception?.result.takeIf { it==101 }?.let {
                "去上传"
            }?:"去修改"

            ChoiceDialog.getInstanceByChoice(
                tResource?.exception?.message,
                posTitle,
                "取消"
            ).apply {
                setOnDialogPosListener {
                    startIntellijRealCert(fragment)
                }
            }.show(fragment.context as AppCompatActivity)
        }


    }

    private fun startIntellijRealCert(fragment: HouseActivateFragment){
        val intent =
            Intent(fragment.context, RealCertActivity::class.java)
        // houseId and houseState come from the same model. A null model only yields null extras,
        // but shareOperationUtils itself must be non-null.
        intent.putExtra("houseId", fragment.shareOperationUtils!!.intellijpopularizeHouseModel?.id)
        intent.putExtra("isEdit", true)
        intent.putExtra("houseState", fragment.shareOperationUtils!!.intellijpopularizeHouseModel?.esta)
        fragment.context?.startActivity(intent)
    }
}
