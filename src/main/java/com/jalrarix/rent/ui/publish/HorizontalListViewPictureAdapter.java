/*
 * Adapter for the editable photo strip. While editing, and while the list is below maxSize, it
 * keeps a trailing "add" placeholder item (isAdd). setList appends the placeholder. setNotEdit
 * removes it before switching mode and then calls setList again. A row's delete button removes
 * that row and calls setList so the placeholder comes back. The placeholder is added to the list
 * passed in, so callers holding that list see it too.
 */
package com.jalrarix.rent.ui.publish;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.util.Density;
import com.jalrarix.rent.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalListViewPictureAdapter extends ListAdapter<ImageItem> {
	static class ViewHolder {
		ImageButton ibtn_delete;
		ImageView iv_photo;
	}

	private boolean isNotEdit;
	private int width;

	/**
	 * Cap that counts the placeholder: with maxSize 3 and two photos a placeholder is added (three
	 * entries), while three photos get none.
	 */
	private int maxSize;

	public HorizontalListViewPictureAdapter(Context context, int maxSize) {
		super(context);
		// Three equal columns: for a 1080-pixel screen, if Density.of(40) returned 120, width
		// would be (1080 − 120) / 3 = 320.
		width = (Density.getSceenWidth(context) - Density.of(40)) / 3;
		this.maxSize = maxSize;
	}

	@Override
	public void setList(List<ImageItem> list) {
		// 未满且末尾不是添加项时，追加一个添加项，在view显示加号
		if(list==null)
			list=new ArrayList<ImageItem>();
		if (!isNotEdit && list.size() < maxSize) {
			if (list.size() > 0 && !list.get(list.size() - 1).isAdd()
					|| list.size() <= 0) {
				ImageItem item = new ImageItem();
				item.setImagePath("drawable://" + R.drawable.gjfb_tjzp);
				item.setAdd(true);
				list.add(item);
			}
		}
		super.setList(list);
	}

	public void setNotEdit(boolean isNotEdit) {
		// The placeholder is removed first so view mode never shows it; setList re-adds it when
		// switching back to edit mode.
		if (list != null && list.size() > 0
				&& list.get(list.size() - 1).isAdd()) {
			list.remove(list.size() - 1);
		}
		this.isNotEdit = isNotEdit;
		setList(list);
	}

	public boolean isNotEdit() {
		return isNotEdit;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LinearLayout.inflate(context,
					R.layout.item_horizontal_image, null);
			viewHolder.ibtn_delete = (ImageButton) convertView
					.findViewById(R.id.ibtn_delete);
			viewHolder.iv_photo = (ImageView) convertView
					.findViewById(R.id.iv_photo);
			// Height follows width through ceil(width / 183 × 138); for width 320 that is
			// ceil(241.3) = 242.
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, (int) Math
					.ceil((double) width / (double) 183 * (double) 138)));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (isNotEdit) {
			viewHolder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewHolder.ibtn_delete.setVisibility(View.GONE);
		} else {
			// Real photos crop to fill and show delete; the placeholder stretches its plus
			// drawable and hides delete.
			if (!list.get(position).isAdd()) {
				viewHolder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				viewHolder.ibtn_delete.setVisibility(View.VISIBLE);
			} else {
				viewHolder.iv_photo.setScaleType(ImageView.ScaleType.FIT_XY);
				viewHolder.ibtn_delete.setVisibility(View.GONE);
			}
		}
		// An empty path is handed to the loader unchanged rather than rewritten.
		if (!TextUtils.isEmpty(list.get(position).getImagePath()))
			ImageLoaderUtil
					.getInstance()
					.displayImage(
							list.get(position).getImagePath()
									.replaceAll("/thumb/", "/"),
							viewHolder.iv_photo);
		else
			ImageLoaderUtil
					.getInstance()
					.displayImage(list.get(position).getImagePath(),
							viewHolder.iv_photo);
		viewHolder.ibtn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (list.get(position).isAdd()) {
					list.remove(list.size() - 1);
				}
				// position is the value captured when the row was bound; setList then restores the
				// placeholder if the list dropped below maxSize.
				list.remove(position);
				setList(list);
			}
		});
		return convertView;
	}

}
