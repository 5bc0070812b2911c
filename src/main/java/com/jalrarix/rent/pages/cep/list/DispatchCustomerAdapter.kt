/*
 * Shows dispatch customers in a RecyclerView. The adapter owns a mutable list, which
 * updateCustomers replaces in place and reconciles through CustomerDiffCallback. Each view holder
 * binds one CepCustomerInfo through data binding and forwards clicks to the caller's lambdas: the
 * call button passes the id, and the remark area passes the remark and the id. The requirement
 * text starts collapsed to two lines, with a show-all toggle that appears only when the text needs
 * more.
 */
package com.jalrarix.rent.pages.cep.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.beans.CepCustomerInfo
import com.jalrarix.rent.databinding.ItemDispatchCustomerBinding

class DispatchCustomerAdapter(private val cepCustomers: MutableList<CepCustomerInfo>,
                              private val onCall: (String) -> Unit,
                              private val onRemarkClick: (String, String) -> Unit) : RecyclerView.Adapter<DispatchCustomerAdapter.DispatchCustomerViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DispatchCustomerViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemDispatchCustomerBinding.inflate(layoutInflater, parent, false)
        return DispatchCustomerViewHolder(itemBinding, onCall, onRemarkClick)
    }

    override fun getItemCount(): Int {
        return cepCustomers.size
    }

    override fun onBindViewHolder(holder: DispatchCustomerViewHolder, position: Int) {
        val cepCustomer = cepCustomers[position]
        holder.bind(cepCustomer)
    }

    fun updateCustomers(customers: List<CepCustomerInfo>) {
        // The diff must be computed before clear(), because the callback holds this same list
        // object as its old list; clearing first would diff against an empty list.
        val diffUtil =
            DiffUtil.calculateDiff(CustomerDiffCallback(this.cepCustomers, customers))
        this.cepCustomers.clear()
        this.cepCustomers.addAll(customers)
        diffUtil.dispatchUpdatesTo(this)
    }

    class DispatchCustomerViewHolder(private val itemBinding: ItemDispatchCustomerBinding,
                                     private val onCall: (String) -> Unit,
                                     private val onRemarkClick: (String, String) -> Unit) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: CepCustomerInfo): Boolean {
            itemBinding.customerInfo = item
            // Reset on every bind, so a recycled holder starts collapsed whatever state the
            // previous row left it in.
            itemBinding.isExpand = false
            itemBinding.showAll.setOnClickListener {
                itemBinding.isExpand = !itemBinding.isExpand!!
                itemBinding.requirement.maxLines = if (itemBinding.isExpand!!) Int.MAX_VALUE else 2
            }
            itemBinding.call.setOnClickListener {
                onCall.invoke(item.id)
            }
            itemBinding.layoutRemark.setOnClickListener {
                onRemarkClick.invoke(item.remark, item.id)
            }
            // Returns whether the post was queued. The first pass lifts the line limit, and the
            // nested post reads lineCount after relayout. A four-line text then shows the toggle
            // and is cut back to two lines, while a one-line text shows the blank spacer instead.
            return itemBinding.requirement.post {
                itemBinding.requirement.maxLines = Int.MAX_VALUE
                itemBinding.requirement.post {
                    val lineCount = itemBinding.requirement.lineCount
                    itemBinding.showAll.visibility = if (lineCount > 2) View.VISIBLE else View.GONE
                    itemBinding.indicator.visibility =
                        if (lineCount > 2) View.VISIBLE else View.GONE
                    itemBinding.blank.visibility = if (lineCount > 2) View.GONE else View.VISIBLE
                    if (lineCount > 2) {
                        itemBinding.requirement.maxLines = 2
                    }
                }
            }
        }

    }
}
