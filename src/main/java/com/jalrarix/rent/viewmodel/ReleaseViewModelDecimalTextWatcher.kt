/*
 * Normalizes numeric input after each edit. It cuts the text to two decimal places, turns a lone
 * "." into "0.", and reduces a leading zero not followed by a point to just "0". Each setText call
 * fires this watcher again on the new text.
 */
package com.jalrarix.rent.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ReleaseViewModelDecimalTextWatcher(val editText: EditText): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().contains(".")) {
            // Example: for "12.345", the length is 6 and the point is at index 2. Since 6-1-2=3 is
            // greater than 2, subSequence(0, 5) keeps "12.34".
            if (s.toString().length - 1 - s.toString().indexOf(".") > 2) {
                val text = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                editText.setText(text)
                editText.setSelection(text.length)
            }
        }
        if (s.toString().trim().substring(0) == ".") {
            val s = "0$s"
            editText.setText(s)
            editText.setSelection(s.length)
        }

        // Example: "05" becomes "0", while "0.5" is kept because its second character is the
        // point.
        if (s.toString().startsWith("0") && s.toString().trim().length > 1) {
            if (s.toString().substring(1, 2) != ".") {
                editText.setText(s.toString().subSequence(0, 1))
                editText.setSelection(1)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
