/*
 * A swipeable full-screen review lets the user uncheck or recheck the pictures in
 * AlbumInitHelper's chosen list. initView drops a trailing "add" placeholder and marks the rest
 * selected. It then keeps prePicList, a snapshot that backs the pager and never shrinks, and
 * picList, which is the shared chosen list itself and is edited in place by the check box. The
 * hand button returns picList as the "data" extra. Back restores the full snapshot into the shared
 * list, flagging only the items still checked as selected.
 */
package com.jalrarix.rent.ui.widget.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.TopCheckbar;
import com.jalrarix.rent.ui.view.Topbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.ViewFlow;

/**
 * 图片编辑Activity
 */
public class ImageEditViewFlowActivity extends FragmentActivity {

	public static final String IMAGE_ITEM_LIST = "image_item_list";
	public static final String IS_NOT_EDIT = "is_not_edit";
	public static final String POSITION = "postion";
	/**
	 * Copy of the chosen list taken at start; pager indices point into it, so unchecked items stay
	 * viewable.
	 */
	private List<ImageItem> prePicList;
	/**
	 * Same object as AlbumInitHelper's chosen list, not a copy, so adds and removes here change
	 * the shared list directly.
	 */
	private List<ImageItem> picList;
	private Button btn_hand;
	private Topbar topbar;
	private ViewFlow vf_list;
	private ImageFlowAdapter adapter;
	private boolean notEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_image_viewflow);
		topbar = (Topbar) findViewById(R.id.topbar);
		initView();
	}

	protected void initView() {
		final TopCheckbar topCheckBar = (TopCheckbar) findViewById(R.id.top_check_bar);
		topCheckBar.setBackgroundColor(getResources().getColor(R.color.title_color));
		prePicList = new ArrayList<ImageItem>();
		//去掉AddImageItem
		if (AlbumInitHelper.getChoosedPicList() != null && AlbumInitHelper.getChoosedPicList().size() > 0) {
			// The "add" placeholder can only sit last; removing it alters the shared list before
			// it is copied.
			if (AlbumInitHelper.getChoosedPicList().get(AlbumInitHelper.getChoosedPicList().size() - 1).isAdd()) {
				AlbumInitHelper.getChoosedPicList().remove(AlbumInitHelper.getChoosedPicList().size() - 1);
			}
			for (ImageItem item : AlbumInitHelper.getChoosedPicList()) {
				item.setSelected(true);
			}
		} else {
			// With a null or empty chosen list, the activity finishes and returns before any view
			// is wired.
			finish();
			return;
		}
		prePicList.addAll(AlbumInitHelper.getChoosedPicList());//为了BACK返回时不改变原来的list
		picList = AlbumInitHelper.getChoosedPicList();
		btn_hand = (Button) findViewById(R.id.btn_hand);
		vf_list = (ViewFlow) findViewById(R.id.vf_list);
		vf_list.setmSideBuffer(3);
		adapter = new ImageFlowAdapter(ImageEditViewFlowActivity.this);
		adapter.setList(prePicList);
		vf_list.setAdapter(adapter);
		topCheckBar.setTitle("1/" + prePicList.size());
		vf_list.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
				topCheckBar.setTitle((position + 1) + "/" + prePicList.size());
				// Keeps the check box in step with the flag of the page just shown.
				topCheckBar.getRightCheckBox().setChecked(prePicList.get(position).isSelected());
			}
		});
		topCheckBar.getRightCheckBox().setChecked(true);
		btn_hand.setText(getString(R.string.text_hand_number, picList.size()));
		topCheckBar.setRightListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Indexing prePicList keeps positions stable after uncheck; the contains test
				// keeps picList free of duplicates.
				ImageItem currentItem = prePicList.get(vf_list.getSelectedItemPosition());
				if (!picList.contains(currentItem)) {
					if (isChecked)
						picList.add(currentItem);
				} else {
					if (!isChecked) {
						picList.remove(currentItem);
					}
				}
				currentItem.setSelected(isChecked);
				btn_hand.setText(getString(R.string.text_hand_number, picList.size()));
			};
		});

		btn_hand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("data", (Serializable) picList);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		// Read-only mode hides both the check box and the hand button, so nothing can change.
		notEdit = getIntent().getBooleanExtra(IS_NOT_EDIT, false);
		if (notEdit) {
			topCheckBar.getRightCheckBox().setVisibility(View.INVISIBLE);
			btn_hand.setVisibility(View.GONE);
		}
		int position = getIntent().getIntExtra(POSITION, 0);
		// The position is clamped to the last index; for example, POSITION 5 with 3 pictures
		// selects index 2.
		vf_list.setSelection(position >= prePicList.size() ? prePicList.size() - 1: position);
	}

	// 返回不更新
	@Override
	public void onBackPressed() {
		// Because picList is the shared list, these two loops leave removed items unselected and
		// kept items selected before the snapshot is restored.
		for (ImageItem imageItem : AlbumInitHelper.getChoosedPicList()) {
			imageItem.setSelected(false);
		}
		for (ImageItem imageItem : picList) {
			imageItem.setSelected(true);
		}
		AlbumInitHelper.getChoosedPicList().clear();
		AlbumInitHelper.getChoosedPicList().addAll(prePicList);
		this.setResult(RESULT_OK);
		super.onBackPressed();
	}

}
