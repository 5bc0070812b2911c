/*
 * Shows each PackageUseData as a cell with a styled figure on top and its name below, and opens
 * other screens on tap according to business_type. onBindViewHolder passes the item and its
 * position to the holder's bind, which shows a plain value, a num/total count or a lock icon, then
 * sets the click listener. The String.spannableFormat extension at the end styles the figure
 * around a "/" or "|" separator. Locked items show the lock icon and only a toast on tap, except
 * "house_bean" and "add", which ignore the lock.
 */
package com.jalrarix.rent.pages.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.config.PackageUseData
import com.jalrarix.rent.databinding.ItemHomeSellRentBinding
import com.jalrarix.rent.ui.activity.house.HouseManageActivity
import com.jalrarix.rent.ui.activity.my.HouseBeanRechargeListActivity
import com.jalrarix.rent.utils.ToastUtils

class HomeSellRentAdapter(
    private val list: List<PackageUseData>
) : RecyclerView.Adapter<HomeSellRentAdapter.HomeSellRentDataHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSellRentDataHolder {
        val view = ItemHomeSellRentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeSellRentDataHolder(view)
    }

    override fun onBindViewHolder(holder: HomeSellRentDataHolder, position: Int) {

        holder.bind(list[position],position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class HomeSellRentDataHolder(private val itemBinding: ItemHomeSellRentBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(packageUseData: PackageUseData,position: Int) {
            itemBinding.run {

                // The divider is hidden only at positions 3 and 7; both cases are set so that a
                // recycled holder does not keep a stale visibility.
                divider.visibility = if (position==3||position==7) View.GONE else View.VISIBLE

                bottomText.text = packageUseData.name
                packageUseData.run {
                    val locked = packageUseData.is_locked
                    // These two types always show their value, styled, and skip the is_locked
                    // check for both display and taps.
                    if (business_type=="house_bean"||business_type=="add"){
                        topText.text = value.spannableFormat()
                    }else {
                        // Other types show a count such as "3/10", built from num and total.
                        val text = "$num/$total"
                        val layoutParams = topText.layoutParams
                        // Only the exact string "1" counts as locked; any other value shows the
                        // count.
                        if (locked=="1"){
                            topText.text = ""
                            // Shrinks the top view to an 18dp square and shows the lock drawable
                            // as its background instead of text.
                            layoutParams.width = SizeUtils.dp2px(18f)
                            layoutParams.height = SizeUtils.dp2px(18f)
                            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,0,0,SizeUtils.dp2px(6f))
                            topText.setBackgroundResource(R.drawable.ic_home_lock)
                            topText.layoutParams = layoutParams
                        }else{
                            // Restores wrap-content size and clears the background, undoing the
                            // lock look that a recycled holder may still carry.
                            topText.text = text.spannableFormat()
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            topText.background = null
                            topText.layoutParams = layoutParams
                        }
                    }
                }
                // Set on every bind, so the listener captures the current item and replaces the
                // one from the holder's earlier use.
                root.setOnClickListener { view ->
                    val context = view.context

                    // house_bean and add open their screens before any lock check, so they work
                    // even when locked.
                    when(packageUseData.business_type){
                        "house_bean"->{
                            context.startActivity(Intent(context, HouseBeanRechargeListActivity::class.java))
                        }
                        "add"->{
                            HouseManageActivity.start(context, "sell")
                        }

                        else->{
                            // Locked items of every other type only show a short toast.
                            if (packageUseData.is_locked=="1"){
                                ToastUtils.showShort("当前生效套餐暂无此资源使用，请联系客户经理开通")
                                return@setOnClickListener
                            }

                            // rent and sell pass their own type; fxk and tag reuse sell and rent
                            // with an extra "1"; zf_all opens like add. Any type not listed here
                            // does nothing on tap.
                            when(packageUseData.business_type){
                                "rent","sell"->{
                                    HouseManageActivity.start(context, packageUseData.business_type)
                                }
                                "fxk"->{
                                    HouseManageActivity.start(context, "sell","1")
                                }
                                "tag"->{
                                    HouseManageActivity.start(context, "rent","1")
                                }
                                "zf_all"->{
                                    HouseManageActivity.start(context, "sell")
                                }


                            }
                        }

                    }
                }
            }
        }
    }

}

/**
 * Returns the string wrapped with bold, 18sp, #333333 spans, whose extent depends on the first
 * separator found.
 */
fun String.spannableFormat(): SpannableStringBuilder{
    val spannableStringBuilder = SpannableStringBuilder(this)
    val styleSpan = StyleSpan(Typeface.BOLD)
    val absoluteSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(18f))
    val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
    // "/" is checked before "|", so when both are present only the text before the first "/" is
    // styled.
    val indexOf = this.indexOf("/")
    val indexOf1 = this.indexOf("|")
    if (indexOf!=-1){
        // For "3/10", indexOf is 1, so only "3" is styled and "/10" keeps the view's own style.
        spannableStringBuilder.setSpan(styleSpan,0,indexOf,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(absoluteSizeSpan,0,indexOf,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan,0,indexOf,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }else if (indexOf1!=-1){
        spannableStringBuilder.setSpan(styleSpan,0,indexOf1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(absoluteSizeSpan,0,indexOf1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan,0,indexOf1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // New span objects are needed because setting an already attached span again only moves
        // it, which would drop the styling before the "|". For "5|8", both "5" and "8" are styled
        // and "|" is not.
        val styleSpan2 = StyleSpan(Typeface.BOLD)
        val absoluteSizeSpan2 = AbsoluteSizeSpan(SizeUtils.sp2px(18f))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#333333"))
        spannableStringBuilder.setSpan(styleSpan2,indexOf1+1,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(absoluteSizeSpan2,indexOf1+1,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan2,indexOf1+1,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableStringBuilder
    }else {
        // With no separator the whole string is styled, as for a plain value like "120".
        spannableStringBuilder.setSpan(styleSpan,0,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(absoluteSizeSpan,0,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan,0,spannableStringBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }


}
