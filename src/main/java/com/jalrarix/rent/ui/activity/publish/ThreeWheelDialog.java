/*
 * A bottom-anchored, non-cancelable dialog with three independent wheels of key-value entries and
 * OK/Cancel buttons. The caller sets the title, the initial keys and the listener before the first
 * show. When created, each wheel is placed on the entry matching its key, or on index 1 when the
 * key is empty or has no match. OK passes the three selected entries to postiveListner, and Cancel
 * calls negativeListner. The back key only dismisses the dialog, with no callback.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueWheelAdapter;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class ThreeWheelDialog extends AlertDialog implements android.view.View.OnClickListener {

    private String title;

    private WheelView wv_1, wv_2, wv_3;

    private DialogClickListener dialogClickListener;

    private List<KeyValueBean> wheel1List;
    private List<KeyValueBean> wheel2List;
    private List<KeyValueBean> wheel3List;
    /**
     * These initial keys are set through setCurrentVisiableItem and read only in onCreate.
     */
    private String currentkey1;
    private String currentkey2;
    private String currentkey3;

    public ThreeWheelDialog(Activity context, List<KeyValueBean> wheel1List, List<KeyValueBean> wheel2List, List<KeyValueBean> wheel3List) {
        super(context, R.style.choose_picture);
        this.wheel1List = wheel1List;
        this.wheel2List = wheel2List;
        this.wheel3List = wheel3List;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_three_wheel);
        // Touch-outside and normal cancel are off. Back is handled in onKeyDown.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        wv_1 = (WheelView) findViewById(R.id.wv_1);
        KeyValueWheelAdapter wvad = new KeyValueWheelAdapter(getContext(), wheel1List);
        wv_1.setViewAdapter(wvad);
        wv_1.setVisibleItems(3);

        wv_2 = (WheelView) findViewById(R.id.wv_2);
        KeyValueWheelAdapter wvad2 = new KeyValueWheelAdapter(getContext(), wheel2List);
        wv_2.setViewAdapter(wvad2);
        wv_2.setVisibleItems(3);

        wv_3 = (WheelView) findViewById(R.id.wv_3);
        KeyValueWheelAdapter wvad3 = new KeyValueWheelAdapter(getContext(), wheel3List);
        wv_3.setViewAdapter(wvad3);
        wv_3.setVisibleItems(3);


        // Unlike OneWheelDialog, a wheel whose key is missing or unmatched starts on its second
        // entry (index 1), not its first.
        wv_1.setCurrentItem(getPostion(currentkey1, wheel1List));
        wv_2.setCurrentItem(getPostion(currentkey2, wheel2List));
        wv_3.setCurrentItem(getPostion(currentkey3, wheel3List));

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void show() {
        // Gravity is set before each show so the dialog sits at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View v) {

        // The dialog closes before the listener runs. With no listener set, either button only
        // dismisses it.
        dismiss();
        if (dialogClickListener != null) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    dialogClickListener.negativeListner();
                    break;
                case R.id.btn_ok:
                    // All three wheels are read at once. Each selected entry is cast to
                    // KeyValueBean, the type its adapter was built from.
                    dialogClickListener.postiveListner((KeyValueBean) wv_1.getSelectedItem(), (KeyValueBean) wv_2.getSelectedItem(), (KeyValueBean) wv_3.getSelectedItem());
                    break;
            }
        }
    }

    /**
     * Must be called before the first show, because the keys take effect only when the dialog is
     * created.
     */
    public void setCurrentVisiableItem(String currentkey1, String currentkey2, String currentkey3) {
        this.currentkey1 = currentkey1;
        this.currentkey2 = currentkey2;
        this.currentkey3 = currentkey3;
    }

    /**
     * Returns the index of the first entry whose key equals currentkey, or 1 when the key is empty
     * or unmatched. Keys "a","b","c" give 2 for "c" and 1 for null.
     */
    private int getPostion(String currentkey, List<KeyValueBean> wheelList) {

        if (!TextUtils.isEmpty(currentkey)) {
            int size = wheelList.size();
            for (int i = 0; i < size; i++) {
                if (currentkey.equals(wheelList.get(i).getKey())) {
                    return i;
                }
            }
        }
        return 1;
    }

    /**
     * Package-private, so only classes in this package can supply the OK and Cancel handlers.
     */
    interface DialogClickListener {
        public void postiveListner(KeyValueBean wheel1Bean, KeyValueBean wheel2Bean, KeyValueBean wheel3Bean);

        public void negativeListner();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key dismisses the dialog and consumes the event without notifying the listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
