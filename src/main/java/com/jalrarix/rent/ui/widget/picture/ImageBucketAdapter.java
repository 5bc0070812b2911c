/*
 * Each ImageBucket is shown as a single text row reading "name (count)" with a fixed 45 dp height.
 * Rows are reused through a Holder stored in the view tag. The row whose index equals selectedItem
 * from ListAdapter is painted gray.
 */
package com.jalrarix.rent.ui.widget.picture;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.util.Density;

/**
 * 图库适配器
 */
public class ImageBucketAdapter extends ListAdapter<ImageBucket> {



	public ImageBucketAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(context, R.layout.item_bucket, null);
			holder.tv_content = (TextView)convertView.findViewById(R.id.tv_content);
			// -1 is MATCH_PARENT for the width; only the height is fixed, at Density.of(45).
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					-1, Density.of(45)));
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		ImageBucket item = list.get(position);
		holder.tv_content.setText(item.getBucketName() + " (" + item.getCount() + ") ");
		// Both branches set the background because a recycled row may still carry the gray from
		// another position.
		if(selectedItem == position){
			convertView.setBackgroundColor(Color.GRAY);
		}else{
			convertView.setBackgroundColor(0x00000000);
		}
		return convertView;
	}

	class Holder {
		private TextView tv_content;
	}

}
