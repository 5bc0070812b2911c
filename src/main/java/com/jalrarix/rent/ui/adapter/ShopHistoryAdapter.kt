/*
 * Binds shop history entries to rows, filling the title and number text and toggling two badge
 * labels from string flags in each entry.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ShopHistoryResponse

import java.util.ArrayList

class ShopHistoryAdapter(val beans : ArrayList<ShopHistoryResponse>) :RecyclerView.Adapter<ShopHistoryAdapter.ShopHistoryViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHistoryViewHolder {
        val view =LayoutInflater.from(parent.context).inflate(R.layout.shop_history_item,parent,false)
        return ShopHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: ShopHistoryViewHolder, position: Int) {
        // Reads the entry at the holder's layoutPosition rather than at the position argument, so
        // every line below looks up the entry the holder currently sits at.
        holder.view.findViewById<TextView>(R.id.history_title).text = beans[holder.layoutPosition].title
        holder.view.findViewById<TextView>(R.id.history_num).text = beans[holder.layoutPosition].num
        // The badge shows only when the flag is exactly the string "1". Any other value, including
        // null or "0", hides it with GONE, so it takes no space in the row.
        holder.view.findViewById<TextView>(R.id.cpt_icon).visibility = if (beans[holder.layoutPosition].is_cpt == "1"){View.VISIBLE}else{View.GONE}
        holder.view.findViewById<TextView>(R.id.real_icon).visibility = if (beans[holder.layoutPosition].is_real_house == "1"){View.VISIBLE}else{View.GONE}
    }

    class ShopHistoryViewHolder(val view: View) :RecyclerView.ViewHolder(view)

}
