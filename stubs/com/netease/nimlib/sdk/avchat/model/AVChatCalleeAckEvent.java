// Stands in for the NIM SDK class AVChatCalleeAckEvent, as an interface (no call event comes here).
package com.netease.nimlib.sdk.avchat.model;

public interface AVChatCalleeAckEvent extends AVChatCommonEvent {
}
