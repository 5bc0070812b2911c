/*
 * Holds direct references to seven views of activity_usagesurvey: a TabLayout, two LinearLayouts
 * and four TextViews, which the screen reads and changes itself. The subclass finds each view by
 * id and passes them in through the constructor. After construction the fields never change.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_usagesurvey; it has no variables.
 */
public abstract class ActivityUsagesurveyBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabUsagesurvey;

  @NonNull
  public final LinearLayout layoutUsagesurveySell;

  @NonNull
  public final TextView tvUsagesurveySellTime1;

  @NonNull
  public final TextView tvUsagesurveySellTime7;

  @NonNull
  public final TextView tvUsagesurveySellTime30;

  @NonNull
  public final TextView tvUsagesurveySellTime90;

  @NonNull
  public final LinearLayout layoutUseagesurvey;

  /**
   * Arguments arrive in the order of the id slots 1 to 7 that the subclass fills; each is stored
   * unchanged in its final field.
   */
  protected ActivityUsagesurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabUsagesurvey, LinearLayout layoutUsagesurveySell, TextView tvUsagesurveySellTime1, TextView tvUsagesurveySellTime7, TextView tvUsagesurveySellTime30, TextView tvUsagesurveySellTime90, LinearLayout layoutUseagesurvey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabUsagesurvey = tabUsagesurvey;
    this.layoutUsagesurveySell = layoutUsagesurveySell;
    this.tvUsagesurveySellTime1 = tvUsagesurveySellTime1;
    this.tvUsagesurveySellTime7 = tvUsagesurveySellTime7;
    this.tvUsagesurveySellTime30 = tvUsagesurveySellTime30;
    this.tvUsagesurveySellTime90 = tvUsagesurveySellTime90;
    this.layoutUseagesurvey = layoutUseagesurvey;
  }
}
