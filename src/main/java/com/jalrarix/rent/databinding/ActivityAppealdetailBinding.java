/*
 * Declares the typed data-binding holder for the activity_appealdetail layout, with final fields
 * for fifteen views. Two of those fields are nested ViewUploadBinding holders for included upload
 * layouts. A subclass fills the fields through the protected constructor from its view array. The
 * static inflate and bind methods go through ViewDataBinding, which creates that subclass for this
 * layout id. Overloads without a component argument pass DataBindingUtil's default component, and
 * the deprecated ones take an explicit component.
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
import androidx.gridlayout.widget.GridLayout;

import com.jalrarix.rent.R;

public abstract class ActivityAppealdetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText edAppealdetailName;

  @NonNull
  public final EditText edAppealdetailReason;

  @NonNull
  public final EditText edAppealdetailTel;

  @NonNull
  public final ImageView ivAppealdetailRealexplor;

  /**
   * A holder for an included upload layout rather than a plain view; ivAppealdetailVideo2 has the
   * same type.
   */
  @NonNull
  public final ViewUploadBinding ivAppealdetailVideo1;

  @NonNull
  public final ViewUploadBinding ivAppealdetailVideo2;

  /**
   * This is the androidx gridlayout GridLayout, not the framework android.widget class.
   */
  @NonNull
  public final GridLayout layoutAppealdetailAddimage;

  /**
   * Typed as a TextView despite the layout prefix in its name; layoutAppealdetailOnly is a
   * TextView too.
   */
  @NonNull
  public final TextView layoutAppealdetailAll;

  @NonNull
  public final LinearLayout layoutAppealdetailDesp;

  @NonNull
  public final LinearLayout layoutAppealdetailImage;

  @NonNull
  public final TextView layoutAppealdetailOnly;

  @NonNull
  public final LinearLayout layoutAppealdetailRealexplor;

  @NonNull
  public final LinearLayout layoutAppealdetailVideo;

  @NonNull
  public final TextView tvAppealdetailAddress;

  @NonNull
  public final TextView tvAppealdetailDesp;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. The
   * other arguments must arrive in exactly this order, because several share a type and a swapped
   * pair would still compile.
   */
  protected ActivityAppealdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edAppealdetailName, EditText edAppealdetailReason, EditText edAppealdetailTel,
      ImageView ivAppealdetailRealexplor, ViewUploadBinding ivAppealdetailVideo1,
      ViewUploadBinding ivAppealdetailVideo2, GridLayout layoutAppealdetailAddimage,
      TextView layoutAppealdetailAll, LinearLayout layoutAppealdetailDesp,
      LinearLayout layoutAppealdetailImage, TextView layoutAppealdetailOnly,
      LinearLayout layoutAppealdetailRealexplor, LinearLayout layoutAppealdetailVideo,
      TextView tvAppealdetailAddress, TextView tvAppealdetailDesp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAppealdetailName = edAppealdetailName;
    this.edAppealdetailReason = edAppealdetailReason;
    this.edAppealdetailTel = edAppealdetailTel;
    this.ivAppealdetailRealexplor = ivAppealdetailRealexplor;
    this.ivAppealdetailVideo1 = ivAppealdetailVideo1;
    this.ivAppealdetailVideo2 = ivAppealdetailVideo2;
    this.layoutAppealdetailAddimage = layoutAppealdetailAddimage;
    this.layoutAppealdetailAll = layoutAppealdetailAll;
    this.layoutAppealdetailDesp = layoutAppealdetailDesp;
    this.layoutAppealdetailImage = layoutAppealdetailImage;
    this.layoutAppealdetailOnly = layoutAppealdetailOnly;
    this.layoutAppealdetailRealexplor = layoutAppealdetailRealexplor;
    this.layoutAppealdetailVideo = layoutAppealdetailVideo;
    this.tvAppealdetailAddress = tvAppealdetailAddress;
    this.tvAppealdetailDesp = tvAppealdetailDesp;
  }

  @NonNull
  public static ActivityAppealdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppealdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding created for activity_appealdetail cast to this type.
    return ViewDataBinding.<ActivityAppealdetailBinding>inflateInternal(inflater, R.layout.activity_appealdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppealdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppealdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches to nothing, so the caller must add the returned root to
    // a view tree.
    return ViewDataBinding.<ActivityAppealdetailBinding>inflateInternal(inflater, R.layout.activity_appealdetail, null, false, component);
  }

  @NonNull
  public static ActivityAppealdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppealdetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the view must come from activity_appealdetail,
    // because the layout id selects the binding class and the result is cast to this type.
    return (ActivityAppealdetailBinding)bind(component, view, R.layout.activity_appealdetail);
  }
}
