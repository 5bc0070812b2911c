/*
 * Long-running Android service that reacts to network and connection changes, logs the saved
 * account back in after a reconnect and reports results to the loading screen. onCreate registers
 * a connectivity receiver that closes the request client when the network drops and asks the
 * current connection to send when it returns. As the current connection's delegate, the service
 * broadcasts connection state. On connectionConnected it logs in again unless the user has logged
 * out; the login reply either signals the loading screen or kicks the user off, and a UserInfoRsp
 * then starts the friend, group and discussion list requests.
 */
package com.prirator.mt.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.prirator.mt.db.LocalAccountDBDataHelper;
import com.prirator.mt.db.SettingsDBHelper;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Session;
import com.prirator.mt.receiver.HeartbeatLogic;
import com.prirator.mt.resource.R;
import com.prirator.mt.sdk.IMessageCallBack;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.DiscussionListTask;
import com.prirator.mt.utils.FriendListTask;
import com.prirator.mt.utils.GroupListTask;
import com.prirator.mt.utils.ResourceUtil;
import com.prirator.mt.utils.SharedPreferencesUtil;
import com.prirator.support.v1.diagnostics.android.Log;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/**
 * 后台服务，处理网络与连接状态变化以及重新登录
 */
public class MTService extends Service implements TMConnection.TMSessionConnectionDelegate {
    public static final String QUEUE_JOB = "MTService.queuejob";

    private static final String TAG = "MTService";
    /**
     * Handler of the loading screen, set from outside. goToLoadingActivity sends it one message
     * and then clears it, so each registered handler receives at most one result.
     */
    private static Handler loadingHandle;
    /**
     * Set on the first start without an action and cleared in onDestroy; a later plain start uses
     * it to tell a repeat start from the first one.
     */
    private boolean isRunning = false;
    // 是否执行login service
    private boolean isInLoginService = false;

    private final IBinder binder = new LocalBinder();

    /**
     * Static reference to the running instance, set in onCreate and cleared in onDestroy, so
     * getInstance returns null outside that span.
     */
    private static MTService service;

    public static Handler getLoadingHandle() {
        return loadingHandle;
    }

    public static void setLoadingHandle(Handler loadingHandle) {
        MTService.loadingHandle = loadingHandle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 注册网络状态监听
        Connectivities.registerReceiver(this, receiver);
        service = this;
    }

    /**
     * Only intents with no action, or an empty one, take the main path, which also makes this
     * service the delegate of the current connection. On a repeat start the loading screen is
     * signalled when the user has not logged out and the session is activated.
     */
    @Override
    public int onStartCommand(Intent i, int flags, int startId) {

        if (i != null && i.getAction() != null && !"".equals(i.getAction())) {

            Log.i(TAG, "intent is null");

        } else {
            Log.i(TAG, "intent has value");
            TMConnection currentSession = TMConnection.current;
            currentSession.setDelegate(this);

            // 服务正在运行
            if (isRunning) {
                Log.i(TAG, "service is running, if login go to home activity");
                // 判断是否已经登陆成功，并且没有注销用户的情况下回到home activity
                SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil
                        .getInstance(this);
                if (!preferencesUtil.isLogout()
                        && currentSession.isActivated()) {
                    goToLoadingActivity(1);
                }
            }
            // 服务还没启动
            else {
                Log.i(TAG, "service is not running, set flag then do nothing");
                isRunning = true;
            }
        }

        // 保证后台服务被杀后，依然会被拉起
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        Connectivities.unregisterReceiver(this, receiver);
        super.onDestroy();
        service = null;
    }

