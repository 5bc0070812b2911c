// Stands in for the NIM SDK class AVChatManager. Audio calls need the IM server and the audio
// device, neither of which is there: a call, an answer or a hang-up fails with 415 (network
// unavailable), no call is ever current and no call event comes.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private boolean muted;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    private static void fail(AVChatCallback<?> callback) {
        if (callback != null) callback.onFailed(415);
    }

    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        fail(callback);
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        fail(callback);
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        fail(callback);
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        fail(callback);
    }

    public long getCurrentChatId() {
        return 0;
    }

    public void enableRtc() {
    }

    public void disableRtc() {
    }

    public void setParameter(String key, Object value) {
    }

    public void setSpeaker(boolean on) {
    }

    public boolean isLocalAudioMuted() {
        return muted;
    }

    public void muteLocalAudio(boolean mute) {
        muted = mute;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
    }
}
