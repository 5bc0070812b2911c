// Stands in for the NIM SDK class NIMPushClient: keeps the handler; no vendor push arrives here.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler h) {
        handler = h;
    }
}
