/*
 * Shows Tab2Bean items as data-bound rows in a RecyclerView. The adapter tells each holder whether
 * its row is the last one, so the holder can hide that row's divider.
 */
package com.jalrarix.rent.pages.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.beans.Tab2Bean
import com.jalrarix.rent.databinding.ItemHomeCepBinding

class HomeCepAdapter(
    private val cepItems: List<Tab2Bean>,
) : RecyclerView.Adapter<HomeCepAdapter.CepViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CepViewHolder {
        val itemBinding =
            ItemHomeCepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CepViewHolder(itemBinding)
    }

    override fun getItemCount() = cepItems.size

    override fun onBindViewHolder(holder: CepViewHolder, position: Int) {
        val item = cepItems[position]
        // For a list of 3 items, only position 2 counts as last. An empty list binds nothing, so
        // the size - 1 = -1 case is never compared.
        val isLastItem = position == cepItems.size - 1
        holder.bind(item, isLastItem)
    }

    class CepViewHolder(private val itemBinding: ItemHomeCepBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Tab2Bean, isLastItem: Boolean) {
            itemBinding.cepItem = item
            // INVISIBLE keeps the divider's space in the layout, so the last row's size does not
            // shrink the way it would with GONE.
            itemBinding.divider.setVisibility(if (isLastItem) View.INVISIBLE else View.VISIBLE)
        }
    }

}
