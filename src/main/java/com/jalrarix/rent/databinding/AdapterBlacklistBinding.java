/*
 * Declares the binding type for one adapter_blacklist row. It has public fields for the avatar
 * image, the name text and the remove text, and two bindable variables: a NimUserInfo user and the
 * Presenter for clicks. The setters are abstract, and the getters return the last value set, or
 * null until one is set.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.binding.Presenter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Binding of adapter_blacklist: one blocked user (bean) with its remove button for the presenter.
 */
public abstract class AdapterBlacklistBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivBlacklist;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvBlacklistRemove;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected NimUserInfo mBean;

  /**
   * The subclass hands in the views already cast, and they stay fixed for the life of the binding.
   */
  protected AdapterBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivBlacklist, TextView tvBlacklist, TextView tvBlacklistRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlacklist = ivBlacklist;
    this.tvBlacklist = tvBlacklist;
    this.tvBlacklistRemove = tvBlacklistRemove;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBean(@Nullable NimUserInfo bean);

  @Nullable
  public NimUserInfo getBean() {
    return mBean;
  }
}
