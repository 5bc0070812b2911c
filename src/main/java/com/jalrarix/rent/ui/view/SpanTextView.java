package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView whose keywords (matches of a pattern) are styled and clickable through a MyClickSpan.
 */
public class SpanTextView extends TextView {

	public SpanTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Marks every match of the pattern in the text: the first with the span, each further one with
	 * its own MyClickSpan over the same listener; then shows the text.
	 */
	public void setKeyworkClickable(SpannableString text, Pattern pattern, MyClickSpan span) {
		Matcher m = pattern.matcher(text);
		MyClickSpan s = span;
		while (m.find()) {
			text.setSpan(s, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			s = new MyClickSpan(span.listener);
		}
		setText(text);
	}
}
