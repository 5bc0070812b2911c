/*
 * Shows NewsModel items, with position 0 as a headline row (title, subtitle, image) and the rest
 * as title-only rows. The adapter declares no view types, so the list may offer a recycled row of
 * either layout at any position. getView checks the class of the recycled row's tag and inflates a
 * fresh row when the tag holds the other holder kind.
 */
package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.NewsModel;
import com.jalrarix.rent.util.ImageLoaderUtil;

public class NewsListDynamicAdapter extends BaseCacheListAdapter<NewsModel> {

	public NewsListDynamicAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		if (position != 0) {
			ViewHolder_Normal holder_nm;
			// Without this instanceof test, a headline row reused at position 3 would be cast to
			// ViewHolder_Normal and throw ClassCastException.
			if (rowView == null || !(rowView.getTag() instanceof ViewHolder_Normal)) {
				holder_nm = new ViewHolder_Normal();
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.listitem_news, null, false);
				holder_nm.mTextView = (TextView) rowView
						.findViewById(R.id.text);
				rowView.setTag(holder_nm);
			} else {
				holder_nm = (ViewHolder_Normal) rowView.getTag();
			}
			holder_nm.mTextView.setText(list.get(position).getNews_title());
		} else {
			ViewHolder_HighLight holder_hl;
			// The same guard in the other direction: a plain row offered for position 0 is dropped
			// and the headline layout is inflated.
			if (rowView == null || !(rowView.getTag() instanceof ViewHolder_HighLight)) {
				holder_hl = new ViewHolder_HighLight();
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.listitem_news_highlight,
						null, false);
				holder_hl.mTextView_Title = (TextView) rowView
						.findViewById(R.id.text_title);
				holder_hl.mTextView_SubTitle = (TextView) rowView
						.findViewById(R.id.text_subtitle);
				holder_hl.mImageView = (ImageView) rowView
						.findViewById(R.id.image);
				rowView.setTag(holder_hl);
			} else {
				holder_hl = (ViewHolder_HighLight) rowView.getTag();
			}
			holder_hl.mTextView_Title.setText(list.get(position).getNews_title());
			holder_hl.mTextView_SubTitle.setText(list.get(position).getNews_subTitle());
			new ImageLoaderUtil().displayImage(list.get(position).getNews_pic(), holder_hl.mImageView);
		}

		return rowView;
	}
	
	
	class ViewHolder_HighLight {
		public TextView mTextView_Title;
		public TextView mTextView_SubTitle;
		public ImageView mImageView;
	}

	class ViewHolder_Normal {
		public TextView mTextView;
	}

}
