/*
 * Bridges an HTML page in a WebView with a native audio/video call fragment. Methods marked
 * JavascriptInterface are called from page script and forward to the fragment, its vrListener,
 * AVChatManager or BaseAVManager, while onData and updateChatStatus push data back to the page by
 * loading javascript: URLs. setWebView and setFragment must be called before any bridge method,
 * and the fragment must be a BaseAVChatFragment because many methods cast it. Call-control actions
 * are posted to the WebView so they run on the UI thread rather than on the thread the WebView
 * uses for script calls. Parceling stores no state, so an instance rebuilt from a Parcel needs
 * both setters again.
 */
package com.lanberen.nimavchatlibrary.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.lanberen.nimavchatlibrary.manager.BaseAVManager;
import com.lanberen.nimavchatlibrary.ui.fragment.BaseAVChatFragment;
import com.lanberen.nimlibrary.bean.VRUserInfo;
import com.lanberen.nimlibrary.manager.UserManager;
import com.lanberen.nimlibrary.params.AVChatTypeEnum;

import org.json.JSONObject;

/**
 * WebView交互接口
 */

public class WebFragmentInterface implements Parcelable, WebFragmentImpl {

    /**
     * Target for the javascript: URLs and for the Runnables posted to the UI thread.
     */
    private WebView webView;

    /**
     * Must be a BaseAVChatFragment; its user info, listener, account and call data are read from
     * it.
     */
    private Fragment fragment;

    @Override
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    // 获取用户信息
    @JavascriptInterface
    public String getUserInfo() {
        Log.d("NIM_AV_APP", "getUserInfo");
        // Agents skip the identity check. Any other role with an empty customer or business
        // identity is logged out with INVALID and gets an empty string instead of the user info.
        VRUserInfo vrUserInfo = ((BaseAVChatFragment) fragment).vrUserInfo;
        if (!(UserManager.getUserAccount().component3() == UserManager.UserRole.AGENT)) {
            if (vrUserInfo.getCustomerIdentity().equals("") || vrUserInfo.getBussinessIdentity().equals("")) {
                ((BaseAVChatFragment) fragment).vrListener.logout(AVChatTypeEnum.INVALID);
                return "";
            }
        }
        return vrUserInfo.getVRUserInfo();
    }

    // 静音
    @JavascriptInterface
    public void mute() {
        // mute and unmute both drive the single toggleMute, so each checks the current local mute
        // state first; calling mute twice toggles only once.
        if (!AVChatManager.getInstance().isLocalAudioMuted()) {
            ((BaseAVChatFragment) fragment).toggleMute();
        }
    }

    // 取消静音
    @JavascriptInterface
    public void unmute() {
        if (AVChatManager.getInstance().isLocalAudioMuted()) {
            ((BaseAVChatFragment) fragment).toggleMute();
        }
    }

    // 发送透传
    @JavascriptInterface
    public void sendData(String data) {
        Log.d("NIM_AV_SYNC", "发送数据: " + data);
        ((BaseAVChatFragment) fragment).sendCustomNotification(data);
    }

