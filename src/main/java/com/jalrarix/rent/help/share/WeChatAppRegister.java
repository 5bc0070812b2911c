/*
 * On any broadcast it receives, registers the app ID with the WeChat SDK through a new API object.
 */
package com.jalrarix.rent.help.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatAppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		WXAPIFactory.createWXAPI(context, null)
				.registerApp("YOUR_WECHAT_APP_ID");
	}
}
