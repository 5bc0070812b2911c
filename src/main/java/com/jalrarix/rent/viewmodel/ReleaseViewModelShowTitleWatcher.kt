/*
 * Shows a short toast on every text change while the trimmed title is 55 characters or longer. It
 * only warns and does not shorten the text.
 */
package com.jalrarix.rent.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.jalrarix.rent.utils.ToastUtils

class ReleaseViewModelShowTitleWatcher(val titleEditText: EditText): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 标题不超过55个字
        if (titleEditText.text.toString().trim().length >= 55) {
            ToastUtils.showShort("最多输入55个字")
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
