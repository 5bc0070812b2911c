// Stands in for the NIM SDK class AVChatNotifyOption.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public boolean apnsInuse;
    public boolean apnsBadge;
    public boolean apnsWithPrefix;
    public String apnsContent;
    public String extendMessage;
    public String pushSound;
}
