/*
 * Hosts a call screen that pairs an in-app audio/video call with a web page shown in a WebView. On
 * attach it keeps the host activity, which must implement VRListener. When the view is created it
 * reads call data from the arguments and starts an animated loading image. It then builds the
 * WebView with a JavaScript bridge, loads a URL chosen by user role and registers its listeners.
 * Call-state changes from BaseAVManager, peer custom notifications and login-status events from
 * RxBus are forwarded to the page through the bridge, while call outcomes go to the host's
 * VRListener. Everything registered in initAVChatConfig is released in onDetach before the WebView
 * is torn down.
 */
package com.lanberen.nimavchatlibrary.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.lanberen.nimavchatlibrary.R;
import com.lanberen.nimavchatlibrary.impl.WebFragmentImpl;
import com.lanberen.nimavchatlibrary.impl.WebFragmentInterface;
import com.lanberen.nimavchatlibrary.manager.BaseAVManager;
import com.lanberen.nimlibrary.bean.ExtraMessageItem;
import com.lanberen.nimlibrary.bean.ObserveResponse;
import com.lanberen.nimlibrary.bean.ObserveResponseType;
import com.lanberen.nimlibrary.bean.VRUserInfo;
import com.lanberen.nimlibrary.manager.MessageManager;
import com.lanberen.nimlibrary.manager.UserManager;
import com.lanberen.nimlibrary.params.AVChatTypeEnum;
import com.lanberen.nimlibrary.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base shared by the incoming and outgoing call fragments; implementing the manager's
 * listener lets BaseAVManager push call-state transitions into chatTypeChange once
 * initAVChatConfig registers this fragment.
 */
public abstract class BaseAVChatFragment extends Fragment implements BaseAVManager.AVChatTypeListener {
    /**
     * Argument keys shared with the subclass factories; in the shown code KEY_CHATID is read only
     * by the incoming subclass.
     */
    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    public static final String KEY_CHATID = "chatId";
    public static final String KEY_VRUSERINFO = "vruserinfo";
    public static final String KEY_EXTEND_SENDTELDATA = "extendMessage";
    public static final String KEY_EXTEND_VRCARD = "extendVrCard";
    private WebView web_webview;
    /**
     * Raw JSON string from the arguments; its cardInfo member supplies both the page URLs and the
     * VR card content.
     */
    public String extendSendTelData = "";
    /**
     * Peer account that custom notifications and VR cards are addressed to.
     */
    public String account = "";
    public VRUserInfo vrUserInfo = null;
    // vr卡片
    private ExtraMessageItem extendVrCard = null;
    /**
     * JavaScript bridge created in initWebView; the rest of the fragment casts it to
     * WebFragmentInterface to push data to the page, so it stays null until the view has been
     * created.
     */
    private WebFragmentImpl impl;
    private Activity activity;

    /**
     * Host activity cast in onAttach; public so subclasses can notify it too.
     */
    public VRListener vrListener;
    private Disposable disposable;
    /**
     * True between onPause and onResume; while set, incoming custom notifications are dropped and
     * sendCustomNotification does nothing.
     */
    private boolean hasOnPause = false;

    private SimpleDraweeView iv_vr_loading;
    // 音视频状态
    private AVChatTypeEnum avChatType = AVChatTypeEnum.VALID;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_avchat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initWebView below reads extendSendTelData, so the arguments must be read before it runs.
        extendSendTelData = getArguments().getString(KEY_EXTEND_SENDTELDATA);
        account = getArguments().getString(KEY_ACCOUNT);
        vrUserInfo = (VRUserInfo) getArguments().getSerializable(KEY_VRUSERINFO);
        // Only the outgoing factory stores a VR card, so for incoming calls extendVrCard stays
        // null.
        if (getArguments().getSerializable(KEY_EXTEND_VRCARD)!=null) {
            extendVrCard = (ExtraMessageItem) getArguments().getSerializable(KEY_EXTEND_VRCARD);
        }

