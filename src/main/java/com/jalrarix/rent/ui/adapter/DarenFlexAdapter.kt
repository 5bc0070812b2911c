/*
 * Shows a list of block names as a single-choice row of TextViews. Tapping an item stores its
 * position in choice, rebinds every item so only the chosen one gets the highlight colors, then
 * passes the position to the DarenFlex callback. Because choice starts at -1, no item is
 * highlighted until the first tap.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.DarenResponse
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class DarenFlexAdapter(val beans:ArrayList<DarenResponse.AllBlockBean>, private val darenFlex: DarenFlex):RecyclerView.Adapter<DarenFlexAdapter.DarenGridViewHolder>() {
    /**
     * Holds the selected adapter position, or -1 for none. onBindViewHolder compares it with each
     * holder's layoutPosition.
     */
    var choice=-1
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): DarenGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_daren_flex, parent, false)
        return DarenGridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: DarenGridViewHolder, position: Int) {
        (holder.view as TextView).text=beans[holder.layoutPosition].blockname
        holder.view.setOnClickListener {
            choice=holder.layoutPosition
            // Rebinding all items before calling back restores the plain colors on the previously
            // chosen item.
            notifyDataSetChanged()
            darenFlex.choiceFlex(choice)
        }
        // Both branches set both colors because recycled views keep the styling of their last
        // bind.
        if (choice==holder.layoutPosition) {
            holder.view.backgroundColor=Color.parseColor("#19FF5C35")
            holder.view.textColor=Color.parseColor("#FF5C35")
        } else {
            holder.view.backgroundColor=Color.parseColor("#F6F6F6")
            holder.view.textColor=Color.parseColor("#666666")
        }
    }

    class DarenGridViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    interface DarenFlex {
        fun choiceFlex(choice: Int)
    }
}
