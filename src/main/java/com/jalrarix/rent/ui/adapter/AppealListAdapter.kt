/*
 * Shows unappealed items as data-bound rows, each with a picture plus fields bound from the item
 * and a shared presenter. Each row inflates one layout. On bind, the picture is loaded through
 * Fresco and then the item and presenter are pushed into the row's binding.
 */
package com.jalrarix.rent.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.UnAppealedListResponse
import com.jalrarix.rent.binding.Presenter
import com.lanberen.imagelibrary.commonutils.Utils

import java.util.ArrayList

/**
 * The adapter keeps a reference to beans rather than a copy, so changes to it appear only after
 * the owner notifies this adapter.
 */
class AppealListAdapter(val beans: ArrayList<UnAppealedListResponse>, val presenter: Presenter) : RecyclerView.Adapter<AppealListAdapter.AppealListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppealListViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_appeallist, parent, false)
        return AppealListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: AppealListViewHolder, position: Int) {
        // Falls back to a bundled placeholder resource when the item has no picture
        Utils.loadFresco(if (TextUtils.isEmpty(beans[holder.layoutPosition].pic1)) "res:///${R.mipmap.ic_appeal_default}" else (beans)[holder.layoutPosition].pic1, SizeUtils.dp2px(80f), SizeUtils.dp2px(60f), holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_appeallist))
        holder.viewDataBinding.setVariable(38, beans[holder.layoutPosition])
        holder.viewDataBinding.setVariable(35, presenter)
        // Applying the bindings now, instead of on the next frame, keeps a recycled row from
        // briefly showing the previous item's data.
        holder.viewDataBinding.executePendingBindings()
    }

    class AppealListViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)
}
