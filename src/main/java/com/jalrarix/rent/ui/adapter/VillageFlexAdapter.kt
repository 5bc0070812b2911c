/*
 * Shows search results as a flexible list of names, each item view being a TextView. A tap reports
 * the bound position and result to the supplied listener.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel

class VillageFlexAdapter(private val beans: ArrayList<SearchResultModel>, private val listener: RecycleViewOnItemClickListener) : RecyclerView.Adapter<VillageFlexAdapter.FlexViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_village_flex, parent, false)
        return FlexViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * The inflated root view is cast to TextView directly, so the item layout must be a single
     * TextView.
     */
    override fun onBindViewHolder(holder: FlexViewHolder, position: Int) {
        (holder.itemView as TextView).text = beans[position].name
        // The click lambda captures the position as it was when this row was bound.
        holder.itemView.setOnClickListener { listener.onItemClick(position, beans[position]) }
    }

    class FlexViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun setText(text: String) {
            (view as TextView).text = text
        }
    }

    interface RecycleViewOnItemClickListener {
        fun onItemClick(position: Int, item: SearchResultModel)
    }
}
