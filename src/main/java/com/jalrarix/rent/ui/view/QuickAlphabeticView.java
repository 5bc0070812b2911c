/*
 * Draws a vertical strip of index letters beside a ListView and, while it is touched, scrolls the
 * list to the section of the letter under the finger and shows that letter in a popup TextView
 * from the hosting activity. Letters from setDefineStr and setmLetter become child TextViews when
 * init runs, which also finds the popup. The list, the letter-to-position map and the strip height
 * must all be set before the first touch, because dispatchTouchEvent reads them directly. Lookups
 * use lower-cased letters, and "#" is looked up under the text_other_city string.
 */
package com.jalrarix.rent.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrarix.rent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首字母索引类
 * */
public class QuickAlphabeticView extends LinearLayout{

	private Context context;
	/**
	 * Pixel height split into equal rows for hit testing; it comes only from setHight, not from
	 * measuring the view.
	 */
	private float mHight;//总高度
	private String[] mLetter;//索引数组
	private ListView mList;//跟随的列表
	private TextView mDialogText;//弹出的字母所在的textview
	private Handler mHandler;
	/**
	 * Maps a lower-case letter, or the lower-cased other-city text, to the adapter position of its
	 * first row, header rows not counted.
	 */
	private HashMap<String, Integer> alphaIndexer;//索引地址
	private String[] defineStr;//默认索引
	
	/**
	 * Color of every letter view; only the two-argument constructor reads it, so the one-argument
	 * constructor leaves it 0, which is fully transparent.
	 */
	private int txtColor;

	public QuickAlphabeticView(Context context) {
		super(context);
		this.context = context;
	}

	public QuickAlphabeticView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuickAlphabeticView);
        txtColor = a.getColor(2, Color.parseColor("#000000"));
        a.recycle();
	}
	
	/**
	 * Letters actually shown, in the same order as the child views, so a row index computed from a
	 * touch maps to the letter drawn there.
	 */
	private List<String> letterList = new ArrayList<String>();
	
	/**
	 * 创建索引列表
	 * */
	private void createTextView(String[] lettes){
		android.widget.LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// A null or empty array leaves the current views and letters as they are.
			if(lettes!=null&&lettes.length>0){
			this.removeAllViews();
			// Empties the list before rebuilding it.
			letterList.removeAll(letterList);
			for (int i = 0; i < lettes.length; i++) {
				// Empty entries are skipped, so letterList and the child views can be shorter than
				// the input array.
				if(TextUtils.isEmpty(lettes[i])){
					continue;
				}
				int postion = letterList.size();
				// Inserting at size() appends, keeping letterList aligned with the order of
				// addView calls.
				letterList.add(postion,lettes[i]);
				TextView mTextView = new TextView(context);
				mTextView.setGravity(Gravity.CENTER);
				mTextView.setText(lettes[i]);
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
				mTextView.setTextColor(txtColor);
				mTextView.setLayoutParams(params);
				this.addView(mTextView);
			}
		}
	}
	
	/**
	 * 设置索引
	 * @param letters 索引字母
	 * */
	public void setmLetter(String[] letters) {
		// Only stores the letters; init must run afterwards for them to appear. "#" is kept as is
		// and everything else is upper-cased, e.g. {"a","#"} becomes {"A","#"}.
		if (letters != null && letters.length > 0) {
			String[] newArrays = new String[letters.length];
			for (int i = 0; i < letters.length; i++) {
				if ("#".equals(letters[i])) {
					newArrays[i] = letters[i];
				} else {
					newArrays[i] = letters[i].toUpperCase();
				}
			}
			this.mLetter = newArrays;
		}
	}
	
	/**
	 * 初始化索引。
	 * */
	public void init(Activity activity){
		// The popup is looked up in the activity's layout, so that layout must contain a view with
		// id fast_position.
		mDialogText = (TextView) activity.findViewById(R.id.fast_position);
		mDialogText.setVisibility(View.INVISIBLE);
		mHandler = new Handler();
		// When both arrays are set the second call rebuilds the views, so mLetter wins; if mLetter
		// is null or empty the defaults stay.
		createTextView(defineStr);//当索引是外部设置的，首次显示
		createTextView(mLetter);//当重新设置索引时，刷新。
	}
	
	/**
	 * 设置默认的索引值
	 * */
	public void setDefineStr(String[] defineStr) {
		this.defineStr = defineStr;
	}
	
	/**
	 *设置需要跟随的列表
	 * */
	public void setListView(ListView list){
		this.mList = list;
	}
	
	/**
	 * 设置listview的索引值
	 * */
	public void setAlphaIndexer(HashMap<String, Integer> indexer){
		this.alphaIndexer = indexer;
	}
	
	/**
	 * 设置此view的高度。
	 * */
	public void setHight(float hight){
		this.mHight = hight;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The list is re-enabled on every touch event.
		mList.setEnabled(true);
		int action = event.getAction();
		float y	= event.getY();

		//根据点击事件确定所在的索引值
		int singleHeight = (int) mHight / letterList.size();
		int touchIndex = (int) (y / singleHeight);
		int pos = -1;
		if (touchIndex > -1 && touchIndex < letterList.size()) {
			String letter = letterList.get(touchIndex);
			// "#" is looked up under the localized other-city text, so the map must use that text,
			// lower-cased, as the key for that section.
			if (letter.equals("#")) {
				letter = getResources().getString(R.string.text_other_city);
			}
			String lowLetter = letter.toLowerCase();
			if (alphaIndexer.containsKey(lowLetter)) {
				pos = alphaIndexer.get(lowLetter);
				// Header rows come before adapter positions, so the header count is added to land
				// on the section's first data row.
				if (mList.getHeaderViewsCount() > 0) {
					mList.setSelectionFromTop(pos	+ mList.getHeaderViewsCount(), 0);
				} else {
					mList.setSelectionFromTop(pos, 0);
				}
			}
			// 切换显示文本索引
			if (letter.equals(getResources().getString(
					R.string.text_other_city))) {
				// Back to "#" so the popup shows the symbol rather than the other-city text.
				letter = "#";
			}
			mDialogText.setText(letter.toUpperCase());
		}

		// The popup appears on press and hides on release; move events only change its text.
		// Posting defers each visibility change to the handler's thread.
		if (action == MotionEvent.ACTION_DOWN) {
			if (mHandler != null) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mDialogText != null && mDialogText.getVisibility() == View.INVISIBLE) {
							mDialogText.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		} else if (action == MotionEvent.ACTION_UP) {
			if (mHandler != null) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mDialogText != null && mDialogText.getVisibility() == View.VISIBLE) {
							mDialogText.setVisibility(View.INVISIBLE);
						}
					}
				});
			}
		}
	
		// Every event is consumed, so the letter views themselves never receive touches.
		return true;
	}
}
