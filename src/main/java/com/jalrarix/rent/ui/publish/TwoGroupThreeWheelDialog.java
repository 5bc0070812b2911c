/*
 * Shows a bottom-anchored dialog with two swipeable pages of wheel pickers, switched by two tabs
 * that the pager and tab group keep in step with each other. The first page has two wheels, where
 * the right wheel caps the left one. The second page has three wheels chained right to left, so
 * each wheel caps the next. Titles and starting keys must be set before the dialog is first shown,
 * because onCreate builds both pages from those fields. On OK, the dialog passes the current
 * page's vpList entry and the selected beans to DialogClickListener.
 */
package com.jalrarix.rent.ui.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrarix.core.view.viewpager.UnderlinePageIndicator;
import com.jalrarix.rent.R;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class TwoGroupThreeWheelDialog extends AlertDialog implements
		android.view.View.OnClickListener {

	private String leftTitle1, rightTitle1, leftTitle2, middleTitle2, rightTitle2;
	/**
	 * Starting keys for the wheels, matched against bean keys by getPostion. Unmatched, null or
	 * empty keys select index 0.
	 */
	private String currentkey1, currentkey2, currentkey3;
	/**
	 * Source for every wheel. Each key is parsed as an int, and a parsed value n is used as a
	 * prefix length, so it must lie between 0 and floorList.size() for subList to accept it.
	 */
	private List<KeyValueBean> floorList;
	/**
	 * Needs at least two entries: index 0 labels the first tab and page, index 1 the second.
	 */
	private List<KeyValueBean> vpList;
	private int currentPage;
	private ViewPager vp_content;
	private List<View>listViews;
	private RadioGroup rg_tab;
	private SingleFloorWheelView view1;
	private JumpFloorWheelView view2;
	public TwoGroupThreeWheelDialog(Activity context,
			List<KeyValueBean> vpList, List<KeyValueBean> floorList) {
		super(context, R.style.choose_picture);
		this.floorList = floorList;
		this.vpList = vpList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_two_group_two_wheel);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		vp_content = (ViewPager) findViewById(R.id.vp_content);
		listViews = new ArrayList<View>();
		// The pages are built here and read their titles and keys immediately, so setTitle and
		// setCurrentVisiableItem have no effect if called after the first show.
		listViews.add(view1 = new SingleFloorWheelView(getContext(), leftTitle1, rightTitle1));
		listViews.add(view2 = new JumpFloorWheelView(getContext(), leftTitle2, middleTitle2, rightTitle2));
		MyPagerAdapter adapter = new MyPagerAdapter(listViews);
		vp_content.setAdapter(adapter);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		rg_tab = (RadioGroup)findViewById(R.id.rg_tab);
		((RadioButton)rg_tab.getChildAt(0)).setChecked(true);
		((RadioButton)rg_tab.getChildAt(0)).setText(vpList.get(0).getValue());
		((RadioButton)rg_tab.getChildAt(1)).setText(vpList.get(1).getValue());
		//回调viewpager和indivator
		UnderlinePageIndicator upi_indicator = (UnderlinePageIndicator)findViewById(R.id.indicator);
		upi_indicator.setFades(false);
		// A limit of 2 keeps both pages alive, so wheel selections survive swiping between them.
		vp_content.setOffscreenPageLimit(2);
		upi_indicator.setSelectedColor(getContext().getResources().getColor(R.color.active_color));
		upi_indicator.setViewPager(vp_content);
		upi_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// The check avoids re-checking an already checked tab, which would send the tab
				// listener back into the pager for no change.
				if(!((RadioButton)rg_tab.getChildAt(position)).isChecked()){
					((RadioButton)rg_tab.getChildAt(position)).setChecked(true);
				}
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
				
			}
		});
		
	
		rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				 // Mirrors onPageSelected. Moving the pager only when it is on another page stops
				 // the two listeners from bouncing calls between each other.
				 if (R.id.rb_tab1 == checkedId) {
					 	if(vp_content.getCurrentItem()!=0){
			                vp_content.setCurrentItem(0);
					 	}
		            } else if (R.id.rb_tab2 == checkedId) {
		            	if(vp_content.getCurrentItem()!=1){
		            		vp_content.setCurrentItem(1); 
		            	}
		            } 
					
			}
		});
	
		// Runs after both listeners are attached, so opening on page 1 also checks the second tab
		// through onPageSelected.
		vp_content.setCurrentItem(currentPage);
	}
	
	/**
	 * Only stores the values. They are applied when onCreate constructs the pages, so call this
	 * before show().
	 */
	public void setCurrentVisiableItem(int currentPage, String currentkey1, String currentkey2, String currentkey3) {
		this.currentPage = currentPage;
		this.currentkey1 = currentkey1;
		this.currentkey2 = currentkey2;
		this.currentkey3 = currentkey3;
	}
	/**
	 * Linear search by key that returns the first matching index. An empty or unmatched key falls
	 * back to 0 rather than -1, so the result is always a valid wheel index for a non-empty list.
	 */
	private int getPostion(String key , List<KeyValueBean> beans){
		if(!TextUtils.isEmpty(key)){
			int length = beans.size();
			for(int i = 0 ; i < length ; i ++){
				KeyValueBean bean = beans.get(i);
				if(key.equals(bean.getKey())){
					return i;
				}
			}
		}
		return 0;
	}
	public void setTitle(String leftTitle1, String rightTitle1, String leftTitle2,
			String middleTitle2,String rightTitle2) {
		this.leftTitle1 = leftTitle1;
		this.leftTitle2 = leftTitle2;
		this.rightTitle1 = rightTitle1;
		this.rightTitle2 = rightTitle2;
		this.middleTitle2 = middleTitle2;
	}

	@Override
	public void show() {

		// Gravity is set before super.show() so the window is laid out at the bottom from the
		// first frame.
		getWindow().setGravity(Gravity.BOTTOM);
		super.show();
	}
	interface DialogClickListener{
		  /**
		   * For the two-wheel page, key2 is a fresh bean with key and value "0". key1 and key3
		   * come from the left and right wheels.
		   */
		  void postiveListner(KeyValueBean vpBean,KeyValueBean key1,KeyValueBean key2,KeyValueBean key3);
		  
		  void negativeListner();
	  }
	  
	private DialogClickListener dialogClickListener;
	public void setDialogClickListener(DialogClickListener dialogClickListener) {
		this.dialogClickListener = dialogClickListener;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before any callback, even when no listener is set. Any other view id
		// only dismisses.
		dismiss();
		if(dialogClickListener==null){
			return;
		}
		switch (v.getId()) {
		case R.id.btn_cancel:
			dialogClickListener.negativeListner();
			break;
		case R.id.btn_ok:
			if(vp_content.getCurrentItem()==0){
				SingleFloorWheelView view = (SingleFloorWheelView)listViews.get(0);
				dialogClickListener.postiveListner(vpList.get(vp_content.getCurrentItem()),(KeyValueBean)view.getWv_1().getSelectedItem(), new KeyValueBean("0", "0"), (KeyValueBean)view.getWv_2().getSelectedItem());
			}else if(1==vp_content.getCurrentItem()){
				JumpFloorWheelView view = (JumpFloorWheelView)listViews.get(1);
				dialogClickListener.postiveListner(vpList.get(vp_content.getCurrentItem()),(KeyValueBean)view.getWv_1().getSelectedItem(), (KeyValueBean)view.getWv_2().getSelectedItem(), (KeyValueBean)view.getWv_3().getSelectedItem());
			}
			
			break;

		default:
			break;
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the dialog without calling negativeListner, unlike the cancel button.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			dismiss();
			
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Three chained wheels: wv_3 lists all of floorList, wv_1 lists the first n entries where n is
	 * wv_3's parsed key, and wv_2 lists the first m entries where m is wv_1's parsed key.
	 */
	class JumpFloorWheelView extends FrameLayout{
		
		private String leftTitle , middleTitle , rightTitle;
		
		private WheelView wv_1,wv_2,wv_3;
		
		private KeyValueWheelAdapter adapter1 , adapter2 , adapter3;
		/**
		 * True while the user drags a wheel. Change events are then ignored, and the dependent
		 * wheel is rebuilt once when scrolling finishes instead of on every step.
		 */
		private boolean scrolling1,scrolling3;
		public JumpFloorWheelView(Context context,String leftTitle , String middleTitle , String rightTitle) {
			super(context);
			this.leftTitle = leftTitle;
			this.middleTitle = middleTitle;
			this.rightTitle = rightTitle;
			initView();
		}
		
		/**
		 * wv_1 and wv_2 are searched in their current prefix lists, so a key beyond the current
		 * cap selects index 0.
		 */
		public void setCurrentVisiableItem(String currentkey1,String currentkey2, String currentkey3) {
			wv_1.setCurrentItem(getPostion(currentkey1, adapter1.getList()));
			wv_2.setCurrentItem(getPostion(currentkey2, adapter2.getList()));
			wv_3.setCurrentItem(getPostion(currentkey3, adapter3.getList()));
		}
		private void initView(){
			LayoutInflater.from(getContext()).inflate(R.layout.item_three_wheel, this);
			wv_1 = (WheelView) findViewById(R.id.wv_1);
			wv_2 = (WheelView) findViewById(R.id.wv_2);
			wv_3 = (WheelView) findViewById(R.id.wv_3);
			
			adapter3 = new KeyValueWheelAdapter(getContext(), floorList);
			wv_3.setViewAdapter(adapter3);
			wv_3.setVisibleItems(3);
			// Starts on the last entry so that the first updateWv_1 gets the widest possible cap.
			wv_3.setCurrentItem(adapter3.getList().size()-1);
			
			updateWv_1();
			
			((TextView) findViewById(R.id.tv_left)).setText(""+leftTitle);
			((TextView) findViewById(R.id.tv_middle)).setText(""+middleTitle);
			((TextView) findViewById(R.id.tv_right)).setText(""+rightTitle);
			
			wv_1.addChangingListener(new OnWheelChangedListener() {
				
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!scrolling1) {
						updateWv_2();
					}
				}
			});
			wv_1.addScrollingListener(new OnWheelScrollListener() {
				
				public void onScrollingStarted(WheelView wheel) {
					scrolling1 = true;
				}
				
				public void onScrollingFinished(WheelView wheel) {
					scrolling1 = false;
					updateWv_2();
				}
			});
			wv_3.addChangingListener(new OnWheelChangedListener() {
				
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					if (!scrolling3) {
						updateWv_1();
					}
				}
			});
			wv_3.addScrollingListener(new OnWheelScrollListener() {
				
				public void onScrollingStarted(WheelView wheel) {
					scrolling3 = true;
				}
				
				public void onScrollingFinished(WheelView wheel) {
					scrolling3 = false;
					updateWv_1();
				}
			});
			// Called after the listeners are attached, so setting wv_1 or wv_3 here can rebuild
			// the wheels that depend on them.
			setCurrentVisiableItem(currentkey1, currentkey2, currentkey3);
		}
		
		private void updateWv_2(){
			// The previous wv_2 selection is read before adapter2 is replaced. On the very first
			// call adapter2 is null and the previous value defaults to 1, i.e. index 0.
			int floor = Integer.parseInt(((KeyValueBean)adapter1.getItemByIndex(wv_1.getCurrentItem())).getKey());
			
			boolean isEmpty = adapter2==null;
			
			int preFloor = !isEmpty ? Integer.parseInt(((KeyValueBean)adapter2.getItemByIndex(wv_2.getCurrentItem())).getKey()) : 1;
			
			adapter2 = new KeyValueWheelAdapter(getContext(), floorList.subList(0, floor));
			wv_2.setViewAdapter(adapter2);
			wv_2.setVisibleItems(3);
			// Keeps index preFloor-1 when it still fits, otherwise selects the last entry.
			// Example: cap 4 with previous key 6 gives 6<=4 false, so index 3. Previous key 2
			// gives index 1.
			if(preFloor<=floor){
				wv_2.setCurrentItem(preFloor-1);
			}else{
				wv_2.setCurrentItem(adapter2.getList().size()-1);
			}
		}
		
		private void updateWv_1(){
			// Same scheme as updateWv_2, one level up. With cap 5 and previous key 7, the last
			// index 4 is chosen. With previous key 3, index 2 is chosen. Equal values land on the
			// same index in either branch.
			int totalFloor = Integer.parseInt(((KeyValueBean)adapter3.getItemByIndex(wv_3.getCurrentItem())).getKey());
			boolean isEmpty = adapter1==null;
			
			int preFloor = !isEmpty ? Integer.parseInt(((KeyValueBean)adapter1.getItemByIndex(wv_1.getCurrentItem())).getKey()) : 1;
			
			adapter1 = new KeyValueWheelAdapter(getContext(), floorList.subList(0, totalFloor));
			wv_1.setViewAdapter(adapter1);
			wv_1.setVisibleItems(3);
			if(preFloor<totalFloor){
				wv_1.setCurrentItem(preFloor-1);
			}else{
				wv_1.setCurrentItem(adapter1.getList().size()-1);
			}
			
			// wv_1 may now hold a different value, so its dependent wheel is rebuilt too, keeping
			// the caps consistent.
			updateWv_2();
		}

		public WheelView getWv_1() {
			return wv_1;
		}

		public WheelView getWv_2() {
			return wv_2;
		}

		public WheelView getWv_3() {
			return wv_3;
		}
		
	}
	
	
	/**
	 * Two-wheel page: wv_2 lists all of floorList and wv_1 lists the prefix whose length is wv_2's
	 * parsed key. There is no middle wheel, so the dialog supplies a fixed bean on OK.
	 */
	class SingleFloorWheelView extends FrameLayout{
	
	private String leftTitle ,rightTitle;
	
	private WheelView wv_1,wv_2;
	
	private KeyValueWheelAdapter adapter1 , adapter2 ;
	/**
	 * Same role as scrolling1 and scrolling3: it suppresses rebuilding wv_1 while wv_2 is being
	 * dragged.
	 */
	private boolean scrolling2;
	/*wv1为子楼层，wv2为楼层数*/
	public SingleFloorWheelView(Context context, String leftTitle,String rightTitle) {
		super(context);
		this.leftTitle = leftTitle;
		this.rightTitle = rightTitle;
		initView();
	}
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.item_two_wheel, this);
		wv_1 = (WheelView) findViewById(R.id.wv_1);
		wv_1.setVisibleItems(3);
		wv_2 = (WheelView) findViewById(R.id.wv_2);
		
		adapter2 = new KeyValueWheelAdapter(getContext(), floorList);
		wv_2.setViewAdapter(adapter2);
		wv_2.setVisibleItems(3);
		// Starts at the last entry so that the initial updateWv_1 offers the longest prefix.
		wv_2.setCurrentItem(floorList.size()-1);
		
		updateWv_1();
		
		((TextView) findViewById(R.id.tv_left)).setText(""+leftTitle);
		((TextView) findViewById(R.id.tv_right)).setText(""+rightTitle);
		
		
		wv_2.addChangingListener(new OnWheelChangedListener() {
			
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling2) {
					updateWv_1();
				}
			}
		});
		wv_2.addScrollingListener(new OnWheelScrollListener() {
			
			public void onScrollingStarted(WheelView wheel) {
				scrolling2 = true;
			}
			
			public void onScrollingFinished(WheelView wheel) {
				scrolling2 = false;
				updateWv_1();
			}
		});
		// The middle key does not apply here, so an empty string is passed and ignored.
		setCurrentVisiableItem(currentkey1, "", currentkey3);
	}
	public void setCurrentVisiableItem(String currentkey1,String currentkey2, String currentkey3) {
		// Indices are looked up in the full floorList. They match indices in wv_1's prefix list,
		// but a key beyond the current cap gives an index outside wv_1's list.
		wv_1.setCurrentItem(getPostion(currentkey1, floorList));
		wv_2.setCurrentItem(getPostion(currentkey3, floorList));
	}
	
	
	private void updateWv_1(){
		// Reads the cap from wv_2 and then keeps or clamps wv_1's previous selection, exactly as
		// in the three-wheel updateWv_1. On the first call adapter1 is null, so index 0 is
		// selected.
		int totalFloor = Integer.parseInt(((KeyValueBean)adapter2.getItemByIndex(wv_2.getCurrentItem())).getKey());
		boolean isEmpty = adapter1==null;
		
		int preFloor = !isEmpty ? Integer.parseInt(((KeyValueBean)adapter1.getItemByIndex(wv_1.getCurrentItem())).getKey()) : 1;
		
		adapter1 = new KeyValueWheelAdapter(getContext(), floorList.subList(0, totalFloor));
		wv_1.setViewAdapter(adapter1);
		wv_1.setVisibleItems(3);
		if(preFloor<totalFloor){
			wv_1.setCurrentItem(preFloor-1);
		}else{
			wv_1.setCurrentItem(adapter1.getList().size()-1);
		}
	}
	public WheelView getWv_1() {
		return wv_1;
	}
	public WheelView getWv_2() {
		return wv_2;
	}
}
}
