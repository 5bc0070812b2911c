/*
 * Wraps the NIM audio/video SDK for one-to-one audio calls behind a process-wide singleton.
 * Outgoing calls start in call(). Incoming calls reach observeIncomingCall() through the SDK
 * observer that registerInComingObserver() installs. Both paths record the active call in the
 * static avChatData, which the callee-ack, hang-up and online-ack observers compare by chat id
 * before acting. Teardown goes through hangUp() and stop(): stop() disables RTC, resets the
 * phone-call state, clears avChatData and silences the ringer, so any tone meant to follow a call
 * is played only after stop() has run. Progress goes to the registered AVChatTypeListener, and
 * some observers post the same enum on RxBus when no listener is set.
 */
package com.lanberen.nimavchatlibrary.manager;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.lanberen.nimavchatlibrary.R;
import com.lanberen.nimavchatlibrary.module.AVChatTimeoutObserver;
import com.lanberen.nimavchatlibrary.module.SimpleAVChatStateObserver;
import com.lanberen.nimavchatlibrary.receiver.IncomingCallReceiver;
import com.lanberen.nimavchatlibrary.util.AVChatSoundPlayer;
import com.lanberen.nimlibrary.params.AVChatTypeEnum;
import com.lanberen.nimlibrary.util.RxBus;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * 音视频通话封装类
 */
public class BaseAVManager {

    /**
     * Volatile so that the double-checked locking in getInstance() cannot hand another thread a
     * partly built instance.
     */
    private static volatile BaseAVManager manager;
    /**
     * True while a call2 request is pending, so a second call() is dropped; every call2 callback
     * and stop() set it back to false.
     */
    private boolean cannotCall = false;
    /**
     * The call currently tracked, shared statically. It is set by a successful call2 or by an
     * accepted incoming call, and cleared by stop() and by a failed channel join. Null means no
     * call is tracked.
     */
    public static AVChatData avChatData;
    /**
     * Receives each reported state change; when it is null, the hang-up and online-ack observers
     * post to RxBus instead.
     */
    private AVChatTypeListener avChatTypeListener;
    /**
     * Records whether avchatStateObserver is registered, so that observeAVChatState(true)
     * registers it at most once.
     */
    private boolean isRegist = false;

    public static BaseAVManager getInstance() {
        // The unlocked check avoids taking the lock once the instance exists; the second check
        // inside the lock stops two threads from each creating one.
        if(manager==null) {
            synchronized(BaseAVManager.class) {
                if(manager==null) {
                    manager = new BaseAVManager();
                }
            }
        }
        return manager;
    }

    public void setAvChatTypeListener(AVChatTypeListener avChatTypeListener) {
        this.avChatTypeListener = avChatTypeListener;
    }

    public interface AVChatTypeListener {
        void chatTypeChange(AVChatTypeEnum avChatTypeEnum);
    }

    /**
     * 挂断音视频通话
     */
    public void hangUp() {
        // The SDK hang-up is requested only when a call is tracked. stop() below runs at once
        // either way, so avChatData is already null when the callback arrives, and the listener
        // hears HANG_UP only if the SDK reports success.
        if(avChatData!=null) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    if(avChatTypeListener!=null) {
                        avChatTypeListener.chatTypeChange(AVChatTypeEnum.HANG_UP);
                    }
                    Log.d("NIM_AV_APP", "挂断成功");
                }

                @Override
                public void onFailed(int i) {
                    Log.d("NIM_AV_APP", "挂断失败：" + i);
                }

