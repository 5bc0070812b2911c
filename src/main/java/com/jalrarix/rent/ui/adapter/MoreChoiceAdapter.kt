/*
 * Shows ChoiceModel rows, each with a drawable icon and a name, and passes the tapped choice and
 * its adapter position to an OnChoiceListener. Binding hands the item and listener to
 * MoreChoiceHolder, which fills the views and sets the click handler.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ChoiceModel

import java.util.ArrayList

class MoreChoiceAdapter(var list: ArrayList<ChoiceModel>, var listener: OnChoiceListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnChoiceListener {
        fun choice(choice:ChoiceModel,position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = MoreChoiceHolder(LayoutInflater.from(parent.context).inflate(R.layout.more_choice_adapter_item, parent, false))
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast holds since onCreateViewHolder only returns MoreChoiceHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MoreChoiceHolder).setData(list[position], listener)
    }

    class MoreChoiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(choice: ChoiceModel, listener: OnChoiceListener) {
            // choiceIcon is used as a drawable resource id, so it must name an existing resource.
            itemView.findViewById<ImageView>(R.id.iv_choice).setImageResource(choice.choiceIcon)

            itemView.findViewById<TextView>(R.id.tv_choice).text = choice.choiceName
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so it reflects moves since binding; it is
                // RecyclerView.NO_POSITION (-1) if the row is being removed.
                listener.choice(choice, adapterPosition)
            }
        }
    }
}
