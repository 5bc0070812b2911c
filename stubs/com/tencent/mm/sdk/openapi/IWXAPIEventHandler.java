// Stand-in for the old WeChat SDK's IWXAPIEventHandler (libammsdk, not served): requests and
// responses coming back from WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
