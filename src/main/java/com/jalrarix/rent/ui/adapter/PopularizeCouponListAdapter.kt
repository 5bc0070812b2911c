/*
 * Lists coupon activities, binding each bean into its row. Each row's title background is picked
 * from the bean's over_limit flag. setHasBinded sets that flag on every bean and rebinds all rows,
 * so every title switches to the "has" image at once.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponActivityListResponse
import com.jalrarix.rent.databinding.AdapterPopularizeCouponListBinding

class PopularizeCouponListAdapter(val beans:ArrayList<CouponActivityListResponse.CptActivityListBean>): RecyclerView.Adapter<PopularizeCouponListAdapter.PopularizeCouponListViewHolder>(){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopularizeCouponListViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<AdapterPopularizeCouponListBinding>(LayoutInflater.from(parent.context), R.layout.adapter_popularize_coupon_list, parent, false)
        return PopularizeCouponListViewHolder(viewDataBinding)
    }

    override fun onBindViewHolder(holder: PopularizeCouponListViewHolder, position: Int) {
        holder.binding.bean=beans[holder.layoutPosition]
        // An over_limit of exactly 1 picks ic_popular_coupon_has, and any other value picks
        // ic_popular_coupon_nor. It is set on every bind because a recycled row keeps its last
        // background.
        holder.binding.root.findViewById<TextView>(R.id.tv_popularize_coupon_list_title).setBackgroundResource(if (beans[holder.layoutPosition].over_limit==1) R.mipmap.ic_popular_coupon_has else R.mipmap.ic_popular_coupon_nor)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount()=beans.size


    /**
     * Writes into the caller's bean objects, not a copy, so the changed flag stays in the list
     * after the adapter redraws.
     */
    fun setHasBinded() {
        beans.forEach {
            it.over_limit=1
        }
        notifyDataSetChanged()
    }

    class PopularizeCouponListViewHolder(val binding: AdapterPopularizeCouponListBinding): RecyclerView.ViewHolder(binding.root)
}
