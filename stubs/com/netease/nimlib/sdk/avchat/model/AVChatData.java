// Stands in for the NIM SDK interface AVChatData: a call, its id, the other account and the extra
// the caller attached.
package com.netease.nimlib.sdk.avchat.model;

public interface AVChatData {
    long getChatId();

    String getAccount();

    String getExtra();
}
