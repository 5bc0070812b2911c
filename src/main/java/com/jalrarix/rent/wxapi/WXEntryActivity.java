/*
 * Activity that receives WeChat SDK intents: onCreate and onNewIntent both pass the current intent
 * to handleIntent, which calls back onReq or onResp. onResp sends responses of type 19 to the
 * payment plugin and posts PayBean. Other non-auth results are reported once to the static share
 * listener. The activity then finishes for every outcome except a successful SendAuth response.
 * mShare and the listener are static and read here, and the listener is cleared after one report.
 */
package com.jalrarix.rent.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.PayBean;
import com.jalrarix.rent.beans.ShareModel;
import com.jalrarix.rent.utils.OtherUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The share an older screen started, and who hears how it ended (once). */
    public static Share mShare;
    public static ShareOperationResultListener shareOperationResultListener;

    public interface ShareOperationResultListener {
        void onShareSuccess(Share share);

        void onShareFail(Share share);
    }

    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns signature checking off for this handle.
        api = WXAPIFactory.createWXAPI(this, Params.weixinAppID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent returns the new intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("QQLoginActivity", "baseReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXEntryActivity", "BaseResp");
        // Type 19 responses return here, so they never reach the share listener or the errCode
        // switch below.
        if (resp.getType() == 19) {
            // 通知支付插件结果
            UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, resp);

            RxBus.getDefault().post(new PayBean());
            finish();
            return;
        }

        if (shareOperationResultListener != null && !(resp instanceof SendAuth.Resp)) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                shareOperationResultListener.onShareSuccess(mShare);
            } else {
                shareOperationResultListener.onShareFail(mShare);
            }
            // Cleared after a single report so a later response can't fire it again; mShare is
            // left as it is.
            shareOperationResultListener = null;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT: {
                // 版本太低

                finish();
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                // 用户拒绝授权
                Log.d("WXEntryActivity", "用户拒绝授权");
                finish();
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                // 用户取消
                Log.d("WXEntryActivity", "用户取消");
                finish();
                break;
            }
            // A successful SendAuth response skips the block below and breaks without calling
            // finish, so the activity stays open for it.
            case BaseResp.ErrCode.ERR_OK:
                // 发送成功，授权登录的结果不在此处理
                if (!(resp instanceof SendAuth.Resp)) {
                    // 分享的情况下
                    // 发送成功的回调会进入到这个地方
                    Log.d("WXEntryActivity", "分享成功");
                    finish();

                    // 延迟0.5秒再发送分享成功事件
                    new Handler().postDelayed(() -> {
                        ShareModel result = new ShareModel();
                        RxBus.getDefault().post(result);
                    }, 500);

                    // 分享计数
                    OtherUtils.addShareCount();
                }
                break;
            default:
                finish();
                break;
        }

    }

}
