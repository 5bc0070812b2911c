/*
 * Base for tab-host screens. In preparedCreate, the only setup hook onCreate calls, subclasses
 * build tabs through addTab, each tab showing a child activity from an Intent. Besides the logout
 * receiver, onCreate registers a TabChangeReceiver for INTENT_ACTION_CHANGE_TAB and hands this
 * activity to it as the TabChanger, whose changeTab switches the current tab. When this screen
 * pauses, it applies any transition recorded in AnimCommon, as BaseMenuActivity records on each
 * start. It also carries the loading dialog, toast, cached-image and slide-transition helpers of
 * the other base activities.
 */
package com.jalrarix.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.R;
import com.jalrarix.core.action.ActionTag;
import com.jalrarix.core.action.TabChangeReceiver;
import com.jalrarix.core.action.TabChanger;
import com.jalrarix.core.anim.AnimBean;
import com.jalrarix.core.anim.AnimCommon;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.image.AsyncImageLoader;
import com.jalrarix.core.image.CacheImageUtil;
import com.jalrarix.core.image.ImageLoadedCallback;
import com.jalrarix.core.touch.ImageViewTouch;
import com.jalrarix.core.view.LoadingDialog;

public abstract class BaseTabActivity extends TabActivity implements TabChanger {

    protected Activity thisInstance;
    protected LoadingDialog tloadingDialog;
    protected AlertDialog.Builder alertDialog;
    private AsyncImageLoader mAil;
    protected BaseApplication mApplication;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisInstance = this;
        // Throws ClassCastException unless the app's Application class is a BaseApplication.
        mApplication = (BaseApplication) getApplication();
        registerReceiver(mLoggedOutReceiver, new IntentFilter(ActionTag.INTENT_ACTION_LOGGED_OUT));
        // The field has no initializer, so on a new instance this check always passes and the
        // receiver is created and registered once.
        if (tabChangeReceiver == null) {
            tabChangeReceiver = new TabChangeReceiver(this);
            registerReceiver(tabChangeReceiver, new IntentFilter(ActionTag.INTENT_ACTION_CHANGE_TAB));
        }
        preparedCreate(savedInstanceState);
    }

    protected abstract void preparedCreate(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mLoggedOutReceiver);
        // Both receivers registered in onCreate are unregistered here; unregistering one that is
        // not registered would throw IllegalArgumentException.
        if (tabChangeReceiver != null)
            unregisterReceiver(tabChangeReceiver);
    }

    @SuppressWarnings("deprecation")
    public void addTab(String spec, View view, Intent intent) {
        // The spec string becomes the tab's tag, the indicator view becomes its button, and the
        // intent starts the activity shown as the tab's content.
        TabHost.TabSpec recoveryTab = this.getTabHost().newTabSpec(spec);
        recoveryTab.setContent(intent);
        recoveryTab.setIndicator(view);
        getTabHost().addTab(recoveryTab);
    }

    @Override
    public void changeTab(int index) {
        // TabHost ignores an index below 0 or past the last tab, so an out-of-range request leaves
        // the current tab unchanged.
        getTabHost().setCurrentTab(index);
    }

    @Override
    protected void onPause() {
        // AnimCommon holds one pending transition in static fields. It is applied before
        // super.onPause and cleared right away so it is used only once; nothing happens while
        // either id is 0.
        if (AnimCommon.in != 0 && AnimCommon.out != 0) {
            super.overridePendingTransition(AnimCommon.in, AnimCommon.out);
            AnimCommon.clear();
        }
        super.onPause();
    }

    public boolean isCancelDialog() {
        return true;
    }

    private LoadingDialog getLoadingDialog() {
        if (tloadingDialog == null) {
            tloadingDialog = new LoadingDialog(this, R.style.dialog, R.string.loading);
            // isCancelDialog is read once, when the dialog is first built; a user cancel then runs
            // onExitDialog, which by default finishes this activity.
            tloadingDialog.setCancelable(isCancelDialog());
            if (isCancelDialog()) {
                tloadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        onExitDialog();
                    }
                });
            }
        }
        return tloadingDialog;
    }

    public void showLoadingDialog() {
        // getLoadingDialog creates the dialog on first use, so show and dismiss share one
        // instance.
        if (getLoadingDialog() != null)
            getLoadingDialog().show();
    }

    public void showLoadingDialog(int messageRes) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().setMessage(getResources().getString(messageRes));
            getLoadingDialog().show();
        }
    }

    public void dismissLoadingDialog() {
        if (getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }

    public AlertDialog.Builder getAlertDialog() {
        // Reused Builder: values set by earlier callers stay on it unless they are overwritten.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this);
        }
        return alertDialog;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onExitDialog() {
        thisInstance.finish();
    }

    public void setImage(ImageView imageView, String imageUrl,
                         int defaultImageResId, int loadErrorImageResId) {
        CacheImageUtil.setCacheImage(imageView, imageUrl, defaultImageResId,
                loadErrorImageResId, getImageLoader());
    }

    public void setImage(ImageView imageView, String imageUrl, int defaultImageResId, ImageLoadedCallback callback) {
        // Passes no error image resource and hands the callback to CacheImageUtil instead.
        CacheImageUtil.setCacheImage(imageView, imageUrl, defaultImageResId, getImageLoader(), callback);
    }

    public void setTextImage(TextView textView,
                             CacheImageUtil.TextImagePosition textImagePosition, String imageUrl) {
        CacheImageUtil.setCacheTextImage(textView, textImagePosition, imageUrl,
                getImageLoader());
    }

    public void setTouchImage(ImageViewTouch imageViewTouch, String imageUrl,
                              int defaultImageResId, int loadErrorImageResId) {
        CacheImageUtil.setTouchImage(imageViewTouch, imageUrl, getResources(),
                defaultImageResId, loadErrorImageResId, getImageLoader());
    }

    public AsyncImageLoader getImageLoader() {
        // One lazily built loader; every image helper in this class goes through it.
        if (mAil == null) {
            mAil = new AsyncImageLoader(this);
        }
        return mAil;
    }

    @Override
    public void finish() {
        super.finish();
        AnimBean bean = getFinishAnim();
        // overridePendingTransition takes effect only right after finish or startActivity. Both
        // ids must be positive, so a null bean or a zero id keeps the default transition.
        if (bean != null && bean.getIn() > 0 && bean.getOut() > 0)
            overridePendingTransition(bean.getIn(), bean.getOut());

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        AnimBean bean = getStartAnim();
        if (bean != null && bean.getIn() > 0 && bean.getOut() > 0)
            overridePendingTransition(bean.getIn(), bean.getOut());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        AnimBean bean = getStartAnim();
        if (bean != null && bean.getIn() > 0 && bean.getOut() > 0)
            overridePendingTransition(bean.getIn(), bean.getOut());
    }

    public AnimBean getStartAnim() {
        return new AnimBean(R.anim.slide_in_right, R.anim.slide_fix);
    }

    public AnimBean getFinishAnim() {
        return new AnimBean(R.anim.slide_fix, R.anim.slide_out_right);
    }

    /**
     * Tab Change 监听
     */
    private TabChangeReceiver tabChangeReceiver;

    /**
     * 接收注销的广播
     */
    private BroadcastReceiver mLoggedOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs the intent, then finishes; both receivers are removed later in onDestroy.
            CorePreferences.DEBUG("onReceive: " + intent);
            finish();
        }
    };

}
