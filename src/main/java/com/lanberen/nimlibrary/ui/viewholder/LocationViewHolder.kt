package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 地理位置; the adapter binds through this binding, whose root is the item view.
 */
class LocationViewHolder(val locationDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(locationDataBinding.root)
