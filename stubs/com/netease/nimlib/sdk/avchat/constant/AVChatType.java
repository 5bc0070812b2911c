// Stands in for the NIM SDK enum AVChatType.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
