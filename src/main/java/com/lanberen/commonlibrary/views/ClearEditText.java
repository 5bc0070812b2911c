/*
 * Keeps a clear icon in the end compound-drawable slot whenever the field has both focus and text,
 * and empties the field when that icon is tapped. Focus and text changes each call showClear to
 * recompute the slot. onTouchEvent reads the same slot to know whether the icon is showing.
 */
package com.lanberen.commonlibrary.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end while it has focus and text; a tap on it empties
 * the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clear;
    private OnFocusChangeListener focusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // 18dp in pixels, e.g. 36 at density 2; bounds must be set because setCompoundDrawables
        // draws with the drawable's own bounds.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clear.setBounds(0, 0, size, size);
        showClear();
    }

    /** Runs from the super constructor too, before clear is set. */
    private void showClear() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the start, top and bottom drawables and swaps only the end one.
        setCompoundDrawables(drawables[0], drawables[1], hasFocus() && length() > 0 ? clear : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear();
        // Called after the icon is updated, with the new focus state.
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(this, focused);
        }
    }

    /** Hears focus changes besides the clear button's own handling. */
    public void setFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        showClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts when it lifts over the icon: with width 300, right padding 10 and a 36 px
        // icon, an x of 254 or more clears. The drawable check keeps taps from clearing while the
        // icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // Emptying the text runs onTextChanged, which hides the icon; returning true consumes
            // the release so the base handling doesn't see it.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
