/*
 * Binds news entries the same way as the two-layout adapter: position 0 gets the highlight layout
 * with title, subtitle and image, and other rows only get the title. It declares no view types, so
 * a recycled view may come from either layout. Each branch checks the tag's holder class and
 * inflates a new row when it does not match.
 */
package com.jalrarix.rent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.model.NewsModel;
import com.jalrarix.rent.util.ImageLoaderUtil;

public class NewsListDynamicAdapter extends BaseCacheListAdapter<NewsModel> {

	public NewsListDynamicAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position != 0) {
			ViewHolder_Normal viewHolder1 = null;
			// For example, when row 0 scrolls back and receives a recycled title-only row, the tag
			// check fails and the highlight layout is inflated instead of miscasting.
			if (convertView == null
					|| !(convertView.getTag() instanceof ViewHolder_Normal)) {
				viewHolder1 = new ViewHolder_Normal();
				View viewItem = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.listitem_news, null, false);
				viewHolder1.mTextView = (TextView) viewItem
						.findViewById(R.id.text);
				viewItem.setTag(viewHolder1);
				convertView = viewItem;
			} else {
				viewHolder1 = (ViewHolder_Normal) convertView.getTag();
			}
			viewHolder1.mTextView.setText(list.get(position).getNews_title());
		} else {
			ViewHolder_HighLight viewHolder2 = null;
			if (convertView == null
					|| !(convertView.getTag() instanceof ViewHolder_HighLight)) {
				viewHolder2 = new ViewHolder_HighLight();
				View viewItem = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.listitem_news_highlight, null, false);
				viewHolder2.mTextView_Title = (TextView) viewItem
						.findViewById(R.id.text_title);
				viewHolder2.mTextView_SubTitle = (TextView) viewItem
						.findViewById(R.id.text_subtitle);
				viewHolder2.mImageView = (ImageView) viewItem
						.findViewById(R.id.image);
				viewItem.setTag(viewHolder2);
				convertView = viewItem;
			} else {
				viewHolder2 = (ViewHolder_HighLight) convertView.getTag();
			}
			viewHolder2.mTextView_Title.setText(list.get(position)
					.getNews_title());
			viewHolder2.mTextView_SubTitle.setText(list.get(position)
					.getNews_subTitle());
			new ImageLoaderUtil().displayImage(list.get(position).getNews_pic(),
					viewHolder2.mImageView);
		}
		return convertView;
	}

	class ViewHolder_Normal {
		public TextView mTextView;
	}

	class ViewHolder_HighLight {
		public TextView mTextView_Title;
		public TextView mTextView_SubTitle;
		public ImageView mImageView;
	}

}
