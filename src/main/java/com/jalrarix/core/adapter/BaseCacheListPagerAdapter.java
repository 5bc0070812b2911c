/*
 * Abstract PagerAdapter over a typed list, where subclasses build each page's View in
 * getAdapterView. instantiateItem adds that view to the container and returns the view itself as
 * the page key, which isViewFromObject matches by identity. getItemPosition returns POSITION_NONE,
 * so notifyDataSetChanged makes the pager destroy and recreate every page. The list mutators do
 * not notify, and the image helpers forward to CacheImageUtil with this adapter's own loader.
 */
package com.jalrarix.core.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.image.AsyncImageLoader;
import com.jalrarix.core.image.CacheImageUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCacheListPagerAdapter<T> extends PagerAdapter {

	protected AsyncImageLoader mAil;
	protected final List<T> list;
	protected Context context;
	protected BaseApplication application;

	public BaseCacheListPagerAdapter(Context context) {
		super();
		list = new ArrayList<T>();
		this.context = context;
		application = (BaseApplication) context.getApplicationContext();
		this.mAil = new AsyncImageLoader(context);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The returned key is the view, so removing it is all the cleanup this class does.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The container is passed in the convertView slot, so subclasses get the parent, not a
		// recycled page.
		View v = getAdapterView(this, container, position);
		container.addView(v);
		return v;
	}

	public abstract View getAdapterView(PagerAdapter adapter,
			View convertView, int position);

	/**
	 * Ids equal positions, so an id follows the slot rather than the item.
	 */
	public long getItemId(int position) {
		return position;
	}

	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public void setCacheImage(ImageView img, String url, int imageResId,
			int deviceScale) {
		CacheImageUtil.setCacheImage(img, url, imageResId, deviceScale, mAil);
	}

	public void setCacheImageWithImageOper(ImageView img, String url,
			int imageResId, int deviceScale, CacheImageUtil.ImageOperate operate) {
		CacheImageUtil.setCacheImageWithImageOper(img, url, operate,
				context.getResources(), imageResId, deviceScale, mAil);
	}

	/**
	 * 必须指定的宽（长的边），device为dp单位
	 * 
	 * @param img
	 * @param url
	 * @param width
	 */
	public void setCacheImageWithoutDef(ImageView img, String url, int width) {
		CacheImageUtil.setCacheImageWithoutDef(img, url, width, mAil);
	}

	public void setCacheImage(ImageView img, String url, int imageResId,
			int deviceScale, ImageView.ScaleType scaleType) {
		// Same as the four-argument overload, plus a scale type passed through to CacheImageUtil.
		CacheImageUtil.setCacheImage(img, url, imageResId, deviceScale, mAil,
				scaleType);
	}

	public void setCacheImageByScale(ImageView img, String url,
			int imageResId, int deviceScale, ImageView.ScaleType scaleType) {
		// Calls CacheImageUtil.setCacheImageByScale rather than setCacheImage, with the same
		// arguments.
		CacheImageUtil.setCacheImageByScale(img, url, imageResId, deviceScale,
				mAil, scaleType);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * Does not notify the pager; call notifyDataSetChanged afterwards.
	 */
	public boolean addAll(List<? extends T> _list) {
		return list.addAll(_list);
	}

	public void clear() {
		list.clear();
	}

	public T getItem(int position) {
		return list.get(position);
	}

	public boolean isEmpty() {
		return list == null ? true : list.isEmpty();
	}

	public T remove(int index) {
		return list.remove(index);
	}

	public void addItem(T entity) {
		list.add(entity);
	}

	/**
	 * Returns the live list, so edits made through it change the pages directly.
	 */
	public List<T> getList() {
		return list;
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes every page be rebuilt on each notifyDataSetChanged, so pages always reflect the
		// current list order.
		return POSITION_NONE;
	}
}
