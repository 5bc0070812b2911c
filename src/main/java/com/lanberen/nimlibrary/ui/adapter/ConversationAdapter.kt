/*
 * Picks a layout for each message from its SDK type, its direction and, for custom messages, its
 * CustomAttachment type. onCreateViewHolder inflates that same number directly, so rows reuse
 * holders only with messages that need the identical layout. Every row is given the message and
 * the shared EventImpl as binding variables.
 */
package com.lanberen.nimlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.extension.CustomAttachment
import com.lanberen.nimlibrary.extension.CustomAttachmentType
import com.lanberen.nimuilibrary.R
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 会话消息列表；每种消息按方向（发出/收到）使用自己的布局，布局id即viewType
 */
class ConversationAdapter(private val messages: List<IMMessage>, private val eventImpl: EventImpl) : RecyclerView.Adapter<ConversationAdapter.MessageViewHolder>() {

    class MessageViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = messages.size

    /**
     * For example, an outgoing text maps to adapter_send_txt and an incoming one to
     * adapter_receive_txt. Message types not listed fall back to adapter_unknow_attachment.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        // Every direction other than Out picks the receive layout.
        val out = message.direct == MsgDirectionEnum.Out
        return when (message.msgType) {
            MsgTypeEnum.text -> if (out) R.layout.adapter_send_txt else R.layout.adapter_receive_txt
            MsgTypeEnum.image -> if (out) R.layout.adapter_send_image else R.layout.adapter_receive_image
            MsgTypeEnum.audio -> if (out) R.layout.adapter_send_audio else R.layout.adapter_receive_audio
            MsgTypeEnum.location -> if (out) R.layout.adapter_send_location else R.layout.adapter_receive_location
            // An attachment that is not a CustomAttachment passes null, which matches no case
            // below and ends at adapter_unknow_attachment.
            MsgTypeEnum.custom -> customViewType((message.attachment as? CustomAttachment)?.type, out)
            // Tip messages use one layout in both directions.
            MsgTypeEnum.tip -> R.layout.adapter_tip
            else -> R.layout.adapter_unknow_attachment
        }
    }

    /**
     * Some types use one layout whatever the direction, such as GENERAL_TIPS and WORDS_LINK. For
     * SENDAPPRAISE, SENDZM and GUIDE_CONTACT, the sender's own copy shows as a tip line while the
     * receiver gets a separate card layout.
     */
    private fun customViewType(type: Int?, out: Boolean): Int = when (type) {
        CustomAttachmentType.Sticker -> if (out) R.layout.adapter_send_sticker else R.layout.adapter_receive_sticker
        CustomAttachmentType.VR -> if (out) R.layout.adapter_send_vr else R.layout.adapter_receive_vr
        CustomAttachmentType.HOUSE -> if (out) R.layout.adapter_send_housecard else R.layout.adapter_receive_housecard
        CustomAttachmentType.TEL -> if (out) R.layout.adapter_send_tel else R.layout.adapter_receive_tel
        // TEL2 shares TEL's outgoing layout but has its own receive layout.
        CustomAttachmentType.TEL2 -> if (out) R.layout.adapter_send_tel else R.layout.adapter_receive_tel2
        CustomAttachmentType.SENDAPPRAISE, CustomAttachmentType.SENDAPPRAISE2 -> if (out) R.layout.adapter_tip else R.layout.adapter_receive_sendappraise
        CustomAttachmentType.SENDZM -> if (out) R.layout.adapter_tip else R.layout.adapter_receive_zm
        CustomAttachmentType.FINISHAPPRAISE, CustomAttachmentType.FINISHZM -> R.layout.adapter_tip
        CustomAttachmentType.HOUSE_INFO_CARD -> if (out) R.layout.adapter_send_house_info_card else R.layout.adapter_receive_house_info_card
        // Both directions use the receive layout.
        CustomAttachmentType.HOUSE_INFO_GRANTED_PHONE_CARD -> R.layout.adapter_receive_house_info_granted_phone
        CustomAttachmentType.APPLY_GRANT_PHONE -> if (out) R.layout.adapter_apply_grant_phone else R.layout.adapter_receive_apply_grant_phone
        CustomAttachmentType.AGREE_SEND_HOUSE_INFO_CARD -> R.layout.adapter_agree_send_house_info
        CustomAttachmentType.GENERAL_TIPS -> R.layout.adapter_general_tips
        CustomAttachmentType.JOIN_GROUP -> R.layout.adapter_receive_join_group_card
        CustomAttachmentType.GUIDE_CONTACT -> if (out) R.layout.adapter_tip else R.layout.adapter_receive_guide_contact_card
        CustomAttachmentType.WORDS_LINK -> R.layout.adapter_words_link
        CustomAttachmentType.HELP_CHAT_BUILD_LINK -> R.layout.adapter_help_chat_build_link
        CustomAttachmentType.GET_USER_PHONE_AUTH -> R.layout.adapter_get_user_phone_auth
        CustomAttachmentType.LET_B_CALL_C -> if (out) R.layout.adapter_send_let_b_call_c else R.layout.adapter_receive_let_b_call_c
        // Incoming messages of this type also use the send layout.
        CustomAttachmentType.VirtualHouse -> R.layout.adapter_send_virtualhousecard
        CustomAttachmentType.WECHAT_CARD -> if (out) R.layout.adapter_send_wechat_card else R.layout.adapter_receive_wechat_card
        CustomAttachmentType.TF_CIRCLE_POST_CARD -> if (out) R.layout.adapter_send_tf_circle_post_card else R.layout.adapter_tf_circle_post_card
        CustomAttachmentType.INVITE_MAKE_CALL -> if (out) R.layout.adapter_send_invite_make_call_card else R.layout.adapter_receive_invite_make_call_card
        else -> R.layout.adapter_unknow_attachment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // viewType is the layout id chosen above, so any new view type must be a real data binding
        // layout; otherwise there is no binding to wrap.
        return MessageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Each layout needs imMessage and eventImpl variables; setVariable returns false and binds
        // nothing for a variable the layout does not declare.
        holder.binding.setVariable(BR.imMessage, messages[position])
        holder.binding.setVariable(BR.eventImpl, eventImpl)
        // Binds immediately so the row's size is right before RecyclerView measures it.
        holder.binding.executePendingBindings()
    }
}
