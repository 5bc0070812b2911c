/*
 * A short-lived activity hands one share request to the Tencent SDK and closes when the SDK
 * reports back. onCreate creates the SDK instance and reads the "type" extra set by the launcher.
 * A type of 1 leads to share, which sends text and a link, and a type of 2 leads to shareImage,
 * which sends a single image. Both methods fill a Bundle and pass qqShareListener. The result
 * returns through onActivityResult, which forwards request code 10103 to the SDK so the listener
 * fires, and each of the listener's three callbacks calls finish. mExtarFlag is an instance field
 * that both share methods write.
 */
package com.jalrarix.rent.qqapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.ShareModel;
import com.jalrarix.rent.utils.OtherUtils;
import com.jalrarix.rent.utils.ToastUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQShareActivity extends FragmentActivity {

    /**
     * Bit field sent as "cflag". Bit 1 follows isQQZone, and bit 2 is set only by share, and only
     * when isQQZone is false.
     */
    int mExtarFlag;
    public Tencent mTencent;
    private static final String TAG = "QQShareActivity";

    public QQShareActivity() {
        mExtarFlag = 0;
    }

    protected void onActivityResult(int i, int j, Intent intent) {
        // Results with any other request code are ignored, so the listener never sees them.
        if (i == 10103)
            Tencent.onActivityResultData(i, j, intent, qqShareListener);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mTencent = Tencent.createInstance(Params.qqAppID, getApplicationContext());
        // If the client app is not installed, the activity shows a toast and closes at once, and
        // no share is attempted.
        if (!mTencent.isSupportSSOLogin(this)) {
            ToastUtils.showShort("您的手机没有安装QQ");
            finish();
            return;
        } else {
            // Any "type" other than 1 or 2 starts no share, so the activity is left open with no
            // listener pending.
            if (getIntent().getExtras().getInt("type")==1){
                share(getIntent().getExtras().getString("text"), getIntent().getExtras().getString("imageUrl"),
                        getIntent().getExtras().getString("title"), getIntent().getExtras().getString("url"),
                        getIntent().getExtras().getBoolean("isQQZone"));
            }else if (getIntent().getExtras().getInt("type")==2){
                shareImage(getIntent().getExtras().getString("imageUrl"),
                        getIntent().getExtras().getBoolean("isQQZone"));
            }
            return;
        }
    }

    IUiListener qqShareListener = new IUiListener() {
        public void onCancel() {
            Log.d(TAG, "onCancel");
            finish();
        }
        public void onComplete(Object obj) {
            Log.d(TAG, (new StringBuilder("onComplete: ")).append(obj.toString()).toString());
            finish();
            /*通知分享成功，增加分享次数*/
            new Handler().postDelayed(()-> RxBus.getDefault().post(new ShareModel()), 500);
            OtherUtils.addShareCount();
        }

        public void onError(UiError uierror) {
            Log.d(TAG, (new StringBuilder("onError: ")).append(uierror.errorMessage).toString());
            finish();
        }
    };

    public void share(String text, String imageUrl, String title, String url, boolean isQQZone) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("targetUrl", url);
        bundle.putString("summary", text);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("appName", "租售宝");
        bundle.putInt("req_type", 1);
        // Worked example from 0. If isQQZone is true, bit 1 is set and bit 2 cleared, so cflag is
        // 1. If it is false, bit 1 is cleared and bit 2 set, so cflag is 2.
        if (isQQZone)
            mExtarFlag = mExtarFlag | 1;
        else
            mExtarFlag = mExtarFlag & ~1;
        if (!isQQZone)
            mExtarFlag = mExtarFlag | 2;
        else
            mExtarFlag = mExtarFlag & ~2;
        bundle.putInt("cflag", mExtarFlag);
        mTencent.shareToQQ(this, bundle, qqShareListener);
    }

    public void shareImage(String imageUrl, boolean isQQZone) {
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", imageUrl);
        bundle.putString("appName", "租售宝");
        bundle.putInt("req_type", 5);
        // Unlike share, this method leaves bit 2 as it was and only sets or clears bit 1.
        if (isQQZone)
            mExtarFlag = mExtarFlag | 1;
        else
            mExtarFlag = mExtarFlag & ~1;
        bundle.putInt("cflag", mExtarFlag);
        mTencent.shareToQQ(this, bundle, qqShareListener);
    }
}
