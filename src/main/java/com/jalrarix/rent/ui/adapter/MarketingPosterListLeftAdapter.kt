/*
 * Lists poster category names and keeps one of them selected by index, starting with the first. A
 * tap passes the tapped bean to choiceValue, stores its position, and redraws every row. Only the
 * selected row gets the highlight colour.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.MarketingPosterResponse

import java.util.ArrayList

import org.jetbrains.anko.textColor

class MarketingPosterListLeftAdapter(val beans: ArrayList<MarketingPosterResponse.NewTypelistBean>, val choiceValue: (MarketingPosterResponse.NewTypelistBean)->Unit): RecyclerView.Adapter<MarketingPosterListLeftAdapter.MarketingPosterListRightViewHolder>() {
    /**
     * Index of the highlighted row; 0 means the first row is highlighted before any tap.
     */
    private var choice = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingPosterListRightViewHolder {
        return MarketingPosterListRightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_marketingposterlist_left, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: MarketingPosterListRightViewHolder, position: Int) {
        // The position is read from layoutPosition at tap time rather than from the bound
        // position; the callback runs before choice is updated.
        holder.view.setOnClickListener {
            choiceValue(beans[holder.layoutPosition])
            choice = holder.layoutPosition
            // A full rebind is needed because both the previously selected row and the new one
            // change colour.
            notifyDataSetChanged()
        }
        holder.view.findViewById<TextView>(R.id.tv_marketingposter_left).apply {
            // For example, after row 2 is tapped choice is 2, so only row 2 gets "#FF5C35" and
            // every other row gets "#333333".
            this.textColor = if (choice==holder.layoutPosition) {
                Color.parseColor("#FF5C35")
            }
            else {
                Color.parseColor("#333333")
            }
        }
        holder.view.findViewById<TextView>(R.id.tv_marketingposter_left).text = beans[holder.layoutPosition].type_name
    }

    class MarketingPosterListRightViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
