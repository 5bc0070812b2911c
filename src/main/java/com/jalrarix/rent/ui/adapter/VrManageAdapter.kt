/*
 * Shows VR shooting orders as list rows. Each order's shot_status code decides its status label,
 * which action buttons appear and whether the status icon shows. The holder wires the cancel,
 * contact and evaluate buttons to the single OnClickListener supplied by the caller, passing the
 * row view and the bound order. A null list counts as zero rows, so the non-null assertion in
 * binding is reached only when the list exists.
 */
package com.jalrarix.rent.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.VrManageBean
import com.jalrarix.rent.utils.ToastUtils

class VrManageAdapter(var tab: String,
                      var list: ArrayList<VrManageBean>?,
                      var listener: OnClickListener) : RecyclerView.Adapter<VrManageAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setData(tab: String, bean: VrManageBean, listener: OnClickListener) {
            itemView.findViewById<TextView>(R.id.tv_order_time).text = bean.order_date
            // Codes outside "1" to "9", including null, fall to else and show an empty status
            // text.
            itemView.findViewById<TextView>(R.id.tv_shot_status).text = when (bean.shot_status) {
                "1" -> {
                    "审核中"
                }
                "2" -> {
                    "已预约"
                }
                "3" -> {
                    "已拍摄"
                }
                "4" -> {
                    "已上传"
                }
                "5" -> {
                    "已取消"
                }
                "6" -> {
                    "未通过"
                }
                "7" -> {
                    "待排期"
                }
                "8" -> {
                    "待定"
                }
                "9" -> {
                    "套餐取消"
                }
                else -> {
                    ""
                }
            }
            itemView.findViewById<TextView>(R.id.tv_block_name).text = "小区名称：${bean.village_name}"
            itemView.findViewById<TextView>(R.id.tv_build_number).text = "楼栋门牌：${bean.building}"
            itemView.findViewById<TextView>(R.id.tv_house_number).text = "房源编号：${bean.house_id}"
            // Cancel is offered only for codes "1", "2" and "7"; contact additionally needs a
            // non-empty phone number.
            itemView.findViewById<TextView>(R.id.tv_cancel).visibility = if (bean.shot_status == "1" || bean.shot_status == "2" || bean.shot_status == "7") View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tv_contact).visibility =
                    if (bean.shot_status == "2" && !TextUtils.isEmpty(bean.telno)) View.VISIBLE else View.GONE
            // Evaluate is visible only when the global score list is non-empty, the code is "3" or
            // "4", and btn_score equals 1. For example, code "4" with btn_score 1 and three score
            // options shows it, while code "2" hides it whatever else holds.
            itemView.findViewById<TextView>(R.id.tv_evaluate).visibility = if (Params.configResponse.vr_score_list.size == 0 || (bean.shot_status != "3" && bean.shot_status != "4") || bean.btn_score != 1) View.GONE else View.VISIBLE
            // Listeners are reassigned on every bind, so a recycled row always reports the bean it
            // currently shows.
            itemView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                listener.onCancel(itemView, bean)
            }
            itemView.findViewById<TextView>(R.id.tv_contact).setOnClickListener {
                listener.onCall(itemView, bean)
            }
            itemView.findViewById<TextView>(R.id.tv_evaluate).setOnClickListener {
                listener.onEvaluate(itemView, bean)
            }
            // The info icon shows for codes "2", "3" and "4", and tapping it displays the order's
            // note as a short toast.
            itemView.findViewById<ImageView>(R.id.iv_shot_status).visibility = if (bean.shot_status == "2" || bean.shot_status == "3" || bean.shot_status == "4") View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.iv_shot_status).setOnClickListener {
                ToastUtils.showShort(bean.note)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.vr_manage_adapter_item, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return if (list != null) list!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(tab, list!![position], listener)
    }

    interface OnClickListener {
        fun onCancel(view: View, bean: VrManageBean)

        fun onCall(view: View, bean: VrManageBean)

        fun onEvaluate(view: View, bean: VrManageBean)
    }

}
