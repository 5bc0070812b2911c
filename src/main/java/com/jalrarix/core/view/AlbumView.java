/*
 * An image album that stacks a full-size ViewPager with an optional Gallery strip, both built by
 * init from XML attributes that getAttr reads first. One touch listener on the pager feeds every
 * event to a GestureDetector (pan, tap, double-tap zoom) and a ScaleGestureDetector (pinch zoom).
 * It passes the event on to the pager only when the current image does not overflow both its left
 * and right edges. The shared flags mOnScale and mOnPagerScoll keep pinching, panning and paging
 * from acting at once. The current image is looked up through the adapter given to setAdapter, at
 * index currPos.
 */
package com.jalrarix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.jalrarix.core.R;
import com.jalrarix.core.adapter.BaseAlbumAdapter;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.touch.ImageViewTouch;
import com.jalrarix.core.touch.ScaleGestureDetector;

/**
 * 拥有左右切换的相册视图 整合viewpager和gallery并添加缩放控制
 */
public class AlbumView extends RelativeLayout {

	/**
	 * Values for the galleryPosition attribute; init maps each to a RelativeLayout rule, and
	 * BOTTOM or any unknown value falls to the bottom-aligned default.
	 */
	public static final int LEFT = 0; // 最左边显示

	public static final int TOP = 1; // 最顶端显示

	public static final int RIGHT = 2; // 最右边显示

	public static final int BOTTOM = 3; // 最下面显示

	public static final int CENTER_X = 4; // 水平剧中

	public static final int CENTER_Y = 5; // 垂直剧中

	private ViewPager viewPager;

	private Gallery gallery;

	/**
	 * 是否使用画廊 默认否
	 */
	private boolean useGallery = false;

	private Context context;
	protected BaseApplication application;

	/**
	 * gallery的宽
	 */
	private float galleryWidth;

	/**
	 * gallery的高
	 */
	private float galleryHeight;

	/**
	 * gallery边界的左padding
	 */
	private float galleryPaddingLeft;

	/**
	 * gallery边界的顶端padding
	 */
	private float galleryPaddingTop;

	/**
	 * gallery边界的右的padding
	 */
	private float galleryPaddingRight;

	/**
	 * gallery边界的底端的padding
	 */
	private float galleryPaddingBottom;

	/**
	 * viewpager翻页间隔
	 */
	private float pageMargin;

	/**
	 * 边框的间隔
	 */
	private float gallerySpacing;

	/**
	 * 画廊的位置
	 */
	private int galleryPosition;

	/**
	 * 边框的drawable
	 */
	private int pageMarginDrawable;

	/**
	 * 边框的color
	 */
	private int pageMarginColor;

	/**
	 * Supplies the pager and gallery adapters and resolves a position to its ImageViewTouch;
	 * assigned only in setAdapter.
	 */
	private BaseAlbumAdapter adapter;

	private AlumViewListener alumViewListener;

	/**
	 * currPos is the page whose image receives gestures; prePos keeps the value currPos had before
	 * the last setCurrentPosition call and is checked in onPageSelected.
	 */
	private int currPos;
	private int prePos;

	/**
	 * mOnScale runs from pinch start until 300 ms after pinch end and blocks the pan detector and
	 * pager forwarding; mOnPagerScoll is set while the pager scrolls and blocks both detectors;
	 * mPaused makes scroll and double-tap handlers give up.
	 */
	private boolean mOnScale = false;
	private boolean mOnPagerScoll = false;
	private boolean mPaused;

	/**
	 * Any message clears mOnScale; onScaleEnd posts message 1 with a delay and onScaleBegin
	 * removes a pending one so a new pinch is not cut short.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mOnScale = false;
		}
	};

	/**
	 * 动画持续时间
	 */
	private static final int SHOW_HIDE_CONTROL_ANIMATION_TIME = 500;
	/**
	 * Fill-after keeps the gallery at the final alpha once a fade ends.
	 */
	private AlphaAnimation showAnimation;
	private AlphaAnimation hideAnimation;

	private GestureDetector mGestureDetector;
	private ScaleGestureDetector mScaleGestureDetector;

	/**
	 * True while the gallery is hidden; it starts true because init ends with hideControls.
	 */
	private boolean isFullScreen = false;