                @Override
                public void onException(Throwable throwable) {
                    Log.d("NIM_AV_APP", "挂断出现异常：" + throwable.getMessage());
                }
            });
        }
        stop();
    }

    /**
     * 停止音视频通话
     */
    public void stop() {
        // Resets all local call state. RTC goes off, and the phone-call state returns to IDLE so
        // observeIncomingCall() accepts calls again. No call stays tracked, ringing stops, and
        // call() is unblocked.
        AVChatManager.getInstance().disableRtc();
        IncomingCallReceiver.stateEnum = IncomingCallReceiver.PhoneCallStateEnum.IDLE;
        avChatData = null;
        // 响铃结束
        AVChatSoundPlayer.instance().stop();
        cannotCall = false;
    }

    /**
     * 切换静音状态
     */
    public void toggleMute() {
        // Flips the microphone mute based on the SDK's current state, so repeated calls alternate
        // between muted and unmuted.
        if(!AVChatManager.getInstance().isLocalAudioMuted()) {
            //设置静音
            AVChatManager.getInstance().muteLocalAudio(true);
        }
        else {
            //取消静音
            AVChatManager.getInstance().muteLocalAudio(false);
        }
    }

    /**
     * 有音视频来电
     */
    private Observer<AVChatData> incomingCallObserver = avChatData -> {
        // 本地没有通话记录但SDK仍有残留通话时，先挂断残留通话再处理来电
        if(BaseAVManager.avChatData==null && AVChatManager.getInstance().getCurrentChatId()!=0) {
            // The SDK still holds a call that this class has no record of. The new call is handled
            // once that call hangs up. If the hang-up fails or throws, the incoming call is still
            // passed on, and is answered busy while the SDK holds a call.
            AVChatManager.getInstance().hangUp2(AVChatManager.getInstance().getCurrentChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    observeIncomingCall(avChatData);
                }

                @Override
                public void onFailed(int i) {
                    observeIncomingCall(avChatData);
                }

                @Override
                public void onException(Throwable throwable) {
                    observeIncomingCall(avChatData);
                }
            });
        }
        else {
            observeIncomingCall(avChatData);
        }
    };

    /**
     * 被叫方响应的通知
     */
    private Observer<AVChatCalleeAckEvent> calleeAckNotificationObserve = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            // Ignores acks when no call is tracked or when the ack belongs to a different chat id.
            if(avChatData==null) {
                return;
            }
            // 判断是否是针对自己的通话
            if(avChatData.getChatId()!=ackInfo.getChatId()) {
                return;
            }
            // For busy, hangUp() runs before the busy tone because the stop() inside it stops the
            // sound player; playing the tone first would cut it off. The reject branch calls
            // stop() before its tone for the same reason.
            if(ackInfo.getEvent()==AVChatEventType.CALLEE_ACK_BUSY) {
                Log.d("NIM_AV_APP", "被叫方正在忙");
                if(avChatTypeListener!=null) {
                    avChatTypeListener.chatTypeChange(AVChatTypeEnum.CALLEE_ACK_BUSY);
                }
                // 挂断电话
                hangUp();
                //占线，播放忙音
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);
            }
            else if(ackInfo.getEvent()==AVChatEventType.CALLEE_ACK_REJECT) {
                Log.d("NIM_AV_APP", "被叫方拒绝通话");
                if(avChatTypeListener!=null) {
                    avChatTypeListener.chatTypeChange(AVChatTypeEnum.CALLEE_ACK_REJECT);
                }
                // 停止
                stop();
                //播放拒接提示音
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT);
            }
            else if(ackInfo.getEvent()==AVChatEventType.CALLEE_ACK_AGREE) {
                Log.d("NIM_AV_APP", "被叫方同意通话");
                // An agree ack only stops the connecting tone started by call(); the connected
                // state is reported later by onCallEstablished.
                AVChatSoundPlayer.instance().stop();
            }
        }
    };

    /**
     * 结束音视频通话监听
     */
    private Observer<AVChatCommonEvent> hangUpNotificationObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatCommonEvent) {
            // Acts only for the tracked chat, and the comparison happens before stop() clears
            // avChatData.
            if(avChatData!=null && avChatCommonEvent.getChatId()==avChatData.getChatId()) {
                Log.d("NIM_AV_APP", "收到对方挂断电话");
                stop();
                if(avChatTypeListener!=null) {
                    avChatTypeListener.chatTypeChange(AVChatTypeEnum.PEER_HANG_UP);
                }
                else {
                    // With no listener, the event goes out on RxBus and the no-answer observer is
                    // unregistered. With a listener, the timeout registration is left as it is.
                    RxBus.getDefault().post(AVChatTypeEnum.PEER_HANG_UP);
                    unregistTimeoutNotification();
                }
            }
        }
    };

    /**
     * 无人接听监听
     */
    private Observer<Integer> timeoutObserver = integer -> {
        // Runs when AVChatTimeoutObserver reports no answer, and the Integer value is not used. It
        // hangs up, announces PEER_NO_RESPONSE on RxBus and unregisters itself.
        hangUp();
        RxBus.getDefault().post(AVChatTypeEnum.PEER_NO_RESPONSE);
        unregistTimeoutNotification();
    };

    /**
     * 多端在线，同时通话后续处理
     */
    private Observer<AVChatOnlineAckEvent> onlineAckNotificationObserve = new Observer<AVChatOnlineAckEvent>() {
        @Override
        public void onEvent(AVChatOnlineAckEvent onlineAckEvent) {
            // Uses the same chat-id filter as the callee-ack observer. A matching event ends the
            // call locally with stop(), with no SDK hang-up request.
            if(avChatData==null) {
                return;
            }

            if(avChatData.getChatId()!=onlineAckEvent.getChatId()) {
                return;
            }
            stop();
            ToastUtils.showShort("同时在线的其他端对主叫方的响应");
            if(avChatTypeListener!=null) {
                avChatTypeListener.chatTypeChange(AVChatTypeEnum.ONLINE_ACK);
            }
            else {
                RxBus.getDefault().post(AVChatTypeEnum.ONLINE_ACK);
                unregistTimeoutNotification();
            }
        }
    };

    /**
     * 处理来电
     */
    private void observeIncomingCall(AVChatData avChatData) {
        // The parameter shadows the static field, hence the BaseAVManager qualifier for the
        // tracked call. A repeated notification for the tracked chat id is dropped here.
        if(BaseAVManager.avChatData!=null && avChatData.getChatId()==BaseAVManager.avChatData.getChatId()) {
            // 屏蔽同一个通话请求
            return;
        }
        // Accepts the call only when three checks agree: the receiver reports IDLE, no call is
        // tracked, and the SDK has no current chat id. Any other case goes to the else branch.
        if(IncomingCallReceiver.stateEnum==IncomingCallReceiver.PhoneCallStateEnum.IDLE && BaseAVManager.avChatData==null && AVChatManager.getInstance().getCurrentChatId()==0) {
            // Tracked before the call page opens, so that receive() and the event observers can
            // find the call.
            BaseAVManager.avChatData = avChatData;
            // 查找用户信息
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(avChatData.getAccount());
            // Shows the account name when getUserInfo returns null; otherwise it shows the user's
            // name.
            ToastUtils.showShort((userInfo==null?avChatData.getAccount():userInfo.getName())+"发起VR带看");
            try {
                // 跳转NimAppLibrary对应页面进行音视频通话
                Class c = Class.forName("com.tortavel.params.NimInitParams");
                // 获取打开通话页面的方法
                Method method = c.getDeclaredMethod("openTelAVChatActivity", String.class, String.class);
                // The method is found by name at runtime and receives the call's extra data and
                // its chat id as a decimal string. The Class object is passed as the receiver, so
                // only a static method can be invoked this way. A missing class or method, or a
                // throwing call, lands in the catch, which hangs up and clears avChatData.
                method.invoke(c, BaseAVManager.avChatData.getExtra(), BaseAVManager.avChatData.getChatId() + "");
                // The no-answer observer is registered only after the call page opened without an
                // exception.
                registTimeoutNotification();
                Log.d("NIM_AV_APP", "收到来电");
            }
            catch(Exception e) {
                e.printStackTrace();
                hangUp();
            }
        }
        else {
            // 通知对方占线
            AVChatManager.getInstance().sendControlCommand(avChatData.getChatId(), (byte) 9, null);
        }
    }

    /**
     * 监听来电
     */
    public void registerInComingObserver() {
        // Subscribes the incoming-call, hang-up, callee-ack and online-ack observers, all with the
        // register flag set to true.
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, true);
        AVChatManager.getInstance().observeHangUpNotification(hangUpNotificationObserver, true);
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckNotificationObserve, true);
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckNotificationObserve, true);
    }

    /**
     * 监听音视频状态
     */
    public void observeAVChatState(boolean register) {
        // Registering is guarded by isRegist. Unregistering always calls the SDK and clears the
        // flag, so true and false calls do not need to be balanced.
        if(register) {
            if(!isRegist) {
                AVChatManager.getInstance().observeAVChatState(avchatStateObserver, true);
                isRegist = true;
            }
        }
        else {
            AVChatManager.getInstance().observeAVChatState(avchatStateObserver, false);
            isRegist = false;
        }
    }

    private SimpleAVChatStateObserver avchatStateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onUserLeave(String account, int event) {
            super.onUserLeave(account, event);
            Log.d("NIM_AV_APP", "onUserLeave " + account + "离开：" + event);
            // A non-zero leave event reports ON_USER_LEAVE and hangs up; an event of zero is only
            // logged.
            if(event!=0) {
                if(avChatTypeListener!=null) {
                    avChatTypeListener.chatTypeChange(AVChatTypeEnum.ON_USER_LEAVE);
                }
                hangUp();
            }
        }

        @Override
        public void onAudioDeviceChanged(int device, Set<Integer> availables, boolean enabled) {
            super.onAudioDeviceChanged(device, availables, enabled);
        }

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
            super.onJoinedChannel(code, audioFile, videoFile, i);
            Log.d("NIM_AV_APP", "onJoinedChannel 当前状态code：" + code);
            // Code 200 reports CONN. Any other code clears avChatData directly and reports
            // CONFIG_ERROR. The branches for 101, 401, 417 and the rest differ only in their log
            // text, and 417 also uses its own toast string.
            if(code== 200) {
                Log.d("NIM_AV_APP", "onJoinedChannel 连接成功");
                if(avChatTypeListener!=null) {
                    avChatTypeListener.chatTypeChange(AVChatTypeEnum.CONN);
                }
            }
            else {
                avChatData = null;
                if(code==101) {
                    Log.d("NIM_AV_APP", "onJoinedChannel 连接超时");
                    if(avChatTypeListener!=null) {
                        avChatTypeListener.chatTypeChange(AVChatTypeEnum.CONFIG_ERROR);
                    }
                    ToastUtils.showShort(Utils.getApp().getString(R.string.avchat_net_error_then_quit));
                }
                else if(code==401) {
                    Log.d("NIM_AV_APP", "onJoinedChannel 验证失败");
                    if(avChatTypeListener!=null) {
                        avChatTypeListener.chatTypeChange(AVChatTypeEnum.CONFIG_ERROR);
                    }
                    ToastUtils.showShort(Utils.getApp().getString(R.string.avchat_net_error_then_quit));
                }
                else if(code==417) {
                    Log.d("NIM_AV_APP", "onJoinedChannel 无效的channelId");
                    if(avChatTypeListener!=null) {
                        avChatTypeListener.chatTypeChange(AVChatTypeEnum.CONFIG_ERROR);
                    }
                    ToastUtils.showShort(Utils.getApp().getString(R.string.avchat_invalid_channel_id));
                }
                else {
                    Log.d("NIM_AV_APP", "onJoinedChannel 连接服务器错误，直接退出");
                    if(avChatTypeListener!=null) {
                        avChatTypeListener.chatTypeChange(AVChatTypeEnum.CONFIG_ERROR);
                    }
                    ToastUtils.showShort(Utils.getApp().getString(R.string.avchat_net_error_then_quit));
                }
            }
        }

        @Override
        public void onCallEstablished() {
            super.onCallEstablished();
            Log.d("NIM_AV_APP", "onCallEstablished");
            // Unmutes the microphone when the call is set up, so the call starts with audio on
            // whatever toggleMute() left set.
            AVChatManager.getInstance().muteLocalAudio(false);
            if(avChatTypeListener!=null) {
                avChatTypeListener.chatTypeChange(AVChatTypeEnum.CALLEE_ACK_AGREE);
            }
        }

        @Override
        public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
            super.onNetworkQuality(account, quality, stats);
        }
    };

    /**
     * 拨打音视频
     */
    public void call(String account, String extendSendTelData) {
        // A call() made while the previous call2 is still pending is dropped with no callback or
        // message.
        if(!cannotCall) {
            cannotCall = true;
            // RTC is enabled and configured before call2, as receive() also does before accepting.
            initAVChatParams();
            AVChatNotifyOption notifyOption = new AVChatNotifyOption();
            notifyOption.apnsInuse = true;
            notifyOption.apnsBadge = false;
            notifyOption.apnsWithPrefix = false;
            notifyOption.apnsContent = "用户发起一条VR带看请求";
            // extendSendTelData is sent as the notification's extension message alongside the push
            // text and sound.
            notifyOption.extendMessage = extendSendTelData;
            notifyOption.pushSound = "VRMessage.wav";
            AVChatManager.getInstance().call2(account, AVChatType.AUDIO, notifyOption, new AVChatCallback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData data) {
                    Log.d("NIM_AV_APP", "呼叫成功");
                    // Stored only on success, so the callee-ack and hang-up observers ignore
                    // events until call2 answers.
                    BaseAVManager.avChatData = data;
                    if(avChatTypeListener!=null) {
                        avChatTypeListener.chatTypeChange(AVChatTypeEnum.CONN_SUCESS);
                    }
                    // 播放呼叫提示音
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
                    cannotCall = false;
                }

                @Override
                public void onFailed(int code) {
                    // A 403 code shows the permission string. Any other code, for example 500,
                    // shows the generic text followed by "500". Both cases then stop().
                    Log.d("NIM_AV_APP", "呼叫失败：" + code);
                    // 403：没有权限
                    if (code == 403) {
                        ToastUtils.showShort(Utils.getApp().getString(R.string.avchat_no_permission));
                    } else {
                        ToastUtils.showShort("发起通话失败，错误代码" + code);
                    }
                    stop();
                    cannotCall = false;
                }

                @Override
                public void onException(Throwable error) {
                    Log.d("NIM_AV_APP", "呼叫出现异常：" + error.getMessage());
                    stop();
                    cannotCall = false;
                }
            });
        }
    }

    /**
     * 接听音视频
     */
    public void receive() {
        // Precondition: avChatData must hold the call recorded by observeIncomingCall(). If it is
        // null, getChatId() below throws a NullPointerException. RTC is set up first, as in
        // call().
        initAVChatParams();
        AVChatManager.getInstance().accept2(avChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                Log.d("NIM_AV_APP", "接听成功");
                ToastUtils.showShort("接听成功");
            }

            @Override
            public void onFailed(int code) {
                Log.d("NIM_AV_APP", "接听失败：" + code);
                // Code -1 gets the local-audio message and any other code gets the connection
                // message. Every failure then hangs up, which stops RTC and clears the tracked
                // call.
                if(code==-1) {
                    ToastUtils.showShort("本地音频启动失败");
                }
                else {
                    ToastUtils.showShort("建立连接失败");
                }
                hangUp();
            }

            @Override
            public void onException(Throwable exception) {
                Log.d("NIM_AV_APP", "接听出现异常：" + exception.getMessage());
                hangUp();
            }
        });
    }

    /**
     * 注册无人接听监听
     */
    private void registTimeoutNotification() {
        // Registering and unregistering pass the same timeoutObserver instance, which is what lets
        // unregistTimeoutNotification() remove it.
        AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, true);
    }

    public void unregistTimeoutNotification() {
        AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, false);
    }

    /**
     * 初始化音视频配置
     */
    private void initAVChatParams() {
        // Shared by call() and receive(). It turns RTC on, then enables high-quality audio and
        // server-side recording and routes audio to the speaker.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SERVER_RECORD_MODE, 0);
        AVChatManager.getInstance().setSpeaker(true);
    }

    public void timeout() {
        // Reports no answer, hangs up, then plays the no-response tone. The tone has to come after
        // hangUp(), because the stop() inside it stops the sound player.
        if(avChatTypeListener!=null) {
            avChatTypeListener.chatTypeChange(AVChatTypeEnum.PEER_NO_RESPONSE);
        }
        hangUp();
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NO_RESPONSE);
    }
}
