/*
 * Lists package entries, each showing a title and a day count, and uses the single adapter-wide
 * isValid flag to enable or disable the title view of every row.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PackageBean

class PackageAdapter(
    var list: ArrayList<PackageBean>?,
    var isValid: Boolean

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.my_package_item_layout, parent, false)
        return ViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so RecyclerView binds no rows and the !! in
        // onBindViewHolder is not reached while list stays null.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        holder.setData(list!!.get(position) , isValid = isValid)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * days is assigned as text directly, and isValid is applied only to tv_meal, so the
         * enabled state of tv_time is never changed here.
         */
        fun setData(bean: PackageBean, isValid: Boolean) {
            itemView.findViewById<TextView>(R.id.tv_meal).text = bean.title
            itemView.findViewById<TextView>(R.id.tv_time).text = bean.days
            itemView.findViewById<TextView>(R.id.tv_meal).isEnabled = isValid
        }

    }

}
