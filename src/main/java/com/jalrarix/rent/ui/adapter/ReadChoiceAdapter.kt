/*
 * Shows a list of SearchResultModel items in a RecyclerView, one data-bound row each.
 * onCreateViewHolder inflates adapter_readchoice, and onBindViewHolder gives every row the same
 * presenter plus its own item.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterReadchoiceBinding
import java.util.ArrayList

class ReadChoiceAdapter(val beans: ArrayList<SearchResultModel>, val presenter: Presenter) : RecyclerView.Adapter<ReadChoiceAdapter.ReadChoiceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadChoiceViewHolder {
        val vd = DataBindingUtil.inflate<AdapterReadchoiceBinding>(LayoutInflater.from(parent.context), R.layout.adapter_readchoice, parent, false)
        return ReadChoiceViewHolder(vd)
    }

    /**
     * Keeps the binding as the generic ViewDataBinding type, so variables are set by integer id
     * rather than through typed setters.
     */
    class ReadChoiceViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: ReadChoiceViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(35, presenter)
        // The item is picked by the holder's layoutPosition, not by the position argument.
        holder.viewDataBinding.setVariable(5, beans[holder.layoutPosition])
        // Applies both variables right away, so a recycled row does not keep the previous item's
        // values until the next frame.
        holder.viewDataBinding.executePendingBindings()
    }
}
