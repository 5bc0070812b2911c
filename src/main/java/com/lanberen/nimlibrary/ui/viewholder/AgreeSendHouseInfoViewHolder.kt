/*
 * Holds a data binding for an agree-send-house-info row and exposes its root view to the list.
 */
package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class AgreeSendHouseInfoViewHolder(val agreeSendHouseInfoBinding: ViewDataBinding) : RecyclerView.ViewHolder(agreeSendHouseInfoBinding.root)
