/*
 * Same photo strip and placeholder rules as the plain picture adapter, plus a category button
 * under each real photo. The button opens a OneWheelDialog over the pic_360_category entries,
 * passing the ImageItem as the bundle. This adapter is the dialog's listener: onSingleItemSelected
 * writes the chosen key into that item's image type and redraws. When there is no dictionary or no
 * match, the button keeps a default label.
 */
package com.jalrarix.rent.ui.publish;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.util.Density;
import com.jalrarix.rent.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalListViewPictureAdapterWithExtra extends ListAdapter<ImageItem>
		implements OneWheelDialog.OnSingleItemSelectedListener {
	static class ViewHolder {
		ImageButton ibtn_delete;
		ImageView iv_photo;
		Button mButton;
		RelativeLayout mRelativeLayout;
	}

	private boolean isNotEdit;
	private int width;

	private int maxSize;

	public HorizontalListViewPictureAdapterWithExtra(Context context,
			int maxSize) {
		super(context);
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

	public boolean isNotEdit() {
		return isNotEdit;
	}

	public void setNotEdit(boolean isNotEdit) {
		if (list != null && list.size() > 0
				&& list.get(list.size() - 1).isAdd()) {
			list.remove(list.size() - 1);
		}
		this.isNotEdit = isNotEdit;
		setList(list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LinearLayout.inflate(context,
					R.layout.item_horizontal_image_with_extra, null);
			viewHolder.ibtn_delete = (ImageButton) convertView
					.findViewById(R.id.ibtn_delete);
			viewHolder.iv_photo = (ImageView) convertView
					.findViewById(R.id.iv_photo);
			viewHolder.mButton = (Button) convertView
					.findViewById(R.id.btn_type);
			viewHolder.mRelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.relative_type);
			// The size goes on the image view rather than the row, so the delete button and
			// category controls can sit around it.
			viewHolder.iv_photo.setLayoutParams(new RelativeLayout.LayoutParams(
					width, (int) Math
							.ceil((double) width / (double) 183 * (double) 138)));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Captured as final so the delete and category listeners act on this row's item.
		final ImageItem imageItem = list.get(position);
		if (isNotEdit) {
			viewHolder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewHolder.ibtn_delete.setVisibility(View.GONE);
			// The category controls are hidden in view mode and on the placeholder, so only real
			// photos can be categorised.
			viewHolder.mRelativeLayout.setVisibility(View.GONE);
		} else {
			if (!imageItem.isAdd()) {
				viewHolder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				viewHolder.ibtn_delete.setVisibility(View.VISIBLE);
				viewHolder.mRelativeLayout.setVisibility(View.VISIBLE);
			} else {
				viewHolder.iv_photo.setScaleType(ImageView.ScaleType.FIT_XY);
				viewHolder.ibtn_delete.setVisibility(View.GONE);
				viewHolder.mRelativeLayout.setVisibility(View.GONE);
			}
		}
		if (imageItem != null
				&& !TextUtils.isEmpty(imageItem.getImagePath())) {
			ImageLoaderUtil
					.getInstance()
					.displayImage(
							imageItem.getImagePath()
									.replaceAll("/thumb/", "/"),
							viewHolder.iv_photo);
		} else {
			viewHolder.iv_photo.setImageDrawable(null);
		}
		// The dictionary is looked up on each bind and may be null, in which case no match is
		// tried.
		List<KeyValueBean> dictionary = RentApp.getInstance().getDictionary() == null ? null
				: RentApp.getInstance().getDictionary().getPic_360_category();
		viewHolder.mButton.setText("选择实景分类");
		boolean hasValue =false;
		if (dictionary != null)
		for (KeyValueBean bean:dictionary) {
			// Concatenating with "" compares as a string, so a null image type does not throw
			// here; the first matching key wins because of the break.
			if (bean.getKey().equals(""+imageItem.getImageType())) {
				viewHolder.mButton.setText(bean.getValue());
				hasValue = true;
				break;
			}
		}
		// With no match, the button shows the default label.
		if (!hasValue) {
			viewHolder.mButton.setText("选择实景分类");
		}

		viewHolder.ibtn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (imageItem.isAdd()) {
					list.remove(list.size() - 1);
				}
				try {
				// The category is cleared on the removed item itself; an exception during removal
				// is only printed, and setList still runs.
				imageItem.setImageType("");
				list.remove(position);
				} catch (Exception e) {
					e.printStackTrace();
				}
				setList(list);
			}
		});
		viewHolder.mButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The item is passed as the dialog's bundle and handed back in
				// onSingleItemSelected; setInitKey preselects its current type.
				OneWheelDialog mOneWheelDialog = new OneWheelDialog(context,
						context.getString(R.string.pic360type), RentApp
								.getInstance().getDictionary() == null ? null
								: RentApp.getInstance().getDictionary()
										.getPic_360_category(), imageItem);
				mOneWheelDialog.setInitKey(imageItem.getImageType());
				mOneWheelDialog
						.setOnSingleItemSelectedListener(HorizontalListViewPictureAdapterWithExtra.this);
				mOneWheelDialog.show();
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	@Override
	public void onSingleItemSelected(KeyValueBean selectedItem, Object bundle) {
		// Only an ImageItem bundle with a non-null selection is updated; in every case the list is
		// redrawn.
		if (bundle instanceof ImageItem && selectedItem != null) {
			((ImageItem) bundle).setImageType(selectedItem.getKey());
		}
		this.notifyDataSetChanged();
	}

	@Override
	public void onNothingSelected() {
		// Dismissing the dialog without a choice leaves the type unchanged and just redraws.
		this.notifyDataSetChanged();
	}

}
