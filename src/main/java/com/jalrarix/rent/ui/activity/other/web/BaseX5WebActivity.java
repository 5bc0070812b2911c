/*
 * Hosts web pages in a browser screen built on X5WebActivity, with a title bar, close and back
 * buttons and a share button that starts hidden; subclasses set the title, page address and share
 * behaviour. onCreate builds the layout, can expose an IX5WebApp bridge to page scripts, and sends
 * links that are not http or https to other apps. Subclasses fill the fields mTitle, image and url
 * in onPageFinished. The share menus read those fields, and so do onPause and onResume, which
 * reload the page after returning when the url asks for a refresh. Share menus are grid action
 * sheets kept in actionSheetFragment so the back key can close them first.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.impl.IX5WebApp;
import com.jalrarix.rent.qqapi.SendQQUtils;
import com.jalrarix.rent.ui.activity.shop.MarketingPosterListActivity;
import com.jalrarix.rent.viewmodel.BaseX5WebViewModel;
import com.jalrarix.rent.wxapi.SendWeixinUtils;
import com.lanberen.commonlibrary.commonutils.BarUtils;
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory;
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment;
import com.lanberen.commonlibrary.views.actionsheet.fragment.GridActionSheetFragment;
import com.lanberen.commonlibrary.web.activity.X5WebActivity;

import java.net.URISyntaxException;

/**
 * 自定义X5浏览器
 */
public abstract class BaseX5WebActivity extends X5WebActivity {

    /**
     * Title, image address and page address used by the share menus. Subclasses set them in
     * onPageFinished, and they stay null until then.
     */
    String mTitle = null;
    String image = null;
    String url = null;
    /**
     * Latest grid sheet made by showGrid. onBackPressed dismisses it and clears it.
     */
    GridActionSheetFragment actionSheetFragment;
    /**
     * Share button in the title bar. onCreate hides it, and subclasses show it and set its click
     * handler.
     */
    ImageButton ib_nav_right;
    //当前url带有refresh参数时，在onPause中置为true
    private boolean isNeedReload = false;
    /**
     * Starts shop index requests whose result opens the poster list. It is created only when the
     * "url" extra is present.
     */
    private BaseX5WebViewModel viewModel;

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
        BarUtils.setDark(this);
        super.onCreate(savedInstanceState);

        setContentView(com.jalrarix.rent.R.layout.activity_x5web);

        getNavClose().setImageResource(com.jalrarix.rent.R.mipmap.ic_web_close);
        getNavClose().setOnClickListener(v -> BaseX5WebActivity.this.finish());
        getNavBack().setImageResource(com.jalrarix.rent.R.mipmap.ic_arrow_black_left);

        ib_nav_right = findViewById(com.jalrarix.rent.R.id.ib_nav_right);
        ib_nav_right.setImageResource(com.jalrarix.rent.R.mipmap.ic_news_share);
        ib_nav_right.setVisibility(View.GONE);

        initViews();
        // The bridge arrives as a Parcelable extra. When present, it gets this activity and the
        // WebView and is exposed to page scripts under the name in the "IWebAppName" extra.
        // Without it, pages get no bridge.
        IX5WebApp iWebApp = getIntent().getParcelableExtra("IWebApp");
        if (iWebApp != null) {
            iWebApp.setContext(this);
            iWebApp.setWebView(webView);
            webView.addJavascriptInterface(iWebApp, getIntent().getStringExtra("IWebAppName"));
        }
        // Pages are loaded from the network each time instead of from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //拦截一些urlscheme
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links other than http or https, such as "intent:" or "tel:" links, are parsed
                // into an Intent; for "tel:123" parseUri gives a view intent carrying that data.
                // Adding BROWSABLE and clearing the component and selector limits the intent to
                // apps that accept browsable links, not a component named in the link.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Intent vrIntent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        vrIntent.addCategory("android.intent.category.BROWSABLE");
                        vrIntent.setComponent(null);
                        vrIntent.setSelector(null);
                        BaseX5WebActivity.this.startActivity(vrIntent);
                        // true keeps the WebView from loading the link itself. true is also
                        // returned when no app handles the link, so the page stays put. A
                        // malformed URI returns false, and the WebView tries the link.
                        return true;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Without a "url" extra the screen closes at once, before the view model is made.
        if (getIntent().getStringExtra("url") == null) {
            finish();
            return;
        }

