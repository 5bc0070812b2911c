package com.jalrarix.rent.ui.picture;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.util.ImageLoaderUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The pictures of the picture viewer, one zoomable page each; a tap on a page goes to the listener.
 */
public class ImageFlowAdapter extends ListAdapter<ImageItem> {
	private final PhotoViewAttacher.OnViewTapListener onTapListener;

	public ImageFlowAdapter(Context context, PhotoViewAttacher.OnViewTapListener onTapListener) {
		super(context);
		this.onTapListener = onTapListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoView view = convertView == null ? new PhotoView(context) : (PhotoView) convertView;
		ImageLoaderUtil.getInstance().displayImage(list.get(position).getImagePath(), view);
		view.setOnViewTapListener(onTapListener);
		return view;
	}
}
