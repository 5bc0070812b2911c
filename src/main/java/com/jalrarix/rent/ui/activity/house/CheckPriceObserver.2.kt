package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.beans.CheckPriceResponse
import com.jalrarix.rent.utils.BaseObserver2
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 检查价格
 */
class CheckPriceObserver(private val activity:ReleaseSaleActivity) : BaseObserver2<CheckPriceResponse>(activity) {


    /**
     * Failures are ignored, so nothing is published.
     */
    override fun onError(tResource: Resource<CheckPriceResponse>?) {

    }

    override fun onSucess(tResource: Resource<CheckPriceResponse>?) {
        val data = tResource?.data
        if(data?.code!=null) {
            // Codes "2" and "3" ask for confirmation first, "1" goes on directly, and "0" only
            // shows the message. Any other code does nothing.
            when(data?.code) {
                "2","3" -> {
                    val checkPriceLayout = ChoiceDialog.getInstanceByChoice(data.msg,"发布","取消")

                    /**
                     *  发布：从新增楼盘进入时先校验楼盘信息，
                     *  其他情况直接发布
                     */
                    checkPriceLayout.setOnDialogPosListener{
                        if(activity.isFromAddBuild){
                            activity.checkBuildingInfo()
                        } else {
                            activity.publishHouse()
                        }
                    }
                    checkPriceLayout.show(activity)
                }
                "1"->{
                    // This is the same path as the confirm button: coming from add-building, the
                    // building info is checked before publishing.
                    if(activity.isFromAddBuild){
                        activity.checkBuildingInfo()
                    } else {
                        activity.publishHouse()
                    }
                }
                "0"->{
                    //因为code为0,data肯定不为null
                    val priceCheckCommitDialog = ChoiceDialog.getInstanceByTextCommit(data!!.msg, "确定")
                    priceCheckCommitDialog.show(activity)
                }
            }
        }
    }
}
