/*
 * Gives typed access to the view_usagesurvey_2 layout, a LinearLayout root holding three
 * TextViews. Both inflate overloads reach bind, which looks each TextView up by id in field order
 * and builds the binding only when all three exist; the first missing one is named in a
 * NullPointerException. The fields are final and public, so callers read them directly after
 * binding.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewUsagesurvey2Binding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUsagesurveyContentMoreinfo;

  @NonNull
  public final TextView tvUsagesurveyContentNum;

  @NonNull
  public final TextView tvUsagesurveyContentTitle;

  private ViewUsagesurvey2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUsagesurveyContentMoreinfo, @NonNull TextView tvUsagesurveyContentNum,
      @NonNull TextView tvUsagesurveyContentTitle) {
    this.rootView = rootView;
    this.tvUsagesurveyContentMoreinfo = tvUsagesurveyContentMoreinfo;
    this.tvUsagesurveyContentNum = tvUsagesurveyContentNum;
    this.tvUsagesurveyContentTitle = tvUsagesurveyContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsagesurvey2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsagesurvey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater; attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.view_usagesurvey_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsagesurvey2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // For example, with the moreinfo and num views present but the title view absent, the first
    // two lookups pass, id is left at R.id.tv_usagesurvey_content_title, and the message ends in
    // com.jalrarix.rent:id/tv_usagesurvey_content_title.
    missingId: {
      id = R.id.tv_usagesurvey_content_moreinfo;
      TextView tvUsagesurveyContentMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagesurveyContentMoreinfo == null) {
        break missingId;
      }

      id = R.id.tv_usagesurvey_content_num;
      TextView tvUsagesurveyContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagesurveyContentNum == null) {
        break missingId;
      }

      id = R.id.tv_usagesurvey_content_title;
      TextView tvUsagesurveyContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagesurveyContentTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the LinearLayout cast fails with ClassCastException if the
      // root is another type.
      return new ViewUsagesurvey2Binding((LinearLayout) rootView, tvUsagesurveyContentMoreinfo,
          tvUsagesurveyContentNum, tvUsagesurveyContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
