/*
 * Lists RoomBean rooms as plain inflated rows that show roomnum and report clicks to a listener.
 * The list may be null; getItemCount then reports 0. list and listener are var fields, so both can
 * be replaced after construction.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.RoomBean

class RoomInfoAdapter(var list: List<RoomBean>?, var listener: OnClickListener) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Receives the clicked row view together with its RoomBean.
     */
    interface OnClickListener {
        fun onItemClick(view: View, bean: RoomBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.build_info_item_layout, parent, false)
        return BuildInfoHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is BuildInfoHolder) {
            // onCreateViewHolder always makes a BuildInfoHolder, so this check always passes for
            // rows from this adapter.
            holder.setData(list!![position], listener)
        }
    }

    class BuildInfoHolder(itemView: View) : ViewHolder(itemView) {

        fun setData(bean: RoomBean, listener: OnClickListener) {
            itemView.findViewById<TextView>(R.id.tv_name).text = bean.roomnum
            // The click handler is replaced on every bind, so a recycled row reports the bean it
            // currently shows.
            itemView.setOnClickListener {
                listener.onItemClick(itemView, bean)
            }
        }

    }
}
