// Stand-in for the old WeChat SDK's SendMessageToWX (libammsdk, not served): sharing a message to
// a chat or to Moments.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
