/*
 * A full-screen pager shows pictures from AlbumInitHelper's chosen list when FROM_ALBUM is set,
 * and otherwise from the serialized PICLIST extra. currentPostion follows the page shown and
 * drives the page label, the arrows and delete. With SHOW_DELETE, a confirmed delete removes the
 * current picture, and back returns the list as PICLIST with RESULT_OK. Tapping a picture acts as
 * back. In album mode, deletions edit the shared chosen list directly.
 */
package com.jalrarix.rent.ui.widget.picture;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.DialogUtil;

import java.io.Serializable;
import java.util.List;

import org.taptwo.android.widget.ViewFlow;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片显示Activity
 */
public class ImageViewFlowActivity extends FragmentActivity implements View.OnClickListener {
	public static final String PICLIST = "picture_list";
	public static final String POSITION = "postion";
	public static final String SHOW_DELETE = "show_delete";
	public static final String FROM_ALBUM = "from_album";
	private List<ImageItem> picList;
	private boolean is_edit_pic;
	private Topbar topbar;
	private TextView tv_page;
	private ViewFlow vf_list;
	private ImageFlowAdapter adapter;
	/**
	 * Updated by the switch listener; this is the index used by delete and by both arrows.
	 */
	private int currentPostion;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_viewflow);
		topbar = (Topbar) findViewById(R.id.topbar);
		initView();
	}

	protected void initView() {
		topbar.setTitle(R.string.text_photo);
		topbar.setBackgroundColor(getResources().getColor(R.color.title_color));
		is_edit_pic = getIntent().getBooleanExtra(SHOW_DELETE, false);
		if (is_edit_pic)
			findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
		boolean isfromAlbum = getIntent().getBooleanExtra(FROM_ALBUM, false);
		if (isfromAlbum) {
			picList = AlbumInitHelper.getChoosedPicList();
		} else {
			picList = (List<ImageItem>) getIntent().getSerializableExtra(PICLIST);
		}
		if (picList == null || picList.size() <= 0) {
			finish();
		}
		tv_page = (TextView) findViewById(R.id.tv_page);
		vf_list = (ViewFlow) findViewById(R.id.vf_list);
		vf_list.setmSideBuffer(3);
		vf_list.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
				currentPostion = position;
				tv_page.setText((currentPostion + 1) + "/" + picList.size());
			}
		});
		adapter = new ImageFlowAdapter(ImageViewFlowActivity.this,
				new PhotoViewAttacher.OnViewTapListener() {

					@Override
					public void onViewTap(View view, float x, float y) {
						onBackPressed();
					}
				});
		adapter.setList(picList);
		// Seeds the position from the intent so the arrows and delete have an index before any
		// swipe.
		currentPostion = getIntent().getIntExtra(POSITION, 0);
		vf_list.setAdapter(adapter);
		vf_list.setSelection(getIntent().getIntExtra(POSITION, 0));
		findViewById(R.id.btn_delete).setOnClickListener(this);
		findViewById(R.id.iv_left).setOnClickListener(this);
		findViewById(R.id.iv_right).setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Only edit mode returns the possibly shortened list; plain viewing leaves the result
		// untouched.
		if (is_edit_pic) {
			Intent data = new Intent();
			data.putExtra(PICLIST, (Serializable) picList);
			this.setResult(RESULT_OK, data);
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_delete:
			DialogUtil.showYesNoAlertDialog(ImageViewFlowActivity.this, getString(R.string.prompt), getString(R.string.prompt_delete), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The selected flag is cleared before removal, so the dropped item no longer
					// counts as chosen elsewhere.
					ImageItem removeItem = picList.get(currentPostion);
					removeItem.setSelected(false);
					picList.remove(currentPostion);
					// Deleting the last picture returns the empty list and closes the pager.
					if (picList.size() <= 0) {
						Intent data = new Intent();
						data.putExtra(PICLIST, (Serializable) picList);
						setResult(RESULT_OK, data);
						finish();
					} else {
						adapter.notifyDataSetChanged();
						// The position is kept, limited to the new last index.
						vf_list.setSelection(Math.min(currentPostion, picList.size() - 1));
					}
				}
			}, null);
			break;
		case R.id.iv_left:
			// On the first page (position 0), the arrow only shows a toast.
			if (currentPostion <= 0) {
				ActivityUtil.showToast(this, getString(R.string.text_same_page,1));
				return;
			}else{
				vf_list.setSelection(currentPostion - 1);
			}
			break;
		case R.id.iv_right:
			// On the last page, the arrow only shows a toast; for example, with 5 pictures this
			// happens at position 4.
			if (currentPostion >= (adapter.getCount() - 1)) {
				ActivityUtil.showToast(this, R.string.text_last_page);
				return;
			}else{
				vf_list.setSelection(currentPostion + 1);
			}
			break;
		default:
			break;
		}

	}
}
