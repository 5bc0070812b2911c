// Stands in for the NIM SDK class AVChatOnlineAckEvent, as an interface (no call event comes here).
package com.netease.nimlib.sdk.avchat.model;

public interface AVChatOnlineAckEvent extends AVChatCommonEvent {
}