    @Override
    public void onLowMemory() {
        TMManager.getInstance().logLifeTime(this.getClass(), "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public IBinder onBind(Intent intent) {
        TMManager.getInstance().logLifeTime(this.getClass(), "onBind");
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        TMManager.getInstance().logLifeTime(this.getClass(), "onRebind");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Binder returned by onBind; an in-process client casts to it and calls getService to reach
     * this instance directly, as MTServiceConnection does.
     */
    public class LocalBinder extends Binder {
        MTService getService() {
            return MTService.this;
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. On network loss it closes the request
     * client if it is connected. On network return it calls send(null) on the current connection
     * when the client exists but is not connected. A null request client makes both callbacks do
     * nothing.
     */
    Connectivities.ConnectivityChangeReceiver receiver = new Connectivities.ConnectivityChangeReceiver() {

        private static final String TAG = "ConnectivityChangeReceiver";

        @Override
        protected void onDisconnected() {
            Log.i(TAG, "onDisconnected");
            RequestClient requestClient = TMManager.getInstance()
                    .getRequestClient();
            if (requestClient != null && requestClient.isConnected()) {
                Log.i(TAG, "onConnected so client close");
                TMManager.getInstance().getRequestClient().closeConnector();
            }
        }

        @Override
        protected void onConnected() {
            Log.i(TAG, "onConnected");
            RequestClient requestClient = TMManager.getInstance()
                    .getRequestClient();
            if (requestClient != null && !requestClient.isConnected()) {
                Log.i(TAG, "onConnected so client open");
                TMConnection.current.send(null);
            }
        }

    };

    public static MTService getInstance() {
        return service;
    }

    /**
     * Called from the login callback when a UserInfoRsp arrives; the message is not read, and the
     * call only starts the three list requests.
     */
    public void onUserInfoRsp(TMMessage message) {
        // 获取好友列表
        new FriendListTask().requestFriendGroups();
        // 获取群列表
        new GroupListTask().requestGroupList();
        // 获取讨论组
        new DiscussionListTask().requestDiscussionList();
    }

    /**
     * 通知loading页面进行跳转，loading是入口
     */
    private void goToLoadingActivity(int what) {
        android.util.Log.d("MTService", "goToLoadingActivity");
        // With no handler registered the result is dropped. After sending, the handler is cleared,
        // so later calls send nothing until setLoadingHandle is called again.
        if (loadingHandle != null) {
            loadingHandle.sendEmptyMessage(what);
            loadingHandle = null;
        }
    }

    // 发送隐身状态或者在线状态包;
    private void updateStatus() {
        if (SettingsDBHelper.getInstance(this).isStealth()) {
            // 如果是隐身
            TMManager.getInstance().getRequestClient().updateUserStatus(4, 0);

            saveOnLineStatus(4);
        } else {
            // 如果不是隐身则为在线
            TMManager.getInstance().getRequestClient().updateUserStatus(1, 0);

            saveOnLineStatus(4);

        }
    }

    private void saveOnLineStatus(int hidden) {
        SharedPreferencesUtil.getInstance(this).setOnLineStatus(hidden);
    }

    /**
     * Uses the device's network state to tell two cases apart. With a network present, the close
     * is broadcast as NETWORK_NOT_AVAILABLE, and a heartbeat is sent on the connector when
     * HeartbeatLogic allows another retry. Without a network, NO_NETWORK is broadcast. The wake
     * lock is released in both cases.
     */
    @Override
    public void connectionClosed(TMConnection connection) {
        if (Connectivities.isConnected()) {
            sendBroadcast(new Intent(
                    "com.prirator.mt.intent.action.NETWORK_NOT_AVAILABLE"));
            if (HeartbeatLogic.getInstance().needRetryCount()) {
                // 需要重试时发送心跳
                TMManager.getInstance().getRequestClient().getTMClient().getConnector().heartbeat();
            }
        } else {
            sendBroadcast(new Intent(
                    "com.prirator.mt.intent.action.NO_NETWORK"));
        }
        HeartbeatLogic.getInstance().releaseWakeLock();
    }

    @Override
    public void connectionConnected(TMConnection connection) {
        sendBroadcast(new Intent("com.prirator.mt.intent.action.ESTABLISH_CONNECT"));
        // 重新连接上后，需要判断是否需要重新登录
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil
                .getInstance(this);
        Log.i(TAG, "logout flag is " + preferencesUtil.isLogout());
        // A stored logout flag stops the automatic re-login, so a user who logged out stays logged
        // out after the connection returns.
        if (!preferencesUtil.isLogout()) {
            Log.i(TAG, "call login function");
            isInLoginService = true;
            // Callback for the login transaction. onNext reports the login result to the user.
            // onSchedule stores the channel id and starts data loading. Both scan every response
            // and act only on completed ones.
            IMessageCallBack handler = new IMessageCallBack() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failed login clears the connection's io, sends the loading screen message
                    // 2 and releases the wake lock.
                    isInLoginService = false;
                    TMConnection.current.setIo(null);
                    // 通知loading页面连接错误
                    goToLoadingActivity(2);
                    HeartbeatLogic.getInstance().releaseWakeLock();
                }

                @Override
                public void onNext(TMTransaction transaction) {
                    // 遍历收到的返回结果
                    for (TMTransaction.AsyncResult result2 : transaction.getResponses().values()) {

                        // 判断这个result是否已完成
                        if (result2.completedSynchronously() || result2.isCompleted()) {
                            // 判断这个result所发请求的命令
                            if ("LoginRsp".equals(((TMMessage) result2.getList().get(0)).getHead().cmd)) {
                                try {
                                    TMMessage msg = (TMMessage) result2.getList().get(0);
                                    Session.LoginRsp loginResponse = Session.LoginRsp.parseFrom(msg.getBody());
                                    if (loginResponse != null) {
                                        // Code 0 sends the loading screen message 1. Any other
                                        // code calls kickOff and opens the kick-out screen. The
                                        // code 10008 picks the version tip, and every other
                                        // nonzero code picks the password tip; for example, code 3
                                        // shows the password tip.
                                        if (loginResponse.code.intValue() == 0) {
                                            goToLoadingActivity(1);
                                        } else {
                                            TMManager.getInstance().kickOff(getApplicationContext());
                                            Intent intent = new Intent(
                                                    "com.prirator.mt.intent.action.KICK_OUT");
                                            // The new-task flag is required because the activity
                                            // is started from a service context rather than from
                                            // an activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra(
                                                    "message",
                                                    loginResponse.code.intValue() == 10008 ? ResourceUtil
                                                            .getString(R.string.version_kick_out_tip)
                                                            : ResourceUtil
                                                            .getString(R.string.password_kick_out_tip));
                                            startActivity(intent);
                                        }
                                    }
                                } catch (InvalidProtocolBufferNanoException e) {
                                    e.printStackTrace();
                                }
                                // 如果找到即跳出，减少循环
                                break;
                            }
                        }
                    }
                    // These run after the loop whether or not a LoginRsp was found or parsed.
                    isInLoginService = false;
                    HeartbeatLogic.getInstance().releaseWakeLock();

                }

                @SuppressWarnings("unchecked")
                @Override
                public void onSchedule(TMTransaction transaction) {

                    for (TMTransaction.AsyncResult result : transaction.getResponses().values()) {

                        if (result.completedSynchronously() || result.isCompleted()) {
                            // 检查返回包的命求是符合定义
                            if ("LoginRsp".equals(((TMMessage) result.getList().get(0)).getHead().cmd)) {
                                Session.LoginRsp loginRsp = null;
                                try {
                                    TMMessage msg = (TMMessage) result.getList().get(0);
                                    loginRsp = Session.LoginRsp.parseFrom(msg.getBody());
                                    if (loginRsp != null) {
                                        // A nonzero code or a null parse result returns from
                                        // onSchedule at once, so neither the channel id nor any
                                        // later UserInfoRsp in the same transaction is handled.
                                        if (loginRsp.code.intValue() != 0) {
                                            Log.i(TAG, "login failed,with code " + loginRsp.code);
                                            return;
                                        }
                                    } else {
                                        Log.i(TAG, "login failed,rsp is null");
                                        return;
                                    }
                                    // Only a zero code reaches here. The channel id is then taken
                                    // from the LoginRsp head and kept in the static
                                    // TMManager.ChannelId, replacing any earlier value.
                                    Log.i(TAG, "login succeed");

                                    // 获取channelId
                                    TMManager.ChannelId = msg.getHead().channelId;
                                    Log.e(TAG, "ChannelId:" + TMManager.ChannelId);
                                } catch (InvalidProtocolBufferNanoException e) {
                                    e.printStackTrace();
                                }
                            }

                            if ("McusRsp".equals(((TMMessage) result.getList().get(0)).getHead().cmd)) {
                            }

                            // 此处开始获取更多数据
                            if ("UserInfoRsp".equals(((TMMessage) result.getList().get(0))
                                    .getHead().cmd)) {
                                MTService.this.onUserInfoRsp((TMMessage) result.getList().get(0));
                            }
                        }
                    }
                }

            };

            // The account is the local record for the stored last id; its user name and password
            // go to the account manager together with the callback above.
            String lastId = SharedPreferencesUtil.getInstance(
                    TMManager.getInstance().getContext()).getLastId();
            LocalAccount account = LocalAccountDBDataHelper.getInstance(
                    TMManager.getInstance().getContext()).getLocalUserbyId(lastId);
            TMManager.getInstance().getAccountManager().login(account.getUserName(), account.getPassword(), handler);
        }

    }

    @Override
    public void connectionError() {
        // 通知loading页面连接错误
        goToLoadingActivity(2);
        HeartbeatLogic.getInstance().releaseWakeLock();
    }

}
