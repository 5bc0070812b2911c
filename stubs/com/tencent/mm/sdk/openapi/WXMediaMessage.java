// Stand-in for the old WeChat SDK's WXMediaMessage (libammsdk, not served): a shared message.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
}
