/*
 * A base for fragment activities that fixes the lifecycle order and supplies shared helpers.
 * onCreate sets the shared fields and registers a logout receiver that finishes the activity. It
 * then calls the subclass hooks preparedCreate, initView and initData in that order. The image
 * loader, loading dialog and alert builder are created on first use. onDestroy dismisses the
 * dialog, clears the image cache if a loader exists, calls clean and unregisters the receiver.
 */
package com.jalrarix.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.common.util.ACache;
import com.jalrarix.core.R;
import com.jalrarix.core.action.ActionTag;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.image.AsyncImageLoader;
import com.jalrarix.core.image.CacheImageUtil;
import com.jalrarix.core.touch.ImageViewTouch;
import com.jalrarix.core.view.LoadingDialog;

/**
 * 非TabActivity，可以显示通用界面，没有NavigationBar，带有Fragment功能
 */
public abstract class BaseCommonActivityWithFragment extends FragmentActivity {

    /**
     * Refers to this activity and is set in onCreate; onExitDialog finishes it.
     */
    protected Activity thisInstance;

    protected BaseApplication mApplication;

    private ACache aCache;

    /**
     * Created lazily by getImageLoader and cleared in onDestroy only if it exists.
     */
    private AsyncImageLoader mAil;

    protected String getTAG() {
        // The full class name, so each subclass gets its own tag.
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisInstance = this;
        mApplication = (BaseApplication) getApplication();
        aCache = ACache.get(getApplicationContext());
        // The filter copies the action string now, so initTags must have run before this activity
        // starts for prefixed logout broadcasts to match.
        registerReceiver(mLoggedOutReceiver, new IntentFilter(ActionTag.INTENT_ACTION_LOGGED_OUT));
        // Subclass hooks run only after the base fields and receiver are ready.
        preparedCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // getLoadingDialog creates a dialog if none exists, so there is always one to dismiss
        // before the reference is dropped.
        dismissLoadingDialog();
        tloadingDialog = null;
        alertDialog = null;
        if (mAil != null) {
            mAil.clearCacheImage();
        }
        // Subclass cleanup runs after the dialog and image cache are released but before the
        // receiver goes away.
        clean();
        // Matches the registration in onCreate.
        unregisterReceiver(mLoggedOutReceiver);

    }

    private BroadcastReceiver mLoggedOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the logout filter closes this activity, whatever its extras.
            finish();
        }
    };

    /**
     * An empty hook for subclasses, called from onDestroy.
     */
    protected void clean() {

    }

    /**
     * 设置view
     *
     * @param view      View 要设置的view
     * @param url       指向sdcard或者网络
     * @param maxWidth  要显示的宽度（如果大于原图宽度会以原图显示）
     * @param maxHeight 要显示的高度（如果大于原图高度会以原图显示）
     */
    public void setImage(final ImageView view, final String url, final int maxWidth, final int maxHeight) {
        // Uses this activity's own lazily created AsyncImageLoader, so the images are cleared with
        // it in onDestroy.
        CacheImageUtil.setCacheImage(view, url, maxWidth, maxHeight, getImageLoader());
    }

    public void setTextImage(final TextView view, final CacheImageUtil.TextImagePosition position, final String url) {
        CacheImageUtil.setCacheTextImage(view, position, url, getImageLoader());
    }

    /**
     * 设置view 支持放大图
     *
     * @param view      View 要设置的view
     * @param url       指向sdcard或者网络
     * @param maxWidth  要显示的宽度（如果大于原图宽度会以原图显示）
     * @param maxHeight 要显示的高度（如果大于原图高度会以原图显示）
     */
    public void setTouchImage(ImageViewTouch view, String url, int maxWidth, int maxHeight) {

        CacheImageUtil.setTouchImage(view, url, getResources(), maxWidth, maxHeight, getImageLoader());
    }

    protected abstract void preparedCreate(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Created on first use so activities that show no images never build one.
     */
    public AsyncImageLoader getImageLoader() {
        if (mAil == null) {
            mAil = new AsyncImageLoader(this);
        }
        return mAil;
    }

    /**
     * Reused across calls, so settings from earlier use stay on the builder.
     */
    protected AlertDialog.Builder alertDialog;
    protected LoadingDialog tloadingDialog;

    /**
     * Read only when the loading dialog is first built; returning false makes the dialog
     * non-cancelable and skips the cancel listener.
     */
    public boolean isCancelDialog() {
        return true;
    }

    private LoadingDialog getLoadingDialog() {
        if (tloadingDialog == null) {
            tloadingDialog = new LoadingDialog(this, R.style.dialog, R.string.loading);
            tloadingDialog.setCancelable(isCancelDialog());
            if (isCancelDialog()) {
                // Cancelling the dialog, for example with back, calls onExitDialog, which by
                // default finishes the activity.
                tloadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onExitDialog();
                    }
                });
            }
        }
        return tloadingDialog;
    }


    public void showLoadingDialog() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    /**
     * 初始化对话框显示
     *
     * @param resId 要显示的信息的资源id
     */
    public void showLoadingDialog(int resId) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().setMessage(getResources().getString(resId));
            getLoadingDialog().show();
        }
    }


    /**
     * 取消对话框显示
     */
    public void dismissLoadingDialog() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }


    public AlertDialog.Builder getAlertDialog() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this);
        }
        return alertDialog;
    }


    public void showToast(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    public void showToast(int resId) {

        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();

    }

    public void onExitDialog() {
        // Subclasses can override this to stay open when the loading dialog is cancelled.
        thisInstance.finish();
    }


}
