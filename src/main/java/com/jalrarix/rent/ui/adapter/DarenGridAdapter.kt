/*
 * Works like DarenFlexAdapter but over plain strings. A tap stores the position in choice, rebinds
 * all items so only that one is highlighted, and reports it through DarenGrid. Because choice
 * starts at 0, the first item is highlighted from the start whenever the list is non-empty.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class DarenGridAdapter(val beans:ArrayList<String>, private val darenGrid: DarenGrid):RecyclerView.Adapter<DarenGridAdapter.DarenGridViewHolder>() {
    /**
     * Holds the selected position. With a value of 0, item 0 shows as chosen before any tap and
     * before any callback has fired.
     */
    var choice=0
    override fun onCreateViewHolder(parent: ViewGroup,
                           viewType: Int): DarenGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_daren_grid, parent, false)
        return DarenGridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: DarenGridViewHolder, position: Int) {
        (holder.view as TextView).text=beans[holder.layoutPosition]
        holder.view.setOnClickListener {
            choice=holder.layoutPosition
            notifyDataSetChanged()
            darenGrid.choiceGrid(choice)
        }
        // Recycled views are reset in the else branch so that only one item ever looks selected.
        if (choice==holder.layoutPosition) {
            holder.view.backgroundColor=Color.parseColor("#19FF5C35")
            holder.view.textColor=Color.parseColor("#FF5C35")
        } else {
            holder.view.backgroundColor=Color.parseColor("#F6F6F6")
            holder.view.textColor=Color.parseColor("#666666")
        }
    }

    class DarenGridViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    interface DarenGrid {
        fun choiceGrid(choice:Int)
    }
}
