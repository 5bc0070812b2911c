// Stand-in for the old WeChat SDK's WXWebpageObject (libammsdk, not served): a link.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
