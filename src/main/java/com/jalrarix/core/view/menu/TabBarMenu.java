/*
 * A horizontal tab bar built from XML attributes. Its size, given in dip, is converted to pixels,
 * and the comma-separated title text becomes one equal-width TextView per tab, with an image
 * inside a ScrollerView marking the selected tab. Touches go through a GestureDetector that
 * centres the marker under the finger and drags it; on release the marker snaps to the nearest
 * tab. Both snapping and setCurrIndex scroll the marker over a time proportional to the distance
 * and post start and end messages to a Handler. That Handler blocks touches during the animation,
 * notifies the listener, corrects any leftover offset and recolours the titles.
 */
package com.jalrarix.core.view.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrarix.core.R;
import com.jalrarix.core.view.common.ScrollerView;

import java.util.ArrayList;
import java.util.List;

public class TabBarMenu extends RelativeLayout {
	/**
	 * Pixel width of one tab and of the marker image: the bar width divided by tab_num and
	 * rounded, e.g. 640 / 4 = 160.
	 */
	private int tabBarWitdh = 0;
	private List<TextView> tabTitleViewList = new ArrayList<TextView>();
	private ScrollerView tabselectedImage;

	private int currIndex = 0;

	private float tab_bar_width;
	private float tab_bar_height;
	private GestureDetector mGesture = null;
	/**
	 * Marker's left offset in pixels inside the bar; the marker container is scrolled to the
	 * negation of this value.
	 */
	private int lastX;

	/** 角标图片 */
	private int tab_selected_background;
	/**
	 * 默认字体色
	 */
	private int tab_color;
	/**
	 * 字体选中色
	 */
	private int tab_selected_color;
	/**
	 * 字体大小
	 */
	private float tab_textsize;
	/**
	 * 菜单标题
	 */
	private String tab_text;

	private String[] tab_text_arrays;

	private int tab_num;

	private TabBarChangeListener tabBarChangeListener;
	
	private boolean mBringToFront;
	

	/**
	 * Gives the title at currIndex the selected colour and all others the default colour; list
	 * order matches tab indexes.
	 */
	public void setCurrentStyle() {
		int i = 0;
		for (TextView tv : tabTitleViewList) {
			if (i == currIndex) {
				tv.setTextColor(tab_selected_color);
			} else {
				tv.setTextColor(tab_color);
			}
			i++;
		}
	}

	/**
	 * Only stores the context; unlike the other constructors it reads no attributes and builds no
	 * child views, detector or size.
	 */
	public TabBarMenu(Context context) {
		super(context);
		this.mContext = context;
	}

	/**
	 * Throws when layout_width or layout_height in the XML is not given in dip or dp.
	 */
	public TabBarMenu(Context context, AttributeSet attrs) throws Exception {
		super(context, attrs);
		this.mContext = context;
		initAttributes(context, attrs);
		initContent(context);
	}

	public TabBarMenu(Context context, AttributeSet attrs, int defStyle)
			throws Exception {
		super(context, attrs, defStyle);
		this.mContext = context;
		initAttributes(context, attrs);
		initContent(context);
	}

