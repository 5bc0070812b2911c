/*
 * Holds a data binding for an apply-grant-phone row and exposes its root view to the list.
 */
package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ApplyGrantPhoneViewHolder(val applyGrantPhoneBinding: ViewDataBinding) : RecyclerView.ViewHolder(applyGrantPhoneBinding.root)
