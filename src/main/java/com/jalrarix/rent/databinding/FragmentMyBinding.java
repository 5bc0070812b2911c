/*
 * Gives typed access to the LinearLayout root and twenty-three child views of the fragment_my
 * layout: avatar, marquee, text fields and clickable rows. inflate creates the view tree,
 * attaching it to a parent only when asked, and always hands the root to bind. bind looks up every
 * child once in a fixed order and stops at the first id it cannot find, so a partly built binding
 * never exists. The resulting object only holds final references, so code that sets text or
 * listeners on these views can rely on none of them being null.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gongwen.marqueen.MarqueeView;
import com.jalrarix.rent.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The layout's root view; it is private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar is a Fresco SimpleDraweeView, not a plain ImageView, so images are given to it
   * through Fresco's own image-loading calls.
   */
  @NonNull
  public final SimpleDraweeView ivMyAvatar;

  @NonNull
  public final LinearLayout layoutChatHelp;

  @NonNull
  public final LinearLayout layoutChatHelpInner;

  @NonNull
  public final LinearLayout layoutMyAvatar;

  @NonNull
  public final LinearLayout layoutMyCouponlist;

  @NonNull
  public final LinearLayout layoutMyCouponlistInner;

  @NonNull
  public final LinearLayout layoutMyHousebeanrecharge;

  @NonNull
  public final LinearLayout layoutMyId;

  @NonNull
  public final LinearLayout layoutMyManager;

  @NonNull
  public final LinearLayout layoutMyPackageTitle;

  @NonNull
  public final LinearLayout layoutMySetting;

  /**
   * A MarqueeView from the com.gongwen.marqueen library; any text set on it is handled by that
   * widget, not by this binding.
   */
  @NonNull
  public final MarqueeView marqueeMy;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tvChatHelp;

  @NonNull
  public final TextView tvHomeBeans;

  @NonNull
  public final TextView tvMorePackagelist;

  @NonNull
  public final TextView tvMyCouponlist;

  @NonNull
  public final TextView tvMyIssign;

  @NonNull
  public final TextView tvMyManagerName;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyPackageLastday;

  @NonNull
  public final TextView tvMyPackageTitle;

  @NonNull
  public final TextView tvMyShop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Each field is assigned exactly once here and never changes afterward.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivMyAvatar,
      @NonNull LinearLayout layoutChatHelp, @NonNull LinearLayout layoutChatHelpInner,
      @NonNull LinearLayout layoutMyAvatar, @NonNull LinearLayout layoutMyCouponlist,
      @NonNull LinearLayout layoutMyCouponlistInner,
      @NonNull LinearLayout layoutMyHousebeanrecharge, @NonNull LinearLayout layoutMyId,
      @NonNull LinearLayout layoutMyManager, @NonNull LinearLayout layoutMyPackageTitle,
      @NonNull LinearLayout layoutMySetting, @NonNull MarqueeView marqueeMy,
      @NonNull View placeholder, @NonNull TextView tvChatHelp, @NonNull TextView tvHomeBeans,
      @NonNull TextView tvMorePackagelist, @NonNull TextView tvMyCouponlist,
      @NonNull TextView tvMyIssign, @NonNull TextView tvMyManagerName,
      @NonNull TextView tvMyName, @NonNull TextView tvMyPackageLastday,
      @NonNull TextView tvMyPackageTitle, @NonNull TextView tvMyShop) {
    this.rootView = rootView;
    this.ivMyAvatar = ivMyAvatar;
    this.layoutChatHelp = layoutChatHelp;
    this.layoutChatHelpInner = layoutChatHelpInner;
    this.layoutMyAvatar = layoutMyAvatar;
    this.layoutMyCouponlist = layoutMyCouponlist;
    this.layoutMyCouponlistInner = layoutMyCouponlistInner;
    this.layoutMyHousebeanrecharge = layoutMyHousebeanrecharge;
    this.layoutMyId = layoutMyId;
    this.layoutMyManager = layoutMyManager;
    this.layoutMyPackageTitle = layoutMyPackageTitle;
    this.layoutMySetting = layoutMySetting;
    this.marqueeMy = marqueeMy;
    this.placeholder = placeholder;
    this.tvChatHelp = tvChatHelp;
    this.tvHomeBeans = tvHomeBeans;
    this.tvMorePackagelist = tvMorePackagelist;
    this.tvMyCouponlist = tvMyCouponlist;
    this.tvMyIssign = tvMyIssign;
    this.tvMyManagerName = tvMyManagerName;
    this.tvMyName = tvMyName;
    this.tvMyPackageLastday = tvMyPackageLastday;
    this.tvMyPackageTitle = tvMyPackageTitle;
    this.tvMyShop = tvMyShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no container layout params; the caller attaches
    // it later, for example by returning it from a fragment's view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false when inflating so that the returned view is the layout root
    // rather than the parent. The parent still lets the inflater turn the root's layout attributes
    // into params. If attachToParent is true, the root is added by hand before binding.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Any null lookup breaks out of it with id still
    // holding the id that failed, and falls through to the error path. Reaching the return means
    // all twenty-three views were found.
    missingId: {
      // Lookups follow alphabetical order of the id names, so when several views are missing, only
      // the first in that order is reported. For example, a layout lacking both tv_my_name and
      // tv_my_shop reports tv_my_name.
      id = R.id.iv_my_avatar;
      SimpleDraweeView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.layout_chat_help;
      LinearLayout layoutChatHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatHelp == null) {
        break missingId;
      }

      id = R.id.layout_chat_help_inner;
      LinearLayout layoutChatHelpInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatHelpInner == null) {
        break missingId;
      }

      id = R.id.layout_my_avatar;
      LinearLayout layoutMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAvatar == null) {
        break missingId;
      }

      id = R.id.layout_my_couponlist;
      LinearLayout layoutMyCouponlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCouponlist == null) {
        break missingId;
      }

      id = R.id.layout_my_couponlist_inner;
      LinearLayout layoutMyCouponlistInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCouponlistInner == null) {
        break missingId;
      }

      id = R.id.layout_my_housebeanrecharge;
      LinearLayout layoutMyHousebeanrecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyHousebeanrecharge == null) {
        break missingId;
      }

      id = R.id.layout_my_id;
      LinearLayout layoutMyId = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyId == null) {
        break missingId;
      }

      id = R.id.layout_my_manager;
      LinearLayout layoutMyManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyManager == null) {
        break missingId;
      }

      id = R.id.layout_my_package_title;
      LinearLayout layoutMyPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPackageTitle == null) {
        break missingId;
      }

      id = R.id.layout_my_setting;
      LinearLayout layoutMySetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutMySetting == null) {
        break missingId;
      }

      id = R.id.marquee_my;
      MarqueeView marqueeMy = ViewBindings.findChildViewById(rootView, id);
      if (marqueeMy == null) {
        break missingId;
      }

      // R.id.placeholder is the same id constant that FragmentMessageBinding looks up, since ids
      // in R.id are shared across all layouts. Each binding searches only under its own root, so
      // the two never clash.
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_chat_help;
      TextView tvChatHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHelp == null) {
        break missingId;
      }

      id = R.id.tv_home_beans;
      TextView tvHomeBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBeans == null) {
        break missingId;
      }

      id = R.id.tv_more_packagelist;
      TextView tvMorePackagelist = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePackagelist == null) {
        break missingId;
      }

      id = R.id.tv_my_couponlist;
      TextView tvMyCouponlist = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCouponlist == null) {
        break missingId;
      }

      id = R.id.tv_my_issign;
      TextView tvMyIssign = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIssign == null) {
        break missingId;
      }

      id = R.id.tv_my_manager_name;
      TextView tvMyManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyManagerName == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_package_lastday;
      TextView tvMyPackageLastday = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPackageLastday == null) {
        break missingId;
      }

      id = R.id.tv_my_package_title;
      TextView tvMyPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_shop;
      TextView tvMyShop = ViewBindings.findChildViewById(rootView, id);
      if (tvMyShop == null) {
        break missingId;
      }

      // The cast requires fragment_my's root to be a LinearLayout. Any other root type makes bind
      // throw ClassCastException instead of the missing-view error.
      return new FragmentMyBinding((LinearLayout) rootView, ivMyAvatar, layoutChatHelp,
          layoutChatHelpInner, layoutMyAvatar, layoutMyCouponlist, layoutMyCouponlistInner,
          layoutMyHousebeanrecharge, layoutMyId, layoutMyManager, layoutMyPackageTitle,
          layoutMySetting, marqueeMy, placeholder, tvChatHelp, tvHomeBeans, tvMorePackagelist,
          tvMyCouponlist, tvMyIssign, tvMyManagerName, tvMyName, tvMyPackageLastday,
          tvMyPackageTitle, tvMyShop);
    }
    // getResourceName turns the numeric id into the form package:type/entry, so a missing avatar
    // yields a message ending in id/iv_my_avatar rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whatever the view type. Callers that catch
    // it see the full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
