/*
 * Binds visitor record items through a data-binding layout, passing a shared presenter, the item
 * itself and a derived flag into each row. Before binding, each item is stamped with the adapter's
 * ableVisit value, so every row sees the same setting.
 */
package com.jalrarix.rent.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterVisitorrecordBinding

class VisitorRecordListAdapter(
        val beans: ArrayList<VisitorListResponse.ListBean>,
        val ableVisit: Int,
        val presenter: Presenter)
    : RecyclerView.Adapter<VisitorRecordListAdapter.VisitorRecordListViewHolder>() {

    class VisitorRecordListViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorRecordListViewHolder {
        return VisitorRecordListViewHolder(DataBindingUtil.inflate<AdapterVisitorrecordBinding>(LayoutInflater.from(parent.context), R.layout.adapter_visitorrecord, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: VisitorRecordListViewHolder, position: Int) {
        // This writes into the caller's list elements, so the value stays on those objects after
        // the row is bound.
        beans[position].ableVisit=ableVisit
        // data binding variable ids
        holder.viewDataBinding.setVariable(35, presenter)
        holder.viewDataBinding.setVariable(5, beans[position])
        // The flag is true only when unionid is neither null nor empty, because TextUtils.isEmpty
        // treats null as empty.
        holder.viewDataBinding.setVariable(44, !TextUtils.isEmpty(beans[position].unionid))
        // Applying the bindings immediately keeps a recycled row from briefly showing the previous
        // item.
        holder.viewDataBinding.executePendingBindings()
    }
}
