/*
 * Abstract list adapter base that adds cached image loading on top of BaseListAdapter. Each
 * instance creates its own AsyncImageLoader, and every setCacheImage* helper forwards to
 * CacheImageUtil with that loader, so subclasses can call them while binding rows. It also holds a
 * first-scroll flag and an empty onScrollIdle hook that subclasses can override.
 */
package com.jalrarix.core.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.image.AsyncImageLoader;
import com.jalrarix.core.image.CacheImageUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCacheListAdapter<T> extends BaseListAdapter<T> {
	protected AsyncImageLoader mAil;
	protected Context context;
	protected BaseApplication application;
	private boolean hasFirstScrolled = false;
	/**
	 * Public map keyed by integer, open to subclasses and callers for holding per-position
	 * objects.
	 */
	public Map<Integer,Object> viewReferences = new HashMap<Integer, Object>();
	
	public BaseCacheListAdapter(Context context) {
		super(context);
		this.context = context;
		// The cast requires the app's Application object to be a BaseApplication.
		application = (BaseApplication) context.getApplicationContext();
		mAil = new AsyncImageLoader(context);
	}

	@Override
	public void clear() {
		super.clear();
	}

	public void setCacheImage(ImageView img, String url, int imageResId,
			int deviceScale) {
		// Resource lookups use the image resource id directly, unlike setCacheImageWithImageOper,
		// which also passes the context's Resources.
		CacheImageUtil.setCacheImage(img, url, imageResId, deviceScale, mAil);
	}
	
	public void setCacheImageByScale(ImageView img, String url, int defaultResId,
			int deviceScale, ImageView.ScaleType scaleType) {
		CacheImageUtil.setCacheImageByScale(img, url, defaultResId, deviceScale, mAil, scaleType);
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
	
	public void setCacheImageFromLocalFile(ImageView img, String url, int defaultResId,
			int deviceScale) {
		CacheImageUtil.setCacheImageFromLocalFile(img, url, defaultResId, deviceScale, mAil);
	}

	/**
	 * 滚动空闲时执行的方法
	 * 
	 * @param firstVisibleItem
	 * @param visibleItemCount
	 */
	public void onScrollIdle(int firstVisibleItem, int visibleItemCount) {		
	}

	/**
	 * Starts false and changes only through setHasFirstScrolled.
	 */
	public boolean hasFirstScrolled() {
		return hasFirstScrolled;
	}
	
	public void setHasFirstScrolled(boolean hasFirstScrolled) {
		this.hasFirstScrolled = hasFirstScrolled;
	} 
}
