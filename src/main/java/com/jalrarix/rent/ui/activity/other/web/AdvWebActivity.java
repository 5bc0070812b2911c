/*
 * Web page host for promotional content, built on BaseX5WebActivity. In onCreate it installs a
 * chrome client that mirrors the page title into the nav bar. It also installs a web client that
 * hands non-HTTP links to other apps and, after each page load, records the URL and shows or hides
 * the share button. The share button shares that URL, and a later ShareModel event on the bus
 * rewards beans through HomeViewModel when the URL matches one host. A successful return from
 * request 12 asks the view model for coupon data, which can open a coupon dialog.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrarix.rent.beans.AddBeanResponse;
import com.jalrarix.rent.beans.CouponAdvResponse;
import com.jalrarix.rent.beans.ShareModel;
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment;
import com.jalrarix.rent.utils.BaseObserver;
import com.jalrarix.rent.utils.BaseObserver2;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.viewmodel.HomeViewModel;
import com.lanberen.commonlibrary.R;
import com.lanberen.commonlibrary.commonutils.BarUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.network.other.AllInfoResponse;
import com.lanberen.commonlibrary.network.other.Resource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.URISyntaxException;

public class AdvWebActivity extends BaseX5WebActivity {

    private HomeViewModel viewModel;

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

    private Disposable disposable = null;

    /**
     * Returns true to swallow links that start with one specific app scheme, and false for
     * everything else.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // 拦截哔哩哔哩协议的跳转
        if (url.startsWith("bilibili://")) {
            return true;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setColor(this, Color.WHITE);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, Color.BLACK);

        // url stays null until the first onPageFinished, so tapping share before any page has
        // loaded does nothing.
        ib_nav_right.setOnClickListener(v -> {
            if (url == null) {
                return;
            }
            share(mTitle, "", "", url);
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // mTitle is kept so that the share button and the title view use the same text.
                mTitle = title;
                getTitleView().setText(title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // intent 协议跳转
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // Clearing the component and selector and adding the BROWSABLE category
                        // leaves the system to resolve the intent only against activities that
                        // accept browsable links, not against a class named inside the URI.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    } catch (URISyntaxException | ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // If the URI cannot be parsed or no app can handle it, returning false lets
                    // the WebView try to load it itself.
                    return false;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 页面加载成功，显示分享按钮
                ib_nav_right.setVisibility(View.VISIBLE);
                // getBooleanQueryParameter reads "false" or "0" as false and any other value as
                // true, so ?noshare=1 hides the button while ?noshare=0 keeps it. A
                // non-hierarchical URL throws here, and the empty catch leaves the button visible.
                try {
                    Uri uri = Uri.parse(url);
                    boolean noshare = uri.getBooleanQueryParameter("noshare", false);
                    if (noshare) {
                        ib_nav_right.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                // The URL is stored after every finished page, so share and the bean reward act on
                // the most recently finished page.
                AdvWebActivity.this.url = url;
            }
        });

        viewModel = new HomeViewModel();
        viewModel.getAddBeanResponse().observe(this, new BaseObserver<AllInfoResponse<AddBeanResponse>>(this) {
            @Override
            public void onError(Resource<AllInfoResponse<AddBeanResponse>> response) {
                dismissDialog();
            }

            @Override
            public void onSucess(Resource<AllInfoResponse<AddBeanResponse>> response) {
                dismissDialog();

                // The toast appears only when the bean field is non-empty and not "0". For
                // example, "5" shows the server message as a toast, while "0" or an empty value
                // stays silent.
                if (response != null && response.getData() != null) {
                    AddBeanResponse addBeanResponse = response.getData().getData();
                    if (addBeanResponse != null) {
                        // 加豆成功
                        if (!TextUtils.isEmpty(addBeanResponse.getBean()) && !addBeanResponse.getBean().equals("0")) {
                            ToastUtils.showShort(response.getData().getMessage());
                        }
                    }
                }
            }
        });
        viewModel.getCouponAdvResonse().observe(this, new BaseObserver2<CouponAdvResponse>() {
            @Override
            public void onError(Resource<CouponAdvResponse> response) {
            }

            @Override
            public void onSucess(Resource<CouponAdvResponse> response) {
                // num goes through Integer.parseInt, so it must be a decimal string. The dialog
                // opens only for values above zero: "2" opens it and "0" does not.
                if (response.getData() != null && Integer.parseInt(response.getData().getNum()) > 0) {
                    // 领取优惠券
                    CouponDialogFragment.getInstance(response.getData()).show(AdvWebActivity.this, "coupon");
                }
            }
        });

        disposable = RxBus.getDefault().toObservable(ShareModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    ShareModel eventShare = (ShareModel) aLong;
                    if (eventShare != null) {
                        if (url == null) {
                            return;
                        }
                        // 分享成功
                        if (url.contains("mp.weixin.qq.com")) {
                            // 加豆
                            viewModel.addBean();
                        }
                    }
                })
                .subscribe();
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply to request code 12 triggers a coupon fetch with the argument "7". Its
        // result arrives in the coupon observer set up in onCreate.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            viewModel.getCouponAdvData("7");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
