/*
 * Multi-select image picker working on a selection shared through AlbumInitHelper. initView
 * snapshots the selection and shows the first album folder's images in a grid through
 * ImageGridAdapter; a drop-down list switches folders. The adapter receives the shared chosen list
 * and the maximum count, and its callback runs notifyButton to refresh the count and the enabled
 * state. Confirm returns the shared list as the "data" extra, while back restores the snapshot
 * taken on entry. A RESULT_OK from the preview screen is passed through and closes this screen.
 */
package com.jalrarix.rent.ui.widget.picture;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.ui.widget.picture.ImageGridAdapter.ImgChooseCallback;
import com.jalrarix.rent.util.BackgroundSelectorUtil;
import com.jalrarix.rent.util.Density;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends FragmentActivity {

	/**
	 * Intent extra giving the maximum number of selectable images; it defaults to 1 when absent.
	 */
	public static final String PICTURESIZE = "picturesize";
	private static final int PREVIEW_REQ = 0;

	private int maxSize;

	private Topbar topbar;
	private CheckedTextView ctv_title;
	private Button btn_hand;
	private GridView gv_photo;
	private ListView lv_bucket;
	private PopupWindow bucketWindow;

	/**
	 * Images of the folder currently shown; stays null when no folder existed at startup.
	 */
	private List<ImageItem> allPicList;
	/**
	 * The same list object as AlbumInitHelper's shared selection, so edits made here are seen by
	 * every holder of it.
	 */
	private List<ImageItem> choosedPicList;
	/**
	 * Copy of the selection taken on entry, which onBackPressed restores.
	 */
	private List<ImageItem> preChoosedPicList;
	private ImageGridAdapter albumAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		maxSize=getIntent().getIntExtra(PICTURESIZE, 1);
		topbar = (Topbar) findViewById(R.id.topbar);
		initView();
	}
	
	 public void onBackPressed() {
		 // Flags are cleared on everything now chosen and only then set on the snapshot, so an
		 // item present in both ends up selected. The shared list's contents are then replaced in
		 // place. Back still reports RESULT_OK, with no data.
		 for(ImageItem item:choosedPicList){
			 item.setSelected(false);
		 }
		 for(ImageItem item:preChoosedPicList){
			 item.setSelected(true);
		 }
		 AlbumInitHelper.getChoosedPicList().clear();
		 AlbumInitHelper.getChoosedPicList().addAll(preChoosedPicList);
		 setResult(RESULT_OK);
		 super.onBackPressed();
	    }

	protected void initView() {
		preChoosedPicList=new ArrayList<ImageItem>();
		choosedPicList=AlbumInitHelper.getChoosedPicList();
		// A copy rather than an alias, so later edits to the shared list leave the snapshot
		// intact.
		preChoosedPicList.addAll(choosedPicList);
		topbar.setTitle("");
		topbar.setRightText(R.string.preview);
		topbar.findViewById(R.id.view_title).setBackgroundColor(
				getResources().getColor(R.color.title_color));
		ctv_title = (CheckedTextView) topbar.findViewById(R.id.view_title_text);
		ctv_title.setChecked(false);
		Drawable dw = BackgroundSelectorUtil.getCheckeddSelector(this,
				R.drawable.arrow_top_white, R.drawable.arrow_bottom_white);
		// setCompoundDrawables draws using the drawable's bounds, so they must be set first.
		dw.setBounds(0, 0, Density.of(15), Density.of(7));
		ctv_title.setCompoundDrawables(null, null, dw, null);
		ctv_title.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showBucketWindow();
			}
		});
		topbar.setRightTextListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AlbumActivity.this,
						ImageEditViewFlowActivity.class);
				startActivityForResult(intent, PREVIEW_REQ);
			}
		});
		btn_hand = (Button) findViewById(R.id.btn_hand);

		// With no folders, a placeholder "Camera" folder with an empty list is added so the bucket
		// window has an entry; the grid list and the title stay unset.
		if (AlbumInitHelper.getAlbumFolderList().size() > 0) {
			allPicList = AlbumInitHelper.getAlbumFolderList().get(0)
					.getImageList();
			topbar.setTitle(AlbumInitHelper.getAlbumFolderList().get(0)
					.getBucketName());
		} else {
			ImageBucket folder = new ImageBucket();
			folder.setImageList(new ArrayList<ImageItem>());
			folder.setBucketName("Camera");
			AlbumInitHelper.getAlbumFolderList().add(folder);
		}
		gv_photo = (GridView) findViewById(R.id.gv_photo);
		albumAdapter = new ImageGridAdapter(this, choosedPicList, maxSize);
		albumAdapter.setTextCallback(new ImgChooseCallback() {
			@Override
			public void selectedChangedListener() {
				notifyButton();
			}
		});
		albumAdapter.setList(allPicList);
		gv_photo.setAdapter(albumAdapter);
		gv_photo.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gv_photo.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				albumAdapter.toggleSelection((GridView) parent, position);
			}

		});

		notifyButton();

		gv_photo.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// Removes itself so it runs once, after the first layout, when the width
						// is known. Item height is the width minus Density.of(9) and
						// Density.of(3), divided by three: a width of 1080 with those at 27 and 9
						// gives 348.
						gv_photo.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						albumAdapter
								.setItemHeight((gv_photo.getWidth() - Density
										.of(9) - Density.of(3)) / 3);
						albumAdapter.notifyDataSetInvalidated();
					}
				});

		btn_hand.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The shared list itself is returned; the cast relies on it being an ArrayList,
				// which AlbumInitHelper creates.
				intent.putExtra("data",
						(Serializable) AlbumInitHelper.getChoosedPicList());
				setResult(RESULT_OK, intent);
				finish();
			}

		});
	}

	private void notifyButton() {
		int number = getRealChoosedSize();
		btn_hand.setText(getString(R.string.text_hand_number, number));
		// With nothing counted, both preview and confirm are disabled.
		if (number <= 0) {
			topbar.getRightText().setTextColor(getResources().getColor(R.color.gray));
			topbar.getRightText().setEnabled(false);
			btn_hand.setEnabled(false);
		} else {
			topbar.getRightText().setTextColor(getResources().getColor(R.color.white));
			topbar.getRightText().setEnabled(true);
			btn_hand.setEnabled(true);
		}
	}
	
	private int getRealChoosedSize(){
		int number = 0;
		for(ImageItem image : choosedPicList){
			if(TextUtils.isEmpty(image.getImagePath()))
				continue;
			if(image.getImagePath().contains("http://"))
				continue;
			number++;
		}
		return number;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Any RESULT_OK from preview is forwarded unchanged and this screen closes; other
			// result codes keep it open.
			setResult(RESULT_OK, data);
			finish();
			albumAdapter.notifyDataSetChanged();
			notifyButton();
		}
	}

	private void showBucketWindow() {
		// Built on the first call and reused afterwards; the folder list is bound once, at
		// creation.
		if (bucketWindow == null) {
			lv_bucket = new ListView(this);
			lv_bucket.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			lv_bucket.setBackgroundResource(R.drawable.shape_rec);
			lv_bucket.setDivider(new ColorDrawable(getResources().getColor(
					R.color.divider_line)));
			lv_bucket.setDividerHeight(1);
			lv_bucket.setSelector(new ColorDrawable(Color.TRANSPARENT));
			final ImageBucketAdapter adapter = new ImageBucketAdapter(this);
			adapter.setList(AlbumInitHelper.getAlbumFolderList());
			// Starts at 0 to match the first folder that initView shows.
			adapter.setSelectedItem(0);
			lv_bucket.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// Tapping the folder already shown only closes the window.
					if (position != adapter.getSelectedItem()) {
						topbar.setTitle(AlbumInitHelper.getAlbumFolderList()
								.get(position).getBucketName());
						adapter.setSelectedItem(position);
						allPicList = AlbumInitHelper.getAlbumFolderList()
								.get(position).getImageList();
						albumAdapter.setList(allPicList);
					}
					bucketWindow.dismiss();
				}

			});
			lv_bucket.setAdapter(adapter);
			// The window spans the full width and half the screen height.
			bucketWindow = new PopupWindow(LayoutParams.MATCH_PARENT, Density
					.getSceenHeight(this) / 2);
			bucketWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));
			// With a background set, outside touches and the back key dismiss the window, and the
			// dismiss listener resets the title arrow.
			bucketWindow.setOutsideTouchable(true);
			bucketWindow.setFocusable(true);
			bucketWindow.setContentView(lv_bucket);
			bucketWindow.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss() {
					ctv_title.setChecked(false);
				}
			});
		}
		// Each tap on the title toggles the window.
		if (bucketWindow.isShowing())
			bucketWindow.dismiss();
		else {
			ctv_title.setChecked(true);
			bucketWindow.showAsDropDown(ctv_title);
		}
	}

}
