/*
 * List adapter of picture cells. In edit mode it keeps an "add picture" placeholder at the end
 * while fewer than maxSize items exist, and it shows a delete button on real pictures. View-only
 * mode drops the placeholder and every delete button. Each cell is sized so three fit across the
 * screen.
 */
package com.jalrarix.rent.ui.activity.publish;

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

public class HorizontalListViewPictureAdapter extends	ListAdapter<ImageItem> {
	private int width;
	private int maxSize;
	private boolean isNotEdit;
	public HorizontalListViewPictureAdapter(Context context, int maxSize) {
		super(context);
		// Screen width less Density.of(40), split three ways; for example, a 1080 screen width
		// with an offset of 120 gives 320 per cell.
		width = (Density.getSceenWidth(context) - Density.of(40))/3;
		this.maxSize = maxSize;
	}
	@Override
	public void setList(List<ImageItem> data) {
		if (null == data){
			data = new ArrayList<>();
		}
		// append the "add picture" placeholder while there is room for more pictures
		if (!isNotEdit && data.size()<maxSize && ((data.size()>0&&!data.get(data.size()-1).isAdd())||data.size()<=0) ){
			// Appends to the caller's list itself; with maxSize 9, three pictures become four
			// items, while nine pictures or a list already ending in the placeholder get none.
			ImageItem item = new ImageItem();
			item.setImagePath("drawable://" + R.drawable.gjfb_tjzp);
			item.setAdd(true);
			data.add(item);
		}
		super.setList(data);
	}
	public void setNotEdit(boolean isNotEdit) {
		// Removes a trailing placeholder first, so setList can decide afresh whether one belongs
		// in the new mode.
		if (null!=list && list.size()>0 &&list.get(list.size()-1).isAdd()){
			list.remove(list.size()-1);
		}
		this.isNotEdit = isNotEdit;
		setList(list);
	}

	public boolean isNotEdit() {
		return isNotEdit;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LinearLayout.inflate(context, R.layout.item_horizontal_image, null);
			holder.ibtn_delete = (ImageButton) convertView.findViewById(R.id.ibtn_delete);
			holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
			// Height keeps a 183:138 ratio, rounded up: a 320 width gives 320/183*138 = 241.3, so
			// 242.
			convertView.setLayoutParams(new AbsListView.LayoutParams(width,(int)Math.ceil(width/183.0*138.0)));
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		if (isNotEdit){
			holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.ibtn_delete.setVisibility(View.GONE);
		}else{
			// The placeholder cell stretches its image and has no delete button.
			if (!list.get(position).isAdd()){
				holder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.ibtn_delete.setVisibility(View.VISIBLE);
			}else {
				holder.iv_photo.setScaleType(ImageView.ScaleType.FIT_XY);
				holder.ibtn_delete.setVisibility(View.GONE);
			}
		}
		if (!TextUtils.isEmpty(list.get(position).getImagePath())) {
			ImageLoaderUtil.getInstance().displayImage(list.get(position).getImagePath().replaceAll("/thumb/", "/"),holder.iv_photo);
		}else{
			ImageLoaderUtil.getInstance().displayImage(list.get(position).getImagePath(),holder.iv_photo);
		}

		holder.ibtn_delete.setOnClickListener(new View.OnClickListener()  {
			@Override
			public void onClick(View v) {
				if(list.get(position).isAdd()){
					list.remove(list.size()-1);
				}
				// After the picture is removed, setList re-appends the placeholder if the list was
				// full; with maxSize 3 and three pictures, deleting one leaves two plus the
				// placeholder.
				list.remove(position);
				setList(list);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_photo;
		ImageButton ibtn_delete;
	}
}
