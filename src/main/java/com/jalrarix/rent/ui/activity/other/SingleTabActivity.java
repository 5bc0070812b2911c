/*
 * Abstract tab activity that reacts to two app-wide RxBus events while it lives. A single-sign
 * event records its title and, for a logged-in user, raises the shared Params.isSingleSign flag
 * and opens SingleShowActivity. A token-invalidation event clears the stored user, detaches the
 * push and instant-messaging sessions and sends the user back to SplashActivity. isPause and the
 * static flags in Params decide when the prompt may open, onResume replays a prompt that arrived
 * while paused, and onDestroy disposes both subscriptions.
 */
package com.jalrarix.rent.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.STokenInvalidateBean;
import com.jalrarix.rent.beans.SingleBean;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.utils.UserConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.lanberen.commonlibrary.baseact.BaseTabActivity;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.nimlibrary.manager.AuthManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 单点登陆基础类
 * 获取单点登陆信息
 */
public abstract class SingleTabActivity extends BaseTabActivity {

    /**
     * Set in onPause and cleared in onResume. A single-sign event that arrives while this is true
     * is only remembered, and the prompt is shown on the next onResume.
     */
    boolean isPause=false;
    /**
     * Title from the last single-sign event this instance received. An instance that never
     * received one passes an empty title when onResume shows the prompt.
     */
    String title="";

    Disposable singleDisposable = null;
    Disposable sTokenDisposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        singleDisposable = RxBus.getDefault().toObservable(SingleBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    SingleBean singleBean = (SingleBean) aLong;
                    title = singleBean.getTitle();
                    // For a logged-out user (empty UID) the event does nothing beyond saving the
                    // title.
                    if (TextUtils.isEmpty(UserConfig.INSTANCE.readUID())) {
                    } else {
                        // 第一次打开单点登陆
                        if (!Params.isSingleSign) {
                            Params.isSingleSign = true;
                        }
                        // Params.isOpenSingleSign, set in showSingle, stops a second
                        // SingleShowActivity from being launched while one is already open.
                        if (!isPause && !Params.isOpenSingleSign) {
                            showSingle(title);
                        }
                    }
                })
                .subscribe();

        sTokenDisposable = RxBus.getDefault().toObservable(STokenInvalidateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // 执行退出操作，进入登录页
                    UserConfig.INSTANCE.removeAllInfo();
                    JPushInterface.deleteAlias(this, 1);
                    // 退出网易
                    if (AuthManager.getStatus() == StatusCode.LOGINED) {
                        AuthManager.logout();
                    }
                    Params.showShopVisitorRecordTip = true;
                    Params.showShopHomeTip = true;

                    Intent intent = new Intent(this, SplashActivity.class);
                    // CLEAR_TOP with SINGLE_TOP removes the activities above an existing
                    // SplashActivity and reuses that instance instead of stacking a new one. The
                    // extra type 5 is passed along to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("type", 5);
                    startActivity(intent);

                    ToastUtils.showShort("用户令牌失效");
                })
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause=false;
        // Once the user is back in front, the prompt is shown if a single-sign event was flagged
        // and no prompt is open yet.
        if(Params.isSingleSign&&!Params.isOpenSingleSign){
            showSingle(title);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (singleDisposable != null && !singleDisposable.isDisposed()) {
            singleDisposable.dispose();
            singleDisposable = null;
        }

        if (sTokenDisposable != null && !sTokenDisposable.isDisposed()) {
            sTokenDisposable.dispose();
            sTokenDisposable = null;
        }
    }

    private void showSingle(String title) {
        // The flag is raised before the launch so that onResume and incoming events in every
        // SingleTabActivity see the prompt as already open.
        Params.isOpenSingleSign = true;

        Intent intent = new Intent(this, SingleShowActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