        viewModel = new BaseX5WebViewModel();
        // A shop response with data opens the poster list and passes its qrcode in the "value"
        // extra. A response without data does nothing.
        viewModel.getShopResponse().observe(BaseX5WebActivity.this, resource -> {
            if (resource.getData() != null) {
                String qrcode = resource.getData().getQrcode();
                Intent intent = new Intent(BaseX5WebActivity.this, MarketingPosterListActivity.class);
                intent.putExtra("value", qrcode);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag set in onPause triggers one reload. It is cleared first so later resumes don't
        // reload again.
        if (isNeedReload) {
            isNeedReload = false;
            webView.reload();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                if (!uri.getBooleanQueryParameter("refresh", false))
                    return;
                isNeedReload = true;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes an open share sheet instead of leaving the page.
        if (actionSheetFragment != null) {
            actionSheetFragment.dismiss();
            actionSheetFragment = null;
        } else
            super.onBackPressed();
    }

    /**
     * Shares using the "shareTitle", "sharePic", "shareText" and "shareUrl" extras of the
     * launching intent.
     */
    public void openShareView() {
        share(getIntent().getStringExtra("shareTitle"), getIntent().getStringExtra("sharePic"), getIntent().getStringExtra("shareText"), getIntent().getStringExtra("shareUrl"));
    }

    public void share(String title, String pic, String text, String url) {
        // Grid of three targets. Index 0 and 1 call sendWeixin with the last flag true and false,
        // each on a new thread, and index 2 calls shareQQ on the listener's thread. The cancel
        // callback does nothing.
        showGrid(this, "", 0, "取消", Color.parseColor("#999999"), new String[]{"朋友圈", "微信好友", "QQ"},
                new int[]{com.jalrarix.rent.R.mipmap.ic_share1, com.jalrarix.rent.R.mipmap.ic_share2, com.jalrarix.rent.R.mipmap.ic_share3},
                3, index -> {
                    switch (index) {
                        case 0: {
                            new Thread(() -> SendWeixinUtils.sendWeixin(BaseX5WebActivity.this, text, url, title, pic, true)).start();
                            break;
                        }
                        case 1: {
                            new Thread(() -> SendWeixinUtils.sendWeixin(BaseX5WebActivity.this, text, url, title, pic, false)).start();
                            break;
                        }
                        case 2: {
                            SendQQUtils.shareQQ(BaseX5WebActivity.this, pic, title, text, url, false);
                            break;
                        }
                    }
                }, () -> {

                });
    }

    public void shareWithMiniProgram(String title, String pic, String text, String url, String path) {
        // Two targets only. When the running activity is MyShopWebActivity (getLocalClassName
        // drops the app package), Params.shareType is set to "41" or "40" before sending. Index 0
        // sends a normal link with url, and index 1 sends a mini program card that uses path in
        // place of url.
        showGrid(this, "", 0, "取消", Color.parseColor("#999999"), new String[]{"朋友圈", "微信好友"},
                new int[]{com.jalrarix.rent.R.mipmap.ic_share1, com.jalrarix.rent.R.mipmap.ic_share2},
                2, index -> {
                    switch (index) {
                        case 0: {
                            new Thread(() -> {
                                if (getLocalClassName().equals("ui.activity.other.web.MyShopWebActivity")) {
                                    Params.shareType = "41";
                                }
                                SendWeixinUtils.sendWeixin(BaseX5WebActivity.this, text, url, title, pic, true);
                            }).start();
                            break;
                        }
                        case 1: {
                            new Thread(() -> {
                                if (getLocalClassName().equals("ui.activity.other.web.MyShopWebActivity")) {
                                    Params.shareType = "40";
                                }
                                SendWeixinUtils.sendWXMiniProgram(BaseX5WebActivity.this, text, path, title, pic, false);
                            }).start();
                            break;
                        }
                    }
                }, () -> {

                });
    }

    public void showGrid(FragmentActivity activity, String title, int titleHeight, String cancelStr, int cancelColor, String[] datas, int[] imgRes, int cols, GridActionSheetFragment.OnItemClickListener listener, ActionSheetFragment.OnCancelListener mOnCancelListener) {
        // Stores the new sheet so onBackPressed can dismiss it. The activity argument, not this,
        // is passed to the factory.
        actionSheetFragment = ActionSheetFactory.createGridActionSheetFragment(activity, "", title, titleHeight, cancelStr, cancelColor, datas, imgRes, cols, listener, mOnCancelListener);
    }

    /*打开营销海报列表*/
    public void openMarketingPosterList() {
        // Posts the request to the UI thread so callers on other threads can use this method. The
        // result arrives through the observer set in onCreate.
        runOnUiThread(() -> {
            viewModel.shopIndex();
        });
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // Declines every file chooser request from pages by returning false.
        return false;
    }

}
