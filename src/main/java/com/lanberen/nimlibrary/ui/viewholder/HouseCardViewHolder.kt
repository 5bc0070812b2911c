package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 房源卡片; the adapter binds through this binding, whose root is the item view.
 */
class HouseCardViewHolder(val houseCardDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(houseCardDataBinding.root)
