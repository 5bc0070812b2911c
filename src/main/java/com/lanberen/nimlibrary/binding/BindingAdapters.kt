/*
 * Data-binding adapters that fill conversation rows, chat rows and contact rows from an IMMessage,
 * RecentContact or account. Names, avatars and identities come from UserManager's profile lookup;
 * checkUserInfo fetches a missing profile and redraws the name. The conversation list and tip rows
 * share one digest function. Card rows read their attachment's JSON through json(), which yields
 * an empty object on bad input, so each optString lookup returns an empty string instead of
 * throwing.
 */
package com.lanberen.nimlibrary.binding

import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.lanberen.nimlibrary.extension.CustomAttachment
import com.lanberen.nimlibrary.extension.CustomAttachmentType
import com.lanberen.nimlibrary.extension.FinishZMAttachment
import com.lanberen.nimlibrary.extension.GeneralTipsAttachment
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.extension.SendZMAttachment
import com.lanberen.nimlibrary.extension.StickerAttachment
import com.lanberen.nimlibrary.extension.VRAttachment
import com.lanberen.nimlibrary.extension.VirtualHouseAttachment
import com.lanberen.nimlibrary.manager.FriendManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.view.AutoLinkNewSimpleDraweeSpanTextView
import com.lanberen.nimlibrary.util.OtherUtils
import com.lanberen.nimuilibrary.R
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import org.json.JSONObject
import java.io.File

/**
 * 会话列表、消息列表与好友列表布局中的绑定方法
 */
object BindingAdapters {

    // 自定义消息在会话列表和提示行中的文字
    private val customDigests = mapOf(
        CustomAttachmentType.Sticker to "[贴图]",
        CustomAttachmentType.VR to "[VR带看]",
        CustomAttachmentType.HOUSE to "[房源]",
        CustomAttachmentType.VirtualHouse to "[房源]",
        CustomAttachmentType.TEL to "[请求手机号码]",
        CustomAttachmentType.TEL2 to "[请求手机号码]",
        CustomAttachmentType.SENDAPPRAISE to "[请求评价]",
        CustomAttachmentType.SENDAPPRAISE2 to "[请求评价]",
        CustomAttachmentType.FINISHAPPRAISE to "[已评价]",
        CustomAttachmentType.INVITE_MAKE_CALL to "[邀请致电]",
        CustomAttachmentType.WECHAT_CARD to "[微信资料卡片]",
        CustomAttachmentType.AGREE_SEND_HOUSE_INFO_CARD to "[同意发送购房资料]",
        CustomAttachmentType.HOUSE_INFO_CARD to "[购房资料]",
        CustomAttachmentType.HOUSE_INFO_GRANTED_PHONE_CARD to "[已授权手机号]",
        CustomAttachmentType.APPLY_GRANT_PHONE to "[获取电话授权]",
        CustomAttachmentType.TF_CIRCLE_POST_CARD to "[刚刚浏览]",
        CustomAttachmentType.GUIDE_CONTACT to "[主动联系TA]",
        CustomAttachmentType.GET_USER_PHONE_AUTH to "[获取用户电话授权]"
    )

    /**
     * Null text (through the !!) or malformed JSON is caught by runCatching and becomes an empty
     * JSONObject, so callers need no null checks.
     */
    private fun json(text: String?) = runCatching { JSONObject(text!!) }.getOrDefault(JSONObject())

    /**
     * Compares with the first element of the pair from getUserAccount. A null fromAccount counts
     * as mine only when that element is null too.
     */
    private fun isMine(fromAccount: String?) = fromAccount == UserManager.getUserAccount().first

    // 消息摘要：文本为其内容，其余按类型
    private fun digest(type: MsgTypeEnum?, attachment: MsgAttachment?, content: String?, fromAccount: String?): String = when (type) {
        MsgTypeEnum.image -> "[图片]"
        MsgTypeEnum.audio -> "[语音]"
        MsgTypeEnum.video -> "[视频]"
        MsgTypeEnum.location -> "[位置]"
        MsgTypeEnum.file -> "[文件]"
        // when takes the first matching branch, so the ZM and tips attachment classes are handled
        // before the generic CustomAttachment table. ZM results use resultC on one's own message
        // and resultB on the peer's. A type missing from customDigests falls back to content, then
        // to an empty string.
        MsgTypeEnum.custom -> when (attachment) {
            is SendZMAttachment -> if (isMine(fromAccount)) "[已发送\"卡片邀约\"申请]" else "[邀请您授权]"
            is FinishZMAttachment -> json(attachment.zmJson).optString(if (isMine(fromAccount)) "resultC" else "resultB")
            is GeneralTipsAttachment -> json(attachment.generalTipsJson).optString("content")
            is CustomAttachment -> customDigests[attachment.type] ?: content ?: ""
            else -> content ?: ""
        }
        else -> content ?: ""
    }

