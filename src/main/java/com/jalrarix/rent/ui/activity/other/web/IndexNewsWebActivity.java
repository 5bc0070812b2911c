/*
 * Shows news pages. For pages on mp.weixin.qq.com it reads the share title and image from the
 * query string, shows the share button and offers a three-target share sheet. onPageFinished fills
 * the base fields mTitle, image and url, which the share click handler and the RxBus subscriber
 * read. When a ShareModel event arrives while such a page is shown, addBean is requested, and the
 * reply's message is toasted when it reports a nonzero bean. The subscription lasts from onCreate
 * until onDestroy disposes it.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrarix.rent.beans.AddBeanResponse;
import com.jalrarix.rent.beans.ShareModel;
import com.jalrarix.rent.qqapi.SendQQUtils;
import com.jalrarix.rent.utils.BaseObserver;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.viewmodel.HomeViewModel;
import com.jalrarix.rent.wxapi.SendWeixinUtils;
import com.lanberen.commonlibrary.commonutils.BarUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.network.other.AllInfoResponse;
import com.lanberen.commonlibrary.network.other.Resource;
import com.lanberen.commonlibrary.params.InitParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.URLDecoder;

/**
 * 首页新闻资讯浏览器
 */
public class IndexNewsWebActivity extends BaseX5WebActivity {

