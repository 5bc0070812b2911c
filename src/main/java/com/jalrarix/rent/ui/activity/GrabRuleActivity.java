/*
 * Shows the grab rules screen by inflating the rule layout and setting up a title bar whose back
 * button finishes the activity. initData loads nothing, so everything shown comes from the layout.
 */
package com.jalrarix.rent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.util.TitleUitl;

public class GrabRuleActivity extends BaseCommonActivity {

	private View titleLayout;
	private TitleUitl titleUtil;
	@Override
	protected void preparedCreate(Bundle savedInstanceState) {
		setContentView(R.layout.grab_rule);
	}

	@Override
	protected void initView() {
		titleLayout = findViewById(R.id.title_layout);
		titleUtil = new TitleUitl();
		titleUtil.setUpTitle(titleLayout, R.drawable.bt_back, R.string.text_grab_rule, -1);
		titleUtil.getLeftBt().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {

	}
}
