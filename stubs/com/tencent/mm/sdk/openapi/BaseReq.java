// Stand-in for the old WeChat SDK's BaseReq (libammsdk, not served): a request to WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
