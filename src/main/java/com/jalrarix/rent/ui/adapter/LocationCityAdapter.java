/*
 * Binds a sectioned city list into rows returned through SectionView. Each item wraps a Map.Entry
 * whose key is the city name. When type is 1, rows use item_city with a selected mark and a
 * section header; any other type uses item_city2 with only the city text. Set type and the current
 * city before binding, because initView reads both on every call.
 */
package com.jalrarix.rent.ui.adapter;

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

import java.util.ArrayList;
import java.util.Map;

public class LocationCityAdapter extends BaseSectionListAdapter{

	private String mCurrentCity;
	/**
	 * Only 1 selects the header-and-mark layout. Holders built for one mode lack the views of the
	 * other.
	 */
	private int type;
	public LocationCityAdapter(Context context) {
		super(context);
	}
	

	public int getType() {
		return type;
	}


	public void setType(int type) {
		this.type = type;
	}


	@Override
	public void setHeaderViewText(View paramView, String paramString) {

	}

	@Override
	public SectionView initView(int position, View convertView,
			ViewGroup parent, boolean hasChanged) {
		SectionView result = new SectionView();
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			if(type == 1){
				convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
				holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
				holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
				holder.mHeaderParent = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
				holder.mHeaderText = (TextView) convertView.findViewById(R.id.friends_item_header_text);
			}else{
				convertView = LayoutInflater.from(context).inflate(R.layout.item_city2, null);		
				holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
			}
			// The holder is stored as the row's tag, so a recycled convertView skips the
			// findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SectionListItem vo = getItem(position);
		@SuppressWarnings("unchecked")
		Map.Entry<String, ArrayList<Integer>> entry = (Map.Entry<String, ArrayList<Integer>>) vo.item;
		if(vo != null && entry != null){
			holder.tv_city.setText(entry.getKey());
			if(type == 1){
				// getCurrentCity turns null into an empty string, so this comparison runs even
				// before setCurrentCity is called.
				if(getCurrentCity().equals(entry.getKey())){
					holder.iv_selected.setVisibility(View.VISIBLE);
				}else{
					holder.iv_selected.setVisibility(View.GONE);
				}
				holder.mHeaderText.setText(vo.section.toString().toUpperCase());
				// The header shows only when hasChanged is true and the section is non-empty. For
				// example, section "b" with hasChanged true shows "B", while the same section with
				// hasChanged false hides both header views.
				if ((hasChanged) && (!StringUtils.isEmpty(vo.section))){
					holder.mHeaderParent.setVisibility(View.VISIBLE);
					holder.mHeaderText.setVisibility(View.VISIBLE);
					
					// The header view is returned to the base class only when it is visible.
					result.header = holder.mHeaderText;
				} else {
					holder.mHeaderParent.setVisibility(View.GONE);
					holder.mHeaderText.setVisibility(View.GONE);
				}
			}

		}
		
		result.view = convertView;
		return result;
	}

	/**
	 * 当前构造内容
	 */
	public String getCurrentCity() {
		// Replaces null with an empty string and keeps it, so callers always get a non-null value.
		if (mCurrentCity == null)
			this.mCurrentCity = "";
		return mCurrentCity;
	}

	/**
	 * 当前构造内容
	 * 
	 * @param mCurrentCity
	 */
	public void setCurrentCity(String mCurrentCity) {
		this.mCurrentCity = mCurrentCity;
	}
	
	class ViewHolder{
		private TextView tv_city;
		private ImageView iv_selected;
		public LinearLayout mHeaderParent;
		public TextView mHeaderText;
	}
}
