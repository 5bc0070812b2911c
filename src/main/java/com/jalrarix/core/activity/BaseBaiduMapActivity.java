/*
 * Base activity for screens that host a Baidu MapView. It forwards the resume, pause and destroy
 * callbacks to the subclass's map view, and carries the loading dialog, toast, cached-image and
 * slide-transition helpers that the sibling base activities also have. onCreate fixes the setup
 * order: it registers the logout receiver, casts the application, then calls preparedCreate,
 * initView and initData in that order. A logout broadcast finishes the activity. onDestroy later
 * dismisses the dialog, clears the image cache, calls clean, destroys the map view and unregisters
 * the receiver.
 */
package com.jalrarix.core.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mapapi.map.MapView;
import com.jalrarix.common.util.ACache;
import com.jalrarix.core.R;
import com.jalrarix.core.action.ActionTag;
import com.jalrarix.core.anim.AnimBean;
import com.jalrarix.core.application.BaseApplicationWithMapService;
import com.jalrarix.core.image.AsyncImageLoader;
import com.jalrarix.core.image.CacheImageUtil;
import com.jalrarix.core.view.LoadingDialog;

public abstract class BaseBaiduMapActivity extends FragmentActivity {

    protected Activity thisInstance;
    protected LoadingDialog tloadingDialog;
    protected AsyncImageLoader mAil;
    protected BaseApplicationWithMapService mApplication;
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisInstance = this;
        registerReceiver(mLoggedOutReceiver, new IntentFilter(ActionTag.INTENT_ACTION_LOGGED_OUT));
        // The cast throws ClassCastException unless the app's Application class is a
        // BaseApplicationWithMapService.
        mApplication = (BaseApplicationWithMapService) getApplication();
        aCache = ACache.get(getApplicationContext());
        // The subclass hooks run strictly in this order, after the receiver and mApplication are
        // ready, so each hook can rely on the ones before it.
        preparedCreate(savedInstanceState);
        initView();
        initData();

    }

    protected abstract void preparedCreate(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initView();

    public boolean isCancelDialog() {
        return true;
    }

    public AsyncImageLoader getImageLoader() {
        // Built lazily on first use; setImage and invalidate both go through this getter, so they
        // share one loader and its cache.
        if (mAil == null) {
            mAil = new AsyncImageLoader(this);
        }
        return mAil;
    }

    public void setImage(ImageView imageView, String imageUrl,
                         int defaultImageResId, int loadErrorImageResId) {
        CacheImageUtil.setCacheImage(imageView, imageUrl, defaultImageResId,
                loadErrorImageResId, getImageLoader());
    }

    public void invalidate(String image_url) {
        getImageLoader().invalidate(image_url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissLoadingDialog goes through getLoadingDialog, so it builds a dialog first if none
        // was ever shown; the field is then nulled so the activity no longer holds it.
        dismissLoadingDialog();
        tloadingDialog = null;
        // Checks the field rather than calling getImageLoader, so no loader is created just to
        // clear it.
        if (mAil != null)
            mAil.clearCacheImage();
        clean();
        // getMapView must return a non-null view here and in onResume and onPause, because none of
        // these calls check it.
        getMapView().onDestroy();
        unregisterReceiver(mLoggedOutReceiver);
    }

    private LoadingDialog getLoadingDialog() {
        if (tloadingDialog == null) {
            tloadingDialog = new LoadingDialog(this, R.style.dialog, R.string.loading);
            // isCancelDialog is read only when the dialog is first built; when it returns true, a
            // cancel such as the back key runs onExitDialog, which by default finishes this
            // activity.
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

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onExitDialog() {
        thisInstance.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMapView().onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity's own onPause, while onResume resumes it only
        // after super.onResume.
        getMapView().onPause();
        super.onPause();
    }

    public abstract MapView getMapView();

    @Override
    public void finish() {
        super.finish();
        AnimBean bean = getFinishAnim();
        // overridePendingTransition takes effect only right after finish or startActivity, hence
        // this call order. A null bean or a zero id keeps the default transition, and getIn is
        // passed as the enter animation and getOut as the exit animation.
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
     * 注销清除
     */
    protected void clean() {

    }

    /**
     * 接收注销的广播
     */
    private BroadcastReceiver mLoggedOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only finishes; the teardown work happens when the system later calls onDestroy.
            finish();
        }
    };
}
