/*
 * Shows a dialog with one wheel of KeyValueBean entries and reports the choice through
 * OnSingleItemSelectedListener. onCreate reads the title, initial key and wheel list once to build
 * the wheel and preselect an entry, so the setters must be called before the first show. The OK
 * and Cancel buttons dismiss the dialog and then notify the listener, while the back key only
 * dismisses it.
 */
package com.jalrarix.rent.ui.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueWheelAdapter;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class OneWheelDialog extends AlertDialog implements View.OnClickListener {

    private WheelView mWheelView;
    private List<KeyValueBean> wheelList;
    private OnSingleItemSelectedListener mOnSingleItemSelectedListener;
    private String title;
    private String initKey;
    /**
     * Opaque value passed back unchanged to onSingleItemSelected; the three-argument constructor
     * leaves it null.
     */
    private Object bundle;

    public OneWheelDialog(Context context, String title, List<KeyValueBean> wheelList) {
        super(context, R.style.choose_picture);
        this.title = title;
        this.wheelList = wheelList;
    }

    public OneWheelDialog(Context context, String title, List<KeyValueBean> wheelList,
            Object bundle) {
        super(context, R.style.choose_picture);
        this.wheelList = wheelList;
        this.title = title;
        this.bundle = bundle;
    }

    public void setOnSingleItemSelectedListener(
            OnSingleItemSelectedListener onSingleItemSelectedListener) {
        this.mOnSingleItemSelectedListener = onSingleItemSelectedListener;
    }

    /**
     * OK passes the wheel's current entry together with the bundle, and Cancel calls
     * onNothingSelected; the back key calls neither.
     */
    public interface OnSingleItemSelectedListener {
        void onSingleItemSelected(KeyValueBean keyValueBean, Object bundle);

        void onNothingSelected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_wheel);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mWheelView = (WheelView) findViewById(R.id.wheelView);
        KeyValueWheelAdapter adapter1 =
                new KeyValueWheelAdapter(getContext(), wheelList);
        mWheelView.setViewAdapter(adapter1);
        mWheelView.setVisibleItems(3);
        // Preselection happens only here. An initKey that is unset or not in the list selects
        // index 0.
        mWheelView.setCurrentItem(getPostion(initKey));
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        ((TextView) findViewById(R.id.text_title)).setText(title);
    }

    public void setInitKey(String initKey) {
        this.initKey = initKey;
    }

    /**
     * Only stores the value, and the text view is filled in onCreate, so a call after the first
     * show does not change the shown title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog even when no listener is set.
        dismiss();
        if (mOnSingleItemSelectedListener == null) return;
        switch (v.getId()) {
            case R.id.btn_cancel:
                mOnSingleItemSelectedListener.onNothingSelected();
                break;
            case R.id.btn_ok:
                mOnSingleItemSelectedListener.onSingleItemSelected((KeyValueBean) mWheelView.getSelectedItem(), bundle);
                break;
        }

    }
    
    /**
     * Linear scan that returns the index of the first entry whose key equals key; a null or empty
     * key, or no match, gives 0. With keys a, b, c, the key "b" gives 1 and "z" gives 0.
     */
    private int getPostion(String key) {
        if (!TextUtils.isEmpty(key)) {
            int length = wheelList.size();
            for (int i = 0; i < length; i++) {
                KeyValueBean bean = wheelList.get(i);
                if (key.equals(bean.getKey())) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back here closes the dialog even though setCancelable(false) makes the default
        // back handling ignore it; no listener method is called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
