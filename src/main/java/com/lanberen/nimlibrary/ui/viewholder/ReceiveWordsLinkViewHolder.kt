package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 句子链接; the adapter binds through this binding, whose root is the item view.
 */
class ReceiveWordsLinkViewHolder(val receiveWordsLinkBinding: ViewDataBinding) : RecyclerView.ViewHolder(receiveWordsLinkBinding.root)
