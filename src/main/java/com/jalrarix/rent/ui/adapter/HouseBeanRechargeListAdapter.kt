/*
 * Lists bean log entries in a RecyclerView through data binding and colours each row's amount by
 * whether it contains a minus sign. Each bind stores the entry in binding variable id 5, applies
 * the binding at once, then overrides the colour of the amount text.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BeanLogResponse
import com.jalrarix.rent.databinding.AdapterHousebeanrechargelistBinding

import java.util.ArrayList

class HouseBeanRechargeListAdapter(val beans:ArrayList<BeanLogResponse>):RecyclerView.Adapter<HouseBeanRechargeListAdapter.HouseBeanRechargeListViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseBeanRechargeListViewHolder
        =HouseBeanRechargeListViewHolder(DataBindingUtil.inflate<AdapterHousebeanrechargelistBinding>(LayoutInflater.from(parent.context),R.layout.adapter_housebeanrechargelist,parent,false))

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: HouseBeanRechargeListViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(5,beans[position])
        // Applying pending bindings now, rather than on the next frame, stops a recycled row from
        // briefly showing the previous entry's values.
        holder.viewDataBinding.executePendingBindings()
        // An amount string with no "-" gets "#ff5c35", and one that contains "-" anywhere gets
        // "#49CF43", so "20" and "-20" differ.
        holder.viewDataBinding.root.findViewById<TextView>(R.id.tv_housebeanrechargelist_num).setTextColor(Color.parseColor(if (beans[position].bean.indexOf("-")==-1)
            "#ff5c35" else "#49CF43"))
    }

    /**
     * The binding is kept as a generic ViewDataBinding, so it is set by variable id rather than
     * through typed setters.
     */
    class HouseBeanRechargeListViewHolder(val viewDataBinding: ViewDataBinding):RecyclerView.ViewHolder(viewDataBinding.root)
}
