/*
 * Shows a user's coupons as rows, plus footer rows. Any String entry in list is drawn as a footer,
 * and every other entry must be a CouponListResponse.PageDataBean. getItemViewType picks the
 * layout from each entry's class, and onBindViewHolder gives a footer the listener and a coupon
 * row its bean plus isValid. With isValid true a coupon row shows a use label, and a tap opens a
 * screen chosen by business_type. Otherwise the row is greyed, shows its status name, and ignores
 * taps.
 */
package com.jalrarix.rent.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponListResponse
import com.jalrarix.rent.ui.activity.coupon.CouponListActivity
import com.jalrarix.rent.ui.activity.expert.CommunityExpertActivity
import com.jalrarix.rent.ui.activity.house.VRApplyActivity
import com.jalrarix.rent.ui.activity.popularize.PopularizeMainActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity
import com.jalrarix.rent.ui.activity.taoke.TaoPackageActivity
import kotlinx.android.synthetic.main.coupon_list_item_layout.view.*
import kotlinx.android.synthetic.main.foot_couponlist.view.*
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

class CouponListAdapter(
        var isValid: Boolean,
        var list: ArrayList<Any>,
        var listener: OnChoiceListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for coupon rows, while FOOT is the type for footer rows.
     */
    private var CONTNET = 0
    private val FOOT = 1

    /**
     * The footer calls this when its tv_couponlist_invalid text is tapped, and the host decides
     * what happens next.
     */
    interface OnChoiceListener {
        fun inValid()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than FOOT or CONTNET throws, but getItemViewType only returns these
        // two.
        return when (viewType) {
            FOOT -> FootViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.foot_couponlist, parent, false))
            CONTNET -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_list_item_layout, parent, false))
            else -> throw Exception("未知viewType")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on the entry's class, so a String is drawn as a footer at whatever
        // position it holds.
        return if (list[position] is String) FOOT else CONTNET
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(holder.layoutPosition) == FOOT) {
            val foot = holder as FootViewHolder
            foot.setData(listener)
        } else if (getItemViewType(holder.layoutPosition) == CONTNET) {
            val viewHolder = holder as ViewHolder
            // This cast throws if a non-String entry is not a PageDataBean.
            viewHolder.setData(isValid, list[position] as CouponListResponse.PageDataBean)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(isValid: Boolean, choice: CouponListResponse.PageDataBean) {
            // The grey colour is set only in the invalid mode. The valid mode leaves the colours
            // in place.
            if (!isValid) {
                itemView.tv_num.textColor = Color.parseColor("#999999")
                itemView.tv_condition.textColor = Color.parseColor("#999999")
                itemView.tv_type.textColor = Color.parseColor("#999999")
                itemView.tv_time.textColor = Color.parseColor("#999999")
                itemView.tv_couponlist_desp.textColor = Color.parseColor("#999999")
            }
            // Builds one spanned text: the formatted discount and a space, then the preferential
            // type name. setFontSize(11, true) applies only to that last appended part.
            itemView.tv_num.text = SpanUtils().append("${choice.discount_val_format} ").append(choice.preferential_type_name).setFontSize(11, true).create()
            itemView.tv_condition.text = choice.price_limit_name
            itemView.tv_type.text = choice.name
            itemView.tv_time.text = "${choice.start_time_format} - ${choice.end_time_format}"

            if (isValid) {
                // Tag "0" hides the corner icon. Tag "1" shows ic_new_coupon, and any other value
                // shows ic_end_of_coupon.
                if (choice.tag == "0") {
                    itemView.iv_icon.visibility = View.GONE
                } else {
                    itemView.iv_icon.visibility = View.VISIBLE
                    itemView.iv_icon.imageResource = if (choice.tag == "1") R.mipmap.ic_new_coupon else R.mipmap.ic_end_of_coupon
                }
                itemView.tv_use.visibility = View.VISIBLE
                itemView.tv_invalid.visibility = View.GONE
            } else {
                // An invalid coupon swaps the use label for its status_name text.
                itemView.tv_use.visibility = View.GONE
                itemView.tv_invalid.text = choice.status_name
                itemView.tv_invalid.visibility = View.VISIBLE
            }

            if (TextUtils.isEmpty(choice.remark)) {
                itemView.line_couponlist.visibility = View.GONE
                itemView.tv_couponlist_desp.visibility = View.GONE
            } else {
                itemView.line_couponlist.visibility = View.VISIBLE
                itemView.tv_couponlist_desp.visibility = View.VISIBLE
                itemView.tv_couponlist_desp.text = choice.remark
            }

            // The listener is attached in both modes but acts only when isValid is true. Any
            // business_type not listed here does nothing.
            itemView.setOnClickListener {
                if (isValid) {
                    when (choice.business_type) {
                        // This cast needs the adapter to be hosted in an AppCompatActivity, or the
                        // tap throws.
                        1, 2 -> PopularizeMainActivity.jumpNormal(itemView.context as AppCompatActivity)
                        3 -> itemView.context.startActivity(Intent(itemView.context, TaoPackageActivity::class.java))
//                        抢客券
                        4 -> itemView.context.startActivity(Intent(itemView.context, RobCustomersActivity::class.java))
//                        抢房券
                        5 -> itemView.context.startActivity(Intent(itemView.context, GrabHouseActivity::class.java).apply {
                            // Asks GrabHouseActivity to open its "wait" tab. Type 9 opens the same
                            // activity without this extra.
                            putExtra("checkTab", "wait")
                        })
//                        VR券
                        6 -> VRApplyActivity.jumpNormal(itemView.context as CouponListActivity, 12)
//                        社区达人券
                        7 -> itemView.context.startActivity(Intent(itemView.context, CommunityExpertActivity::class.java))
                        9 -> itemView.context.startActivity(Intent(itemView.context, GrabHouseActivity::class.java))
                        else -> { }
                    }
                }
            }
        }
    }

    class FootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(listener: OnChoiceListener) {
            // Binding only attaches this click listener. The rest of the footer's contents come
            // from its layout.
            itemView.tv_couponlist_invalid.setOnClickListener {
                listener.inValid()
            }
        }
    }
}
