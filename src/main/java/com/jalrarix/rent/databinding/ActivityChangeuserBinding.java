/*
 * Declares the account switch screen's views and two variables, a presenter and a nullable
 * Boolean. The constructor stores the views once, in its parameter order. Each variable is read
 * through a getter here and written through an abstract setter, which the subclass uses to set its
 * dirty bit and schedule a rebind so the change reaches the views.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.binding.Presenter;

/**
 * Binding of activity_changeuser: the presenter takes the taps (switch, add, delete); isPaired shows the paired account or the add row.
 */
public abstract class ActivityChangeuserBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChangeuserDelete;

  @NonNull
  public final TextView tvChangeuserCancel;

  @NonNull
  public final SimpleDraweeView ivChangeuserAvatar1;

  @NonNull
  public final TextView tvChangeuserAvatar1;

  @NonNull
  public final RelativeLayout layoutChangeuser;

  @NonNull
  public final SimpleDraweeView ivChangeuserAvatar2;

  @NonNull
  public final TextView tvChangeuserAvatar2;

  @NonNull
  public final ImageView ivChangeuserDelete2;

  @Bindable
  protected Presenter mPresenter;

  /**
   * This Boolean may be null, and getIsPaired returns the null as it is rather than false.
   */
  @Bindable
  protected Boolean mIsPaired;

  /**
   * The two avatar views are Fresco SimpleDraweeViews; the rest are platform widgets.
   */
  protected ActivityChangeuserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChangeuserDelete, TextView tvChangeuserCancel, SimpleDraweeView ivChangeuserAvatar1, TextView tvChangeuserAvatar1, RelativeLayout layoutChangeuser, SimpleDraweeView ivChangeuserAvatar2, TextView tvChangeuserAvatar2, ImageView ivChangeuserDelete2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangeuserDelete = tvChangeuserDelete;
    this.tvChangeuserCancel = tvChangeuserCancel;
    this.ivChangeuserAvatar1 = ivChangeuserAvatar1;
    this.tvChangeuserAvatar1 = tvChangeuserAvatar1;
    this.layoutChangeuser = layoutChangeuser;
    this.ivChangeuserAvatar2 = ivChangeuserAvatar2;
    this.tvChangeuserAvatar2 = tvChangeuserAvatar2;
    this.ivChangeuserDelete2 = ivChangeuserDelete2;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns the presenter last given to setPresenter, or null before any has been given.
    return mPresenter;
  }

  public abstract void setIsPaired(@Nullable Boolean isPaired);

  @Nullable
  public Boolean getIsPaired() {
    return mIsPaired;
  }
}