    // 房源类卡片的数据
    private fun cardJson(imMessage: IMMessage?) = json(when (val attachment = imMessage?.attachment) {
        is HouseAttachment -> attachment.houseJson
        is VRAttachment -> attachment.vrJson
        is VirtualHouseAttachment -> attachment.virtualHouseJson
        else -> null
    })

    /**
     * Null when the message, its remote extension or the showtext entry is missing; showUserInfo
     * and userInfoValue both treat that as no info.
     */
    private fun showText(imMessage: IMMessage?) = imMessage?.remoteExtension?.get("showtext")?.toString()

    @BindingAdapter("adapter")
    @JvmStatic
    fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        // A manager is created only when none exists, so one set in the layout or in code before
        // binding is kept; RecyclerView shows nothing without one.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = adapter
    }

    // 头像：用户资料中的头像，没有时为默认头像
    @BindingAdapter("avatar")
    @JvmStatic
    fun loadAvatarImage(view: SimpleDraweeView, account: String?) {
        // A null account, or no profile in UserManager, gives a null avatar and so the default
        // image.
        val avatar = account?.let { UserManager.getUserInfo(it) }?.avatar
        if (avatar.isNullOrEmpty()) {
            view.setActualImageResource(R.drawable.ic_nim_avatar_default)
        } else {
            view.setImageURI(avatar)
        }
    }

    // 名称：备注名、昵称、账号依次取第一个不为空的
    @BindingAdapter("chatName")
    @JvmStatic
    fun loadChatName(view: TextView, account: String?) {
        // A null account leaves the previous text in place.
        account ?: return
        // Empty strings are skipped as well as nulls. For example, an empty alias with the
        // nickname "nick" shows "nick", and when both are empty the account itself is shown.
        view.text = FriendManager.getAliasByAccount(account)?.takeIf { it.isNotEmpty() }
            ?: UserManager.getUserInfo(account)?.name?.takeIf { it.isNotEmpty() } ?: account
    }

    // 本地没有该用户资料时获取，取到后重新显示名称
    @BindingAdapter("checkUserInfo")
    @JvmStatic
    fun checkUserInfoExists(view: TextView, account: String?) {
        // The account is stored in the tag before the fetch so the reply can be matched to it
        // later.
        view.tag = account
        if (account == null || UserManager.getUserInfo(account) != null) {
            return
        }
        UserManager.fetchUserInfo(listOf(account), object : RequestCallbackWrapper<List<NimUserInfo>>() {
            override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                // A reply is applied only if the view still has the same account in its tag, so a
                // recycled row now bound to another account ignores it. Only code 200 redraws, and
                // the name is looked up again through loadChatName rather than taken from result.
                if (code == 200 && view.tag == account) {
                    loadChatName(view, account)
                }
            }
        })
    }

    // 身份：用户资料扩展字段identity
    @BindingAdapter("chatIdentity")
    @JvmStatic
    fun loadChatIdentity(view: TextView, account: String?) {
        // Any stored value shows through toString; a missing or empty value hides the view.
        val identity = account?.let { UserManager.getUserInfo(it) }?.extensionMap?.get("identity")?.toString()
        view.text = identity
        view.visibility = if (identity.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // 最近登录时间：用户资料扩展字段lastSignTime（毫秒）
    @BindingAdapter("lastSignTime")
    @JvmStatic
    fun loadHasFBSLastSignTime(view: TextView, recentContact: RecentContact?) {
        // A value that is not a whole number gives null from toLongOrNull and hides the line, the
        // same as a missing value.
        val time = recentContact?.let { UserManager.getUserInfo(it.contactId) }?.extensionMap?.get("lastSignTime")?.toString()?.toLongOrNull()
        view.text = time?.let { "${OtherUtils.getFriendlyTimeSpanByNow(it)}来过" }
        view.visibility = if (time == null) View.GONE else View.VISIBLE
    }

    // 会话列表中最后一条消息的摘要
    @BindingAdapter("recentContact")
    @JvmStatic
    fun loadEmojiTextWithAttachment(view: SimpleDraweeSpanTextView, recentContact: RecentContact?) {
        // Uses the contact's last-message fields; a null contact clears the text.
        view.text = recentContact?.let { digest(it.msgType, it.attachment, it.content, it.fromAccount) }
    }

    // 文本消息：网址点击交给eventImpl打开
    @BindingAdapter("emojiText", "eventImpl")
    @JvmStatic
    fun loadEmojiText(view: AutoLinkNewSimpleDraweeSpanTextView, content: String?, eventImpl: EventImpl?) {
        view.text = content
        // Spans are looked up on the text the view holds after setting, not on content. A result
        // that is not Spannable has nothing to change and ends the method.
        val text = view.text as? Spannable ?: return
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            // Links that do not start with http, and every link when eventImpl is null, keep their
            // URLSpan unchanged.
            if (eventImpl == null || !span.url.startsWith("http")) continue
            // getSpans returns an array, so spans may be added and removed inside the loop. The
            // new span takes the old one's start, end and flags, then the URLSpan is removed so
            // only eventImpl handles the click.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = eventImpl.jumpToWeb(widget, span.url)
            }, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
            text.removeSpan(span)
        }
    }

    // 对方附带的用户信息（消息扩展字段showtext）
    @BindingAdapter("showUserInfo")
    @JvmStatic
    fun loadChatListShowUserInfo(view: LinearLayout, imMessage: IMMessage?) {
        view.visibility = if (showText(imMessage).isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @BindingAdapter("userInfoValue")
    @JvmStatic
    fun loadChatListUserInfoValue(view: TextView, imMessage: IMMessage?) {
        view.text = showText(imMessage)
    }

    // 发出的消息发送成功后显示对方已读/未读
    @BindingAdapter("readed")
    @JvmStatic
    fun changeReadedVisibility(view: TextView, imMessage: IMMessage?) {
        // Read state shows only on outgoing messages whose status is success or read. The text is
        // still set on hidden rows, where an incoming message gets 未读.
        val sent = imMessage?.direct == MsgDirectionEnum.Out && (imMessage.status == MsgStatusEnum.success || imMessage.status == MsgStatusEnum.read)
        view.text = if (imMessage?.isRemoteRead == true) "已读" else "未读"
        view.visibility = if (sent) View.VISIBLE else View.GONE
    }

    // 发送中显示进度
    @BindingAdapter("progressStatue")
    @JvmStatic
    fun changeConversationListProgressStatue(view: ProgressBar, status: Int) {
        // status is the raw int of MsgStatusEnum, compared with sending.value; failed messages use
        // fail.value below.
        view.visibility = if (status == MsgStatusEnum.sending.value) View.VISIBLE else View.GONE
    }

    // 发送失败显示重发图标
    @BindingAdapter("imageStatue")
    @JvmStatic
    fun changeConversationListImageStatue(view: ImageView, status: Int) {
        view.visibility = if (status == MsgStatusEnum.fail.value) View.VISIBLE else View.GONE
    }

    // 收到的语音未播放时显示红点
    @BindingAdapter("audioRead")
    @JvmStatic
    fun changeConversationListAudioRead(view: ImageView, status: MsgStatusEnum?) {
        // Any status other than read shows the dot, including null.
        view.visibility = if (status == MsgStatusEnum.read) View.GONE else View.VISIBLE
    }

    // 语音时长（秒）
    @BindingAdapter("audioLength")
    @JvmStatic
    fun changeConversationListAudiolength(view: TextView, imMessage: IMMessage?) {
        // A message that is not audio leaves the text unchanged.
        val attachment = imMessage?.attachment as? AudioAttachment ?: return
        view.text = "${OtherUtils.getSecondsByMilliseconds(attachment.duration)}\""
    }

    // 图片消息：本地文件存在时显示本地文件，否则为网络地址；按图片比例设定大小
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadChatListImageUrl(view: SimpleDraweeView, imMessage: IMMessage?) {
        val attachment = imMessage?.attachment as? ImageAttachment ?: return
        // The local path is used only while that file still exists on disk; otherwise the
        // attachment's url is used.
        val uri = if (attachment.path != null && File(attachment.path).exists()) "file://${attachment.path}" else attachment.url
        val size = OtherUtils.getImageSize(imMessage)
        // The existing LayoutParams are resized and assigned back so the view lays out again at
        // the size from getImageSize; the same size is passed to the loader.
        view.layoutParams = view.layoutParams.apply {
            width = size.width
            height = size.height
        }
        OtherUtils.loadFresco(uri, size.width, size.height, view)
    }

    // 贴图：assets/sticker/分类/名称.png
    @BindingAdapter("sticker")
    @JvmStatic
    fun loadChatListSticker(view: SimpleDraweeView, imMessage: IMMessage?) {
        // A message without a sticker gives an empty JSON, so both path parts become empty
        // strings.
        val sticker = json((imMessage?.attachment as? StickerAttachment)?.stickerJson)
        view.setImageURI("asset:///sticker/${sticker.optString("catalog")}/${sticker.optString("chartlet")}.png")
    }

    @BindingAdapter("locationTitle")
    @JvmStatic
    fun loadChatListLocationTitle(view: TextView, imMessage: IMMessage?) {
        view.text = (imMessage?.attachment as? LocationAttachment)?.address
    }

    // 提示行：提示消息的内容，或自定义消息的摘要
    @BindingAdapter("tipContent")
    @JvmStatic
    fun loadChatListTipContent(view: TextView, imMessage: IMMessage?) {
        // Same digest as the conversation list, so a custom message reads the same in both places.
        view.text = imMessage?.let { digest(it.msgType, it.attachment, it.content, it.fromAccount) }
    }

    /**
     * Shared source of the four ZM labels; each missing key shows as an empty string.
     */
    private fun zm(imMessage: IMMessage?) = json((imMessage?.attachment as? SendZMAttachment)?.zmJson)

    @BindingAdapter("zmTitle")
    @JvmStatic
    fun loadChatListZMTitle(view: TextView, imMessage: IMMessage?) {
        view.text = zm(imMessage).optString("title")
    }

    @BindingAdapter("zmContent")
    @JvmStatic
    fun loadChatListZMContent(view: TextView, imMessage: IMMessage?) {
        view.text = zm(imMessage).optString("content")
    }

    @BindingAdapter("zmOkTitle")
    @JvmStatic
    fun loadChatListZMOkTitle(view: TextView, imMessage: IMMessage?) {
        view.text = zm(imMessage).optString("okTitle")
    }

    @BindingAdapter("zmCancelTitle")
    @JvmStatic
    fun loadChatListZMCancelTitle(view: TextView, imMessage: IMMessage?) {
        view.text = zm(imMessage).optString("cancelTitle")
    }

    @BindingAdapter("houseCardTitle")
    @JvmStatic
    fun loadChatListHouseCardTitle(view: TextView, imMessage: IMMessage?) {
        // cardJson reads house, VR or virtual house cards alike; any other message shows empty
        // title, price and cover.
        view.text = cardJson(imMessage).optString("houseTitle")
    }

    @BindingAdapter("houseCardPrice")
    @JvmStatic
    fun loadChatListHouseCardPrice(view: TextView, imMessage: IMMessage?) {
        view.text = cardJson(imMessage).optString("price")
    }

    @BindingAdapter("houseCardImage")
    @JvmStatic
    fun loadChatListHouseCardImage(view: SimpleDraweeView, imMessage: IMMessage?) {
        view.setImageURI(cardJson(imMessage).optString("coverPic"))
    }

    // 房源概况：户型、类型、板块、面积、区域中卡片所带的几项
    @BindingAdapter("houseCardContent")
    @JvmStatic
    fun loadChatListHouseCardContent(view: TextView, imMessage: IMMessage?) {
        val json = cardJson(imMessage)
        // Keys are read in this fixed order, empty ones are dropped, and the rest are joined with
        // two spaces. For example, a secondhouse card with apartment "3室" and buildarea "90㎡"
        // shows "3室  90㎡", and a block card shows board then dist.
        view.text = listOf("apartment", "shopType", "board", "buildarea", "dist").map { json.optString(it) }.filter { it.isNotEmpty() }.joinToString("  ")
    }

    // 星标好友（好友扩展字段star）
    @BindingAdapter("contactStar")
    @JvmStatic
    fun loadcontactStar(view: ImageView, nimUserInfo: NimUserInfo?) {
        // Only a Boolean true under star selects the icon. A string "true", an account that is not
        // a friend (a null friend), or a null user leaves it unselected.
        view.isSelected = nimUserInfo != null && NIMClient.getService(FriendService::class.java).getFriendByAccount(nimUserInfo.account)?.extension?.get("star") == true
    }
}
