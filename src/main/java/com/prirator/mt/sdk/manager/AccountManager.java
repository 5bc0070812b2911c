/*
 * Drives account login and logout against the messaging server through TMManager's request client.
 * login(type) asks the registered IAccountCallBack for credentials and wipes local databases and
 * caches when the login type changes. The credential login then posts a LoginReq transaction that
 * waits for LoginRsp and UserInfoRsp. When UserInfoRsp arrives, the account is stored, the token
 * and online status are set, the heartbeat time is seeded and offline messages are requested. The
 * volatile flags isInLogin and isLoginSuccessed block overlapping attempts and, together with the
 * logout flag in preferences, decide isLogin.
 */
package com.prirator.mt.sdk.manager;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.prirator.afinal.db.table.TableInfo;
import com.prirator.mt.db.CategoryDBDataHelper;
import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.DataTimeRecordDBHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.LocalAccountDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.db.SettingsDBHelper;
import com.prirator.mt.db.SystemMessageDBDataHelper;
import com.prirator.mt.message.business.GetLeaveMessageSender;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Session;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.receiver.HeartbeatLogic;
import com.prirator.mt.sdk.IAccountCallBack;
import com.prirator.mt.sdk.ILoginCallBack;
import com.prirator.mt.sdk.IMessageCallBack;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.prirator.mt.utils.SharedPreferencesUtil;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;

/**
 * 账号相关操作管理类
 */
public class AccountManager {

    private static final String TAG = "AccountManager";

    private static final boolean DEBUG = false;

    private Context mContext;

    private IAccountCallBack accountCallBack;

    /**
     * Starts at -1, so a first login with any other type takes the switching path that clears
     * connections and caches.
     */
    private int lastLoginType = -1;

    /**
     * Set when a credential login starts and cleared on completion or once the single retry has
     * failed; while it is true, further credential logins return at once without calling their
     * observer.
     */
    private volatile boolean isInLogin = false;

    /**
     * Reset at the start of every credential login and set true only at the end of a parsed
     * UserInfoRsp.
     */
    private volatile boolean isLoginSuccessed = false;

    public AccountManager(Context context) {
        this.mContext = context;
    }

    public IAccountCallBack getAccountCallBack() {
        return accountCallBack;
    }

    public void setAccountCallBack(IAccountCallBack accountCallBack) {
        this.accountCallBack = accountCallBack;
    }

    /**
     * 判断用户是否已经登陆， 根据登出标志和登录成功状态
     */
    public boolean isLogin() {
        // Both must hold: the logout flag in preferences is false, and a login in this process
        // reached a successful UserInfoRsp.
        return !SharedPreferencesUtil.getInstance(mContext).isLogout() && isLoginSuccessed;
    }

    /**
     * 获取已登陆账号信息
     */
    public IAccountCallBack.Account getLoginAccount() {
        IAccountCallBack.Account account = null;
        // The name comes from the last id in preferences and the password from the stored local
        // account for that id.
        if (this.isLogin()) {
            String lastId = SharedPreferencesUtil
                    .getInstance(TMManager.getInstance().getContext()).getLastId();
            LocalAccount localAccount = LocalAccountDBDataHelper.getInstance(
                    TMManager.getInstance().getContext()).getLocalUserbyId(lastId);
            account = new IAccountCallBack.Account();
            account.name = lastId;
            account.password = localAccount.getPassword();
        }
        return account;
    }

    /**
     * 非UI触发的登陆请求
     */
    public void login(int type) {
        login(type, null);
    }

