/*
 * Shows Icon entries as data-bound tiles, each with a title and an image parsed from a URI string,
 * and gives each tile a click action taken from the icon's own fields. bind hands those fields to
 * handleClick, which sets the listener. When tapped, the listener checks the fields in a fixed
 * order: a non-empty toast text comes first, then a mini program id that opens WeChat. Only when
 * both are absent does the key pick an in-app screen.
 */
package com.jalrarix.rent.pages.home

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.beans.Icon
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.ItemHomeIconHsBinding
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class HomeHSIconAdapter(
    private val iconsList: List<Icon>,
) : RecyclerView.Adapter<HomeHSIconAdapter.HomeIconHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeIconHolder {
        val itemBinding =
            ItemHomeIconHsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeIconHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: HomeIconHolder, position: Int) {
        val icon = iconsList[position]
        holder.bind(icon)
    }

    override fun getItemCount() = iconsList.size

    class HomeIconHolder(private val itemBinding: ItemHomeIconHsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(icon: Icon) {
            itemBinding.title.text = icon.name
            itemBinding.img.setImageURI(Uri.parse(icon.img))
            // The fields are read at bind time and captured by the listener. Rebinding a recycled
            // tile replaces that listener, so the tile always acts for its current icon.
            handleClick(itemBinding.root, icon.key, icon.toast, icon.xcx_appId, icon.jump_url)
        }

        private fun handleClick(view: View, key: String, toast: String, xcx_appId: String?, jump_url: String?) {
            val context = view.context
            view.setOnClickListener {
                when {
                    // Order matters here: an icon with both a toast and a mini program id only
                    // shows the toast. A non-empty toast therefore overrides every other action of
                    // the tile.
                    toast.isNotEmpty() -> {
                        ToastUtils.showShort(toast)
                    }

                    !xcx_appId.isNullOrEmpty() -> {
                        val wxApi: IWXAPI =
                            WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                        // Unlike HomeCustomerAdapter, this branch does nothing when WeChat is not
                        // installed; no toast is shown.
                        if (wxApi.isWXAppInstalled) {
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = xcx_appId
                            req.path = jump_url
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            wxApi.sendReq(req)
                        }
                    }

                    else -> {
                        // Only "lskh_manage" is handled. Any other key, including an empty one,
                        // leaves the tap with no effect.
                        when (key) {
                            "lskh_manage" -> context.startActivity(
                                Intent(context, RobCustomersActivity::class.java)
                            )

                        }
                    }
                }
            }
        }
    }


}
