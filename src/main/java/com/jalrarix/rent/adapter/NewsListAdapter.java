/*
 * Binds news entries with two row layouts. Position 0 uses a highlight layout with title, subtitle
 * and an image loaded through ImageLoaderUtil, and every other position shows only the title.
 * Declaring two view types lets the list recycle each layout only into rows of the same type, so
 * the tag casts in getView hold.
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

/**
 * @description 资讯列表适配器
 */
@Deprecated
public class NewsListAdapter extends BaseCacheListAdapter<NewsModel> {
	static final int VIEWTYPE_HIGHLIGHT = 0;
	static final int VIEWTYPE_NORMAL = 1;

	public NewsListAdapter(Context context) {
		super(context);
	}

	/**
	 * Must equal the number of distinct values getItemViewType returns, so the list keeps a
	 * separate recycle pool per layout.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		// Only the first row is highlighted; for example, positions 1, 2 and 3 all return
		// VIEWTYPE_NORMAL.
		return position == 0 ? VIEWTYPE_HIGHLIGHT : VIEWTYPE_NORMAL;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemType = getItemViewType(position);
		switch (itemType) {
		case VIEWTYPE_HIGHLIGHT:
			ViewHolder_HighLight viewHolder2 = null;
			if (convertView == null) {
				viewHolder2 = new ViewHolder_HighLight();
				View viewItem = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listitem_news_highlight, null, false);
				viewHolder2.mTextView_Title = (TextView) viewItem.findViewById(R.id.text_title);
				viewHolder2.mTextView_SubTitle = (TextView) viewItem.findViewById(R.id.text_subtitle);
				viewHolder2.mImageView = (ImageView) viewItem.findViewById(R.id.image);
				viewItem.setTag(viewHolder2);
				convertView = viewItem;
			} else {
				// The list passes back only a view of the same type, so this tag is always a
				// ViewHolder_HighLight.
				viewHolder2 = (ViewHolder_HighLight) convertView.getTag();
			}
			viewHolder2.mTextView_Title.setText(list.get(position).getNews_title());
			viewHolder2.mTextView_SubTitle.setText(list.get(position).getNews_subTitle());
			// A new loader is made on each bind of the highlight row.
			new ImageLoaderUtil().displayImage(list.get(position).getNews_pic(), viewHolder2
					.mImageView);
			break;
		case VIEWTYPE_NORMAL:
			ViewHolder_Normal viewHolder1 = null;
			if (convertView == null) {
				viewHolder1 = new ViewHolder_Normal();
				View viewItem = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listitem_news, null, false);
				viewHolder1.mTextView = (TextView) viewItem.findViewById(R.id.text);
				viewItem.setTag(viewHolder1);
				convertView = viewItem;
			} else {
				viewHolder1 = (ViewHolder_Normal) convertView.getTag();
			}
			viewHolder1.mTextView.setText(list.get(position).getNews_title());
			break;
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
