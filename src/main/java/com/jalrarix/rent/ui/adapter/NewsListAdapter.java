/*
 * Deprecated adapter for NewsModel items. Position 0 is drawn as a headline row with title,
 * subtitle and image, and every later position as a plain title row. getItemViewType and
 * getViewTypeCount declare the two row kinds, so the list only reuses a row for a position of the
 * same kind. That is why getView can cast the recycled tag without checking. Item data comes from
 * the list held by BaseCacheListAdapter.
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

/**
 * 热点举措列表适配器
 * @deprecated
 */
@Deprecated
public class NewsListAdapter extends BaseCacheListAdapter<NewsModel> {

	//显示类型-头条
	final static int VIEWTYPE_HIGHLIGHT = 0;
	//显示类型-普通
	final static int VIEWTYPE_NORMAL = 1;

	public NewsListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		// The type picks both the layout and the holder class. A list with one item only ever uses
		// the headline layout.
		int type = getItemViewType(position);
		switch (type) {
		case VIEWTYPE_HIGHLIGHT:
			ViewHolder_HighLight holder_hl;
			if (rowView == null) {
				holder_hl = new ViewHolder_HighLight();
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(
						R.layout.listitem_news_highlight, null, false);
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
			// The picture is loaded again on every bind, including binds into reused rows.
			new ImageLoaderUtil().displayImage(list.get(position).getNews_pic(), holder_hl.mImageView);
			break;

		case VIEWTYPE_NORMAL:
			ViewHolder_Normal holder_nm;
			if (rowView == null) {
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
			break;
		}

		return rowView;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, here 0 and 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0, 1 and 2 map to types 0, 1 and 1, so only the first row is a headline.
		return position == 0 ? VIEWTYPE_HIGHLIGHT : VIEWTYPE_NORMAL;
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
