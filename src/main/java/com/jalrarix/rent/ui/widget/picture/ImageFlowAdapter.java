/*
 * Supplies one zoomable PhotoView per ImageItem for a pager, loading the full-size image and
 * attaching the optional tap listener.
 */
package com.jalrarix.rent.ui.widget.picture;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.util.ImageLoaderUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 相册详情适配器
 */
public class ImageFlowAdapter extends ListAdapter<ImageItem>{

	private PhotoViewAttacher.OnViewTapListener onTapListener = null;

	public ImageFlowAdapter(Context context) {
		super(context);
	}

	public ImageFlowAdapter(Context context, PhotoViewAttacher.OnViewTapListener onTapListener) {
		super(context);
		this.onTapListener = onTapListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = new PhotoView(context);
		}
		PhotoView iv_image = (PhotoView)convertView;
		// Removing the "/thumb/" segment turns a thumbnail path into the full image path; for
		// example, x/thumb/a.jpg becomes x/a.jpg.
		ImageLoaderUtil
				.getInstance()
				.displayImage(list.get(position).getImagePath().replaceAll("/thumb/", "/"),
						iv_image);
		// Set on every bind because recycled views keep the listener from their previous use.
		iv_image.setOnViewTapListener(onTapListener);
		return convertView;
	}
}
