/*
 * Works like the customer list but for RobCustomerRentResponse.ListBean items, with fewer
 * variables. isMy picks the button text. In mine mode, variable 48 follows the item's tf_accid and
 * the call button's visibility follows show_call. In the other mode, 48 is always false and the
 * call button's visibility is not touched.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterRobcustomersrentBinding
import java.util.ArrayList

class RobCustomersRentAdapter(val beans: ArrayList<RobCustomerRentResponse.ListBean>, val presenter: Presenter, val isMy: Boolean) : Adapter<RobCustomersRentAdapter.RobCustomersViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobCustomersViewHolder {
        val vd = DataBindingUtil.inflate<AdapterRobcustomersrentBinding>(LayoutInflater.from(parent.context), R.layout.adapter_robcustomersrent, parent, false)
        return RobCustomersViewHolder(vd)
    }

    class RobCustomersViewHolder(val binding: AdapterRobcustomersrentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * vd is the same binding object as binding, under a second name.
         */
        val vd: AdapterRobcustomersrentBinding = binding
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RobCustomersViewHolder, position: Int) {
        holder.binding.setVariable(35, presenter)
        holder.binding.setVariable(42, beans[position])
        // 拨打
        holder.binding.setVariable(41, if (isMy) "拨打" else "抢")
        holder.binding.setVariable(47, isMy)
        if (isMy) {
            // True only for a non-null, non-empty tf_accid; null and "" both give false.
            holder.binding.setVariable(48, beans[position].tf_accid != null && beans[position].tf_accid.isNotEmpty())
            // 判断是否显示拨打按钮
            holder.vd.root.findViewById<TextView>(R.id.tv_robcustomers_call).visibility = if (beans[position].show_call == 0) View.GONE else View.VISIBLE
        } else holder.binding.setVariable(48, false)
        // Flushes the pending variables so the row shows this item at once.
        holder.binding.executePendingBindings()
    }
}
