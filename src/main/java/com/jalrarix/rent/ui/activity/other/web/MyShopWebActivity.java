/*
 * Shop browser that keeps the base share menus but adds no title or share handling of its own.
 * shareWithMiniProgram checks for this class name before setting Params.shareType.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanberen.commonlibrary.commonutils.BarUtils;

/**
 * 经纪人店铺-浏览器
 */
public class MyShopWebActivity extends BaseX5WebActivity {

    @Override
    public TextView getTitleView() {
        return findViewById(com.lanberen.commonlibrary.R.id.tv_nav_title);
    }

    @Override
    public ImageButton getNavClose() {
        return findViewById(com.jalrarix.rent.R.id.ib_nav_close);
    }

    @Override
    public ImageButton getNavBack() {
        return findViewById(com.lanberen.commonlibrary.R.id.ib_nav_left);
    }

    @Override
    public FrameLayout getRootView() {
        return findViewById(com.jalrarix.rent.R.id.layout_x5webview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setColor(this, Color.WHITE);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, Color.BLACK);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false leaves every link to the WebView.
        return false;
    }

    /**
     * Empty, so the share button stays hidden and the base url field stays null, which means
     * onPause never schedules a reload.
     */
    @Override
    public void onPageFinished(String url) {

    }
}
