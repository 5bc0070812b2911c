/*
 * Base for the app's ordinary fragment screens. Subclasses supply preparedCreate, initView and
 * initData, which onCreate calls in that order after casting the application and registering the
 * logout receiver. The class bundles lazily created helpers: a shared AsyncImageLoader fed through
 * several CacheImageUtil wrappers, one cancellable loading dialog and one reusable
 * AlertDialog.Builder, all of which onDestroy releases. Each resume stamps the screen with a
 * number from the application-wide counter. Starting or finishing an activity applies the slide
 * transitions from getStartAnim and getFinishAnim.
 */
package com.jalrarix.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.common.util.ACache;
import com.jalrarix.core.R;
import com.jalrarix.core.action.ActionTag;
import com.jalrarix.core.anim.AnimBean;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.image.AsyncImageLoader;
import com.jalrarix.core.image.CacheImageUtil;
import com.jalrarix.core.image.ImageLoadedCallback;
import com.jalrarix.core.touch.ImageViewTouch;
import com.jalrarix.core.view.LoadingDialog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseCommonActivity extends FragmentActivity {
    protected Activity thisInstance;
    protected LoadingDialog tloadingDialog;
    protected AlertDialog.Builder alertDialog;
    protected AsyncImageLoader mAil;
    public int pageNation = 0;
    protected BaseApplication mApplication;
    private ACache aCache;

    /**
     * Returns the fully qualified runtime class name, so each subclass gets its own tag without
     * overriding this.
     */
    protected String getTAG() {
        return this.getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisInstance = this;
        // Throws ClassCastException unless the app's Application class is a BaseApplication.
        mApplication = (BaseApplication) this.getApplication();
        aCache = ACache.get(getApplicationContext());
        registerReceiver(mLoggedOutReceiver, new IntentFilter(ActionTag.INTENT_ACTION_LOGGED_OUT));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        tloadingDialog = null;
        // The dialog and builder fields are nulled so this destroyed activity no longer holds
        // them.
        alertDialog = null;
        if (mAil != null)
            mAil.clearCacheImage();
        clean();
        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so this must run only once per registration.
        unregisterReceiver(mLoggedOutReceiver);
    }

    public void setImage(ImageView imageView, String imageUrl, int defaultImageResId,
                         int loadErrorImageResId) {
        CacheImageUtil.setCacheImage(imageView, imageUrl, defaultImageResId, loadErrorImageResId,
                getImageLoader());
    }

    /**
     * Unlike the other overloads, this one passes no error image resource and hands the callback
     * to CacheImageUtil.
     */
    public void setImage(ImageView imageView, String imageUrl, int defaultImageResId, ImageLoadedCallback callback) {
        CacheImageUtil.setCacheImage(imageView, imageUrl, defaultImageResId, getImageLoader(), callback);
    }

    public void setImage(ImageView imageView, String imageUrl,
                         int defaultImageResId, int loadErrorImageResId, ImageView.ScaleType type) {
        CacheImageUtil.setCacheImage(imageView, imageUrl, defaultImageResId,
                loadErrorImageResId, getImageLoader(), type);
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

    public void setImageByScale(ImageView imageView, String imageUrl,
                                int defaultImageResId, int loadErrorImageResId, ImageView.ScaleType type) {
        CacheImageUtil.setCacheImageByScale(imageView, imageUrl,
                defaultImageResId, loadErrorImageResId, getImageLoader(), type);
    }

    /**
     * One lazily built loader per activity. Every image helper above uses it, and onDestroy clears
     * its cache only if the loader was created.
     */
    public AsyncImageLoader getImageLoader() {
        if (mAil == null) {
            mAil = new AsyncImageLoader(this);
        }
        return mAil;
    }

    /**
     * 用于直接显示本地图片的方法
     *
     * @param imageView
     */
    public void setImage(ImageView imageView, final String localFileUri) {

        try {
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            // Before layout, getWidth and getHeight return 0, and that value passes through
            // unchanged; only negative sizes are normalised to -1.
            if (width < 0) {
                width = -1;
            }
            if (height < 0) {
                height = -1;
            }

            Bitmap bitMap = getImageLoader().getBitMapFromStream(new AsyncImageLoader.BitMapInputStream() {

                @Override
                public InputStream getInputStream() throws IOException {
                    return new FileInputStream(localFileUri);
                }
            }, width, height, -1);
            // A null or recycled bitmap leaves the view showing whatever it had before.
            if (bitMap != null && !bitMap.isRecycled()) {
                imageView.setImageBitmap(bitMap);
            }
        } catch (IOException e) {
            CorePreferences.ERROR(e);
        }
    }

    private LoadingDialog getLoadingDialog() {
        if (tloadingDialog == null) {
            tloadingDialog = new LoadingDialog(this, R.style.dialog, R.string.loading);
            // isCancelDialog is read once, when the dialog is first built; later changes in its
            // return value do not affect the existing dialog.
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
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    public void showLoadingDialog(int messageRes) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().setMessage(getResources().getString(messageRes));
            getLoadingDialog().show();
        }
    }

    public void dismissLoadingDialog() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // A NullPointerException thrown while the superclass saves state is caught and
            // ignored, so it does not crash the activity; whatever super wrote to outState before
            // the exception remains there.
            super.onSaveInstanceState(outState);
        } catch (NullPointerException e) {

        }
    }

    public AlertDialog.Builder getAlertDialog() {
        // One Builder is kept and reused, so titles, messages and buttons set by an earlier caller
        // stay on it unless they are overwritten.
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

    @Override
    protected void onResume() {
        // This is a post-increment. If the shared counter is 5, this screen's pageNation becomes 5
        // and the counter moves to 6, so each resume gets the next number.
        pageNation = BaseApplication.pageNation++;
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        AnimBean bean = getFinishAnim();
        // overridePendingTransition must come right after finish or startActivity to take effect;
        // a null bean or a zero resource id leaves the system default transition.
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
            // finish only starts teardown; clean and the unregister call run later in onDestroy.
            finish();
        }
    };
}
