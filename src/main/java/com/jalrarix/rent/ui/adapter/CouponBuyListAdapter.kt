/*
 * Shows each CouponPackageListResponse as a data-binding row, together with the shared Presenter
 * that the row layout uses. The holder keeps only the generic ViewDataBinding, so onBindViewHolder
 * sets variables by id. It then applies them at once with executePendingBindings, so a recycled
 * row does not show its old package until the next frame.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponPackageListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterCouponbuylistBinding

/**
 * The adapter reads beans directly, so rows follow whatever list instance the caller passed in.
 */
class CouponBuyListAdapter(
    val beans: ArrayList<CouponPackageListResponse>,
    val presenter: Presenter
) : RecyclerView.Adapter<CouponBuyListAdapter.CouponBuyListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponBuyListViewHolder {
        return CouponBuyListViewHolder(
            DataBindingUtil.inflate<AdapterCouponbuylistBinding>(
                LayoutInflater.from(parent.context),
                R.layout.adapter_couponbuylist,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = beans.size
    /**
     * The element is looked up by holder.layoutPosition instead of by the position parameter.
     */
    override fun onBindViewHolder(holder: CouponBuyListViewHolder, position: Int) {
        // Numeric arguments of setVariable are data binding variable ids
        holder.viewDataBinding.setVariable(5, beans[holder.layoutPosition])
        holder.viewDataBinding.setVariable(35, presenter)
        holder.viewDataBinding.executePendingBindings()
    }

    class CouponBuyListViewHolder(val viewDataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root)
}
