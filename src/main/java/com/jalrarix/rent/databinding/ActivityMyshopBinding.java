/*
 * Exposes the views of the shop layout as typed fields so callers can reach them without their own
 * id lookups. A caller either uses an inflate overload, which builds the view tree and passes its
 * root to bind, or calls bind directly on a tree it already has. bind looks up 23 child views by
 * id in a fixed order. Only when every lookup succeeds does it hand them, with the root, to the
 * private constructor. The first missing id instead ends in a NullPointerException that names that
 * id. Instances only hold final references and keep no other state.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gongwen.marqueen.MarqueeView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.ShopNestedScrollView;

public final class ActivityMyshopBinding implements ViewBinding {
  /**
   * The tree's root, which bind casts to RelativeLayout; it stays private and is reached through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on holds the view bind found for the matching id. None is null
   * once an instance exists, because bind builds an instance only after every lookup has
   * succeeded. The fields are final, so a binding never switches to a different tree.
   */
  @NonNull
  public final SimpleDraweeView ivMyshopAvatar;

  @NonNull
  public final ImageView ivMyshopAvatarChange;

  @NonNull
  public final ImageView ivMyshopBg;

  @NonNull
  public final ImageView ivMyshopDespEdit;

  @NonNull
  public final LinearLayout layoutMyshopBlockchoose;

  @NonNull
  public final LinearLayout layoutMyshopHouse;

  @NonNull
  public final RelativeLayout layoutMyshopMarketingposter;

  @NonNull
  public final RelativeLayout layoutMyshopNews;

  @NonNull
  public final RelativeLayout layoutMyshopPromotion;

  @NonNull
  public final LinearLayout layoutMyshopRootlayout;

  @NonNull
  public final LinearLayout layoutMyshopShopdata;

  @NonNull
  public final RelativeLayout layoutMyshopVisitorrecordlist;

  @NonNull
  public final MarqueeView marqueeMyshop;

  @NonNull
  public final RecyclerView rvMyshopBlockadd;

  @NonNull
  public final RecyclerView rvMyshopHouseadd;

  @NonNull
  public final ShopNestedScrollView scrollMyshop;

  @NonNull
  public final TextView tvMyshopAddblockchoose;

  @NonNull
  public final TextView tvMyshopAddhouse;

  @NonNull
  public final TextView tvMyshopAddress;

  @NonNull
  public final TextView tvMyshopName;

  @NonNull
  public final TextView tvMyshopPhone;

  @NonNull
  public final TextView tvMyshopSelfdesc;

  @NonNull
  public final TextView tvMyshopSharebussinesscard;

  /**
   * Only bind calls this constructor, after all lookups succeed; it copies each argument into the
   * field of the same name.
   */
  private ActivityMyshopBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivMyshopAvatar, @NonNull ImageView ivMyshopAvatarChange,
      @NonNull ImageView ivMyshopBg, @NonNull ImageView ivMyshopDespEdit,
      @NonNull LinearLayout layoutMyshopBlockchoose, @NonNull LinearLayout layoutMyshopHouse,
      @NonNull RelativeLayout layoutMyshopMarketingposter, @NonNull RelativeLayout layoutMyshopNews,
      @NonNull RelativeLayout layoutMyshopPromotion, @NonNull LinearLayout layoutMyshopRootlayout,
      @NonNull LinearLayout layoutMyshopShopdata,
      @NonNull RelativeLayout layoutMyshopVisitorrecordlist, @NonNull MarqueeView marqueeMyshop,
      @NonNull RecyclerView rvMyshopBlockadd, @NonNull RecyclerView rvMyshopHouseadd,
      @NonNull ShopNestedScrollView scrollMyshop, @NonNull TextView tvMyshopAddblockchoose,
      @NonNull TextView tvMyshopAddhouse, @NonNull TextView tvMyshopAddress,
      @NonNull TextView tvMyshopName, @NonNull TextView tvMyshopPhone,
      @NonNull TextView tvMyshopSelfdesc, @NonNull TextView tvMyshopSharebussinesscard) {
    this.rootView = rootView;
    this.ivMyshopAvatar = ivMyshopAvatar;
    this.ivMyshopAvatarChange = ivMyshopAvatarChange;
    this.ivMyshopBg = ivMyshopBg;
    this.ivMyshopDespEdit = ivMyshopDespEdit;
    this.layoutMyshopBlockchoose = layoutMyshopBlockchoose;
    this.layoutMyshopHouse = layoutMyshopHouse;
    this.layoutMyshopMarketingposter = layoutMyshopMarketingposter;
    this.layoutMyshopNews = layoutMyshopNews;
    this.layoutMyshopPromotion = layoutMyshopPromotion;
    this.layoutMyshopRootlayout = layoutMyshopRootlayout;
    this.layoutMyshopShopdata = layoutMyshopShopdata;
    this.layoutMyshopVisitorrecordlist = layoutMyshopVisitorrecordlist;
    this.marqueeMyshop = marqueeMyshop;
    this.rvMyshopBlockadd = rvMyshopBlockadd;
    this.rvMyshopHouseadd = rvMyshopHouseadd;
    this.scrollMyshop = scrollMyshop;
    this.tvMyshopAddblockchoose = tvMyshopAddblockchoose;
    this.tvMyshopAddhouse = tvMyshopAddhouse;
    this.tvMyshopAddress = tvMyshopAddress;
    this.tvMyshopName = tvMyshopName;
    this.tvMyshopPhone = tvMyshopPhone;
    this.tvMyshopSelfdesc = tvMyshopSelfdesc;
    this.tvMyshopSharebussinesscard = tvMyshopSharebussinesscard;
  }

  /**
   * Returns the same root passed to bind. For the inflate overloads this is the inflated layout's
   * own root, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is built without a parent, so no layout
   * parameters are derived from a container.
   */
  @NonNull
  public static ActivityMyshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater derive layout parameters from the parent
    // while still returning the layout's own root. bind needs that root to search; attaching here
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_myshop, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyshopBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that
    // after a break it still names the view that was missing.
    int id;
    // Each lookup either fills its local or breaks out of this block. The code after the block
    // runs only after a failed lookup; a full pass returns from inside the block.
    missingId: {
      id = R.id.iv_myshop_avatar;
      // findChildViewById searches below rootView for the id and yields null when nothing matches.
      // That null is the only failure this method checks.
      SimpleDraweeView ivMyshopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyshopAvatar == null) {
        break missingId;
      }

      id = R.id.iv_myshop_avatar_change;
      ImageView ivMyshopAvatarChange = ViewBindings.findChildViewById(rootView, id);
      if (ivMyshopAvatarChange == null) {
        break missingId;
      }

      id = R.id.iv_myshop_bg;
      ImageView ivMyshopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyshopBg == null) {
        break missingId;
      }

      id = R.id.iv_myshop_desp_edit;
      ImageView ivMyshopDespEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMyshopDespEdit == null) {
        break missingId;
      }

      id = R.id.layout_myshop_blockchoose;
      LinearLayout layoutMyshopBlockchoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopBlockchoose == null) {
        break missingId;
      }

      id = R.id.layout_myshop_house;
      LinearLayout layoutMyshopHouse = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopHouse == null) {
        break missingId;
      }

      id = R.id.layout_myshop_marketingposter;
      RelativeLayout layoutMyshopMarketingposter = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopMarketingposter == null) {
        break missingId;
      }

      id = R.id.layout_myshop_news;
      RelativeLayout layoutMyshopNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopNews == null) {
        break missingId;
      }

      id = R.id.layout_myshop_promotion;
      RelativeLayout layoutMyshopPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopPromotion == null) {
        break missingId;
      }

      id = R.id.layout_myshop_rootlayout;
      LinearLayout layoutMyshopRootlayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopRootlayout == null) {
        break missingId;
      }

      id = R.id.layout_myshop_shopdata;
      LinearLayout layoutMyshopShopdata = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopShopdata == null) {
        break missingId;
      }

      id = R.id.layout_myshop_visitorrecordlist;
      RelativeLayout layoutMyshopVisitorrecordlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyshopVisitorrecordlist == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException here, not the NullPointerException below.
      id = R.id.marquee_myshop;
      MarqueeView marqueeMyshop = ViewBindings.findChildViewById(rootView, id);
      if (marqueeMyshop == null) {
        break missingId;
      }

      id = R.id.rv_myshop_blockadd;
      RecyclerView rvMyshopBlockadd = ViewBindings.findChildViewById(rootView, id);
      if (rvMyshopBlockadd == null) {
        break missingId;
      }

      id = R.id.rv_myshop_houseadd;
      RecyclerView rvMyshopHouseadd = ViewBindings.findChildViewById(rootView, id);
      if (rvMyshopHouseadd == null) {
        break missingId;
      }

      id = R.id.scroll_myshop;
      ShopNestedScrollView scrollMyshop = ViewBindings.findChildViewById(rootView, id);
      if (scrollMyshop == null) {
        break missingId;
      }

      id = R.id.tv_myshop_addblockchoose;
      TextView tvMyshopAddblockchoose = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopAddblockchoose == null) {
        break missingId;
      }

      id = R.id.tv_myshop_addhouse;
      TextView tvMyshopAddhouse = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopAddhouse == null) {
        break missingId;
      }

      id = R.id.tv_myshop_address;
      TextView tvMyshopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopAddress == null) {
        break missingId;
      }

      id = R.id.tv_myshop_name;
      TextView tvMyshopName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopName == null) {
        break missingId;
      }

      id = R.id.tv_myshop_phone;
      TextView tvMyshopPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopPhone == null) {
        break missingId;
      }

      id = R.id.tv_myshop_selfdesc;
      TextView tvMyshopSelfdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopSelfdesc == null) {
        break missingId;
      }

      id = R.id.tv_myshop_sharebussinesscard;
      TextView tvMyshopSharebussinesscard = ViewBindings.findChildViewById(rootView, id);
      if (tvMyshopSharebussinesscard == null) {
        break missingId;
      }

      // The root itself is cast here as well, so a root that is not a RelativeLayout throws
      // ClassCastException even when all children were found.
      return new ActivityMyshopBinding((RelativeLayout) rootView, ivMyshopAvatar, ivMyshopAvatarChange,
          ivMyshopBg, ivMyshopDespEdit, layoutMyshopBlockchoose, layoutMyshopHouse,
          layoutMyshopMarketingposter, layoutMyshopNews, layoutMyshopPromotion,
          layoutMyshopRootlayout, layoutMyshopShopdata, layoutMyshopVisitorrecordlist, marqueeMyshop,
          rvMyshopBlockadd, rvMyshopHouseadd, scrollMyshop, tvMyshopAddblockchoose, tvMyshopAddhouse,
          tvMyshopAddress, tvMyshopName, tvMyshopPhone, tvMyshopSelfdesc,
          tvMyshopSharebussinesscard);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.jalrarix.rent:id/iv_myshop_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even if several are missing. Example: if
    // tv_myshop_name is the first one absent, the nineteen lookups before it succeed. The break
    // leaves id at R.id.tv_myshop_name, and the message is the fixed prefix followed by that id's
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