	/**
	 * Attributes are read before init because init uses them to configure the pager and to decide
	 * whether a gallery is built.
	 */
	public AlbumView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getAttr(context, attrs);
		init(context);

	}

	public AlbumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getAttr(context, attrs);
		init(context);
	}

	/**
	 * With no attributes no gallery is built; only pageMarginDrawable is set to -1 so init skips
	 * it, while the other fields keep their zero defaults.
	 */
	public AlbumView(Context context) {
		super(context);
		pageMarginDrawable = -1;
		init(context);
	}

	/**
	 * Dimensions come back in pixels; the -1 defaults mark an unset width, height, margin,
	 * drawable or color so init can skip or replace them.
	 */
	private void getAttr(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AlbumView);
		galleryWidth = a.getDimension(R.styleable.AlbumView_galleryWidth, -1);
		galleryHeight = a.getDimension(R.styleable.AlbumView_galleryHeight, -1);
		gallerySpacing = a.getDimension(R.styleable.AlbumView_gallerySpacing, 0);
		galleryPaddingLeft = a.getDimension(
				R.styleable.AlbumView_galleryPaddingLeft, 0);
		galleryPaddingTop = a.getDimension(
				R.styleable.AlbumView_galleryPaddingTop, 0);
		galleryPaddingRight = a.getDimension(
				R.styleable.AlbumView_galleryPaddingRight, 0);
		galleryPaddingBottom = a.getDimension(
				R.styleable.AlbumView_galleryPaddingBottom, 0);
		pageMargin = a.getDimension(R.styleable.AlbumView_pageMargin, -1);
		galleryPosition = a.getInt(R.styleable.AlbumView_galleryPosition,
				BOTTOM);
		pageMarginDrawable = a.getResourceId(
				R.styleable.AlbumView_pageMarginDrawable, -1);
		pageMarginColor = a.getColor(R.styleable.AlbumView_pageMarginColor, -1);
		useGallery = a.getBoolean(R.styleable.AlbumView_useGallery, false);
		a.recycle();
	}

	/**
	 * The pager is added before the gallery, so the gallery is drawn on top of it; if both a
	 * margin drawable and a margin color are set, the color is applied last and wins.
	 */
	public void init(Context context) {
		this.context = context;
		this.application = (BaseApplication) context.getApplicationContext();

		viewPager = new ViewPager(context);
		viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		if (pageMarginDrawable != -1) {
			viewPager.setPageMarginDrawable(pageMarginDrawable);
		}
		if (pageMarginColor != -1) {
			viewPager.setPageMarginDrawable(new ColorDrawable(pageMarginColor));
		}
		if (pageMargin != -1) {
			viewPager.setPageMargin((int) pageMargin);
		}

		showAnimation = new AlphaAnimation(0.0f, 1.00f);
		showAnimation.setFillAfter(true);
		showAnimation.setDuration(AlbumView.SHOW_HIDE_CONTROL_ANIMATION_TIME);

		hideAnimation = new AlphaAnimation(1.00f, 0.0f);
		hideAnimation.setFillAfter(true);
		hideAnimation.setDuration(AlbumView.SHOW_HIDE_CONTROL_ANIMATION_TIME);

		addView(viewPager);

		if (useGallery) {
			gallery = new Gallery(context);
			// A width or height of zero or less, including the unset -1, becomes MATCH_PARENT.
			RelativeLayout.LayoutParams params = new LayoutParams(
					galleryWidth > 0 ? (int) galleryWidth
							: LayoutParams.MATCH_PARENT,
					galleryHeight > 0 ? (int) galleryHeight
							: LayoutParams.MATCH_PARENT);
			switch (galleryPosition) {
			case LEFT:
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			case TOP:
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				break;
			case RIGHT:
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			case CENTER_X:
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				break;
			case CENTER_Y:
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				break;
			default:
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				break;
			}

			gallery.setLayoutParams(params);
			gallery.setPadding((int) galleryPaddingLeft,
					(int) galleryPaddingTop, (int) galleryPaddingRight,
					(int) galleryPaddingBottom);

			gallery.setSpacing((int) gallerySpacing);

			addView(gallery);
		}

		viewPager.setOnPageChangeListener(mPageChangeListener);

		setupOnTouchListeners(viewPager);

		// Ending hidden means the view opens in full-screen state with the gallery gone.
		hideControls();
	}

	private void showControls() {
		if (useGallery) {
			gallery.startAnimation(showAnimation);
			gallery.setVisibility(View.VISIBLE);
		}
		isFullScreen = false;
	}

	private void hideControls() {
		if (useGallery) {
			gallery.startAnimation(hideAnimation);
			gallery.setVisibility(View.GONE);
		}
		isFullScreen = true;
	}

	/**
	 * Call this before touches reach the pager, since the touch and zoom handlers fetch the
	 * current image from this adapter; a gallery click moves the pager through setCurrentPosition.
	 */
	public void setAdapter(BaseAlbumAdapter adapter) {
		this.adapter = adapter;

		viewPager.setAdapter(adapter.getPageAdapter());

		if (useGallery) {
			gallery.setAdapter(adapter.getGalleryAdapter());
			gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					setCurrentPosition(position);
				}
			});

			adapter.setGallery(gallery);
		}

	}

	public ImageViewTouch getCurrentImageView() {
		return adapter.getImageView(currPos);
	}

	@SuppressWarnings("deprecation")
	private void setupOnTouchListeners(View root) {
		// The scale detector is created only on API level 7 and above, and the touch listener
		// checks the same level before using it.
		if (Build.VERSION.SDK_INT >= 7) {
			mScaleGestureDetector = new ScaleGestureDetector(context,
					new MyOnScaleGestureListener());
		}
		mGestureDetector = new GestureDetector(context, new MyGestureListener());

		root.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Lifting the finger clears the paging flag, so the next gesture is not blocked if
				// the pager never reports idle.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mOnPagerScoll = false;
				}

				try {
					CorePreferences.DEBUG("mOnScale:" + mOnScale
							+ ",mOnPagerScoll:" + mOnPagerScoll);
					if (!(mOnScale || mOnPagerScoll)) {
						mGestureDetector.onTouchEvent(event);
					}
					if (Build.VERSION.SDK_INT >= 7) {
						// Pinch events reach the scale detector only with two or more pointers and
						// while the pager is not scrolling.
						if (!mOnPagerScoll && event.getPointerCount() >= 2)
							mScaleGestureDetector.onTouchEvent(event);
					}

					ImageViewTouch imageViewTouch = getCurrentImageView();

					if (!mOnScale) {
						// The image bounds are taken from the bitmap size, or from the screen size
						// when no bitmap is shown, then mapped through the image matrix.
						final Matrix m = imageViewTouch.getImageViewMatrix();
						RectF rect;
						if (imageViewTouch.mBitmapDisplayed.getBitmap() != null) {
							rect = new RectF(0, 0,
									imageViewTouch.mBitmapDisplayed.getBitmap()
											.getWidth(),
									imageViewTouch.mBitmapDisplayed.getBitmap()
											.getHeight());
						} else {
							rect = new RectF(0, 0,
									ScreenUtils.getScreenWidth(),
									ScreenUtils.getScreenHeight());
						}

						// Example: with a view 1080 wide and mapped bounds left -200, right 1400,
						// the image overflows both sides, so the drag only pans it; with left 0
						// the pager also gets the event and can turn the page. The 0.1 px margin
						// absorbs rounding.
						m.mapRect(rect);

						// let the pager page only when the image doesn't overflow on both sides
						if (!((rect.right > (imageViewTouch.getWidth() + 0.1))
								&& (rect.left < -0.1))) {
							try {
								viewPager.onTouchEvent(event);
							} catch (ArrayIndexOutOfBoundsException e) {
							}
						}
					}

				} catch (Exception e) {
					CorePreferences.ERROR(e);
				}
				// Every event is consumed here so that this listener alone decides what the pager
				// receives.
				return true;
			}
		});
	}

	/**
	 * onPageSelected also calls this, which hands the pager the page it is already on while the
	 * gallery selection follows.
	 */
	public void setCurrentPosition(int position) {
		prePos = currPos;
		currPos = position;
		viewPager.setCurrentItem(currPos);
		if (useGallery) {
			gallery.setSelection(currPos);
		}
	}

	public void setAlbumViewListener(AlumViewListener alumViewListener) {
		this.alumViewListener = alumViewListener;
	}

	public boolean isFullScreen() {
		return isFullScreen;
	}

	/**
	 * Acts only when the requested state differs from the current one.
	 */
	public void setFullScreen(boolean fullScreen) {
		if (isFullScreen && !fullScreen) {
			showControls();
			isFullScreen = false;
		}
		if (!isFullScreen && fullScreen) {
			hideControls();
			isFullScreen = true;
		}
	}

	private class MyOnScaleGestureListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {

		/**
		 * Last computed scale and focus point, kept so onScaleEnd can reapply them.
		 */
		float currentScale;
		float currentMiddleX;
		float currentMiddleY;

		@Override
		public boolean onScale(ScaleGestureDetector detector, float x, float y) {
			ImageViewTouch imageViewTouch = getCurrentImageView();

			// Example: scale 1.5 with factor 1.2 gives 1.8; if mMaxZoom is 1.6 the value is
			// clamped to 1.6 and applied through the Value variant, otherwise zoomToNoCenter is
			// used.
			currentScale = imageViewTouch.getScale()
					* detector.getScaleFactor();
			currentMiddleX = x;
			currentMiddleY = y;

			CorePreferences.DEBUG("currentScale:" + currentScale
					+ ",detector.isInProgress():" + detector.isInProgress());

			if (detector.isInProgress()) {
				if (currentScale > imageViewTouch.mMaxZoom) {
					currentScale = imageViewTouch.mMaxZoom;
					imageViewTouch.zoomToNoCenterValue(currentScale,
							currentMiddleX, currentMiddleY);
				} else if (currentScale < imageViewTouch.mMinZoom) {
					currentScale = imageViewTouch.mMinZoom;
					imageViewTouch.zoomToNoCenterValue(currentScale,
							currentMiddleX, currentMiddleY);
				} else {
					imageViewTouch.zoomToNoCenter(currentScale, currentMiddleX,
							currentMiddleY);
				}
			}
			return true;

		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// Cancelling the delayed reset keeps mOnScale true for the whole new pinch.
			handler.removeMessages(1);
			mOnScale = true;
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			ImageViewTouch imageViewTouch = getCurrentImageView();

			// The same clamp is applied once more at the end, then the image is re-centered on
			// both axes and mOnScale is cleared 300 ms later.
			if (currentScale > imageViewTouch.mMaxZoom) {
				currentScale = imageViewTouch.mMaxZoom;
				imageViewTouch.zoomToNoCenterValue(currentScale, currentMiddleX,
						currentMiddleY);
			} else if (currentScale < imageViewTouch.mMinZoom) {
				currentScale = imageViewTouch.mMinZoom;
				imageViewTouch.zoomToNoCenterValue(currentScale, currentMiddleX,
						currentMiddleY);
			} else {
				imageViewTouch.zoomToNoCenter(currentScale, currentMiddleX,
						currentMiddleY);
			}
			imageViewTouch.center(true, true);

			CorePreferences.DEBUG("mOnScale.close" + mOnScale);

			//延迟离开
			handler.sendEmptyMessageDelayed(1, 300);
			
		}

	}

	/**
	 * ImageView手势监听器
	 */
	private class MyGestureListener extends
			GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// During a pinch the scroll is consumed without panning so the two do not fight.
			if (mOnScale)
				return true;

			if (mPaused) {
				return false;
			}

			Log.d("MyGestureListener2", "e1:" + e1);

			ImageViewTouch imageViewTouch = getCurrentImageView();

			// Scroll distances are previous minus current position, so they are negated to move
			// the image with the finger.
			imageViewTouch.panBy(-distanceX, -distanceY);
			imageViewTouch.center(true, true);
			return true;

		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// Toggles the gallery, then reports the new full-screen state and the current page.
			if (isFullScreen)
				showControls();
			else
				hideControls();

			if (alumViewListener != null) {
				alumViewListener.onFullScreen(isFullScreen, currPos);
			}
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (mPaused)
				return false;

			ImageViewTouch imageViewTouch = getCurrentImageView();

			// With mBaseZoom below 1 the tap toggles between 1x and 3x at the tap point around a
			// threshold of 2. Otherwise it toggles around the midpoint of min and max: with min 1
			// and max 4 the threshold is 2.5, so scale 3 zooms out to 1 and scale 1.2 zooms to 4
			// at the tap point.
			if (imageViewTouch.mBaseZoom < 1f) {
				if (imageViewTouch.getScale() > 2f) {
					imageViewTouch.zoomTo(1f);
				} else {
					imageViewTouch.zoomToPoint(3f, e.getX(), e.getY());
				}
			} else {
				if (imageViewTouch.getScale() > (imageViewTouch.mMinZoom + imageViewTouch.mMaxZoom) / 2f) {
					imageViewTouch.zoomTo(imageViewTouch.mMinZoom);
				} else {
					imageViewTouch.zoomToPoint(imageViewTouch.mMaxZoom,
							e.getX(), e.getY());
				}
			}
			return true;
		}

	}

	ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			ImageViewTouch imageViewTouch = null;
			try {
				// When the page really changes, the newly selected image is reset to its base zoom
				// by setting its own bitmap again; a failed lookup leaves it null and the reset is
				// skipped.
				if (prePos != position && prePos >= 0) {
					imageViewTouch = adapter.getImageView(position);
				}
			} catch (Exception e) {
			}

			if (imageViewTouch != null) {
				imageViewTouch.setImageBitmapResetBase(
						imageViewTouch.mBitmapDisplayed.getBitmap(), true);
			}

			currPos = position;

			setCurrentPosition(currPos);

			if (alumViewListener != null) {
				alumViewListener.onChange(currPos);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Any scroll report marks paging in progress, which suspends the gesture detectors
			// until idle, settling or finger-up clears it.
			mOnPagerScoll = true;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Only dragging keeps the flag set; settling and idle clear it so gestures resume as
			// soon as the finger leaves the pager.
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				// User is currently dragging
				mOnPagerScoll = true;
			} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
				// auto scrolling to destination
				mOnPagerScoll = false;
			} else {
				mOnPagerScoll = false;

			}
		}
	};

	/**
	 * Callbacks for page changes and for full-screen toggles caused by a single tap.
	 */
	public static interface AlumViewListener {
		/**
		 * @param pos
		 *            选择第几项
		 */
		public void onChange(int pos);

		/**
		 * @param flag
		 *            是否是全屏
		 * @param pos
		 *            第几项
		 */
		public void onFullScreen(boolean flag, int pos);
	}

}
