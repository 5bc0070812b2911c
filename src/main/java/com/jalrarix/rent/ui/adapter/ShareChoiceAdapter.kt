/*
 * Shows a list of choice items with one highlighted row and reports taps on a different row to a
 * listener. The selection lives only in the adapter's choice index, starting at the first row. A
 * tap updates it, redraws every row so the old highlight clears, then calls the listener with the
 * tapped item.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ChoiceModel

import java.util.ArrayList

class ShareChoiceAdapter(var list: ArrayList<ChoiceModel>, var listener: OnChoiceListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted row. It stays 0 even when the list is empty, so then no row matches
     * it.
     */
    private var choice = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.more_share_adapter_item, parent, false)
        return MoreChoiceHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Tapping the row that is already highlighted does nothing, so the listener fires only
            // when the selection changes.
            if (choice != holder.layoutPosition) {
                choice = holder.layoutPosition
                notifyDataSetChanged()
                listener.choice(list[position], position)
            }
        }

        if (choice == holder.layoutPosition) {
            holder.itemView.setBackgroundColor(Color.parseColor("#fff6f6f6"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffffff"))
        }

        (holder as MoreChoiceHolder).setData(list[position])
    }

    class MoreChoiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(choice: ChoiceModel) {
            itemView.findViewById<ImageView>(R.id.iv_choice).setImageResource(choice.choiceIcon)
            itemView.findViewById<TextView>(R.id.tv_choice).text = choice.choiceName
        }
    }

    interface OnChoiceListener {
        fun choice(choice: ChoiceModel, position: Int)
    }
}
