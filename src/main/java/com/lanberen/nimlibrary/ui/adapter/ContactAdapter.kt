/*
 * Binds each NimUserInfo to the adapter_nimcontact layout, together with the EventImpl shared by
 * all rows. A header can then group rows by the letter stored in each row's contentDescription.
 */
package com.lanberen.nimlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimuilibrary.R
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 好友列表；每行的contentDescription为其分组标题（昵称首字母），供列表顶部标题显示
 */
class ContactAdapter(private val beans: List<NimUserInfo>, private val eventImpl: EventImpl) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    class ContactViewHolder(val vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_nimcontact, parent, false))
    }

    override fun getItemCount() = beans.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val bean = beans[position]
        holder.vd.setVariable(BR.nimUserInfo, bean)
        holder.vd.setVariable(BR.eventImpl, eventImpl)
        // Binds at once instead of on the next frame, so the row is complete before RecyclerView
        // measures it.
        holder.vd.executePendingBindings()
        // Uses the first character of name, uppercased; a null or empty name gives "#". For
        // example, "li" gives "L", while a name that starts with a digit keeps that digit.
        holder.itemView.contentDescription = bean.name?.firstOrNull()?.uppercase() ?: "#"
    }
}
