// Stand-in for the old WeChat SDK's WXTextObject (libammsdk, not served): text content.
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
