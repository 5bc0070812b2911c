/*
 * Shows quick-bid prices as single-choice tags. The choice is stored only in each model's isSelect
 * flag, so the shared list is the only state. Tapping an unselected tag clears every flag, sets
 * its own and redraws the whole adapter. It then reports the model, its position and the tapped
 * view to the optional listener.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.ui.view.BiddingQuickPriceModel

import java.util.ArrayList

/**
 * @ClassName: BiddingQuickPriceAdapter
 * @Description: 迅捷竞价选择adapter
 */
class BiddingQuickPriceAdapter(var list: ArrayList<BiddingQuickPriceModel>?, private val listener: OnChoiceListener?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //修改选择后的回调
    interface OnChoiceListener {
        fun choice(choice: BiddingQuickPriceModel, position: Int, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_bidding_quickprice_tagchoice, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Rows exist only while list is non-null, because a null list gives a count of 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setData(list!!, this@BiddingQuickPriceAdapter, listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(list: ArrayList<BiddingQuickPriceModel>, recAdapter: BiddingQuickPriceAdapter, listener: OnChoiceListener?) {
            val model = list[adapterPosition]
            itemView.findViewById<TextView>(R.id.tv_name).text = model.price
            itemView.findViewById<TextView>(R.id.tv_name).isSelected = model.isSelect
            itemView.findViewById<TextView>(R.id.tv_name).setOnClickListener { view ->
                if (model.isSelect) {
                    return@setOnClickListener
                }
                for (item in list) {
                    item.isSelect = false
                }
                model.isSelect = true
                // This is read before notifyDataSetChanged, because after that call
                // adapterPosition reports NO_POSITION until the next layout pass.
                val position = adapterPosition
                recAdapter.notifyDataSetChanged()

                listener?.choice(model, position, view)
            }
        }
    }

}
