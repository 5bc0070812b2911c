// Stands in for the NIM SDK class AVChatNetworkStats.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
