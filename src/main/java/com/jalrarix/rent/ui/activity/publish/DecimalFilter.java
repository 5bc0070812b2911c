/*
 * Caps the digits allowed after an existing decimal point, refusing a longer insert and notifying
 * an optional listener; deletions and edits before the dot pass unchanged.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalFilter implements InputFilter {
	private int max;
	private MaxListener listener;

	public DecimalFilter(int decimal) {
		this.max = decimal;
	}

	public void setListener(MaxListener listener) {
		this.listener = listener;
	}

	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		String temp = dest.toString();
		int posDot = temp.indexOf(".");
		if ((!source.toString().equals("")) && (dstart > posDot)
				&& (-1 != posDot)) {
			// Counts digits after the dot once the edit applies: with max 2 and "12.3", typing "4"
			// gives 4-0+1-3 = 2 and is kept, then "5" gives 3 and is dropped.
			if (temp.length() - (dend - dstart) + (end - start) - (posDot + 1) > max) {
				if (listener != null)
					listener.listen();
				return "";
			}
		}

		return null;
	}

	public interface MaxListener {
		public void listen();
	}
}
