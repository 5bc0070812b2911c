package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 表情; the adapter binds through this binding, whose root is the item view.
 */
class StickerViewHolder(val stickerDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(stickerDataBinding.root)
