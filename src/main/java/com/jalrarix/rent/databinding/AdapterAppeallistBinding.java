/*
 * Declares the binding type for one adapter_appeallist row: a SimpleDraweeView field plus two
 * bindable variables, the UnAppealedListResponse row data and the Presenter that handles clicks.
 * The setters are abstract, so the subclass can mark its dirty bits and queue a rebind.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.beans.UnAppealedListResponse;
import com.jalrarix.rent.binding.Presenter;

/**
 * Binding of adapter_appeallist: one reported house (response); a tap on the row opens its report detail, the button starts an appeal (presenter).
 */
public abstract class AdapterAppeallistBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAppeallist;

  /**
   * While this is null, the subclass passes null text to each of the row's TextViews.
   */
  @Bindable
  protected UnAppealedListResponse mResponse;

  /**
   * May be null; the subclass's click listeners check it before calling it.
   */
  @Bindable
  protected Presenter mPresenter;

  protected AdapterAppeallistBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivAppeallist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppeallist = ivAppeallist;
  }

  public abstract void setResponse(@Nullable UnAppealedListResponse response);

  @Nullable
  public UnAppealedListResponse getResponse() {
    return mResponse;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
