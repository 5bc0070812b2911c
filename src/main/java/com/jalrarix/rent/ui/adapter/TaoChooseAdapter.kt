/*
 * Shows on-sale packages as cards in a RecyclerView, each with optional add-on extras the user can
 * toggle before buying. Selected extras live in extrasChoice, keyed by package_type and holding
 * increment_business indices as strings, so selections outlive view recycling and rebinding.
 * setData fills a card and, when extras exist, passes that package's selection list to refresh.
 * refresh recomputes the total and rebuilds the extra tiles, and tapping a tile edits the same
 * list and calls refresh again. The buy button turns the stored indices back into beans and
 * reports them through OnChoiceListener.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.OnSalePackageInfoResponse
import com.lanberen.imagelibrary.commonutils.Utils
import kotlinx.android.synthetic.main.tao_choose_item_layout.view.*
import kotlinx.android.synthetic.main.view_tao_choice_item.view.*
import org.jetbrains.anko.backgroundResource

/**
 * list may be null, in which case getItemCount reports zero rows.
 */
class TaoChooseAdapter(var list: ArrayList<OnSalePackageInfoResponse>?, var listener: OnChoiceListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One map is shared by every holder, so two packages with the same package_type share one
     * selection list.
     */
    val extrasChoice by lazy {
        hashMapOf<String, ArrayList<String>>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tao_choose_item_layout,parent,false))
    }

    override fun getItemCount(): Int {
        return list?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setData(list!![position], listener)
    }

    /**
     * extras holds the selected add-ons in the order they were tapped, or is empty when none are
     * selected.
     */
    interface OnChoiceListener {
        fun choice(choice:OnSalePackageInfoResponse,position:Int,extras:ArrayList<OnSalePackageInfoResponse.IncrementBusinessBean>)
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

        fun setData(choice: OnSalePackageInfoResponse,listener: OnChoiceListener) {
            itemView.tv_name.text = choice.remark_tpl
            itemView.tv_use.text = choice.match_tpl
            itemView.tv_effect_day.text = "有效期："+choice.effect_day+"天"
            itemView.tv_num.text = choice.bean_num
            // The old amount gets a strike-through only when it is present and differs from
            // bean_num; otherwise the label is blank.
            itemView.org_bean.text = if(!TextUtils.isEmpty(choice.del_bean_num) && choice.del_bean_num!=choice.bean_num) {
                itemView.org_bean.paint.flags = itemView.org_bean.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                choice.del_bean_num+"房豆"
            }else ""
            // The indices are read when the button is tapped, not when the card is bound, so later
            // toggles in refresh are included.
            itemView.tv_buy.setOnClickListener {
                var extras = arrayListOf<OnSalePackageInfoResponse.IncrementBusinessBean>()
                if (extrasChoice.containsKey(choice.package_type)) {
                    extrasChoice[choice.package_type]!!.forEach {
                        extras.add(choice.increment_business[it.toInt()])
                    }
                }
                // adapterPosition is read at tap time, so it follows the row's current position in
                // the adapter.
                listener.choice(choice, adapterPosition, extras)
            }

            // Packages without extras skip extrasChoice entirely and show bean_num as the total.
            if (choice.increment_business != null && choice.increment_business.size>0) {
                itemView.layout_extra_tao.visibility = View.VISIBLE
                // Creates the list only once per package_type, so a rebind keeps earlier
                // selections instead of clearing them.
                if (!extrasChoice.containsKey(choice.package_type)) {
                    extrasChoice[choice.package_type] = arrayListOf()
                }
                refresh(choice, extrasChoice[choice.package_type]!!)
            }else {
                itemView.layout_extra_tao.visibility = View.GONE
                itemView.tv_allprice.text ="总价："+ "${choice.bean_num}房豆"
            }

        }

        /**
         * indexChoice is the same list object stored in extrasChoice, so changes made here are
         * what the buy button later reads.
         */
        private fun refresh(choice:OnSalePackageInfoResponse, indexChoice:ArrayList<String>) {
            // The total is bean_num plus the discount_price of each selected extra. For example,
            // bean_num "100" with selected discounts "20" and "30" shows 150.
            if (indexChoice.size!=0) {
                var price =0
                indexChoice.forEach {
                    price+=choice.increment_business[it.toInt()].discount_price.toInt()
                }
                itemView.tv_allprice.text = "总价：${price+choice.bean_num.toInt()}房豆"
            }else itemView.tv_allprice.text = "总价："+ "${choice.bean_num}房豆"
            // All tiles are rebuilt on every call, so selection highlights and prices always match
            // indexChoice.
            itemView.layout_extra_tao.removeAllViews()
            choice.increment_business.forEachIndexed { index, it ->
                val itemChoice = LayoutInflater.from(itemView.context).inflate(R.layout.view_tao_choice_item, null, false)
                val real_i = index
                // Tiles with status 0 ignore taps and so can never enter the selection.
                itemChoice.setOnClickListener { _ ->
                    if (it.status!=0) {
                        // Tapping a selected tile removes its index and tapping an unselected one
                        // adds it, then the card redraws.
                        if (indexChoice.contains(real_i.toString())) indexChoice.remove(real_i.toString()) else indexChoice.add(real_i.toString())
                        refresh(choice, indexChoice)
                    }
                }
                Utils.loadFresco(it.img, SizeUtils.dp2px(36f), SizeUtils.dp2px(36f), itemChoice.iv_tao_choice_extra)
                itemChoice.tv_tao_choice_extra_originprice.paint.flags = itemChoice.tv_tao_choice_extra_originprice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                itemChoice.iv_tao_choice_extra_choice.visibility = if (indexChoice.contains(index.toString())) View.VISIBLE else View.GONE
                itemChoice.layout_tao_choice_extra.backgroundResource = if (indexChoice.contains(index.toString())) R.drawable.shape_choice_tao_sel else R.drawable.shape_choice_tao_nor
                itemChoice.tv_tao_choice_extra_name.text = it.name
                // Status 0 shows only the closed label and hides all price views.
                if (it.status == 0) {
                    itemChoice.tv_tao_choice_extra_close.visibility = View.VISIBLE
                    itemChoice.tv_tao_choice_extra_discoutprice2.visibility = View.GONE
                    itemChoice.tv_tao_choice_extra_discoutprice.visibility = View.GONE
                    itemChoice.tv_tao_choice_extra_originprice.visibility = View.GONE
                } else {
                    // With no original price, only the single discount price is shown.
                    if (it.original_price == "") {
                        itemChoice.tv_tao_choice_extra_discoutprice2.text = it.discount_price + "房豆"
                        itemChoice.tv_tao_choice_extra_close.visibility = View.GONE
                        itemChoice.tv_tao_choice_extra_discoutprice2.visibility = View.VISIBLE
                        itemChoice.tv_tao_choice_extra_discoutprice.visibility = View.GONE
                        itemChoice.tv_tao_choice_extra_originprice.visibility = View.GONE
                    } else if (it.original_price != "" && it.discount_price != "") {
                        // Both views (discount plus struck-through original) appear only when the
                        // original is strictly higher; an equal or lower original shows the
                        // discount alone.
                        if (it.original_price.toInt() > it.discount_price.toInt()) {
                            itemChoice.tv_tao_choice_extra_discoutprice.text = it.discount_price + "房豆"
                            itemChoice.tv_tao_choice_extra_originprice.text = it.original_price + "房豆"
                            itemChoice.tv_tao_choice_extra_close.visibility = View.GONE
                            itemChoice.tv_tao_choice_extra_discoutprice2.visibility = View.GONE
                            itemChoice.tv_tao_choice_extra_discoutprice.visibility = View.VISIBLE
                            itemChoice.tv_tao_choice_extra_originprice.visibility = View.VISIBLE
                        } else {
                            itemChoice.tv_tao_choice_extra_discoutprice2.text = it.discount_price + "房豆"
                            itemChoice.tv_tao_choice_extra_close.visibility = View.GONE
                            itemChoice.tv_tao_choice_extra_discoutprice2.visibility = View.VISIBLE
                            itemChoice.tv_tao_choice_extra_discoutprice.visibility = View.GONE
                            itemChoice.tv_tao_choice_extra_originprice.visibility = View.GONE
                        }
                    }
                }
                // The screen width minus 50dp and 8dp per tile is split evenly among the tiles. At
                // density 3 on a 1080px screen with 3 tiles, this gives (1080 − 150 − 72) / 3 =
                // 286px each.
                val lp = LinearLayout.LayoutParams((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)-choice.increment_business.size*SizeUtils.dp2px(8f))/choice.increment_business.size, SizeUtils.dp2px(105f))
                // Every tile except the last gets a 7dp end margin as the gap between tiles.
                if (index != choice.increment_business.size - 1) {
                    lp.marginEnd = SizeUtils.dp2px(7f)
                }
                itemView.layout_extra_tao.addView(itemChoice, lp)
            }
        }
        
    }


}
