/*
 * Lists NIM user profiles as data-bound rows, handing each row its user and a shared presenter
 * through the binding. All rows use one layout and one view type.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterBlacklistBinding
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import java.util.ArrayList

class BlackListAdapter(val beans: ArrayList<NimUserInfo>, val presenter: Presenter) : RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        val binding: AdapterBlacklistBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_blacklist, parent, false)
        return BlackListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        // The user and presenter go into binding variables by numeric id. executePendingBindings
        // then applies them at once, so a recycled row never shows its previous user.
        holder.viewDataBinding.setVariable(5, beans[holder.layoutPosition])
        holder.viewDataBinding.setVariable(35, presenter)
        holder.viewDataBinding.executePendingBindings()
    }

    /**
     * Every position reports the same type, so any row's holder can be recycled for any other row.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    class BlackListViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)
}
