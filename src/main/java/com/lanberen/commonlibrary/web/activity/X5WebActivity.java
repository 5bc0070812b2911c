package com.lanberen.commonlibrary.web.activity;

import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.commonlibrary.web.params.InitParams;
import com.lanberen.commonlibrary.web.util.PreloadWebView;

/**
 * A web page screen. The subclass sets its layout and gives its title, back, close and WebView
 * holder views; initViews() then puts the WebView in and loads the "url" extra. The title is the
 * "title" extra, or else the page's own; with the InitParams.NEED_GOBACK extra, back goes back in
 * the page history before closing the screen.
 */
public abstract class X5WebActivity extends AppCompatActivity {
    protected WebView webView;

    public abstract TextView getTitleView();

    public abstract ImageButton getNavClose();

    public abstract ImageButton getNavBack();

    public abstract FrameLayout getRootView();

    /** True when the screen has handled url itself and the page must not load it. */
    public abstract boolean shouldOverrideUrlLoading(WebView webView, String url);

    public abstract void onPageFinished(String url);

    /** True when the screen shows a file chooser and will answer filePathCallback. */
    public abstract boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    public void initViews() {
        webView = PreloadWebView.getInstance().getWebView(this);
        getRootView().addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return X5WebActivity.this.shouldOverrideUrlLoading(view, url);
            }

        });
        String title = getIntent().getStringExtra("title");
        getTitleView().setText(title);
        webView.setWebChromeClient(new WebChromeClient() {
            private int progress;

            /** The page has finished once its progress reaches 100; this holds whatever WebViewClient a subclass sets. */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100 && progress < 100) {
                    X5WebActivity.this.onPageFinished(view.getUrl());
                }
                progress = newProgress;
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (title == null) {
                    getTitleView().setText(pageTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return X5WebActivity.this.onShowFileChooser(view, filePathCallback, fileChooserParams);
            }
        });
        getNavBack().setOnClickListener(v -> onBackPressed());
        getNavClose().setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack() && getIntent().getBooleanExtra(InitParams.NEED_GOBACK, false)) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
