/*
 * Renders a mixed list of company search results and footer markers through data binding. The type
 * of each list element decides the row type: getItemViewType chooses it, onCreateViewHolder
 * inflates the matching binding and onBindViewHolder fills it. Both row types receive the same
 * presenter, so actions from either layout are handled outside the adapter.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CompanyListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterShopsearchcontentBinding
import com.jalrarix.rent.databinding.AdapterShopsearchfootBinding

import java.util.ArrayList

class ShopSearchAdapter(private val beans: ArrayList<Any>, private val presenter: Presenter): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var CONTENT = 0
    private val FOOT = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == CONTENT){
            val viewDataBinding = DataBindingUtil.inflate<AdapterShopsearchcontentBinding>(LayoutInflater.from(parent.context), R.layout.adapter_shopsearchcontent, parent, false)
            return ShopSearchContentViewHolder(viewDataBinding)
        }else if (viewType == FOOT){
            val viewDataBinding =DataBindingUtil.inflate<AdapterShopsearchfootBinding>(LayoutInflater.from(parent.context), R.layout.adapter_shopsearchfoot, parent, false)
            return ShopSearchFootViewHolder(viewDataBinding)
        }
        // Only the two codes returned by getItemViewType reach this method, so any other code
        // throws.
        throw Exception("Error ViewHolder")
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    // 43 and 35 are the generated data binding variable ids
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Repeats the type check for the bound position. The cast below relies on it matching the
        // holder that was created for that same type.
        if (getItemViewType(position) == CONTENT){
            (holder as ShopSearchContentViewHolder).apply {
                viewDataBinding.setVariable(43,beans[position] as CompanyListResponse)
                viewDataBinding.setVariable(35,presenter)
                // Applies the new variables at once, so a recycled row does not briefly show the
                // previous item.
                viewDataBinding.executePendingBindings()
            }
        }else if (getItemViewType(position) == FOOT){
            (holder as ShopSearchFootViewHolder).apply {
                viewDataBinding.setVariable(35,presenter)
                viewDataBinding.executePendingBindings()
            }
        }


    }

    override fun getItemViewType(position: Int): Int {
        // Any String element marks a footer. Its text is never bound, only the presenter is.
        // Elements of any other type make this method throw.
        if (beans[position] is String){
            return FOOT
        }else if (beans[position] is CompanyListResponse){
            return CONTENT
        }

        throw Exception("Error ItemViewType")
    }

    class ShopSearchContentViewHolder(val viewDataBinding: ViewDataBinding):RecyclerView.ViewHolder(viewDataBinding.root){

    }
    class ShopSearchFootViewHolder(val viewDataBinding: ViewDataBinding):RecyclerView.ViewHolder(viewDataBinding.root){
        
    }

}
