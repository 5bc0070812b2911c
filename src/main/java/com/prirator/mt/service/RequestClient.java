/*
 * Owns the socket client and builds and sends the messaging protocol requests. The constructor
 * configures a TMClient with one server from FusionField, a heartbeat and the codec. connect
 * starts it either on the calling thread or through ConnectTask, which broadcasts a login-failed
 * intent when connecting fails. Each request method fills a TMHeadMessage from getHead, whose
 * sequence ids come from one shared AtomicInteger, encodes a nano protobuf body, and sends it
 * through TMConnection.current: on the calling thread, on the cached pool, or through
 * SolicitedTask. On reconnect, connectHandler logs the cached or last-used account in again unless
 * the user has logged out.
 */
package com.prirator.mt.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.prirator.mt.common.FusionField;
import com.prirator.mt.db.LocalAccountDBDataHelper;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.net.TMClient;
import com.prirator.mt.net.TMMessageProcessorAdapter;
import com.prirator.mt.net.base.ConnectConfig;
import com.prirator.mt.net.base.ConnectHandler;
import com.prirator.mt.net.codec.TMMessageCodecFactory;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.discussion.DiscussionMsgResponse;
import com.prirator.mt.protocol.message.group.GroupMsgResponse;
import com.prirator.mt.protocol.message.msg.MessageResponse;
import com.prirator.mt.protocol.message.protobuf.Head;
import com.prirator.mt.protocol.message.protobuf.Messages;
import com.prirator.mt.protocol.message.protobuf.Session;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.protocol.message.user.AddOfflineFileRequest;
import com.prirator.mt.protocol.message.user.DownLoadOverRequest;
import com.prirator.mt.sdk.IMessageCallBack;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.NetWorkUtil;
import com.prirator.mt.utils.SharedPreferencesUtil;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;

public class RequestClient {

    /**
     * Log tag shared by every log call in this class.
     */
    public static final String TAG = "RequestClient";
    // 连接客户端
    private TMClient mTMClient;
    // 线程池
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private Context mContext;
    public int mCliSeqId = 0;
    private Action1<TMClient> action;

    /**
     * Account whose user id fills the sender field of the offline-file requests. It is null until
     * setLocalAccount runs, so setAddOfflineFile and setDownLoadOver need that call first.
     */
    private LocalAccount localAccount;


    public RequestClient(Context context) {
        this.mContext = context;
        // Builds the connector up front so that mTMClient exists before isConnected, connect or
        // closeConnector use it.
        initConnector();
    }

