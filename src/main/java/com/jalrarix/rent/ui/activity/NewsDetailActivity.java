/*
 * Shows one news article in the inherited WebView and lets the user share it. The NewsModel comes
 * from the launching Intent under BUNDLE_KEY_NEWS, while the page URL and title use WebActivity's
 * keys, which NewsListActivity fills. Tapping the top bar's share icon fills the shared Share
 * object from the article and the loaded URL, registers a result listener on WXEntryActivity and
 * opens the share panel. A reported success starts ShareSuccessGetBonusTask, and mCallback turns
 * its result into an info dialog or a toast.
 */
package com.jalrarix.rent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.reflect.ReflectException;
import com.jalrarix.core.reflect.ReflectUtil;
import com.jalrarix.core.sop.Constants;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.rent.R;
import com.jalrarix.rent.help.share.RentShareUtil;
import com.jalrarix.rent.net.model.BonusType;
import com.jalrarix.rent.net.model.NewsModel;
import com.jalrarix.rent.net.task.ShareSuccessGetBonusTask;
import com.jalrarix.rent.ui.fragment.InfoDialogFragment;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.wxapi.WXEntryActivity;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

/**
 * 租售宝新闻详情
 */
public class NewsDetailActivity extends WebActivity {

    /**
     * Intent key for the Serializable NewsModel; NewsListActivity stores the adapter item under
     * it.
     */
    public static final String BUNDLE_KEY_NEWS = "BUNDLE_KEY_NEWS";

    private NewsModel newsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newsModel is set after super.onCreate, and shareListner reads it only when the icon is
        // clicked, which always happens later.
        extractBundleData();
    }

    protected void extractBundleData() {
        newsModel = (NewsModel) getIntent().getSerializableExtra(BUNDLE_KEY_NEWS);
    }

    @SuppressLint({"JavascriptInterface"})
    @Override
    protected void initView() {
        mTopbar = (Topbar) findViewById(R.id.head_view);
        // The title comes from the Intent; when the extra is absent or empty, the top bar keeps
        // its title from the layout.
        title = getIntent().getStringExtra(INTENT_TITLE);
        if (title != null && !TextUtils.isEmpty(title)) {
            mTopbar.setTitle(title);
        }
        webView = (WebView) findViewById(R.id.webview);
        nodata_layout = findViewById(R.id.nodata_layout);
        TextView tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_nodata.setText("网络不给力，请刷新重试");
        // A color value of zero is fully transparent, so whatever is behind the WebView shows
        // through.
        webView.setBackgroundColor(0);

        // Makes this activity reachable from page scripts under the name "someThing".
        webView.addJavascriptInterface(this, "someThing");
        // Pages that declare no charset are decoded as GB2312.
        webView.getSettings().setDefaultTextEncodingName("gb2312");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // loadError is set in onReceivedError, which runs before onPageFinished for the
                // failed load, so the no-data view takes the page's place.
                if (loadError) {
                    nodata_layout.setVisibility(View.VISIBLE);
                    view.setVisibility(View.INVISIBLE);
                } else {
                    nodata_layout.setVisibility(View.INVISIBLE);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
            }
        });
        // Replaces the top bar's right icon with a share icon and sends its taps to shareListner.
        mTopbar.setDrawable(R.drawable.ic_title_share);
        mTopbar.setRightImageListener(shareListner);
    }

    private Topbar mTopbar;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_news_detail;
    }

    /**
     * Handles the bonus task's result: on success the response data becomes a BonusType shown in
     * an InfoDialogFragment with the server message; on failure the error message is shown as a
     * toast.
     */
    public Async.Callback<AsyncResult<CommonResultInfo>> mCallback = new Async.Callback<AsyncResult<CommonResultInfo>>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onCancelled(AsyncResult<CommonResultInfo> result) {
        }

        @Override
        public void onPostExecute(AsyncResult<CommonResultInfo> result) {
            if (result.ok) {
                BonusType bonusType = null;
                try {
                    // Copies fields from the data JSON onto a new BonusType; if reflection fails,
                    // the stack trace is printed and bonusType stays null, so the next check skips
                    // the dialog.
                    bonusType = (BonusType) ReflectUtil.copy(BonusType.class, JsonUtil.getJsonObject(result.result.getData()));
                } catch (ReflectException e) {
                    e.printStackTrace();
                }
                if (bonusType == null) return;
                // 8738 is the same value this class sets as the share type on Share in
                // shareListner.
                InfoDialogFragment.newInstance(8738,
                        bonusType.getType(),
                        result.msg)
                        .show(getSupportFragmentManager(), "InfoDialogFragment");
            } else {
                Toast.makeText(getApplicationContext(), result.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    View.OnClickListener shareListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            RentApp app = (RentApp) NewsDetailActivity.this.getApplication();
            RentShareUtil util = RentShareUtil.getInstance();
            // Sets the WeChat app id key before the share is built.
            Constants.setWEIXIN_APP_ID("zsb");
            Share share = Share.getInstance();
            // Share is a single shared instance, so clearData removes fields left by an earlier
            // share before this one is filled.
            share.clearData();
            share.setAPP_LOGO(R.drawable.ic_share_logo);

            // 未设置尺寸时使用屏幕尺寸
            if (share.getWidth() == 0 || share.getHeight() == 0) {
                share.setWidth(ScreenUtils.getScreenWidth());
                share.setHeight(ScreenUtils.getScreenHeight());
            }
            share.setHouse_Share_Type(8738);
            util.setShare(share);
            // houstDesc is the page URL as text, and the string "null" if loadFile is null; the
            // system message is the subtitle with this appended.
            String houstDesc = "" + loadFile;
            share.setDescription(newsModel.getNews_subTitle());
            share.setTitle(newsModel.getNews_title());
            share.setWebpageUrl(loadFile);
            share.setThumbUrl(newsModel.getNews_pic());
            share.setSystemMsg(newsModel.getNews_subTitle() + houstDesc);
            util.setShare(share);

            Log.d("tag", "share:" + share);
            //wx
            WXEntryActivity.mShare = share;
            // Both static fields on WXEntryActivity are overwritten on each tap, so only the most
            // recently shared article reports back here.
            WXEntryActivity.shareOperationResultListener = new WXEntryActivity.ShareOperationResultListener() {
                @Override
                public void onShareSuccess(Share share) {
                    //分享成功，请求赠送积分或红包
                    ShareSuccessGetBonusTask task = new ShareSuccessGetBonusTask(NewsDetailActivity.this, 3);
                    // The task is built with 3 and run with the article id, and its result goes to
                    // mCallback.
                    task.setCallback(mCallback);
                    task.execute(newsModel.getNews_id());
                }

                @Override
                public void onShareFail(Share share) {
                    // A failure shows the same dialog type with code 4 and no message.
                    InfoDialogFragment.newInstance(8738, 4, null)
                            .show(getSupportFragmentManager(), "InfoDialogFragment");
                }
            };
            // Opens the share panel, passing the top bar as its view.
            util.show(NewsDetailActivity.this, mTopbar);

        }
    };
}
