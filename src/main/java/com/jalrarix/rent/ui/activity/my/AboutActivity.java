/*
 * Shows a static About screen. The navigation bar is restyled to white with a dark back arrow that
 * closes the screen, and each tappable text row opens one fixed web page through
 * OtherUtils.jumpToWebByNormal. The base activity drives it through hooks: initViews supplies the
 * layout, initParams wires the views, the two status-bar hooks pick a white bar, and loadData has
 * nothing to fetch.
 */
package com.jalrarix.rent.ui.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.base.BaseRentActivity;
import com.jalrarix.rent.utils.OtherUtils;
import com.lanberen.commonlibrary.commonutils.BarUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public class AboutActivity extends BaseRentActivity {

    int clickCount = 0;

    ObservableEmitter<Object> emitter;
    Disposable disposable;


    @Override
    public void initParams() {
        ((TextView)findViewById(com.lanberen.commonlibrary.R.id.tv_nav_title)).setText("关于");
        // The title bar layout comes from the common library, but its background is forced to
        // white here so it matches the white status bar returned by setStatusBarColor.
        findViewById(R.id.nav_layout).setBackgroundColor(Color.WHITE);
        ((ImageButton)findViewById(com.lanberen.commonlibrary.R.id.ib_nav_left)).setImageResource(R.mipmap.ic_arrow_black_left);
        findViewById(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener(v -> finish());

        // Each row below opens one hard-coded address and nothing is read from the server, so
        // changing a target means editing the literal in its listener.
        findViewById(R.id.tv_about_agreement).setOnClickListener((v) -> {
            OtherUtils.jumpToWebByNormal(AboutActivity.this, "http://portal.example/zhuan-ti/zsb-rule-description");
        });
        findViewById(R.id.tv_about_policy).setOnClickListener((v) -> {
            OtherUtils.jumpToWebByNormal(AboutActivity.this, "http://portal.example/zsbapi/public/zsb-privacy-rules");
        });

        findViewById(R.id.tv_credit_eval).setOnClickListener((v) -> {
            OtherUtils.jumpToWebByNormal(AboutActivity.this, "http://portal-test.example/public/credit-evaluation");
        });

        findViewById(R.id.tv_info_mgmt).setOnClickListener((v) -> {
            OtherUtils.jumpToWebByNormal(AboutActivity.this, "http://portal-test.example/public/information-management");
        });

        findViewById(R.id.tv_biz_mgmt).setOnClickListener((v) -> {
            OtherUtils.jumpToWebByNormal(AboutActivity.this, "http://portal-test.example/public/businass-management");
        });

        ((TextView)findViewById(R.id.tv_record_num)).setOnClickListener((v) -> {
            OtherUtils.jumpToWebByNormal(AboutActivity.this, "https://beian.miit.gov.cn/");
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dark status-bar styling is applied before super.onCreate runs the base setup.
        BarUtils.setDark(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public int setStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public int initViews() {
        return R.layout.activity_about;
    }

    @Override
    public void loadData() {

    }
}