    @JavascriptInterface
    public void closeLoading(String type) {
        // The type argument is not used; any call closes the loading animation on the UI thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                ((BaseAVChatFragment) fragment).closeGif();
            }
        });
    }

    public void onData(String data) {
        // Called from native code, not from the page; e.g. data a"b is sent as onData("a\"b"), so
        // quotes in the payload stay inside the script string.
        Log.d("NIM_AV_SYNC", "接收成功: " + data);
        // 以转义后的字符串字面量传给页面
        webView.loadUrl("javascript:onData(" + JSONObject.quote(data) + ")");
    }

    // 呼叫
    @JavascriptInterface
    public void call() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // With a call already in progress, that call is hung up first, and the new call
                // and card are sent only from onSuccess; if the hang-up fails or throws, no new
                // call is placed.
                if (AVChatManager.getInstance().getCurrentChatId()!=0) {
                    AVChatManager.getInstance().hangUp2(AVChatManager.getInstance().getCurrentChatId(), new AVChatCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            BaseAVManager.getInstance().call(((BaseAVChatFragment) fragment).account, ((BaseAVChatFragment) fragment).extendSendTelData);
                            // 发送名片
                            ((BaseAVChatFragment) fragment).sendVRCard();
                        }

                        @Override
                        public void onFailed(int i) {

                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
                } else {
                    // No current call (id 0): call the fragment's account with its
                    // extendSendTelData at once, then send the card.
                    BaseAVManager.getInstance().call(((BaseAVChatFragment) fragment).account, ((BaseAVChatFragment) fragment).extendSendTelData);
                    // 发送名片
                    ((BaseAVChatFragment) fragment).sendVRCard();
                }
            }
        });
    }

    // 同意
    @JavascriptInterface
    public void accept() {
        // Accept is ignored unless BaseAVManager.avChatData holds incoming call data.
        if (BaseAVManager.avChatData!=null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    BaseAVManager.getInstance().receive();
                }
            });
        }
    }

    // 挂断
    @JavascriptInterface
    public void hangup() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Hang up first; only agents then close the hosting Activity, while customers stay
                // on the page.
                BaseAVManager.getInstance().hangUp();
                // 如果是座席，则需要关闭Activity
                if (UserManager.getUserAccount().component3() == UserManager.UserRole.AGENT) {
                    fragment.getActivity().finish();
                }
            }
        });
    }

    // 关闭当前页面
    @JavascriptInterface
    public void onClose() {
        ((BaseAVChatFragment) fragment).vrListener.onClose();
    }

    // 超时
    @JavascriptInterface
    public void timeout() {
        // Timeout is reported only while the current call id is non-zero.
        if (AVChatManager.getInstance().getCurrentChatId()!=0) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    BaseAVManager.getInstance().timeout();
                }
            });
        }
    }

    /**
     * 更新h5通话状态
     */
    public void updateChatStatus(AVChatTypeEnum chatType) {
        // Maps a call state to a numeric code for the page's updateChatStatus. States not listed
        // send nothing, and for role-dependent states a role other than customer or agent also
        // sends nothing.
        if (chatType==AVChatTypeEnum.CONN) {
            webView.loadUrl("javascript:updateChatStatus(1)");
            Log.d("NIM_AV_APP", "1");
        } else if (chatType==AVChatTypeEnum.CALLEE_ACK_AGREE) {
            // CALLEE_ACK_AGREE sends 2 to customers and 3 to agents.
            if (UserManager.getUserAccount().component3() == UserManager.UserRole.CUSTOMER) {
                webView.loadUrl("javascript:updateChatStatus(2)");
                Log.d("NIM_AV_APP", "2");
            } else if (UserManager.getUserAccount().component3() == UserManager.UserRole.AGENT) {
                webView.loadUrl("javascript:updateChatStatus(3)");
                Log.d("NIM_AV_APP", "3");
            }
        } else if (chatType==AVChatTypeEnum.CALLEE_ACK_BUSY) {
            webView.loadUrl("javascript:updateChatStatus(4)");
            Log.d("NIM_AV_APP", "4");
        } else if (chatType==AVChatTypeEnum.CALLEE_ACK_REJECT) {
            webView.loadUrl("javascript:updateChatStatus(5)");
            Log.d("NIM_AV_APP", "5");
        } else if (chatType==AVChatTypeEnum.PEER_NO_RESPONSE) {
            webView.loadUrl("javascript:updateChatStatus(6)");
            Log.d("NIM_AV_APP", "6");
        } else if (chatType==AVChatTypeEnum.PEER_HANG_UP) {
            // Hang-ups are mirrored by role: PEER_HANG_UP sends 7 to a customer and 8 to an agent,
            // and HANG_UP sends 8 to a customer and 7 to an agent.
            if (UserManager.getUserAccount().component3() == UserManager.UserRole.CUSTOMER) {
                webView.loadUrl("javascript:updateChatStatus(7)");
                Log.d("NIM_AV_APP", "7");
            } else if (UserManager.getUserAccount().component3() == UserManager.UserRole.AGENT) {
                webView.loadUrl("javascript:updateChatStatus(8)");
                Log.d("NIM_AV_APP", "8");
            }
        } else if (chatType==AVChatTypeEnum.HANG_UP) {
            if (UserManager.getUserAccount().component3() == UserManager.UserRole.CUSTOMER) {
                webView.loadUrl("javascript:updateChatStatus(8)");
                Log.d("NIM_AV_APP", "8");
            } else if (UserManager.getUserAccount().component3() == UserManager.UserRole.AGENT) {
                webView.loadUrl("javascript:updateChatStatus(7)");
                Log.d("NIM_AV_APP", "7");
            }
        } else if (chatType==AVChatTypeEnum.CONFIG_ERROR) {
            webView.loadUrl("javascript:updateChatStatus(9)");
            Log.d("NIM_AV_APP", "9");
        } else if (chatType==AVChatTypeEnum.RESET_LOCATIONDATA) {
            webView.loadUrl("javascript:updateChatStatus(103)");
            Log.d("NIM_AV_APP", "103");
        }
    }

    // 领取红包
    @JavascriptInterface
    public void openRedPacket(String orderNum, String applyMessage) {
        ((BaseAVChatFragment) fragment).vrListener.openRedPacket(orderNum, applyMessage);
    }

    // 领取红包
    @JavascriptInterface
    public void openEsfRedPacket(String orderNum, String applyMessage) {
        ((BaseAVChatFragment) fragment).vrListener.openEsfRedPacket(orderNum, applyMessage);
    }

    @JavascriptInterface
    public void openShareView() {

    }

    // 分享（直接分享）
    @JavascriptInterface
    public void onShare(String title, String picUrl, String desc, String shareUrl) {
        ((BaseAVChatFragment) fragment).vrListener.onShare(title, picUrl, desc, shareUrl);
    }

    @JavascriptInterface
    public void getLog(String content) {
        // Lets the page write its own messages to logcat under the NIM_AV_LOG tag.
        Log.d("NIM_AV_LOG", content);
    }

    /**
     * Fields stay null until setWebView and setFragment are called.
     */
    public WebFragmentInterface() {}

    /**
     * Reads nothing from the Parcel, matching writeToParcel, which writes nothing.
     */
    private WebFragmentInterface(Parcel in) {}

    /**
     * Required by Parcelable; createFromParcel builds a stateless instance through the private
     * constructor.
     */
    public static final Parcelable.Creator<WebFragmentInterface> CREATOR = new Parcelable.Creator<WebFragmentInterface>() {
        @Override
        public WebFragmentInterface createFromParcel(Parcel in) {
            return new WebFragmentInterface(in);
        }

        @Override
        public WebFragmentInterface[] newArray(int size) {
            return new WebFragmentInterface[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
