/*
 * Connects custom home-page layout attributes to views through data binding. Each method takes the
 * bound value and does one of three things: fills a view directly, builds a fresh RecyclerView
 * adapter from a list, or hides the view when there is nothing to show. Most list methods return
 * early on a null or empty list and keep whatever adapter the RecyclerView already had. The banner
 * method loads image URIs into a ConvenientBanner and reports the selected page to the view
 * model's currentBannerPositionLiveData. It sends taps to a WeChat mini-program, to a web page
 * with the user token appended, or to another screen.
 */
package com.jalrarix.rent.pages.home

import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.gongwen.marqueen.MarqueeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HomeIcons
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.Icon
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PopupTipsResponse
import com.jalrarix.rent.beans.Tab2Bean
import com.jalrarix.rent.beans.config.PackageModule
import com.jalrarix.rent.beans.config.PosterItem
import com.jalrarix.rent.utils.HomePosterMF
import com.jalrarix.rent.utils.MyHomeTipMF
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.views.LineIndicatorView
import com.lanberen.commonlibrary.views.LocalImageHolderView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlin.jvm.JvmStatic

object NewHomeBindingAdapter {

  @JvmStatic
  @BindingAdapter("app:roundImgUrl")
  fun loadRoundImg(view: SimpleDraweeView, url: String?) {
    // A null URL leaves the view's current image, hierarchy and controller untouched.
    url?.let {
      // Progressive rendering is off, so the image appears only once it is fully decoded.
      val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        .setProgressiveRenderingEnabled(false)
        .build()
      val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setAutoPlayAnimations(false)
        .build()
      // These hierarchy settings belong to the view, so later images shown in it keep this crop
      // and rounding.
      val hierarchy = view.hierarchy
      // FOCUS_CROP with focus point (0.5, 0.5) fills the bounds and crops evenly around the image
      // centre.
      hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FOCUS_CROP
      hierarchy.actualImageFocusPoint = PointF(0.5f, 0.5f)
      // The corner radius is 20 dp converted to pixels, for example 60 px at a density of 3.
      val params = RoundingParams.fromCornersRadius(SizeUtils.dp2px(20f).toFloat())
      params.roundingMethod = RoundingParams.RoundingMethod.BITMAP_ONLY
      hierarchy.roundingParams = params
      view.controller = controller
    }
  }

  @JvmStatic
  @BindingAdapter("app:imgUrl")
  fun loadImg(view: SimpleDraweeView, url: String?) {
    // No scale type or rounding is set here, so the view's existing hierarchy settings apply.
    url?.let { view.setImageURI(it) }
  }

  @JvmStatic
  @BindingConversion
  fun convertStringToColor(color: String?): Int {
    // Data binding applies this conversion where a layout expression passes a String to an Int
    // setter. Null becomes 0, which is fully transparent. Any other string must be a format
    // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
    return color?.let { Color.parseColor(it) } ?: 0
  }

  @JvmStatic
  @BindingAdapter("app:tips")
  fun loadTips(
    view: MarqueeView<TextView, PopupTipsResponse>,
    tips: List<PopupTipsResponse?>?
  ) {
    // A null or empty list keeps the previous marquee factory and visibility; unlike loadPosters,
    // the view is not hidden.
    if (!tips.isNullOrEmpty()) {
      val mf = MyHomeTipMF(view.context)
      mf.setData(tips)
      view.setMarqueeFactory(mf)
    }
  }

  @JvmStatic
  @BindingAdapter("app:posters")
  fun loadPosters(
    view: MarqueeView<LinearLayout, PosterItem>,
    posters: List<PosterItem?>?
  ) {
    // Any poster shows the marquee, and no posters hides it with GONE so it takes no space.
    if (!posters.isNullOrEmpty()) {
      view.visibility = View.VISIBLE
      val mf = HomePosterMF(view.context)
      mf.setData(posters)
      view.setMarqueeFactory(mf)
    } else {
      view.visibility = View.GONE
    }
  }

