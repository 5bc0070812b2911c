/*
 * Sets up a title bar inside a given parent view: the left button, right button and centre text
 * are each looked up, styled and made visible only when a value is passed for them. The two
 * setUpTitle overloads differ only in taking the centre text as a string resource or as a plain
 * string, and the views they find are kept in fields for the getters.
 */
package com.jalrarix.rent.ui.util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrarix.rent.R;

public class TitleUitl {

	private TextView center_text;
	private Button leftBt;
	private Button rigthBt;

	public void setUpTitle(View parentView, int leftDrawble,
			int centerTextRes, int rightDrawble) {
		// A value of 0 or less skips the button entirely: it is neither hidden nor cleared, and
		// leftBt keeps any earlier value, or null if it was never set.
		if (leftDrawble > 0) {
			leftBt = (Button) parentView.findViewById(R.id.title_left);
			leftBt.setBackgroundResource(leftDrawble);
			leftBt.setVisibility(View.VISIBLE);
		}
		if (rightDrawble > 0) {
			rigthBt = (Button) parentView.findViewById(R.id.title_right);
			rigthBt.setBackgroundResource(rightDrawble);
			rigthBt.setVisibility(View.VISIBLE);
		}
		if (centerTextRes > 0) {
			center_text = (TextView) parentView
					.findViewById(R.id.title_center_text);
			center_text.setText(centerTextRes);
			center_text.setVisibility(View.VISIBLE);
		}
	}

	public void setUpTitle(View parentView, int leftDrawble,
			String centerText, int rightDrawble) {
		if (leftDrawble > 0) {
			leftBt = (Button) parentView.findViewById(R.id.title_left);
			leftBt.setBackgroundResource(leftDrawble);
			leftBt.setVisibility(View.VISIBLE);
		}
		if (rightDrawble > 0) {
			rigthBt = (Button) parentView.findViewById(R.id.title_right);
			rigthBt.setBackgroundResource(rightDrawble);
			rigthBt.setVisibility(View.VISIBLE);
		}
		// Null is the skip marker here; an empty string still shows the centre text view.
		if (centerText != null) {
			center_text = (TextView) parentView
					.findViewById(R.id.title_center_text);
			center_text.setText(centerText);
			center_text.setVisibility(View.VISIBLE);
		}
	}

	public Button getLeftBt() {
		return leftBt;
	}

	public void setLeftBt(Button leftBt) {
		this.leftBt = leftBt;
	}

	public Button getRigthBt() {
		return rigthBt;
	}

	public void setRigthBt(Button rigthBt) {
		this.rigthBt = rigthBt;
	}

	public TextView getCenter_text() {
		return center_text;
	}

	public void setCenter_text(TextView center_text) {
		this.center_text = center_text;
	}

}
