package com.jalrarix.sdk.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;

/**
 * The screen hosting a WebViewFragment: told what the page does (url, progress, title, icon,
 * history, full-screen video, long presses) and asked for what the page needs from it.
 */
public interface BrowserController {

	void updateUrl(String url);

	void updateProgress(int progress);

	void updateTitle(String title);

	void updateFavicon(Bitmap icon);

	void updateHistory(String title, String url);

	void longClickPage(String url);

	void onLongPress();

	Bitmap getDefaultFavicon();

	Bitmap getDefaultVideoPoster();

	View getVideoLoadingProgressView();

	void onCreateWindow(boolean isUserGesture, Message resultMsg);

	void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback);

	void onHideCustomView();

	void hideActionBar();

	void showActionBar();

	Activity getActivity();
}
