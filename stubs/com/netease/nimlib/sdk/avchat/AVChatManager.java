// Stands in for the NIM SDK class AVChatManager. There is no IM server to place a call through, so
// calling out fails with 415 (network unavailable). A call comes in only when a test offers one
// (offerCallForTest): the incoming-call observers are told, and answering it makes it the current
// call (the channel is joined and the call established, with no audio device behind it), while a
// hang-up ends it.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final List<Observer<AVChatData>> incoming = new ArrayList<>();
    private final List<AVChatStateObserver> states = new ArrayList<>();
    private AVChatData offered;
    private long current;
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

    /** Rings: the incoming-call observers get the call. */
    static void offerCallForTest(AVChatData call) {
        INSTANCE.offered = call;
        for (Observer<AVChatData> o : new ArrayList<>(INSTANCE.incoming)) o.onEvent(call);
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        if (offered == null || offered.getChatId() != chatId) {
            fail(callback);
            return;
        }
        current = chatId;
        offered = null;
        callback.onSuccess(null);
        for (AVChatStateObserver o : new ArrayList<>(states)) {
            o.onJoinedChannel(200, null, null, 0);
            o.onCallEstablished();
        }
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        if (chatId != current && (offered == null || offered.getChatId() != chatId)) {
            fail(callback);
            return;
        }
        current = 0;
        offered = null;
        callback.onSuccess(null);
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        fail(callback);
    }

    public long getCurrentChatId() {
        return current;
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
        incoming.remove(observer);
        if (register) incoming.add(observer);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        states.remove(observer);
        if (register) states.add(observer);
    }
}