  @JvmStatic
  @BindingAdapter("app:iconsData", "app:shopUrl")
  fun loadIcons(recyclerView: RecyclerView, data: List<HomeIcons>?, shopUrl: String?) {
    // Both the icon list and shopUrl must be non-empty; if either is missing, the RecyclerView
    // keeps its previous adapter.
    if (!data.isNullOrEmpty()) {
      if (!shopUrl.isNullOrEmpty()) {
        // A new adapter is built on every binding and replaces the old one rather than updating
        // it.
        val adapter = HomeIconAdapter(data, shopUrl)
        adapter.notifyItemChanged(data.size - 1)
        recyclerView.adapter = adapter
      }
    }
  }

  @JvmStatic
  @BindingAdapter("app:sellRentData")
  fun loadSellRentData(recyclerView: RecyclerView, packageModule: PackageModule?) {
    // Only the module's use_data list is shown; a null module or an empty list leaves the
    // RecyclerView unchanged.
    packageModule?.let {
      val data = packageModule.use_data
      if (!data.isNullOrEmpty()) {
        val adapter = HomeSellRentAdapter(data)
        adapter.notifyItemChanged(data.size - 1)
        recyclerView.adapter = adapter
      }
    }
  }

  @JvmStatic
  @BindingAdapter("app:hsIcons")
  fun loadHsIcons(recyclerView: RecyclerView, icons: List<Icon>?) {
    if (!icons.isNullOrEmpty()) {
      val adapter = HomeHSIconAdapter(icons)
      adapter.notifyItemChanged(icons.size - 1)
      recyclerView.adapter = adapter
    }
  }

  @JvmStatic
  @BindingAdapter("app:importantIcons")
  fun loadImportantIcons(recyclerView: RecyclerView, icons: List<Icon>?) {
    if (!icons.isNullOrEmpty()) {
      val adapter = HomeImportantIconAdapter(icons)
      adapter.notifyItemChanged(icons.size - 1)
      recyclerView.adapter = adapter
    }
  }

  @JvmStatic
  @BindingAdapter("app:clues")
  fun loadClue(recyclerView: RecyclerView, clues: List<String>?) {
    if (!clues.isNullOrEmpty()) {
      val adapter = HomePointsExchangeCustomerAdapter(clues)
      adapter.notifyItemChanged(clues.size - 1)
      recyclerView.adapter = adapter
    }
  }