    /**
     * 带回调的登陆
     */
    public void login(int type, final ILoginCallBack loginCallBack) {
        Log.d(TAG, "login type:" + type + ",lastLoginType:" + lastLoginType);
        // The connector is closed before the databases and caches are cleared, so nothing from the
        // old session writes into fresh state.
        if (type != lastLoginType) {
            // 用户切换登陆，清空所有缓存
            TMManager.getInstance().closeConnector();
            resetDB();
            TMManager.getInstance().getMTCacheManager().clearAllCache();
            TMManager.getInstance().clearFriendStatusCache();
        }

        // The account callback must have been set, because the credentials come from it.
        IAccountCallBack.Account account = this.getAccountCallBack().getAccount(type);

        // Recorded before the request goes out, so the next call compares against this type even
        // if the login fails.
        lastLoginType = type;

        // Wraps the caller's callback: errors are forwarded, and success is reported once a
        // completed UserInfoRsp shows up, after which the heartbeat is registered.
        login(account.name, account.password, new IMessageCallBack() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                if(loginCallBack != null){
                    loginCallBack.onFail(throwable);
                }
            }

            @Override
            public void onNext(TMTransaction tmTransaction) {
            }

            @Override
            public void onSchedule(TMTransaction transaction) {
                for (TMTransaction.AsyncResult item : transaction.getResponses().values()) {
                    // Only the first message of each finished response is checked for the
                    // UserInfoRsp command.
                    if ((item.completedSynchronously() || item.isCompleted())
                            && "UserInfoRsp".equals(((TMMessage) item.getList().get(0)).getHead().cmd)) {
                        if(loginCallBack != null){
                            loginCallBack.onSuccess(TMManager.getInstance().getLoginId());
                        }
                        HeartbeatLogic.getInstance().register(mContext, true);
                    }
                }
            }

        });
    }

    public void uiLogin() {

        if (this.getAccountCallBack() != null) {
            int type = this.getAccountCallBack().onUiLogin();
            com.prirator.support.v1.diagnostics.android.Log.d(TAG,
                    "uiLogin type:" + type + ",last:" + lastLoginType);
            // Logs in again if the type changed, the client is disconnected, the user is not
            // logged in, or the heartbeat is stale. Because of short-circuiting, needRelogin, and
            // its side effect, only runs when the first three checks pass.
            if (type != lastLoginType || !TMManager.getInstance().getRequestClient().isConnected()
                    || !this.isLogin() || needRelogin()) {
                this.login(type);
            }
        }

    }

    /**
     * 是否需要触发重新登陆
     */
    public boolean needRelogin() {
        final boolean result;
        // elapsedRealtime is the same clock that onUserInfoRsp uses to seed the heartbeat time, so
        // the difference is a real elapsed interval.
        long now = SystemClock.elapsedRealtime();
        // The threshold is 180000 ms. For example, a last heartbeat at 100000 and now at 290000
        // gives 190000, which is over the limit, so the connector is closed and true is returned.
        if (now - HeartbeatLogic.getInstance().getLastHearbeatTime() > 3 * 60000L) {
            TMManager.getInstance().closeConnector();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 基础账号登录
     */
    public void login(String username, String password, IMessageCallBack observer) {

        if (this.isInLogin) {
            return;
        }
        LocalAccount current = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        // Counts as a switch only when someone is logged in and the cached user name differs from
        // the requested one.
        boolean isSwitch = isLogin() && current != null && !StringUtils.equals(current.getUserName(), username);
        this.isLoginSuccessed = false;
        this.isInLogin = true;

        if (isSwitch) {
            // 用户切换登陆，清空所有缓存
            resetDB();
            TMManager.getInstance().getMTCacheManager().clearAllCache();
            TMManager.getInstance().clearFriendStatusCache();
        }

        IAccountCallBack.Account account = new IAccountCallBack.Account();
        account.name = username;
        account.password = password;
        final IAccountCallBack.Account finalAccount = account;
        TMTransactionHandler handler = new TMManager.DefaultHandler(observer) {

            // Allows one retry, so at most two attempts are made.
            private int loginRetryCount = 1;

            @Override
            public void onSchedule(TMTransaction transaction) {
                for (TMTransaction.AsyncResult item : transaction.getResponses().values()) {
                    if ((item.completedSynchronously() || item.isCompleted())
                            && "UserInfoRsp".equals(((TMMessage) item.getList().get(0)).getHead().cmd)) {
                        // Passes this call's password along so it is saved with the local account.
                        AccountManager.this.onUserInfoRsp((TMMessage) item.getList().get(0),
                                finalAccount.password);
                    }
                }
                // The super call runs after the account has been stored, so the observer sees the
                // updated state.
                super.onSchedule(transaction);
            }

            @Override
            public void onError(Throwable e) {

                Log.e("TMTransactionHandler", "onError");
                super.onError(e);
                // Post-decrement: the first error sees 1, reposts the same transaction after 20
                // seconds, and leaves 0. The second error sees 0, so isInLogin is cleared and
                // later logins are allowed again.
                if (loginRetryCount-- > 0) {
                    Log.e("TMTransactionHandler", "reLogin");
                    post(this.getTransaction(), 1 * 20L, TimeUnit.SECONDS);
                } else {
                    isInLogin = false;
                }
            }

            @Override
            public void onCompleted() {

                if (DEBUG) {
                    Log.d("TMTransactionHandler", "onCompleted");
                }
                // Ending the transaction frees the guard for the next login.
                isInLogin = false;
                super.onCompleted();
            }
        };
        TMMessage message = new TMMessage();
        message.setHead(TMManager.getInstance().getRequestClient().getHead("LoginReq"));
        Session.LoginReq bodyBuilder = new Session.LoginReq();
        bodyBuilder.userName = account.name;
        bodyBuilder.userPassword = account.password;
        // The logout request sends the same equipment value.
        bodyBuilder.equipment = 4;
        message.setBody(MessageNano.toByteArray(bodyBuilder));

        handler.post(TMTransaction.beginTransaction(message)
                .addReply("LoginRsp", new TMTransaction.AsyncResultAction() {

                    // 消息返回具有过滤功能
                    @Override
                    public boolean call(TMMessage msg) {
                        // Returns true only for a parsed LoginRsp whose code is non-zero; code 0
                        // and an unparsable body both return false.
                        Session.LoginRsp bodyObj;
                        try {
                            bodyObj = Session.LoginRsp.parseFrom(msg.getBody());
                            if (bodyObj.code.intValue() != 0) {
                                return true;
                            }
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).addReply("UserInfoRsp"), 20, TimeUnit.SECONDS);
    }

    private void onUserInfoRsp(TMMessage message, String password) {
        try {
            // If parsing fails, nothing below runs: no token, no stored account, and
            // isLoginSuccessed stays false.
            User.UserInfoRsp bodyObj = User.UserInfoRsp.parseFrom(message.getBody());

            TMManager.getInstance().setToken(bodyObj.token);

            LocalAccount localAccount = LocalAccount.parse(bodyObj);
            localAccount.setPassword(password);
            LocalAccountDBDataHelper.getInstance(mContext).saveLocalUser(localAccount);
            TMManager.getInstance().getMTCacheManager().setmLocalAccount(localAccount);

            TMManager.getInstance().getRequestClient().setLocalAccount();

            SharedPreferencesUtil.getInstance(mContext).setLastId(localAccount.getUserId());
            
            // Clearing the logout flag here, before isLoginSuccessed is set, means isLogin turns
            // true only at the final step.
            SharedPreferencesUtil.getInstance(mContext).setLogout(false);
            // 开启后台定时保活服务
            TMManager.getInstance().startAlarm();

            updateStatus();

            TMManager.ChannelId = message.getHead().channelId;

            // 注册新用户之前,先重置数据库,避免id相同时连续登陆相同id仍然识别上一个id的消息的问题
            resetDB();

            isLoginSuccessed = true;

            
            long firstime = SystemClock.elapsedRealtime();
            // Seeds the heartbeat time so needRelogin does not fire right after a fresh login.
            HeartbeatLogic.getInstance().setLastHearbeatTime(firstime);
            
            Log.d(TAG, "login uid:" + localAccount.getUserId());

            // 登录成功,则开始发送离线消息请求,必须登录成功之后才能执行
            MessageSenderContainer.with(TMManager.getInstance().getContext()).toSend(
                    new GetLeaveMessageSender(TMManager.getInstance().getContext()));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户状态
     */
    private void updateStatus() {
        // Stealth mode sends and stores status 4; otherwise status 1 is used, and the same value
        // is saved in preferences.
        if (SettingsDBHelper.getInstance(mContext).isStealth()) {
            TMManager.getInstance().getRequestClient()
                    .updateUserStatus(4, 0);
            saveOnLineStatus(4);
        } else {
            TMManager.getInstance().getRequestClient()
                    .updateUserStatus(1, 0);
            saveOnLineStatus(1);
        }
    }

    private void saveOnLineStatus(int status) {
        SharedPreferencesUtil.getInstance(mContext).setOnLineStatus(status);
    }

    /**
     * 登出
     */
    public void logout(IMessageCallBack observer) {
        TMTransactionHandler logoutHandler = new TMManager.DefaultHandler(observer);
        TMMessage message = new TMMessage();
        message.setHead(TMManager.getInstance().getRequestClient()
                .getHead("MobileLogoutReq"));
        Session.MobileLogoutReq builder = new Session.MobileLogoutReq();

        String lastId = SharedPreferencesUtil.getInstance(mContext).getLastId();

        // With no last id, no request is sent and only the observer, if present, hears of it.
        if (StringUtils.isEmpty(lastId)) {
            if (observer != null) {
                observer.onError(new Exception("last id is empty"));
            }
        } else {
            builder.userId = lastId;
            builder.equipment = 4;
            message.setBody(MessageNano.toByteArray(builder));
            // Waits for ReceptNty; no local login state or flags are cleared here.
            logoutHandler.post(TMTransaction.beginTransaction(message).addReply("ReceptNty"));
        }
    }

    /**
     * 重置db数据
     */
    private void resetDB() {
        // Resets every database helper and clears TableInfo, so later queries start from fresh
        // helper state.
        CategoryDBDataHelper.reset();
        GroupDBDataHelper.reset();
        ConversationDBDataHelper.reset();
        MTUserDBDataHelper.reset();
        MessageDBDataHelper.reset();
        SystemMessageDBDataHelper.reset();
        GroupMemberDBDataHelper.reset();
        LocalAccountDBDataHelper.reset();
        SettingsDBHelper.reset();
        DataTimeRecordDBHelper.reset();
        TableInfo.clear();
    }
}
