/*
 * Binds image items to grid cells that show a selection mark, and keeps the caller's list of
 * chosen items in step as cells are toggled. getView draws each cell from the item's own selected
 * flag. toggleSelection flips that flag, adds the item to or removes it from the shared
 * choosedList, and fires the optional callback. It then repaints only the affected cell through
 * findItemView, or refreshes the whole grid if that cell is off screen. The number of chosen items
 * is capped at maxSize. A nonzero height given to setItemHeight is applied to every cell the grid
 * requests afterwards.
 */
package com.jalrarix.rent.ui.picture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.util.ImageLoaderUtil;

import java.util.List;

/**
 * 图库处理适配器
 * 
 */
public class ImageGridAdapter extends ListAdapter<ImageItem> {
	final String TAG = getClass().getSimpleName();
	/**
	 * Optional listener; when it is null, selection changes are made silently.
	 */
	private ImgChooseCallback textcallback = null;
	/**
	 * A value of 0 keeps the height from the inflated layout, so cells get a fixed height only
	 * after setItemHeight is called with a nonzero value.
	 */
	private int itemHeight;
	/**
	 * Both cover drawables are built once and shared by every cell, so toggling never allocates a
	 * new drawable.
	 */
	private GradientDrawable stokeDrawable;
	private GradientDrawable withoutStokeDrawable;
	/**
	 * This is the caller's list and is changed in place, so the caller sees every add and remove.
	 * Its size is what the maxSize cap is checked against.
	 */
	private List<ImageItem> choosedList;
	private int maxSize;

	/**
	 * 监听图处理过程中的变化情况
	 * 
	 */
	public interface ImgChooseCallback {
		public void selectedChangedListener();
	}

	public ImageGridAdapter(Context context, List<ImageItem> choosedList,
			int maxSize) {
		super(context);
		this.choosedList = choosedList;
		stokeDrawable = new GradientDrawable();
		// The ARGB value 0x80ffffff is white at half alpha, which tints a selected image under a
		// 4-pixel stroke.
		stokeDrawable.setColor(0x80ffffff);
		stokeDrawable.setStroke(4,
				Color.parseColor("#85C67A"));
		withoutStokeDrawable = new GradientDrawable();
		// The unselected cover still gets a drawable, a fully transparent one, so a recycled cell
		// never keeps the selected stroke.
		withoutStokeDrawable.setColor(Color.TRANSPARENT);
		withoutStokeDrawable.setStroke(1, Color.TRANSPARENT);

		this.maxSize = maxSize;
	}

	public void setTextCallback(ImgChooseCallback listener) {
		textcallback = listener;
	}

	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(context, R.layout.item_image_grid,
					null);
			holder.iv = (ImageView) convertView.findViewById(R.id.image);
			holder.v_cover = convertView.findViewById(R.id.v_cover);
			holder.selected = (ImageView) convertView
					.findViewById(R.id.isselected);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Recycled views carry the last item's state, so both branches below always reset the mark
		// and the cover.
		ImageItem item = list.get(position);
		holder.iv.setTag(item.getImagePath());
		ImageLoaderUtil.getInstance().displayImage(item.getImagePath(),
				holder.iv);
		if (item.isSelected()) {
			holder.selected.setImageResource(R.drawable.check_box_on);
			holder.v_cover.setBackgroundDrawable(stokeDrawable);
		} else {
			holder.selected.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
			holder.v_cover.setBackgroundDrawable(withoutStokeDrawable);
		}
		if (itemHeight != 0) {
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, itemHeight);
			convertView.setLayoutParams(params);
		}

		return convertView;
	}

	/**
	 * The cap applies only to selecting; deselecting is always allowed. For example, with maxSize
	 * 9 and 9 items chosen, tapping an unselected image shows a toast built from 9 and 9, and
	 * nothing else changes.
	 */
	public void toggleSelection(GridView self, final int position) {
		ImageItem item = getItem(position);
		if (!item.isSelected() && choosedList.size() >= maxSize) {
			ActivityUtil.showToast(
					context,
					context.getString(R.string.text_picture_prompt, maxSize,
							choosedList.size()));
			return;
		}

		item.setSelected(!item.isSelected());

		if (item.isSelected()) {
			choosedList.add(item);
			// The callback fires after the list has been updated, so the listener reads the new
			// count.
			if (textcallback != null)
				textcallback.selectedChangedListener();
			// A visible cell is repainted directly. A null holder means the position is scrolled
			// out of view, so a full refresh is used instead.
			Holder mHolder = findItemView(self, position);
			if (mHolder == null) {
				notifyDataSetChanged();
			} else {
				mHolder.selected.setImageResource(R.drawable.check_box_on);
				mHolder.v_cover.setBackgroundDrawable(stokeDrawable);
			}
		} else if (!item.isSelected()) {
			// Deselecting also resets the item's image type to an empty string before the item
			// leaves the chosen list.
			item.setImageType("");
			choosedList.remove(item);
			if (textcallback != null)
				textcallback.selectedChangedListener();

			Holder mHolder = findItemView(self, position);
			if (mHolder == null) {
				notifyDataSetChanged();
			} else {
				mHolder.selected.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
				mHolder.v_cover.setBackgroundDrawable(withoutStokeDrawable);
			}
		}
	}

	/**
	 * Converts an adapter position into a child index of the grid by subtracting the first visible
	 * position. For example, if the first visible position is 12, position 15 maps to child 3.
	 * Positions before the first visible one or after the last visible one return null.
	 */
	private Holder findItemView(GridView self, int index) {
		Holder holder = null;

		int firstPos = self.getFirstVisiblePosition();
		int offset = index - firstPos;
		if (offset >= 0) {
			int lastPos = self.getLastVisiblePosition();
			if (index <= lastPos) {
				holder = (Holder) self.getChildAt(offset).getTag();
			}
		}

		return holder;
	}

	class Holder {
		private ImageView iv;
		private ImageView selected;
		private View v_cover;
	}
}
