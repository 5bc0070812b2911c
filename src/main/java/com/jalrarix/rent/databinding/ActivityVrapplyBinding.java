/*
 * Declares typed references for the activity_vrapply layout on the data binding runtime: six
 * EditTexts, three ImageViews, five LinearLayouts, five TextViews and two plain Views. The
 * abstract class only stores what a subclass passes to its protected constructor. Instances come
 * from ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and call the deprecated forms that take
 * one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public abstract class ActivityVrapplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBlock;

  @NonNull
  public final EditText etBuild;

  /**
   * Unlike the other et fields, which are EditText, this one is typed as TextView, so
   * EditText-only methods are not reachable through it.
   */
  @NonNull
  public final TextView etHouseEstate;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRoom;

  @NonNull
  public final EditText etSelectDate;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final ImageView ivVrapplyByme;

  @NonNull
  public final ImageView ivVrapplyByother;

  @NonNull
  public final ImageView ivVrapplyStudy;

  @NonNull
  public final LinearLayout layoutVrapplyBy;

  @NonNull
  public final LinearLayout layoutVrapplyByme;

  @NonNull
  public final LinearLayout layoutVrapplyByother;

  @NonNull
  public final LinearLayout layoutVrapplyInfoByme;

  @NonNull
  public final LinearLayout layoutVrapplyRule;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleZq;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVrapplyStudy;

  @NonNull
  public final View viewRule;

  @NonNull
  public final View viewVrapplyBy;

  /**
   * The parameters follow the field order and are stored unchanged. A subclass must pass them in
   * exactly this order: many share a type, so a swapped pair, such as etBlock and etBuild, would
   * compile and bind the wrong views.
   */
  protected ActivityVrapplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBlock, EditText etBuild, TextView etHouseEstate, EditText etPhone, EditText etRoom,
      EditText etSelectDate, EditText etUnit, ImageView ivVrapplyByme, ImageView ivVrapplyByother,
      ImageView ivVrapplyStudy, LinearLayout layoutVrapplyBy, LinearLayout layoutVrapplyByme,
      LinearLayout layoutVrapplyByother, LinearLayout layoutVrapplyInfoByme,
      LinearLayout layoutVrapplyRule, TextView tvRule, TextView tvRuleZq, TextView tvSubmit,
      TextView tvVrapplyStudy, View viewRule, View viewVrapplyBy) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etBlock = etBlock;
    this.etBuild = etBuild;
    this.etHouseEstate = etHouseEstate;
    this.etPhone = etPhone;
    this.etRoom = etRoom;
    this.etSelectDate = etSelectDate;
    this.etUnit = etUnit;
    this.ivVrapplyByme = ivVrapplyByme;
    this.ivVrapplyByother = ivVrapplyByother;
    this.ivVrapplyStudy = ivVrapplyStudy;
    this.layoutVrapplyBy = layoutVrapplyBy;
    this.layoutVrapplyByme = layoutVrapplyByme;
    this.layoutVrapplyByother = layoutVrapplyByother;
    this.layoutVrapplyInfoByme = layoutVrapplyInfoByme;
    this.layoutVrapplyRule = layoutVrapplyRule;
    this.tvRule = tvRule;
    this.tvRuleZq = tvRuleZq;
    this.tvSubmit = tvSubmit;
    this.tvVrapplyStudy = tvVrapplyStudy;
    this.viewRule = viewRule;
    this.viewVrapplyBy = viewVrapplyBy;
  }

  @NonNull
  public static ActivityVrapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater attaches only when both attachToRoot is true and root is non-null, so a null
    // root leaves the result detached whatever the flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVrapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_vrapply and returns the binding class registered
    // for that layout, which is a concrete subclass of this type.
    return ViewDataBinding.<ActivityVrapplyBinding>inflateInternal(inflater, R.layout.activity_vrapply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVrapplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is returned detached and the caller must place getRoot()
    // into a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVrapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and false attach here mirror the single-argument overload; only the binding
    // component differs.
    return ViewDataBinding.<ActivityVrapplyBinding>inflateInternal(inflater, R.layout.activity_vrapply, null, false, bindingComponent);
  }

  public static ActivityVrapplyBinding bind(@NonNull View view) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVrapplyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_vrapply; the layout ID tells the
    // runtime which binding class to create for it.
    return (ActivityVrapplyBinding)bind(bindingComponent, view, R.layout.activity_vrapply);
  }
}
