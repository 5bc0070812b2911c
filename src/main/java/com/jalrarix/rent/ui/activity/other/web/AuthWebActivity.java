/*
 * Full-screen web page for a verification step that the user cannot leave by navigation, because
 * the back, close and share buttons are hidden and the back key is ignored. onCreate attaches an
 * optional JavaScript bridge from the intent, loads the verify_url extra with the stored token as
 * a header, and observes BaseX5WebViewModel. verifyCaptcha forwards a result to the view model. On
 * success an AuthAfterBean is posted on RxBus and the screen closes, while on error the screen
 * just closes.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.jalrarix.rent.beans.AuthAfterBean;
import com.jalrarix.rent.impl.IX5WebApp;
import com.jalrarix.rent.utils.BaseObserver2;
import com.jalrarix.rent.utils.UserConfig;
import com.jalrarix.rent.viewmodel.BaseX5WebViewModel;
import com.lanberen.commonlibrary.R;
import com.lanberen.commonlibrary.commonutils.BarUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.network.other.EmptyResponse;
import com.lanberen.commonlibrary.network.other.Resource;
import com.lanberen.commonlibrary.web.activity.X5WebActivity;

import java.util.HashMap;
import java.util.Map;

public class AuthWebActivity extends X5WebActivity {

    private BaseX5WebViewModel vm;

    public TextView getTitleView() {
        return findViewById(R.id.tv_nav_title);
    }

    public ImageButton getNavClose() {
        return findViewById(com.jalrarix.rent.R.id.ib_nav_close);
    }

    public ImageButton getNavBack() {
        return findViewById(R.id.ib_nav_left);
    }

    public FrameLayout getRootView() {
        return findViewById(com.jalrarix.rent.R.id.layout_x5webview);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BarUtils.setDark(this);
        BarUtils.setColor(this, Color.WHITE);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, Color.BLACK);

        super.onCreate(savedInstanceState);
        // The layout is set here, after super.onCreate, and the nav buttons are looked up only
        // after this line, because findViewById searches this content view.
        setContentView(com.jalrarix.rent.R.layout.activity_x5web);

        getNavClose().setVisibility(View.GONE);
        getNavBack().setVisibility(View.GONE);
        findViewById(com.jalrarix.rent.R.id.ib_nav_right).setVisibility(View.GONE);

        initViews();
        // The bridge object arrives as a Parcelable extra. It receives this activity and the
        // WebView before it is exposed to page scripts under the name given by IWebAppName.
        IX5WebApp iWebApp = getIntent().getParcelableExtra("IWebApp");
        if (iWebApp != null) {
            iWebApp.setContext(this);
            iWebApp.setWebView(webView);
            webView.addJavascriptInterface(iWebApp, getIntent().getStringExtra("IWebAppName"));
        }

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load go to the network rather than reuse a cached copy of the
        // page.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Map<String, String> extraHeaders = new HashMap<>();
        // The token is sent as a header on this first request only; the WebView does not add these
        // extra headers to later navigations made by the page.
        extraHeaders.put("token", UserConfig.INSTANCE.readToken());
        webView.loadUrl(getIntent().getStringExtra("verify_url"), extraHeaders);

        vm = new ViewModelProvider(this).get(BaseX5WebViewModel.class);
        vm.getVerifyCaptchaResponse().observe(this, new BaseObserver2<EmptyResponse>() {
            @Override
            public void onError(Resource<EmptyResponse> response) {
                finish();
            }

            @Override
            public void onSucess(Resource<EmptyResponse> response) {
                RxBus.getDefault().post(new AuthAfterBean());
                finish();
            }
        });
    }

    /**
     * There is no super call, so the back key neither goes back in the WebView nor finishes the
     * activity, and only the verification result closes it.
     */
    @Override
    public void onBackPressed() {

    }

    public void verifyCaptcha(String result) {
        vm.verifyCaptcha(result);
    }
}
