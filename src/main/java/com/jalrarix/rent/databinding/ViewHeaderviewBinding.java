/*
 * Data-binding base for the view_headerview layout, holding the header's three ImageViews and
 * three RelativeLayouts plus four bindable variables: a city string and three HeaderBean values.
 * The setters are abstract, so instances come only from the static inflate and bind factories.
 * Those factories delegate to ViewDataBinding and cast the result to this type. The getters only
 * read the protected fields and do no work of their own.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.HeaderBean;

public abstract class ViewHeaderviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadviewActivity;

  @NonNull
  public final ImageView ivHeadviewNotice;

  @NonNull
  public final ImageView ivHeadviewSystemmessage;

  @NonNull
  public final RelativeLayout layoutHeadviewActivity;

  @NonNull
  public final RelativeLayout layoutHeadviewNotice;

  @NonNull
  public final RelativeLayout layoutHeadviewSystemmessage;

  /**
   * Bindable marks these variables as observable properties for the data-binding library; each is
   * null until set, which is why every getter is marked Nullable.
   */
  @Bindable
  protected String mCity;

  @Bindable
  protected HeaderBean mHeaderActivityBean;

  @Bindable
  protected HeaderBean mHeaderNoticeBean;

  @Bindable
  protected HeaderBean mHeaderSystemMessageBean;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the view fields are assigned after
   * super returns, as Java requires.
   */
  protected ViewHeaderviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadviewActivity, ImageView ivHeadviewNotice, ImageView ivHeadviewSystemmessage,
      RelativeLayout layoutHeadviewActivity, RelativeLayout layoutHeadviewNotice,
      RelativeLayout layoutHeadviewSystemmessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadviewActivity = ivHeadviewActivity;
    this.ivHeadviewNotice = ivHeadviewNotice;
    this.ivHeadviewSystemmessage = ivHeadviewSystemmessage;
    this.layoutHeadviewActivity = layoutHeadviewActivity;
    this.layoutHeadviewNotice = layoutHeadviewNotice;
    this.layoutHeadviewSystemmessage = layoutHeadviewSystemmessage;
  }

  /**
   * Abstract, so each concrete binding supplies how a new city is stored and applied; getCity
   * below only returns mCity.
   */
  public abstract void setCity(@Nullable String city);

  @Nullable
  public String getCity() {
    return mCity;
  }

  public abstract void setHeaderActivityBean(@Nullable HeaderBean headerActivityBean);

  @Nullable
  public HeaderBean getHeaderActivityBean() {
    return mHeaderActivityBean;
  }

  public abstract void setHeaderNoticeBean(@Nullable HeaderBean headerNoticeBean);

  @Nullable
  public HeaderBean getHeaderNoticeBean() {
    return mHeaderNoticeBean;
  }

  public abstract void setHeaderSystemMessageBean(@Nullable HeaderBean headerSystemMessageBean);

  @Nullable
  public HeaderBean getHeaderSystemMessageBean() {
    return mHeaderSystemMessageBean;
  }

  @NonNull
  public static ViewHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, while the deprecated
    // ones let the caller pass one; both paths reach inflateInternal with the view_headerview
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeaderviewBinding>inflateInternal(inflater, R.layout.view_headerview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unlike the three-argument inflate, this path always inflates with no parent and never
    // attaches the result.
    return ViewDataBinding.<ViewHeaderviewBinding>inflateInternal(inflater, R.layout.view_headerview, null, false, component);
  }

  @NonNull
  public static ViewHeaderviewBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding's bind returning a binding for the layout id given here;
    // passing view_headerview ties the lookup to this layout.
    return (ViewHeaderviewBinding)bind(component, view, R.layout.view_headerview);
  }
}
