/*
 * Keeps the range, default day and options set by newInstance in fields, then builds the picker
 * from them when the base sheet asks for its content, and result() reads the picker back as text.
 * The none button skips result(): it calls the OK listener itself and closes the sheet.
 * Touch-outside closing is applied in onStart, where the dialog can be reached.
 */
package com.lanberen.commonlibrary.views.actionsheet.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A sheet picking a day between minTime and maxTime. OK hands the day as "yyyy-MM-dd" text to the
 * listener (its caller keeps and parses it so); the "none" choice, shown when
 * emptyButtonVisibility is View.VISIBLE, hands "无".
 */
public class DateActionSheetFragment extends ActionSheetFragment {
    /**
     * Bounds and start day in epoch milliseconds, the unit DatePicker's setMinDate and setMaxDate
     * take.
     */
    private long minTime;
    private long maxTime;
    private long defaultTime;
    /**
     * Only View.VISIBLE shows the none button; any other value, INVISIBLE included, hides it with
     * GONE.
     */
    private int emptyButtonVisibility;
    private boolean canceledOnTouchOutside;
    private DatePicker datePicker;

    /** Builds the sheet and shows it under tag. */
    public static DateActionSheetFragment newInstance(FragmentActivity activity, String tag, String title, int titleColor,
                                                      String okText, int okColor, String cancelText, int cancelColor,
                                                      long minTime, long maxTime, long defaultTime,
                                                      boolean canceledOnTouchOutside, boolean cancelable, int emptyButtonVisibility,
                                                      OnOKListener okListener, OnCancelListener cancelListener) {
        // Every field is set before show(), so that createContent and onStart find them when the
        // sheet is built afterwards.
        DateActionSheetFragment fragment = new DateActionSheetFragment();
        fragment.init(title, titleColor, okText, okColor, cancelText, cancelColor, true, okListener, cancelListener);
        fragment.minTime = minTime;
        fragment.maxTime = maxTime;
        fragment.defaultTime = defaultTime;
        fragment.emptyButtonVisibility = emptyButtonVisibility;
        fragment.canceledOnTouchOutside = canceledOnTouchOutside;
        fragment.setCancelable(cancelable);
        fragment.show(activity.getSupportFragmentManager(), tag);
        return fragment;
    }

    @Override
    View createContent(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.commonlibrary_actionsheet_date, parent, false);
        datePicker = view.findViewById(R.id.dp_actionsheet_date);
        datePicker.setMinDate(minTime);
        datePicker.setMaxDate(maxTime);
        Calendar calendar = Calendar.getInstance();
        // Clamps the default into the range: with min 100, max 200 and default 250, min(200, 250)
        // gives 200 and max(100, 200) keeps 200, so the picker opens on the last allowed day.
        calendar.setTimeInMillis(Math.max(minTime, Math.min(maxTime, defaultTime)));
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        View empty = view.findViewById(R.id.tv_actionsheet_date_empty);
        empty.setVisibility(emptyButtonVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        // Hands "无" straight to the listener instead of the picker's day, and closes the sheet
        // even when there is no listener.
        empty.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onOKClick("无");
            }
            dismissAllowingStateLoss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment has no dialog, so the flag is only set when there
        // is one.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    @Override
    Object result() {
        // getMonth() counts from 0, hence the +1; Locale.US keeps the digits ASCII on any device
        // locale, so month index 0 and day 5 end the text with "-01-05".
        return String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }
}
