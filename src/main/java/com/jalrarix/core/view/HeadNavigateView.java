/*
 * Header bar with a left button, a centred title and a right button, configured from XML
 * attributes. The two-argument constructor first reads the styled attributes into fields, then
 * inflates R.layout.headnavigate into this view and applies those fields. Each part is made
 * visible only when its text or drawable attribute is present. The plain setters change fields
 * without refreshing any view, while setTvTitleText reapplies the stored title colour and size on
 * every call. Only the XML constructor inflates the layout, so after the one-argument constructor
 * the view getters return null.
 */
package com.jalrarix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.core.R;

public class HeadNavigateView extends LinearLayout {
	private Button btn_left, btn_right;
	private TextView tv_center;
	private String strBtnLeft, strBtnRight, strTitle;
	private int left_drawable, right_drawable, bg_drawable, btn_color,
			title_color;
	private float title_textsize, btn_textsize;

	public HeadNavigateView(Context context) {
		super(context);
	}

	/**
	 * Called when the view is inflated from XML
	 * 
	 * @param context
	 * @param attrs
	 */
	public HeadNavigateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes must be read before initContent, because initContent decides visibility and
		// styling from these fields.
		initAttributes(context, attrs);
		initContent(context);
	}

	/**
	 * When attrs is null, every field keeps its default of 0 or null and no text, drawable or
	 * colour is applied later.
	 */
	private void initAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.HeadNavigateView);
			CharSequence leftText = a.getText(R.styleable.HeadNavigateView_btn_leftText);
			CharSequence rightText = a.getText(R.styleable.HeadNavigateView_btn_rightText);
			CharSequence titleText = a.getText(R.styleable.HeadNavigateView_tv_title);
			left_drawable = a.getResourceId(
					R.styleable.HeadNavigateView_left_drawable, 0);
			right_drawable = a.getResourceId(
					R.styleable.HeadNavigateView_right_drawable, 0);
			bg_drawable = a.getResourceId(
					R.styleable.HeadNavigateView_bg_drawable, 0);
			// A colour of 0, whether missing or set explicitly, is replaced with white further
			// down.
			btn_color = a.getColor(R.styleable.HeadNavigateView_btn_color, 0);
			title_color = a.getColor(R.styleable.HeadNavigateView_title_color,
					0);
			// getDimension returns pixels, and the fallback comes from R.dimen.header_title, so
			// the size is positive whenever attrs is present.
			title_textsize = a.getDimension(
					R.styleable.HeadNavigateView_title_textsize, getResources()
							.getDimension(R.dimen.header_title));
			btn_textsize = a.getDimension(
					R.styleable.HeadNavigateView_btn_textsize, getResources()
							.getDimension(R.dimen.header_btn));
			// The typed array is recycled only after every value has been copied out; the texts
			// are turned into strings afterwards from the saved CharSequences.
			a.recycle();
			if (leftText != null)
				strBtnLeft = leftText.toString();
			if (rightText != null)
				strBtnRight = rightText.toString();
			if (titleText != null)
				strTitle = titleText.toString();
			if (title_color == 0)
				title_color = context.getResources().getColor(R.color.white);
			if (btn_color == 0)
				btn_color = context.getResources().getColor(R.color.white);
		}

	}

	private void initContent(Context context) {
		/*
		 * 设置整体居中
		 */
		setGravity(Gravity.CENTER_VERTICAL);
		// Inflating with this as root attaches the layout's children directly, so the findViewById
		// calls below search this view.
		LayoutInflater.from(context).inflate(R.layout.headnavigate, this);
		btn_left = (Button) findViewById(R.id.btn_left);
		btn_right = (Button) findViewById(R.id.btn_right);
		tv_center = (TextView) findViewById(R.id.tv_center);
		// Drawables are applied before text, so a button given both gets the background and the
		// label.
		if (left_drawable != 0) {
			btn_left.setBackgroundResource(left_drawable);
			btn_left.setVisibility(View.VISIBLE);
		}
		if (right_drawable != 0) {
			btn_right.setBackgroundResource(right_drawable);
			btn_right.setVisibility(View.VISIBLE);
		}
		if (strBtnLeft != null) {
			btn_left.setVisibility(View.VISIBLE);
			btn_left.setTextColor(btn_color);
			btn_left.setText(strBtnLeft);
			if (btn_textsize > 0) {
				// The unit is pixels because getDimension already converted the attribute; passing
				// sp here would scale it a second time.
				btn_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, btn_textsize);
			}
		}
		if (strBtnRight != null) {
			btn_right.setVisibility(View.VISIBLE);
			btn_right.setTextColor(btn_color);
			btn_right.setText(strBtnRight);
			if (btn_textsize > 0) {
				btn_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, btn_textsize);
			}
		}

		if (strTitle != null) {
			tv_center.setText(strTitle);
			tv_center.setTextColor(title_color);
			tv_center.setVisibility(VISIBLE);
			if(title_textsize > 0){
				tv_center.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_textsize);
			}
		}

	}

	public Button getBtn_left() {
		return btn_left;
	}

	public Button getBtn_right() {
		return btn_right;
	}

	public TextView getTv_center() {
		return tv_center;
	}

	public String getStrBtnLeft() {
		return strBtnLeft;
	}

	public String getStrBtnRight() {
		return strBtnRight;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public int getLeft_drawable() {
		return left_drawable;
	}

	public int getRight_drawable() {
		return right_drawable;
	}

	public int getBg_drawable() {
		return bg_drawable;
	}

	public int getBtn_color() {
		return btn_color;
	}

	public int getTitle_color() {
		return title_color;
	}

	public float getTitle_textsize() {
		return title_textsize;
	}

	public float getBtn_textsize() {
		return btn_textsize;
	}

	/**
	 * Field setters only change stored values; the views are not updated until setTvTitleText is
	 * called.
	 */
	public void setBtn_left(Button btn_left) {
		this.btn_left = btn_left;
	}

	public void setBtn_right(Button btn_right) {
		this.btn_right = btn_right;
	}

	public void setTv_center(TextView tv_center) {
		this.tv_center = tv_center;
	}

	public void setStrBtnLeft(String strBtnLeft) {
		this.strBtnLeft = strBtnLeft;
	}

	public void setStrBtnRight(String strBtnRight) {
		this.strBtnRight = strBtnRight;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	public void setLeft_drawable(int left_drawable) {
		this.left_drawable = left_drawable;
	}

	public void setRight_drawable(int right_drawable) {
		this.right_drawable = right_drawable;
	}

	public void setBg_drawable(int bg_drawable) {
		this.bg_drawable = bg_drawable;
	}

	public void setBtn_color(int btn_color) {
		this.btn_color = btn_color;
	}

	public void setTitle_color(int title_color) {
		this.title_color = title_color;
	}

	public void setTitle_textsize(float title_textsize) {
		this.title_textsize = title_textsize;
	}

	public void setBtn_textsize(float btn_textsize) {
		this.btn_textsize = btn_textsize;
	}

	/**
	 * Shows the title even if no title attribute was set, using the stored colour and pixel size
	 * each time.
	 */
	public void setTvTitleText(CharSequence c) {
		getTv_center().setText(c);
		getTv_center().setVisibility(View.VISIBLE);
		getTv_center().setTextColor(title_color);
		getTv_center().setTextSize(TypedValue.COMPLEX_UNIT_PX, title_textsize);
	}

	public void setTvTitleText(int id) {
		getTv_center().setText(id);
		getTv_center().setVisibility(View.VISIBLE);
		getTv_center().setTextColor(title_color);
		getTv_center().setTextSize(TypedValue.COMPLEX_UNIT_PX, title_textsize);
	}

}
