/*
 * Holds typed references to the sign-up layout's views under a LinearLayout root: edit fields, a
 * code button, a checkbox, two image views, several LinearLayout sections, text views, and three
 * upload sections that each get their own ViewUploadBinding. inflate builds the tree and calls
 * bind. bind resolves twenty-two children in field order, wraps the three upload views in nested
 * bindings as it reaches them, and hands everything to the private constructor. A missing view
 * ends the search and is reported by resource name in a NullPointerException.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout; no public field in this class refers to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignupCode;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatEditText edSignupCode;

  @NonNull
  public final AppCompatEditText edSignupId;

  @NonNull
  public final AppCompatEditText edSignupNo;

  @NonNull
  public final AppCompatEditText edSignupPhone;

  @NonNull
  public final AppCompatEditText edSignupRealname;

  /**
   * Bound as a plain TextView rather than as AppCompatEditText like the other ed_signup_ fields,
   * so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView edSignupShopname;

  @NonNull
  public final AppCompatEditText edSignupSigninname;

  @NonNull
  public final AppCompatEditText edSignupSigninpwd;

  @NonNull
  public final ImageView ivSignupTypeRent;

  @NonNull
  public final ImageView ivSignupTypeSell;

  @NonNull
  public final LinearLayout layoutSignupCity;

  @NonNull
  public final LinearLayout layoutSignupOthercity;

  @NonNull
  public final LinearLayout layoutSignupOthercity2;

  @NonNull
  public final LinearLayout layoutSignupShopname;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView tvSignupCity;

  @NonNull
  public final TextView tvSignupTip;

  /**
   * Holds a binding object for the upload section rather than the raw View; bind builds it from
   * the view found under view_signup_upload1.
   */
  @NonNull
  public final ViewUploadBinding viewSignupUpload1;

  @NonNull
  public final ViewUploadBinding viewSignupUpload2;

  @NonNull
  public final ViewUploadBinding viewSignupUpload3;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, after all
   * lookups have passed.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignupCode,
      @NonNull CheckBox checkbox, @NonNull AppCompatEditText edSignupCode,
      @NonNull AppCompatEditText edSignupId, @NonNull AppCompatEditText edSignupNo,
      @NonNull AppCompatEditText edSignupPhone, @NonNull AppCompatEditText edSignupRealname,
      @NonNull TextView edSignupShopname, @NonNull AppCompatEditText edSignupSigninname,
      @NonNull AppCompatEditText edSignupSigninpwd, @NonNull ImageView ivSignupTypeRent,
      @NonNull ImageView ivSignupTypeSell, @NonNull LinearLayout layoutSignupCity,
      @NonNull LinearLayout layoutSignupOthercity, @NonNull LinearLayout layoutSignupOthercity2,
      @NonNull LinearLayout layoutSignupShopname, @NonNull TextView tvSignup,
      @NonNull TextView tvSignupCity, @NonNull TextView tvSignupTip,
      @NonNull ViewUploadBinding viewSignupUpload1, @NonNull ViewUploadBinding viewSignupUpload2,
      @NonNull ViewUploadBinding viewSignupUpload3) {
    this.rootView = rootView;
    this.btnSignupCode = btnSignupCode;
    this.checkbox = checkbox;
    this.edSignupCode = edSignupCode;
    this.edSignupId = edSignupId;
    this.edSignupNo = edSignupNo;
    this.edSignupPhone = edSignupPhone;
    this.edSignupRealname = edSignupRealname;
    this.edSignupShopname = edSignupShopname;
    this.edSignupSigninname = edSignupSigninname;
    this.edSignupSigninpwd = edSignupSigninpwd;
    this.ivSignupTypeRent = ivSignupTypeRent;
    this.ivSignupTypeSell = ivSignupTypeSell;
    this.layoutSignupCity = layoutSignupCity;
    this.layoutSignupOthercity = layoutSignupOthercity;
    this.layoutSignupOthercity2 = layoutSignupOthercity2;
    this.layoutSignupShopname = layoutSignupShopname;
    this.tvSignup = tvSignup;
    this.tvSignupCity = tvSignupCity;
    this.tvSignupTip = tvSignupTip;
    this.viewSignupUpload1 = viewSignupUpload1;
    this.viewSignupUpload2 = viewSignupUpload2;
    this.viewSignupUpload3 = viewSignupUpload3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root. When attachToParent is
    // true, the root is added to parent afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so when a view is missing the break leaves id on that
    // view. Lookups follow field order, and nothing after the first failure is searched.
    missingId: {
      id = R.id.btn_signup_code;
      Button btnSignupCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupCode == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_signup_code;
      AppCompatEditText edSignupCode = ViewBindings.findChildViewById(rootView, id);
      if (edSignupCode == null) {
        break missingId;
      }

      id = R.id.ed_signup_id;
      AppCompatEditText edSignupId = ViewBindings.findChildViewById(rootView, id);
      if (edSignupId == null) {
        break missingId;
      }

      id = R.id.ed_signup_no;
      AppCompatEditText edSignupNo = ViewBindings.findChildViewById(rootView, id);
      if (edSignupNo == null) {
        break missingId;
      }

      id = R.id.ed_signup_phone;
      AppCompatEditText edSignupPhone = ViewBindings.findChildViewById(rootView, id);
      if (edSignupPhone == null) {
        break missingId;
      }

      id = R.id.ed_signup_realname;
      AppCompatEditText edSignupRealname = ViewBindings.findChildViewById(rootView, id);
      if (edSignupRealname == null) {
        break missingId;
      }

      id = R.id.ed_signup_shopname;
      TextView edSignupShopname = ViewBindings.findChildViewById(rootView, id);
      if (edSignupShopname == null) {
        break missingId;
      }

      id = R.id.ed_signup_signinname;
      AppCompatEditText edSignupSigninname = ViewBindings.findChildViewById(rootView, id);
      if (edSignupSigninname == null) {
        break missingId;
      }

      id = R.id.ed_signup_signinpwd;
      AppCompatEditText edSignupSigninpwd = ViewBindings.findChildViewById(rootView, id);
      if (edSignupSigninpwd == null) {
        break missingId;
      }

      id = R.id.iv_signup_type_rent;
      ImageView ivSignupTypeRent = ViewBindings.findChildViewById(rootView, id);
      if (ivSignupTypeRent == null) {
        break missingId;
      }

      id = R.id.iv_signup_type_sell;
      ImageView ivSignupTypeSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSignupTypeSell == null) {
        break missingId;
      }

      id = R.id.layout_signup_city;
      LinearLayout layoutSignupCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupCity == null) {
        break missingId;
      }

      id = R.id.layout_signup_othercity;
      LinearLayout layoutSignupOthercity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupOthercity == null) {
        break missingId;
      }

      id = R.id.layout_signup_othercity2;
      LinearLayout layoutSignupOthercity2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupOthercity2 == null) {
        break missingId;
      }

      id = R.id.layout_signup_shopname;
      LinearLayout layoutSignupShopname = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupShopname == null) {
        break missingId;
      }

      id = R.id.tv_signup;
      TextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tv_signup_city;
      TextView tvSignupCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupCity == null) {
        break missingId;
      }

      id = R.id.tv_signup_tip;
      TextView tvSignupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupTip == null) {
        break missingId;
      }

      id = R.id.view_signup_upload1;
      // Found as a plain View because the stored field is a binding, not a widget. The null check
      // reports a missing upload section by id, like any other view.
      View viewSignupUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSignupUpload1 == null) {
        break missingId;
      }
      // This runs before the next lookup, so an exception thrown inside ViewUploadBinding.bind
      // propagates as is and is not turned into the missing-id message below.
      ViewUploadBinding binding_viewSignupUpload1 = ViewUploadBinding.bind(viewSignupUpload1);

      id = R.id.view_signup_upload2;
      View viewSignupUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSignupUpload2 == null) {
        break missingId;
      }
      ViewUploadBinding binding_viewSignupUpload2 = ViewUploadBinding.bind(viewSignupUpload2);

      id = R.id.view_signup_upload3;
      View viewSignupUpload3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSignupUpload3 == null) {
        break missingId;
      }
      // The third upload section follows the same two steps: find the child by id, then wrap it in
      // its own ViewUploadBinding.
      ViewUploadBinding binding_viewSignupUpload3 = ViewUploadBinding.bind(viewSignupUpload3);

      // The three nested bindings are passed in place of their found views; every other argument
      // is the view exactly as found.
      return new ActivitySignUpBinding((LinearLayout) rootView, btnSignupCode, checkbox,
          edSignupCode, edSignupId, edSignupNo, edSignupPhone, edSignupRealname, edSignupShopname,
          edSignupSigninname, edSignupSigninpwd, ivSignupTypeRent, ivSignupTypeSell,
          layoutSignupCity, layoutSignupOthercity, layoutSignupOthercity2, layoutSignupShopname,
          tvSignup, tvSignupCity, tvSignupTip, binding_viewSignupUpload1, binding_viewSignupUpload2,
          binding_viewSignupUpload3);
    }
    // For example, if only view_signup_upload2 is absent, the first upload section has already
    // been wrapped and id equals R.id.view_signup_upload2, so the exception names that resource.
    // The third section is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
