/*
 * Shows a bottom-anchored dialog with three independent wheels, each bound to its own KeyValueBean
 * list, and reports the result through DialogClickListener. Callers set the title and the three
 * preselection keys before the first show, because onCreate reads them once. OK passes all three
 * selected entries and Cancel calls the negative method; both dismiss the dialog first. The back
 * key only dismisses it.
 */
package com.jalrarix.rent.ui.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueWheelAdapter;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class ThreeWheelDialog extends AlertDialog implements View.OnClickListener {

	private WheelView wv_1;
	private WheelView wv_2;
	private WheelView wv_3;
	private List<KeyValueBean> wheel1List;
	private List<KeyValueBean> wheel2List;
	private List<KeyValueBean> wheel3List;
	private DialogClickListener dialogClickListener;
	private String title;
	/**
	 * Preselection keys for the three wheels, set through setCurrentVisiableItem and read only in
	 * onCreate.
	 */
	private String currentkey1, currentkey2, currentkey3;
	
	public ThreeWheelDialog(Activity context,List<KeyValueBean> wheel1List,
			List<KeyValueBean> wheel2List,List<KeyValueBean> wheel3List) {
		super(context, R.style.choose_picture);
		this.wheel1List = wheel1List;
		this.wheel2List = wheel2List;
		this.wheel3List = wheel3List;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_three_wheel);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		wv_1 = (WheelView) findViewById(R.id.wv_1);
		KeyValueWheelAdapter adapter1 =
				new KeyValueWheelAdapter(getContext(), wheel1List);
		wv_1.setViewAdapter(adapter1);
		wv_1.setVisibleItems(3);
		wv_2 = (WheelView) findViewById(R.id.wv_2);
		KeyValueWheelAdapter adapter2 =
				new KeyValueWheelAdapter(getContext(), wheel2List);
		wv_2.setViewAdapter(adapter2);
		wv_2.setVisibleItems(3);
		wv_3 = (WheelView) findViewById(R.id.wv_3);
		KeyValueWheelAdapter adapter3 =
				new KeyValueWheelAdapter(getContext(), wheel3List);
		wv_3.setViewAdapter(adapter3);
		wv_3.setVisibleItems(3);
		// An empty or unmatched key puts its wheel on index 1, the second entry, where
		// OneWheelDialog uses 0.
		wv_1.setCurrentItem(getPostion(currentkey1,wheel1List));
		wv_2.setCurrentItem(getPostion(currentkey2,wheel2List));
		wv_3.setCurrentItem(getPostion(currentkey3,wheel3List));
		findViewById(R.id.btn_ok).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(title);
	}

	/**
	 * Only stores the value; the title view is filled in onCreate.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void show() {
		// Gravity is set before super.show so that the window appears anchored to the bottom of
		// the screen.
		getWindow().setGravity(Gravity.BOTTOM);
		super.show();
	}

	public void setDialogClickListener(DialogClickListener dialogClickListener) {
		this.dialogClickListener = dialogClickListener;
	}

	public void setCurrentVisiableItem(String currentkey1,String currentkey2,String currentkey3) {
		this.currentkey1 = currentkey1;
		this.currentkey2 = currentkey2;
		this.currentkey3 = currentkey3;
	}

	/**
	 * Returns the first index whose key equals key, and 1 otherwise. With keys x, y, z, the key
	 * "z" gives 2, and a null key gives 1.
	 */
	private int getPostion(String key, List<KeyValueBean> beans) {
		if (!TextUtils.isEmpty(key)) {
			int length = beans.size();
			for (int i = 0; i < length; i++) {
				KeyValueBean bean = beans.get(i);
				if (key.equals(bean.getKey())) {
					return i;
				}
			}
		}
		return 1;
	}

	@Override
	public void onClick(View v) {
		// Dismisses before notifying; with no listener set, a click only closes the dialog.
		dismiss();
		if (dialogClickListener == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_ok:
			// The three selections are passed in wheel order, each cast to KeyValueBean.
			dialogClickListener.postiveListner((KeyValueBean) wv_1.getSelectedItem(), 
					   (KeyValueBean) wv_2.getSelectedItem(), (KeyValueBean) wv_3.getSelectedItem());
			break;
		case R.id.btn_cancel:
			dialogClickListener.negativeListner();
			break;
		}

	}

	/**
	 * Package-private, so only classes in this package can implement it to receive the results.
	 */
	interface DialogClickListener {
		void postiveListner(KeyValueBean keyValueBean1,KeyValueBean keyValueBean2,KeyValueBean keyValueBean3);

		void negativeListner();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the dialog despite setCancelable(false) and calls neither listener method.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
