/*
 * Runs a drop-down with two checkable lists side by side, and keeps each row's checked state in a
 * map from row position to Boolean. setData fills both adapters and marks every row checked,
 * tapping a row flips its entry and redraws that list, and each adapter reads its map when drawing
 * rows. When the window is dismissed after show, the callback receives both maps, so the caller
 * learns the final choice only on close. The getters and the callback hand the maps out by
 * reference.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;

import java.util.HashMap;
import java.util.List;

public class CellPopVindow {

	public HashMap<Integer, Boolean> getLeftSelected() {
		return leftSelected;
	}

	public void setLeftSelected(HashMap<Integer, Boolean> leftSelected) {
		this.leftSelected = leftSelected;
	}

	public HashMap<Integer, Boolean> getRightSelected() {
		return rightSelected;
	}

	public void setRightSelected(HashMap<Integer, Boolean> rightSelected) {
		this.rightSelected = rightSelected;
	}

	private ListView leftList, rightList;

	private HashMap<Integer, Boolean> leftSelected;
	private HashMap<Integer, Boolean> rightSelected;
	private List<KeyValueBean> mapData1;
	private List<KeyValueBean> mapData2;
	private MenuAdapter adapter1,adapter2;

	private chooseCallback callback;
	private View clickView;

	private View container;
	private Context mContext;
	private PopupWindow mWindow;

	public CellPopVindow(Context context) {
		this.mContext = context;
		initView();

		mWindow = new PopupWindow(container);

		mWindow.setBackgroundDrawable(new BitmapDrawable());
		mWindow.setFocusable(true);
		mWindow.setOutsideTouchable(true);
		// clickView stays null until show is first called, so a dismiss before that neither clears
		// a selection nor calls back.
		mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (clickView != null) {
					clickView.setSelected(false);
					if (callback != null) {
						// The callback gets the live maps themselves, so later toggles change the
						// same objects the caller holds.
						callback.onChoose(leftSelected, rightSelected);

					}
				}
			}
		});
	}

	/**
	 * The click listeners are field initialisers, which run before the constructor body, so they
	 * already exist when they are attached here.
	 */
	private void initView() {
		container = LayoutInflater.from(mContext).inflate(
				R.layout.pop_cell_layout, null, false);
		leftList = (ListView) container.findViewById(R.id.left_list);
		rightList = (ListView) container.findViewById(R.id.right_list);
		adapter1 = new MenuAdapter(mContext,0);
		adapter2 = new MenuAdapter(mContext,1);
		leftList.setAdapter(adapter1);
		rightList.setAdapter(adapter2);
		leftList.setOnItemClickListener(itemClickListener1);
		rightList.setOnItemClickListener(itemClickListener2);
	}

	public void show(View v) {
		clickView = v;
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// Width is the full display width, and height is the display height less the anchor's
		// height and another 200 pixels; a 1920-pixel display with a 120-pixel anchor gives 1600.
		mWindow.setWidth(wm.getDefaultDisplay().getWidth());
		mWindow.setHeight(wm.getDefaultDisplay().getHeight() - v.getHeight()
				- 200);
		mWindow.showAsDropDown(v, 0, 0);

	}

	public boolean isShow() {
		return mWindow.isShowing();
	}

	public void dismiss() {
		mWindow.dismiss();
	}

	public void setData(List<KeyValueBean> mapData1,
			List<KeyValueBean> mapData2) {
		// data is only taken on the first call
		if (leftSelected==null) {
			leftSelected = new HashMap<Integer, Boolean>();
			// Every row starts checked: positions 0 to size minus one map to true.
			for (int i = 0; i < mapData1.size(); i++) {
				getLeftSelected().put(i, true);
			}
			// The right map is built only inside this branch, so it is filled only when the left
			// map is created here too; a map set earlier through setRightSelected is kept.
			if (rightSelected==null) {
				rightSelected = new HashMap<Integer, Boolean>();
				for (int i = 0; i < mapData2.size(); i++) {
					getRightSelected().put(i, true);
				}
			}
			this.mapData1 = mapData1;
			this.mapData2 = mapData2;
			adapter1.clear();
			adapter2.clear();
			adapter1.addAll(this.mapData1);
			adapter2.addAll(this.mapData2);
			adapter1.notifyDataSetChanged();
			adapter2.notifyDataSetChanged();
		}
	}


	public void setCallBack(chooseCallback back) {
		callback = back;
	}


	private class MenuAdapter extends BaseCacheListAdapter<KeyValueBean> {
		/**
		 * loc picks which map this adapter reads: 0 for the left list, 1 for the right.
		 */
		int loc = 0;

		public MenuAdapter(Context context,int loc) {
			super(context);
			this.loc = loc;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			TextView text;
			CheckBox box;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.cell_pop,
						null);
				text = (TextView) view.findViewById(R.id.cell_selText);
				box = (CheckBox) view.findViewById(R.id.cell_check);
			} else {
				text = (TextView) view.findViewById(R.id.cell_selText);
				box = (CheckBox) view.findViewById(R.id.cell_check);
			}
			text.setText(getItem(position).getValue());
			// A position with no map entry is drawn checked, matching the default that setData
			// gives.
			boolean isCheck = true;
			if (loc==0) {
				if (getLeftSelected().get(position) != null) {
					isCheck = getLeftSelected().get(position);
				}
			}else if(loc ==1){
				if (getRightSelected().get(position) != null) {
					isCheck = getRightSelected().get(position);
				}
			}
			
			box.setChecked(isCheck);
			return view;
		}

	}

	public interface chooseCallback {
		public void onChoose(HashMap<Integer, Boolean> leftSelected,HashMap<Integer, Boolean> rightSelected);
	}

	private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position is the row index, the same key setData used, so each flip lines up with
			// what getView reads.
			if (getLeftSelected().get(position)) {
				getLeftSelected().put(position, false);
				adapter1.notifyDataSetChanged();
			} else {
				getLeftSelected().put(position, true);
				adapter1.notifyDataSetChanged();
			}
		}
	};

	private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (getRightSelected().get(position)) {
				getRightSelected().put(position, false);
				adapter2.notifyDataSetChanged();
			} else {
				getRightSelected().put(position, true);
				adapter2.notifyDataSetChanged();
			}
		}
	};
}
