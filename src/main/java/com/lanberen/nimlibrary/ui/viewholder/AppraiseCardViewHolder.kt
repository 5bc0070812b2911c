/*
 * Holds a data binding for an appraise-card row and exposes its root view to the list.
 */
package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class AppraiseCardViewHolder(val appraiseCardDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(appraiseCardDataBinding.root)
