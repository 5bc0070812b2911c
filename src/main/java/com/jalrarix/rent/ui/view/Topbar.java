/*
 * Title bar that inflates view_title into itself, wires the back button to the hosting activity's
 * back action, and shows up to three optional right-side items: a text, a first image slot and a
 * second image slot. The state array records which items were requested, and changState reapplies
 * all three visibilities from it, so each setter or getter touching a right item marks it shown
 * first. When the back button exists, the constructor starts with all three hidden.
 */
package com.jalrarix.rent.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrarix.rent.R;

public class Topbar extends FrameLayout {
	private ImageButton mBtnBack, mBtnRight1, mBtnRight2;
	private TextView mRightTextView, mTitleTextView;
	private View mRight1Layout = null, mRight2Layout = null;
	/**
	 * Index 0 is the right text, 1 the first image layout, 2 the second image layout; nothing here
	 * sets an entry back to false, so an item once shown stays visible.
	 */
	boolean[] state = { false, false, false }; // true表示显示右边按钮，false表示隐藏右边按钮
	public Topbar(Context context, AttributeSet attrs) {
		super(context,attrs);
		// Inflated into this frame, so findViewById below reaches the title views as its children.
		LayoutInflater.from(getContext()).inflate(R.layout.view_title, this);
		mBtnBack = (ImageButton) findViewById(R.id.view_title_back);
		mRight1Layout =  findViewById(R.id.view_title_right1_layout);
		mBtnRight1 =  (ImageButton)findViewById(R.id.view_title_right1);
		mRight2Layout =  findViewById(R.id.view_title_right2_layout);
		mBtnRight2 =  (ImageButton)findViewById(R.id.view_title_right2);
		mRightTextView =  (TextView)findViewById(R.id.view_title_right_text);
		mTitleTextView =  (TextView)findViewById(R.id.view_title_text);
		if (mBtnBack != null) {
			// mBtnBackListener is a field initializer, which runs before this constructor body, so
			// it is already set here.
			mBtnBack.setOnClickListener(mBtnBackListener);
			// -1 matches no slot, so this only applies the initial all-false state and hides every
			// right item.
			changState(-1);
		}
	}

	public Topbar(Context context) {
		this(context, null);
	}

	/**
	 * The view's context must be an Activity, since the click casts it to call onBackPressed.
	 */
	private OnClickListener mBtnBackListener = new OnClickListener() {
		public void onClick(View v) {
			((Activity) getContext()).onBackPressed();
		}
	};

	public void setTitle(String title) {
		mTitleTextView.setText(title);
	}

	public void setTitle(int resTitleID) {
		mTitleTextView.setText(resTitleID);
	}

	/**
	 * Reads the same view as mTitleTextView and returns its current text as a String.
	 */
	public String getTitle() {
		return ((TextView) findViewById(R.id.view_title_text)).getText()
				.toString();
	}

	public void setRightText(String text) {
		changState(0);
		mRightTextView.setText(text);
	}

	public void setRightText(int resID) {
		changState(0);
		mRightTextView.setText(resID);
	}

	/**
	 * Fetching the view also makes it visible, even when the caller only reads it.
	 */
	public TextView getRightText(){
		changState(0);
		return mRightTextView;
	}
	
	public void setRightTextListener(OnClickListener listener) {
		changState(0);
		mRightTextView.setOnClickListener(listener);
	}

	/**
	 * The image goes into the second right slot; no method here requests slot 1.
	 */
	public void setDrawable(int resImageID) {
		changState(2);
		mBtnRight2.setImageResource(resImageID);
	}

	public void setRightImageListener(OnClickListener listener) {
		changState(2);
		mBtnRight2.setOnClickListener(listener);
	}

	public TextView getTitleTextView() {
		return mTitleTextView;
	}


	/**
	 * Checks the second right slot, the one setDrawable and setRightImageListener reveal.
	 */
	public boolean isMsgButtonVisible() {
		return mRight2Layout.getVisibility() == View.VISIBLE;
	}

	/**
	 * 加入三个布尔值，参数传入显示区域位置。
	 * 
	 * @param a 要显示的区域位置（0-2），其他值只刷新显示状态
	 */
	public void changState(int a) {
		if (a >= 0 && a < 3) {
			state[a] = true;
		}
		// Hidden items use GONE rather than INVISIBLE, so they give up their space in the bar.
		if (state[0]) {
			mRightTextView.setVisibility(View.VISIBLE);
		} else {
			mRightTextView.setVisibility(View.GONE);
		}
		if (state[1]) {
			mRight1Layout.setVisibility(View.VISIBLE);
		} else {
			mRight1Layout.setVisibility(View.GONE);
		}
		if (state[2]) {
			mRight2Layout.setVisibility(View.VISIBLE);
		} else {
			mRight2Layout.setVisibility(View.GONE);
		}
	}

}
