package com.jalrarix.rent.impl;

import android.content.Context;
import android.webkit.WebView;

public interface IX5WebApp {
    void setContext(Context context);
    void setWebView(WebView webview);
}
