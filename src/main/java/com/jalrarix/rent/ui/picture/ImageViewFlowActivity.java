/*
 * Shows a list of images one page at a time, with a page counter, left and right arrow buttons and
 * an optional delete button. The list comes from AlbumInitHelper when FROM_ALBUM is set, and
 * otherwise from the serialized PICLIST extra. The first page shown is taken from POSITION. The
 * swipe listener keeps currentPostion up to date, and the arrows and delete both depend on it. In
 * delete mode, leaving the screen returns the edited list with RESULT_OK. Tapping an image acts
 * like the back key.
 */
package com.jalrarix.rent.ui.picture;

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

public class ImageViewFlowActivity extends FragmentActivity implements
		View.OnClickListener {
	
	public static final String SHOW_DELETE = "show_delete";
	public static final String PICLIST = "picture_list";
	public static final String POSITION = "postion";
	//由相册传入，直接从AlbumInitHelper中获取
	public static final String FROM_ALBUM = "from_album";

	private Topbar topbar;
	private ImageFlowAdapter adapter;

	private ViewFlow vf_list;
	private List<ImageItem> picList;
	private TextView tv_page;

	/**
	 * The index of the page on screen. The swipe listener updates it, and delete and the arrows
	 * read it.
	 */
	private int currentPostion;
	/**
	 * Set from SHOW_DELETE. It decides both whether the delete button is shown and whether
	 * onBackPressed returns the list.
	 */
	private boolean is_edit_pic;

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
		// The assignment inside the condition stores the flag and, when it is true, shows the
		// delete button in the same step.
		if (is_edit_pic = getIntent().getBooleanExtra(SHOW_DELETE,
				false)) {
			findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
		}
		
		if(getIntent().getBooleanExtra(FROM_ALBUM, false)){
			picList = AlbumInitHelper.getChoosedPicList();
		}else{
			picList = (List<ImageItem>) getIntent().getSerializableExtra(
					PICLIST);
		}
		
		// finish() does not end this method, so the rest of the setup still runs with the empty or
		// missing list.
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
				// The counter is 1-based: position 0 in a list of 5 shows "1/5".
				tv_page.setText(currentPostion + 1 + "/" + picList.size());
			}
		});

		// Any tap on a photo leaves the screen through onBackPressed, so the edited list is still
		// returned in delete mode.
		adapter = new ImageFlowAdapter(this, new PhotoViewAttacher.OnViewTapListener() {

			@Override
			public void onViewTap(View view, float x, float y) {
				onBackPressed();
			}
		});
		adapter.setList(picList);
		// Set before the flow is told to select that page, so the arrows and delete work from the
		// requested page.
		currentPostion=getIntent().getIntExtra(POSITION, 0);
		vf_list.setAdapter(adapter);
		vf_list.setSelection(getIntent().getIntExtra(POSITION, 0));

		findViewById(R.id.btn_delete).setOnClickListener(this);
		findViewById(R.id.iv_left).setOnClickListener(this);
		findViewById(R.id.iv_right).setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// The list is returned only in delete mode; otherwise the caller gets no result data.
		if (is_edit_pic) {
			Intent intent = new Intent();
			intent.putExtra(PICLIST, (Serializable) picList);
			setResult(RESULT_OK, intent);
		}
		super.onBackPressed();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_delete:
			DialogUtil.showYesNoAlertDialog(this, getString(R.string.prompt),
					getString(R.string.prompt_delete),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The item is unselected before it is removed, so other screens
							// holding the same item show it as unchecked.
							ImageItem item = picList.get(currentPostion);
							item.setSelected(false);
							picList.remove(currentPostion);
							// When the last image is deleted, the empty list is returned and the
							// screen closes directly, without going through onBackPressed.
							if (picList.size() <= 0) {
								Intent intent = new Intent();
								intent.putExtra(PICLIST,
										(Serializable) picList);
								setResult(RESULT_OK, intent);
								ImageViewFlowActivity.this.finish();
							} else {
								adapter.notifyDataSetChanged();
								// Clamps the selection after a removal. For example, deleting page
								// index 4 of 5 leaves 4 items, so index 3 is selected.
								vf_list.setSelection(Math.min(currentPostion,
										picList.size() - 1));
							}

						}
					}, null);
			break;
		case R.id.iv_left:
			// At the first page the left arrow only shows a toast; the same applies to the right
			// arrow at the adapter's last index.
			if (currentPostion <= 0)
				ActivityUtil.showToast(
						this,
						getString(R.string.text_same_page, 1));
			else
				vf_list.setSelection(currentPostion - 1);
			break;
		case R.id.iv_right:
			if (currentPostion >= (adapter.getCount() - 1))
				ActivityUtil.showToast(this, R.string.text_last_page);
			else
				vf_list.setSelection(currentPostion + 1);
			break;
		}

	}

}
