/*
 * A non-cancelable dialog with a title, one wheel of key-value entries and OK/Cancel buttons. The
 * caller sets the listener, and optionally the initial key, before showing it. When the dialog is
 * created, the wheel is placed on the entry with that key, or on the first entry. OK passes the
 * selected entry and the constructor's bundle object to the listener, and Cancel calls
 * onNothingSelected. The back key just dismisses the dialog and calls no listener method.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueWheelAdapter;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class OneWheelDialog extends AlertDialog implements android.view.View.OnClickListener {

    /**
     * 标题
     */
    private String title;
    private WheelView mWheelView;
    private List<KeyValueBean> wheelList;
    private String initKey;
    private OnSingleItemSelectedListener mOnSingleItemSelectedListener;
    /**
     * An opaque object handed back unchanged with the selection, so one listener can tell which
     * target the choice belongs to. It stays null with the three-argument constructor.
     */
    private Object bundle;

    /**
     * Callback for the outcome of the dialog. Only the OK and Cancel buttons call it.
     */
    public interface OnSingleItemSelectedListener {

        public void onSingleItemSelected(KeyValueBean item, Object bundle);

        public void onNothingSelected();
    }

    public void setOnSingleItemSelectedListener(OnSingleItemSelectedListener onSingleItemSelectedListener) {
        this.mOnSingleItemSelectedListener = onSingleItemSelectedListener;
    }

    public OneWheelDialog(Context context, String title, List<KeyValueBean> wheellist) {

        super(context, R.style.choose_picture);
        this.title = title;
        this.wheelList = wheellist;
    }

    public OneWheelDialog(Context context, String title, List<KeyValueBean> wheellist, Object bundle) {
        super(context, R.style.choose_picture);
        this.wheelList = wheellist;
        this.title = title;
        this.bundle = bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_wheel);
        // Touch-outside and the normal cancel path are off. The back key is handled separately in
        // onKeyDown.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mWheelView = (WheelView) findViewById(R.id.wheelView);
        KeyValueWheelAdapter wvad = new KeyValueWheelAdapter(getContext(), wheelList);
        mWheelView.setViewAdapter(wvad);
        mWheelView.setVisibleItems(3);
        // initKey is read only here, and onCreate runs on the first show, so setInitKey called
        // after that has no effect.
        mWheelView.setCurrentItem(getPostion(initKey));
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        ((TextView) findViewById(R.id.text_title)).setText(title);
    }

    public void setInitKey(String key) {
        this.initKey = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {

        // The dialog closes before the listener runs. With no listener set, either button only
        // dismisses it.
        dismiss();
        if (mOnSingleItemSelectedListener != null) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    mOnSingleItemSelectedListener.onNothingSelected();
                    break;
                case R.id.btn_ok:
                    mOnSingleItemSelectedListener.onSingleItemSelected((KeyValueBean) mWheelView.getSelectedItem(), bundle);
                    break;
            }
        }
    }

    /**
     * Returns the index of the first entry whose key equals currentkey, or 0 when the key is empty
     * or has no match. For example, keys "1","2","3" with key "2" give 1. wheelList must be
     * non-null whenever a key is given.
     */
    private int getPostion(String currentkey) {

        if (!TextUtils.isEmpty(currentkey)) {
            int size = wheelList.size();
            for (int i = 0; i < size; i++) {
                if (currentkey.equals(wheelList.get(i).getKey())) {
                    return i;
                }
            }
        }
        return 0;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key dismisses the dialog and consumes the event, so the listener hears nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
