/*
 * Lists communities, each with its name and total count, and highlights the row most recently
 * tapped. lastPosition starts at 0, so the first row is highlighted until the user taps another
 * one. A click stores the position, passes the bean to onItemClickListener and redraws every row.
 * Rows that are not the last tapped are still highlighted if any block in their list has an id in
 * choiceIds.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetBlockResponse

class HouseFilterCommunityAdapter(private val beans: List<GetBlockResponse>, private val choiceIds: ArrayList<String>, private val onItemClickListener: (GetBlockResponse) -> Unit):RecyclerView.Adapter<HouseFilterCommunityAdapter.HouseFilterCommunnityViewHolder>() {
    /**
     * Position of the last tapped row; a plain index, so it is not adjusted if the list changes.
     */
    private var lastPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseFilterCommunnityViewHolder {
        return HouseFilterCommunnityViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_housefiltercommunity, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: HouseFilterCommunnityViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).text = beans[holder.layoutPosition].plate_name
        holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_num).text = "${beans[holder.layoutPosition].plate_total_count}套"
        // The click reads layoutPosition at tap time; the full refresh is needed so that the row
        // highlighted before loses its colour.
        holder.itemView.setOnClickListener {
            lastPosition = holder.layoutPosition
            onItemClickListener.invoke(beans[holder.layoutPosition])
            notifyDataSetChanged()
        }
        if (lastPosition==holder.layoutPosition) {
            holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary))
        } else {
            // A community with no block list cannot contain a chosen id, so it is always grey
            // unless it was the last one tapped.
            if (beans[holder.layoutPosition].block != null) {
                var hasChoiceId = false
                beans[holder.layoutPosition].block.list.forEach {
                    if (choiceIds.contains(it.blockid)) {
                        hasChoiceId = true
                        // This label leaves only the current lambda call, so forEach still visits
                        // the remaining blocks, but once hasChoiceId is true it stays true.
                        return@forEach
                    }
                }
                if (hasChoiceId) {
                    holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).setTextColor(Color.parseColor("#ff666666"))
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).setTextColor(Color.parseColor("#ff666666"))
            }
        }
    }

    class HouseFilterCommunnityViewHolder(val view: View):RecyclerView.ViewHolder(view)
}
