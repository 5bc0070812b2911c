/*
 * Shows RobCustomersResponse.ListBean rows in one of two modes, chosen once for the whole list by
 * isMy. onBindViewHolder passes the presenter, the item, two button texts and several flags into
 * the data-bound layout. It then sets the call button's visibility and, outside mine mode, the IM
 * button's background directly on views found in the row. The flag set under id 45 also depends on
 * Params.configResponse.zsb_im_switch, read fresh on every bind.
 */
package com.jalrarix.rent.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterRobcustomersBinding
import java.util.ArrayList

class RobCustomersAdapter(val beans: ArrayList<RobCustomersResponse.ListBean>, val presenter: Presenter, val isMy:Boolean) : Adapter<RobCustomersAdapter.RobCustomersViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobCustomersViewHolder {
        val vd = DataBindingUtil.inflate<AdapterRobcustomersBinding>(LayoutInflater.from(parent.context), R.layout.adapter_robcustomers, parent, false)
        return RobCustomersViewHolder(vd)
    }

    /**
     * vd is the same object as binding, under a second name used for the direct view lookups.
     */
    class RobCustomersViewHolder(val binding: AdapterRobcustomersBinding) : RecyclerView.ViewHolder(binding.root) {
        val vd: AdapterRobcustomersBinding = binding
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RobCustomersViewHolder, position: Int) {
        holder.binding.setVariable(35, presenter)
        holder.binding.setVariable(42, beans[position])
        // 拨打
        holder.binding.setVariable(41, if (isMy) "拨打" else "抢")
        // In mine mode both button texts are fixed; otherwise the second text comes from each
        // item's btn_plus_text.
        holder.binding.setVariable(40, if (isMy) "IM沟通" else beans[position].btn_plus_text)
        holder.binding.setVariable(47, isMy)
        // is_discount works as a flag: only the value 1 turns it on.
        holder.binding.setVariable(46, beans[position].is_discount==1)
        // 如果zsb_im_switch==0，不显示该按钮
        if(Params.configResponse.zsb_im_switch==0) holder.binding.setVariable(45, false)
        else holder.binding.setVariable(45, isMy && beans[position].show_data_analysis==1 && !TextUtils.isEmpty(beans[position].uid) && beans[position].uid!="0")
        // 是我的
        if (isMy) {
            // True only for a non-null, non-empty accid; null and "" both give false.
            holder.binding.setVariable(48, beans[position].accid != null && beans[position].accid.isNotEmpty())
            // 判断是否显示拨打按钮
            holder.vd.root.findViewById<TextView>(R.id.tv_robcustomers_call).visibility = if (beans[position].show_call == 0) View.GONE else View.VISIBLE
        } else {
            // In the other mode the same variable 48 follows btn_plus == 1 instead of accid.
            holder.binding.setVariable(48, beans[position].btn_plus == 1)
            // Because isMy is fixed for the adapter, every row takes this branch and gets the same
            // background.
            holder.vd.root.findViewById<View>(R.id.tv_robcustomers_im).setBackgroundResource(R.drawable.shape_robcustomerslist2)
            // Here the call button shows only when btn_rush is 1, while in mine mode it hides only
            // when show_call is 0. For example, show_call 2 shows it in mine mode, but btn_rush 2
            // hides it here.
            holder.vd.root.findViewById<TextView>(R.id.tv_robcustomers_call).visibility = if (beans[position].btn_rush == 1) View.VISIBLE else View.GONE
        }
        holder.binding.executePendingBindings()
    }
}
