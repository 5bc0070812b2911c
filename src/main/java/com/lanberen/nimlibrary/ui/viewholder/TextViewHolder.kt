package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 文本; the adapter binds through this binding, whose root is the item view.
 */
class TextViewHolder(val tvDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(tvDataBinding.root)
