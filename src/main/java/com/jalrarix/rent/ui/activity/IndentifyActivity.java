/*
 * Shows three certification tiles (ID card, position, certificate) in a grid and lets the user
 * upload a photo for each one. The starting state of each tile comes from the CertificateStatus
 * passed in the launching intent. Tapping a tile whose state is -1 or 0 opens ChoosePicDialog,
 * which starts either the camera (writing into a new MediaStore row) or AlbumActivity. The chosen
 * image path is then uploaded with UploadCertify. When an upload succeeds, the tile list, the bean
 * and isChanged are updated, and finish or back returns the updated bean to the caller.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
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
import com.jalrarix.rent.net.api.LoadingDialog;
import com.jalrarix.rent.net.model.CertificateStatus;
import com.jalrarix.rent.ui.adapter.ListAdapter;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.ui.widget.picture.AlbumActivity;
import com.jalrarix.rent.ui.widget.picture.AlbumInitHelper;
import com.jalrarix.rent.ui.widget.picture.ChoosePicDialog;
import com.jalrarix.rent.ui.widget.picture.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class IndentifyActivity extends FragmentActivity implements AdapterView.OnItemClickListener {
	/**
	 * Intent extra key for the CertificateStatus; initView reads fields from it without a null
	 * check, so the caller must always supply it.
	 */
	public static final String CERTIFICATE_STATUS = "certificate_status";
	/**
	 * Request codes equal the tile positions 0, 1 and 2, and onActivityResult maps each one back
	 * to its tile index and upload key.
	 */
	private static final int ID_CARD_REQ = 0;
	private static final int POSITION_REQ = 1;
	private static final int CERTIFY_REQ = 2;
	private Topbar topbar;
	private GridView gv_indentify;
	private IndentifyAdapter adapter;
	private CertificateStatus bean;
	private List<TextDrawable> list;
	/**
	 * Content URI of the MediaStore row created for a camera capture; a non-null value tells
	 * onActivityResult that the image came from the camera rather than the album.
	 */
	private Uri take_image_uri;
	private ChoosePicDialog dialog;
	/**
	 * Set after any successful upload, so that finish and onBackPressed return the modified bean
	 * to the caller.
	 */
	private boolean isChanged;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indentify);
		topbar = (Topbar) findViewById(R.id.topbar);
		initView();
	}
	/**
	 * Tiles are added in a fixed order (ID card, position, certificate); onItemClick,
	 * onActivityResult and UploadCertify all address them by these indexes 0 to 2. Each drawable
	 * list is ordered to match the state lookup in getView.
	 */
	protected void initView() {
		topbar.setTitle(R.string.user_identification);
		bean = (CertificateStatus) getIntent().getSerializableExtra(
				CERTIFICATE_STATUS);
		gv_indentify = (GridView) findViewById(R.id.gv_indentify);
		list = new ArrayList<TextDrawable>();
		List<Integer> drawableList = new ArrayList<Integer>();
		drawableList.add(R.drawable.icon_upload_id_card);
		drawableList.add(R.drawable.icon_examine_id_card);
		drawableList.add(R.drawable.icon_examine_success_id_card);
		TextDrawable Id_Card = new TextDrawable(getString(R.string.id_card_indentify),
				bean.getId_card(), drawableList);
		list.add(Id_Card);
		drawableList = new ArrayList<Integer>();
		drawableList.add(R.drawable.icon_upload_postion);
		drawableList.add(R.drawable.icon_examine_postion);
		drawableList.add(R.drawable.icon_examine_success_postion);
		TextDrawable Bs_Card = new TextDrawable(getString(R.string.postion_indentify),
				bean.getBs_card(), drawableList);
		list.add(Bs_Card);
		drawableList = new ArrayList<Integer>();
		drawableList.add(R.drawable.icon_upload_certify);
		drawableList.add(R.drawable.icon_examine_certify);
		drawableList.add(R.drawable.icon_examine_success_certify);
		TextDrawable Ce_Card = new TextDrawable(getString(R.string.certify_indentify),
				bean.getCe_card(), drawableList);
		list.add(Ce_Card);
		
		adapter = new IndentifyAdapter(this);
		adapter.setList(list);
		gv_indentify.setAdapter(adapter);
		gv_indentify.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gv_indentify.setOnItemClickListener(this);
		//有未上传的认证时先初始化相册
		if(-1 == list.get(0).getState() || -1 == list.get(1).getState() || -1 == list.get(2).getState()){
			AlbumInitHelper.init();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Approved tiles (any state other than -1 and 0) ignore taps. Tiles that are not uploaded
		// or under review open the picker again.
		if(-1 == list.get(position).getState() || 0 == list.get(position).getState()){
			// Maps the tapped position to its request code so the result can be routed back to the
			// same tile.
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
	 * Subclasses of {@link FragmentActivity} should the state of this activity
	 * correctly in order to handle <code>Activity.onCreate(Bundle)</code>
	 * being called with a null parameter if the activity process is killed when
	 * in the background. In practice, this typically means saving selected tab
	 * state, scroll state of views, any dynamically modified views, among other
	 * cases.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keeps the pending camera URI if the process is killed while the camera app is open;
		// without it the result would fall through to the album branch and the photo would be
		// lost.
		outState.putParcelable("uri", take_image_uri);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		this.take_image_uri = (Uri) savedInstanceState
				.getParcelable("uri");
		super.onRestoreInstanceState(savedInstanceState);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results skip the upload, but the camera URI is still cleared at the
		// end.
		if (Activity.RESULT_OK == resultCode) {
			String uuid = "";
			String filePath = "";
			int position = 0;
			switch (requestCode) {
			case ID_CARD_REQ:
				position = 0;
				// This key is passed as the second upload argument and tells the server which
				// certificate the image is for.
				uuid = "id_card";
				break;
			case POSITION_REQ:
				position = 1;
				uuid = "bs_card";
				break;
			case CERTIFY_REQ:
				position = 2;
				uuid = "ce_card";
				break;
			}
			// The camera takes precedence: the media scanner broadcast lets the gallery index the
			// new file, and the path is then resolved from the content URI. Otherwise the first
			// album selection is used.
			if(take_image_uri != null){
				Intent scanner = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				scanner.setData(take_image_uri);
				sendBroadcast(scanner);
				filePath = getRealPath(this, take_image_uri);
			}else if (AlbumInitHelper.getChoosedPicList().size() > 0){
				filePath = ((ImageItem) AlbumInitHelper.getChoosedPicList().get(0)).getImagePath();
			}
			
			// A null or empty path, for example from a failed getRealPath lookup, skips the
			// upload.
			if(!TextUtils.isEmpty(filePath)){
				// Argument order is path, key, position, which matches the indexes read in
				// runInBackground.
				new UploadCertify(this, R.string.text_upload_loading).execute(filePath, uuid, position);
			}
		}
		// Cleared after every result so that a later album pick is not mistaken for a camera
		// capture.
		take_image_uri = null;
	}
	/**
	 * 得到文件路径
	 * @param activity
	 * @param imageUri
	 * @return
	 */
	private String getRealPath(Activity activity, Uri imageUri) {
		String[] proj ={MediaStore.Images.Media.DATA };
		// Queries only the DATA column of the image row; getColumnIndexOrThrow raises
		// IllegalArgumentException when that column is absent, and that case returns null.
		Cursor cursor =activity.managedQuery(imageUri, proj,null,null,null);
		try {
			int column_index_ = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index_);
		} catch (IllegalArgumentException e) {
			Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
			return null;
		}
	}
	/**
	 * 弹出添加图片选择框
	 */
	private void ShowAddImageDialog(final int requestCode) {
		// Both pick paths need external storage, because the camera output is inserted into the
		// external MediaStore.
		if (!FileUtil.isSDCARDMounted()) {
			ActivityUtil.showToast(this, R.string.no_sd_info);
			return;
		}
		dialog = new ChoosePicDialog(this);
		dialog.setChoosePicListener(new ChoosePicDialog.ChoosePicListener() {

			@Override
			public void takePicClickListener() {
				Intent intentFromCapture = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// setTakePictureUri inserts the row and also stores its URI in take_image_uri as a
				// side effect.
				intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
						setTakePictureUri());
				try {
					startActivityForResult(intentFromCapture, requestCode);
				} catch (ActivityNotFoundException e) {
					// If no camera app can handle the intent, the empty row just inserted is
					// deleted so no blank image entry remains.
					if (take_image_uri != null) {
						getContentResolver().delete(take_image_uri, null, null);
					}
					take_image_uri = null;
					Toast.makeText(IndentifyActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void albumClickListener() {
				Intent intent = new Intent(IndentifyActivity.this,
						AlbumActivity.class);
				// Clears the previous selection so that index 0 of the chosen list in
				// onActivityResult is this pick.
				AlbumInitHelper.clearChooseList();
				intent.putExtra("picturesize", 1);
				startActivityForResult(intent, requestCode);
			}

			@Override
			public void cancelClickListener() {

			}
		});
		dialog.show();
	}
	/**
	 * 获取相片Uri
	 * 
	 * @return
	 */
	private Uri setTakePictureUri() {
		// Capacity 3 matches the three values put below.
		ContentValues values = new ContentValues(3);
		values.put(MediaStore.Images.Media.DISPLAY_NAME,
				getString(R.string.app_name));
		values.put(MediaStore.Images.Media.DESCRIPTION,
				getString(R.string.app_name));
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		take_image_uri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		return take_image_uri;
	}
	@Override
	public void finish() {
		// The bean is returned only after a successful upload; otherwise no result is set.
		if(isChanged){
			Intent intent = new Intent();
			intent.putExtra("data", bean);
			setResult(RESULT_OK, intent);
		}
		super.finish();
	}
	@Override
	public void onBackPressed() {
		if(isChanged){
			Intent intent = new Intent();
			intent.putExtra("data", bean);
			setResult(RESULT_OK, intent);
		}
		super.onBackPressed();
	}
	/**
	 * Runs the upload through LoadingDialog: runInBackground performs the API call, and
	 * doStuffWithResult applies the outcome to the tiles.
	 */
	class UploadCertify extends LoadingDialog{
		private int postion;

		public UploadCertify(Context context, int resString) {
			super(context, new CommonResultInfo(), resString,false,true);
		}
		@Override
		public CommonResultInfo runInBackground(Object... params) throws HtppApiException, NetworkUnavailableException, HttpParseException {
			// Stores the tile index in a field for doStuffWithResult, so each instance should be
			// executed only once.
			postion = (Integer) params[2];
			return RentApp.getInstance().getApi().uploadCertify((String)params[0], (String)params[1]);
		}
		@Override
		public void doStuffWithResult(BaseBean result) {
			// Any non-null result counts as success. State 0 is written to both the tile and the
			// bean so the returned bean matches the grid.
			if(result != null){
				isChanged = true;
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
				}
				adapter.notifyDataSetChanged();
			}
		}
	};
	
	/**
	 * One tile: its title, three drawable ids selected by state, and the current state code.
	 */
	class TextDrawable{
		private String text;
		private List<Integer> drawables;
		private int state;
		public TextDrawable(){
			
		}
		public TextDrawable(String text, int state, List<Integer> drawables){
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
		public int getState() {
			return state;
		}
		public void setState(int state) {
			this.state = state;
		}
	}
	/**
	 * Renders each tile as an image sized to half the screen width plus a title, reusing views
	 * through ViewHolder.
	 */
	class IndentifyAdapter extends ListAdapter<TextDrawable>{
		// debug
		private static final String TAG = "IndentifyActivity.IndentifyAdapter";
		private static final boolean DEBUG = true;

		public IndentifyAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_indentify, null);
				holder = new ViewHolder();
				holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// Reads the activity's list directly; this is the same object that was given to
			// setList in initView.
			TextDrawable object = list.get(position);
			List<Integer> drawableList = object.getDrawables();
			// State -1 shows the first drawable, 0 shows the second, and any other value shows the
			// third.
			holder.iv_photo.setImageResource(object.state == -1?drawableList.get(0):
				object.state == 0?drawableList.get(1):drawableList.get(2));
//			按屏幕宽度设置图片尺寸
			Drawable drawable = holder.iv_photo.getDrawable();
			int intrinsicHeight = drawable.getIntrinsicHeight();
			int intrinsicWidth = drawable.getIntrinsicWidth();
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			if (DEBUG) {
				Log.v(TAG, "getView(position, convertView, parent)" + "intrinsicHeight = "
						+ intrinsicHeight + ", intrinsicWidth = " + intrinsicWidth + " Bounds = " + drawable.getBounds());
			}
			int leftPadding = getResources().getDimensionPixelSize(R.dimen.activity_indentify_padding);
			int rightPadding = getResources().getDimensionPixelSize(R.dimen.item_indentify_padding);
			// Splits the screen width, minus the outer padding, into two halves and subtracts the
			// item padding. For example, with width 1080, outer padding 30 and item padding 10:
			// (1080 - 60) / 2 - 20 = 490.
			int width =  (metrics.widthPixels - leftPadding * 2) / 2 - rightPadding * 2;
			// Scales the height to keep the aspect ratio: a 300-wide, 200-high drawable at width
			// 490 gives 200 * 490 / 300 = 326. A zero intrinsic width is replaced by 1 to avoid
			// division by zero.
			int height = intrinsicHeight * width / (intrinsicWidth == 0 ? 1 : intrinsicWidth);
			if (DEBUG) {
				Log.v(TAG, "getView(position, convertView, parent)" + width + "    " + height);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			holder.iv_photo.setLayoutParams(params);
			
			holder.tv_title.setText(object.getText());
			return convertView;
		}
		class ViewHolder {
			ImageView iv_photo;
			TextView tv_title;
		}
	}
}
