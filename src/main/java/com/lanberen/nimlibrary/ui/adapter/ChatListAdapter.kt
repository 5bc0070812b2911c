package com.lanberen.nimlibrary.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.AdapterNimchatlistBinding

import java.util.concurrent.ConcurrentHashMap

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class ChatListAdapter(private val beans: ArrayList<RecentContact>, private val eventImpl: EventImpl, private val avatarChangeMap: ConcurrentHashMap<String, String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var HEAD = 0
    private val CONTENT = 1
    var headerViewInterface: HeaderViewInterface? = null
    var customerUIInterface: CustomerUIInterface? = null
    private val clazz = Class.forName("com.tortavel.params.NimInitParams")
    private var isShowRemoteReply: Boolean = java.lang.Boolean.valueOf(clazz.getField("isShowRemoteReply").get(clazz).toString())
    val remoteReadState = ConcurrentHashMap<String, String>()

    class ChatListViewHolder(val vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root) {
        var badge: Badge? = QBadgeView(vd.root.context).bindTarget(vd.root.findViewById(R.id.layout_adapter_conversationlist_avatar)).apply {
            // 坐标 TOP表示在上方 END表示右侧
            badgeGravity = Gravity.TOP or GravityCompat.END
            // 文本颜色
            badgeTextColor = Color.WHITE
            // 背景颜色
            badgeBackgroundColor = Color.RED
            // x y 坐标的间距
            setGravityOffset(7F, 10F, true)
            // 文本尺寸
            setBadgeTextSize(11F, true)
            // 内边距
            setBadgePadding(2F, true)
        }
    }

    interface HeaderViewInterface {
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    }

    interface CustomerUIInterface {
        fun nameChange(textView: TextView, accid: String)
        fun fromChange(textView: TextView, accid: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEAD) {
            return headerViewInterface!!.onCreateViewHolder(parent, viewType)
        }
        val vd = DataBindingUtil.inflate<AdapterNimchatlistBinding>(LayoutInflater.from(parent.context), R.layout.adapter_nimchatlist, parent, false)
        return ChatListViewHolder(vd)
    }

    override fun getItemCount(): Int {
        if (headerViewInterface != null) {
            return beans.size + 1
        } else {
            return beans.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(holder.layoutPosition) == HEAD) {
            headerViewInterface!!.onBindViewHolder(holder, position)
            return
        }

        if (getItemViewType(holder.layoutPosition) == CONTENT) {
            val bean = beans[if (headerViewInterface != null) holder.layoutPosition - 1 else holder.layoutPosition]
            // 绑定数据
            (holder as ChatListViewHolder).vd.setVariable(BR.recentContact, bean)
            holder.vd.setVariable(BR.eventImpl, eventImpl)
            holder.vd.executePendingBindings()

            if (customerUIInterface != null) {
                val nameView = holder.vd.root!!.findViewById<TextView>(R.id.tv_adapter_conversationlist_name)
                customerUIInterface!!.nameChange(nameView, bean.contactId)
            }
            if (customerUIInterface != null) {
                val fromView = holder.vd.root!!.findViewById<TextView>(R.id.tv_adapter_conversationlist_from)
                customerUIInterface!!.fromChange(fromView, bean.contactId)
            }
            if (isShowRemoteReply) {
                val remoteStateView = holder.vd.root!!.findViewById<TextView>(R.id.tv_adapter_conversationlist_remotestate)
                if (remoteReadState.containsKey(bean.recentMessageId)) {
                    remoteStateView.text = remoteReadState[bean.recentMessageId]
                    if (remoteReadState[bean.recentMessageId].equals("[未读]  ")) {
                        remoteStateView.setTextColor(Color.parseColor("#FF5C35"))
                    } else {
                        remoteStateView.setTextColor(Color.parseColor("#9A9A9A"))
                    }
                    remoteStateView.visibility = View.VISIBLE
                } else {
                    val ids = arrayListOf<String>()
                    ids.add(bean.recentMessageId)
                    val imMessages = MessageManager.queryMessageListByUuidBlock(ids)
                    val replyText = if (imMessages != null && imMessages.size > 0) {
                        if (imMessages[0].direct == MsgDirectionEnum.Out && imMessages[0].isRemoteRead) {
                            "[已读]  "
                        } else if (imMessages[0].direct == MsgDirectionEnum.Out && !imMessages[0].isRemoteRead) {
                            "[未读]  "
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    remoteStateView.text = replyText
                    if (replyText.equals("[未读]  ")) {
                        remoteStateView.setTextColor(Color.parseColor("#FF5C35"))
                    } else {
                        remoteStateView.setTextColor(Color.parseColor("#9A9A9A"))
                    }
                    remoteStateView.visibility = if (replyText.isEmpty()) View.GONE else View.VISIBLE

                    remoteReadState[bean.recentMessageId] = replyText
                }
            }

            if (avatarChangeMap.containsKey(bean.contactId)) {
                val textView = holder.vd!!.root!!.findViewById<TextView>(R.id.tv_adapter_conversationlist_avatarchange)
                textView.text = avatarChangeMap[bean.contactId]
                val textView1 = holder.vd!!.root!!.findViewById<TextView>(R.id.tv_adapter_conversationlist_avatarchange)
                textView1.visibility = View.VISIBLE
                val imageView1 = holder.vd!!.root!!.findViewById<ImageView>(R.id.iv_adapter_conversationlist_avatarchange)
                imageView1.visibility = View.VISIBLE
            } else {
                val textView = holder.vd!!.root!!.findViewById<TextView>(R.id.tv_adapter_conversationlist_avatarchange)
                textView.visibility = View.GONE
                val imageView1 = holder.vd!!.root!!.findViewById<ImageView>(R.id.iv_adapter_conversationlist_avatarchange)
                imageView1.visibility = View.GONE
            }
            // 显示未读数
            holder.badge!!.badgeNumber = bean.unreadCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (headerViewInterface != null && position == 0) {
            return HEAD
        }
        return CONTENT
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
