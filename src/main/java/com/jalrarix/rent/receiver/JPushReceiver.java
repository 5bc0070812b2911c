/*
 * A receiver handles JPush broadcasts, branching on the intent action. Registration,
 * custom-message, received-notification, rich-push and connection actions are only logged, and
 * printBundle dumps the extras for the message and received-notification cases. When a
 * notification is opened and a UID is stored, its EXTRA JSON is parsed. Its msg_type then picks a
 * target: an in-app list screen, a web page with the stored token appended, a WeChat mini program,
 * or the house management screen.
 */
package com.jalrarix.rent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.pages.cep.list.DispatchCustomerActivity;
import com.jalrarix.rent.ui.activity.house.HouseManageActivity;
import com.jalrarix.rent.ui.activity.im.OtherMessageActivity;
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity;
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity;
import com.jalrarix.rent.ui.activity.taoke.TaoPackageActivity;
import com.jalrarix.rent.utils.OtherUtils;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.utils.UserConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    public static final String TAG = "JPushReceiver";
    public JPushReceiver(){

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch except CONNECTION reads its data from this Bundle.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            printBundle(bundle);
            bundle.getString("cn.jpush.android.EXTRA");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            printBundle(bundle);
            bundle.getString("cn.jpush.android.EXTRA");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户点击打开了通知");
            // With no stored UID, opening a notification does nothing, so none of the screens
            // below are started without a signed-in user.
            if(TextUtils.isEmpty(UserConfig.INSTANCE.readUID())){
                return;
            }
            // EXTRA holds the JSON payload, and its msg_type string decides where to jump.
            String message=bundle.getString("cn.jpush.android.EXTRA");
            if(TextUtils.isEmpty(message)){
                return;
            }
            try {
                JSONObject jsonObject=new JSONObject(message);
                // getString throws JSONException if msg_type is missing, and the catch below then
                // ends handling without any jump.
                String msg_type=jsonObject.getString("msg_type");
                if(msg_type.equals("1")){
                    Intent jumpToRob=new Intent(context,RobCustomersActivity.class);
                    // A receiver's context is not an activity, so each activity started from here
                    // is given FLAG_ACTIVITY_NEW_TASK.
                    jumpToRob.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpToRob);
                }else if (msg_type.equals("2")){
                    Intent jumpToOtherMessages = new Intent(context, OtherMessageActivity.class);
                    jumpToOtherMessages.putExtra("value", "notice");
                    jumpToOtherMessages.putExtra("type", "365公告");
                    jumpToOtherMessages.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpToOtherMessages);
                }else if (msg_type.equals("3")){
                    Intent jumpToGrabHouse = new Intent(context, GrabHouseActivity.class);
                    jumpToGrabHouse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpToGrabHouse);
                }else if (msg_type.equals("4")){
                    Intent jumpToTaoBao = new Intent(context, TaoPackageActivity.class);
                    jumpToTaoBao.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpToTaoBao);
                }else if (msg_type.equals("5")){
                    String url=jsonObject.getString("url");
                    if(url.contains("?")){
                        url+="&token="+UserConfig.INSTANCE.readToken();
                    }else{
                        url+="?token="+UserConfig.INSTANCE.readToken();
                    }
                    OtherUtils.jumpToWebByPush(context,url);
                }else if(msg_type.equals("6")){
                    Intent jumpToDispatchCustomers = new Intent(context, DispatchCustomerActivity.class);
                    jumpToDispatchCustomers.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(jumpToDispatchCustomers);
                }else if (msg_type.equals("7") || msg_type.equals("9") || msg_type.equals("10")){
                    String xcx_url = jsonObject.getString("xcx_url");
                    String xcx_appid = jsonObject.getString("xcx_appid");
                    // If either field is empty, handling stops here. A missing key would instead
                    // throw and end up in the catch.
                    if (TextUtils.isEmpty(xcx_appid) || TextUtils.isEmpty(xcx_url)) {
                        return;
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
                    // The WeChat API object is built with the app's own ID. If WeChat is not
                    // installed, the user gets only a toast.
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.showShort("没有安装微信，无法跳转小程序");
                        return;
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = xcx_appid; //拉起的小程序的username
                    req.path = xcx_url; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }else if (msg_type.equals("8")){
                    // Type 8 opens house management with "sell" and true. Any other msg_type is
                    // silently ignored.
                    HouseManageActivity.Companion.start(context, "sell",  true);
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing required key is only printed to the log, and the
                // user sees nothing.
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // CONNECTION carries its state as a boolean extra, which defaults to false when
            // absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[JPushReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Builds one log entry with each extra on its own line. NOTIFICATION_ID and CONNECTION_CHANGE
     * are read with their typed getters. Every other key goes through getString, so a non-string
     * value under such a key is logged as null.
     */
    private static void printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // 获取Bundle里的所有键值对
        for (String key : bundle.keySet()) {
            // 通过键获取值
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else{
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        Log.d(TAG,sb.toString());
    }
}
