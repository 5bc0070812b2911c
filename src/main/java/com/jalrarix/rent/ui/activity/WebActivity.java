/*
 * Shows a web page in a WebView, with a bottom toolbar for back, forward and reload, and a no-data
 * view that replaces the page when a load fails. onCreate inflates the layout, then initView wires
 * the views and the WebViewClient, then initData picks the URL and loads it. The loadError flag is
 * shared across these steps: it is cleared when a page starts or is reloaded, set by
 * onReceivedError, and read in onPageFinished to choose which view is visible. The top-bar right
 * button opens a MyShopPopup. Its share and barcode handlers either fill the share singleton for
 * the current URL, or render a QR code of that URL to a cached file and show it in a dialog.
 */
package com.jalrarix.rent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.jalrarix.core.sop.Constants;
import com.jalrarix.core.sop.ShareUtil;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.rent.R;
import com.jalrarix.rent.customview.MyShopPopup;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.ui.view.BarcodeDialog;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.ui.widget.qrcode.QRCodeUtil;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class WebActivity extends FragmentActivity implements View.OnClickListener {
    protected Topbar mTopbar;
    protected View right_view;
    protected ImageView btn_right;
    protected WebView webView;
    protected View nodata_layout;
    protected View bottom_tool;
    protected View btn_back;
    protected View btn_forward;
    protected View btn_reload;
    protected ProgressBar web_progress;
    public static String INTENT_LOADFILE = "loadFile";
    public static String INTENT_TITLE = "title";
    protected String loadFile;
    protected String title;

    protected String TAG = WebActivity.class.getSimpleName();
    protected boolean DEBUG = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the overridable getContentViewID, and it must contain every id
        // that initView looks up. If an id is missing, findViewById returns null and initView
        // throws on first use.
        setContentView(getContentViewID());
        // initView must run first: it installs the WebViewClient before initData calls loadUrl, so
        // that the load's start, error and finish callbacks are all received.
        initView();
        initData();

    }

    protected int getContentViewID() {
        return R.layout.activity_web;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shared by the WebViewClient callbacks and the reload button: true from onReceivedError until
     * the next page start or reload.
     */
    protected boolean loadError = false;


    @SuppressLint("JavascriptInterface")
    protected void initView() {
        mTopbar = (Topbar) findViewById(R.id.activity_title);
        right_view = findViewById(R.id.view_title_right2_layout);
        // The right button is forced visible, and clicks on either its container or its image go
        // to this activity's onClick, which opens the shop popup.
        right_view.setVisibility(View.VISIBLE);
        btn_right = (ImageView) findViewById(R.id.view_title_right2);
        btn_right.setImageResource(R.drawable.img_btn_tianjai);
        right_view.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        title = getIntent().getStringExtra(INTENT_TITLE);
        // TextUtils.isEmpty already covers null; when no title extra is passed, the top bar keeps
        // whatever title the layout gives it.
        if (title != null && !TextUtils.isEmpty(title)) {
            mTopbar.setTitle(title);
        }
        mTopbar.findViewById(R.id.view_title_back).setOnClickListener(new View.
                OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.webview);
        nodata_layout = findViewById(R.id.nodata_layout);
        ((TextView) findViewById(R.id.tv_nodata)).setText("网络不给力，请刷新重试");
        // Color 0 is fully transparent ARGB, so the window behind shows through the WebView's
        // background.
        webView.setBackgroundColor(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Page scripts can call this activity's annotated methods under that name, but only on
            // API 17 and above.
            webView.addJavascriptInterface(this, "someThing");//如果不使用网页中js对原生的中线,不用进行这步操作
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setDefaultTextEncodingName("gb2312");//设置网页编码格式
        webView.getSettings().setUseWideViewPort(true);//设置webview推荐使用的窗口
        webView.getSettings().setLoadWithOverviewMode(true);//设置webview加载的页面的模式
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new load clears the previous failure so that a successful page is not hidden.
                loadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // History may have changed, so the toolbar state is refreshed after every finished
                // page.
                refreshBackForwordBtnStatus();
                // Example: if onReceivedError fired during the load, then onPageFinished still
                // runs and hides the WebView with INVISIBLE (it keeps its layout space) while
                // showing the no-data layout.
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
                // This only records the failure; the visible switch to the no-data layout happens
                // later in onPageFinished.
                loadError = true;
            }
        });
        bottom_tool = findViewById(R.id.bottom_tool);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when there is no history entry behind the current page.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        btn_forward = findViewById(R.id.btn_forward);
        btn_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });
        btn_reload = findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重试前清除上次的加载错误
                loadError = false;
                webView.reload();
            }
        });
        // Sets the initial disabled state before any page has loaded.
        refreshBackForwordBtnStatus();
    }

    protected void initData() {
        loadFile = getIntent().getStringExtra(INTENT_LOADFILE);
        // StringUtils.isEmpty treats both null and "" as empty, and either one falls back to the
        // built-in address.
        if (StringUtils.isEmpty(loadFile)) {
            String address = "http://app.rent.example/client/?app=tlf&type=android";
            loadFile = address;
        }
        loadFile = loadFile.trim();
        // The cache name depends only on the trimmed URL's hashCode, so the same URL reuses the
        // same QR file across launches. Because hashCode can be negative, names like qr_-52.jpg
        // are possible.
        filePath = getFileRoot(this) + File.separator + "qr_" + loadFile.hashCode() + ".jpg";
        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is turned on only here, right before the load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(loadFile);
    }

    protected void refreshBackForwordBtnStatus() {
        if (webView.canGoBack()) {
            btn_back.setEnabled(true);
        } else {
            btn_back.setEnabled(false);
        }
        if (webView.canGoForward()) {
            btn_forward.setEnabled(true);
        } else {
            btn_forward.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key walks the page history first and leaves the activity only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Clears the Share singleton, then fills in the logo, title, description, link, thumbnail and
     * message text for loadFile, and shows the share UI anchored to the right title button.
     * Clearing first stops values from an earlier share being carried over.
     */
    protected View.OnClickListener shareListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RentApp global = (RentApp) getApplication();
            String address = "";
            ShareUtil util = ShareUtil.getInstance();
            Constants.setWEIXIN_APP_ID("YOUR_WEIXIN_APP_ID");
            com.jalrarix.core.sop.bean.Share share = com.jalrarix.core.sop.bean.Share.getInstance();
            share.clearData();
            share.setAPP_LOGO(R.drawable.ic_share_logo);
            // Screen size is applied only when either dimension is still zero.
            if (share.getWidth() == 0 || share.getHeight() == 0) {
                share.setWidth(ScreenUtils.getScreenWidth());
                share.setHeight(ScreenUtils.getScreenHeight());
            }
            if (DEBUG) {
                Log.d(TAG, "address;" + loadFile);
            }
            util.setShare(share);
            address = address + loadFile;
            share.setDescription("精选房源，真实房源，高端房源都在我的店铺！欢迎光临我的经纪人店铺，您可以在店铺中看到更多的优质房源信息。");
            share.setTitle("优质房源，尽在我的店铺！");
            share.setWebpageUrl(loadFile);
            UserProfile profile = UserProfile.getProfile(WebActivity.this);
            String smallphoto = profile.getCurrentUser().getSmallphoto();
            // With no user photo, the thumbnail is an immutable ARGB_8888 copy of the bundled logo
            // bitmap; otherwise the photo URL serves as both the image and the thumbnail.
            if (StringUtils.isEmpty(smallphoto)) {
                share.setThumb(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_share_logo)).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
            } else {
                share.setUrlImage(smallphoto);
                share.setThumbUrl(smallphoto);
            }
            share.setSystemMsg("欢迎访问我的经纪人店铺，这里有大量的优质房源，绝对靠谱。快快点击我的连接" + loadFile + "进行访问吧！");
            util.setShare(share);
            util.show(WebActivity.this, right_view);
        }
    };

    /**
     * Prefers the app-specific external Pictures directory when storage is mounted and that
     * directory is available; otherwise it falls back to internal app storage.
     */
    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }

        return context.getFilesDir().getAbsolutePath();
    }

    MyShopPopup mPopupWindow;

    @Override
    public void onClick(View v) {
        //弹出我的店铺菜单
        popupMenuList();
    }


    /**
     * The popup is created on first use and then reused, and it always drops down below the top
     * bar.
     */
    private void popupMenuList() {
        if (mPopupWindow == null) {
            mPopupWindow = new MyShopPopup(this);
        }
        mPopupWindow.showAsDropDown(mTopbar);
    }

    /**
     * Null-checked because the popup exists only after the menu has been opened once.
     */
    public void onClickDismiss(View v) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void onClickShare(View v) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (shareListner != null) {
            shareListner.onClick(v);
        }
    }

    /**
     * Renders a 600×600 QR image of loadFile into filePath only when no file is there yet, so an
     * image from an earlier run is reused. The dialog opens only if the file already existed or
     * generation reported success.
     */
    public void onClickBarcode(View v) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        boolean result;
        Log.d(TAG, "filePath: " + filePath);
        File file = new File(filePath);
        if (file == null || !file.exists()) {
            result = QRCodeUtil.createQRImage(loadFile, 600, 600, null, filePath);
            Log.d(TAG, "result" + result);
        } else {
            result = true;
        }
        if (result) {
            new com.jalrarix.rent.ui.view.BarcodeDialog(this, filePath).show();
        }
    }

    /**
     * Set in initData from the loaded URL; onClickBarcode reads and writes the QR image at this
     * path.
     */
    private String filePath;
}
