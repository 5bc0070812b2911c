/*
 * Binds each BlockListBean, the shared Presenter and the history flag into one data-binding row
 * layout. A fourth boolean variable is derived per row from the bean's community_id and the
 * history flag. executePendingBindings then applies all variables right away.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterCommunityexpertBinding

class CommunityExpertAdapter(    val beans: ArrayList<CommunityExpertResponse.BlockListBean>,
                                             val presenter: Presenter,
                                             private val history: Boolean) :
    RecyclerView.Adapter<CommunityExpertAdapter.CommunityExpertViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityExpertViewHolder {
        return CommunityExpertViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.adapter_communityexpert,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: CommunityExpertViewHolder, position: Int) {
        // Numeric arguments of setVariable are data binding variable ids
        holder.binding.setVariable(25, history)
        // Items are read at holder.layoutPosition, the holder's position in the current layout,
        // rather than at the position argument.
        holder.binding.setVariable(8, beans[holder.layoutPosition])
        holder.binding.setVariable(35, presenter)
        // True only for a bean whose community_id is the string "0" while not in history mode;
        // community_id "0" with history false gives true, and the same bean with history true
        // gives false. Both branches set the variable so a recycled row does not keep the old
        // value.
        if (beans[holder.layoutPosition].community_id == "0" && !history) {
            holder.binding.setVariable(9, true)
        } else {
            holder.binding.setVariable(9, false)
        }
        holder.binding.executePendingBindings()
    }

    class CommunityExpertViewHolder(val binding: AdapterCommunityexpertBinding) :
        RecyclerView.ViewHolder(binding.root)
}
