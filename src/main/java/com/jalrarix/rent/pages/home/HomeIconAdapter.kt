/*
 * Shows HomeIcons groups as titled rows and builds each group's icons into a flexbox on every
 * bind. The adapter passes its single shopUrl into each holder, where the "shop" key uses it.
 * handleClick gives every icon the same precedence as the other icon adapters: toast first, then a
 * WeChat mini program, then a lookup by key. The keys open activities, a web page whose URL gets
 * the user's token appended, or a calculator page whose URL carries the user's city.
 */
package com.jalrarix.rent.pages.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.beans.HomeIcons
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.ItemHomeIconsBinding
import com.jalrarix.rent.databinding.ItemIconBinding
import com.jalrarix.rent.ui.activity.appeal.AppealListActivity
import com.jalrarix.rent.ui.activity.comment.VillageSearchActivity
import com.jalrarix.rent.ui.activity.daren.ReadChoiceActivity
import com.jalrarix.rent.ui.activity.expert.CommunityExpertActivity
import com.jalrarix.rent.ui.activity.feedback.FeedBackActivity
import com.jalrarix.rent.ui.activity.house.VRManageActivity
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity
import com.jalrarix.rent.ui.activity.shop.MyShopActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class HomeIconAdapter(
    private val iconsList: List<HomeIcons>,
    private val shopUrl:String
) : RecyclerView.Adapter<HomeIconAdapter.HomeIconHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeIconHolder {
        val itemBinding =
            ItemHomeIconsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // shopUrl goes into the constructor because HomeIconHolder is a nested class, not an inner
        // one, so it cannot read the adapter's fields.
        return HomeIconHolder(itemBinding,shopUrl)
    }

    override fun onBindViewHolder(holder: HomeIconHolder, position: Int) {
        val homeIcons = iconsList[position]
        holder.bind(homeIcons)
    }

    override fun getItemCount() = iconsList.size

    class HomeIconHolder(private val itemBinding: ItemHomeIconsBinding, private val shopUrl:String) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(homeIcons: HomeIcons) {
            itemBinding.tvTitle.text = homeIcons.title
            // All icon views are built first; then the flexbox is cleared and refilled. A recycled
            // row therefore drops the icons of its earlier group before showing the new ones. An
            // empty icons list leaves the flexbox empty, with only the title set.
            val viewList = mutableListOf<View>()
            homeIcons.icons.forEach { icon ->
                val iconBinding =
                    ItemIconBinding.inflate(LayoutInflater.from(itemBinding.root.context))
                iconBinding.ivIcon.setImageURI(icon.img)
                iconBinding.tvIconName.text = icon.name
                val root = iconBinding.root
                handleClick(root, icon.key, icon.toast, icon.xcx_appId,icon.jump_url)
                viewList.add(root)
            }
            itemBinding.flexbox.removeAllViews()
            viewList.forEach {
                itemBinding.flexbox.addView(it)
            }
        }

        private fun handleClick(view: View, key: String, toast: String,xcx_appId: String?,jump_url:String?) {
            val context = view.context

            // The URL is built once per bind, so it holds the city that UserConfig returned at
            // bind time, not at tap time. A later city change reaches this URL only after the row
            // is bound again.
            val fdjsqUrl =
                "https://m.homes.example/index.php?m=home&c=fangdaijisuanqi&a=index&city=" + UserConfig.readCity() + "&q=business_fund_20__cn&fromfgj=1"
            view.setOnClickListener {

                when {
                    // A non-empty toast wins over a mini program id and over the key; a mini
                    // program id wins over the key.
                    toast.isNotEmpty() -> {
                        ToastUtils.showShort(toast)
                    }

                    !xcx_appId.isNullOrEmpty() -> {
                        val wxApi: IWXAPI =
                            WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                        // When WeChat is not installed, nothing happens and no message is shown.
                        if (wxApi.isWXAppInstalled) {
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = xcx_appId
                            req.path = jump_url
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            wxApi.sendReq(req)
                        }
                    }

                    else -> {
                        // Keys not listed below make the tap do nothing.
                        when (key) {
                            "shop" -> {
                                // The native shop screen opens only when UserConfig.readHasSell()
                                // is true and weshop_switch in the config equals 1. In every other
                                // case, including a switch of 0, the tap opens the shopUrl web
                                // page with readTrueName() plus a fixed suffix as its title.
                                if (UserConfig.readHasSell()&&Params.configResponse.weshop_switch==1){
                                    context.startActivity(Intent(context, MyShopActivity::class.java))
                                }else{
                                    OtherUtils.jumpToWebByMyShopIndexOtherCity(context, shopUrl, UserConfig.readTrueName()+"的房源微店")
                                }
                            }
                            "vr_manage" -> context.startActivity(
                                Intent(
                                    context,
                                    VRManageActivity::class.java
                                )
                            )
                            "invite_manage" -> OtherUtils.jumpToWebByAdv(
                                context,
                                Params.configResponse.yqyj_page.let {
                                    // The token is added with "&" when the page URL already
                                    // contains "?" and with "?" otherwise. For example,
                                    // ".../p?a=1" becomes ".../p?a=1&token=T", while ".../p"
                                    // becomes ".../p?token=T". The token is read at tap time,
                                    // unlike the city in fdjsqUrl.
                                    it + if (it.indexOf("?") != -1) "&token=${UserConfig.readToken()}" else "?token=${UserConfig.readToken()}"
                                }
                            )
                            "block_comment" -> VillageSearchActivity.startActivity(
                                context,
                                "village",
                                ""
                            )
                            "block_expert" -> context.startActivity(
                                Intent(
                                    context,
                                    CommunityExpertActivity::class.java
                                )
                            )
                            "report_manage" -> context.startActivity(
                                Intent(
                                    context,
                                    AppealListActivity::class.java
                                )
                            )
                            "feedback" -> context.startActivity(
                                Intent(
                                    context,
                                    FeedBackActivity::class.java
                                )
                            )
                            "grab_manage" -> context.startActivity(
                                Intent(
                                    context,
                                    GrabHouseActivity::class.java
                                )
                            )
                            "loan_calculator" -> OtherUtils.jumpToWebByNormal(context, fdjsqUrl)
                            "block_explain" -> context.startActivity(Intent(context,ReadChoiceActivity::class.java))
                        }
                    }
                }
            }
        }
    }


}
