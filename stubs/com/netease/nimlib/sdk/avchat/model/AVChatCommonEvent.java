// Stands in for the NIM SDK class AVChatCommonEvent, as an interface (no call event comes here).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public interface AVChatCommonEvent extends AVChatData {
    AVChatEventType getEvent();
}