	private void initAttributes(Context context, AttributeSet attrs)
			throws Exception {

		String width = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/android", "layout_width");

		String height = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/android", "layout_height");
		// Values such as match_parent or wrap_content fail this check, so the bar needs explicit
		// sizes to compute tab widths.
		if (!isDip(width) || !isDip(height)) {
			throw new Exception("layout_width or layout_height muse be dip");
		}

		// 计算实际宽度
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Screen density from the default display converts the dip strings to pixels.
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		tab_bar_width = getPixOfDip(dm, width);
		tab_bar_height = getPixOfDip(dm, height);

		// 读取样式属性
		TypedArray a = mContext.obtainStyledAttributes(attrs,
				R.styleable.FlowTabBarView);
		tab_selected_background = a.getResourceId(
				R.styleable.FlowTabBarView_tab_selected_background, 0);
		tab_color = a.getColor(R.styleable.FlowTabBarView_tab_color, 0);
		tab_selected_color = a.getColor(
				R.styleable.FlowTabBarView_tab_selected_color, 0);
		// Defaults to 14 and is later passed to TextView.setTextSize, which reads it as sp.
		tab_textsize = a.getFloat(R.styleable.FlowTabBarView_tab_textsize, 14);

		CharSequence tagBarTitle = a
				.getText(R.styleable.FlowTabBarView_tab_text);
		if (tagBarTitle != null) {
			tab_text = tagBarTitle.toString();
			// Also sets tab_num from the number of titles.
			tab_text_arrays = init_tabtitle(tab_text);

		}

		// A height of 0dp becomes WRAP_CONTENT (-2), which the later int casts pass on to the
		// layout params.
		if (tab_bar_height == 0) {
			tab_bar_height = LayoutParams.WRAP_CONTENT;
		}
	}

	private boolean isDip(String value) {
		// The unit must follow at least one character, so "48dp" passes while "dp" alone does not.
		if (value.indexOf("dip") > 0 || value.indexOf("dp") > 0) {
			return true;
		}
		return false;

	}

	private int getPixOfDip(DisplayMetrics dm, String value) {
		// Strips both unit spellings before parsing, e.g. "48dip" becomes 48.0; any non-numeric
		// remainder makes parseFloat throw.
		value = value.replaceAll("dip", "").replaceAll("dp", "");
		float dipvalue = Float.parseFloat(value);
		return dip2pix(dm, dipvalue);
	}

	/**
	 * dip转换成pix
	 * 
	 * @param dm
	 * @param dip
	 */
	public static int dip2pix(DisplayMetrics dm, float dip) {
		// Adding 0.5 before truncation rounds positive values to nearest, e.g. 45 dip at density
		// 1.5 gives 67.5 + 0.5, truncated to 68.
		return (int) (dip * dm.density + 0.5f);
	}

