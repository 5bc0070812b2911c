/*
 * Runs a single-choice drop-down list in a popup shown below an anchor view. setData loads the
 * rows, records a type id and sizes the list; tapping a row sends that row's bean and the recorded
 * id to the callback and then closes the popup. Touching the touch_view region also closes it, and
 * every dismiss clears the anchor's selected state.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrarix.common.util.ScreenUtil;
import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;

import java.util.List;

public class MenuPopVindow {

	private ListView listView;
	/**
	 * Per-row height for setListHeight, which halves it before converting.
	 */
	private final int ITEM_HEIGHT = 80;
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// typeId is the value passed to setData, not something read from the tapped row.
			KeyValueBean tempType = adapter.getItem(position);
			if (callback != null)
				callback.onChoose(tempType, typeId);
			dismiss();
		}
	};

	private MenuAdapter adapter;
	private List<KeyValueBean> mapData;

	private int typeId;
	private chooseCallback callback;
	private View clickView;

	private View container;
	private Context mContext;
	private PopupWindow mWindow;

	public MenuPopVindow(Context context) {
		this.mContext = context;
		container = LayoutInflater.from(context).inflate(
				R.layout.pop_menu_layout, null);
		initView();

		// -1 for both width and height is MATCH_PARENT, so the popup fills all the space it drops
		// into.
		mWindow = new PopupWindow(container, -1,-1);
		mWindow.setBackgroundDrawable(new BitmapDrawable());
		mWindow.setOutsideTouchable(false);
		mWindow.setFocusable(true);
		mWindow.setTouchable(true);
		mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (clickView != null)
					clickView.setSelected(false);
			}
		});
	}

	private void initView() {
		
		listView = (ListView) container.findViewById(R.id.menu_list);
		adapter = new MenuAdapter(mContext);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		container.findViewById(R.id.touch_view).setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				dismiss();
				// Returning false leaves the touch unconsumed after dismissing.
				return false;
			}
		});
	}

	public void show(View v) {
		clickView = v;
		// The popup opens 2 pixels below the anchor's bottom edge.
		mWindow.showAsDropDown(v, 0, 2);

	}

	public boolean isShow() {
		return mWindow.isShowing();
	}

	public void dismiss() {
		mWindow.dismiss();
	}

	public void setData(List<KeyValueBean> entity,int selId){
		this.mapData = entity;
		this.typeId = selId;
		setListHeight(entity.size());
		adapter.clear();
		adapter.addAll(mapData);
		adapter.notifyDataSetChanged();
	}


	public void setCallBack(chooseCallback back){
		callback = back;
	}
	
	private void setListHeight(int count){
		// The height is count times 40 before dip2px converts it, and is then capped at half the
		// screen height in pixels; 5 rows give 200, and on a 2000-pixel-tall screen any result
		// over 1000 pixels becomes 1000.
		int listHeight = count * ITEM_HEIGHT / 2;
		
        listHeight = ScreenUtil.dip2px(mContext, listHeight);

        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        // This cast needs the list's parent in pop_menu_layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // at most half the screen height
        if(listHeight > outMetrics.heightPixels / 2)
        	listHeight = outMetrics.heightPixels / 2;
        params.height = listHeight;
        listView.setLayoutParams(params);
	}

	private class MenuAdapter extends BaseCacheListAdapter<KeyValueBean> {

		public MenuAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			TextView text;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.item_pop,
						null);
				text = (TextView) view.findViewById(R.id.textView1);
			} else
				text = (TextView) view.findViewById(R.id.textView1);
			text.setText(getItem(position).getValue());
			return view;
		}

	}

	public interface chooseCallback {
		public void onChoose(KeyValueBean bean,int typeId);
	}


}
