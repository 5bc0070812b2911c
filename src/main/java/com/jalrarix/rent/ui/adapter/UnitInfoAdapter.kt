/*
 * Lists building units by their unitnum in RecyclerView rows and reports a tap on a whole row to
 * an OnClickListener along with that row's view and UnitBean.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.UnitBean

class UnitInfoAdapter(
    var list: List<UnitBean>?,
    var listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BuildInfoHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.build_info_item_layout, parent, false)
        )
    }

    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BuildInfoHolder is ever created, so this check always passes; a null list gives
        // zero rows and no binding.
        if (holder is BuildInfoHolder) {
            holder.setData(list!![position], listener)
        }
    }

    class BuildInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(bean: UnitBean, listener: OnClickListener) {
            itemView.findViewById<TextView>(R.id.tv_name).text = bean.unitnum
            // Each bind replaces the row's click handler, so a recycled row reports the bean it
            // was most recently bound to.
            itemView.setOnClickListener {
                listener.onItemClick(itemView, bean)
            }
        }
    }

    interface OnClickListener {
        fun onItemClick(view: View, bean: UnitBean)
    }
}
