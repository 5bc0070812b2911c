package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * VR图片; the adapter binds through this binding, whose root is the item view.
 */
class VRViewHolder(val vrDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(vrDataBinding.root)
