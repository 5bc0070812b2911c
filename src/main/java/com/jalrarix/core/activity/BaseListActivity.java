/*
 * Base for screens built on ListActivity, with the same create order as the other base activities:
 * preparedCreate, then initView, then initData. A logout broadcast finishes the screen. Unlike its
 * siblings, it has no image loader or toasts, and the user cannot cancel its loading dialog. Every
 * subclass must implement clean, which onDestroy calls after unregistering the receiver.
 */
package com.jalrarix.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jalrarix.common.util.ACache;
import com.jalrarix.core.R;
import com.jalrarix.core.action.ActionTag;
import com.jalrarix.core.anim.AnimBean;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.view.LoadingDialog;

public abstract class BaseListActivity extends ListActivity {
    protected Activity thisInstance;
    protected LoadingDialog loadingDialog;
    protected AlertDialog.Builder alertDialog;
    protected BaseApplication mApplication;
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisInstance = this;
        // Throws ClassCastException unless the app's Application class is a BaseApplication.
        mApplication = (BaseApplication) getApplication();
        registerReceiver(mLoggedOutReceiver, new IntentFilter(ActionTag.INTENT_ACTION_LOGGED_OUT));
        aCache = ACache.get(getApplicationContext());
        preparedCreate(savedInstanceState);
        initView();
        initData();
    }

    protected abstract void preparedCreate(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed before clean runs, so subclass cleanup happens with no logout
        // receiver registered.
        unregisterReceiver(mLoggedOutReceiver);
        clean();
    }

    /**
     * This is abstract here, unlike the empty default in the other base activities, so every list
     * screen must supply its own cleanup.
     */
    protected abstract void clean();

    private LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.dialog, R.string.loading);
            // The dialog is not cancelable, so the back key does not dismiss it. The cancel
            // listener below runs only if code calls cancel() on the dialog, and it then finishes
            // the activity.
            loadingDialog.setCancelable(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    thisInstance.finish();
                }
            });
        }
        return loadingDialog;
    }

    public void showLoadingDialog() {
        // getLoadingDialog builds the dialog on first use, so showing and dismissing always act on
        // one shared instance.
        if (getLoadingDialog() != null)
            getLoadingDialog().show();
    }

    public void dismissLoadingDialog() {
        if (getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }

    public AlertDialog.Builder getAlertDialog() {
        // Reused Builder: settings from an earlier caller remain unless they are overwritten.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this);
        }
        return alertDialog;
    }

    @Override
    public void finish() {
        super.finish();
        AnimBean bean = getFinishAnim();
        // Both transition ids must be positive for the transition to apply; a subclass that
        // returns null from getFinishAnim keeps the default.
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
     * 接收注销的广播
     */
    private BroadcastReceiver mLoggedOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs the received intent before finishing; cleanup happens later in onDestroy.
            CorePreferences.DEBUG("onReceive: " + intent);
            finish();
        }
    };

}
