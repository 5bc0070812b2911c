package com.jalrarix.rent.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar with back, a title and a check box on the right (whether the shown picture stays
 * picked). Back requires the view's context to be an Activity.
 */
public class TopCheckbar extends LinearLayout {
	private final TextView title;
	private final CheckBox rightCheckBox;

	public TopCheckbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		ImageButton back = new ImageButton(context);
		back.setImageResource(android.R.drawable.ic_menu_revert);
		back.setBackgroundColor(0);
		back.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		rightCheckBox = new CheckBox(context);
		addView(back);
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(rightCheckBox);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public CheckBox getRightCheckBox() {
		return rightCheckBox;
	}

	public void setRightListener(CompoundButton.OnCheckedChangeListener listener) {
		rightCheckBox.setOnCheckedChangeListener(listener);
	}
}