    public void onLoginRsp(TMMessage message) {
        // Parses the LoginRsp body; a malformed body is only printed.
        try {
            Session.LoginRsp loginRsp = Session.LoginRsp.parseFrom(message.getBody());
            loginRsp.code.intValue();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    public void onUserInfoRsp(TMMessage message) {

    }

    public void setLocalAccount() {//查询登陆账号
        localAccount = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
    }

    /**
     * Puts a single server entry, made of address and port strings from FusionField, into the
     * config, together with the message processor adapter, the reconnect handler below, an active
     * heartbeat and the codec. Returns true only when the TMClient is built without an exception;
     * any exception is printed and the method returns false.
     */
    public boolean initConnector() {
        boolean isInit = false;
        try {
            List<String[]> servers = new ArrayList<String[]>();
            servers.add(new String[]{FusionField.socketAddress, FusionField.socketPort});
            ConnectConfig connectConfig = new ConnectConfig();

            connectConfig.addServers(servers);
            connectConfig.setIoHandler(new TMMessageProcessorAdapter());
            connectConfig.setConnectHandler(connectHandler);
            connectConfig.setActiveHeartbeat(true);
            connectConfig.setHeartbeatMsg(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0});

            connectConfig.setCodecFactory(new TMMessageCodecFactory());
            mTMClient = new TMClient(connectConfig);
            isInit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInit;
    }

    // 关闭连接器
    public void closeConnector() {
        mTMClient.close();
    }

    public boolean isConnected() {
        return mTMClient.isConnected();
    }

    public TMClient getTMClient() {
        return this.mTMClient;
    }

    // 发送Runnable
    private void send(final Object message) {
        // Hands the message to the cached pool so the caller does not block, and drops a null
        // message silently. An exception thrown inside the task stays in the Future that submit
        // returns, and that Future is not kept.
        if (message != null) {
            Runnable task = new Runnable() {

                @Override
                public void run() {
                    TMConnection.current.send(message);
                }
            };
            mExecutor.submit(task);
        }
    }

    /**
     * Connects on the caller's thread, and exceptions propagate to the caller, unlike the
     * ConnectTask path.
     */
    public boolean connect() throws Exception {
        return mTMClient.connect();
    }

    public void connect(Action1<TMClient> action) {
        // The action is only stored here, and the connection itself runs on an AsyncTask.
        this.action = action;
        new ConnectTask().execute();
    }

    private class ConnectTask extends AsyncTask<Object, Void, Boolean> {
        /**
         * Stays false when connect throws, because the catch block below is empty, so an exception
         * counts as a failed connection.
         */
        boolean isConncect = false;

        @Override
        protected Boolean doInBackground(Object... params) {
            try {
                // Skips connecting when already connected and reports success.
                if (!isConnected()) {
                    Log.i(TAG, "begin connect");
                    Log.i(TAG, "start time:" + System.currentTimeMillis());
                    isConncect = mTMClient.connect();
                } else {
                    isConncect = true;
                }
            } catch (Exception e) {
            }

            return isConncect;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only failure is acted on: a REQUEST_LOGIN_FAILED broadcast is sent through mContext,
            // and success does nothing here.
            if (!result) {
                Log.i(TAG, "connect fail");
                Log.i(TAG, "end time:" + System.currentTimeMillis());
                Intent intent = new Intent("com.prirator.mt.intent.action.REQUEST_LOGIN_FAILED");
                mContext.sendBroadcast(intent);

            }
        }
    }

    /**
     * Handles connection events from the client that initConnector configured.
     */
    private ConnectHandler connectHandler = new ConnectHandler() {
        @Override
        public void onReconnected(String ip, int port) {
            Log.d(TAG, "==onReconnected==");
            try {
                SharedPreferencesUtil sspUtil = SharedPreferencesUtil.getInstance(mContext);
                boolean logout = sspUtil.isLogout();
                // Logs in again only when the user has not logged out and the network check
                // passes; otherwise the reconnect gets no login.
                if (!logout && NetWorkUtil.checkNet(mContext)) {
                    // Uses the cached account first and falls back to the account stored under the
                    // last saved id. The login replies go to autoLoginHandler.
                    LocalAccount lc = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
                    if (lc == null) {
                        String lastid = SharedPreferencesUtil.getInstance(mContext).getLastId();
                        lc = LocalAccountDBDataHelper.getInstance(mContext).getLocalUserbyId(lastid);
                    }
                    //断开重连
                    TMManager.getInstance().getAccountManager().login(lc.getUserName(), lc.getPassword(), autoLoginHandler);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(String ip, int port) {
            Log.d(TAG, "disconnected");
            // Drops the token held by TMManager when the connection fails.
            TMManager.getInstance().setToken(null);

        }

    };
    /**
     * Receives the auto-login transaction and dispatches each reply by the command of its first
     * message: LoginRsp to onLoginRsp, UserInfoRsp to onUserInfoRsp, while McusRsp matches but
     * does nothing. Its other callbacks are empty.
     */
    IMessageCallBack autoLoginHandler = new IMessageCallBack() {

        @Override
        public void onSchedule(TMTransaction transaction) {
            Iterator<Map.Entry<String, TMTransaction.AsyncResult>> iter = transaction.getResponses().entrySet()
                    .iterator();
            while (iter.hasNext()) {
                TMTransaction.AsyncResult entry = iter.next().getValue();
                if ("LoginRsp".equals(((TMMessage) entry.getList().get(0)).getHead().cmd)) {
                    onLoginRsp((TMMessage) entry.getList().get(0));
                }
                if ("McusRsp".equals(((TMMessage) entry.getList().get(0)).getHead().cmd)) {
                    //获取服务器列表
                }

                if ("UserInfoRsp".equals(((TMMessage) entry.getList().get(0)).getHead().cmd)) {
                    //获取个人信息
                    onUserInfoRsp((TMMessage) entry.getList().get(0));
                }
            }
        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onNext(TMTransaction transaction) {

        }

        @Override
        public void onCompleted() {

        }
    };
    /**
     * Source of the client sequence ids, starting at 1. getHead(cmd) and getHead(cmd, svrSeqId)
     * take the current value and advance it. getCliSeqId only reads it, and setCliSeqId advances
     * it and returns the new value. For example, two headers get 1 and 2, then setCliSeqId returns
     * 4 and the next header also gets 4, so 3 is skipped.
     */
    private AtomicInteger mAtomicInteger = new AtomicInteger(1);


    /**
     * @param fromuserid 本地文件名称
     * @param touserid   接受请求的用户标识
     * @param filesize   文件大小
     * @param fileName   文件名称
     */
    public AddOfflineFileRequest setAddOfflineFile(String fromuserid, String touserid, long filesize, String fileName) {
        // Builds an ADD_OFFLINE_FILE request with source IM and group id "0". The sender is the
        // local account's user id, fromuserid is stored as the local file name, and filesize is
        // sent as its decimal string, so 2048 becomes "2048". The request is sent on a
        // SolicitedTask and also returned.
        AddOfflineFileRequest addOfflineFileRequest = new AddOfflineFileRequest();
        addOfflineFileRequest.setFromUserId(localAccount.getUserId());
        addOfflineFileRequest.setToUserId(touserid);
        addOfflineFileRequest.setCmd("ADD_OFFLINE_FILE");
        addOfflineFileRequest.setSrc("IM");
        addOfflineFileRequest.setFilename(fileName);
        addOfflineFileRequest.setGroupid("0");
        addOfflineFileRequest.setFilesize(String.valueOf(filesize));
        addOfflineFileRequest.setLocalfilename(fromuserid);
        new SolicitedTask().execute(addOfflineFileRequest);
        return addOfflineFileRequest;

    }

    /**
     * @param fromuserid     接受请求的用户标识
     * @param filelocation   文件大小
     * @param Localfilename  本地文件名称
     * @param downloadresult 文件名称
     */
    public DownLoadOverRequest setDownLoadOver(String fromuserid, long filelocation, String Localfilename,
                                               String downloadresult) {
        // Uses the same shape for DOWNLOAD_OVER: fromuserid becomes the recipient, filelocation is
        // sent as the decimal file-length string, and downloadresult fills the file name field.
        DownLoadOverRequest downLoadOverRequest = new DownLoadOverRequest();
        downLoadOverRequest.setFromUserId(localAccount.getUserId());
        downLoadOverRequest.setToUserId(fromuserid);
        downLoadOverRequest.setCmd("DOWNLOAD_OVER");
        downLoadOverRequest.setSrc("IM");
        downLoadOverRequest.setFilename(downloadresult);
        downLoadOverRequest.setFilelength(String.valueOf(filelocation));
        downLoadOverRequest.setLocalfilename(Localfilename);
        new SolicitedTask().execute(downLoadOverRequest);
        return downLoadOverRequest;
    }

    public int getCliSeqId() {
        return mAtomicInteger.get();
    }

    public int setCliSeqId() {
        return mAtomicInteger.addAndGet(1);
    }

    /**
     * Header with the next sequence id, with domain and version taken from FusionField.
     */
    public Head.TMHeadMessage getHead(String cmd) {
        Head.TMHeadMessage head = new Head.TMHeadMessage();
        head.cliSeqId = mAtomicInteger.getAndIncrement();
        head.cmd = cmd;
        head.domainName = FusionField.messageHeaderDomain;
        head.version = FusionField.VERSION;
        return head;
    }

    /**
     * Same header plus the server sequence id, which the receipt methods fill with the server
     * message id.
     */
    private Head.TMHeadMessage getHead(String cmd, String svrSeqId) {
        Head.TMHeadMessage head = new Head.TMHeadMessage();
        head.cliSeqId = mAtomicInteger.getAndIncrement();
        head.cmd = cmd;
        head.domainName = FusionField.messageHeaderDomain;
        head.version = FusionField.VERSION;
        head.svrSeqId = svrSeqId;
        return head;
    }

    /**
     * Uses the given id and leaves the counter untouched, for a header whose id the caller already
     * holds.
     */
    public Head.TMHeadMessage getHead(String cmd, int cliSeqId) {
        Head.TMHeadMessage head = new Head.TMHeadMessage();
        head.domainName = FusionField.messageHeaderDomain;
        head.cmd = cmd;
        head.version = FusionField.VERSION;
        head.cliSeqId = cliSeqId;
        return head;
    }

    /**
     * 更新用户状态
     */
    public void updateUserStatus(int status, int isNotice) {

        // Sent on the calling thread, so any exception from the send reaches the caller.
        TMMessage message = new TMMessage();
        message.setHead(getHead("UpdateUserStatusReq"));
        User.UpdateUserStatusReq updateUserStatusReq = new User.UpdateUserStatusReq();
        updateUserStatusReq.status = status;
        updateUserStatusReq.isNotice = isNotice;
        message.setBody(MessageNano.toByteArray(updateUserStatusReq));
        TMConnection.current.send(message);
    }

    /**
     * 发送离线文件接收完成请求
     *
     * @param fileId
     */
    public void sendOfflineFileReply(String fileId, String originalId, long timestamp) {

        // Reports that an offline file was received, identified by file id, original user and
        // timestamp, and sends it through SolicitedTask.
        TMMessage message = new TMMessage();
        message.setHead(getHead("GetOfflineFileCompleteReq"));
        Messages.GetOfflineFileCompleteReq completeReq = new Messages.GetOfflineFileCompleteReq();
        completeReq.fileId = fileId;
        completeReq.userId = originalId;
        completeReq.timestamp = timestamp;

        message.setBody(MessageNano.toByteArray(completeReq));

        new SolicitedTask().execute(message);
    }

    /**
     * Sends its first argument on the AsyncTask background thread. Returns true only when send
     * returns without throwing, and false when no argument is given.
     */
    public class SolicitedTask extends AsyncTask<Object, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Object... arg0) {
            boolean success = false;
            if (arg0 != null && arg0.length > 0) {
                try {
                    TMConnection.current.send(arg0[0]);
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
            }
        }
    }

    /**
     * Acknowledges a received message with a ReceptNty: the header carries the server message id
     * as svrSeqId, and the body echoes the command with equipment 4. The group and discussion
     * variants below build the same receipt from their own response types.
     */
    public void setMsgReply(MessageResponse cmsr) {
        Log.d(TAG, "setMsgReply");
        TMMessage message = new TMMessage();
        message.setHead(getHead("ReceptNty", cmsr.getServermsgid()));
        Messages.ReceptNty receptNty = new Messages.ReceptNty();
        receptNty.cmd = cmsr.getCmd();
        receptNty.equipment = 4;
        message.setBody(MessageNano.toByteArray(receptNty));
        TMConnection.current.send(message);

    }

    public void setGroupMsgReply(GroupMsgResponse cmsr) {
        Log.d(TAG, "setGroupMsgReply");
        TMMessage message = new TMMessage();
        message.setHead(getHead("ReceptNty", cmsr.getServermsgid()));
        Messages.ReceptNty receptNty = new Messages.ReceptNty();
        receptNty.cmd = cmsr.getCmd();
        receptNty.equipment = 4;
        message.setBody(MessageNano.toByteArray(receptNty));
        TMConnection.current.send(message);
    }

    public void setDiscussionMsgReply(DiscussionMsgResponse cmsr) {
        Log.d(TAG, "setDiscussionMsgReply");
        TMMessage message = new TMMessage();
        message.setHead(getHead("ReceptNty", cmsr.getServermsgid()));
        Messages.ReceptNty receptNty = new Messages.ReceptNty();
        receptNty.cmd = cmsr.getCmd();
        receptNty.equipment = 4;
        message.setBody(MessageNano.toByteArray(receptNty));
        TMConnection.current.send(message);
    }

    /**
     * Registers no reply here, unlike the classes that post UserInfoReq through a TMTransaction,
     * so a response reaches only the general message handling.
     */
    public void getUserInfo(String userId) {

        TMMessage message = new TMMessage();
        message.setHead(getHead("UserInfoReq"));
        User.UserInfoReq userInfoReq = new User.UserInfoReq();
        userInfoReq.targetUserId = userId;
        message.setBody(MessageNano.toByteArray(userInfoReq));

        new SolicitedTask().execute(message);
    }

    public void getSysNty(long timestamp) {
        // The caller supplies the timestamp, and the request goes through the cached pool rather
        // than SolicitedTask.
        TMMessage message = new TMMessage();
        message.setHead(getHead("GetSysNtyReq"));
        Messages.GetSysNtyReq getSysNtyReq = new Messages.GetSysNtyReq();
        getSysNtyReq.timestamp = timestamp;
        getSysNtyReq.equipment = 4;
        message.setBody(MessageNano.toByteArray(getSysNtyReq));

        send(message);
    }

    public void sendGetOfflineFileReq() {
        TMMessage message = new TMMessage();
        message.setHead(getHead("GetOfflineFileReq"));
        Messages.GetOfflineFileReq getSysNtyReq = new Messages.GetOfflineFileReq();
        // The timestamp is fixed at 0, and no argument changes it.
        getSysNtyReq.timestamp = 0;
        getSysNtyReq.equipment = 4;
        message.setBody(MessageNano.toByteArray(getSysNtyReq));

        new SolicitedTask().execute(message);
    }

    public void getUserSettingsInfo(long timestamp) {
        TMMessage message = new TMMessage();
        message.setHead(getHead("UserSettingReq"));
        User.UserSettingReq userSettingReq = new User.UserSettingReq();
        userSettingReq.timestamp = timestamp;
        message.setBody(MessageNano.toByteArray(userSettingReq));

        new SolicitedTask().execute(message);
    }

    public void setUserSettingsRequest() {
        TMMessage message = new TMMessage();
        message.setHead(getHead("UpdateUserSettingReq"));
        User.UpdateUserSettingReq userSettingReq = new User.UpdateUserSettingReq();
        // Always sets allowChatRecordOnServer to 1, and no parameter changes it.
        userSettingReq.allowChatRecordOnServer = 1;
        message.setBody(MessageNano.toByteArray(userSettingReq));

        new SolicitedTask().execute(message);
    }

    public void sendIgnoreOfflineFileRequest(String fileid, String originalId) {

        TMMessage message = new TMMessage();
        message.setHead(getHead("IgnoreOfflineFileReq"));
        Messages.IgnoreOfflineFileReq ignoreOfflineFileReq = new Messages.IgnoreOfflineFileReq();
        ignoreOfflineFileReq.equipment = 4;
        ignoreOfflineFileReq.fileId = fileid;
        ignoreOfflineFileReq.userId = originalId;
        // The timestamp is fixed at 0 and the equipment at 4, as in the other file requests.
        ignoreOfflineFileReq.timestamp = 0L;

        message.setBody(MessageNano.toByteArray(ignoreOfflineFileReq));

        new SolicitedTask().execute(message);

    }
}
