/*
 * Gives typed access to fourteen views inside the view_date_range_sheet layout: four text views,
 * three nested LinearLayouts, a spacer view and six LoopView wheels. The inflate overloads inflate
 * the layout and pass its root to bind, which looks up each id in a fixed order. The binding is
 * built only if every lookup succeeds, so every public field of a returned binding is non-null. A
 * single absent id aborts the whole bind with an exception that names that id.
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
import com.lanberen.commonlibrary.views.wheelview.LoopView;

public final class ViewDateRangeSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same LinearLayout object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popCancel1;

  @NonNull
  public final LinearLayout popChildLayout;

  @NonNull
  public final LinearLayout popMorechoice;

  @NonNull
  public final TextView popOk1;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final LinearLayout popWheelDatarangelayout;

  @NonNull
  public final LoopView popWheelDatarangelayoutDay;

  @NonNull
  public final LoopView popWheelDatarangelayoutExtend;

  @NonNull
  public final LoopView popWheelDatarangelayoutHour;

  @NonNull
  public final LoopView popWheelDatarangelayoutMinute;

  @NonNull
  public final LoopView popWheelDatarangelayoutMonth;

  @NonNull
  public final LoopView popWheelDatarangelayoutYear;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so an instance can only come from bind, which passes a found, non-null view for every
   * parameter.
   */
  private ViewDateRangeSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancel,
                                    @NonNull TextView popCancel1, @NonNull LinearLayout popChildLayout,
                                    @NonNull LinearLayout popMorechoice, @NonNull TextView popOk1,
                                    @NonNull TextView popTitle,
                                    @NonNull LinearLayout popWheelDatarangelayout,
                                    @NonNull LoopView popWheelDatarangelayoutDay,
                                    @NonNull LoopView popWheelDatarangelayoutExtend,
                                    @NonNull LoopView popWheelDatarangelayoutHour,
                                    @NonNull LoopView popWheelDatarangelayoutMinute,
                                    @NonNull LoopView popWheelDatarangelayoutMonth,
                                    @NonNull LoopView popWheelDatarangelayoutYear,
                                    @NonNull View viewSpace) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popCancel1 = popCancel1;
    this.popChildLayout = popChildLayout;
    this.popMorechoice = popMorechoice;
    this.popOk1 = popOk1;
    this.popTitle = popTitle;
    this.popWheelDatarangelayout = popWheelDatarangelayout;
    this.popWheelDatarangelayoutDay = popWheelDatarangelayoutDay;
    this.popWheelDatarangelayoutExtend = popWheelDatarangelayoutExtend;
    this.popWheelDatarangelayoutHour = popWheelDatarangelayoutHour;
    this.popWheelDatarangelayoutMinute = popWheelDatarangelayoutMinute;
    this.popWheelDatarangelayoutMonth = popWheelDatarangelayoutMonth;
    this.popWheelDatarangelayoutYear = popWheelDatarangelayoutYear;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateRangeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateRangeSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    // Inflated without attaching so that bind gets the sheet's own root; it is added to parent
    // afterwards only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_date_range_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateRangeSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order affects only error reporting: if both pop_ok1 and view_space are absent, the
    // exception names pop_ok1, because it is checked first and the break happens there.
    missingId: {
      id = R.id.pop_cancel;
      // findChildViewById searches the views under the given root, so each of these ids must
      // belong to a descendant of the sheet's root.
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_cancel1;
      TextView popCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (popCancel1 == null) {
        break missingId;
      }

      id = R.id.pop_child_layout;
      LinearLayout popChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (popChildLayout == null) {
        break missingId;
      }

      id = R.id.pop_morechoice;
      LinearLayout popMorechoice = ViewBindings.findChildViewById(rootView, id);
      if (popMorechoice == null) {
        break missingId;
      }

      id = R.id.pop_ok1;
      TextView popOk1 = ViewBindings.findChildViewById(rootView, id);
      if (popOk1 == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.pop_wheel_datarangelayout;
      LinearLayout popWheelDatarangelayout = ViewBindings.findChildViewById(rootView, id);
      if (popWheelDatarangelayout == null) {
        break missingId;
      }

      // The six wheels are checked in the order day, extend, hour, minute, month, year, so with
      // several wheels absent, the first of them in that order is the one reported.
      id = R.id.pop_wheel_datarangelayout_day;
      LoopView popWheelDatarangelayoutDay = ViewBindings.findChildViewById(rootView, id);
      if (popWheelDatarangelayoutDay == null) {
        break missingId;
      }

      id = R.id.pop_wheel_datarangelayout_extend;
      LoopView popWheelDatarangelayoutExtend = ViewBindings.findChildViewById(rootView, id);
      if (popWheelDatarangelayoutExtend == null) {
        break missingId;
      }

      id = R.id.pop_wheel_datarangelayout_hour;
      LoopView popWheelDatarangelayoutHour = ViewBindings.findChildViewById(rootView, id);
      if (popWheelDatarangelayoutHour == null) {
        break missingId;
      }

      id = R.id.pop_wheel_datarangelayout_minute;
      LoopView popWheelDatarangelayoutMinute = ViewBindings.findChildViewById(rootView, id);
      if (popWheelDatarangelayoutMinute == null) {
        break missingId;
      }

      id = R.id.pop_wheel_datarangelayout_month;
      LoopView popWheelDatarangelayoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (popWheelDatarangelayoutMonth == null) {
        break missingId;
      }

      id = R.id.pop_wheel_datarangelayout_year;
      LoopView popWheelDatarangelayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (popWheelDatarangelayoutYear == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Arguments are matched by position to the constructor's parameters; swapping two views of
      // the same type, such as two LoopViews, would still compile but put each wheel in the wrong
      // field.
      return new ViewDateRangeSheetBinding((LinearLayout) rootView, popCancel, popCancel1,
          popChildLayout, popMorechoice, popOk1, popTitle, popWheelDatarangelayout,
          popWheelDatarangelayoutDay, popWheelDatarangelayoutExtend, popWheelDatarangelayoutHour,
          popWheelDatarangelayoutMinute, popWheelDatarangelayoutMonth, popWheelDatarangelayoutYear,
          viewSpace);
    }
    // Reached only through a break, with id holding the failed resource; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
