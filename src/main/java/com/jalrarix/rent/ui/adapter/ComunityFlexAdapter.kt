/*
 * Shows each SearchResultModel's name as a single TextView row and reports taps to the
 * RecycleViewOnItemClickListener given at construction.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel

class ComunityFlexAdapter(private val beans: ArrayList<SearchResultModel>, private val listener: RecycleViewOnItemClickListener) :
    RecyclerView.Adapter<ComunityFlexAdapter.FlexViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexViewHolder {
        return FlexViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_community_flex,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = beans.size
    /**
     * The inflated layout's root must be a TextView for the casts here and in setText.
     */
    override fun onBindViewHolder(holder: FlexViewHolder, position: Int) {

        (holder.itemView as TextView).text = beans[position].name

        // The click lambda captures the position and element as they were at bind time; each bind
        // replaces the holder's previous listener.
        holder.itemView.setOnClickListener {
            listener.onItemClick(position, beans[position] )
        }
    }


   interface RecycleViewOnItemClickListener {
        fun onItemClick(position: Int, model: SearchResultModel)
    }


    class FlexViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Sets the row's text directly and has the same TextView root requirement.
         */
        fun setText(text: String) {
            (view as TextView).text = text
        }
    }
}
