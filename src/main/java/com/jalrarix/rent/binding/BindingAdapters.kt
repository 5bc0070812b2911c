/*
 * Data-binding adapters that let layout XML attributes set up RecyclerViews and fill TextViews and
 * Fresco image views from response beans. Each is @JvmStatic on the object, so generated binding
 * code can call it as a static method whenever the bound value changes. Several adapters write
 * only in some branches, so a recycled view keeps its earlier text, colour or visibility for
 * values they don't handle. The follow-name adapters look up labels in the tag list held by
 * Params.configResponse, shared state read at bind time.
 */
package com.jalrarix.rent.binding

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponPackageListResponse
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.beans.ExchangeTypeResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.VisitorListResponse
import com.lanberen.imagelibrary.commonutils.Utils

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

object BindingAdapters {

  @BindingAdapter("adapter")
  @JvmStatic
  fun <T : RecyclerView.ViewHolder> setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<T>) {
    // A new vertical LinearLayoutManager replaces any existing one each time this binds. Fixed
    // size tells RecyclerView that adapter changes won't resize it, nested scrolling is off so it
    // moves with its scrolling parent, and 20 off-screen item views are kept ready without
    // rebinding.
    recyclerView.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context).apply {
        isSmoothScrollbarEnabled = true
      }
      setNestedScrollingEnabled(false)
      setItemViewCacheSize(20)
      this.adapter = adapter
    }
  }

  @BindingAdapter("gridAdapter")
  @JvmStatic
  fun <T : RecyclerView.ViewHolder> setGridAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<T>) {
    recyclerView.apply {
      setHasFixedSize(true)
      // Same setup as setAdapter, but with a two-column grid.
      layoutManager = GridLayoutManager(context, 2).apply {
        isSmoothScrollbarEnabled = true
      }
      setNestedScrollingEnabled(false)
      setItemViewCacheSize(20)
      this.adapter = adapter
    }
  }

  @BindingAdapter("expertState")
  @JvmStatic
  fun setExpertState(textView: TextView, status: Int) {
    // Only statuses 1 to 7 are handled; any other value leaves the text and colour as they were,
    // which on a recycled row means the previous row's state.
    when(status) {
      1-> {
        textView.text = "竞投中"
        textView.textColor = Color.parseColor("#ff6000")
      }
      2-> {
        textView.text = "等待开始"
        textView.textColor = Color.parseColor("#999999")
      }
      3-> {
        textView.text = "竞投结束"
        textView.textColor = Color.parseColor("#999999") }
      4-> {
        textView.text = "立即竞投"
        textView.textColor = Color.parseColor("#ff6000")
      }
      5-> {
        textView.text = "竞投成功"
        textView.textColor = Color.parseColor("#FF0000")
      }
      6-> {
        textView.text = "竞投失败"
        textView.textColor = Color.parseColor("#999999")
      }
      7-> {
        textView.text = "委托中"
        textView.textColor = Color.parseColor("#ff6000")
      }
    }
  }

  @BindingAdapter("showCouponBuy")
  @JvmStatic
  fun setShowCouponBuy(textView: TextView, btn_tag: Int) {
    // Only tags 1 and 4 set text and background; other values leave the view untouched.
    when {
      btn_tag == 1 -> {
        textView.text = "购买"
        textView.backgroundResource = R.mipmap.ic_my_sign_sel
      }
      btn_tag == 4 -> {
        textView.text = "已售完"
        textView.backgroundResource = R.mipmap.ic_my_sign_nor
      }
    }
  }

  @BindingAdapter("showCouponPrice")
  @JvmStatic
  fun setShowCouponPrice(textView: TextView, bean: CouponPackageListResponse) {
    // The currency sign is shrunk to 10sp while the price keeps the view's own size.
    textView.text = SpanUtils().append("¥").setFontSize(10, true).append(bean.price).create()
  }

  @BindingAdapter("showVisitorAvatar")
  @JvmStatic
  fun setShowVisitorAvatar(simpleDraweeView: SimpleDraweeView, bean: VisitorListResponse.ListBean?) {
    // A null bean skips loading, so the view keeps whatever image it had; the image is requested
    // at 40dp square.
    bean?.run {
      Utils.loadFresco(this.avatar_url, SizeUtils.dp2px(40f), SizeUtils.dp2px(40f), simpleDraweeView)
    }
  }

  @BindingAdapter("isTfUser")
  @JvmStatic
  fun setIsTfUser(textView: TextView, bean: VisitorListResponse.ListBean?) {
    bean?.run {
      // Shown only when both flags are 1; for example is_tf_user 1 with ableVisit 0 hides it.
      textView.visibility = if (this.is_tf_user == 1 && this.ableVisit == 1) View.VISIBLE else View.GONE
    }
  }

  @BindingAdapter("followName")
  @JvmStatic
  fun setfollowName(textView: TextView, bean: RobCustomersResponse.ListBean?) {
    // The default label is written first, so a null bean, a null follow_record or no matching tag
    // all show it.
    textView.text = "未跟进"
    bean?.run {
      if(bean.follow_record!=null) {
        // The loop never stops early, so if several tags share the same id, the last one wins.
        Params.configResponse.qkh.follow_types.tag_val.forEach {
          if (it.tag_id == bean.follow_record.follow_type) {
            textView.text = it.tag_name
          }
        }
      }
    }
  }

  @BindingAdapter("followRentName")
  @JvmStatic
  fun setfollowRentName(textView: TextView, bean: RobCustomerRentResponse.ListBean?) {
    // Same lookup as setfollowName, for the rent-list bean.
    textView.text = "未跟进"
    bean?.run {
      if(bean.follow_record!=null) {
        Params.configResponse.qkh.follow_types.tag_val.forEach {
          if (it.tag_id == bean.follow_record.follow_type) {
            textView.text = it.tag_name
          }
        }
      }
    }
  }

  @BindingAdapter("popularize_exchangetype_list_page_value")
  @JvmStatic
  fun popularizeExchangetypeListPage(textView: TextView, bean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean) {
    textView.text = bean.name + " - " + bean.child_name
  }

  @BindingAdapter("popularize_exchangetype_list_level_value")
  @JvmStatic
  fun popularizeExchangetypeListLevel(textView: TextView, bean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean) {
    textView.text = "优先级" + bean.level
  }

  @BindingAdapter("popularize_exchangetype_list_discountprice")
  @JvmStatic
  fun popularizeExchangetypeListDiscountPrice(textView: TextView, bean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean) {
    // Each colour applies to the segment appended just before it; position_count 3 and discount 80
    // render as "3天 80房豆" with the numbers highlighted.
    textView.text = SpanUtils()
            .append(bean.position_count.toString()).setForegroundColor(Color.parseColor("#FF5C35"))
            .append("天").setForegroundColor(Color.parseColor("#666666"))
            .append(" " + bean.operate_value_discount).setForegroundColor(Color.parseColor("#FF5C35"))
            .append("房豆").setForegroundColor(Color.parseColor("#666666"))
            .create()
  }

  @BindingAdapter("popularize_exchangetype_list_price")
  @JvmStatic
  fun popularizeExchangetypeListPrice(textView: TextView, bean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean) {
    // The strikethrough covers the whole appended string, number and unit together.
    textView.text = SpanUtils()
            .append(bean.operate_value + "房豆").setForegroundColor(Color.parseColor("#FF5C35"))
            .setStrikethrough()
            .create()
  }

  @BindingAdapter("read_history_statue")
  @JvmStatic
  fun readHistoryStatue(textView: TextView, bean: DarenHistoryResponse) {
    // Unknown statuses give an empty string, which clears any earlier prefix on a recycled view.
    textView.text = when(bean.status) {
      "1"->"[已通过] "
      "2"->"[未通过] "
      "3"->"[待审核] "
      else->""
    }
  }

  @BindingAdapter("read_history_edit")
  @JvmStatic
  fun readHistoryEdit(textView: TextView, bean: DarenHistoryResponse) {
    textView.text = when(bean.status) {
      "1"->"更新"
      "2"->"编辑"
      else->""
    }
    // Visibility checks the same two statuses as the text, so the view is hidden whenever its text
    // would be empty.
    textView.visibility = if(bean.status=="1"||bean.status=="2") View.VISIBLE else View.GONE
  }
}
