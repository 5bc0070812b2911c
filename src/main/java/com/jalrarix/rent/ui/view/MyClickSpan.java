package com.jalrarix.rent.ui.view;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Clickable span that draws and reports through an OnTextViewClickListener; a click hands over the
 * spanned text.
 */
public class MyClickSpan extends ClickableSpan {
	final OnTextViewClickListener listener;

	public MyClickSpan(OnTextViewClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		listener.setStyle(ds);
	}

	@Override
	public void onClick(View widget) {
		CharSequence text = ((TextView) widget).getText();
		if (text instanceof Spanned) {
			Spanned s = (Spanned) text;
			listener.clickTextView(s.subSequence(s.getSpanStart(this), s.getSpanEnd(this)).toString());
		}
	}
}
