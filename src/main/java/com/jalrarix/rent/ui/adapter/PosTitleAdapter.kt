/*
 * Shows a row of poster thumbnails from a list of PosTitleResponse. Each bind hands the item and
 * the listener to the holder. The holder loads poster_img into the row's SimpleDraweeView through
 * Utils.loadFresco at a 55 by 55 size. A tap reports the item and its adapter position back
 * through OnChoiceListener.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PosTitleResponse
import com.lanberen.imagelibrary.commonutils.Utils

class PosTitleAdapter(var list: ArrayList<PosTitleResponse>, var listener: OnChoiceListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 创建条目ViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pos_title_item, parent, false)
        return MoreChoiceHolder(view)
    }

    /**
     * 设置条目个数
     *
     * @return 条目个数
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 绑定条目
     *
     * @param holder   holder
     * @param position position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds only because onCreateViewHolder builds nothing but MoreChoiceHolder.
        // Adding another view type without changing this line would throw a ClassCastException.
        val holder1 = holder as MoreChoiceHolder
        val o = list[position]
        holder1.setData(o, listener)
    }

    /**
     * Called once per tap with the tapped item and the position it held at the time of the tap.
     */
    interface OnChoiceListener {
        fun choice(p: PosTitleResponse, position: Int)
    }

    class MoreChoiceHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView) {}

        /**
         * 设置数据
         *
         * @param choice 对象
         */
        fun setData(choice: PosTitleResponse, listener: OnChoiceListener) {
            Utils.loadFresco(choice.poster_img,55f,55f,itemView.findViewById<SimpleDraweeView>(R.id.iv_pic))
            // adapterPosition is read when the tap happens, not at bind time. If the item was just
            // removed and the layout is not yet updated, it can be RecyclerView.NO_POSITION (-1).
            itemView.setOnClickListener { listener.choice(choice, adapterPosition) }
        }
    }
}