        iv_vr_loading = view.findViewById(R.id.iv_vr_loading);
        Uri uri = Uri.parse("res:///" + R.mipmap.bg_vrloading);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        iv_vr_loading.setController(controller);

        // The WebView and bridge must exist before initAVChatConfig, because the listeners it
        // registers cast and call impl as soon as events arrive.
        initWebView(view);

        initAVChatConfig();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity that implements VRListener; otherwise these casts
        // throw ClassCastException while attaching.
        activity = (Activity) context;
        vrListener = (VRListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Listeners are removed first so callbacks stop reaching impl before its WebView is
        // destroyed.
        terminatedAVChatConfig();
        destoryWebView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the pause flag and asks the page to reset its location data each time the
        // fragment returns to the foreground.
        hasOnPause = false;
        ((WebFragmentInterface) impl).updateChatStatus(AVChatTypeEnum.RESET_LOCATIONDATA);
    }

    @Override
    public void onPause() {
        super.onPause();

        hasOnPause = true;
    }

    /**
     * Receives custom notifications from the NIM SDK once registered in initAVChatConfig and
     * passes their content string to the page; content that arrives while paused is discarded, not
     * queued.
     */
    private Observer<CustomNotification> observer = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            if (!hasOnPause) {
                ((WebFragmentInterface) impl).onData(customNotification.getContent());
            }
        }
    };

    /**
     * Watches phone-state broadcasts; when the state is ringing, meaning an incoming phone call,
     * it hangs up the in-app call and closes the host activity. Other phone states are ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                Log.d("NIM_AV_APP", "收到来电");
                String inCall = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                if (inCall.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
                    // 有用户来电
                    BaseAVManager.getInstance().hangUp();
                    activity.finish();
                }
            }
        }
    };

    // 添加事件监听
    private void initAVChatConfig() {
        // Passing true registers the observer; terminatedAVChatConfig passes false with the same
        // instance to unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(observer, true);

        IntentFilter phoneStateFilter = new IntentFilter();
        phoneStateFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Registered on the stored activity, so the matching unregister in terminatedAVChatConfig
        // must use that same activity.
        activity.registerReceiver(receiver, phoneStateFilter);

        // Listener registration and state observation start together here and are undone together
        // in terminatedAVChatConfig.
        BaseAVManager.getInstance().setAvChatTypeListener(this);
        BaseAVManager.getInstance().observeAVChatState(true);

        // Listens for RxBus ObserveResponse events on the main thread; only an OnlineStatus event
        // whose data is StatusCode.LOGINED triggers a location reset on the page, and other events
        // have no effect. The subscription is kept so it can be disposed on detach.
        disposable = RxBus.getDefault().toObservable(ObserveResponse.class)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Consumer<ObserveResponse>() {
                @Override
                public void accept(ObserveResponse observeResponse) throws Exception {
                    if (observeResponse.getType()== ObserveResponseType.OnlineStatus) {
                        if (observeResponse.getData() instanceof StatusCode) {
                            StatusCode statusCode = (StatusCode) observeResponse.getData();
                            if(StatusCode.LOGINED==statusCode) {
                                ((WebFragmentInterface) impl).updateChatStatus(AVChatTypeEnum.RESET_LOCATIONDATA);
                            }
                        }
                    }
                }
            })
            .subscribe();
    }

    // 移除事件监听
    private void terminatedAVChatConfig() {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(observer, false);

        activity.unregisterReceiver(receiver);

        BaseAVManager.getInstance().setAvChatTypeListener(null);
        BaseAVManager.getInstance().observeAVChatState(false);

        // disposable is assigned only in initAVChatConfig, hence the null check.
        if (disposable!=null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // 发送自定义通知
    public void sendCustomNotification(final String content) {
        // Nothing is sent while paused; the content is dropped, just as incoming notifications are
        // ignored in that state.
        if (hasOnPause) {
            return;
        }

        // Builds a peer-to-peer notification to account with push and unread counting turned off,
        // so the receiver gets the data without a push alert or an unread count.
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = false;
        config.enableUnreadCount = false;
        notification.setConfig(config);
        notification.setContent(content);
        // The outcome is only logged; callers get no success or failure signal.
        NIMClient.getService(MsgService.class).sendCustomNotification(notification)
        .setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.d("NIM_AV_SYNC", "发送成功: " + content);
            }

            @Override
            public void onFailed(int code) {
                Log.d("NIM_AV_SYNC", "发送失败" + code + ": " + content);
            }

            @Override
            public void onException(Throwable exception) {
                Log.d("NIM_AV_SYNC", "发送失败异常: " + exception.getMessage());
            }
        });
    }

    // 外部调用切换声音状态
    public void toggleMute() {
        // Delegates to the shared manager; the fragment keeps no mute state of its own.
        BaseAVManager.getInstance().toggleMute();
    }

    /**
     * Stores the state for replay in onPageFinished, pushes it to the page, then maps it to host
     * callbacks. Hang-up, peer hang-up, no response, reject, busy, user leave and config error
     * call logout with that state; callee agreement and connection success report the chat id;
     * ONLINE_ACK closes the activity. States not listed only update the page.
     */
    @Override
    public void chatTypeChange(AVChatTypeEnum avChatTypeEnum) {
        this.avChatType = avChatTypeEnum;
        // 状态更新
        ((WebFragmentInterface) impl).updateChatStatus(avChatTypeEnum);
        // 状态变更监听
        switch (avChatTypeEnum) {
            case PEER_HANG_UP:
                ToastUtils.showShort("对方已经挂断");
                vrListener.logout(AVChatTypeEnum.PEER_HANG_UP);
                // component3 of the account data is the user role; only an agent also closes the
                // activity here, while other roles rely on the logout callback.
                UserManager.UserRole userRole = UserManager.getUserAccount().component3();
                if (userRole== UserManager.UserRole.AGENT) {
                    activity.finish();
                }
                break;
            case PEER_NO_RESPONSE:
                ToastUtils.showShort("暂时无人接听");
                vrListener.logout(AVChatTypeEnum.PEER_NO_RESPONSE);
                break;
            case CALLEE_ACK_AGREE:
                // Appending an empty string turns the chat id into a String whatever its type, for
                // example 42 becomes "42".
                vrListener.onCallEstablished(BaseAVManager.avChatData.getChatId() + "");
                break;
            case CALLEE_ACK_REJECT:
                ToastUtils.showShort("对方正忙，请稍后呼叫");
                vrListener.logout(AVChatTypeEnum.CALLEE_ACK_REJECT);
                break;
            case CALLEE_ACK_BUSY:
                ToastUtils.showShort("对方正忙，请稍后呼叫");
                vrListener.logout(AVChatTypeEnum.CALLEE_ACK_BUSY);
                break;
            case ONLINE_ACK:
                activity.finish();
                break;
            case CONN_SUCESS:
                vrListener.onCalling(BaseAVManager.avChatData.getChatId() + "");
                break;
            case ON_USER_LEAVE:
                vrListener.logout(AVChatTypeEnum.ON_USER_LEAVE);
                break;
            case HANG_UP:
                vrListener.logout(AVChatTypeEnum.HANG_UP);
                break;
            case CONFIG_ERROR:
                vrListener.logout(AVChatTypeEnum.CONFIG_ERROR);
                break;
        }
    }

    /**
     * getString returns cardInfo as text, even when it is the nested object that initWebView reads
     * the URLs from; it is sent with extras built from the VR card. Malformed JSON or a missing
     * cardInfo key shows a toast instead of sending.
     */
    public void sendVRCard() {
        try {
            JSONObject jsonObject = new JSONObject(extendSendTelData);
            String cardInfo = jsonObject.getString("cardInfo");
            MessageManager.sendVRCardMessage(account, cardInfo, getExtraInfo(extendVrCard));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("VR卡片数据异常");
        }
    }

    /**
     * Flattens the card into a string map: from and messageCity are always put, showtext only when
     * non-empty, and the card's own extras last, so an extra with the same key overwrites the
     * fixed entries.
     */
    private HashMap<String, String> getExtraInfo(ExtraMessageItem extraInfo) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("from", extraInfo.getFrom());
        if (!TextUtils.isEmpty(extraInfo.getShowtext())) {
            extras.put("showtext", extraInfo.getShowtext());
        }
        extras.put("messageCity", extraInfo.getMessageCity());
        if (extraInfo.getExtras() != null && extraInfo.getExtras().size() > 0) {
            extras.putAll(extraInfo.getExtras());
        }
        return extras;
    }

    private void initWebView(View view) {
        web_webview = view.findViewById(R.id.web_webview);
        // 开启硬件加速
        if (Build.VERSION.SDK_INT >= 19) { // Android4.4
            web_webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        web_webview.setSaveEnabled(true);
        // 滚动条消失
        web_webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        web_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        WebSettings webSettings = web_webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        // Mixed content mode needs API 21, the first level above KITKAT; compatibility mode lets
        // an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false); // 避免webview劫持密码
        webSettings.setSaveFormData(false); // 避免webview劫持表单
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setBuiltInZoomControls(false);

        // The same bridge object is exposed under two JavaScript names, so pages using either name
        // reach the same methods; it also holds this fragment and the WebView so it can call back
        // into them.
        impl = new WebFragmentInterface();
        impl.setFragment(this);
        impl.setWebView(web_webview);
        web_webview.addJavascriptInterface(impl, "WebBridge");
        web_webview.addJavascriptInterface(impl,"house365js");

        // onPageFinished replays the stored call state so a freshly loaded page starts in step
        // with the call.
        web_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 发送音视频状态到h5
                ((WebFragmentInterface) impl).updateChatStatus(avChatType);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消加载
                super.onReceivedSslError(view, handler, error);
            }
            // tel: links open the dialer instead of loading, and a missing dialer is ignored; URLs
            // containing TFRouteType are handed to the host. Returning true stops the WebView from
            // loading either kind, and anything else gets default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith("tel:")) { // 拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                if (!TextUtils.isEmpty(url)&& url.contains("TFRouteType")) {
                    vrListener.onTFRouteType(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The page URL comes from cardInfo: vrUrlB for agents, vrUrlC for every other role. If the
        // JSON or a key is missing, the exception is printed and no page is loaded.
        try {
            JSONObject jsonObject = new JSONObject(extendSendTelData);
            JSONObject cardObject = jsonObject.getJSONObject("cardInfo");
            UserManager.UserRole userRole = UserManager.getUserAccount().component3();
            if (userRole== UserManager.UserRole.AGENT) {
                web_webview.loadUrl(cardObject.getString("vrUrlB"));
            } else {
                web_webview.loadUrl(cardObject.getString("vrUrlC"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the WebView from its parent before stopping, clearing and destroying it; anything
     * thrown by destroy is swallowed so detaching continues.
     */
    private void destoryWebView() {
        if (web_webview!=null){
            ViewParent parent = web_webview.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(web_webview);
            }

            web_webview.stopLoading();
            web_webview.getSettings().setJavaScriptEnabled(false);
            web_webview.clearHistory();
            web_webview.clearView();
            web_webview.removeAllViews();
            try {
                web_webview.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Hides the loading animation; it does nothing if the view has not been created yet.
     */
    public void closeGif() {
        if (iv_vr_loading!=null) {
            iv_vr_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks the host activity must implement, since onAttach casts the context to this type.
     * In the shown code only onCallEstablished, onCalling, logout and onTFRouteType are invoked.
     */
    public interface VRListener {
        // 页面操作
        void onClose();
        // 通话确认
        void onCallEstablished(String roomId);
        // 确认成功
        void onCalling(String roomId);
        // 失败或者退出
        void logout(AVChatTypeEnum logoutType);
        // 红包
        void openRedPacket(String packetId, String packetKey);
        // esf红包
        void openEsfRedPacket(String packetId, String packetKey);
        // 分享
        void onShare(String shareTitle, String shareContent, String sharePicurl, String shareUrl);

        void onTFRouteType(String url);
    }
}
