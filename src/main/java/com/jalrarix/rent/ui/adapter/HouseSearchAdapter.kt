/*
 * Lists search results as a name line and a district-and-street line, and reports the tapped
 * result through the OnChoiceListener interface. A null list is shown as zero rows, and
 * onBindViewHolder is only called for positions below that count.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel

class HouseSearchAdapter(var list:List<SearchResultModel>?, var choiceListener: OnChoiceListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.house_search_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        // A null list is treated as empty, so the view shows no rows rather than failing.
        return list?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchViewHolder).setData(list!![position], choiceListener)
    }

    class SearchViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        /**
         * Null fields are printed by the string template as the word null; for example, a null
         * street gives "district null".
         */
        fun setData(bean: SearchResultModel?, choiceListener: OnChoiceListener) {
            itemView.findViewById<TextView>(R.id.tv_name).text = bean?.name
            itemView.findViewById<TextView>(R.id.tv_area).text = "${bean?.district} ${bean?.street}"
            itemView.setOnClickListener {
                choiceListener.choice(bean!!)
            }
        }
    }

    /**
     * A single-method callback that receives the chosen result; it is never given a null value by
     * the click handler.
     */
    interface OnChoiceListener {
        fun choice(result:SearchResultModel)
    }
}
