package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用文本提示; the adapter binds through this binding, whose root is the item view.
 */
class GeneralTipsViewHolder(val generalTipsBinding: ViewDataBinding) : RecyclerView.ViewHolder(generalTipsBinding.root)
