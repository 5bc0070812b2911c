/*
 * Shifts a SeekBar so its centre is zero. The raw range 0..2·RANGE is reported as -RANGE..RANGE by
 * getProgress and by the price listener, and the thumb starts at the centre.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 快速调价的滑条：以 0 为中点，向左调低、向右调高，getProgress() 即调整的价格（-RANGE 到 RANGE）。
 */
public class PriceSeekBar extends AppCompatSeekBar {

	public interface OnPriceChangeListener {
		void onPriceChanged(PriceSeekBar seekBar, int price);
	}

	private static final int RANGE = 100;

	public PriceSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMax(2 * RANGE);
		// Raw progress 100 sits at the middle and is reported as 0.
		super.setProgress(RANGE);
	}

	@Override
	public synchronized int getProgress() {
		return super.getProgress() - RANGE;
	}

	public void setOnSeekBarChangeListener(OnPriceChangeListener listener) {
		setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The listener gets the shifted value, so raw 130 becomes +30. This replaces any
				// seek bar listener set before.
				listener.onPriceChanged(PriceSeekBar.this, progress - RANGE);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
}
