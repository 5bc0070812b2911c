/*
 * RecyclerView adapter over a list of ImageItem. Each row shows the image, a caption looked up by
 * image type in the app's pic_360_category dictionary, and a highlight background when the item is
 * selected. The list given to the constructor is kept by reference, so changes the caller makes
 * show up once it notifies the adapter. Row clicks are reported through an optional
 * OnItemClickLitener set with setOnItemClickLitener.
 */
package com.jalrarix.rent.ui.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

class GalleryAdapter extends
		RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
	private LayoutInflater mInflater;
	/**
	 * This initial list is always replaced by the constructor argument.
	 */
	private List<ImageItem> mPanoramas = new ArrayList<ImageItem>();
	private OnItemClickLitener mOnItemClickLitener;
	List<KeyValueBean> dictionary;

	public GalleryAdapter(Context context, List<ImageItem> datats) {
		// The dictionary is read once at construction, so later dictionary changes are not seen by
		// this adapter.
		dictionary = RentApp.getInstance().getDictionary().getPic_360_category();
		mInflater = LayoutInflater.from(context);
		mPanoramas = datats;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		ImageView mImageView;
		TextView mTextView;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	@Override
	public int getItemCount() {
		return mPanoramas.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.recycler_item_panorama, parent,
				false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.mImageView = (ImageView) view
				.findViewById(R.id.image_thumbnail);
		viewHolder.mTextView = (TextView) view.findViewById(R.id.text_type);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		String mTitle = "";
		// The loop does not stop at a match, so if several keys match, the last value wins; with
		// no match the caption stays empty.
		for (KeyValueBean bean : dictionary) {
			if (bean.getKey().equals(mPanoramas.get(position).getImageType()))
				mTitle = bean.getValue();
		}
		holder.mTextView.setText(mTitle);
		if (mPanoramas.get(position).isSelected()) {
			holder.mImageView
					.setBackgroundResource(R.color.paronama_item_bkg);
		} else {
			holder.mImageView.setBackgroundResource(android.R.color.transparent);
		}
		// Removing "/thumb/" makes the loader fetch the full image, e.g. ".../thumb/a.jpg" becomes
		// ".../a.jpg"; an empty path loads nothing.
		if (mPanoramas.get(position) != null
				&& !TextUtils.isEmpty(mPanoramas.get(position).getImagePath()))
			ImageLoaderUtil
					.getInstance()
					.displayImage(
							mPanoramas.get(position).getImagePath()
									.replaceAll("/thumb/", "/"),
							holder.mImageView);

		// The listener is attached at bind time with the position captured then, so a listener set
		// later reaches only rows bound afterwards.
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mOnItemClickLitener.onItemClick(holder.itemView, position);
				}
			});
		}

	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}
}
