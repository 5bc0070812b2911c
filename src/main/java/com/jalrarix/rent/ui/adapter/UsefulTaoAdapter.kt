/*
 * Renders a list of package records as cards, each with title, count, matching template and a
 * dotted validity date range, in one of two modes chosen by isHistory. In history mode the card's
 * texts are disabled, an invalid marker is shown and the extra section is hidden. Otherwise the
 * card gets a coloured price summary, a total price line and a two-column grid of incremental
 * business cells. Each cell's clicks go either to the ChangeExtraListener or to
 * OtherUtils.jumpActivity. Because view holders are recycled, every bind first resets the views it
 * fills, so data from an earlier row never stays.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.TpackageInfoResponse
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.imagelibrary.commonutils.Utils

/**
 * A null list is treated as empty; the optional listener receives the grid's choice and
 * release-sale clicks.
 */
class UsefulTaoAdapter(var list: ArrayList<TpackageInfoResponse>?, private val isHistory: Boolean, private var listener: ChangeExtraListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ChangeExtraListener {
        /**
         * Called only for a cell whose own nested list is non-empty.
         */
        fun choice(bean: TpackageInfoResponse.TkbIncrmentBuinessBean.ListBeanX)
        /**
         * Called instead of a direct activity jump when a bought cell's action names the
         * release-sale screen.
         */
        fun releaseSale()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.useful_tao_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Relies on getItemCount returning 0 for a null list, so this is never reached with a null
     * list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setData(list!![position], isHistory)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(choice: TpackageInfoResponse, isHistory: Boolean) {
            itemView.findViewById<TextView>(R.id.tv_name).text = choice.package_title
            itemView.findViewById<TextView>(R.id.tv_num).text = choice.bean_num
            itemView.findViewById<TextView>(R.id.tv_content_1).text = choice.match_tpl
            // Reformats both boundaries to the dotted date form so the range reads as start-end.
            val effect_start_time = OtherUtils.formatTime(choice.effect_start_time, "yyyy-MM-dd hh:mm:ss", "yyyy.MM.dd")
            val effect_end_time = OtherUtils.formatTime(choice.effect_end_time, "yyyy-MM-dd hh:mm:ss", "yyyy.MM.dd")
            itemView.findViewById<TextView>(R.id.tv_content_2).text = "有效期：$effect_start_time-$effect_end_time"

            // Enabled state drives the text colours of the card, so history rows look greyed while
            // current rows are restored on rebind.
            if (isHistory) {
                itemView.findViewById<TextView>(R.id.tv_name).isEnabled = false
                itemView.findViewById<TextView>(R.id.tv_num).isEnabled = false
                itemView.findViewById<TextView>(R.id.tv_num_label).isEnabled = false
                itemView.findViewById<TextView>(R.id.tv_content_1).isEnabled = false
                itemView.findViewById<TextView>(R.id.tv_content_2).isEnabled = false
                itemView.findViewById<ImageView>(R.id.iv_invalid).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.layout_userful_extra).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_name).isEnabled = true
                itemView.findViewById<TextView>(R.id.tv_num).isEnabled = true
                itemView.findViewById<TextView>(R.id.tv_num_label).isEnabled = true
                itemView.findViewById<TextView>(R.id.tv_content_1).isEnabled = true
                itemView.findViewById<TextView>(R.id.tv_content_2).isEnabled = true
                itemView.findViewById<ImageView>(R.id.iv_invalid).visibility = View.GONE
                // Grid cells and summary text are cleared first, since a recycled holder still
                // carries the previous row's cells and they would otherwise pile up.
                itemView.findViewById<GridLayout>(R.id.grid_userful_extra).removeAllViews()
                itemView.findViewById<TextView>(R.id.tv_userful_extra_finalcontains).text = ""
                if (choice.tkb_price_arr != null) {
                    val spanUtils = SpanUtils()
                    // Builds items joined by "+", with each price coloured; setForegroundColor
                    // styles only the price segment just appended. For four items the text is "A
                    // a+B b+C c" then a line break then "+D d"; with exactly three items no break
                    // is added.
                    for ((j, bean) in choice.tkb_price_arr.withIndex()) {
                        spanUtils.append(bean.increment_name)
                        spanUtils.append("${bean.discount_price}房豆")
                        spanUtils.setForegroundColor(Color.parseColor("#ffff5c35"))
                        if (j == 2 && choice.tkb_price_arr.size != 3) {
                            spanUtils.append("\n")
                        }
                        if (j != choice.tkb_price_arr.size - 1) spanUtils.append("+")
                    }
                    itemView.findViewById<TextView>(R.id.tv_userful_extra_finalcontains).text = spanUtils.create()
                }
                // Cleared on every bind so a row without business data does not show the last
                // row's total.
                itemView.findViewById<TextView>(R.id.tv_userful_extra_finalmoney).text = ""
                if (choice.tkb_incrment_buiness != null) {
                    var str = "总价：${choice.tkb_incrment_buiness.total_count}房豆"
                    // A zero coupon adds no discount note; any other value is appended in brackets
                    // after the total.
                    if (choice.coupon != 0) {
                        str = "$str（优惠${choice.coupon}房豆）"
                    }
                    itemView.findViewById<TextView>(R.id.tv_userful_extra_finalmoney).text = str
                    for (i in 0 until choice.tkb_incrment_buiness.list.size) {
                        val view = LayoutInflater.from(itemView.context).inflate(R.layout.view_useful_tao_item, null, false)
                        val params = GridLayout.LayoutParams()
                        // Half of the screen width left after 30dp on each side and one 5dp gap,
                        // giving two columns. On a 1080px screen with 3px per dp: (1080 - 90*2 -
                        // 15) / 2 = 442px per cell.
                        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f) * 2 - SizeUtils.dp2px(5f)) / 2
                        params.height = SizeUtils.dp2px(70f)
                        params.bottomMargin = SizeUtils.dp2px(5f)
                        // Only even indices, the left column, get the 5dp end margin that forms
                        // the gap between columns.
                        if (i % 2 == 0) {
                            params.marginEnd = SizeUtils.dp2px(5f)
                        }
                        val element = view.findViewById<SimpleDraweeView>(R.id.iv_tao_userful_extra)
                        Utils.loadFresco(choice.tkb_incrment_buiness.list[i].img, SizeUtils.dp2px(36f), SizeUtils.dp2px(36f), element)
                        view.findViewById<TextView>(R.id.tv_tao_userful_extra_name).text = choice.tkb_incrment_buiness.list[i].increment_name
                        val textView = view.findViewById<TextView>(R.id.tv_tao_userful_extra_choice)
                        // The lambda captures choice and i, so a click refers to the item bound
                        // when the cell was built.
                        textView.setOnClickListener {
                            if (listener != null && choice.tkb_incrment_buiness.list[i].list.size > 0) {
                                listener!!.choice(choice.tkb_incrment_buiness.list[i])
                            }
                        }
                        val textViewNotOpen = view.findViewById<TextView>(R.id.tv_tao_userful_extra_notopen)
                        // has_buy of 1 shows the choice text, with a fixed placeholder when
                        // option_value is empty. Any other value shows the not-open label instead.
                        if (choice.tkb_incrment_buiness.list[i].has_buy == 1) {
                            textView.visibility = View.VISIBLE
                            textView.text = if (TextUtils.isEmpty(choice.tkb_incrment_buiness.list[i].option_value)) {
                                "暂不展示"
                            } else {
                                choice.tkb_incrment_buiness.list[i].option_value
                            }
                            textViewNotOpen.visibility = View.GONE
                        } else {
                            textView.visibility = View.GONE
                            textViewNotOpen.visibility = View.VISIBLE
                        }
                        val textViewNext = view.findViewById<TextView>(R.id.tv_tao_userful_extra_next)
                        textViewNext.text = choice.tkb_incrment_buiness.list[i].actionName
                        // Clicks do nothing unless the item is bought. The release-sale action is
                        // handed to the listener, which may be null and then ignores it. Every
                        // other action string is passed to OtherUtils.jumpActivity.
                        textViewNext.setOnClickListener {
                            if (choice.tkb_incrment_buiness.list[i].has_buy == 1) {
                                if (choice.tkb_incrment_buiness.list[i].androidAction == "com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity") {
                                    listener?.releaseSale()
                                } else {
                                    OtherUtils.jumpActivity(choice.tkb_incrment_buiness.list[i].androidAction)
                                }
                            }
                        }
                        itemView.findViewById<GridLayout>(R.id.grid_userful_extra).addView(view, params)
                    }
                }
            }
        }
    }
}
