package com.jalrarix.core.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view for pictures the user looks at closely; setting a picture fits it into the view
 * again.
 */
public class ImageViewTouch extends ImageView {

	public ImageViewTouch(Context context) {
		super(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the bitmap; with reset the view goes back to fitting it whole, centred. */
	public void setImageBitmapResetBase(Bitmap bitmap, boolean reset) {
		if (reset) {
			setScaleType(ScaleType.FIT_CENTER);
		}
		setImageBitmap(bitmap);
	}
}
