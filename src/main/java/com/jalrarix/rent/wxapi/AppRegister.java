/*
 * Broadcast receiver that, on every broadcast it receives, builds a WeChat API handle for
 * Params.weixinAppID and registers that app ID with WeChat.
 */
package com.jalrarix.rent.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrarix.rent.beans.Params;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        wxapi.registerApp(Params.weixinAppID);
    }
}
