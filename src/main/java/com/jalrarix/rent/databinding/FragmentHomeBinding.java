/*
 * Holds typed references to the views of the fragment_home layout, including a nested binding for
 * the included tab bar, so callers skip repeated id lookups. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up every required child by id in a fixed order and
 * calls the private constructor only after each lookup has returned non-null. The first id with no
 * matching descendant stops the search and is reported in a NullPointerException. All fields are
 * final and set once, so a binding stays tied to the one view tree it was built from.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gongwen.marqueen.MarqueeView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.InsideSwipyRefreshLayout;
import com.lanberen.commonlibrary.views.LineIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final GridLayout gridHomeTab3;

  @NonNull
  public final LineIndicatorView indicatorHome;

  @NonNull
  public final LineIndicatorView indicatorHomePopularization;

  @NonNull
  public final SimpleDraweeView ivHomeShopAvatar;

  @NonNull
  public final TextView ivHomeShopName;

  @NonNull
  public final TextView ivHomeShopPhone;

  @NonNull
  public final ImageView ivHomeTipClose;

  @NonNull
  public final LinearLayout layoutHomeGoods;

  @NonNull
  public final LinearLayout layoutHomeHasnews;

  @NonNull
  public final LinearLayout layoutHomeShop;

  @NonNull
  public final RelativeLayout layoutHomeTip;

  @NonNull
  public final MarqueeView marqueeHomeTip;

  /**
   * Holds the binding for the view with id one_picker_home, not the raw View, so that view's own
   * children are reached through it.
   */
  @NonNull
  public final AdapterHomeTabbarBinding onePickerHome;

  @NonNull
  public final DiscreteScrollView pickerHome;

  @NonNull
  public final RecyclerView pickerHomeHousepopularization;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final InsideSwipyRefreshLayout swipyHome;

  @NonNull
  public final TextView tvHomeNewsMore;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvHomeTruename;

  /**
   * Private, so instances come only from bind after every lookup has been checked; it only stores
   * its arguments.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ConvenientBanner cbHome,
      @NonNull GridLayout gridHomeTab3, @NonNull LineIndicatorView indicatorHome,
      @NonNull LineIndicatorView indicatorHomePopularization,
      @NonNull SimpleDraweeView ivHomeShopAvatar, @NonNull TextView ivHomeShopName,
      @NonNull TextView ivHomeShopPhone, @NonNull ImageView ivHomeTipClose,
      @NonNull LinearLayout layoutHomeGoods, @NonNull LinearLayout layoutHomeHasnews,
      @NonNull LinearLayout layoutHomeShop, @NonNull RelativeLayout layoutHomeTip,
      @NonNull MarqueeView marqueeHomeTip, @NonNull AdapterHomeTabbarBinding onePickerHome,
      @NonNull DiscreteScrollView pickerHome, @NonNull RecyclerView pickerHomeHousepopularization,
      @NonNull RecyclerView rvHome, @NonNull InsideSwipyRefreshLayout swipyHome,
      @NonNull TextView tvHomeNewsMore, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvHomeTruename) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.gridHomeTab3 = gridHomeTab3;
    this.indicatorHome = indicatorHome;
    this.indicatorHomePopularization = indicatorHomePopularization;
    this.ivHomeShopAvatar = ivHomeShopAvatar;
    this.ivHomeShopName = ivHomeShopName;
    this.ivHomeShopPhone = ivHomeShopPhone;
    this.ivHomeTipClose = ivHomeTipClose;
    this.layoutHomeGoods = layoutHomeGoods;
    this.layoutHomeHasnews = layoutHomeHasnews;
    this.layoutHomeShop = layoutHomeShop;
    this.layoutHomeTip = layoutHomeTip;
    this.marqueeHomeTip = marqueeHomeTip;
    this.onePickerHome = onePickerHome;
    this.pickerHome = pickerHome;
    this.pickerHomeHousepopularization = pickerHomeHousepopularization;
    this.rvHome = rvHome;
    this.swipyHome = swipyHome;
    this.tvHomeNewsMore = tvHomeNewsMore;
    this.tvHomeTitle = tvHomeTitle;
    this.tvHomeTruename = tvHomeTruename;
  }

  /**
   * Returns the same root that was passed to bind, with the narrower LinearLayout type that the
   * ViewBinding return type allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent; the
   * tree can be attached later by the caller.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; passing parent still lets the inflater build layout params for that parent's type,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, such as one from inflate; rootView must be a LinearLayout
   * with every required id among its descendants.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // A break out of this labeled block jumps to the error code below with id still holding the
    // failed lookup, while success returns from inside it. For example, if cb_home is found but
    // grid_home_tab3 is not, id is left as R.id.grid_home_tab3 and the message names that view;
    // later ids are never checked, so only the first missing one is reported.
    missingId: {
      id = R.id.cb_home;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; the generic result is cast to the local variable's type, so a view of another
      // class fails with ClassCastException instead of reaching the null check.
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.grid_home_tab3;
      GridLayout gridHomeTab3 = ViewBindings.findChildViewById(rootView, id);
      if (gridHomeTab3 == null) {
        break missingId;
      }

      id = R.id.indicator_home;
      LineIndicatorView indicatorHome = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHome == null) {
        break missingId;
      }

      id = R.id.indicator_home_popularization;
      LineIndicatorView indicatorHomePopularization = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHomePopularization == null) {
        break missingId;
      }

      id = R.id.iv_home_shop_avatar;
      SimpleDraweeView ivHomeShopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeShopAvatar == null) {
        break missingId;
      }

      id = R.id.iv_home_shop_name;
      TextView ivHomeShopName = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeShopName == null) {
        break missingId;
      }

      id = R.id.iv_home_shop_phone;
      TextView ivHomeShopPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeShopPhone == null) {
        break missingId;
      }

      id = R.id.iv_home_tip_close;
      ImageView ivHomeTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTipClose == null) {
        break missingId;
      }

      id = R.id.layout_home_goods;
      LinearLayout layoutHomeGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeGoods == null) {
        break missingId;
      }

      id = R.id.layout_home_hasnews;
      LinearLayout layoutHomeHasnews = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeHasnews == null) {
        break missingId;
      }

      id = R.id.layout_home_shop;
      LinearLayout layoutHomeShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeShop == null) {
        break missingId;
      }

      id = R.id.layout_home_tip;
      RelativeLayout layoutHomeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTip == null) {
        break missingId;
      }

      id = R.id.marquee_home_tip;
      MarqueeView marqueeHomeTip = ViewBindings.findChildViewById(rootView, id);
      if (marqueeHomeTip == null) {
        break missingId;
      }

      id = R.id.one_picker_home;
      // Found as a plain View because it is wrapped in its own binding next, which resolves the
      // included layout's children.
      View onePickerHome = ViewBindings.findChildViewById(rootView, id);
      if (onePickerHome == null) {
        break missingId;
      }
      // Runs only after the null check, so AdapterHomeTabbarBinding.bind is never handed a null
      // view.
      AdapterHomeTabbarBinding binding_onePickerHome = AdapterHomeTabbarBinding.bind(onePickerHome);

      id = R.id.picker_home;
      DiscreteScrollView pickerHome = ViewBindings.findChildViewById(rootView, id);
      if (pickerHome == null) {
        break missingId;
      }

      id = R.id.picker_home_housepopularization;
      RecyclerView pickerHomeHousepopularization = ViewBindings.findChildViewById(rootView, id);
      if (pickerHomeHousepopularization == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.swipy_home;
      InsideSwipyRefreshLayout swipyHome = ViewBindings.findChildViewById(rootView, id);
      if (swipyHome == null) {
        break missingId;
      }

      id = R.id.tv_home_news_more;
      TextView tvHomeNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNewsMore == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_truename;
      TextView tvHomeTruename = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTruename == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, cbHome, gridHomeTab3,
          indicatorHome, indicatorHomePopularization, ivHomeShopAvatar, ivHomeShopName,
          ivHomeShopPhone, ivHomeTipClose, layoutHomeGoods, layoutHomeHasnews, layoutHomeShop,
          layoutHomeTip, marqueeHomeTip, binding_onePickerHome, pickerHome,
          pickerHomeHousepopularization, rvHome, swipyHome, tvHomeNewsMore, tvHomeTitle,
          tvHomeTruename);
    }
    // getResourceName turns the numeric id into its readable package:id/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than building a binding with an empty field, makes a layout that lacks
    // a required view fail at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
