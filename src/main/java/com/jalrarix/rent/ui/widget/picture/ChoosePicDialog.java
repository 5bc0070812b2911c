/*
 * A bottom-anchored dialog offers album, camera and cancel buttons, and it cannot be dismissed by
 * an outside touch. show() refuses to open it when external storage is not mounted and shows a
 * toast instead. Each button click first dismisses the dialog and then calls the matching
 * ChoosePicListener method, if a listener is set. The listener can come from the three-argument
 * constructor or from the setter. The one-argument constructor applies the choose_picture style
 * and leaves the listener null until it is set.
 */
package com.jalrarix.rent.ui.widget.picture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.rent.R;

/**
 * 选择相册、拍照、取消对话框
 */
public class ChoosePicDialog extends AlertDialog implements android.view.View.OnClickListener {
	private Button btn_album;
	private Button btn_take_pic;
	private Button btn_cancel;

	/**
	 * Stays null when the one-argument constructor is used, so every callback below is
	 * null-guarded.
	 */
	private ChoosePicListener	choosePicListener;


	public ChoosePicDialog(Activity context) {
		super(context,R.style.choose_picture);
	}

	public ChoosePicDialog(Context context,int theme,ChoosePicListener choosePicListener) {
		super(context,theme);
		this.choosePicListener = choosePicListener;
	}

	public void setChoosePicListener(ChoosePicListener choosePicListener) {
		this.choosePicListener = choosePicListener;
	}

	public ChoosePicListener getChoosePicListener() {
		return choosePicListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_choose_pic);
		btn_album = (Button) findViewById(R.id.btn_album);
		btn_take_pic = (Button) findViewById(R.id.btn_take_pic);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);

		// Outside touches do nothing; the back key is handled separately in onKeyDown.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		btn_album.setOnClickListener(this);
		btn_take_pic.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		// A fully transparent window background leaves only the layout's own drawing visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

	}

	@Override
    public void show() {
		// This check runs before gravity is set or super.show() is called, so without mounted
		// storage the dialog never appears.
		if (!FileUtil.isSDCARDMounted()) {
			ActivityUtil.showToast(getContext(), R.string.no_sd_info);
			return;
		}
		getWindow().setGravity(Gravity.BOTTOM);
		super.show();
	}

	@Override
	public void onClick(View v) {
		// Dismissing before the callback means the listener runs with this dialog already closing,
		// so it can open another screen.
		dismiss();
		if (v == btn_cancel) {
			if (choosePicListener != null) {
				choosePicListener.cancelClickListener();
			}
		} else if (v == btn_album) {
			if (choosePicListener != null) {
				choosePicListener.albumClickListener();
			}
		} else if (v == btn_take_pic) {
			if (choosePicListener != null) {
				choosePicListener.takePicClickListener();
			}
		}

	}

	/**
	 * 系统后退按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only dismisses; unlike the cancel button, it never calls cancelClickListener.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			return true;

		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * 监听器
	 */
	public interface ChoosePicListener {
		public void cancelClickListener();

		public void albumClickListener();

		public void takePicClickListener();

	}

}
