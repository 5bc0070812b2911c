/*
 * Exposes the views of the change password layout as public final fields. They are a navigation
 * bar with a left button, line and title; phone, code and password entry fields; a button for the
 * code; and a commit text. The constructor stores each view once in its parameter order, so the
 * fields never change for the binding's life.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_changepassword; it has no variables.
 */
public abstract class ActivityChangepasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout navLayout;

  @NonNull
  public final ImageButton ibNavLeft;

  @NonNull
  public final View viewNavLine;

  @NonNull
  public final TextView tvChangepasswordTitle;

  @NonNull
  public final EditText edChangepasswordPhone;

  @NonNull
  public final EditText edChangepasswordCode;

  @NonNull
  public final Button btnChangepasswordCode;

  @NonNull
  public final EditText edChangepasswordPwd;

  @NonNull
  public final TextView btChangepasswordCommit;

  /**
   * The parameter order matches the field order. Swapping two EditText arguments would still
   * compile but would attach the wrong views to the phone, code and password fields.
   */
  protected ActivityChangepasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout navLayout, ImageButton ibNavLeft, View viewNavLine, TextView tvChangepasswordTitle, EditText edChangepasswordPhone, EditText edChangepasswordCode, Button btnChangepasswordCode, EditText edChangepasswordPwd, TextView btChangepasswordCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navLayout = navLayout;
    this.ibNavLeft = ibNavLeft;
    this.viewNavLine = viewNavLine;
    this.tvChangepasswordTitle = tvChangepasswordTitle;
    this.edChangepasswordPhone = edChangepasswordPhone;
    this.edChangepasswordCode = edChangepasswordCode;
    this.btnChangepasswordCode = btnChangepasswordCode;
    this.edChangepasswordPwd = edChangepasswordPwd;
    this.btChangepasswordCommit = btChangepasswordCommit;
  }
}
