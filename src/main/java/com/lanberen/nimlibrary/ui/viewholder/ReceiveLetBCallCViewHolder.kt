package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 邀请两方通话; the adapter binds through this binding, whose root is the item view.
 */
class ReceiveLetBCallCViewHolder(val receiveLetBCallCDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(receiveLetBCallCDataBinding.root)