  @JvmStatic
  @BindingAdapter("app:bannerData", "app:vm")
  fun loadBannerData(
    banner: ConvenientBanner<Uri>,
    data: List<HomeResponse.BannerBean>?,
    vm: NewHomeFragmentViewModel
  ) {
    // A null or empty list hides the whole banner.
    if (data.isNullOrEmpty()) {
      banner.visibility = View.GONE
    } else {
      banner.visibility = View.VISIBLE
      // Each page is inflated from adapter_home_cb and bound by LocalImageHolderView.
      val creator = object : CBViewHolderCreator {
        override fun createHolder(itemView: View): LocalImageHolderView {
          return LocalImageHolderView(itemView)
        }

        override fun getLayoutId(): Int {
          return R.layout.adapter_home_cb
        }
      }
      // Only each entry's img goes to the banner; the click listener below reads the full beans by
      // the same index, which works because map keeps order.
      val uris: List<Uri> = data.map {
        Uri.parse(it.img)
      }
      banner.setPages(creator, uris)
      banner.setOnPageChangeListener(object : OnPageChangeListener {
        override fun onScrolled(
          recyclerView: RecyclerView,
          dx: Int,
          dy: Int
        ) {
        }

        override fun onScrollStateChanged(
          recyclerView: RecyclerView,
          newState: Int
        ) {
        }

        // Publishing the selected index to the view model lets other bound views follow the
        // current page.
        override fun onPageSelected(index: Int) {
          vm.currentBannerPositionLiveData.value = index
        }

      })
      // Looping is enabled only with two or more pages, so a single image does not cycle onto
      // itself.
      banner.setCanLoop(data.size > 1)
      // Auto-turning every 4000 ms is posted so that it starts after the current main-thread work
      // instead of inside this binding call.
      banner.post {
        banner.startTurning(4000)
      }
      // The ad click is reported to the view model first, even when no navigation follows.
      banner.setOnItemClickListener {
        vm.mobileAdClick(data[it].id)
        val jump = data[it].jump
        val androidCname = data[it].android_cname
        val jumpType = data[it].jump_type
        val appid = data[it].appid
        // A non-empty jump takes precedence; android_cname is read only when jump is null or
        // empty.
        if (!jump.isNullOrEmpty()) {
          // jump_type "1" and "2" both open a mini-program, "3" opens jump as a web page, and any
          // other value only shows a toast.
          when (jumpType) {
            "1", "2" -> {
              val iwxapi = WXAPIFactory.createWXAPI(
                banner.context,
                Params.weixinAppID
              )
              // Without WeChat installed, a toast is shown and the handler returns without
              // navigating.
              if (!iwxapi.isWXAppInstalled) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                return@setOnItemClickListener
              }
              val req = WXLaunchMiniProgram.Req()
              // appid is used as the mini-program user name and jump as its page path; the release
              // build is always requested.
              req.userName = appid
              req.path = jump
              req.miniprogramType =
                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
              iwxapi.sendReq(req)
            }
            "3" -> {
              // The token is joined with & if jump already has a query, otherwise with ?. For
              // example, "page?id=1" becomes "page?id=1&token=T", and "page" becomes
              // "page?token=T".
              val newUrl = jump + if (jump.contains("?")) {
                "&token=${UserConfig.readToken()}"
              } else "?token=${UserConfig.readToken()}"

              OtherUtils.jumpToWebByAdv(
                banner.context,
                newUrl
              )
            }
            else -> {
              ToastUtils.showShort("跳转类型jump_type有误!")
            }
          }
        } else {
          if (!androidCname.isNullOrEmpty()) {
            // "yqyj" opens the configured yqyj_page with the token added by the same ?/& rule, and
            // any other name goes to jumpActivity. An empty name does nothing beyond the click
            // report.
            if (androidCname == "yqyj") {

              val yqyjPage = Params.configResponse.yqyj_page
              val newYqyjPage =
                yqyjPage + if (yqyjPage.contains("?")) "&token=${UserConfig.readToken()}" else "?token=${UserConfig.readToken()}"
              OtherUtils.jumpToWebByAdv(
                banner.context,
                newYqyjPage
              )
            } else {
              OtherUtils.jumpActivity(androidCname)
            }
          }
        }
      }
    }
  }

  @JvmStatic
  @BindingAdapter("app:currentPosition", "app:num")
  fun setCurrentPosition(
    indicator: LineIndicatorView,
    position: Int,
    num: Int
  ) {
    // With one page or fewer the indicator is hidden; otherwise it is sized to num and highlights
    // position.
    if (num > 1) {
      indicator.visibility = View.VISIBLE
      indicator.setIndicatorNums(num)
      indicator.currentPosition = position
    } else {
      indicator.visibility = View.GONE
    }
  }

  @JvmStatic
  @BindingAdapter("app:cepItems")
  fun loadCepItems(
    recyclerView: RecyclerView,
    items: List<Tab2Bean>?
  ) {

    // An empty list returns early and leaves any earlier adapter in place.
    if (items.isNullOrEmpty()) {
      return
    }
    val adapter = HomeCepAdapter(items)
    adapter.notifyItemChanged(items.size - 1)
    recyclerView.adapter = adapter
  }

  @JvmStatic
  @BindingAdapter("app:customerItems", "app:xcxAppId")
  fun loadCustomerItems(
    recyclerView: RecyclerView,
    items: List<Tab2Bean>?,
    xcxAppId: String?
  ) {
    if (!items.isNullOrEmpty()) {
      // The mini-program app id is required as well as the items; without it nothing is bound.
      if (!xcxAppId.isNullOrEmpty()) {
        val adapter = HomeCustomerAdapter(items, xcxAppId)
        adapter.notifyItemChanged(items.size - 1)
        recyclerView.adapter = adapter
      }
    }
  }

  @JvmStatic
  @BindingAdapter("app:pointItems")
  fun loadTaskPointItems(
    recyclerView: RecyclerView,
    items: List<HomeResponse.PointItem>?
  ) {
    // Same early return as loadCepItems, so an empty list keeps the old adapter.
    if (items.isNullOrEmpty()) {
      return
    }
    val adapter = TaskPointAdapter(items)
    adapter.notifyItemChanged(items.size - 1)
    recyclerView.adapter = adapter
  }
}
