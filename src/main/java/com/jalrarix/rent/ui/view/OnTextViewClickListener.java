package com.jalrarix.rent.ui.view;

import android.text.TextPaint;

/**
 * Callbacks of a clickable keyword in a SpanTextView: a click on the keyword, a click elsewhere,
 * and the style the keyword is drawn with.
 */
public interface OnTextViewClickListener {
	void clickTextView(String s);

	void clickOtherTextView(String s);

	void setStyle(TextPaint ds);
}
