/*
 * Shows exchange-type beans as rows with a single-choice highlight. Each row's binding gets both
 * its bean and the shared presenter. The adapter remembers one chosen bean. On every bind it
 * compares that bean with the row's bean and sets the selected or normal background and check
 * icon. Callers change the selection only through setChoice, which stores the bean and rebinds
 * every row.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ExchangeTypeResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterPopularizeexchangelistBinding

class PopularizeExchangeListAdapter(val beans: ArrayList<ExchangeTypeResponse.DataBean.CptBean.PositionAppBean>, val presenter: Presenter): RecyclerView.Adapter<PopularizeExchangeListAdapter.PopularizeExchangeListHolder>(){
    /**
     * Starts as null, so no row is highlighted until setChoice is called. The list holds non-null
     * beans, so null never matches a row.
     */
    private var choiceExchangedBean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopularizeExchangeListHolder {
        val viewDataBinding = DataBindingUtil.inflate<AdapterPopularizeexchangelistBinding>(LayoutInflater.from(parent.context), R.layout.adapter_popularizeexchangelist, parent, false)
        return PopularizeExchangeListHolder(viewDataBinding)
    }

    override fun onBindViewHolder(holder: PopularizeExchangeListHolder, position: Int) {
        // 5 and 35 are the generated binding variable ids of the item and the presenter
        holder.viewDataBinding.setVariable(5,beans[holder.layoutPosition])
        holder.viewDataBinding.setVariable(35,presenter)

        // Uses == (the bean's equals), so the match depends on how the bean type defines equality.
        if (choiceExchangedBean==beans[holder.layoutPosition]) {
            holder.viewDataBinding.root.setBackgroundResource(R.drawable.shape_popular_exchanged_sel)
            holder.viewDataBinding.root.findViewById<ImageView>(R.id.iv_popularize_exchangetype_list_choice).visibility=View.VISIBLE
        } else {
            // Both branches set the background and icon, because a recycled row that was once
            // selected would otherwise keep the selected look.
            holder.viewDataBinding.root.setBackgroundResource(R.drawable.shape_popular_exchanged_nor)
            holder.viewDataBinding.root.findViewById<ImageView>(R.id.iv_popularize_exchangetype_list_choice).visibility=View.GONE
        }

        holder.viewDataBinding.executePendingBindings()
    }

    override fun getItemCount()=beans.size

    /**
     * The bean is not checked against the list. One that is in no row leaves every row
     * unhighlighted. notifyDataSetChanged redraws both the old and the new choice.
     */
    fun setChoice(choiceExchangedBean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean?) {
        this.choiceExchangedBean = choiceExchangedBean
        notifyDataSetChanged()
    }

    class PopularizeExchangeListHolder(val viewDataBinding: ViewDataBinding):RecyclerView.ViewHolder(viewDataBinding.root)
}
