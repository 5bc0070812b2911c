/*
 * Registers the app with WeChat whenever this receiver gets a broadcast, creating a fresh API
 * handle from the receiving context each time.
 */
package com.jalrarix.core.sop.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WEIXINAppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      final IWXAPI  api = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WEIXIN_APP_ID");
    }
}
