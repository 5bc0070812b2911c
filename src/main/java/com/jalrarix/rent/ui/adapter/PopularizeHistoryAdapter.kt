/*
 * Lists promotion orders, binding the presenter and the order bean into each row. It then colours
 * the status text from the order_status string. Every row gets the same presenter instance. The
 * colour is set on every bind, so a recycled row never keeps the colour of a previous order.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PromotionOrderListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.AdapterPopularizehistoryBinding

class PopularizeHistoryAdapter(val beans:ArrayList<PromotionOrderListResponse.OrderBean>, val presenter: Presenter):RecyclerView.Adapter<PopularizeHistoryAdapter.PopularizeHistoryViewHolder>(){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopularizeHistoryViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<AdapterPopularizehistoryBinding>(LayoutInflater.from(parent.context), R.layout.adapter_popularizehistory, parent, false)
        return PopularizeHistoryViewHolder(viewDataBinding)
    }

    override fun getItemCount()=beans.size

    override fun onBindViewHolder(holder: PopularizeHistoryViewHolder, position: Int) {
        // 35 and 31 are the generated binding variable ids of the presenter and the order bean
        holder.vd.setVariable(35,presenter)
        // The bean is read by layoutPosition, the holder's position in the current layout, not by
        // the position parameter.
        holder.vd.setVariable(31,beans[holder.layoutPosition])
        (holder.vd.root.findViewById<View>(R.id.tv_adapter_popularizehistory_state) as TextView).setTextColor(when(beans[holder.layoutPosition].order_status) {
            "1"->{
                // Statuses "1", "2" and "5" share #999999, "3" gets #FF6000 and "4" gets #121212.
                // Any other string falls to the else branch and gets white text.
                Color.parseColor("#999999")
            }
            "2"->{
                Color.parseColor("#999999")
            }
            "3"->{
                Color.parseColor("#FF6000")
            }
            "4"->{
                Color.parseColor("#121212")
            }
            "5"->{
                Color.parseColor("#999999")
            }
            else -> Color.WHITE
        })
        // Applies the variables and colour right away, so the row is complete before it is drawn.
        holder.vd.executePendingBindings()
    }

    class PopularizeHistoryViewHolder(val viewDataBinding: ViewDataBinding):RecyclerView.ViewHolder(viewDataBinding.root){
        /**
         * vd is the same binding as viewDataBinding under a shorter name.
         */
        val vd=viewDataBinding
    }
}
