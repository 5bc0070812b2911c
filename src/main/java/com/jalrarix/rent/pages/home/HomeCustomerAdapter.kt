/*
 * Shows Tab2Bean items as data-bound rows, and a tap on a row launches a WeChat mini program. The
 * adapter holds one xcxAppId shared by every row, while the path inside the mini program comes
 * from each item's xcx_href. Binding hides the divider on the last row. A tap creates the WeChat
 * API object, checks that WeChat is installed and only then sends the launch request.
 */
package com.jalrarix.rent.pages.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.Tab2Bean
import com.jalrarix.rent.databinding.ItemHomeCustomerBinding
import com.jalrarix.rent.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import android.view.View

class HomeCustomerAdapter(
    private val customerItems: List<Tab2Bean>, private val xcxAppId: String
) : RecyclerView.Adapter<HomeCustomerAdapter.CustomerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val itemBinding =
            ItemHomeCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerViewHolder(itemBinding)
    }

    override fun getItemCount() = customerItems.size

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val item = customerItems[position]
        val isLastItem = position == customerItems.size - 1
        // Every holder gets the same xcxAppId; only the item and the last-row flag change from one
        // position to the next.
        holder.bind(item, isLastItem, xcxAppId)
    }

    class CustomerViewHolder(private val itemBinding: ItemHomeCustomerBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Tab2Bean, isLastItem: Boolean, xcxAppId: String) {
            itemBinding.customerItem = item
            itemBinding.divider.setVisibility(if (isLastItem) View.INVISIBLE else View.VISIBLE)
            // The listener is set again on every bind and replaces the one from the row's previous
            // item, so a recycled row launches with the path of its current item.
            itemBinding.root.setOnClickListener {
                val wxApi: IWXAPI =
                    WXAPIFactory.createWXAPI(it.context, Params.weixinAppID)
                // If WeChat is missing, the tap shows a short toast and sends no request.
                if (!wxApi.isWXAppInstalled) {
                    ToastUtils.showShort("没有安装微信，无法跳转小程序")
                    return@setOnClickListener
                }
                // The request names the target by xcxAppId, opens item.xcx_href inside it and asks
                // for the release build of the mini program.
                val req = WXLaunchMiniProgram.Req()
                req.userName = xcxAppId
                req.path = item.xcx_href
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                wxApi.sendReq(req)
            }
        }
    }

}
