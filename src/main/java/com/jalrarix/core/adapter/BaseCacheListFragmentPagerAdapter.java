/*
 * Abstract FragmentPagerAdapter over a typed list, where subclasses build each page's fragment in
 * getAdapterFragment. getItemId combines the page position with the item's identity, and
 * getItemPosition returns POSITION_NONE. Together they make notifyDataSetChanged re-check every
 * page, and a page gets a new fragment when its item changes. The list mutators do not notify, so
 * callers must call notifyDataSetChanged after changing the list. Image helpers forward to
 * CacheImageUtil with this adapter's own loader.
 */
package com.jalrarix.core.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ImageView;

import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.image.AsyncImageLoader;
import com.jalrarix.core.image.CacheImageUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCacheListFragmentPagerAdapter<T> extends
		FragmentPagerAdapter {

	protected AsyncImageLoader mAil;
	protected final List<T> list;
	protected Context context;
	protected BaseApplication application;

	public BaseCacheListFragmentPagerAdapter(Context context,
			FragmentManager fm) {
		super(fm);
		list = new ArrayList<T>();
		this.context = context;
		application = (BaseApplication) context.getApplicationContext();
		this.mAil = new AsyncImageLoader(context);
	}

	/**
	 * FragmentPagerAdapter tags fragments by this id and reuses a tagged fragment. The id combines
	 * the position with the item, so a position gets a new fragment when its item changes.
	 */
	@Override
	public long getItemId(int position) {
		// The position fills the high 32 bits and the identity hash the low 32; the mask keeps a
		// negative hash from sign-extending over the position. Example: position 2 with hash
		// 0x1234 gives 0x0000000200001234.
		return ((long) position << 32)
				| (System.identityHashCode(list.get(position)) & 0xffffffffL);
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is reported as gone, so the pager tears down and re-adds each one, looking
		// its fragment up again by item id.
		return POSITION_NONE;
	}

	public boolean hasStableIds() {
		return true;
	}

	@Override
	public Fragment getItem(int position) {
		// Passes this adapter so the fragment can reach the list and image helpers.
		return getAdapterFragment(this, position);
	}

	public abstract Fragment getAdapterFragment(
			FragmentPagerAdapter adapter, int position);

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

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * Does not notify the pager.
	 */
	public boolean addAll(List<? extends T> _list) {
		return list.addAll(_list);
	}

	public void clear() {
		list.clear();
	}

	public T getListItem(int position) {
		return list.get(position);
	}

	public boolean isEmpty() {
		return list == null ? true : list.isEmpty();
	}

	/**
	 * Later items shift down one position, which changes their ids and gives them new fragments on
	 * the next refresh.
	 */
	public T remove(int index) {
		return list.remove(index);
	}

	public void addItem(T entity) {
		list.add(entity);
	}

	/**
	 * Returns the live list, so edits made through it also bypass notification.
	 */
	public List<T> getList() {
		return list;
	}

}
