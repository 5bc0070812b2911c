/*
 * Shows a list of strings as single-line TextViews inside a ViewFlipper, switching every three
 * seconds with a fade. Each call to startWithList rebuilds the children from scratch. One click
 * listener on the whole view reports the index and the TextView of the line that is showing.
 */
package com.jalrarix.rent.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Lines of text that scroll by one at a time; a tap reports the line showing.
 */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against both a missing listener and an empty flipper, where
                // getCurrentView returns null.
                if (listener != null && getCurrentView() != null) {
                    listener.onItemClick(getDisplayedChild(), (TextView) getCurrentView());
                }
            }
        });
    }

    public void startWithList(List<String> lines) {
        // Stops flipping and drops the old lines first, so repeated calls replace the lines
        // instead of appending to them; lines must not be null.
        stopFlipping();
        removeAllViews();
        for (String line : lines) {
            TextView view = new TextView(getContext());
            view.setSingleLine();
            view.setText(line);
            addView(view);
        }
        // With no lines or a single line nothing moves; flipping starts only with two or more
        // lines.
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
