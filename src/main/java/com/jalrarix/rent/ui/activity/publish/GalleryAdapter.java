/*
 * RecyclerView adapter that shows each image item with a caption looked up in the dictionary's
 * pic_360 category list, a highlight background when the item is selected, and its picture loaded
 * by ImageLoaderUtil. Clicks go to an optional listener with the bound position.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>{
	List<KeyValueBean> dictionary= RentApp.getInstance().getDictionary().getPic_360_category();
	private List<ImageItem> mPanoramas=new ArrayList<ImageItem>();
	private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
	public GalleryAdapter(Context context,List<ImageItem> panoramas)
	{
		mInflater = LayoutInflater.from(context);
		// Keeps the caller's list reference rather than a copy, so changes the caller makes to
		// that list appear after a notify call.
		this.mPanoramas=panoramas;
	}
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
	@Override
	public int getItemCount() {
		return mPanoramas.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = mInflater.inflate(R.layout.recycler_item_panorama,
				viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.mImageView = (ImageView) view
				.findViewById(R.id.image_thumbnail);
		viewHolder.mTextView = (TextView) view
				.findViewById(R.id.text_type);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder,final int i) {
		String type="";
		// Scans every dictionary entry; the last key equal to the item's image type supplies the
		// caption, and no match leaves it empty.
		for (KeyValueBean pic:dictionary){
			if (pic.getKey().equals(mPanoramas.get(i).getImageType())){
				type = pic.getValue();
			}
		}
		viewHolder.mTextView.setText(type);
			if(mPanoramas.get(i).isSelected())
				viewHolder.mImageView.setBackgroundResource(R.color.paronama_item_bkg);
			else
		viewHolder.mImageView.setBackgroundResource(android.R.color.transparent);
		// Each "/thumb/" segment is removed from the path before loading; items with an empty path
		// skip loading.
		if (mPanoramas.get(i)!=null&&!TextUtils.isEmpty(mPanoramas.get(i).getImagePath())){
			ImageLoaderUtil.getInstance().displayImage(
					mPanoramas.get(i).getImagePath().replaceAll("/thumb/", "/"), viewHolder.mImageView);
		}
		// The listener must be set before binding, since only views bound after that get a click
		// handler; the handler reports the position captured at bind time.
		if (mOnItemClickLitener != null)
		{
			viewHolder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
				}
			});
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		ImageView mImageView;
		TextView mTextView;

		public ViewHolder(View view) {
			super(view);
		}
	}

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}