	private void initContent(Context context) {
		mGesture = new GestureDetector(mContext, new MyGestureListener());
		mGesture.isLongpressEnabled();
		this.setClickable(true);
		this.setLayoutParams(new LayoutParams((int) tab_bar_width,
				(int) tab_bar_height));

		// tab_num comes from the title split in initAttributes, so titles must be read before this
		// runs.
		tabBarWitdh = Math.round(tab_bar_width / tab_num);

		// The marker is one tab wide inside a container spanning the bar; moving the marker means
		// scrolling this container.
		tabselectedImage = new ScrollerView(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		tabselectedImage.setLayoutParams(params);
		tabselectedImage.setBackgroundResource(android.R.color.transparent);
		ImageView imageIndex = new ImageView(context);
		imageIndex.setLayoutParams(new LayoutParams(
				tabBarWitdh, (int) tab_bar_height));
		imageIndex.setBackgroundResource(tab_selected_background);
		tabselectedImage.addView(imageIndex);
		// Added before the title row, so the titles are drawn over the marker.
		this.addView(tabselectedImage);

		LinearLayout tabTitledLinearLayout = new LinearLayout(context);
		tabTitledLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tabTitledLinearLayout.getWidth();
		// Each title has weight 1 out of tab_num, splitting the row equally.
		tabTitledLinearLayout.setWeightSum(tab_num);
		this.addView(tabTitledLinearLayout);

		if (tab_num > 0) {
			for (int i = 0; i < tab_num; i++) {
				TextView manager_left_view = new TextView(context);
				
				LinearLayout.LayoutParams layoutparas = new LinearLayout.LayoutParams(
						tabBarWitdh,
						(int) tab_bar_height, 1);

				manager_left_view.setLayoutParams(layoutparas);
				manager_left_view.setTextColor(tab_color);	
				manager_left_view.setTextSize(tab_textsize);
				manager_left_view.setGravity(Gravity.CENTER);
				manager_left_view.setText(tab_text_arrays[i]);
				// The view id equals the tab index.
				manager_left_view.setId(i);
				tabTitledLinearLayout.addView(manager_left_view);
				tabTitleViewList.add(manager_left_view);

				if (i == currIndex) {
					manager_left_view.setTextColor(tab_selected_color);
				} else {
					manager_left_view.setTextColor(tab_color);
				}

			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ViewParent parent = getParent() ;
		// Only inside a FrameLayout does a touch bring the bar in front of its siblings.
		if(parent!=null && parent instanceof FrameLayout){
			mBringToFront = true ;
		}
	}

	private String[] init_tabtitle(String tag_text) {
		String[] titles = null;
		// A comma is needed after the first character; otherwise null is returned and tab_num
		// keeps its previous value. E.g. "A,B,C" gives three titles and tab_num 3.
		if (tag_text != null && tag_text.indexOf(",") > 0) {
			titles = tag_text.split(",");
			tab_num = titles.length;
		}

		return titles;
	}

	public int getCurrIndex() {
		return currIndex;
	}

	public void setCurrIndex(int i) {
		// This local lastX is the old tab's pixel position; the field of the same name is left
		// unchanged.
		int lastX = tabBarWitdh * this.currIndex;
		int currX = tabBarWitdh * i;
		int xOffset = lastX - currX;
		// Duration in ms grows with distance: moving from tab 0 to tab 2 with 160 px tabs gives
		// offset -320 and 320 * 5 = 1600 ms.
		int xScrolled = Math.abs(xOffset) * animationFactor;
		
		// The start message is queued rather than handled at once; the end message follows after
		// the same duration.
		animatingHandler.sendMessage(animatingHandler.obtainMessage(MSG_ANIMATION_START, xScrolled));
		tabselectedImage.beginScroll(xOffset,0,xScrolled);
		animatingHandler.sendEmptyMessageDelayed(MSG_ANIMATION_END, xScrolled);
		this.currIndex = i;

	}

	public int getTabnum() {
		return tab_num;
	}

	/**
	 * Only changes the stored count; existing title views and the tab width are not rebuilt.
	 */
	public void setTabnum(int tab_num) {
		this.tab_num = tab_num;
	}

	public List<TextView> getTabTitleViewList() {
		return tabTitleViewList;
	}

	/**
	 * The new text must split into at least as many titles as there are title views; the number of
	 * views stays the same.
	 */
	public void setTabTitle(String tab_text) {
		tab_text_arrays = init_tabtitle(tab_text);
		int index = 0;
		for (TextView tab : tabTitleViewList) {
			tab.setText(tab_text_arrays[index]);
			index++;
		}
	}

	public TabBarChangeListener getTabBarChangeListener() {
		return tabBarChangeListener;
	}

	public void setTabBarChangeListener(TabBarChangeListener tabBarChangeListener) {
		this.tabBarChangeListener = tabBarChangeListener;
	}

	/**
	 * Moves the marker while the finger is down; each handler here returns false or the default,
	 * so dispatchTouchEvent still snaps on release.
	 */
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public void onShowPress(MotionEvent e) {

			super.onShowPress(e);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {

			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {

			return false;
		}

		/**
		 * Centres the marker under the touch: x = 300 with 160 px tabs gives 300 - 80 = 220,
		 * clamped, then the container scrolls to -220.
		 */
		@Override
		public boolean onDown(MotionEvent e) {

			// 设置点击响应中心
			lastX = (int) (e.getX() - tabBarWitdh / 2);
			lastX = ensureX(lastX);
			tabselectedImage.scrollTo(-lastX, 0);
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent ev,
				float distanceX, float distanceY) {
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				// distanceX is the previous position minus the current one, so subtracting it
				// follows the finger: moving right 10 px gives -10, and lastX grows by 10.
				lastX = Math.round(lastX - distanceX);
				lastX = ensureX(lastX);
				tabselectedImage.scrollTo(-lastX, 0);
			}

			return false;
		}

	}

	/**
	 * Clamps an offset to 0..(bar width - tab width), e.g. 0..480 for a 640 px bar of four tabs,
	 * so the marker stays within the bar.
	 */
	private int ensureX(int dstX) {
		// X轴下界
		if (dstX < 0) {
			dstX = 0;
		}
		// X轴上界
		if (dstX > tab_bar_width - tabBarWitdh) {
			dstX = (int) (tab_bar_width - tabBarWitdh);

		}
		return dstX;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While an animation runs, every touch is consumed here and reaches neither the detector
		// nor the children.
		if(mAnimating){
			return true ;
		}
		final int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN && mBringToFront) {
			bringToFront();
		}
		boolean retValue = mGesture.onTouchEvent(ev);
		// On release or cancel the marker snaps to the nearest tab: lastX 250 with 160 px tabs
		// gives round(1.5625) = 2, target 320, offset -70 and a 350 ms animation.
		if (!retValue && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			currIndex = (int) Math.round(lastX / (double) tabBarWitdh);
			int targetX = currIndex * tabBarWitdh;
			int currX = lastX ;
			int xOffset = currX - targetX;
			int xScrolled = Math.abs(xOffset) * animationFactor;
			animatingHandler.sendMessage(animatingHandler.obtainMessage(MSG_ANIMATION_START, xScrolled));
			tabselectedImage.beginScroll(xOffset,0,xScrolled);
			// lastX now holds the remaining offset; the next onDown replaces it with the touch
			// position.
			lastX = lastX - targetX;
			animatingHandler.sendEmptyMessageDelayed(MSG_ANIMATION_END, xScrolled);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	private final int MSG_ANIMATION_END = 2000 ;
	private final int MSG_ANIMATION_START = 1000 ;
	private boolean mAnimating = false ;
	private Context mContext ;
	/**
	 * 根据偏移计算动画时间的系数
	 */
	private int animationFactor = 5 ;
	
	/**
	 * Built without a looper argument, so it is tied to the looper of the thread that constructs
	 * the view; START messages carry the duration in obj.
	 */
	private Handler animatingHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			
			switch(msg.what){
				case MSG_ANIMATION_START:
					mAnimating = true ;
					if (tabBarChangeListener != null) {
						tabBarChangeListener.onChangeBefore(currIndex,(Integer)msg.obj);
					}
					break ;
				case MSG_ANIMATION_END:
					mAnimating = false ;
					// The scroll position is the negated marker offset, so its absolute value is
					// compared with the target; any gap is closed by a 30 ms scroll before the
					// titles are recoloured.
					int targetX = currIndex * tabBarWitdh;
					int currX = Math.abs(tabselectedImage.getScrollX());
					if(targetX!=currX){
						tabselectedImage.beginScroll(currX - targetX,0,30);
					}
					setCurrentStyle();
					if (tabBarChangeListener != null) {
						tabBarChangeListener.onChangeAfter(currIndex);
					}
					break ;
			}
			
		}
		
	} ;
	
	
	
	/**
	 * onChangeBefore gets the index and the duration in ms when an animation starts; onChangeAfter
	 * gets the final index when it ends.
	 */
	public interface TabBarChangeListener{
		/**
		 * 切换前
		 * @param index 当前位置
		 * @param duration 动画时长
		 */
		void onChangeBefore(int index,int duration);
		/**
		 * 切换后
		 * @param index
		 */
		void onChangeAfter(int index);
	}

	public int getAnimationFactor() {
		return animationFactor;
	}

	/**
	 * Milliseconds of animation per pixel of distance; 0 makes the end message fire without delay.
	 */
	public void setAnimationFactor(int animationFactor) {
		this.animationFactor = animationFactor;
	}

}
