/*
 * Full-screen viewer for panorama images passed in the Intent. onCreate first reads the image list
 * and start index, then builds the GL view and a horizontal thumbnail strip. The first image is
 * loaded by path on a background task; tapping a thumbnail redraws the panorama from that
 * thumbnail's bitmap. A single Photo texture and the current index are shared by these paths, and
 * the lifecycle callbacks forward pause and resume to the GL view and recycle the texture's
 * bitmap.
 */
package com.jalrarix.rent.ui.publish;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.util.DialogUtil;
import com.jalrarix.rent.util.ImageLoaderUtil;
import com.theta360.panorama.GLPhotoView;
import com.theta360.panorama.model.Photo;
import com.theta360.panorama.model.RotateInertia;

import java.util.ArrayList;
import java.util.List;

public class PanoramaActivity extends FragmentActivity {

	GLPhotoView mGLPhotoView;
	TextView mTextView;
	RecyclerView mRecyclerView;
	RelativeLayout mRelative_bottom;
	public static final String BUNDKE_KEY_PANORAMA = "BUNDKE_KEY_PANORAMA";
	public static final String BUNDKE_KEY_POSITION = "BUNDKE_KEY_POSITION";
	
	/**
	 * Category list from the app-wide dictionary, read when the activity is constructed.
	 * invalidateTitle uses it to turn an image type key into a display title.
	 */
	List<KeyValueBean> dictionary = RentApp.getInstance().getDictionary().getPic_360_category();

	/**
	 * One Photo texture is reused for every image shown. It is created in initContentView,
	 * refreshed in invalidatePanorama, and its bitmap is recycled in onDestroy.
	 */
	private Photo mTexture = null;
	private RotateInertia mRotateInertia = RotateInertia.INERTIA_50;

