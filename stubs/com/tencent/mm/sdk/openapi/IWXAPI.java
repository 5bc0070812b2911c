// Stand-in for the old WeChat SDK's IWXAPI (libammsdk, not served; superseded by the served
// com.tencent.mm.opensdk): the bridge to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
