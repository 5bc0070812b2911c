/*
 * A grid adapter draws each album picture's thumbnail; selected pictures get a check mark and a
 * green stroked cover. The caller's chosen list is held by reference and kept in step with
 * selection. toggleSelection flips an item unless that would pass maxSize, adds it to or removes
 * it from the chosen list, and notifies ImgChooseCallback. It then repaints only the affected cell
 * when that cell is on screen, and otherwise falls back to notifyDataSetChanged.
 */
package com.jalrarix.rent.ui.widget.picture;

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
 * 相册适配器
 */
public class ImageGridAdapter extends ListAdapter<ImageItem> {
	final String TAG = getClass().getSimpleName();

	private ImgChooseCallback textcallback = null;
	/**
	 * stokeDrawable is a half-transparent white fill with a 4 px green stroke;
	 * withoutStokeDrawable is fully transparent.
	 */
	private GradientDrawable stokeDrawable;
	private GradientDrawable withoutStokeDrawable;
	/**
	 * 0 keeps the inflated layout's height; any other value forces each cell's height.
	 */
	private int itemHeight;
	private List<ImageItem> choosedList;
	private int maxSize;

	public ImageGridAdapter(Context context,List<ImageItem> choosedList,int maxSize) {
		super(context);
		this.choosedList = choosedList;
		stokeDrawable = new GradientDrawable();
		stokeDrawable.setColor(0x80FFFFFF);
		stokeDrawable.setStroke(4, Color.parseColor("#85C67A"));
		withoutStokeDrawable = new GradientDrawable();
		withoutStokeDrawable.setColor(0x00000000);
		withoutStokeDrawable.setStroke(1, 0x00000000);
		this.maxSize = maxSize;
	}

	/**
	 * 回调接口
	 */
	public interface ImgChooseCallback {
		public void selectedChangedListener();
	}

	public void setTextCallback(ImgChooseCallback listener) {
		textcallback = listener;
	}

	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}

	class Holder {
		private ImageView iv;
		private ImageView selected;
		private View v_cover;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(context, R.layout.item_image_grid, null);
			holder.iv = (ImageView) convertView.findViewById(R.id.image);
			holder.v_cover = convertView.findViewById(R.id.v_cover);
			holder.selected = (ImageView) convertView
					.findViewById(R.id.isselected);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		ImageItem item = list.get(position);

		holder.iv.setTag(item.getImagePath());

		ImageLoaderUtil.getInstance().displayImage(item.getImagePath(), holder.iv);

		// Both states are set explicitly because recycled cells may show another item's selection.
		if (item.isSelected()) {
			holder.selected.setImageResource(R.drawable.check_box_on);
			holder.v_cover.setBackgroundDrawable(stokeDrawable);//带焦点框
		} else{
			holder.selected.setImageDrawable(new ColorDrawable(
					Color.TRANSPARENT));
			holder.v_cover.setBackgroundDrawable(withoutStokeDrawable);//背景透明，边框不可见
		}
		if (itemHeight != 0) {
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					-1, itemHeight));
		}
		return convertView;
	}

	/**
	 * 更新已选择图片信息
	 */
	public void toggleSelection(GridView grid_album, int position) {
		ImageItem item = getItem(position);
		// The cap applies only when selecting; deselecting always works. For example, with maxSize
		// 9 and 9 chosen, tapping an unselected item only shows the toast.
		if (!item.isSelected() && choosedList.size() >= maxSize) {
			ActivityUtil.showToast(context,context.getString(R.string.text_picture_prompt,maxSize,choosedList.size()));
		}else{
			item.setSelected(!item.isSelected());
			if (item.isSelected()) {
				choosedList.add(item);
				if (textcallback != null)
					textcallback.selectedChangedListener();
				// Repainting the visible cell directly avoids rebinding the whole grid after each
				// tap.
				Holder oldViewHolder = findItemView(grid_album, position);
				if (oldViewHolder == null) {
					notifyDataSetChanged();
					return;
				}
				oldViewHolder.selected.setImageResource(R.drawable.check_box_on);
				oldViewHolder.v_cover.setBackgroundDrawable(stokeDrawable);
			} else if (!item.isSelected()) {
				// A deselected item loses its image type before it leaves the chosen list.
				item.setImageType("");
				choosedList.remove(item);
				if (textcallback != null)
					textcallback.selectedChangedListener();
				Holder oldViewHolder = findItemView(grid_album, position);
				if (oldViewHolder == null) {
					notifyDataSetChanged();
					return;
				}
				oldViewHolder.selected.setImageDrawable(new ColorDrawable(
						Color.TRANSPARENT));
				oldViewHolder.v_cover.setBackgroundDrawable(withoutStokeDrawable);
			}
		}
	}

	private Holder findItemView(GridView grid_album, int sourcePosition) {
		int firstPosition = grid_album.getFirstVisiblePosition();
		// Converts the adapter position to a child index; for example, first visible 12 and
		// position 15 give child 3.
		int position = sourcePosition - firstPosition;
		if (position < 0) {
			return null;
		}
		// Positions outside the visible range return null, and the caller then refreshes the whole
		// grid.
		if (sourcePosition > grid_album.getLastVisiblePosition()) {
			return null;
		}
		View oldView = grid_album.getChildAt(position);
		Holder oldViewHolder = (Holder) oldView.getTag();
		return oldViewHolder;
	}
}
