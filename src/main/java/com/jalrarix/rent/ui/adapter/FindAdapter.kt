/*
 * Lists entries that each pair a label with a drawable resource id for the row's icon. A tap on a
 * row is passed to the click callback as that row's adapter position.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R

class FindAdapter(val pairs : ArrayList<Pair<String, Int>>, val click : (position: Int)->Unit) :
    RecyclerView.Adapter<FindAdapter.FindViewHolder>() {

    class FindViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FindViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_find, parent, false)
        return FindViewHolder(view)
    }

    override fun getItemCount(): Int {
        return pairs.size
    }

    override fun onBindViewHolder(holder: FindViewHolder, position: Int) {
        holder.view.findViewById<ImageView>(R.id.iv_find).setImageResource(pairs[holder.layoutPosition].second)
        holder.view.findViewById<TextView>(R.id.tv_find).text = pairs[holder.layoutPosition].first
        // The position is read when the tap happens, through layoutPosition, so the callback gets
        // the row's current index rather than the one it had when bound.
        holder.view.setOnClickListener {
            click.invoke(holder.layoutPosition)
        }
    }
}
