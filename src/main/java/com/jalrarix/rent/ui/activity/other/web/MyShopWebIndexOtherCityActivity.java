/*
 * Shop home browser with a share button that shares the current page with a fixed description and
 * no image, and with dial links opened in the phone app. onPageFinished sets url and mTitle on
 * every page, so the share sheet built in onCreate always uses the last finished page.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrarix.rent.qqapi.SendQQUtils;
import com.jalrarix.rent.wxapi.SendWeixinUtils;
import com.lanberen.commonlibrary.commonutils.BarUtils;

/**
 * 经纪人店铺首页
 */
public class MyShopWebIndexOtherCityActivity extends BaseX5WebActivity {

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
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // contains matches "tel:" anywhere in the url, not only as its scheme. If a dialer opens,
        // true is returned and the page stays. With no dialer, false is returned and the WebView
        // handles the link.
        if (url.contains("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onPageFinished(String url) {
        ib_nav_right.setVisibility(View.VISIBLE);
        // mTitle is reset on each page so the intent title is the only one used. Without a
        // non-empty "title" extra, the share title is "".
        mTitle = "";
        this.url = url;

        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            getTitleView().setText(getIntent().getStringExtra("title"));
            mTitle = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base setup runs first, since it assigns ib_nav_right.
        super.onCreate(savedInstanceState);

        BarUtils.setColor(this, Color.WHITE);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, Color.BLACK);
        // Nothing happens until a page has finished, because url is null until onPageFinished.
        // Index 0 and 1 call sendWeixin with the last flag true and false, and index 2 calls
        // shareQQ, all with an empty image.
        ib_nav_right.setOnClickListener(v -> {
            if(url!=null) {
                showGrid(MyShopWebIndexOtherCityActivity.this, "", 0, "取消", Color.parseColor("#999999"), new String[]{"朋友圈", "微信好友", "QQ"},
                        new int[]{com.jalrarix.rent.R.mipmap.ic_share1, com.jalrarix.rent.R.mipmap.ic_share2, com.jalrarix.rent.R.mipmap.ic_share3},
                        3, index -> {
                            switch (index) {
                                case 0: {
                                    SendWeixinUtils.sendWeixin(MyShopWebIndexOtherCityActivity.this, "大量精选优质房源，欢迎浏览查看", url, mTitle, "", true);
                                    break;
                                }
                                case 1: {
                                    SendWeixinUtils.sendWeixin(MyShopWebIndexOtherCityActivity.this, "大量精选优质房源，欢迎浏览查看", url, mTitle, "", false);
                                    break;
                                }
                                case 2: {
                                    SendQQUtils.shareQQ(MyShopWebIndexOtherCityActivity.this, "", mTitle, "大量精选优质房源，欢迎浏览查看", url, false);
                                    break;
                                }
                            }
                        }, () -> {

                        });
            }
        });
    }
}
