/*
 * Lets code observe call state while overriding only what it needs; each callback shown here does
 * nothing.
 */
package com.lanberen.nimavchatlibrary.module;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;

import java.util.Set;

/**
 * AVChatStateObserver with empty callbacks, so a user overrides only the ones it handles.
 */
public class SimpleAVChatStateObserver implements AVChatStateObserver {

    /**
     * A subclass that needs the join result, such as its code or elapsed time, must override this
     * method; the default drops it.
     */
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onCallEstablished() {
    }

    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> set, boolean shouldSelect) {
    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
    }
}
