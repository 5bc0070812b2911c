// Stands in for the NIM SDK interface AVChatData (an incoming or placed call; none come here).
package com.netease.nimlib.sdk.avchat.model;

public interface AVChatData {
    long getChatId();

    String getAccount();

    String getExtra();
}
