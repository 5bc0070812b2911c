/*
 * Binds the city entries built by CityChangeActivity to list rows; each item is a Map.Entry whose
 * key is shown as the city text. The value given to setType decides the row layout. Type 1 adds a
 * selected marker for the entry equal to the current city, plus a section header; any other type
 * shows text only. Rows are recycled through a ViewHolder stored as the row's tag.
 */
package com.jalrarix.rent.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.common.util.StringUtils;
import com.jalrarix.core.view.pinned.BaseSectionListAdapter;
import com.jalrarix.core.view.pinned.SectionListItem;
import com.jalrarix.rent.R;

import java.util.Map;

public class LocationCityAdapter extends BaseSectionListAdapter {
	private int type;
	private String mCurrentCity;

	public LocationCityAdapter(Context context) {
		super(context);
	}

	/**
	 * 获取样式类型
	 * 
	 * @return
	 */
	public int getType() {
		return type;
	}

	/**
	 * 设置样式类型
	 * 
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns the row and, for a type 1 row with a visible header, the header text view. A
	 * recycled convertView reuses its holder, so type must be set before the first row is built; a
	 * holder inflated for the other layout lacks the marker and header fields.
	 */
	@Override
	public SectionView initView(final int position, View convertView,
			ViewGroup parent, boolean showHeader) {
		SectionView sectionView = new SectionView();
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			if (type == 1) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_city, null);
				holder.tv_city = (TextView) convertView
						.findViewById(R.id.tv_city);
				holder.iv_selected = (ImageView) convertView
						.findViewById(R.id.iv_selected);
				holder.mHeaderParent = (LinearLayout) convertView
						.findViewById(R.id.friends_item_header_parent);
				holder.mHeaderText = (TextView) convertView
						.findViewById(R.id.friends_item_header_text);
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_city2, null);
				holder.tv_city = (TextView) convertView
						.findViewById(R.id.tv_city);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SectionListItem currentItem = getItem(position);
		@SuppressWarnings("unchecked")
		Map.Entry<String, String> v_city = (Map.Entry<String, String>) currentItem.item;
		if (currentItem != null && v_city != null) {
			holder.tv_city.setText(v_city.getKey());
			if (type == 1) {
				// getCurrentCity never returns null, so the marker appears only on an exact key
				// match.
				if (getCurrentCity().equals(v_city.getKey())) {
					holder.iv_selected.setVisibility(View.VISIBLE);
				} else {
					holder.iv_selected.setVisibility(View.GONE);
				}
				holder.mHeaderText.setText(currentItem.section.toString()
						.toUpperCase());// 导航
				// A header appears only when the base adapter asks for one and the item has a
				// non-empty section; search results carry an empty section, so they never show
				// one.
				if (showHeader && !StringUtils.isEmpty(currentItem.section)) {
					holder.mHeaderParent.setVisibility(View.VISIBLE);
					holder.mHeaderText.setVisibility(View.VISIBLE);
					sectionView.header = holder.mHeaderText;

				} else {
					holder.mHeaderParent.setVisibility(View.GONE);
					holder.mHeaderText.setVisibility(View.GONE);
				}
			}
		}
		sectionView.view = convertView;
		return sectionView;
	}

	class ViewHolder {
		private TextView tv_city;
		private ImageView iv_selected;
		public LinearLayout mHeaderParent;
		public TextView mHeaderText;

	}

	@Override
	public void setHeaderViewText(View header, String title) {

	}

	/**
	 * Replaces a null city with an empty string on first read.
	 */
	public String getCurrentCity() {
		if (mCurrentCity == null) {
			mCurrentCity = "";
		}
		return mCurrentCity;
	}

	public void setCurrentCity(String mCurrentCity) {
		this.mCurrentCity = mCurrentCity;
	}

}
