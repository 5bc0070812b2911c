/*
 * Data-binding adapters: one feeds customer lists into an existing DispatchCustomerAdapter, and
 * one builds a new DispatchCustomerFilterAdapter for each tag list, routing tag picks to the
 * filter view model by type.
 */
package com.jalrarix.rent.pages.cep.list

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.beans.CepCustomerInfo
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.pages.cep.filter.DispatchCustomerFilterAdapter
import com.jalrarix.rent.pages.cep.filter.DispatchCustomerFilterViewModel

object DispatchCustomerBindingAdapter {
    @JvmStatic
    @BindingAdapter("app:cepCustomers")
    fun loadCepCustomers(recyclerView: RecyclerView, items: List<CepCustomerInfo>?) {
        if(items == null) return
        (recyclerView.adapter as DispatchCustomerAdapter).updateCustomers(items.map { it.copy() }.toList())
    }

    @JvmStatic
    @BindingAdapter("app:tags", "app:type", "app:selectedTags", "app:vm")
    fun loadTags(recyclerView: RecyclerView, items: List<Tag_val>?, type: String, selectedTags: List<Tag_val>, vm: DispatchCustomerFilterViewModel) {
        if (items.isNullOrEmpty()) return
        recyclerView.adapter = DispatchCustomerFilterAdapter(items, selectedTags){
            // Looks up the clicked name in items, where the first of any duplicate names wins; a
            // type other than the three below does nothing.
            val tag = items.firstOrNull { tag -> tag.tag_name == it }
            when(type){
                "status" -> vm.setSelectStatus(tag!!)
                "street" -> vm.setSelectStreet(tag!!)
                "district" -> vm.setSelectDistrict(tag!!)
            }
        }
    }
}
