/*
 * Shows grab-house and bidding entries in a RecyclerView, with the layout picked by a numeric tab
 * string that is fixed when the adapter is built. Tabs 0 and 1 bind rows through ViewHolder1 and
 * the first item layout, and every other tab uses ViewHolder2 and the second layout. Each
 * updateList call lowers both end-time strings of every item by one and rewrites only the
 * countdown text of rows currently on screen. Rows off screen pick up the lowered values when they
 * are next bound. The shared formatting helpers live in the companion object, and all user actions
 * go to OnChoiceListener together with the holder's adapterPosition at the moment of the click.
 */
package com.jalrarix.rent.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GrabHouseInfo
import com.jalrarix.rent.ui.activity.rushhouse.RushAfterSaleActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.TextUtil
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.imagelibrary.commonutils.Utils
import java.io.Serializable

/**
 * list may be null, which makes the adapter empty; tab must parse as an integer, because
 * getItemViewType and updateList call toInt on it; recyclerView is kept only so that updateList
 * can find the holders that are on screen.
 */
class GrabHouseAdapter(
    var list: ArrayList<GrabHouseInfo>?,
    var tab: String, var listener: OnChoiceListener, var recyclerView: RecyclerView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each callback gets the bound item and the adapter position read when the click happens, so
     * the host can change its own data at that index.
     */
    interface OnChoiceListener {
        fun goToHouseDetail(grabHouseInfo: GrabHouseInfo, position: Int)
        fun imChat(grabHouseInfo: GrabHouseInfo, position: Int)
        fun callPhone(grabHouseInfo: GrabHouseInfo, position: Int)
        fun deleteHouse(grabHouseInfo: GrabHouseInfo, position: Int)
        fun biddingHouse(grabHouseInfo: GrabHouseInfo,position: Int)//竞投
        fun grabHouse(grabHouseInfo: GrabHouseInfo, position: Int)//抢房
    }
    /**
     * Unlike a rebind, this touches only the countdown views and the tv_rush enabled state, so
     * images and other fields are not reloaded on each tick.
     */
    fun updateList() {
        list?.forEachIndexed { position, grabHouseInfo ->
            //每次调用,都把已请求到的接口数据自减一秒
            if (!grabHouseInfo.bid_end_time.isNullOrEmpty()) {
                // The value is parsed, lowered by one and stored back as a string, so the next
                // call counts down from it; a non-numeric string makes toLong throw.
                grabHouseInfo.bid_end_time = (grabHouseInfo.bid_end_time.toLong() - 1L).toString()
            }
            if (!grabHouseInfo.endtime.isNullOrEmpty()) {
                grabHouseInfo.endtime = (grabHouseInfo.endtime.toLong() - 1L).toString()
            }
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // those rows get their new values only in the data here.
            val view = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            if (view != null) {
                // This follows the same branches as ViewHolder1.setData for tabs 0 and 1, so a
                // ticked row looks the same as a freshly bound one.
                if (tab.toInt() == 0) {
                    if (OtherUtils.getRemainTime(grabHouseInfo.bid_end_time, grabHouseInfo.current_time) > 0L) {
                        view.findViewById<TextView>(R.id.tv_time).text = getTimeFormatTextSpannableString(view, grabHouseInfo, OtherUtils.getRemainTime(grabHouseInfo.bid_end_time, grabHouseInfo.current_time), R.string.bidding_rush_house_time_format)
                    } else {
                        view.findViewById<TextView>(R.id.tv_time).setText(R.string.show_bidding_tip)
                    }
                } else if (tab.toInt() == 1) {
                    // While the grab time is still running, tv_rush stays enabled only if status
                    // is "0". Once it runs out, the button is disabled whatever the status is.
                    if (OtherUtils.getRemainTime(grabHouseInfo.endtime, grabHouseInfo.current_time) > 0L) {
                        view.findViewById<TextView>(R.id.tv_rush).isEnabled = grabHouseInfo.status == "0"
                        view.findViewById<TextView>(R.id.tv_time).text = getTimeFormatTextSpannableString(view, grabHouseInfo, OtherUtils.getRemainTime(grabHouseInfo.endtime, grabHouseInfo.current_time), R.string.rush_house_time_format)
                    } else {
                        view.findViewById<TextView>(R.id.tv_rush).isEnabled = false
                        view.findViewById<TextView>(R.id.tv_time).setText(R.string.show_phone_tip)
                    }
                } else {
                    // Tabs other than 0 and 1 repeat ViewHolder2's order: the bidding countdown
                    // first, then the grab countdown, and the tip only when both have run out.
                    if (OtherUtils.getRemainTime(grabHouseInfo.bid_end_time, grabHouseInfo.current_time) > 0L) {
                        view.findViewById<TextView>(R.id.tv_time_str).text = getTimeFormatTextSpannableString(view, grabHouseInfo, OtherUtils.getRemainTime(grabHouseInfo.bid_end_time, grabHouseInfo.current_time), R.string.bidding_rush_house_time_format1)
                    } else {
                        if (OtherUtils.getRemainTime(grabHouseInfo.endtime, grabHouseInfo.current_time) > 0) {
                            view.findViewById<TextView>(R.id.tv_time_str).text = getTimeFormatTextSpannableString(view, grabHouseInfo, OtherUtils.getRemainTime(grabHouseInfo.endtime, grabHouseInfo.current_time), R.string.rush_house_time_format)
                        } else {
                            view.findViewById<TextView>(R.id.tv_time_str).setText(R.string.show_phone_tip)
                        }
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is always the parsed tab, so one adapter only ever creates one kind of holder.
        return when (viewType) {
            0, 1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rush_house_item_layout_1, parent, false)
                return ViewHolder1(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rush_house_item_layout_2, parent, false)
                return ViewHolder2(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same type, so the tab alone decides the layout.
        return tab.toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on onCreateViewHolder using the same 0/1 versus other split. list!! is
        // reached only when getItemCount is above zero, which needs a non-null list.
        if (getItemViewType(position) == 0 || getItemViewType(position) == 1) {
            (holder as ViewHolder1).setData(list!![position], listener)
        } else {
            (holder as ViewHolder2).setData(list!![position], listener)
        }
    }

    class ViewHolder1(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every view state is set on each bind, because recycled holders keep whatever the
         * previous item left in them.
         */
        fun setData(grabHouseInfo: GrabHouseInfo, listener: OnChoiceListener) {
            Utils.loadFresco(grabHouseInfo.house.pic1, 80.0f, 60.0f, itemView.findViewById<SimpleDraweeView>(R.id.iv_pic))
            itemView.findViewById<TextView>(R.id.tv_block_name).text = "${grabHouseInfo.district}  ${grabHouseInfo.blockname}"
            itemView.setOnClickListener {
                // adapterPosition is read inside the click, not at bind time, so it reflects any
                // later moves or removals.
                listener.goToHouseDetail(grabHouseInfo, adapterPosition)
            }
            itemView.findViewById<TextView>(R.id.tv_info).text = getTvInfoText(grabHouseInfo)
            // The bid-status label appears only outside tab 0, and only when bid_status is "3".
            itemView.findViewById<TextView>(R.id.tv_bid_status).visibility = if (itemViewType != 0 && grabHouseInfo.bid_status == "3") View.VISIBLE else View.GONE
            // On tab 0 the button always reads "竞投" and is enabled. On other tabs, status "0"
            // gives an enabled "马上抢", and any other status gives a disabled "已抢光".
            itemView.findViewById<TextView>(R.id.tv_rush).text = if (itemViewType == 0){
                itemView.findViewById<TextView>(R.id.tv_rush).isEnabled = true
                "竞投"
            }else{
                if (grabHouseInfo.status == "0"){
                    itemView.findViewById<TextView>(R.id.tv_rush).isEnabled = true
                    "马上抢"
                }else{
                    itemView.findViewById<TextView>(R.id.tv_rush).isEnabled = false
                    "已抢光"
                }
            }
            if (itemViewType == 0) {
                if (OtherUtils.getRemainTime(grabHouseInfo.bid_end_time, grabHouseInfo.current_time) > 0L) {
                    itemView.findViewById<TextView>(R.id.tv_time).text =
                            getTimeFormatTextSpannableString(itemView, grabHouseInfo,
                                    OtherUtils.getRemainTime(grabHouseInfo.bid_end_time, grabHouseInfo.current_time),
                                    R.string.bidding_rush_house_time_format)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_time).setText(R.string.show_bidding_tip)
                }
            } else {
                // This can disable tv_rush again after the text branch above enabled it. An item
                // with status "0" whose grab time has run out ends up disabled.
                if (OtherUtils.getRemainTime(grabHouseInfo.endtime, grabHouseInfo.current_time) > 0L) {
                    itemView.findViewById<TextView>(R.id.tv_rush).isEnabled = grabHouseInfo.status == "0"
                    itemView.findViewById<TextView>(R.id.tv_time).text =
                            getTimeFormatTextSpannableString(itemView, grabHouseInfo,
                                    OtherUtils.getRemainTime(grabHouseInfo.endtime, grabHouseInfo.current_time),
                                    R.string.rush_house_time_format)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_time).setText(R.string.show_phone_tip)
                    itemView.findViewById<TextView>(R.id.tv_rush).isEnabled = false
                }
            }
            // The same button opens bidding on tab 0 and grabbing on the other tab that uses this
            // holder.
            itemView.findViewById<TextView>(R.id.tv_rush).setOnClickListener {
                if (itemViewType == 0) {
                    listener.biddingHouse(grabHouseInfo, adapterPosition)
                }else{
                    listener.grabHouse(grabHouseInfo,adapterPosition)
                }
            }
            val avgBean = grabHouseInfo.block_avg_bean
            itemView.findViewById<TextView>(R.id.tv_avg_bean).text = avgBean.toString()
            // A zero average hides the whole rl_avg_bean container, not just the number.
            itemView.findViewById<RelativeLayout>(R.id.rl_avg_bean).visibility =
                    if (avgBean != 0) View.VISIBLE else View.GONE
        }
    }

    class ViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The same rule holds here: each field is set on every bind so that recycled views do not
         * show stale state.
         */
        fun setData(grabHouseInfo: GrabHouseInfo, listener: OnChoiceListener) {
            Utils.loadFresco(grabHouseInfo.house.pic1, 80.0f, 60.0f, itemView.findViewById<SimpleDraweeView>(R.id.iv_pic1))
            itemView.findViewById<TextView>(R.id.tv_block).text = grabHouseInfo.blockname
            itemView.findViewById<TextView>(R.id.tv_dist).text = grabHouseInfo.district
            itemView.findViewById<TextView>(R.id.tv_room_info).text = getTvInfoText(grabHouseInfo)
            itemView.findViewById<TextView>(R.id.tv_grab_time).visibility = View.VISIBLE
            val timeStr = OtherUtils.formatTime(grabHouseInfo.last_grab_time, "yyyy-MM-dd HH:mm:ss")
            // An empty formatted time gives the fixed "unknown" text instead of an empty label
            // after the prefix.
            itemView.findViewById<TextView>(R.id.tv_grab_time).text =
                    if (TextUtils.isEmpty(timeStr)) "抢房时间 未知"
                    else "抢房时间:  $timeStr"
            itemView.findViewById<TextView>(R.id.tv_shangjia).text = grabHouseInfo.house.esta
            // Only "已上架" gets the highlight color. "已下架" and every other value share the grey
            // resource.
            val color = when {
                grabHouseInfo.house.esta == "已上架" ->
                    ContextCompat.getColor(itemView.context, R.color.textcolor_ff5c35)
                grabHouseInfo.house.esta == "已下架" ->
                    ContextCompat.getColor(itemView.context, R.color.textColor_666666)
                else ->
                    ContextCompat.getColor(itemView.context, R.color.textColor_666666)
            }
            itemView.findViewById<TextView>(R.id.tv_shangjia).setTextColor(color)
            val remainTime = OtherUtils.getRemainTime(grabHouseInfo.bid_end_time, grabHouseInfo.current_time)
            val remainTime1 = OtherUtils.getRemainTime(grabHouseInfo.endtime, grabHouseInfo.current_time)
            // The bidding countdown takes priority, and the grab countdown is shown only once
            // bidding has run out.
            if (remainTime > 0L) {
                itemView.findViewById<TextView>(R.id.tv_time_str).text =
                        getTimeFormatTextSpannableString(itemView, grabHouseInfo,
                                remainTime,
                                R.string.bidding_rush_house_time_format1)
            } else if (remainTime1 > 0L) {
                itemView.findViewById<TextView>(R.id.tv_time_str).text =
                        getTimeFormatTextSpannableString(itemView, grabHouseInfo,
                                remainTime1,
                                R.string.rush_house_time_format)
            } else {
                itemView.findViewById<TextView>(R.id.tv_time_str).setText(R.string.show_phone_tip)
            }
            // A disabled TextView does not deliver clicks, so callPhone is reached only when
            // telno_can_call is "1", even though the listener is always attached.
            itemView.findViewById<TextView>(R.id.tv_call).isEnabled = grabHouseInfo.telno_can_call == "1"
            itemView.findViewById<TextView>(R.id.tv_im).setOnClickListener {
                listener.imChat(grabHouseInfo, adapterPosition)
            }
            itemView.findViewById<TextView>(R.id.tv_call).setOnClickListener {
                listener.callPhone(grabHouseInfo, adapterPosition)
            }

            // The after-sale row exists only for the city code "nj". Otherwise it is hidden
            // explicitly, so a recycled row cannot keep it visible.
            if(UserConfig.readCity()=="nj"){
                itemView.findViewById<TextView>(R.id.tv_rushhouse_aftersale).visibility = View.VISIBLE
                if (TextUtils.isEmpty(grabHouseInfo.after_sale_status))
                {
                    itemView.findViewById<TextView>(R.id.tv_rushhouse_aftersale).text = "申请售后"
                    itemView.findViewById<TextView>(R.id.tv_rushhouse_aftersale).setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                }
                else
                {
                    itemView.findViewById<TextView>(R.id.tv_rushhouse_aftersale).text = grabHouseInfo.after_sale_status
                    itemView.findViewById<TextView>(R.id.tv_rushhouse_aftersale).setTextColor(Color.parseColor("#666666"))
                }
                itemView.findViewById<TextView>(R.id.tv_rushhouse_aftersale).tag = grabHouseInfo.grab_id
                itemView.findViewById<TextView>(R.id.tv_rushhouse_aftersale).setOnClickListener {

                    // Once an after-sale status is present, the label shows that status in grey
                    // and a click does nothing. Only an empty status opens the request screen,
                    // with the whole item passed as the "value" extra.
                    if (TextUtils.isEmpty(grabHouseInfo.after_sale_status))
                    {
                        val intent = Intent(itemView.context, RushAfterSaleActivity::class.java)
                        intent.putExtra("value", grabHouseInfo as Serializable)
                        itemView.context.startActivity(intent)
                    }

                }
            }
            else{
                itemView.findViewById<TextView>(R.id.tv_rushhouse_aftersale).visibility = View.GONE
            }


            // A long press that deletes is consumed, so on release the plain click listener
            // below does not also run.
            itemView.setOnLongClickListener {
                if (itemViewType == 2) {
                    listener.deleteHouse(grabHouseInfo, adapterPosition)
                    return@setOnLongClickListener true
                }
                // Returning false leaves the press unconsumed, so on release the click listener
                // still runs and the detail screen opens.
                return@setOnLongClickListener false
            }
            itemView.setOnClickListener {
                listener.goToHouseDetail(grabHouseInfo, adapterPosition)
            }

            itemView.findViewById<TextView>(R.id.tv_after_sale_remark).text = grabHouseInfo.after_sale_remark
            // The remark line is hidden when the remark is empty and shown with its text
            // otherwise.
            itemView.findViewById<TextView>(R.id.tv_after_sale_remark).visibility = if (grabHouseInfo.after_sale_remark.length > 0) View.VISIBLE else View.GONE



        }

    }

    companion object {

        @JvmStatic
        fun getTimeFormatTextSpannableString(itemView: View, grabHouseInfo: GrabHouseInfo, millisecond: Long, resId: Int): SpannableString {
            val text = grabHouseInfo.mill2Str(millisecond)
            var timeText = String.format(itemView.context.getString(resId), grabHouseInfo.mill2Str(millisecond))
            val spannableString = SpannableString(timeText)
            return TextUtil.setTextSpanColor(spannableString, text, Color.parseColor("#FF5C35"))
        }

        @JvmStatic
        fun getTvInfoText(grabHouseInfo: GrabHouseInfo): String {
            var info = StringBuilder()
            if (!TextUtils.isEmpty(grabHouseInfo.house.infotype))
                info.append("${grabHouseInfo.house.infotype} | ")
            if (!TextUtils.isEmpty(grabHouseInfo.house.price_format))
                info.append("${grabHouseInfo.house.price_format} | ")
            if (!TextUtils.isEmpty(grabHouseInfo.house.room_type))
                info.append("${grabHouseInfo.house.room_type} | ")
            if (!TextUtils.isEmpty(grabHouseInfo.house.buildarea))
                info.append("${grabHouseInfo.house.buildarea}m²")
            var result = info.toString()
            // The check strips the separator left by the last field when the area is missing. For
            // example, with infotype "整租", price_format "3000元", room_type "2室" and an empty
            // buildarea, "整租 | 3000元 | 2室 | " becomes "整租 | 3000元 | 2室". If all four fields are
            // empty, the result is an empty string.
            if (result.endsWith(" | "))
                result = result.substring(0, result.length - 3)
            return result
        }
    }
}
