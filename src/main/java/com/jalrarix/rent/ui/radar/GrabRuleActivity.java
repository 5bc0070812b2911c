/*
 * Static rules screen that inflates the grab_rule layout and sets up a title bar whose back button
 * closes it. It loads no data, so initData is empty.
 */
package com.jalrarix.rent.ui.radar;

import android.os.Bundle;
import android.view.View;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.util.TitleUitl;

public class GrabRuleActivity extends BaseCommonActivity {

    private View                 titleLayout;
    private TitleUitl            titleUtil;
    @Override
    protected void preparedCreate(Bundle savedInstanceState) {
        setContentView(R.layout.grab_rule);
    }

    @Override
    protected void initView() {
        titleLayout = findViewById(R.id.title_layout);
        titleUtil = new TitleUitl();
        // Same title setup as the history screen, using the rule title string instead.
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
