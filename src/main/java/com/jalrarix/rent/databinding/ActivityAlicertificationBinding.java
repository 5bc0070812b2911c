/*
 * Holds the views of the certification layout that the screen reads directly: two entry fields, a
 * container and a clickable text, plus a presenter variable. The constructor stores the views in
 * its parameter order. setPresenter is left to the subclass, which turns a new presenter into a
 * dirty bit and a rebind.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.binding.Presenter;

/**
 * Binding of activity_alicertification; the presenter takes the commit click.
 */
public abstract class ActivityAlicertificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCetificationName;

  @NonNull
  public final EditText edCetificationId;

  @NonNull
  public final LinearLayout layoutCetification;

  @NonNull
  public final TextView tvCetification;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Each argument is stored as given. A subclass that passes two EditText views the other way
   * round would still compile, but the name field and the id field would then hold each other's
   * views.
   */
  protected ActivityAlicertificationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edCetificationName, EditText edCetificationId, LinearLayout layoutCetification, TextView tvCetification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCetificationName = edCetificationName;
    this.edCetificationId = edCetificationId;
    this.layoutCetification = layoutCetification;
    this.tvCetification = tvCetification;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);
}
