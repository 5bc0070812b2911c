/*
 * Loads a conversation's message history page by page from the NIM MsgService and backs a
 * RecyclerView adapter with one shared list. Setting an anchor message on
 * messageListReqeuestRemote starts a query for up to 20 older messages, and the outcome is emitted
 * as a Resource on messageListResponseRemote. Those messages reach the list only when they are
 * passed to addOldIMMessages, which puts them at the top and tells the adapter. The EventImpl
 * click handlers open image or map previews from the application context, or pass house cards and
 * web links to the hosting activity through ConversationListener.
 */
package com.lanberen.nimlibrary.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.bean.Resource
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.ui.activity.NimMapPreviewActivity
import com.lanberen.nimlibrary.ui.activity.NimPreviewActivity
import com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter
import com.lanberen.nimlibrary.ui.fragment.NimConversationHistoryFragment
import com.lanberen.nimlibrary.util.OtherUtils
import java.io.File
import org.json.JSONObject

/**
 * 创建 ConversationHistoryViewModel, 用于获取会话所有消息
 */

class ConversationHistoryViewModel(private val account: String, private val sessionType: SessionTypeEnum) : ViewModel(), EventImpl {

    /**
     * Shared by reference with the adapter, with index 0 being the oldest loaded message, so it
     * also serves as the anchor for the next older page.
     */
    private val messages: ArrayList<IMMessage> by lazy {
        ArrayList<IMMessage>()
    }
    /**
     * Each value set here is an anchor, and switchMap runs one query per value.
     */
    private val messageListReqeuestRemote = MutableLiveData<IMMessage>()

    /**
     * Lazy, so the adapter is built around the same messages instance the view model mutates;
     * stable ids are turned on before it is attached anywhere.
     */
    val adapter: ConversationHistoryAdapter by lazy {
        ConversationHistoryAdapter(messages, this).apply { setHasStableIds(true) }
    }

    /**
     * switchMap swaps to the LiveData of the newest anchor, so observers see only the latest
     * query's result and not the results of earlier anchors.
     */
    var messageListResponseRemote: LiveData<Resource<List<IMMessage>>> =
        Transformations.switchMap(messageListReqeuestRemote, messageListMapper())

