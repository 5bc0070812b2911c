/*
 * Shows three upload items in a grid, each in one of three states that picks its icon, and lets
 * the user send a photo for an item. The launching intent supplies a CertificateStatus, and its
 * three card fields set the item states. Tapping an item opens a camera-or-album chooser, and
 * onActivityResult then resolves the image path. UploadCertify sends the image with a type string;
 * on success it marks the item as under review, updates the status object and sets isChanged, so
 * that leaving the screen returns the updated status as RESULT_OK. The camera output URI lives in
 * a field that survives recreation through the saved instance state.
 */
package com.jalrarix.rent.ui.user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.api.LoadingDialog;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.CertificateStatus;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.ui.widget.picture.AlbumActivity;
import com.jalrarix.rent.ui.widget.picture.AlbumInitHelper;
import com.jalrarix.rent.ui.widget.picture.ChoosePicDialog;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.ui.view.Topbar;

import java.util.ArrayList;
import java.util.List;

public class IndentifyActivity extends FragmentActivity implements AdapterView.OnItemClickListener {
	/**
	 * Intent extra key for the CertificateStatus the caller must supply, since initView calls its
	 * getters directly.
	 */
	public static final String CERTIFICATE_STATUS = "certificate_status";
	/**
	 * Request codes equal grid positions: onActivityResult maps 0, 1 and 2 back to the item
	 * position and the upload type string.
	 */
	private static final int ID_CARD_REQ = 0;
	private static final int POSITION_REQ = 1;
	private static final int CERTIFY_REQ = 2;
	private Topbar topbar;
	private GridView gv_indentify;
	private List<TextDrawable> list;
	private IndentifyAdapter adapter;
	/**
	 * URI of the MediaStore row that the camera writes into. It is non-null only between starting
	 * the camera and the next onActivityResult, and its presence is what tells onActivityResult
	 * that the image came from the camera rather than the album.
	 */
	private Uri take_image_uri;
	private ChoosePicDialog dialog;
	private CertificateStatus bean;// 返回结果
	/**
	 * Set only after a successful upload; finish and onBackPressed return the status object only
	 * when it is true.
	 */
	private boolean isChanged;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indentify);
		topbar = (Topbar) findViewById(R.id.topbar);
		initView();
	}

	protected void initView() {
		topbar.setTitle(R.string.user_identification);
		// Each item's state comes from the matching status getter: -1 awaiting upload, 0 under
		// review, 1 approved, as documented on TextDrawable.getState.
		bean = (CertificateStatus) getIntent().getSerializableExtra(CERTIFICATE_STATUS);
		gv_indentify = (GridView) findViewById(R.id.gv_indentify);
		list = new ArrayList<TextDrawable>();
		// Icon lists are ordered by state (awaiting upload, under review, approved), because the
		// adapter indexes them in that order.
		List<Integer> tempList = new ArrayList<Integer>();
		tempList.add(R.drawable.icon_upload_id_card);
		tempList.add(R.drawable.icon_examine_id_card);
		tempList.add(R.drawable.icon_examine_success_id_card);
		list.add(new TextDrawable(getString(R.string.id_card_indentify), bean.getId_card(), tempList));
		tempList = new ArrayList<Integer>();
		tempList.add(R.drawable.icon_upload_postion);
		tempList.add(R.drawable.icon_examine_postion);
		tempList.add(R.drawable.icon_examine_success_postion);
		list.add(new TextDrawable(getString(R.string.postion_indentify), bean.getBs_card(), tempList));
		tempList = new ArrayList<Integer>();
		tempList.add(R.drawable.icon_upload_certify);
		tempList.add(R.drawable.icon_examine_certify);
		tempList.add(R.drawable.icon_examine_success_certify);
		list.add(new TextDrawable(getString(R.string.certify_indentify), bean.getCe_card(), tempList));
		adapter = new IndentifyAdapter(this);
		adapter.setList(list);
		gv_indentify.setAdapter(adapter);
		gv_indentify.setSelector(new ColorDrawable(0));
		gv_indentify.setOnItemClickListener(this);
		// The album helper is initialised only when at least one item still awaits upload.
		if (-1 == list.get(0).getState() || -1 == list.get(1).getState() || -1 == list.get(2).getState()) {
			AlbumInitHelper.init();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int state = list.get(position).getState();
		// Items under review (state 0) ignore taps, while both awaiting and approved items open
		// the chooser, so an approved item can be uploaded again.
		if (state != 0) {
			switch (position) {
				case 0:
					ShowAddImageDialog(ID_CARD_REQ);
					break;
				case 1:
					ShowAddImageDialog(POSITION_REQ);
					break;
				case 2:
					ShowAddImageDialog(CERTIFY_REQ);
					break;

				default:
					break;
			}
		}
	}

	/**
	 * 保存拍照图片地址
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The pending camera URI is saved here so that a recreated instance can still find the
		// photo when the camera returns.
		outState.putParcelable("uri", take_image_uri);
		super.onSaveInstanceState(outState);
	}

	/**
	 * 获取拍照图片地址
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		take_image_uri = (Uri) savedInstanceState.getParcelable("uri");
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK skips the upload, but the pending camera URI is still
		// cleared at the end.
		if (Activity.RESULT_OK == resultCode) {
			String type= "";
			String imagePath = "";

			int postion = 0;
			// An unknown request code keeps the empty type and position 0.
			switch (requestCode) {
				case ID_CARD_REQ:
					type = "id_card";
					postion = 0;
					break;
				case POSITION_REQ:
					type = "bs_card";
					postion = 1;
					break;
				case CERTIFY_REQ:
					type = "ce_card";
					postion = 2;
					break;

				default:
					break;
			}
			
			// 拍照
			if (take_image_uri != null) {
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(take_image_uri);
				sendBroadcast(intent);
				imagePath = getRealPath(this, take_image_uri);
			} else if (AlbumInitHelper.getChoosedPicList().size() > 0) {// 从相册选择
				// Only the first chosen picture is used, matching the limit of 1 that is passed to
				// AlbumActivity.
				imagePath = ((ImageItem) AlbumInitHelper.getChoosedPicList().get(0)).getImagePath();
			}
			// No upload starts when no path was found, for example when getRealPath returned null.
			if(!TextUtils.isEmpty(imagePath)){
				// Arguments are positional (image path, server type string, grid position), and
				// UploadCertify reads them back by index.
				new UploadCertify(this, R.string.text_upload_loading).execute(imagePath, type,postion);
			}
		}
		// Cleared after every result, so a later album pick is not taken for a camera shot.
		take_image_uri = null;
	}

	/**
	 * Resolves a content URI to a file path by reading the DATA column of the first row, and
	 * returns null when that column is missing.
	 */
	private String getRealPath(Activity activity, Uri originalUri) {
		String path = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = activity.managedQuery(originalUri, proj, null, null, null);
		try {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		} catch (IllegalArgumentException e) {
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		}
		return path;
	}

	/**
	 * 显示添加图片dialog
	 */
	private void ShowAddImageDialog(final int requestCode) {
		// Both camera and album need mounted external storage, so the chooser is not shown without
		// it.
		if (!FileUtil.isSDCARDMounted()) {
			ActivityUtil.showToast(this, R.string.no_sd_info);
		} else {
			dialog = new ChoosePicDialog(this);
			dialog.setChoosePicListener(new ChoosePicDialog.ChoosePicListener() {

				@Override
				public void takePicClickListener() {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// setTakePictureUri inserts the MediaStore row and stores its URI in
					// take_image_uri before the camera starts.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, setTakePictureUri());
					try {
						startActivityForResult(intent, requestCode);
					} catch (ActivityNotFoundException ex) {
						Log.w("IndentifyActivity", "No camera app available", ex);
						// With no camera app, the row just inserted is deleted and the URI
						// cleared, so that no later result is read as a camera shot.
						if (take_image_uri != null) {
							getContentResolver().delete(take_image_uri, null, null);
						}
						take_image_uri = null;
					}
				}

				@Override
				public void cancelClickListener() {

				}

				@Override
				public void albumClickListener() {
					Intent intent = new Intent(IndentifyActivity.this, AlbumActivity.class);
					// Clearing the shared selection before opening the album means
					// onActivityResult sees only this pick.
					AlbumInitHelper.clearChooseList();
					intent.putExtra("picturesize", 1);
					startActivityForResult(intent, requestCode);
				}

			});
			dialog.show();
		}
	}

	/**
	 * 设置拍照uri
	 */
	private Uri setTakePictureUri() {
		// Creates an empty JPEG entry in the external images collection and keeps its URI; the
		// camera fills it through EXTRA_OUTPUT.
		ContentValues values = new ContentValues(3);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, getString(R.string.app_name));
		values.put(MediaStore.Images.Media.DESCRIPTION, getString(R.string.app_name));
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		take_image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		return take_image_uri;
	}

	@Override
	public void finish() {
		// The updated status goes back under the key "data" only after a successful upload;
		// otherwise the caller gets the default result. onBackPressed repeats this check.
		if (isChanged) {
			Intent data = new Intent();
			data.putExtra("data", bean);
			setResult(Activity.RESULT_OK, data);
		}
		super.finish();
	}
	@Override
	public void onBackPressed() {
		if (isChanged) {
			Intent data = new Intent();
			data.putExtra("data", bean);
			setResult(Activity.RESULT_OK, data);
		}
		super.onBackPressed();
	}

	/**
	 * Builds each grid cell from a TextDrawable, choosing the icon by state and scaling it to a
	 * computed width at the icon's aspect ratio.
	 */
	class IndentifyAdapter extends ListAdapter<TextDrawable> {
		public IndentifyAdapter(Context context) {
			super(context);
		}

		private static final boolean DEBUG = true;
		private static final String TAG = "IndentifyActivity.IndentifyAdapter";

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder holder;
			if (view == null) {
				view = View.inflate(context, R.layout.item_indentify, null);
				holder = new ViewHolder();
				holder.iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
				holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			TextDrawable bean = list.get(position);
			List<Integer> arrays = bean.getDrawables();
			int state = bean.getState();
			// State -1 picks the first icon, 0 the second, and any other value the third.
			holder.iv_photo.setImageResource((state == -1) ? arrays.get(0) : ((state == 0) ? arrays.get(1) : arrays.get(2)));
			Drawable drawable = holder.iv_photo.getDrawable();

			int intrinsicHeight = drawable.getIntrinsicHeight();
			int intrinsicWidth = drawable.getIntrinsicWidth();
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			Log.v(TAG, "getView(position, convertView, parent)intrinsicHeight = " + intrinsicHeight + ", intrinsicWidth = " + intrinsicWidth
					+ " Bounds = " + drawable.getBounds());
			// Width is the screen width minus the activity padding on both sides, halved, minus
			// the item padding on both sides. For a 1080 px screen with 20 px activity padding and
			// 10 px item padding: (1080 - 40) / 2 - 20 = 500.
			int width = (outMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.activity_indentify_padding) * 2) / 2
					- getResources().getDimensionPixelSize(R.dimen.item_indentify_padding) * 2;
			// Height keeps the drawable's aspect ratio: an icon 400 wide and 300 high at width 500
			// gives 300 * 500 / 400 = 375. A zero intrinsic width is replaced by 1 to avoid
			// dividing by zero.
			int height = intrinsicHeight * width / (intrinsicWidth == 0 ? 1 : intrinsicWidth);
			if(DEBUG) Log.v(TAG, "getView(position, convertView, parent)" + width + "    " + height);
			holder.iv_photo.setLayoutParams(new LinearLayout.LayoutParams(width, height));
			holder.tv_title.setText(bean.getText());
			return view;
		}
		class ViewHolder {
			ImageView iv_photo;
			TextView tv_title;
		}
	}
	/**
	 * Per-item model holding the title text, the three state icons and the current upload state.
	 */
	class TextDrawable {
		private String text;
		private List<Integer> drawables;
		private int state;
		public TextDrawable() {
			super();
		}
		public TextDrawable(String text, int state, List<Integer> drawables) {
			super();
			this.text = text;
			this.drawables = drawables;
			this.state = state;
		}
		public String getText() {
			return text;
		}
		public void setText(String text) {
			this.text = text;
		}
		public List<Integer> getDrawables() {
			return drawables;
		}
		public void setDrawables(List<Integer> drawables) {
			this.drawables = drawables;
		}
		/**
		 * @return the status -1待上传， 0待审核   1审核成功
		 */
		public int getState() {
			return state;
		}
		public void setState(int status) {
			this.state = status;
		}

	}


	/**
	 * Uploads one image for one item and, on a non-null result, moves that item to under review.
	 */
	class UploadCertify extends LoadingDialog {
		private int postion;
		public UploadCertify(Context activity, int loadingMsg) {
			super(activity, new CommonResultInfo (),loadingMsg, false, true);
		}

		@Override
		public CommonResultInfo runInBackground(Object... params) throws HtppApiException, NetworkUnavailableException, HttpParseException {
			// Keeps the grid position from the third argument so that doStuffWithResult knows
			// which item to update.
			postion = (Integer) params[2]; 
			return RentApp.getInstance().getApi().uploadCertify((String) params[0], (String) params[1]);
		}

		@Override
		public void doStuffWithResult(BaseBean result) {
			// A null result leaves the item state, the status object and isChanged unchanged.
			if (result != null) {
				isChanged = true;
				// Both the grid item and the matching status field become 0, so the displayed icon
				// and the returned status agree.
				list.get(postion).setState(0);
				switch (postion) {
					case 0:
						bean.setId_card(0);
						break;
					case 1:
						bean.setBs_card(0);
						break;
					case 2:
						bean.setCe_card(0);
						break;

					default:
						break;
				}
				adapter.notifyDataSetChanged();
			}
		}

	}
}
