/*
 * Lists BuildBean items by their buildingnum and reports which one was tapped. Each holder shows
 * its bean and sets a row click listener. That listener passes the row view and the bean to the
 * OnClickListener given to the adapter.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuildBean

import java.util.ArrayList

class BuildInfoAdapter(var list: ArrayList<BuildBean>?,
                       var listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.build_info_item_layout, parent, false)
        return BuildInfoHolder(view)
    }

    /**
     * A null list gives an empty view with no rows, so onBindViewHolder runs only while list is
     * non-null.
     */
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BuildInfoHolder) {
            holder.setData(list!![position], listener)
        }
    }

    class BuildInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(bean: BuildBean, listener: OnClickListener) {
            itemView.findViewById<TextView>(R.id.tv_name).text = bean.buildingnum

            // The listener captures this bean and is replaced on each bind, so a recycled row
            // reports its current item.
            itemView.setOnClickListener {
                listener.onItemClick(itemView, bean)
            }
        }
    }

    interface OnClickListener {
        fun onItemClick(view: View, bean: BuildBean)
    }
}
