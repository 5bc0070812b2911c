/*
 * Declares the data-binding type for the activity_my_info layout, with one public final field per
 * bound view: an avatar image, LinearLayout rows, TextViews and two AppCompatEditText fields.
 * Every inflate and bind overload leads to ViewDataBinding's inflateInternal or bind with the
 * activity_my_info layout id. When no component is given, DataBindingUtil's default component is
 * filled in. The class is abstract, so the instance those calls return comes from the data binding
 * library's lookup for that layout. Subclasses pass the views they find up through the protected
 * constructor.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivSelfinfoAvatar;

  @NonNull
  public final LinearLayout layoutSelfinfoAvatar;

  @NonNull
  public final LinearLayout layoutSelfinfoCetification;

  @NonNull
  public final LinearLayout layoutSelfinfoCity;

  @NonNull
  public final LinearLayout layoutSelfinfoCompany;

  @NonNull
  public final LinearLayout layoutSelfinfoId;

  @NonNull
  public final LinearLayout layoutSelfinfoMyshop;

  @NonNull
  public final LinearLayout layoutSelfinfoName;

  @NonNull
  public final LinearLayout layoutSelfinfoRoot;

  @NonNull
  public final LinearLayout layoutSelfinfoTime;

  @NonNull
  public final TextView tvSelfinfoCity;

  @NonNull
  public final TextView tvSelfinfoCompany;

  @NonNull
  public final TextView tvSelfinfoId;

  @NonNull
  public final TextView tvSelfinfoName;

  @NonNull
  public final AppCompatEditText tvSelfinfoShopinfo;

  @NonNull
  public final TextView tvSelfinfoTime;

  @NonNull
  public final AppCompatEditText tvSelfinfoWx;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the binding tracks.
   * The view arguments are stored as given, with no null check here.
   */
  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivSelfinfoAvatar, LinearLayout layoutSelfinfoAvatar,
      LinearLayout layoutSelfinfoCetification, LinearLayout layoutSelfinfoCity,
      LinearLayout layoutSelfinfoCompany, LinearLayout layoutSelfinfoId,
      LinearLayout layoutSelfinfoMyshop, LinearLayout layoutSelfinfoName,
      LinearLayout layoutSelfinfoRoot, LinearLayout layoutSelfinfoTime, TextView tvSelfinfoCity,
      TextView tvSelfinfoCompany, TextView tvSelfinfoId, TextView tvSelfinfoName,
      AppCompatEditText tvSelfinfoShopinfo, TextView tvSelfinfoTime, AppCompatEditText tvSelfinfoWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelfinfoAvatar = ivSelfinfoAvatar;
    this.layoutSelfinfoAvatar = layoutSelfinfoAvatar;
    this.layoutSelfinfoCetification = layoutSelfinfoCetification;
    this.layoutSelfinfoCity = layoutSelfinfoCity;
    this.layoutSelfinfoCompany = layoutSelfinfoCompany;
    this.layoutSelfinfoId = layoutSelfinfoId;
    this.layoutSelfinfoMyshop = layoutSelfinfoMyshop;
    this.layoutSelfinfoName = layoutSelfinfoName;
    this.layoutSelfinfoRoot = layoutSelfinfoRoot;
    this.layoutSelfinfoTime = layoutSelfinfoTime;
    this.tvSelfinfoCity = tvSelfinfoCity;
    this.tvSelfinfoCompany = tvSelfinfoCompany;
    this.tvSelfinfoId = tvSelfinfoId;
    this.tvSelfinfoName = tvSelfinfoName;
    this.tvSelfinfoShopinfo = tvSelfinfoShopinfo;
    this.tvSelfinfoTime = tvSelfinfoTime;
    this.tvSelfinfoWx = tvSelfinfoWx;
  }

  /**
   * The component defaults to DataBindingUtil.getDefaultComponent(), which stays null unless the
   * app has set one.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so the library's inflation decides
    // whether the layout is added to root.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout standalone, with no parent layout parameters and
    // nothing attached.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, and its result comes back as ViewDataBinding, hence
    // the cast to this type.
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}
