package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 帮聊建议; the adapter binds through this binding, whose root is the item view.
 */
class HelpChatBuildLinkViewHolder(val helpChatBuildLinkBinding: ViewDataBinding) : RecyclerView.ViewHolder(helpChatBuildLinkBinding.root)
