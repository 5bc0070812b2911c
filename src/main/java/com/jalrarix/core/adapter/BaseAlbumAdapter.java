/*
 * Keeps one list of image URLs that drives two adapters: a gallery strip adapter and a pager of
 * zoomable images. addAll and clear change both the gallery adapter's data and the local list, and
 * notifyDataSetChanged then tells both adapters to refresh. The pager builds one ImageViewTouch
 * per page, first applying a background resource or black, then loading the page's URL over a
 * default image. It tracks each live page by position through a soft reference, so getImageView
 * can reach it. setResBg, setImg_def_big and setInitialMaxZoom only affect pages created after the
 * call, because instantiateItem reads them then.
 */
package com.jalrarix.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.jalrarix.core.R;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.image.AsyncImageLoader;
import com.jalrarix.core.image.CacheImageUtil;
import com.jalrarix.core.touch.ImageViewTouch;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseAlbumAdapter {
	protected AsyncImageLoader mAil;
	/**
	 * Backs getCount and getItem, so the pager's page count follows this list.
	 */
	protected final List<String> list;
	protected BaseApplication application;
	private Context context;
	private GalleryAdapter galleryAdapter;
	private AlubmPagerAdapter pageAdapter;
	/**
	 * Zero means no background resource, and new pages get a black background instead.
	 */
	private int resBg;
	private int img_def_big = R.drawable.img_default_big;
	/**
	 * Applied to each page as it is created; changing it later does not touch existing pages.
	 */
	private float mInitialMaxZoom = 3;

	public BaseAlbumAdapter(Context context) {
		this.context = context;
		list = new ArrayList<String>();
		application = (BaseApplication) context.getApplicationContext();
		this.mAil = new AsyncImageLoader(context);
		this.pageAdapter = new AlubmPagerAdapter();
		this.galleryAdapter = new GalleryAdapter(context);
	}

	public AlubmPagerAdapter getPageAdapter() {
		return pageAdapter;
	}

	public void setPageAdapter(AlubmPagerAdapter pageAdapter) {
		this.pageAdapter = pageAdapter;
	}

	public int getResBg() {
		return resBg;
	}

	public void setResBg(int resBg) {
		this.resBg = resBg;
	}

	public GalleryAdapter getGalleryAdapter() {
		return galleryAdapter;
	}

	public void setGalleryAdapter(GalleryAdapter galleryAdapter) {
		this.galleryAdapter = galleryAdapter;
	}

	public void setGallery(Gallery gallery) {
		galleryAdapter.setGallery(gallery);
	}

	/**
	 * The same list goes to the gallery adapter first, and only the local list's result is
	 * returned; neither adapter is notified here.
	 */
	public boolean addAll(List<String> _list) {
		galleryAdapter.addAll(_list);
		return list.addAll(_list);
	}

	public void clear() {
		galleryAdapter.clear();
		list.clear();
	}

	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public String getItem(int position) {
		return list.get(position);
	}

	/**
	 * Call this after addAll or clear so both the gallery and the pager see the new data.
	 */
	public void notifyDataSetChanged() {
		galleryAdapter.notifyDataSetChanged();
		pageAdapter.notifyDataSetChanged();
	}

	public void setTouchImage(ImageViewTouch img, String url, int imageResId,
			int deviceScale) {
		CacheImageUtil.setTouchImage(img, url, context.getResources(),
				imageResId, deviceScale, mAil);
	}

	public class AlubmPagerAdapter extends PagerAdapter {
		/**
		 * Page views keyed by position; soft references let the garbage collector reclaim a view,
		 * and destroyItem removes the entry.
		 */
		public HashMap<Integer, SoftReference<ImageViewTouch>> views = new HashMap<Integer, SoftReference<ImageViewTouch>>();

		AlubmPagerAdapter() {
			super();
		}

		@Override
		public void startUpdate(View container) {

		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(View _container, int _position) {
			ImageViewTouch imageViewTouch = new ImageViewTouch(context);
			imageViewTouch.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			imageViewTouch.setInitialMaxZoom(mInitialMaxZoom);
			// With a background resource set, it is loaded with an empty URL and scale 4 before
			// the real image.
			if (resBg != 0)
				setTouchImage(imageViewTouch, "", resBg, 4);
			else
				imageViewTouch.setBackgroundColor(Color.BLACK);
			String url = getItem(_position);
			// Loads the page's URL with img_def_big as the default image at scale 1.
			setTouchImage(imageViewTouch, url, img_def_big, 1);
			((ViewPager) _container).addView(imageViewTouch);

			// Re-creating a position replaces the earlier entry for it.
			views.put(_position, new SoftReference<ImageViewTouch>(
					imageViewTouch));

			return imageViewTouch;
		}

		@Override
		public void destroyItem(View _container, int _position, Object _object) {
			// Drops the map entry, then frees the image and clears the view before detaching it
			// from the pager.
			views.remove(_position);
			ImageViewTouch temp = (ImageViewTouch) _object;
			temp.mBitmapDisplayed.recycle();
			temp.clear();
			((ViewPager) _container).removeView((ImageViewTouch) _object);
		}

		@Override
		public int getCount() {
			// Delegates to the outer count so the pager and the URL list stay the same length.
			return BaseAlbumAdapter.this.getCount();
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores whatever it is given.
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
	}

	/**
	 * Works only for positions currently in the map; SoftReference.get returns null once the view
	 * has been reclaimed.
	 */
	public ImageViewTouch getImageView(int position) {
		return pageAdapter.views.get(position).get();
	}

	public void setImg_def_big(int img_def_big) {
		this.img_def_big = img_def_big;
	}

	public void setInitialMaxZoom(float mInitialMaxZoom) {
		this.mInitialMaxZoom = mInitialMaxZoom;
	}

}
