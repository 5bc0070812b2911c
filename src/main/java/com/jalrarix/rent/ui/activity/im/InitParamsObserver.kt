/*
 * Turns the init-params response into a house card send. Both success and error dismiss the
 * loading dialog and call sendHouseCard, passing the recommend_log_id on success or an empty
 * string on error.
 */
package com.jalrarix.rent.ui.activity.im

import com.jalrarix.rent.beans.SendHouseCardResponse
import com.jalrarix.rent.utils.BaseObserver
import com.lanberen.commonlibrary.network.other.Resource

class InitParamsObserver(val activity: NimConversationActivity) : BaseObserver<SendHouseCardResponse>(activity) {
    override fun onError(tResource: Resource<SendHouseCardResponse>?) {
        dismissDialog()
        activity.sendHouseCard("")
    }

    override fun onSucess(tResource: Resource<SendHouseCardResponse>?) {
        dismissDialog()
        // An empty recommend_log_id when the response has no data.
        activity.sendHouseCard(tResource?.data?.recommend_log_id ?: "")
    }
}
