/*
 * Holds typed references to the sign-in layout's views under a FrameLayout root: four
 * ClearEditText fields, two radio buttons with their RadioGroup, a RecyclerView, a CheckBox, an
 * ImageView, and several text views and containers. inflate builds the tree and passes it to bind.
 * bind resolves nineteen children by id in field order, takes the root itself as layoutSsRoot, and
 * stores everything in one holder with final fields. If any child is missing, no holder is built
 * and the first missing id is reported in a NullPointerException.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.lanberen.commonlibrary.views.ClearEditText;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btSignup;

  @NonNull
  public final TextView btSsCommit;

  @NonNull
  public final ClearEditText edCode;

  @NonNull
  public final ClearEditText edPhone;

  @NonNull
  public final ClearEditText edSsPwd;

  @NonNull
  public final ClearEditText edSsUsername;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSsLogo;

  /**
   * Refers to the same FrameLayout object as rootView; bind takes it from the root instead of from
   * a child lookup.
   */
  @NonNull
  public final FrameLayout layoutSsRoot;

  @NonNull
  public final LinearLayout llAccounts;

  @NonNull
  public final LinearLayout llLoginViaAccount;

  @NonNull
  public final LinearLayout llLoginViaPhone;

  @NonNull
  public final RadioButton rbLoginViaAccount;

  @NonNull
  public final RadioButton rbLoginViaPhone;

  @NonNull
  public final RadioGroup rgLogin;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final CheckBox signInCheckbox;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSignupTip;

  @NonNull
  public final TextView tvSsCity;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private ActivitySignInBinding(@NonNull FrameLayout rootView, @NonNull TextView btSignup,
      @NonNull TextView btSsCommit, @NonNull ClearEditText edCode, @NonNull ClearEditText edPhone,
      @NonNull ClearEditText edSsPwd, @NonNull ClearEditText edSsUsername, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutSsLogo, @NonNull FrameLayout layoutSsRoot,
      @NonNull LinearLayout llAccounts, @NonNull LinearLayout llLoginViaAccount,
      @NonNull LinearLayout llLoginViaPhone, @NonNull RadioButton rbLoginViaAccount,
      @NonNull RadioButton rbLoginViaPhone, @NonNull RadioGroup rgLogin,
      @NonNull RecyclerView rvAccounts, @NonNull CheckBox signInCheckbox,
      @NonNull TextView tvGetCode, @NonNull TextView tvSignupTip, @NonNull TextView tvSsCity) {
    this.rootView = rootView;
    this.btSignup = btSignup;
    this.btSsCommit = btSsCommit;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.edSsPwd = edSsPwd;
    this.edSsUsername = edSsUsername;
    this.ivClose = ivClose;
    this.layoutSsLogo = layoutSsLogo;
    this.layoutSsRoot = layoutSsRoot;
    this.llAccounts = llAccounts;
    this.llLoginViaAccount = llLoginViaAccount;
    this.llLoginViaPhone = llLoginViaPhone;
    this.rbLoginViaAccount = rbLoginViaAccount;
    this.rbLoginViaPhone = rbLoginViaPhone;
    this.rgLogin = rgLogin;
    this.rvAccounts = rvAccounts;
    this.signInCheckbox = signInCheckbox;
    this.tvGetCode = tvGetCode;
    this.tvSignupTip = tvSignupTip;
    this.tvSsCity = tvSsCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent layout parameters and is
   * left unattached.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so any parent only supplies layout parameters and the
    // inflater returns the inflated root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before the lookup, so a break out of this block leaves id holding
    // the first missing view, and later lookups are skipped.
    missingId: {
      id = R.id.bt_signup;
      TextView btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.bt_ss_commit;
      TextView btSsCommit = ViewBindings.findChildViewById(rootView, id);
      if (btSsCommit == null) {
        break missingId;
      }

      id = R.id.ed_code;
      ClearEditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      ClearEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_ss_pwd;
      ClearEditText edSsPwd = ViewBindings.findChildViewById(rootView, id);
      if (edSsPwd == null) {
        break missingId;
      }

      id = R.id.ed_ss_username;
      ClearEditText edSsUsername = ViewBindings.findChildViewById(rootView, id);
      if (edSsUsername == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_ss_logo;
      LinearLayout layoutSsLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSsLogo == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as layoutSsRoot, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout layoutSsRoot = (FrameLayout) rootView;

      id = R.id.ll_accounts;
      LinearLayout llAccounts = ViewBindings.findChildViewById(rootView, id);
      if (llAccounts == null) {
        break missingId;
      }

      id = R.id.ll_login_via_account;
      LinearLayout llLoginViaAccount = ViewBindings.findChildViewById(rootView, id);
      if (llLoginViaAccount == null) {
        break missingId;
      }

      id = R.id.ll_login_via_phone;
      LinearLayout llLoginViaPhone = ViewBindings.findChildViewById(rootView, id);
      if (llLoginViaPhone == null) {
        break missingId;
      }

      id = R.id.rb_login_via_account;
      RadioButton rbLoginViaAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginViaAccount == null) {
        break missingId;
      }

      id = R.id.rb_login_via_phone;
      RadioButton rbLoginViaPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginViaPhone == null) {
        break missingId;
      }

      id = R.id.rg_login;
      RadioGroup rgLogin = ViewBindings.findChildViewById(rootView, id);
      if (rgLogin == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.sign_in_checkbox;
      CheckBox signInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signInCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_signup_tip;
      TextView tvSignupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupTip == null) {
        break missingId;
      }

      id = R.id.tv_ss_city;
      TextView tvSsCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSsCity == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is passed twice, once as
      // rootView and once as layoutSsRoot.
      return new ActivitySignInBinding((FrameLayout) rootView, btSignup, btSsCommit, edCode,
          edPhone, edSsPwd, edSsUsername, ivClose, layoutSsLogo, layoutSsRoot, llAccounts,
          llLoginViaAccount, llLoginViaPhone, rbLoginViaAccount, rbLoginViaPhone, rgLogin,
          rvAccounts, signInCheckbox, tvGetCode, tvSignupTip, tvSsCity);
    }
    // For instance, if rv_accounts is missing, every earlier lookup has succeeded and id equals
    // R.id.rv_accounts, so the message ends with that resource name. The four lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
