/*
 * Holds a data binding for an agree-grant-phone row and exposes its root view to the list.
 */
package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class AgreeGrantPhoneViewHolder(val agreeGrantPhoneBinding: ViewDataBinding) : RecyclerView.ViewHolder(agreeGrantPhoneBinding.root)
