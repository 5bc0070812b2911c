/*
 * Shows a mixed list of header strings and PackageInfo packages in a RecyclerView, with one row
 * layout per element type. getItemViewType reads each element's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts both holder and element back to that
 * type, so all three must agree on HEADER and CONTENT. Content rows fill their title, price, quota
 * and description fields through ViewHolder.setData. Taps go to the OnChoiceListener passed in
 * with the list.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PackageInfo

class ChoosePackageAdapter(var list: ArrayList<Any>, var listener: OnChoiceListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; they only need to differ from each other, since getItemViewType produces them
     * and the other two methods switch on them.
     */
    private var HEADER = 0
    private val CONTENT = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                // The note layout's root must be a TextView, because onBindViewHolder casts
                // itemView to TextView for header rows.
                val top_beginViewItem = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_package_note, parent, false
                )
                return TopViewHolder(top_beginViewItem)
            }
            CONTENT -> {
                val top_beginViewItem = LayoutInflater.from(parent.context).inflate(
                    R.layout.choose_package_item_layout, parent, false
                )
                return ChoosePackageAdapter.ViewHolder(top_beginViewItem)
            }
            else -> throw Exception("ERROR viewType")
        }

    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            // Header text and its accessibility description both come from the element's string
            // form.
            HEADER -> {
                ((holder as TopViewHolder).itemView as TextView).contentDescription = "${list[position]}"
                (holder.itemView as TextView).text = "${list[position]}"
                holder.itemView.tag = "HEADER"
            }
            CONTENT -> {
                (holder as ViewHolder).itemView.contentDescription =
                    (list[position] as PackageInfo).note
                // setData registers a new click listener on every bind, replacing the one a
                // recycled view held.
                holder.setData(list[position] as PackageInfo, listener)
                holder.itemView.tag = "CONTENT"
            }
        }
    }

    /**
     * A String becomes HEADER and a PackageInfo becomes CONTENT. Anything else falls to the base
     * adapter, whose default is 0, the same as HEADER, so it is shown as header text from its
     * string form.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is String) {
            HEADER
        } else if (list[position] is PackageInfo) {
            CONTENT
        } else {
            super.getItemViewType(position)
        }
    }

    interface OnChoiceListener {
        fun choice(choice: PackageInfo, position: Int, view: View)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(bean: PackageInfo, listener: OnChoiceListener) {
            itemView.findViewById<TextView>(R.id.tv_meal).text = bean.title
            // The original price is shown struck through only when it is non-empty and differs
            // from the paid price; for example org_price "30" with pay_price "25" shows "30元"
            // crossed out, while "25" and "25" hide the view.
            if (!TextUtils.isEmpty(bean.org_price) && bean.org_price != bean.pay_price) {
                itemView.findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_price).text = "${bean.org_price}元"
                itemView.findViewById<TextView>(R.id.tv_price).paint.flags = itemView.findViewById<TextView>(R.id.tv_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else{
                itemView.findViewById<TextView>(R.id.tv_price).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tv_discount_price).text = bean.pay_price
            itemView.findViewById<TextView>(R.id.tv_num).text = bean.bean
            itemView.findViewById<TextView>(R.id.tv_use).text = "${bean.one}（${bean.two}）"
            // The rent line is hidden only when both three and four are empty; if either has text,
            // it shows three followed by four in full-width brackets.
            if (bean.three.isEmpty() && bean.four.isEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_use_rent).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_use_rent).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_use_rent).text =
                    "${bean.three}（${bean.four}）"
            }
            // The secondary line appears only when slide is non-empty; TextUtils.isEmpty also
            // treats null as empty.
            if (!TextUtils.isEmpty(bean.slide)) {
                itemView.findViewById<TextView>(R.id.tv_use2).text = bean.slide
                itemView.findViewById<TextView>(R.id.tv_use2).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tv_use2).visibility = View.GONE
            }
            // adapterPosition is read when the tap happens, not when the row is bound, so the
            // listener gets the row's current position.
            itemView.setOnClickListener {
                listener.choice(bean, adapterPosition, it)
            }
        }
    }

    /**
     * Holds header rows only; all their binding happens in onBindViewHolder.
     */
    class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
