// Stands in for the NIM SDK interface AVChatStateObserver (the call events the app handles).
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;

import java.util.Set;

public interface AVChatStateObserver {
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserLeave(String account, int event);

    void onCallEstablished();

    void onAudioDeviceChanged(int device, Set<Integer> devices, boolean shouldSelect);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);
}
