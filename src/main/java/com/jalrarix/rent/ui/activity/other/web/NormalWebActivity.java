/*
 * Plain web container that loads links in place, except dial links, which go to the phone app. It
 * keeps the share button hidden and does nothing when a page finishes.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanberen.commonlibrary.commonutils.BarUtils;

/**
 * 普通的网页浏览容器
 */
public class NormalWebActivity extends BaseX5WebActivity {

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

    /*拦截电话链接，打开拨号界面*/
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
            // true is returned even when no dialer exists, so a "tel:" link is never loaded as a
            // page. The ActivityNotFoundException is ignored.
            return true;
        }
        // Every other link is left to the WebView.
        return false;
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setColor(this, Color.WHITE);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, Color.BLACK);
    }
}
