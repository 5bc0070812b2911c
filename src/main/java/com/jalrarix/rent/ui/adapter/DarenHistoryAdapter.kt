/*
 * Lists DarenHistoryResponse entries through data binding. Each row inflates adapter_daren_history
 * and binds the shared presenter together with its own bean. The holder keeps only the generic
 * ViewDataBinding, so values are set by variable id rather than through typed setters.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterDarenHistoryBinding

class DarenHistoryAdapter(
        val beans: ArrayList<DarenHistoryResponse>,
        val presenter: Presenter
): RecyclerView.Adapter<DarenHistoryAdapter.DarenHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DarenHistoryViewHolder {
        return DarenHistoryViewHolder(DataBindingUtil.inflate<AdapterDarenHistoryBinding>(LayoutInflater.from(parent.context), R.layout.adapter_daren_history, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: DarenHistoryViewHolder, position: Int) {
        // data binding variable ids for the presenter and the item
        with(holder.viewDataBinding){
            setVariable(35,presenter)
            setVariable(38,beans[position])
            // Applies the bindings now instead of on the next frame. This way the row shows this
            // bean's values before it is laid out, not those of the bean it held before recycling.
            executePendingBindings()
        }
    }

    class DarenHistoryViewHolder(val viewDataBinding: ViewDataBinding): RecyclerView.ViewHolder(viewDataBinding.root)
}
