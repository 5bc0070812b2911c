package com.jalrarix.rent.ui.publish;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Blocks an edit after the decimal point that would leave the fraction with more than max
 * digits, and notifies the listener. With max 2 and "3.14", typing at the end is rejected, but digits before
 * the point are still accepted.
 */
public class DecimalFilter implements InputFilter {
	public interface MaxListener {
		public void listen();
	}

	private int max;
	private MaxListener listener;

	public DecimalFilter(int max) {
		this.max = max;
	}

	public void setListener(MaxListener listener) {
		this.listener = listener;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String temp = dest.toString();
		CharSequence result = null;
		int decimalPostion = temp.indexOf(".");
		if (!source.toString().equals("") && (dstart > decimalPostion)
				&& decimalPostion != -1
				&& temp.length() - (dend - dstart) + (end - start) - (decimalPostion + 1) > max) {
			if (listener != null)
				listener.listen();
			result = "";
		}
		// Null keeps the input unchanged; "" drops it.
		return result;
	}
}
