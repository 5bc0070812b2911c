/*
 * Shows a list of pushed customer records as RecyclerView rows: each row's customer phone, room
 * count, price range, listings-viewed count, push time and location labels are filled from the
 * nested tkb_customer data. The adapter's public isOpen, list and listener fields are read only at
 * bind time, so changes reach rows only as they are rebound. Tapping the data icon opens
 * VisitorRecordOtherRentActivity with a ListBean built from the customer plus the raw record.
 * Tapping the chat button hands the record and its current position to OnChoiceListener. The
 * isOpen flag switches the chat button's background and hides or shows the sample image.
 */
package com.jalrarix.rent.ui.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PushCustomerInfo
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.ui.activity.shop.VisitorRecordOtherRentActivity
import com.jalrarix.rent.utils.OtherUtils

class TaoPackageAdapter(
    var isOpen: Boolean,
    var list: ArrayList<PushCustomerInfo>?,
    var listener: OnChoiceListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tao_package_item_layout, parent, false)
        )
    }

    /**
     * A null list yields zero rows, which keeps the list!! in onBindViewHolder from being reached
     * while list is null.
     */
    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.setData(isOpen, list!![position], listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(isOpen: Boolean, choice: PushCustomerInfo, listener: OnChoiceListener) {
            // The "[实时]" suffix is added only when is_real is exactly "1", so "138xxxx" becomes
            // "138xxxx[实时]"; any other value shows the bare telno, and a null telno shows an empty
            // string.
            itemView.findViewById<TextView>(R.id.tv_name).text =
                if (!TextUtils.isEmpty(choice.tkb_customer?.is_real) && choice.tkb_customer?.is_real == "1"
                ) {
                    "${choice.tkb_customer?.telno}[实时]"
                } else {
                    choice.tkb_customer?.telno ?: ""
                }
            // The icon appears only when show_data_analysis equals 1 and uid is non-null and
            // non-empty; a null tkb_customer hides it.
            itemView.findViewById<ImageView>(R.id.tv_tao_data).visibility =
                if (choice.tkb_customer?.show_data_analysis == 1 && choice.tkb_customer?.uid?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The click handler is attached even while the icon is hidden, so it is reachable only
            // when visible.
            itemView.findViewById<ImageView>(R.id.tv_tao_data).setOnClickListener {
                val intent = Intent(it.context, VisitorRecordOtherRentActivity::class.java)
                val detailBean = VisitorListResponse.ListBean().apply {
                    user_id = choice.tkb_customer?.uid
                    avatar_url = choice.tkb_customer?.head_pic
                    // The phone number travels as nick_name while telno is deliberately blanked.
                    nick_name = choice.tkb_customer?.telno
                    telno = ""
                    accid = choice.tkb_customer?.accid
                }
                intent.putExtra("value", detailBean)
                intent.putExtra("value1", choice)
                it.context.startActivity(intent)
            }
            // With room "3" this shows "户型：3室"; an empty or null room leaves only the label.
            itemView.findViewById<TextView>(R.id.tv_room).text =
                if (TextUtils.isEmpty(choice.tkb_customer?.room)) {
                    "户型："
                } else {
                    "户型：" + choice.tkb_customer?.room + "室"
                }

            // Both price ends must be present: 100 and 150 give "价格：100-150 万", and if either is
            // missing only the label shows.
            itemView.findViewById<TextView>(R.id.tv_price).text =
                if (!TextUtils.isEmpty(choice.tkb_customer?.price_start) && !TextUtils.isEmpty(choice.tkb_customer?.price_end)) {
                    "价格：${choice.tkb_customer?.price_start}-${choice.tkb_customer?.price_end} 万"
                } else {
                    "价格："
                }
            itemView.findViewById<TextView>(R.id.tv_visit_count).text =
                "浏览房源数：${choice.tkb_customer?.view_num ?: "0"}"
            itemView.findViewById<TextView>(R.id.tv_push_time).text =
                "推送时间：${OtherUtils.formatTime(choice.create_time, "yy-MM-dd HH:mm:ss", "MM-dd")}"
            // Block names take precedence; otherwise district and street are shown, with nulls
            // becoming empty strings.
            itemView.findViewById<TextView>(R.id.tv_block).text =
                if (!TextUtils.isEmpty(choice.tkb_customer?.block_names)) {
                    "小区：${choice.tkb_customer?.block_names}"
                } else {
                    "板块：${choice.tkb_customer?.district ?: ""} ${choice.tkb_customer?.street ?: ""}"
                }
            itemView.findViewById<TextView>(R.id.tv_im).setOnClickListener {
                // adapterPosition is read at click time, not bind time, so it reflects the row's
                // current place in the list.
                listener.imChat(choice, adapterPosition)
            }
            // When isOpen is true the chat button uses the enabled background and the sample image
            // is hidden; when false the button looks disabled and the image shows, though the chat
            // click still fires.
            itemView.findViewById<ImageView>(R.id.iv_sample).visibility = if (isOpen) {
                itemView.findViewById<TextView>(R.id.tv_im).setBackgroundResource(R.drawable.ic_im_enable)
                View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_im).setBackgroundResource(R.drawable.ic_im_disable)
                View.VISIBLE
            }
        }
    }

    interface OnChoiceListener {
        fun imChat(choice: PushCustomerInfo, position: Int)
    }
}
