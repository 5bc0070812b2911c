/*
 * Holds static settings for the IM SDK, such as keys, storage paths, push-channel ids and
 * notification resources. It also launches the custom audio/video call screens.
 * openTelAVChatActivity picks a launch route from the OS version and whether this app owns the top
 * task. onCallReceive builds a VRUserInfo from the current user's profile and the JSON in
 * callType, then opens the incoming-call screen.
 */
package com.tortavel.params;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.im.InComingAVChatActivity;
import com.jalrarix.rent.ui.activity.im.TelAVChatActivity;
import com.jalrarix.rent.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.lanberen.nimlibrary.bean.VRUserInfo;
import com.lanberen.nimlibrary.manager.UserManager;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NimInitParams {
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPSECRET = "YOUR_APP_SECRET";

    //通知消息自定义跳转界面
    public static String NotificationActivityName = "com.jalrarix.rent.ui.activity.im.NotificationActivity";

    // 存储路径
    public static final String SDKROOT = Utils.getApp().getExternalFilesDir(null).getPath()+File.separator+ "RentApp";
    public static final String SDKROOTQ = Utils.getApp().getExternalFilesDir(null).getPath()+File.separator+ "RentApp";
    // 数据库加密密钥
    public static final String databaseEncryptKey = "YOUR_DATABASE_KEY";

    //是否显示粘贴表情
    public static boolean isShowSticker=true;

    public static boolean isShowRemoteReply=true;

    // 是否显示聊天中好友的通知
    public static boolean isChatListFriendNotify = false;

    //手机设备ID
    public static final String DEVICEID = UUID.randomUUID().toString();

    //华为通道申请的AppId
    public static String hwAppId = "YOUR_HW_APP_ID";
    //华为通道申请的证书的名称
    public static String hwCertificateName = "zsbhuawei";

    //小米通道申请的AppId
    public static String xmAppId = "YOUR_XM_APP_ID";
    //小米通道申请的AppKey
    public static String xmAppKey = "YOUR_XM_APP_KEY";
    //小米通道申请的证书的名称
    public static String xmCertificateName = "zsbxiaomi";

    //OPPO通道申请的AppId
    public static String oppoAppId = "YOUR_OPPO_APP_ID";
    //OPPO通道申请的AppKey
    public static String oppoAppKey = "YOUR_OPPO_APP_KEY";
    //OPPO通道申请的AppSercet
    public static String oppoAppSercet = "YOUR_OPPO_APP_SECRET";
    //oppo通道申请的证书的名称
    public static String oppoCertificateName = "zsboppo";

    //VIVO通道申请的证书名称
    public static String vivoCertificateName = "zsbvivo";

    //app图标
    public static int notificationIcon = R.mipmap.ic_launcher;

    //app颜色
    public static int notificationColor = R.color.colorPrimary;

    /**
     * Empty hook: a wrong token currently triggers nothing here.
     */
    public static void wrongToken() {
    }

    public static void kickoutFunc() {
    }

    //来电的呼入界面定义
    public static String inComingActivity = "com.jalrarix.rent.ui.activity.im.InComingAVChatActivity";
    //来电的接通界面定义
    public static String telActivity = "com.jalrarix.rent.ui.activity.im.TelAVChatActivity";

    /**
     * 使用自定义音视频界面
     */
    public static void openTelAVChatActivity(String friendAccount, String friendYahoosuAccount) {
        // Below API 29 (Android 10) the call screen is always started directly.
        if (29 > Build.VERSION.SDK_INT) {//10 -以下按以前方法拉起
            TelAVChatActivity.gotoTelAVChatActivity(friendAccount, friendYahoosuAccount);
        } else {//10+新方法
            // On API 29 and above, the normal launch is used only when this app's package owns the
            // top task. Otherwise the ByQ variant is used.
            if (getTopRunningPackage(Utils.getApp()).equals(Utils.getApp().getPackageName())) {
                TelAVChatActivity.gotoTelAVChatActivity(friendAccount, friendYahoosuAccount);
            } else {
                TelAVChatActivity.gotoTelAVChatActivityByQ(friendAccount, friendYahoosuAccount);
            }
        }
    }

    /**
     * 获取最近运行过的应用包名
     */
    public static String getTopRunningPackage(Context context) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for one task and reads index 0, so it expects at least one task to be returned.
        ActivityManager.RunningTaskInfo runningTaskInfo = myManager.getRunningTasks(1).get(0);
        return runningTaskInfo.topActivity.getPackageName();
    }

    /**
     * 使用自定义音视频界面
     */
    public static void onCallReceive(Activity activity, String extData, String callType, String incomingNumber) {
        // Runs before the try, so only the JSON failures below become the toast. The same identity
        // value is passed to VRUserInfo twice.
        String myIdentity = NIMClient.getService(UserService.class).getUserInfo(UserManager.getUserAccount().getFirst()).getExtensionMap().get("identity").toString();
        try {
            // Only callType is parsed as JSON. extData and incomingNumber are passed through
            // unchanged.
            JSONObject ext = new JSONObject(callType);
            // Needs a "bussiness" object with "bussinessRole" and a "customer" object with
            // customerNickname, customerHeadImage, customerIdentity, customerAccid and
            // customerRole. A null avatar becomes "".
            VRUserInfo vrUserInfo = new VRUserInfo(NIMClient.getService(UserService.class).getUserInfo(UserManager.getUserAccount().getFirst()).getName(), NIMClient.getService(UserService.class).getUserInfo(UserManager.getUserAccount().getFirst()).getAvatar() == null ? "" : NIMClient.getService(UserService.class).getUserInfo(UserManager.getUserAccount().getFirst()).getAvatar(), myIdentity, ext.getJSONObject("bussiness").getString("bussinessRole"), UserManager.getUserAccount().getFirst(), ext.getJSONObject("customer").getString("customerNickname"), ext.getJSONObject("customer").getString("customerHeadImage"), ext.getJSONObject("customer").getString("customerIdentity"), ext.getJSONObject("customer").getString("customerAccid"), myIdentity, ext.getJSONObject("customer").getString("customerRole"));
            InComingAVChatActivity.incomingCall(activity, extData, callType, incomingNumber, vrUserInfo);
            Log.d("NIM_AV_APP", "呼叫成功");
        } catch (JSONException e) {
            // A missing key or malformed JSON lands here, so the incoming-call screen is not
            // opened and only the toast is shown.
            e.printStackTrace();
            ToastUtils.showShort("数据异常，终止VR带看");
        }
    }
}
