/*
 * Loads paged messages of a given type and the shop index, and merges each newly loaded message
 * page into the list a screen shows. operData rebuilds that mixed list of message objects and time
 * headers with the new page in front. It then reports where the previous first message now sits.
 */
package com.jalrarix.rent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.OtherMessageRequest
import com.jalrarix.rent.beans.OtherMessageResponse
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.repository.Repos
import com.lanberen.commonlibrary.network.other.Resource

class OtherMessageViewModel : ViewModel() {

    private val otherMessageRequest = MutableLiveData<OtherMessageRequest>()
    private var shopRequest = MutableLiveData<EmptyRequest>()

    var otherMessageResonse: LiveData<Resource<List<OtherMessageResponse>>> = Transformations.switchMap(otherMessageRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.getMessageList(request)
    }
    var shopResponse: LiveData<Resource<ShopResponse>> = Transformations.switchMap(shopRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.shopIndex(request)
    }

    fun getMessageList(type: String, page: Int) {
        val request = OtherMessageRequest()
        request.type = type
        request.page = page
        // Page size is fixed at 10 messages per request.
        request.pageNum = 10
        otherMessageRequest.value = request
    }

    fun shopIndex() {
        val request = EmptyRequest()
        shopRequest.value = request
    }

    // 新消息插到前面，间隔超过5分钟插入时间，返回原第一条消息的位置
    fun operData(beans: ArrayList<Any>, tResource: Resource<List<OtherMessageResponse>>?): Int {
        // This is read before beans is cleared, so the index returned below refers to the old
        // first message.
        val topMessage = topMessage(beans)
        val list1 = mutableListOf<OtherMessageResponse>()
        for (item in beans) {
            if (item is OtherMessageResponse) {
                list1.add(item)
            }
        }
        // tResource and its data must be non-null, or !! throws. Old time headers are dropped
        // above and rebuilt below from all messages.
        list1.addAll(0, tResource?.data!!)
        beans.clear()
        var lastTime = 0
        for (model in list1) {
            // Gaps are measured from the last header, not from the previous message: creattimes
            // 1000, 1200 and 1400 get headers before 1000 and 1400, since 200 is under 300 and 400
            // is over.
            if (model.creattime.toInt() - lastTime > 5 * 60) {
                lastTime = model.creattime.toInt()
                beans.add(model.creattime)
            }
            beans.add(model)
        }
        if (topMessage != null) {
            for ((index, item) in beans.withIndex()) {
                if (item is OtherMessageResponse) {
                    if (topMessage == item.id) {
                        return index
                    }
                }
            }
        }
        // Returns -1 when beans held no message before the merge. If a new message shares that id,
        // the index of the first match is returned instead.
        return -1
    }

    private fun topMessage(beans: ArrayList<Any>): String? {
        for (item in beans) {
            if (item is OtherMessageResponse) {
                return item.id
            }
        }
        return null
    }
}
