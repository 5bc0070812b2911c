package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 以文字提示展示的自定义消息; the adapter binds through this binding, whose root is the item view.
 */
class UnknowAttachmentHolder(val unknowDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(unknowDataBinding.root)
