/*
 * Lists blocks as "district - street" rows and forwards edit, delete and set-default actions to an
 * OperationListener, with the holder's current adapter position. list may be null, which gives a
 * count of 0, so onBindViewHolder is never reached. Each bind reassigns all three listeners and
 * the radio state, so a recycled row doesn't keep another item's callbacks.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.MainBlockBean

import java.util.ArrayList

class MainBlockAdapter(var list: ArrayList<MainBlockBean>?, var listener: OperationListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OperationListener {
        fun edit(choice: MainBlockBean, position: Int)
        fun delete(choice: MainBlockBean, position: Int)
        fun onSet(choice: MainBlockBean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.main_block_item_layout, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder, and list is non-null
     * here since a null list yields no items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setData(list!![position], listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up by id on every bind instead of being cached in holder fields.
         */
        fun setData(choice: MainBlockBean, listener: OperationListener) {
            itemView.findViewById<TextView>(R.id.tv_block).text = choice.district + " - " + choice.street
            itemView.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
                listener.edit(choice, adapterPosition)
            }
            itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                listener.delete(choice, adapterPosition)
            }
            // The old listener is removed before isChecked is set; otherwise restoring a checked
            // state on a recycled row would fire onSet for a choice nobody tapped.
            itemView.findViewById<RadioButton>(R.id.rb_set).setOnCheckedChangeListener(null)
            // Checked only when is_cz equals "1"; any other value leaves it unchecked.
            itemView.findViewById<RadioButton>(R.id.rb_set).isChecked = choice.is_cz == "1"
            itemView.findViewById<RadioButton>(R.id.rb_set).setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Only a change to checked is reported; unchecking calls nothing.
                    listener.onSet(choice, adapterPosition)
                }
            }
        }
    }
}
