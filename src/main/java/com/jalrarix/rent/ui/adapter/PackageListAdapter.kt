/*
 * Shows package beans in a RecyclerView, with one data-binding row per bean. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder pushes the bean at the holder's current layout
 * position into that binding.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.databinding.AdapterPackagelistBinding

class PackageListAdapter(val beans: ArrayList<MyResponse.PackageListBean>): RecyclerView.Adapter<PackageListAdapter.PackageListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageListViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<AdapterPackagelistBinding>(LayoutInflater.from(parent.context), R.layout.adapter_packagelist, parent, false)
        return PackageListViewHolder(viewDataBinding)
    }

    /**
     * The count reads the list directly, so a caller that changes beans must also call a notify
     * method or the rows fall out of step.
     */
    override fun getItemCount()=beans.size

    override fun onBindViewHolder(holder: PackageListViewHolder, position: Int) {
        // 32 is the generated binding variable id of the item bean
        holder.viewDataBinding.setVariable(32,beans[holder.layoutPosition])
        // Forces the bound values into the views now, not on the next frame, so a recycled row
        // never briefly shows the previous bean.
        holder.viewDataBinding.executePendingBindings()
    }

    class PackageListViewHolder(val viewDataBinding: ViewDataBinding):RecyclerView.ViewHolder(viewDataBinding.root)
}
