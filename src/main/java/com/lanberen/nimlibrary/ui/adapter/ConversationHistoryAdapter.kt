/*
 * Shows a list of IMMessage objects as conversation history in a RecyclerView, with each row drawn
 * through a data-binding layout. getItemViewType turns a message's MsgTypeEnum into an integer
 * view type, using the CustomAttachment type for custom messages. onCreateViewHolder inflates the
 * holder for that integer, and onBindViewHolder works out the same integer again so it can cast
 * the holder back and fill it. Every branch first pushes the message and the shared EventImpl into
 * the binding, and some branches then set text, spans or sizes directly on views in the bound
 * layout. All three methods must agree on the integers, because a number that onCreateViewHolder
 * does not list makes it throw.
 */
package com.lanberen.nimlibrary.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.extension.CustomAttachment
import com.lanberen.nimlibrary.extension.CustomAttachmentType
import com.lanberen.nimlibrary.extension.FinishZMAttachment
import com.lanberen.nimlibrary.extension.GeneralTipsAttachment
import com.lanberen.nimlibrary.extension.LetBCallCAttachment
import com.lanberen.nimlibrary.extension.WordsLinkAttachment
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.viewholder.AudioHistoryViewHolder
import com.lanberen.nimlibrary.ui.viewholder.GeneralTipsViewHolder
import com.lanberen.nimlibrary.ui.viewholder.HelpChatBuildLinkViewHolder
import com.lanberen.nimlibrary.ui.viewholder.HouseCardViewHolder
import com.lanberen.nimlibrary.ui.viewholder.ImageViewHolder
import com.lanberen.nimlibrary.ui.viewholder.LocationViewHolder
import com.lanberen.nimlibrary.ui.viewholder.ReceiveLetBCallCViewHolder
import com.lanberen.nimlibrary.ui.viewholder.ReceiveWordsLinkViewHolder
import com.lanberen.nimlibrary.ui.viewholder.StickerViewHolder
import com.lanberen.nimlibrary.ui.viewholder.TextViewHolder
import com.lanberen.nimlibrary.ui.viewholder.UnknowAttachmentHolder
import com.lanberen.nimlibrary.ui.viewholder.VRViewHolder
import com.lanberen.nimlibrary.util.OtherUtils
import com.lanberen.nimlibrary.util.audio.MessageAudioControl
import com.lanberen.nimuilibrary.R
import org.json.JSONObject

/**
 * Adapter for history rows, keyed by the integer view types that getItemViewType produces.
 */
class ConversationHistoryAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as given, not copied, so changes to it appear only after the
     * owner calls a notify method on this adapter.
     */
    private val messages: ArrayList<IMMessage>
    /**
     * Handler handed to every row binding as the eventImpl variable; the words-link span also
     * calls jumpToWeb on it directly.
     */
    val eventImpl: EventImpl

    constructor(messages: ArrayList<IMMessage>, eventImpl: EventImpl):super() {
        this.messages = messages
        this.eventImpl = eventImpl
    }

    /**
     * Each branch inflates a distinct layout with attachToRoot false, which RecyclerView requires
     * so that it can attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            // 文本
            0 -> {
                return TextViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_history_txt, parent, false))
            }
            // 图片
            2 -> {
                return ImageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_history_image, parent, false))
            }
            // 语音
            4 -> {
                return AudioHistoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_history_audio, parent, false), this)
            }
            // 地理位置
            8 -> {
                return LocationViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_history_location, parent, false))
            }
            // 表情
            18 -> {
                return StickerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_history_sticker, parent, false))
            }
            // VR图片
            20 -> {
                return VRViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_history_vr, parent, false))
            }
            // 房源卡片
            22 -> {
                return HouseCardViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_history_housecard, parent, false))
            }
            // 邀请两方通话
            45 -> {
                return ReceiveLetBCallCViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_receive_let_b_call_c, parent, false))
            }
            // 句子链接
            47 -> {
                return ReceiveWordsLinkViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_words_link, parent, false))
            }
            // 闲聊触发建议
            55 -> {
                return HelpChatBuildLinkViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_help_chat_build_link, parent, false))
            }
            // 通用文本
            60 -> {
                return GeneralTipsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_general_tips, parent, false))
            }
            // Custom messages that only need a short bracketed caption share one generic layout;
            // their captions are chosen later in onBindViewHolder. Any view type not listed here
            // throws, so a new return value in getItemViewType needs a matching branch here.
            28, 30, 41,
            48, 49, 50, 51,
            56, 57, 58, 59 -> return UnknowAttachmentHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_history_unknown, parent, false))
            else -> throw Throwable("对指定viewType类型缺少判断")
        }
    }

    /**
     * Every entry of messages is one row; an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The id is simply the position, so a row's id changes whenever items are inserted or removed
     * above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Shared first step of every bind: it sets the imMessage and eventImpl layout variables from
     * the row at position.
     */
    private fun initViewDataBinding(viewDataBinding: ViewDataBinding, position: Int) {
        viewDataBinding.setVariable(BR.imMessage, messages[position])
        viewDataBinding.setVariable(BR.eventImpl, eventImpl)
        // Runs the bindings right away rather than on the next frame, so the text that later steps
        // set directly on views is not overwritten by a delayed binding pass.
        viewDataBinding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from the message at position. Each branch casts
        // the holder to the type that onCreateViewHolder made for that view type.
        when(getItemViewType(position)) {
            // 文本
            0 -> {
                initViewDataBinding((holder as TextViewHolder).tvDataBinding, position)
            }
            // 图片
            2 -> {
                initViewDataBinding((holder as ImageViewHolder).ivDataBinding, position)

                // The bubble is sized after binding, from the image dimensions carried by the
                // message, so that recycled holders do not keep the size of an earlier image.
                val message = messages[position]
                // 按图片尺寸设定容器大小
                val container = holder.ivDataBinding.root.findViewById<View>(R.id.aurora_iv_msgitem_photo)
                calculateBubbleSize(message, container)
            }
            // 语音
            4 -> {
                initViewDataBinding((holder as AudioHistoryViewHolder).audioDataBinding, position)

                val message = messages[position]
                // The bubble width below depends on the clip length read from this attachment.
                val audioAttachment = message.attachment as AudioAttachment
                val duration = audioAttachment.duration
                val container = holder.audioDataBinding.root.findViewById<View>(R.id.bubble)
                // For example, on a 1080 px screen a clip that gives ten seconds produces a bubble
                // about 425 px wide (see calculateBubbleWidth).
                calculateBubbleWidth(duration, container)

                // The holder receives its message and the shared MessageAudioControl instance
                // before changeUI, which is the holder's own refresh step and runs only after both
                // are set.
                holder.imMessage = messages[position]
                holder.audioControl = MessageAudioControl.getInstance()

                holder.changeUI()
            }
            // 地理位置
            8 -> {
                initViewDataBinding((holder as LocationViewHolder).locationDataBinding, position)
            }
            // 表情
            18 -> {
                val msg = messages[position]
                // getItemViewType returns 18 only for a non-null Sticker attachment, so these
                // checks pass for every row that reaches here.
                if (msg.getAttachment() != null) {
                    val attachment = msg.getAttachment() as CustomAttachment
                    if (attachment.type == CustomAttachmentType.Sticker) {
                        initViewDataBinding((holder as StickerViewHolder).stickerDataBinding, position)
                    }
                }
            }
            // 以文字提示展示的自定义消息
            28, 30, 41,
            48, 49, 50, 51,
            56, 57, 58, 59 -> {
                // A null attachment never gets here, because getItemViewType returns the default
                // type for it.
                val msg = messages[position]
                if (msg.getAttachment() != null) {
                    val attachment = msg.getAttachment() as CustomAttachment
                    // Inside the shared generic layout, each attachment type writes its own fixed
                    // caption over the bound text; types without a case keep whatever the binding
                    // itself shows.
                    when(attachment.type) {
                        CustomAttachmentType.TEL, CustomAttachmentType.TEL2 -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)
                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[请求手机号码]"
                        }
                        CustomAttachmentType.SENDAPPRAISE, CustomAttachmentType.SENDAPPRAISE2 -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)
                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[请求评价]"
                        }
                        CustomAttachmentType.FINISHAPPRAISE -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)
                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[已评价]"
                        }
                        CustomAttachmentType.SENDZM -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)

                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            // The caption depends on direction: it is compared with the first
                            // value returned by UserManager.getUserAccount(), so the sender sees
                            // one wording and the receiver sees the other.
                            tvUnknownMessage.text = if (messages[position].getFromAccount() == UserManager.getUserAccount().first) "[已发送\"卡片邀约\"申请]" else "[邀请您授权]"
                        }
                        CustomAttachmentType.FINISHZM -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)

                            // A bad cast, JSON that does not parse or a missing key all end in the
                            // catch, which clears the caption.
                            try {
                                val finishZmAttachment = messages[position].getAttachment() as FinishZMAttachment
                                val zmJson = JSONObject(finishZmAttachment.zmJson)
                                val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                                // Same direction test as for SENDZM: the sender is shown resultC
                                // from the JSON and the other side is shown resultB.
                                if (messages[position].getFromAccount() == UserManager.getUserAccount().first) {
                                    tvUnknownMessage.text = zmJson.getString("resultC")
                                }
                                else {
                                    tvUnknownMessage.text = zmJson.getString("resultB")
                                }
                            }
                            catch (e: Exception) {
                                // The text is cleared explicitly because the holder may be
                                // recycled and would otherwise keep the previous row's caption.
                                val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                                tvUnknownMessage.text = ""
                            }
                        }
                        CustomAttachmentType.INVITE_MAKE_CALL -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)

                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[邀请致电]"
                        }
                        CustomAttachmentType.WECHAT_CARD -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)

                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[微信资料卡片]"
                        }
                        CustomAttachmentType.AGREE_SEND_HOUSE_INFO_CARD -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)
                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[同意发送购房资料]"
                        }
                        CustomAttachmentType.HOUSE_INFO_CARD -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)
                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[购房资料]"
                        }
                        CustomAttachmentType.HOUSE_INFO_GRANTED_PHONE_CARD -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)
                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[已授权手机号]"
                        }
                        CustomAttachmentType.APPLY_GRANT_PHONE -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)

                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[获取电话授权]"
                        }
                        CustomAttachmentType.TF_CIRCLE_POST_CARD -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)

                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[刚刚浏览]"
                        }
                        CustomAttachmentType.GUIDE_CONTACT -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)

                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[主动联系TA]"
                        }
                        CustomAttachmentType.GET_USER_PHONE_AUTH -> {
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)

                            val tvUnknownMessage = holder.unknowDataBinding.root.findViewById<View>(R.id.tv_unknownmessage) as TextView
                            tvUnknownMessage.text = "[获取用户电话授权]"
                        }
                        else -> {
                            // Custom types with no caption of their own, including every type that
                            // getItemViewType maps to 28, get only the default binding.
                            initViewDataBinding((holder as UnknowAttachmentHolder).unknowDataBinding, position)
                        }
                    }
                }
            }
            // VR图片
            20 -> {
                initViewDataBinding((holder as VRViewHolder).vrDataBinding, position)
            }
            // 房源卡片
            22 -> {
                initViewDataBinding((holder as HouseCardViewHolder).houseCardDataBinding, position)
            }
            // 邀请两方通话
            45 -> {
                initViewDataBinding((holder as ReceiveLetBCallCViewHolder).receiveLetBCallCDataBinding, position)

                // The phone number inside markedWords is turned into a tappable span; if anything
                // fails, result stays empty and the text view is cleared.
                val attachment = messages[position].getAttachment() as LetBCallCAttachment
                var phone = ""
                var result:CharSequence = ""
                try {
                    val js = JSONObject(attachment.letBCallCJson)
                    val markedWords = js.getString("markedWords")
                    phone = js.getString("phone")
                    // With limit 2 the text is split at the first occurrence of the phone only;
                    // for example, "Call 123 now" with phone "123" gives ["Call ", " now"]. If the
                    // phone does not occur, only one piece comes back, and array.get(1) throws
                    // into the catch.
                    val array = markedWords.split(phone, limit = 2)

                    // SpanUtils applies setClickSpan and setForegroundColor to the segment
                    // appended just before them, so only the phone number is styled and clickable.
                    result = SpanUtils()
                            .append(array.get(0))
                            .append(phone)
                            .setClickSpan(object : ClickableSpan() {
                                // Opens the dialer with the number filled in; ACTION_DIAL does not
                                // place the call itself.
                                override fun onClick(widget: View) {
                                    widget.context.startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone")))
                                }

                                // Draws the link blue and underlined instead of using the default
                                // link appearance.
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = Color.parseColor("#0066CC")
                                    ds.isUnderlineText = true
                                }
                            })
                            .setForegroundColor(Color.parseColor("#0066CC"))
                            .append(array.get(1))
                            .create()
                }
                catch (e: Exception) {
                }
                // The text is assigned outside the try, so a failed parse still replaces the
                // recycled holder's old text with an empty string.
                val tv = holder.receiveLetBCallCDataBinding.root.findViewById<TextView>(R.id.tv_let_b_call_c_desp)
                tv.text = result
                // Without LinkMovementMethod, taps are not passed to the ClickableSpan and the
                // number cannot be clicked.
                tv.movementMethod = LinkMovementMethod.getInstance()
                // Removes the highlight that LinkMovementMethod draws behind a pressed span.
                tv.highlightColor = Color.TRANSPARENT
            }
            // 句子链接
            47 -> {
                initViewDataBinding((holder as ReceiveWordsLinkViewHolder).receiveWordsLinkBinding, position)

                // The whole markedWords string becomes one clickable span; a cast or parse failure
                // leaves the text empty.
                val attachment = messages[position].getAttachment() as WordsLinkAttachment
                var result:CharSequence = ""
                val tv = holder.receiveWordsLinkBinding.root.findViewById<TextView>(R.id.tv_words)
                try {
                    val js = JSONObject(attachment.wordsLinkJson)
                    val markedWords = js.getString("markedWords")
                    // link is captured by the span and forwarded to eventImpl.jumpToWeb together
                    // with the tapped view.
                    val link = js.getString("link")

                    result = SpanUtils()
                            .append(markedWords)
                            .setClickSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    eventImpl.jumpToWeb(widget, link)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = Color.parseColor("#0066CC")
                                    ds.isUnderlineText = true
                                }
                            })
                            .setForegroundColor(Color.parseColor("#0066CC"))
                            .create()
                }
                catch (e: Exception) {
                }
                // Assigned after the try, so an error still clears text left over from a recycled
                // row.
                tv.text = result
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv.highlightColor = Color.TRANSPARENT
            }
            // 闲聊触发建议
            55 -> {
                initViewDataBinding((holder as HelpChatBuildLinkViewHolder).helpChatBuildLinkBinding, position)

                val tv = holder.helpChatBuildLinkBinding.root.findViewById<TextView>(R.id.tv_content)
                // This view type always shows this fixed sentence; nothing from the message is
                // read here.
                tv.text = "用户对个人房东的这套房子感兴趣，请尽快进行帮聊沟通！"
            }
            // 通用文本
            60 -> {
                initViewDataBinding((holder as GeneralTipsViewHolder).generalTipsBinding, position)

                // The content key of generalTipsJson is shown as the tip. A cast failure, bad JSON
                // or a missing key clears the tip instead.
                try {
                    val attachment = messages[position].getAttachment() as GeneralTipsAttachment
                    val js = JSONObject(attachment.generalTipsJson)
                    val tv = holder.generalTipsBinding.root.findViewById<TextView>(R.id.tv_tip)
                    tv.text = js.getString("content")
                }
                catch (e: Exception) {
                    // Cleared so that a recycled holder does not keep the previous tip.
                    val tv = holder.generalTipsBinding.root.findViewById<TextView>(R.id.tv_tip)
                    tv.text = ""
                }
            }
            else -> {
                // No view type that onCreateViewHolder accepts ends up here, so this return only
                // covers integers the adapter never produces.
                return
            }
        }
    }

    /**
     * Maps a message to the integer shared with onCreateViewHolder and onBindViewHolder. The
     * numbers are arbitrary keys, and the only rule is that all three methods use the same ones.
     */
    override fun getItemViewType(position: Int): Int {
        if (messages[position].msgType == MsgTypeEnum.text) {
            return 0
        }
        else if (messages[position].msgType == MsgTypeEnum.image) {
            return 2
        }
        else if (messages[position].msgType == MsgTypeEnum.audio) {
            return 4
        }
        else if (messages[position].msgType == MsgTypeEnum.location) {
            return 8
        }
        else if (messages[position].msgType == MsgTypeEnum.custom) {
            // A custom message whose attachment is null skips this block and falls through to the
            // default type.
            if (messages[position].attachment != null) {
                val attachment = messages[position].attachment as CustomAttachment
                when(attachment.type) {
                    CustomAttachmentType.VR -> {
                        return 20
                    }
                    CustomAttachmentType.Sticker -> {
                        return 18
                    }
                    CustomAttachmentType.HOUSE -> {
                        return 22
                    }
                    // All seven of these types share the generic caption layout, and
                    // onBindViewHolder tells them apart again by attachment type.
                    CustomAttachmentType.TEL, CustomAttachmentType.SENDAPPRAISE, CustomAttachmentType.FINISHAPPRAISE, CustomAttachmentType.SENDAPPRAISE2, CustomAttachmentType.TEL2, CustomAttachmentType.SENDZM, CustomAttachmentType.FINISHZM -> {
                        return 30
                    }
                    CustomAttachmentType.INVITE_MAKE_CALL -> {
                        return 57
                    }
                    CustomAttachmentType.WECHAT_CARD -> {
                        return 59
                    }
                    CustomAttachmentType.LET_B_CALL_C -> {
                        return 45
                    }
                    CustomAttachmentType.AGREE_SEND_HOUSE_INFO_CARD -> {
                        return 48
                    }
                    CustomAttachmentType.HOUSE_INFO_CARD -> {
                        return 49
                    }
                    CustomAttachmentType.HOUSE_INFO_GRANTED_PHONE_CARD -> {
                        return 50
                    }
                    CustomAttachmentType.APPLY_GRANT_PHONE -> {
                        return 51
                    }
                    CustomAttachmentType.TF_CIRCLE_POST_CARD -> {
                        return 58
                    }
                    CustomAttachmentType.WORDS_LINK -> {
                        return 47
                    }
                    CustomAttachmentType.HELP_CHAT_BUILD_LINK -> {
                        return 55
                    }
                    CustomAttachmentType.GET_USER_PHONE_AUTH -> {
                        return 56
                    }
                    CustomAttachmentType.GENERAL_TIPS -> {
                        return 60
                    }
                    else -> {
                        // Custom types that are not listed also go to the generic layout, where
                        // they are bound without a fixed caption.
                        return 28
                    }
                }
            }
        }
        // Message types not handled above, and custom messages without an attachment, get
        // RecyclerView's default of 0, so they are created and bound as text rows.
        return super.getItemViewType(position)
    }

    /**
     * 计算语音消息气泡的宽度
     */
    private fun calculateBubbleWidth(duration: Long, view: View) {
        // The duration from the attachment is converted before the thresholds below are applied.
        val timeBold = OtherUtils.getSecondsByMilliseconds(duration)
        // Width limits are fractions of the screen width; on a 1080 px screen the maximum is 648
        // and the minimum is 202 after truncation.
        val maxWidth = (ScreenUtils.getScreenWidth() * 0.6).toInt()
        val minWidth = (ScreenUtils.getScreenWidth() * 0.1875).toInt()
        // 0.6366197723675814 = 2 / π
        var curWidth = when {
            // Non-positive lengths get the narrowest bubble, and lengths above 60 get the widest.
            timeBold <= 0 -> minWidth
            // The arctangent curve grows quickly at first and then flattens. With limits of 202
            // and 648, a value of 10 gives 446 × 0.5 + 202 = 425, and 60 gives about 601, so the
            // width jumps to 648 just past 60.
            1 <= timeBold && 60 >= timeBold -> ((maxWidth - minWidth) * 0.6366197723675814 * Math.atan(timeBold / 10.0) + minWidth).toInt()
            else -> maxWidth
        }
        // The clamp keeps every result between minWidth and maxWidth whatever the branch produced.
        if (curWidth < minWidth) {
            curWidth = minWidth
        }
        else if (curWidth > maxWidth) {
            curWidth = maxWidth
        }
        // The params are changed and then assigned back, because assigning layoutParams is what
        // requests a new layout.
        val aniParams = view.layoutParams
        aniParams.width = curWidth
        view.layoutParams = aniParams
    }

    /**
     * 依据图片的宽度和高度值，调整气泡大小
     */
    private fun calculateBubbleSize(imMessage: IMMessage, view: View) {
        // The container's width and height come from OtherUtils.getImageSize for this message and
        // are set directly in its layout params.
        val size = OtherUtils.getImageSize(imMessage)
        val aniParams = view.layoutParams
        aniParams.width = size.width
        aniParams.height = size.height
        view.layoutParams = aniParams
    }
}
