package com.lanberen.commonlibrary.views.actionsheet.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.R;

import java.util.Calendar;

/**
 * A sheet picking a day between minTime and maxTime. OK hands the day (its start, in epoch
 * milliseconds, as a Long) to the listener; the "none" choice, shown when emptyButtonVisibility
 * is View.VISIBLE, hands null.
 */
public class DateActionSheetFragment extends ActionSheetFragment {
    private long minTime;
    private long maxTime;
    private long defaultTime;
    private int emptyButtonVisibility;
    private boolean canceledOnTouchOutside;
    private DatePicker datePicker;

    /** Builds the sheet and shows it under tag. */
    public static DateActionSheetFragment newInstance(FragmentActivity activity, String tag, String title, int titleColor,
                                                      String okText, int okColor, String cancelText, int cancelColor,
                                                      long minTime, long maxTime, long defaultTime,
                                                      boolean canceledOnTouchOutside, boolean cancelable, int emptyButtonVisibility,
                                                      OnOKListener okListener, OnCancelListener cancelListener) {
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
        calendar.setTimeInMillis(Math.max(minTime, Math.min(maxTime, defaultTime)));
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        View empty = view.findViewById(R.id.tv_actionsheet_date_empty);
        empty.setVisibility(emptyButtonVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        empty.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onOKClick(null);
            }
            dismissAllowingStateLoss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    @Override
    Object result() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }
}
