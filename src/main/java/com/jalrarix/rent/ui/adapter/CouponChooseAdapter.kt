/*
 * Shows a list of usable coupons and lets the user pick at most one of them. Each row compares its
 * coupon id, in text form, with choiceCoupon to draw either the selected or the normal radio icon.
 * Tapping the icon toggles that id and redraws every row, unless isLoadingPayData is set.
 */
package com.jalrarix.rent.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.UseCouponListResponse
import kotlinx.android.synthetic.main.choose_coupon_item_layout.view.*

class CouponChooseAdapter(
        var isValid: Boolean,
        var list: ArrayList<UseCouponListResponse>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // While true, taps on a row's icon are ignored, so the selection cannot change. The adapter
    // only reads this flag and never sets it itself.
    var isLoadingPayData: Boolean = false
    // Id of the chosen coupon as a string, or empty for none. Each tap replaces the whole value,
    // so at most one coupon is chosen at a time.
    var choiceCoupon: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.choose_coupon_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.setData(isValid, list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setData(isValid: Boolean, choice: UseCouponListResponse) {
            // With isValid false the icon is hidden entirely, so no coupon can be picked in that
            // mode.
            itemView.cb_coupon.visibility = if (isValid) View.VISIBLE else View.GONE

            // The id is compared as text, e.g. id 12 matches only when choiceCoupon is "12".
            if (choice.id.toString() != choiceCoupon) {
                itemView.cb_coupon.setImageResource(R.drawable.ic_rb_normal)
            } else {
                itemView.cb_coupon.setImageResource(R.drawable.ic_rb_selected)
            }
            itemView.tv_num.text = choice.discount_val_format
            itemView.tv_unit.text = choice.preferential_type_name
            itemView.tv_condition.text = choice.price_limit_name
            itemView.tv_type.text = choice.name
            itemView.tv_time.text = "${choice.start_time_format} - ${choice.end_time_format}"

            // A null or empty remark hides both the divider line and the description.
            if (TextUtils.isEmpty(choice.remark)) {
                itemView.view_couponlist_line.visibility = View.GONE
                itemView.tv_couponlist_desp.visibility = View.GONE
            } else {
                itemView.view_couponlist_line.visibility = View.VISIBLE
                itemView.tv_couponlist_desp.visibility = View.VISIBLE
                itemView.tv_couponlist_desp.text = choice.remark
            }


            itemView.cb_coupon.setOnClickListener {
                if (!isLoadingPayData) {
                    // Tapping the chosen coupon again clears the choice, and tapping another one
                    // replaces it. E.g. with choiceCoupon "12", a tap on coupon 12 gives "" and a
                    // tap on coupon 7 gives "7".
                    choiceCoupon = if (choiceCoupon != choice.id.toString()) choice.id.toString() else ""
                    // The whole list is redrawn so that the previously selected row also goes back
                    // to the normal icon.
                    notifyDataSetChanged()
                }

            }
        }
    }
}
