/*
 * Shows search history in a RecyclerView with one row per SearchResultModel, and picks the row
 * kind from the list size and the position. A one-entry list shows only that entry's name,
 * centered, with no click handler. A longer list shows every entry except the last as a clickable
 * history row and turns the last position into a clear row. Clicks reach the caller's listener as
 * onItemClick, with 0 for a history entry or -1 for clear, and the row's model.
 */
package com.jalrarix.rent.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel

import java.util.ArrayList

class SearchHistoryAdapter(val list: ArrayList<SearchResultModel>, val listener: RecycleViewOnItemClickListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * 接口
     */
    interface RecycleViewOnItemClickListener {
        fun onItemClick(position: Int, model: SearchResultModel)
    }
    /**
     * Types 0 and 1 inflate the same history item layout and differ only in their holder. Any
     * other type inflates the clear-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            0->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_item_layout, parent, false)
                return EmptyHistoryHolder(view)
            }
            1->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_history_item_layout, parent, false)
                return HistoryItemHolder(view)
            }
            else->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.clear_history_item_layout, parent, false)
                return ClearItemHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            getItemViewType(position)==0 -> {
                val viewHolder = holder as EmptyHistoryHolder
                val t = list[position]
                viewHolder.setData(t.name)
            }
            getItemViewType(position)==1 -> {
                val viewHolder = holder as HistoryItemHolder
                val t = list[position]
                viewHolder.setData(t, listener)
            }
            else -> {
                val viewHolder = holder as ClearItemHolder
                val t = list[position]
                viewHolder.setData(t, listener)
            }
        }
    }

    /**
     * With 4 entries, positions 0 to 2 give 1 and position 3 gives 2. With 1 entry, position 0
     * gives 0. An empty list never gets here because getItemCount returns 0. When there are
     * several entries, the last entry's name is never displayed because its row becomes the clear
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(list.size==1) {
            0
        }
        else if(list.size>1&&position<list.size-1) {
            1
        }
        else {
            2
        }
    }

    class EmptyHistoryHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        fun setData(data: String) {
            itemView.findViewById<TextView>(R.id.tv_history).text = data
            itemView.findViewById<TextView>(R.id.tv_history).gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        }
    }

    class HistoryItemHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        fun setData(data: SearchResultModel, listener: RecycleViewOnItemClickListener) {
            itemView.findViewById<TextView>(R.id.tv_history).text = data.name
            itemView.findViewById<TextView>(R.id.tv_history).setOnClickListener {
                // The listener always receives 0 here, not the row's position, so it tells a
                // history tap apart from clear (-1) by this value.
                listener.onItemClick(0, data)
            }
            // The tip view is made visible only on the row at adapter position 0. It is reset to
            // GONE for every other row, so a recycled holder does not keep a stale tip.
            if(adapterPosition==0) {
                (itemView.findViewById(R.id.tv_tip) as TextView).visibility = View.VISIBLE
            } else {
                (itemView.findViewById(R.id.tv_tip) as TextView).visibility = View.GONE
            }
        }
    }

    class ClearItemHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        fun setData(t: SearchResultModel, listener: RecycleViewOnItemClickListener) {
            itemView.findViewById<TextView>(R.id.tv_clear).setOnClickListener {
                // -1 marks the clear action, and the model passed with it is the list's last
                // entry.
                listener.onItemClick(-1, t)
            }
        }
    }
}