    /**
     * Sends the addBean request and holds its response stream, which onCreate observes.
     */
    private HomeViewModel viewModel = null;
    /**
     * RxBus subscription for ShareModel events; onDestroy disposes it and clears it.
     */
    private Disposable disposable = null;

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
        // Returning false lets the WebView load every link itself.
        return false;
    }

    @Override
    public void onPageFinished(String url) {
        // Only these pages update the share fields. Other pages leave mTitle, image and url as
        // they were and set only the title from a non-empty "title" extra.
        if (url.contains("mp.weixin.qq.com")) {
            ib_nav_right.setVisibility(View.VISIBLE);
            String params = url.substring(url.indexOf("?") + 1);
            String paramArr[] = params.split("&");
            String titleTemp = null, imageTemp = null;
            for (String paramTemp : paramArr) {
                if (paramTemp.startsWith("title=")) {
                    titleTemp = paramTemp;
                } else if (paramTemp.startsWith("img=")) {
                    imageTemp = paramTemp;
                }
            }
            // Strips the key prefix, and a missing key becomes "", so mTitle and image are
            // non-null after this branch. The title is URL-decoded ("A%20B" becomes "A B"), while
            // the image address is kept as written.
            String titleTemp2 = titleTemp == null ? "" : titleTemp.substring(titleTemp.indexOf("title=") + 6),
                    imageTemp2 = imageTemp == null ? "" : imageTemp.substring(imageTemp.indexOf("img=") + 4);
            getTitleView().setText(URLDecoder.decode(titleTemp2));
            mTitle = URLDecoder.decode(titleTemp2);
            image = imageTemp2;
            // this.url is needed because the parameter hides the base field.
            this.url = url;
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title")))
                getTitleView().setText(getIntent().getStringExtra("title"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base setup runs first, since it assigns ib_nav_right, which is used below.
        super.onCreate(savedInstanceState);

        BarUtils.setColor(this, Color.WHITE);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, Color.BLACK);
        ib_nav_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is shared before a matching page has finished loading, since url is null
                // until then.
                if(url==null)
                    return;
                if (url.contains("mp.weixin.qq.com") && mTitle != null && image != null) {
                    showGrid(IndexNewsWebActivity.this, "", 0, "取消", Color.parseColor("#999999"), new String[]{"朋友圈", "微信好友", "QQ"},
                            new int[]{com.jalrarix.rent.R.mipmap.ic_share1, com.jalrarix.rent.R.mipmap.ic_share2, com.jalrarix.rent.R.mipmap.ic_share3},
                            3, index -> {
                                    switch (index) {
                                        case 0: {
                                            // With no image, the link is shared at once without a
                                            // picture. Otherwise the image is first downloaded to
                                            // InitParams.CACHE_PATH while a loading dialog shows.
                                            if (TextUtils.isEmpty(image)) {
                                                SendWeixinUtils.sendWeixin(IndexNewsWebActivity.this, "", url, mTitle, "", true);
                                            } else {
                                                NetworkLoadingDialog networkLoadingDialog = NetworkLoadingDialog.getInstance("正在下载图片");
                                                networkLoadingDialog.show(IndexNewsWebActivity.this);
                                                OKHttpHelper.getInstance().getOkHttpUtils().asyncDownload(image, InitParams.CACHE_PATH, new OKHttpUtils.RequestListener() {
                                                    @Override
                                                    public void onSuccess(String savePath) {
                                                        // Closing the dialog and sending are posted to the
                                                        // main looper, so they run on the main thread
                                                        // whatever thread the download listener uses. The
                                                        // saved local path replaces the remote address, and
                                                        // the extra true flag is passed.
                                                        new Handler(Looper.getMainLooper()).post(() -> {
                                                            networkLoadingDialog.close();
                                                            SendWeixinUtils.sendWeixin(IndexNewsWebActivity.this, "", url, mTitle, savePath, true, true);
                                                        });
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        // On failure the dialog closes with a message and
                                                        // nothing is shared.
                                                        new Handler(Looper.getMainLooper()).post(() -> networkLoadingDialog.closeWithText("下载图片失败"));
                                                    }

                                                    @Override
                                                    public void onStart() {

                                                    }
                                                }, null);
                                            }
                                            break;
                                        }
                                        case 1: {
                                            // Same flow as index 0, with the flag false.
                                            if (TextUtils.isEmpty(image)) {
                                                SendWeixinUtils.sendWeixin(IndexNewsWebActivity.this, "", url, mTitle, "", false);
                                            } else {
                                                NetworkLoadingDialog networkLoadingDialog = NetworkLoadingDialog.getInstance("正在下载图片");
                                                networkLoadingDialog.show(IndexNewsWebActivity.this);
                                                OKHttpHelper.getInstance().getOkHttpUtils().asyncDownload(image, InitParams.CACHE_PATH, new OKHttpUtils.RequestListener() {
                                                    @Override
                                                    public void onSuccess(String savePath) {
                                                        new Handler(Looper.getMainLooper()).post(() -> {
                                                            networkLoadingDialog.close();
                                                            SendWeixinUtils.sendWeixin(IndexNewsWebActivity.this, "", url, mTitle, savePath, false, true);
                                                        });
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        new Handler(Looper.getMainLooper()).post(() -> networkLoadingDialog.closeWithText("下载图片失败"));
                                                    }

                                                    @Override
                                                    public void onStart() {

                                                    }
                                                }, null);
                                            }
                                            break;
                                        }
                                        case 2: {
                                            if (TextUtils.isEmpty(image)) {
                                                // QQ gets the remote image address directly, with no
                                                // download.
                                                SendQQUtils.shareQQ(IndexNewsWebActivity.this, "", mTitle, "", url, false);
                                            } else {
                                                SendQQUtils.shareQQ(IndexNewsWebActivity.this, image, mTitle, "", url, false);
                                            }
                                            break;
                                        }
                                    }
                            }, () -> {

                            });
                }
            }
        });

        viewModel = new HomeViewModel();
        // Both callbacks close the loading dialog. On success, the message is toasted only when
        // the reply's bean is non-empty and not "0".
        viewModel.getAddBeanResponse().observe(IndexNewsWebActivity.this, new BaseObserver<AllInfoResponse<AddBeanResponse>>(IndexNewsWebActivity.this) {
            @Override
            public void onError(Resource<AllInfoResponse<AddBeanResponse>> error) {
                dismissDialog();
            }

            @Override
            public void onSucess(Resource<AllInfoResponse<AddBeanResponse>> resource) {
                dismissDialog();
                if (resource != null && resource.getData() != null) {
                    AddBeanResponse data = resource.getData().getData();
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getBean()) && !data.getBean().equals("0")) {
                            ToastUtils.showShort(resource.getData().getMessage());
                        }
                    }
                }
            }
        });

        // Events are handled on the main thread. Each one requests addBean only while url points
        // at a mp.weixin.qq.com page.
        disposable = RxBus.getDefault()
                .toObservable(ShareModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> {
                    if(url!=null&&url.contains("mp.weixin.qq.com")) {
                        viewModel.addBean();
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops bus events from calling into this activity after it is destroyed.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