	private List<ImageItem> mPanoramas = new ArrayList<ImageItem>();
	private int defaultPosition;
	/**
	 * Index of the image on screen; the click handler compares against it so that tapping the
	 * current thumbnail does nothing.
	 */
	private int currentPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extractBundleData();
		initContentView();
	}

	private void initContentView() {
        setContentView(R.layout.activity_panorama);
        // With no images, the method stops after inflating the layout and leaves the views null,
        // which is why onResume and onPause check mGLPhotoView.
        if (mPanoramas == null || mPanoramas.size() ==0) return;
        // Drop the "add picture" placeholder entry
        for (int i = 0; i < mPanoramas.size(); i++) {
        	if("drawable://2130838037".equals(mPanoramas.get(i).getImagePath())){
        		mPanoramas.remove(i);
        		// Steps back so the element shifted into slot i by the removal is still checked.
        		i--;
        	}
        }
        mRelative_bottom = (RelativeLayout) findViewById(R.id.relative_bottom_bkg);
        if (mPanoramas.size() == 1) {
        	mRelative_bottom.setVisibility(View.GONE);
		}
		mTextView = (TextView) findViewById(R.id.text_title);
		mGLPhotoView = (GLPhotoView) findViewById(R.id.photo_image);
		// A bundled drawable is the starting texture until LoadBitmapTask delivers the chosen
		// image.
		Bitmap inBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.voice_rcd_hint_bg);
		mTexture = new Photo(inBitmap);
		mGLPhotoView.setTexture(mTexture);
		mGLPhotoView.setmRotateInertia(mRotateInertia);

		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(manager);
		final GalleryAdapter mAdapter = new GalleryAdapter(this, mPanoramas);
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				if(currentPosition != position){
					currentPosition = position;
					// Untyped items show a counter as title, e.g. the third of five shows "3/5".
					if(TextUtils.isEmpty(mPanoramas.get(position).getImageType())){
						mTextView.setText(position + 1 + "/" +mPanoramas.size());
					}else{
						invalidateTitle(mPanoramas.get(position).getImageType());
					}
					// Redraws from the bitmap already in the tapped thumbnail instead of loading
					// the path again, so that thumbnail's drawable must be a BitmapDrawable.
					invalidatePanorama(((BitmapDrawable) ((ImageView)view.findViewById(R.id.image_thumbnail)).getDrawable()).getBitmap());
				}
			}
		});
		
		
		mRelative_bottom = (RelativeLayout) findViewById(R.id.relative_top_bkg);
		chooseItem(defaultPosition);
	}

	/**
	 * Shows the start image: it marks position as current, loads the full image by path on a
	 * background task, and sets the title by the same rule as the click handler. position must be
	 * a valid index into mPanoramas.
	 */
	private void chooseItem(int position) {
		currentPosition = position;
		new LoadBitmapTask().execute(mPanoramas.get(position).getImagePath());
		if(TextUtils.isEmpty(mPanoramas.get(position).getImageType())){
			mTextView.setText(position+1 + "/" +mPanoramas.size());
		}else{
			invalidateTitle(mPanoramas.get(position).getImageType());
		}
	}
	
	/**
	 * Scans the whole dictionary, so with duplicate keys the last match wins. A type with no match
	 * leaves the title empty.
	 */
	private void invalidateTitle(String inString){
		String mTitle = "";
		for (KeyValueBean bean : dictionary) {
			if(bean.getKey().equals(inString)){
				mTitle = bean.getValue();
			}
		}
		mTextView.setText(mTitle);
	}

	/**
	 * Reuses the existing Photo through updatePhoto when there is one, then sets the texture and
	 * inertia again and invalidates the view so it redraws.
	 */
	private void invalidatePanorama(Bitmap inBitmap) {
		if (mTexture == null) {
			mTexture = new Photo(inBitmap);
		} else {
			mTexture.updatePhoto(inBitmap);
		}
		mGLPhotoView.setTexture(mTexture);
		mGLPhotoView.setmRotateInertia(mRotateInertia);
		mGLPhotoView.invalidate();

	}

	/**
	 * Reads the image list and start index from the Intent. The index defaults to 0 and is read
	 * only when the list is non-empty; the flag tells whether there is anything to show.
	 */
	private boolean extractBundleData() {
		@SuppressWarnings("unchecked")
		List<ImageItem> panoramas = (List<ImageItem>) getIntent().getSerializableExtra(BUNDKE_KEY_PANORAMA);
		mPanoramas = panoramas;
		if(mPanoramas == null || mPanoramas.size() == 0) 
			return  false ;
		
		defaultPosition = getIntent().getIntExtra(BUNDKE_KEY_POSITION, 0);
		return true;
	}

	public void goBack(View inView) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Recycles the bitmap held by the shared texture before the activity is destroyed.
		if (mTexture != null) {
			if (mTexture.getPhoto() != null) {
				mTexture.getPhoto().recycle();
			}
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The GL view follows the activity's resume; the texture is set on it again afterwards.
		if (mGLPhotoView != null)
			mGLPhotoView.onResume();
		if (mTexture != null && mGLPhotoView != null) {
			mGLPhotoView.setTexture(mTexture);
		}
	}

	@Override
	protected void onPause() {
		if (mGLPhotoView != null)
			mGLPhotoView.onPause();
		super.onPause();
	}

	/**
	 * Loads one image by path off the main thread and shows a progress dialog meanwhile, then
	 * passes the result to invalidatePanorama.
	 */
	class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {
		protected ProgressDialog mDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = DialogUtil.showProgressDialog(PanoramaActivity.this, "",
					"全景图加载中", false, null, new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								// Back cancels the task, and AsyncTask then skips onPostExecute,
								// so the current panorama stays as it is.
								cancel(true);
								dialog.dismiss();
								return true;
							}
							return false;
						}
					});
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Log.i("tag", "" + params[0]);
			// The synchronous load runs on the worker thread, keeping the UI thread free.
			return ImageLoaderUtil.getInstance().loadImageSync(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			Log.i("tag", "" + result);
			if (mDialog != null)
				mDialog.dismiss();
			invalidatePanorama(result);
		}
	}

}
