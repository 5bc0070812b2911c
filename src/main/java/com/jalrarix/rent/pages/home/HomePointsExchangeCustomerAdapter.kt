/*
 * Shows each string of the given list as one row: onCreateViewHolder inflates the item layout, and
 * onBindViewHolder writes the string at that position into the row's desc view. The adapter only
 * reads the list by index and size, so changes made to it afterwards appear only after the adapter
 * is notified.
 */
package com.jalrarix.rent.pages.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.databinding.ItemHomePointsExchangeCustomerBinding

class HomePointsExchangeCustomerAdapter(
    private val clueList: List<String>
) : RecyclerView.Adapter<HomePointsExchangeCustomerAdapter.HomeClueViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeClueViewHolder {
        val itemBinding = ItemHomePointsExchangeCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeClueViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: HomeClueViewHolder, position: Int) {
        holder.bind(clueList[position])
    }

    override fun getItemCount(): Int {
        return clueList.size
    }

    class HomeClueViewHolder(private val itemBinding: ItemHomePointsExchangeCustomerBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(clueText: String) {
            itemBinding.desc.text = clueText

        }
    }
}
