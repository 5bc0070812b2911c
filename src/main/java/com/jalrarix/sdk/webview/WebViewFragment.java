/*
 * Builds one WebView in code, loads the "url" argument into it and relays its page events to the
 * host activity, which must implement BrowserController. WebViewClient reports the url and
 * history, WebChromeClient reports progress, title, icon, new windows and full-screen video, and a
 * long-click listener reports long presses. loadUrl works only after onCreateView has run.
 */
package com.jalrarix.sdk.webview;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page (the "url" argument) whose activity, a BrowserController, is told of its progress,
 * title, icon, url and history, its full-screen video and long presses.
 */
public class WebViewFragment extends Fragment {
	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A host activity that does not implement BrowserController throws ClassCastException
		// here.
		final BrowserController controller = (BrowserController) getActivity();
		webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				controller.updateUrl(url);
			}

			@Override
			public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
				controller.updateHistory(view.getTitle(), url);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				controller.updateProgress(newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				controller.updateTitle(title);
			}

			@Override
			public void onReceivedIcon(WebView view, Bitmap icon) {
				// A page without an icon gets the controller's default icon instead of null.
				controller.updateFavicon(icon == null ? controller.getDefaultFavicon() : icon);
			}

			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				controller.onCreateWindow(isUserGesture, resultMsg);
				// Returning true claims the new window, so the controller must deliver resultMsg
				// for the page's request to complete.
				return true;
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				controller.onShowCustomView(view, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, callback);
			}

			@Override
			public void onHideCustomView() {
				controller.onHideCustomView();
			}

			@Override
			public Bitmap getDefaultVideoPoster() {
				return controller.getDefaultVideoPoster();
			}

			@Override
			public View getVideoLoadingProgressView() {
				return controller.getVideoLoadingProgressView();
			}
		});
		webView.setOnLongClickListener(v -> {
			WebView.HitTestResult hit = webView.getHitTestResult();
			if (hit.getExtra() != null) {
				controller.longClickPage(hit.getExtra());
			} else {
				controller.onLongPress();
			}
			// getExtra holds the address of the pressed link or image; returning false keeps the
			// WebView's default long-click handling.
			return false;
		});
		// The fragment's arguments must be set; otherwise getArguments() is null and this line
		// throws.
		webView.loadUrl(getArguments().getString("url"));
		return webView;
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}
}
