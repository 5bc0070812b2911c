/*
 * Shows Icon entries as data-bound tiles with a title, an image parsed from a URI string and a
 * description. The description takes a colour from the icon when a colour string is present. Each
 * bind sets a click listener through handleClick, which checks the icon's fields in order: toast
 * text, then a mini program id for WeChat, then the key. An icon with a toast or a mini program id
 * therefore never reaches its key's screen. The handled keys open HouseManageActivity in one of
 * two modes or PopularizeMainActivity.
 */
package com.jalrarix.rent.pages.home

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.beans.Icon
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.ItemHomeIconImportantBinding
import com.jalrarix.rent.ui.activity.house.HouseManageActivity
import com.jalrarix.rent.ui.activity.popularize.PopularizeMainActivity
import com.jalrarix.rent.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class HomeImportantIconAdapter(
    private val iconsList: List<Icon>,
) : RecyclerView.Adapter<HomeImportantIconAdapter.HomeIconHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeIconHolder {
        val itemBinding =
            ItemHomeIconImportantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeIconHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: HomeIconHolder, position: Int) {
        val icon = iconsList[position]
        holder.bind(icon)
    }

    override fun getItemCount() = iconsList.size

    class HomeIconHolder(private val itemBinding: ItemHomeIconImportantBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(icon: Icon) {
            itemBinding.title.text = icon.name
            itemBinding.img.setImageURI(Uri.parse(icon.img))
            itemBinding.desc.text = icon.description
            val color = icon.color
            // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB". For example,
            // "#FF5722" gives the opaque value 0xFFFF5722, and a malformed string throws
            // IllegalArgumentException inside bind. A null or empty color skips the call entirely.
            if (!color.isNullOrEmpty()) {
                itemBinding.desc.setTextColor(Color.parseColor(color))
            }
            // The listener captures this icon's fields; binding a recycled tile replaces it, so a
            // tap always acts for the current icon.
            handleClick(itemBinding.root, icon.key, icon.toast, icon.xcx_appId, icon.jump_url)
        }

        private fun handleClick(view: View, key: String, toast: String, xcx_appId: String?, jump_url: String?) {
            val context = view.context
            view.setOnClickListener {
                when {
                    // A non-empty toast takes precedence, so the mini program and key branches are
                    // reached only when the toast text is empty.
                    toast.isNotEmpty() -> {
                        ToastUtils.showShort(toast)
                    }

                    !xcx_appId.isNullOrEmpty() -> {
                        val wxApi: IWXAPI =
                            WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                        // Without WeChat installed, the tap does nothing and shows no message.
                        if (wxApi.isWXAppInstalled) {
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = xcx_appId
                            req.path = jump_url
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            wxApi.sendReq(req)
                        }
                    }

                    else -> {
                        // "rent_manage" and "sell_manage" both call HouseManageActivity.start,
                        // with "rent" or "sell" as the second argument. "cpt_manage" opens
                        // PopularizeMainActivity, and any other key leaves the tap with no effect.
                        when (key) {
                            "rent_manage" -> HouseManageActivity.start(context,"rent")
                            "sell_manage" -> HouseManageActivity.start(context,"sell")
                            "cpt_manage" -> context.startActivity(Intent(context,PopularizeMainActivity::class.java))

                        }
                    }
                }
            }
        }
    }


}
