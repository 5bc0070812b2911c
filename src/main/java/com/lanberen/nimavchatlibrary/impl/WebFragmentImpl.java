package com.lanberen.nimavchatlibrary.impl;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * What the call page's JavaScript bridge needs from the fragment that shows it.
 */
public interface WebFragmentImpl {
    void setWebView(WebView webView);

    void setFragment(Fragment fragment);
}
