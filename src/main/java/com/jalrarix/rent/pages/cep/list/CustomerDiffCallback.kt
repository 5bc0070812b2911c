/*
 * Tells DiffUtil how two customer lists differ: rows match by id, and a matched row counts as
 * changed only when its remark differs.
 */
package com.jalrarix.rent.pages.cep.list

import androidx.recyclerview.widget.DiffUtil
import com.jalrarix.rent.beans.CepCustomerInfo

class CustomerDiffCallback(
    private val oldCustomerList: List<CepCustomerInfo>,
    private val newCustomerList: List<CepCustomerInfo>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldCustomerList.size
    }

    override fun getNewListSize(): Int {
        return newCustomerList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldCustomerList[oldItemPosition].id == newCustomerList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only remark is compared, so when a same-id item differs only in other fields, the diff
        // sends no change event and the row is not rebound.
        return oldCustomerList[oldItemPosition].remark == newCustomerList[newItemPosition].remark
    }
}
