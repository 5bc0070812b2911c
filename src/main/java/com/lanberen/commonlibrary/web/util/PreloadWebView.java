package com.lanberen.commonlibrary.web.util;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.webkit.WebView;

import com.blankj.utilcode.util.Utils;

/**
 * Keeps one WebView built ahead, while the main thread is idle, so a web screen opens sooner.
 */
public class PreloadWebView {
    private static final PreloadWebView INSTANCE = new PreloadWebView();

    private WebView preloaded;

    public static PreloadWebView getInstance() {
        return INSTANCE;
    }

    /** Builds the next WebView once the main thread is idle. Call it on the main thread. */
    public void preload() {
        Looper.myQueue().addIdleHandler(() -> {
            if (preloaded == null) {
                preloaded = new WebView(new MutableContextWrapper(Utils.getApp()));
            }
            return false;
        });
    }

    /** The preloaded WebView, now belonging to context (a new one if none is ready). */
    public WebView getWebView(Context context) {
        WebView webView = preloaded;
        preloaded = null;
        if (webView == null) {
            webView = new WebView(new MutableContextWrapper(context));
        } else {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        }
        preload();
        return webView;
    }
}
