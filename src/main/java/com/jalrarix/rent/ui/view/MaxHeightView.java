/*
 * Frame layout whose measured height is capped at a maximum. The cap is computed once at
 * construction as the smaller of a height attribute and a ratio of the screen height. onMeasure
 * clamps the incoming height spec to that cap before the normal frame layout measuring.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalrarix.rent.R;

/**
 * 最大高度自定义View
 */

public class MaxHeightView extends FrameLayout {

  private float mMaxRatio = DEFAULT_MAX_RATIO;
  private float mMaxHeight = 0;

  private static final float DEFAULT_MAX_RATIO = 0.6f;
  private static final float DEFAULT_MAX_HEIGHT = 0;

  /**
   * There are no attributes here, so the cap is the default ratio of the screen height.
   */
  public MaxHeightView(Context context) {
    super(context);
    init();

  }

  public MaxHeightView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttrs(context, attrs);
    init();


  }

  public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttrs(context, attrs);
    init();


  }

  /**
   * Reads only the attributes the XML sets; unset ones keep the defaults of ratio 0.6 and height
   * 0.
   */
  private void initAttrs(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
    int count = typedArray.getIndexCount();

    for (int i = 0; i < count; i++) {//遍历每个属性
      int index = typedArray.getIndex(i);

      // 1 为最大比例，0 为最大高度
      if (index == 1) {
        mMaxRatio = typedArray.getFloat(index, DEFAULT_MAX_RATIO);
      } else if (index == 0) {
        mMaxHeight = typedArray.getDimension(index, DEFAULT_MAX_HEIGHT);
      }
    }

    typedArray.recycle();
  }

  /**
   * Example with a 2000px screen and ratio 0.6: no height gives a cap of 1200, a height of 1500
   * also gives 1200, and a height of 800 stays 800.
   */
  private void init() {
    if (mMaxHeight <= 0) {
      mMaxHeight = mMaxRatio * getScreenHeight(getContext());
    } else {
      mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    // Every mode is clamped to the cap; an unspecified height becomes AT_MOST the cap.
    int mode = MeasureSpec.getMode(heightMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);

    if (mode == MeasureSpec.EXACTLY) {
      // layout中是具体的数值或者match_parent
      height = height <= mMaxHeight ? height : (int) mMaxHeight;
    }
    // An unspecified height becomes AT_MOST the cap, so the next check sees AT_MOST and keeps the
    // cap as it is.
    if (mode == MeasureSpec.UNSPECIFIED) {
      height = (int) mMaxHeight;
      mode = MeasureSpec.AT_MOST;
    }
    if (mode == MeasureSpec.AT_MOST) {
      // layout中是wrap_content
      height = height <= mMaxHeight ? height : (int) mMaxHeight;
    }


    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));

  }

  private int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    // Height in pixels of the default display, read once at construction, so later size changes do
    // not move the cap.
    return display.getHeight();
  }

}
