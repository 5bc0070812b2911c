package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 图片; the adapter binds through this binding, whose root is the item view.
 */
class ImageViewHolder(val ivDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(ivDataBinding.root)