    /**
     * 锚点之前的一页消息（新的在前）
     */
    private fun messageListMapper() = Function<IMMessage, LiveData<Resource<List<IMMessage>>>> { anchor ->
        val result = MutableLiveData<Resource<List<IMMessage>>>()
        // QUERY_OLD with a limit of 20 asks for at most 20 messages older than the anchor.
        NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 20, false)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, messages: List<IMMessage>?, exception: Throwable?) {
                    // Code, a possibly null list and any exception go unchanged into Resource.from
                    // and are delivered through this anchor's LiveData.
                    result.value = Resource.from(code, messages, exception)
                }
            })
        result
    }

    /**
     * 获取消息(默认获取最新消息)
     */
    fun queryMessageLists(isFirst: Boolean) {
        //从服务端获取消息记录
        val anchor = if (isFirst || messages.isEmpty()) {
            // Used when a fresh load is asked for or when nothing is loaded yet, because then
            // there is no real message to anchor on.
            MessageBuilder.createEmptyMessage(account, sessionType, 0)
        } else {
            // Continuing from the oldest loaded message makes the next page start just before it.
            messages[0]
        }
        messageListReqeuestRemote.value = anchor
    }

    /**
     * 将远程拉取的消息添加到原列表最上面
     */
    fun addOldIMMessages(imMessages: List<IMMessage>) {
        // Returning on an empty page skips notifying the adapter of a zero-length insertion.
        if (imMessages.isEmpty()) {
            return
        }
        // Existing rows shift down by the page size, for example 20 loaded plus 20 prepended puts
        // the old first row at index 20.
        messages.addAll(0, imMessages)
        adapter.notifyItemRangeInserted(0, imMessages.size)
    }

    /**
     * 处理图片点击
     */
    override fun openBigImageViewActivity(view: View, imMessage: IMMessage) {
        super.openBigImageViewActivity(view, imMessage)

        // 本地路径存在但文件已丢失时为空串，不再打开预览
        val originalPath = if ((imMessage.attachment as ImageAttachment).path != null) {
            // A non-null local path always wins over the remote url, and the url is used only when
            // the path is null.
            if (File((imMessage.attachment as ImageAttachment).path).exists()) {
                "file://${(imMessage.attachment as ImageAttachment).path}"
            } else {
                ""
            }
        } else {
            (imMessage.attachment as ImageAttachment).url
        }
        // imageUrls holds a viewable source for every usable image message in list order, and
        // imageUrls2 holds that message's extension at the same index, so the two lists stay
        // parallel.
        val imageUrls = ArrayList<String>()
        val imageUrls2 = ArrayList<String>()
        messages.filter {
            it.attachment is ImageAttachment
        }.forEach {
            // A message whose local file is gone is skipped even if it has a url.
            if ((it.attachment as ImageAttachment).path != null) {
                if (File((it.attachment as ImageAttachment).path).exists()) {
                    imageUrls.add("file://${(it.attachment as ImageAttachment).path}")
                    imageUrls2.add((it.attachment as ImageAttachment).extension)
                }
            } else {
                // Remote images with a null url are left out of both lists.
                if ((it.attachment as ImageAttachment).url != null) {
                    imageUrls.add((it.attachment as ImageAttachment).url)
                    imageUrls2.add((it.attachment as ImageAttachment).extension)
                }
            }
        }

        // The clicked image is located by string equality, and if the same source occurs twice the
        // last match is kept.
        var idx = -1
        imageUrls.forEachIndexed { index, s ->
            if (s == originalPath) {
                idx = index
            }
        }
        // The preview opens only if the clicked image was found and its source is not the empty
        // marker for a lost local file.
        if (idx != -1 && originalPath.isNotEmpty()) {
            val activity = Utils.getApp()
            val intent = Intent(activity, NimPreviewActivity::class.java)
            // Starting an activity from the application context rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val bundle = Bundle()
            // The preview receives the start index plus the two parallel lists.
            bundle.putInt("position", idx)
            bundle.putStringArrayList("urls", imageUrls)
            bundle.putStringArrayList("extensions", imageUrls2)
            intent.putExtras(bundle)
            Utils.getApp().startActivity(intent)
        }
    }

    /**
     * 处理地图预览点击
     */
    override fun gotoMapPreview(view: View, imMessage: IMMessage) {
        super.gotoMapPreview(view, imMessage)

        // The cast requires that the clicked message carry a LocationAttachment.
        val message = (imMessage.attachment as LocationAttachment)
        val mapIntent = Intent(Utils.getApp(), NimMapPreviewActivity::class.java)
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mapIntent.putExtra("address", message.address)
        mapIntent.putExtra("lat", message.latitude)
        mapIntent.putExtra("lng", message.longitude)
        Utils.getApp().startActivity(mapIntent)
    }

    /**
     * 点击房源卡片
     */
    override fun openHouseCard(view: View, imMessage: IMMessage) {
        super.openHouseCard(view, imMessage)

        try {
            // Card data is stored as a JSON string, and its type field selects the HouseItem
            // factory and the keys that are read.
            val jsonStr = (imMessage.attachment as HouseAttachment).houseJson
            val json = JSONObject(jsonStr)

            // Stays null for an unrecognized type, in which case the listener receives null.
            var item:HouseItem? = null
            // getString throws for a missing key, which sends control to the catch branch and
            // opens the card with null.
            if (json.getString("type") == "newhouse") {
                item = HouseItem.getNewHouse(json.getString("city"), json.getString("houseId"), json.getString("houseTitle"), json.getString("coverPic"), json.getString("channel"), json.getString("channelName"), json.getString("dist"), json.getString("price"), json.getString("cpUrl"))
            } else if (json.getString("type") == "secondhouse") {
                item = HouseItem.getSecondHouse(json.getString("city"), json.getString("houseId"), json.getString("houseTitle"), json.getString("coverPic"), json.getString("apartment"), json.getString("buildarea"), json.getString("price"), json.getString("cpUrl"))
            } else if (json.getString("type") == "renthouse") {
                item = HouseItem.getRenthouse(json.getString("city"), json.getString("houseId"), json.getString("houseTitle"), json.getString("coverPic"), json.getString("apartment"), json.getString("buildarea"), json.getString("price"), json.getString("cpUrl"))
            } else if (json.getString("type") == "share_rent") {
                item = HouseItem.getShareRenthouse(json.getString("city"), json.getString("houseId"), json.getString("houseTitle"), json.getString("coverPic"), json.getString("apartment"), json.getString("buildarea"), json.getString("price"), json.getString("cpUrl"))
            } else if (json.getString("type") == "rent_apartment") {
                // rent_apartment is the only type that also reads the extra key.
                item = HouseItem.getRentApartment(json.getString("city"), json.getString("houseId"), json.getString("houseTitle"), json.getString("coverPic"), json.getString("apartment"), json.getString("buildarea"), json.getString("price"), json.getString("cpUrl"), json.getString("extra"))
            } else if (json.getString("type") == "block") {
                item = HouseItem.getBlock(json.getString("city"), json.getString("houseId"), json.getString("houseTitle"), json.getString("coverPic"), json.getString("board"), json.getString("dist"), json.getString("price"), json.getString("cpUrl"))
            } else if (json.getString("type") == "shop") {
                item = HouseItem.getShop(json.getString("city"), json.getString("houseId"), json.getString("houseTitle"), json.getString("coverPic"), json.getString("shopType"), json.getString("buildarea"), json.getString("price"), json.getString("cpUrl"))
            }
            (OtherUtils.getActivityFromView(view) as NimConversationHistoryFragment.ConversationListener).openHouseCard(item)
        } catch (e: Exception) {
            (OtherUtils.getActivityFromView(view) as NimConversationHistoryFragment.ConversationListener).openHouseCard(null)
        }
    }

    /**
     * 跳转网页
     */
    override fun jumpToWeb(view: View, url:String) {
        // The URL is not opened here; the activity behind the view has to implement
        // ConversationListener to handle it.
        super.jumpToWeb(view, url)
        (OtherUtils.getActivityFromView(view) as NimConversationHistoryFragment.ConversationListener).jumpToWeb(url)
    }
}
