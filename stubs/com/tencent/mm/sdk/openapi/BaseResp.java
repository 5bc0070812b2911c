// Stand-in for the old WeChat SDK's BaseResp (libammsdk, not served): a response from WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
}
