/*
 * Receives decoded server packets in handlers tagged with @Cmd command names, and turns them into
 * local database writes, cache updates, system-message records and app-wide broadcasts. Chat,
 * group and discussion messages each pass a small in-memory queue of recent server ids and a
 * database existence check. A per-kind onGet method then builds a response object, acknowledges it
 * through the RequestClient and hands it to a processor. Offline responses are acknowledged
 * themselves, then their contained messages go through the same path from the last list element to
 * the first, and the single-chat path may queue a follow-up fetch. Friend and group events become
 * SystemMessage objects passed to SystemMsgUtil, while removal handlers delete rows across several
 * helpers and broadcast intents so open screens refresh.
 */
package com.prirator.mt.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.prirator.mt.cache.MTCacheManager;
import com.prirator.mt.db.CategoryDBDataHelper;
import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.DataTimeRecordDBHelper;
import com.prirator.mt.db.DiscussionDBDataHelper;
import com.prirator.mt.db.DiscussionMemberDBDataHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.LocalAccountDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.db.SystemMessageDBDataHelper;
import com.prirator.mt.eventbus.event.RefreshNickNameEvent;
import com.prirator.mt.factory.MessageCreateFactory;
import com.prirator.mt.factory.OfflineInfoObject;
import com.prirator.mt.message.business.GetLeaveMessageSender;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.model.SystemMessage;
import com.prirator.mt.model.WarningMessage;
import com.prirator.mt.net.IMessageHandler;
import com.prirator.mt.processor.NoticeProcessor;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.discussion.DiscussionMsgResponse;
import com.prirator.mt.protocol.message.group.GroupMsgResponse;
import com.prirator.mt.protocol.message.msg.MessageResponse;
import com.prirator.mt.protocol.message.protobuf.Contacts;
import com.prirator.mt.protocol.message.protobuf.Discussion;
import com.prirator.mt.protocol.message.protobuf.Enums;
import com.prirator.mt.protocol.message.protobuf.Group;
import com.prirator.mt.protocol.message.protobuf.Messages;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.receiver.HeartbeatLogic;
import com.prirator.mt.resource.R;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.DiscussionMemberInfoUtil;
import com.prirator.mt.utils.GroupUserInfoUtil;
import com.prirator.mt.utils.NotificationUtil;
import com.prirator.mt.utils.RemindUtil;
import com.prirator.mt.utils.ResourceUtil;
import com.prirator.mt.utils.SharedPreferencesUtil;
import com.prirator.mt.utils.ToastUtil;
import com.prirator.mt.utils.Utils;
import com.prirator.support.v1.diagnostics.android.Log;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * <p>
 * 消息处理类
 * <p>
 */

public class MTMessageHandlerAdapter implements IMessageHandler {

    private static final String TAG = "MTMessageHandlerAdapter";
    /**
     * Shared bound for all three dedup queues. A new id polls the oldest entry only when the size
     * already exceeds 50, so each queue settles at 51 entries. For example, at 51 entries the next
     * new id evicts one and adds one, and the queue stays at 51.
     */
    public static final int MsgIdInMemorySize = 50;
    /**
     * Recent single-chat server sequence ids. onMessage adds and removes entries, and
     * onGetOfflineMessageRsp hands the same queue to the factory that builds the offline list, so
     * the live and offline paths share it.
     */
    private Queue<String> serMsgIdInMemory = new LinkedList<String>();//memory buffer for message Id
    /**
     * Group counterpart of serMsgIdInMemory, filled by onGroupMessage and handed to the group
     * offline list factory. Because it is kept apart from the single-chat queue, each stream is
     * bounded on its own.
     */
    private Queue<String> groupSerMsgIdInMemory = new LinkedList<String>();//memory buffer for group message Id
    /**
     * Used to acknowledge received messages and offline responses through setMsgReply,
     * setGroupMsgReply and setDiscussionMsgReply.
     */
    private RequestClient requestClient; //sending packet utils
    private ArrayList<TMMessage> multeMedias = new ArrayList<>();
    /**
     * Discussion counterpart of the id queues, filled by onDiscussionMessage and handed to the
     * discussion offline list factory.
     */
    private Queue<String> DiscussionSerMsgIdInMemory = new LinkedList<String>();
    /**
     * Application context taken in the constructor. It is used for every database helper,
     * broadcast and activity start in this class.
     */
    private Context mContext;

    /**
     * Keeps the client for acknowledgements and reads the context from the TMManager singleton, so
     * TMManager must already hold a context when this adapter is built.
     */
    public MTMessageHandlerAdapter(RequestClient requestClient) {
        this.requestClient = requestClient;
        this.mContext = TMManager.getInstance().getContext().getApplicationContext();
    }

    /**
     * 系统推送消息
     */
    @Cmd("SystemPushSysNty")
    @Override
    public void onSystemPushSysNty(TMMessage message) {
        Messages.SystemPushSysNty response;
        // The content bytes are decoded as UTF-8 and parsed as JSON into a WarningMessage. The
        // timestamp is the local receive time rather than a server time, and conversation id -2
        // marks the item as a system push, as the inline note says. A protobuf or encoding failure
        // is printed and the push is dropped.
        try {
            response = Messages.SystemPushSysNty.parseFrom(message.getBody());
            String msg = new String(response.content, "UTF-8");
            WarningMessage warMsg = JSON.parseObject(msg, WarningMessage.class);
            warMsg.setTimestamp(System.currentTimeMillis());
            warMsg.setConversationId("-2");// 系统推送  类别
            new SystemMsgUtil(warMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 踢出下线
     */
    @Cmd("KickoutNty")
    @Override
    public void onKickoutNty(TMMessage message) {
        Log.i(TAG, "onKickoutNty local:"+TMManager.ChannelId+"|remote:"+message.getHead().channelId);
        // Acts only when the notice carries this client's own channel id. A kick-out for any other
        // channel id is logged and otherwise ignored.
        if(TMManager.ChannelId.equals(message.getHead().channelId)){
            Log.d(TAG, "onKickoutNty");
            // Local kick-off handling runs before the UI is told, whether or not an account
            // callback is registered.
            TMManager.getInstance().kickOff(mContext);
            if (TMManager.getInstance().getAccountManager().getAccountCallBack() != null) {
                TMManager.getInstance().getAccountManager().getAccountCallBack().onKickOut();
            } else {
                // With no callback registered, a kick-out screen is started by action with the tip
                // text. FLAG_ACTIVITY_NEW_TASK is required because mContext is the application
                // context, not an Activity.
                Intent intent = new Intent("com.prirator.mt.intent.action.KICK_OUT");
                intent.putExtra("message", ResourceUtil.getString(R.string.kick_out_tip));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 新的系统消息通知，主动拉取系统消息
     */
    @Cmd("NewSysNty")
    @Override
    public void onNewSysNty(TMMessage message) {
        // The notice carries only a timestamp. The system messages themselves are requested with
        // getSysNty from that time, and this method does nothing more.
        try {
            Messages.NewSysNty response = Messages.NewSysNty.parseFrom(message.getBody());
            long timestamp = response.timestamp;
            //主动拉取消息
            TMManager.getInstance().getRequestClient().getSysNty(timestamp);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户状态更改
     */
    @Cmd("UpdateUserStatusNty")
    @Override
    public void onUpdateUserStatusNty(TMMessage message) {
        Log.d(TAG, "onUpdateUserStatusNty");
        try {
            User.UpdateUserStatusNty rsp = User.UpdateUserStatusNty.parseFrom(message.getBody());
            String fromUserId = rsp.userId;
            Enums.EquipmentStatus equipmentStatus = rsp.status;
            Integer equipment = equipmentStatus.equipment;
            Integer status = equipmentStatus.status;

            // The cached local account decides whether the change concerns this user or a friend.
            // Changes for users who are neither are parsed and then ignored.
            LocalAccount account = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
            if (fromUserId.equals(account.userId)) {
                Log.d(TAG, "my equipment:" + equipment);
                Log.d(TAG, "my status:" + status);

                // For this user, equipment code 4 overwrites the account's status and login type,
                // and code 1 is tracked in the status map. Any other code is only logged.
                if(equipment==4){
                    Log.d(TAG, "android status:"+status);
                    account.setStatus(status);
                    account.setLoginType(equipment);

                }else if(equipment==1){
                    // PC端登录状态变化时提示
                    if(account.getStatusMap().containsKey(1)){
                        Integer statusOld = account.getStatusMap().get(1);
                        if(statusOld==5){
                            if(status!=5){
                                NotificationUtil.getInstance(mContext).notifyMessage(ResourceUtil.getString(R.string.pc_login_hint));
                            }
                        }else{
                            if(status==5){
                                NotificationUtil.getInstance(mContext).notifyMessage(ResourceUtil.getString(R.string.pc_logout_hint));
                            }
                        }
                    }else{
                        if(status!=5){
                            NotificationUtil.getInstance(mContext).notifyMessage(mContext.getResources().getString(R.string.pc_login_hint));
                        }
                    }
                    // The new value is stored after the comparison, so the next notice is compared
                    // against it.
                    account.getStatusMap().put(1,status);
                }

            } else if (MTUserDBDataHelper.getInstance(mContext).isFriend(fromUserId)) {
                Log.d(TAG, "friend equipment:" + equipment);
                Log.d(TAG, "friend status:" + status);

                MTUser user = MTUserDBDataHelper.getInstance(mContext).getMTuser(fromUserId);
                Log.d(TAG, "NickName:" + user.getNickName());
                Log.d(TAG, "friend equipment:" + equipment);
                Log.d(TAG, "friend status:" + status);

                // The friend status cache first merges this equipment's status and then picks the
                // status to show. That shown status may come from a different equipment than the
                // one in this notice.
                TMManager.getInstance().getFriendStatusCache().updateEquipmentStatus(fromUserId, equipmentStatus);
                Enums.EquipmentStatus newEquipmentStatus = TMManager.getInstance().getFriendStatusCache().getShowStatus(fromUserId);
                Integer newEquipment = newEquipmentStatus.equipment;
                Integer newStatus = newEquipmentStatus.status;

                // If the shown status and equipment already equal the stored user's values, the
                // database write and the broadcast are both skipped.
                if (user.getStatus() == newStatus && user.getLoginType() == newEquipment) {
                    return;
                }

                MTUserDBDataHelper.getInstance(mContext).updateUserStatus(fromUserId, newStatus, newEquipment);
                Intent intent = new Intent("com.prirator.mt.intent.action.UPDATE_USER_STATUS");
                mContext.sendBroadcast(intent);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

    }

    /**
     * 用户头像更改
     */
    @Cmd("UserHeadNty")
    @Override
    public void onUserHeadNty(TMMessage message) {

        try {
            User.UserHeadNty response = User.UserHeadNty.parseFrom(message.getBody());
            String fromUserId = response.userId;
            Integer headtype = response.userHeadType;
            String headtypeValue = String.valueOf(headtype);
            String userHeadId = response.userHeadId;

            //获取自己的账户信息
            LocalAccount localAccount = TMManager.getInstance().getMTCacheManager().getmLocalAccount();

            // The intent is filled before the branch, so both paths broadcast the same sender,
            // head type as a string and file id. They differ only in the self flag and the
            // conversation flag.
            Intent intent = new Intent("com.prirator.mt.intent.action.SET_LOCAL_USERFACE");
            intent.putExtra("fromUserId", fromUserId);
            intent.putExtra("userFace", headtypeValue);
            intent.putExtra("fileId", userHeadId);
            if (localAccount.userId.equals(fromUserId)) {

                // The cached LocalAccount object is changed in place and then persisted, so later
                // readers of the cache see the new avatar without reloading.
                localAccount.setHeadType(headtype);
                localAccount.setUserHeadId(userHeadId);
                LocalAccountDBDataHelper.getInstance(mContext).updateLocalAccount(localAccount);//更改自己本地数据库的头像信息

                intent.putExtra("self", true);
            } else {
                intent.putExtra("self", false);
                MTUserDBDataHelper.getInstance(mContext).updateAvatar(fromUserId, headtypeValue, userHeadId);
                // Conversation type 0 is the kind used for one-to-one rows throughout this class.
                // The row is updated only when it exists, and isUpdateConversation is put only
                // then, so receivers find it absent otherwise.
                if (ConversationDBDataHelper.getInstance(mContext).isExist(0, fromUserId)) {
                    ConversationDBDataHelper.getInstance(mContext).updateAvatar(0, fromUserId, String.valueOf(headtype), userHeadId);
                    intent.putExtra("isUpdateConversation", true);
                }
            }
            mContext.sendBroadcast(intent);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户个性签名更改
     */
    @Cmd("UserSignatureNty")
    @Override
    public void onUserSignatureNty(TMMessage message) {
        Log.d(TAG, "onUserSignatureNty");

        try {
            User.UserSignatureNty rsp = User.UserSignatureNty.parseFrom(message.getBody());
            String fromUserId = rsp.userId;
            String userSignature = rsp.userSignature;

            // Only friends' signatures are stored. TextUtils.isEmpty is also true for null, so a
            // missing signature is saved and broadcast as an empty string.
            if (MTUserDBDataHelper.getInstance(mContext).isFriend(fromUserId)) {
                if(TextUtils.isEmpty(userSignature)){
                    userSignature = "";
                }
                MTUserDBDataHelper.getInstance(mContext).updateTheme(fromUserId, userSignature);
                Intent intent = new Intent("com.prirator.mt.intent.action.SET_THEME");
                intent.putExtra("fromUserId", fromUserId);
                intent.putExtra("theme", userSignature);
                mContext.sendBroadcast(intent);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改好友备注
     */
    @Cmd("UpdateFriendRemarkRsp")
    @Override
    public void onUpdateFriendRemarkRsp(TMMessage message) {
        Contacts.UpdateFriendRemarkRsp updateFriendRemarkRsp;
        try {
            updateFriendRemarkRsp = Contacts.UpdateFriendRemarkRsp.parseFrom(message.getBody());

            String friendUserId = updateFriendRemarkRsp.friendUserId;
            String newRemark = updateFriendRemarkRsp.newRemark;
            Log.d("qinhai", "newRemark:" + newRemark);

            // The remark is written to the user table as received. The conversation display name
            // instead falls back to an empty string when the remark is null or empty.
            MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).updateRemark(friendUserId, newRemark);
            Intent intent = new Intent();
            intent.setAction("com.prirator.mt.intent.action.REFRESH_FRIENDS_LIST");
            TMManager.getInstance().getContext().sendBroadcast(intent);

            String showName;
            if (!TextUtils.isEmpty(newRemark)) {
                showName = newRemark;
            } else {
                showName = "";
            }
            // The conversation row is updated only when it exists, yet the
            // UPDATE_CONVERSATION_SHOWNAME broadcast below is sent either way.
            if (ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext()).isExist(0, friendUserId)) {
                ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext()).updateFriendRemark(0, friendUserId, showName);
            }
            Intent inte = new Intent("com.prirator.mt.intent.action.UPDATE_CONVERSATION_SHOWNAME");
            inte.putExtra("conversationId", friendUserId);
            inte.putExtra("showName", showName);
            TMManager.getInstance().getContext().sendBroadcast(inte);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 好友信息  系统通知
     */
    @Cmd("FriendInfoNty")
    @Override
    public void onFriendInfoNty(TMMessage message) {
        Contacts.FriendInfoNty userInfo;
        try {
            userInfo = Contacts.FriendInfoNty.parseFrom(message.getBody());
            Log.e("qinhai", "EquipmentsList:" + userInfo.friend.equipments);
            // MTUser.parse builds the user from the whole notice. The per-equipment statuses are
            // converted separately and seeded into the friend status cache before the user is
            // saved.
            MTUser user = MTUser.parse(userInfo);
            Log.d("qinhai", "Remark:"+user.getNickName());
            Log.d("qinhai", "Remark0:"+userInfo.remark);
            Log.d("qinhai", "Remark:"+user.getRemark());
            TMManager.getInstance().getFriendStatusCache().addAllStatus(user.getUserId(), MTUser.parse(Arrays.asList(userInfo.friend.equipments)));
            MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveMTUser(user);

            Intent intent = new Intent("com.prirator.mt.intent.action.ADD_FRIEND_SUCCESS");
            TMManager.getInstance().getContext().sendBroadcast(intent);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除个人好友
     */
    @Cmd("DeleteFriendRsp")
    @Override
    public void onDeleteFriendRsp(TMMessage message) {
        Contacts.DeleteFriendRsp deleteFriendRsp;
        try {
            deleteFriendRsp = Contacts.DeleteFriendRsp.parseFrom(message.getBody());
            String friendUserId = deleteFriendRsp.friendUserId;
            // Removes the friend and its type 0 conversation. One intent is then reused for two
            // broadcasts, so CONVERSATION_LIST_CHANGE also carries the userId extra.
            MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteFriend(friendUserId);
            ConversationDBDataHelper.getInstance(mContext).deleteConversation(0, friendUserId);

            Intent intent = new Intent();
            intent.putExtra("userId", friendUserId);
            intent.setAction("com.prirator.mt.intent.action.DELETE_FRIEND");
            TMManager.getInstance().getContext().sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
            TMManager.getInstance().getContext().sendBroadcast(intent);

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理系统信息
     */
    @Cmd("SystemMsgProcessedNty")
    @Override
    public void onSystemMsgProcessedNty(TMMessage message) {
        Messages.SystemMsgProcessedNty nty;
        try {
            nty = Messages.SystemMsgProcessedNty.parseFrom(message.getBody());
            String svrMsgId = nty.svrMsgId;
            Integer result = nty.result;

            // Server result 1 maps to flag 1, result 0 to flag 2, and any other result stores -1.
            // The flag is written against svrMsgId, the id carried by the system messages built in
            // onAddFriendSysNty, onInviteUserJoinGroupSysNty and onJoinGroupValidateSysNty.
            int msgFlag = -1;
            if (result == 1) {
                msgFlag = 1;
            } else if (result == 0) {
                msgFlag = 2;
            }
            SystemMessageDBDataHelper.getInstance(TMManager.getInstance().getContext()).updateMsgFlag(svrMsgId, msgFlag);

            Intent intent = new Intent("com.prirator.mt.intent.action.SYSTEM_MSG_HANDLED_ACTION");
            intent.putExtra("svrMsgId", svrMsgId);
            intent.putExtra("msgFlag", msgFlag);
            TMManager.getInstance().getContext().sendBroadcast(intent);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加新好友
     */
    @Cmd("AddFriendSysNty")
    @Override
    public void onAddFriendSysNty(TMMessage message) {
        Contacts.AddFriendSysNty addFriendSysMsg;
        try {
            addFriendSysMsg = Contacts.AddFriendSysNty.parseFrom(message.getBody());
            //来源用户ID
            String srcUserId = addFriendSysMsg.srcUserId;
            //来源好友分组Id
            String srcFriendGroupId = addFriendSysMsg.srcFriendGroupId;
            //来源用户的name
            String srcUserName = addFriendSysMsg.srcUserName;
            String SrcFriendGroupId = addFriendSysMsg.srcFriendGroupId;

            //时间
            long timestamp = addFriendSysMsg.timestamp;
            // ext stays an empty string unless the notice carries a non-empty value, which
            // ContactsUtil.getExt then converts.
            String ext = "";
            if (!TextUtils.isEmpty(addFriendSysMsg.ext)) {
                ext = ContactsUtil.getExt(addFriendSysMsg.ext);
            }
            // The server id is set so onSystemMsgProcessedNty can later update this request's
            // flag. Source IM and conversation -1 are shared by every friend system message in
            // this class; only the type differs, here 1.
            SystemMessage msg = new SystemMessage();
            msg.setSvrMsgId(addFriendSysMsg.svrMsgId);
            msg.setFromUserId(srcUserId);
            msg.setFromUserName(srcUserName);
            msg.setFriendGroupId(SrcFriendGroupId);
            msg.setTime(timestamp);
            msg.setExt(ext);
            msg.setSrc("IM");
            msg.setConversationId("-1");
            msg.setType(1);
            new SystemMsgUtil(msg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加新好友(添加好友成功)     系统消息
     */
    @Cmd("AddFriendSucceededSysNty")
    @Override
    public void onAddFriendSucceededSysNty(TMMessage message) {
        Contacts.AddFriendSucceededSysNty addFriendSucceededSysNtyMsg;
        try {
            addFriendSucceededSysNtyMsg = Contacts.AddFriendSucceededSysNty.parseFrom(message.getBody());
            //好友回答验证结果(同意加好友  or 忽略)  1(同意)  2(忽略)
            Integer friendAnswernty = addFriendSucceededSysNtyMsg.answer;
            //目标用户ID
            String targetFriendUserId = addFriendSucceededSysNtyMsg.targetFriendUserId;
            //目标用户的name
            String targetFriendUserName = addFriendSucceededSysNtyMsg.targetFriendUserName;
            //时间
            long timestamp = addFriendSucceededSysNtyMsg.timestamp;

            // ext is set to null here, while the request and failure paths use an empty string
            // when nothing was sent.
            SystemMessage agreeAddSysMsg = new SystemMessage();
            agreeAddSysMsg.setFromUserId(targetFriendUserId);
            agreeAddSysMsg.setFromUserName(targetFriendUserName);
            agreeAddSysMsg.setTime(timestamp);
            agreeAddSysMsg.setExt(null);
            agreeAddSysMsg.setSrc("IM");
            agreeAddSysMsg.setConversationId("-1");


            //  friendAnswernty  1:同意   2：忽略
            if (friendAnswernty == 1) {
                agreeAddSysMsg.setType(2);
            }

            if (friendAnswernty == 2) {
                agreeAddSysMsg.setType(7);
            }
            new SystemMsgUtil(agreeAddSysMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加新好友(添加好友成功)     系统消息
     */
    @Cmd("AddAndAgreeFriendSucceededSysNty")
    @Override
    public void onAddAndAgreeFriendSucceededSysNty(TMMessage message) {
        Contacts.AddAndAgreeFriendSucceededSysNty addAndAgreeFriendSucceededSysNtyMsg;
        try {
            addAndAgreeFriendSucceededSysNtyMsg = Contacts.AddAndAgreeFriendSucceededSysNty.parseFrom(message.getBody());
            //来源用户ID
            String targetFriendUserId = addAndAgreeFriendSucceededSysNtyMsg.srcFriendUserId;
            //来源用户的name
            String targetFriendUserName = addAndAgreeFriendSucceededSysNtyMsg.srcFriendUserName;
            //时间
            long timestamp = addAndAgreeFriendSucceededSysNtyMsg.timestamp;

            // Uses the same type 2 as answer 1 in onAddFriendSucceededSysNty, but the sender comes
            // from the src fields rather than the target fields.
            SystemMessage agreeAddSysMsg = new SystemMessage();
            agreeAddSysMsg.setFromUserId(targetFriendUserId);
            agreeAddSysMsg.setFromUserName(targetFriendUserName);
            agreeAddSysMsg.setTime(timestamp);
            agreeAddSysMsg.setExt(null);
            agreeAddSysMsg.setSrc("IM");
            agreeAddSysMsg.setConversationId("-1");
            agreeAddSysMsg.setType(2);

            new SystemMsgUtil(agreeAddSysMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加新好友(无需验证添加成功)     系统消息
     */
    @Cmd("AddFriendWithoutValidateSucceededSysNty")
    @Override
    public void onAddFriendWithoutValidateSucceededSysNty(TMMessage message) {
        Contacts.AddFriendWithoutValidateSucceededSysNty addFriendWithoutValidateSucceededSysNtyMsg;
        try {
            addFriendWithoutValidateSucceededSysNtyMsg = Contacts.AddFriendWithoutValidateSucceededSysNty.parseFrom(message.getBody());
            //目标用户ID
            String targetFriendUserId = addFriendWithoutValidateSucceededSysNtyMsg.targetFriendUserId;
            //目标用户name
            String targetFriendUserName = addFriendWithoutValidateSucceededSysNtyMsg.targetFriendUserName;
            //时间
            long timestamp = addFriendWithoutValidateSucceededSysNtyMsg.timestamp;

            // The target user becomes the sender, ext is null and the type is 6. Nothing is
            // checked before the message is processed.
            SystemMessage agreeAddSysMsg = new SystemMessage();
            agreeAddSysMsg.setFromUserId(targetFriendUserId);
            agreeAddSysMsg.setFromUserName(targetFriendUserName);
            agreeAddSysMsg.setTime(timestamp);
            agreeAddSysMsg.setExt(null);
            agreeAddSysMsg.setSrc("IM");
            agreeAddSysMsg.setConversationId("-1");
            agreeAddSysMsg.setType(6);

            new SystemMsgUtil(agreeAddSysMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加新好友(好友成功)     系统消息
     */
    @Cmd("AddedFriendSucceededSysNty")
    @Override
    public void onAddedFriendSucceededSysNty(TMMessage message) {
        Contacts.AddedFriendSucceededSysNty addedFriendSucceededSysNtyMsg;
        try {
            addedFriendSucceededSysNtyMsg = Contacts.AddedFriendSucceededSysNty.parseFrom(message.getBody());
            //来源用户ID
            String targetFriendUserId = addedFriendSucceededSysNtyMsg.srcFriendUserId;
            //来源用户name
            String targetFriendUserName = addedFriendSucceededSysNtyMsg.srcFriendUserName;
            //时间
            long timestamp = addedFriendSucceededSysNtyMsg.timestamp;

            // Built like onAddAndAgreeFriendSucceededSysNty from the src fields, but with type 5.
            SystemMessage agreeAddSysMsg = new SystemMessage();
            agreeAddSysMsg.setFromUserId(targetFriendUserId);
            agreeAddSysMsg.setFromUserName(targetFriendUserName);
            agreeAddSysMsg.setTime(timestamp);
            agreeAddSysMsg.setExt(null);
            agreeAddSysMsg.setSrc("IM");
            agreeAddSysMsg.setConversationId("-1");
            agreeAddSysMsg.setType(5);

            new SystemMsgUtil(agreeAddSysMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加新好友(添加好友失败)  系统消息
     */
    @Cmd("AddFriendFailSysNty")
    @Override
    public void onAddFriendFailSysNty(TMMessage message) {
        Contacts.AddFriendFailSysNty addFriendFailSysNtyMsg;
        try {
            addFriendFailSysNtyMsg = Contacts.AddFriendFailSysNty.parseFrom(message.getBody());
            //目标用户ID
            String targetFriendUserId = addFriendFailSysNtyMsg.targetFriendUserId;
            //目标用户name
            String targetFriendUserName = addFriendFailSysNtyMsg.targetFriendUserName;
            //时间
            long timestamp = addFriendFailSysNtyMsg.timestamp;
            // ext is converted through ContactsUtil.getExt only when present, as in the request
            // path. The target user is the sender and the type is 3.
            String ext = "";
            if (!TextUtils.isEmpty(addFriendFailSysNtyMsg.ext)) {
                ext = ContactsUtil.getExt(addFriendFailSysNtyMsg.ext);
            }
            SystemMessage addFailSysMsg = new SystemMessage();
            addFailSysMsg.setFromUserId(targetFriendUserId);
            addFailSysMsg.setFromUserName(targetFriendUserName);
            addFailSysMsg.setTime(timestamp);
            addFailSysMsg.setExt(ext);
            addFailSysMsg.setSrc("IM");
            addFailSysMsg.setConversationId("-1");
            addFailSysMsg.setType(3);

            new SystemMsgUtil(addFailSysMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当收到推送消息后更新好友状态
     */
    private void updateFriendStatus(MessageResponse resp) {
        // Acts only on messages from another user who is a friend and whose stored status is 4 or
        // 5. Such a friend is set to equipment 1, status 1 in both the status cache and the
        // database, and the friends list is told to refresh. The only caller is onGetMessage, for
        // live messages.
        String userId = ContactsUtil.getUserId();
        if (!resp.getFromUserId().equals(userId)) {
            if (MTUserDBDataHelper.getInstance(mContext).isFriend(resp.getFromUserId())) {
                MTUser user = MTUserDBDataHelper.getInstance(mContext).getMTuser(resp.getFromUserId());
                Log.i("qinhai", "updateFriendStatus status:" + user.getStatus());
                if (user.getStatus() == 4 || user.getStatus() == 5) {
                    Enums.EquipmentStatus builder = new Enums.EquipmentStatus();
                    builder.equipment = 1;
                    builder.status = 1;

                    Enums.EquipmentStatus equipmentStatus = builder;

                    TMManager.getInstance().getFriendStatusCache().updateEquipmentStatus(resp.getFromUserId(), equipmentStatus);
                    MTUserDBDataHelper.getInstance(mContext).updateUserStatus(resp.getFromUserId(), 1, 1);

                    Intent intent = new Intent();
                    intent.setAction("com.prirator.mt.intent.action.REFRESH_FRIENDS_LIST");
                    mContext.sendBroadcast(intent);
                }
            }
        }
    }


    /**
     * 判断当前Activity是否在最上层显示
     */
    private boolean isActivityOnTop(Class clazz, String groupId) {
        // True only when Utils reports the given activity class on top and groupId equals the
        // static TMManager.mGroupId. groupId is the receiver of equals, so a null groupId raises
        // NullPointerException.
        if (Utils.isTopActivity(mContext, clazz) && groupId.equals(TMManager.mGroupId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据类型输出提示语
     */
    private void showExceptionHintDialog(int type, String groupId) {
        // 获取需要显示的提示语
        String hint = null;

        GroupDBDataHelper.getInstance(mContext).getGroup(groupId);

        // Codes 1 and 2 share the exit text, codes 0 and 3 the disabled text, and code 5 the
        // discussion text. Any other code leaves hint null. The hint is only written to the
        // Android log; nothing is shown to the user here.
        switch (type) {
            case 0:// 群已被删除
                hint = ResourceUtil.getString(R.string.group_disabled);
                break;

            case 1:// 已退出群
                hint = ResourceUtil.getString(R.string.already_exit_group);
                break;
            case 2:// 已退出群
                hint = ResourceUtil.getString(R.string.already_exit_group);
                break;
            case 3:
                // 已删除群
                hint = ResourceUtil.getString(R.string.group_disabled);
                break;
            case 5:
                hint = ResourceUtil.getString(R.string.discussion_invaild);
                break;
            default:
                break;
        }

        android.util.Log.i(TAG, hint);
    }

    @Override
    @Cmd("Message")
    public void onMessage(TMMessage message) {
        Log.d("ding", "TMMessage svrseqid = " + message.getHead().svrSeqId);

        // Duplicates are caught in two steps. An id already in the memory queue is dropped and
        // removed from the queue, so the queue absorbs one repeat and a later copy falls through
        // to the database check. Otherwise a database hit also drops the message.
        if (serMsgIdInMemory.contains(message.getHead().svrSeqId)) {
            // 如果当前队列中已有相同的 ServerMsgId  则直接删除 不做反应
            Log.d("ding", "don't save this message from memory");

            serMsgIdInMemory.remove(message.getHead().svrSeqId);
        } else {
            if (MessageDBDataHelper.getInstance(mContext).isMessageExist(message.getHead().svrSeqId)) {
                // 如果数据库中存在ServerMsgId 则直接不做处理
                Log.d("ding", "don't save this message from DB");
            } else {
                // Eviction example: with 51 ids queued, 51 > 50, so the oldest is polled and the
                // new id added, leaving 51. With 50 queued, nothing is polled and the queue grows
                // to 51.
                if (serMsgIdInMemory.size() > MsgIdInMemorySize) {
                    serMsgIdInMemory.poll();
                }
                // The id is recorded before onGetMessage runs, so a repeat that arrives later is
                // caught by the memory check even if processing has not yet saved the message.
                serMsgIdInMemory.add(message.getHead().svrSeqId);
                onGetMessage(message, false, false);
            }
        }

    }

    @Override
    @Cmd("MessageSync")
    public void onMessageSync(TMMessage message) {
        Log.d("ding", "MessageSync TMMessage svrseqid = " + message.getHead().svrSeqId);
        // Sync copies skip the memory queue and are checked only against the database. The packet
        // is converted by sync2Message and processed with the sync flag, which suppresses the
        // friend status update and the receive reminder.
        if (MessageDBDataHelper.getInstance(mContext).isMessageExist(message.getHead().svrSeqId)) {
            Log.d("ding", "don't save this message");
        } else {
            TMMessage newMessage = MessageCreateFactory.sync2Message(message);
            onGetMessage(newMessage, false, true);

        }
    }


    private void onGetMessage(TMMessage message, boolean isOfflineMsg, boolean isSyncMsg) {
        // The heartbeat logic is told about the traffic before any parsing, for every kind of
        // single-chat message including duplicates-free offline and sync ones.
        HeartbeatLogic.getInstance().hasNewMessage();
        // 创建TMMessage返回的消息体
        MessageResponse resp = MessageCreateFactory.createMessage(message, isOfflineMsg, isSyncMsg);
        // The reply is skipped only when both flags are true. Every call in this class passes at
        // most one flag as true, so every message reaching here is acknowledged, including offline
        // and sync ones.
        if (!isOfflineMsg || !isSyncMsg) {
            // 请求服务器将消息从离线消息中删除
            requestClient.setMsgReply(resp);

        }
        // Type 10 goes straight to NoticeProcessor and bypasses the friend status update, the
        // auto-reply filter and the own-message check below.
        if ("10".equals(resp.getMessagetype())) {
            // 处理透传消息
            new NoticeProcessor().processMessage(resp, resp.getFromUserId());
        } else {
            if (isOfflineMsg == false && isSyncMsg == false) {
                updateFriendStatus(resp);
            }
            // 自动回复的消息不处理
            MTCacheManager mtCacheManager = TMManager.getInstance().getMTCacheManager();
            // Type 9 messages from a sender in the cached auto-reply list are dropped after
            // acknowledgement. Type 9 from other senders, and other types from listed senders,
            // continue.
            ArrayList<String> autoReplayMessage = mtCacheManager.getAutoReplayMessage();
            if (autoReplayMessage.contains(resp.getFromUserId()) && "9".equals(resp.getMessagetype())) {
                return;
            }

            // 只处理非当前用户发出的消息
            String userId = ContactsUtil.getUserId();
            // Messages whose sender is this user stop here after acknowledgement. For any other
            // sender, the recipient is set to this user before processing.
            if (!resp.getFromUserId().equals(userId)) {

                resp.setToUserId(userId);
                // The reminder fires for live and offline messages but not for sync ones.
                if(!resp.getFromUserId().equals(userId)&&!isSyncMsg){
                    RemindUtil.receiveUserMessage(mContext);
                }

                String fromId = resp.getFromUserId();
                new MessageProcessor(resp, fromId).processMessage();
            }
        }
    }


    @Override
    @Cmd("GetOfflineMessageRsp")
    public void onGetOfflineMessageRsp(TMMessage message) {
        Log.d("ding", "GetOfflineMessageRsp");
        //发送离线消息收妥
        MessageResponse resp = new MessageResponse();
        resp.setCmd("GetOfflineMessageRsp");
        resp.setServermsgid(message.getHead().svrSeqId);
        requestClient.setMsgReply(resp);

        // The factory builds the message list and the enable flag from the packet, and it also
        // receives the shared single-chat id queue.
        OfflineInfoObject object = MessageCreateFactory.getOfflineMessageList(message, mContext, serMsgIdInMemory);
        ArrayList<TMMessage> offlineMessageList = object.getList();
        //逐条插入消息
        for (int i = offlineMessageList.size() - 1; i >= 0; i--) {
            onGetMessage(offlineMessageList.get(i), true, false);
        }
        // Enable 0 ends the fetch with two broadcasts without reading hasMore. Any other value
        // parses the body again to decide whether another page is needed.
        if (object.getEnable() == 0) {
            //结束拉取离线消息 结束显示进度条
            Log.d("ding", "no more offlineMessage");
            Intent intent = new Intent();
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.FINISH_FETCH_LEAVEWORD");
            mContext.sendBroadcast(intent);
        } else {
            try {
                Messages.GetOfflineMessageRsp response = Messages.GetOfflineMessageRsp.parseFrom(message.getBody());
                // hasMore 1 queues a GetLeaveMessageSender for the next page and sends no
                // broadcast yet. A page without more sends INCOMING_MESSAGE,
                // FINISH_FETCH_SINGLE_LEAVEWORD and FINISH_FETCH_LEAVEWORD on one reused intent.
                if (response.hasMore == 1) {
                    // 还有更多离线消息则继续拉取
                    MessageSenderContainer.with(mContext).toSend(new GetLeaveMessageSender(mContext));
                } else {
                    //刷聊天界面
                    Intent intent = new Intent();
                    intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
                    mContext.sendBroadcast(intent);
                    intent.setAction("com.prirator.mt.intent.action.FINISH_FETCH_SINGLE_LEAVEWORD");
                    mContext.sendBroadcast(intent);
                    intent.setAction("com.prirator.mt.intent.action.FINISH_FETCH_LEAVEWORD");
                    mContext.sendBroadcast(intent);

                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }


    }


    @Override
    @Cmd("GroupMessage")
    public void onGroupMessage(TMMessage message) {
        Log.d("Huang", "onGroupMessage svrseqid = "
                + message.getHead().svrSeqId);

        // Same two-step duplicate check as onMessage, but against the group queue, so group ids
        // never evict single-chat ids. The database check is shared through isMessageExist.
        if (groupSerMsgIdInMemory.contains(message.getHead().svrSeqId)) {
            // 如果当前队列中已有相同的 ServerMsgId  则直接删除 不做反应
            Log.d("Huang",
                    "onGroupMessage don't save this group message from memory");

            groupSerMsgIdInMemory.remove(message.getHead().svrSeqId);
        } else {
            if (MessageDBDataHelper.getInstance(mContext).isMessageExist(message.getHead().svrSeqId)) {
                // 如果数据库中存在ServerMsgId 则直接不做处理
                Log.d("Huang",
                        "onGroupMessage don't save this group message from DB");
            } else {
                // Same eviction rule as the single-chat queue: the group queue settles at 51 ids.
                if (groupSerMsgIdInMemory.size() > MsgIdInMemorySize) {
                    groupSerMsgIdInMemory.poll();
                }
                groupSerMsgIdInMemory.add(message.getHead().svrSeqId);

                onGetGroupMessage(message, false, false);
            }
        }

    }


    private void onGetGroupMessage(TMMessage message, boolean isOfflineMsg, boolean isSync) {
        HeartbeatLogic.getInstance().hasNewMessage();
        // 创建GroupMessage返回的用户消息体
        GroupMsgResponse resp = MessageCreateFactory.createGroupMessage(message, isOfflineMsg, isSync);
        // Type -1 returns before the acknowledgement, so such group messages are neither
        // acknowledged nor processed.
        if ("-1".equals(resp.getMessagetype())) {
            // 消息类型为-1时不往下继续处理
            return;
        }
        // The condition reduces to "not both offline and sync", the same rule as onGetMessage, but
        // it uses the group reply call.
        if ((!isOfflineMsg) || (isOfflineMsg && (!isSync))) {
            // 请求服务器将消息从离线消息中删除
            requestClient.setGroupMsgReply(resp);
        }

        String userId = ContactsUtil.getUserId();
        // The reminder fires only for live, non-sync, non-type-10 messages from others. It also
        // needs the group's stored message setting to be 0, the mode the inline note calls normal.
        // The setting is read directly from getGroup's result.
        if (!isOfflineMsg && !resp.getFromUserId().equals(userId) && !isSync && !"10".equals(resp.getMessagetype())) {

            int messageSetting = GroupDBDataHelper.getInstance(TMManager.getInstance().getContext()).getGroup(resp.getGroupId()).getMessageSetting();
            if (messageSetting == 0) {//普通模式
                RemindUtil.receiveUserMessage(mContext);
            }
        }

        String fromId = resp.getFromUserId();
        // Unlike the single-chat path, no own-message filter applies here. Sender and sync flag go
        // to GroupMessageProcessor, which receives isSync explicitly.
        new GroupMessageProcessor(resp, fromId, mContext).processMessage(isSync);

    }

    @Override
    @Cmd("GroupMessageSync")
    public void onGroupMessageSync(TMMessage message) {
        Log.d("ding", "MessageSync TMMessage svrseqid = " + message.getHead().svrSeqId);
        // Group sync copies skip the memory queue and are checked only against the database before
        // conversion by sync2GroupMessage.
        if (MessageDBDataHelper.getInstance(mContext).isMessageExist(message.getHead().svrSeqId)) {
            Log.d("ding", "don't save this message");
        } else {
            TMMessage newMessage = MessageCreateFactory.sync2GroupMessage(message);
            onGetGroupMessage(newMessage, false, true);
        }
    }


    @Override
    @Cmd("GetGroupOfflineMessageRsp")
    public void onGetGroupOfflineMessageRsp(TMMessage message) {

        Log.d("ding", "onGetGroupOfflineMessageRsp");

        //发送离线消息收妥
        MessageResponse resp = new MessageResponse();
        // The group offline response is acknowledged through setMsgReply, the single-chat reply
        // call, under its own command name and svrSeqId.
        resp.setCmd("GetGroupOfflineMessageRsp");
        resp.setServermsgid(message.getHead().svrSeqId);
        requestClient.setMsgReply(resp);


        OfflineInfoObject object = MessageCreateFactory.getGroupOfflineMessageList(message, mContext, groupSerMsgIdInMemory);
        ArrayList<TMMessage> offlineMessageList = object.getList();
        // A null or empty list records 0 for the group in groupHaveLeaveMessageMap and sends no
        // broadcast.
        if (offlineMessageList == null || offlineMessageList.size() == 0) {
            //0代表无留言
            (TMManager.getInstance()).groupHaveLeaveMessageMap.put(object.getGroupId(), 0);
            Log.d("ding", "offlineMessageList 1 ======= " + object.getGroupId() + " ------> " + 0);
        } else {
            Log.d("ding", "offlineMessageList 2 ======= " + object.getGroupId() + " ------> " + 1);
            //逐条插入消息
            for (int i = offlineMessageList.size() - 1; i >= 0; i--) {
                onGetGroupMessage(offlineMessageList.get(i), true, false);
            }
            Log.d("ding", "offlineMessageList 1 ======= " + object.getGroupId() + " ------> " + object.getEnable());
            //Enable代表继续查询
            (TMManager.getInstance()).groupHaveLeaveMessageMap.put(object.getGroupId(), object.getEnable());
            Intent intent = new Intent();
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.FINISH_FETCH_SINGLE_LEAVEWORD");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.FINISH_FETCH_LEAVEWORD");
            mContext.sendBroadcast(intent);
        }
    }



    /**
     * This handler and the four after it are registered for their commands but have empty bodies,
     * so those packets cause no local change.
     */
    @Override
    @Cmd("GetOfflineFileNty")
    public void onGetOfflineFileNty(TMMessage message) {
    }

    @Override
    @Cmd("GetOfflineFilesRsp")
    public void onGetOfflineFilesRsp(TMMessage message) {
    }

    @Override
    @Cmd("GetMultiMediasNty")
    public void onGetMultiMediasNty(TMMessage message) {
    }

    @Override
    @Cmd("GetMultiMediaNtySync")
    public void onGetMultiMediaNtySync(TMMessage message) {
    }

    @Override
    @Cmd("GetMultiMediaNty")
    public void onGetMultiMediaNty(TMMessage message) {
    }


    @Override
    @Cmd("UserSettingRsp")
    public void onUserSettingRsp(TMMessage message) {
        try {
            User.UserSettingRsp rsp = User.UserSettingRsp.parseFrom(message.getBody());
            // Only value 1 turns on roaming chat storage; 0 or any other value stores 0.
            if (rsp.allowChatRecordOnServer.intValue() == 1) {
                SharedPreferencesUtil.getInstance(mContext).setRoamingChatting(1);
            } else {
                SharedPreferencesUtil.getInstance(mContext).setRoamingChatting(0);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 移动好友到另一个组 返回值
     */
    @Override
    @Cmd("MoveFriendToRsp")
    public void onMoveFriendToRsp(TMMessage message) {
        Contacts.MoveFriendToRsp moveFriendToRsp;
        try {
            moveFriendToRsp = Contacts.MoveFriendToRsp.parseFrom(message.getBody());
            //新好友组ID
            String friendGourpId = moveFriendToRsp.newFriendGourpId;
            //如果新组Id在本地不存在  就删掉该好友
            boolean flag = CategoryDBDataHelper.getInstance(TMManager.getInstance().getContext()).isExist(friendGourpId);
            // If the target category is unknown locally and the user is still a friend, the friend
            // and its type 0 conversation are removed as in onDeleteFriendRsp. If the category
            // exists, nothing local changes.
            if (!flag) {
                String friendUserId = moveFriendToRsp.friendUserId;
                if (MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).isFriend(friendUserId)) {
                    MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteFriend(friendUserId);
                    ConversationDBDataHelper.getInstance(mContext).deleteConversation(0, friendUserId);
                    Intent intent = new Intent();
                    intent.putExtra("userId", friendUserId);
                    intent.setAction("com.prirator.mt.intent.action.DELETE_FRIEND");
                    TMManager.getInstance().getContext().sendBroadcast(intent);
                    intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
                    TMManager.getInstance().getContext().sendBroadcast(intent);
                }
            }

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 邀请用户加入组中
     */
    @Override
    @Cmd("InviteUserJoinGroupSysNty")
    public void onInviteUserJoinGroupSysNty(TMMessage message) {
        Group.InviteUserJoinGroupSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.InviteUserJoinGroupSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;
            //邀请人Id
            String userId = inviteUserJoinToGroupSystemMsg.inviteUserId;
            //时间
            long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;

            // svrMsgId is set so the processed notice can update this invitation's flag. The
            // inviter is the sender, the type is 13 and the source is GROUP, which every group
            // system message here uses.
            String svrMsgId = inviteUserJoinToGroupSystemMsg.svrMsgId;
            SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
            inviteUserJoinToGroupMsg.setFromUserId(userId);
            inviteUserJoinToGroupMsg.setGroupId(groupId);
            inviteUserJoinToGroupMsg.setGroupName(groupName);
            inviteUserJoinToGroupMsg.setTime(timestamp);
            inviteUserJoinToGroupMsg.setSvrMsgId(svrMsgId);
            inviteUserJoinToGroupMsg.setSrc("GROUP");
            inviteUserJoinToGroupMsg.setConversationId("-1");
            inviteUserJoinToGroupMsg.setType(13);
            new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 邀请用户加入组成功
     */
    @Override
    @Cmd("InviteUserJoinGroupSucceededSysNty")
    public void onInviteUserJoinGroupSucceededSysNty(TMMessage message) {
        Group.InviteUserJoinGroupSucceededSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.InviteUserJoinGroupSucceededSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;
            //被邀请人Id
            String userId = inviteUserJoinToGroupSystemMsg.invitedUserIds[0];
            // Only the first invited id is used and the rest of the array is ignored. A null or
            // empty first id skips the system message entirely.
            if (!TextUtils.isEmpty(userId)) {
                //时间
                long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;
                SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
                inviteUserJoinToGroupMsg.setFromUserId(userId);
                inviteUserJoinToGroupMsg.setGroupId(groupId);
                inviteUserJoinToGroupMsg.setGroupName(groupName);
                inviteUserJoinToGroupMsg.setTime(timestamp);

                inviteUserJoinToGroupMsg.setSrc("GROUP");
                inviteUserJoinToGroupMsg.setConversationId("-1");
                inviteUserJoinToGroupMsg.setType(24);
                new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 被邀请加入组成功
     */
    @Override
    @Cmd("InviteUserJoinGroupSucceededToUserSysNty")
    public void onInviteUserJoinGroupSucceededToUserSysNty(TMMessage message) {
        Group.InviteUserJoinGroupSucceededToUserSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.InviteUserJoinGroupSucceededToUserSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;
            //邀请人Id
            String userId = inviteUserJoinToGroupSystemMsg.inviteUserId;

            //时间
            long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;
            // The inviter is the sender and the type is 21. No svrMsgId is set, so the processed
            // notice cannot match this message.
            SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
            inviteUserJoinToGroupMsg.setFromUserId(userId);
            inviteUserJoinToGroupMsg.setGroupId(groupId);
            inviteUserJoinToGroupMsg.setGroupName(groupName);
            inviteUserJoinToGroupMsg.setTime(timestamp);

            inviteUserJoinToGroupMsg.setSrc("GROUP");
            inviteUserJoinToGroupMsg.setConversationId("-1");
            inviteUserJoinToGroupMsg.setType(21);
            new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意邀请加入组中
     */
    @Override
    @Cmd("AgreeInviteUserJoinGroupSucceededSysNty")
    public void onAgreeInviteUserJoinGroupSucceededSysNty(TMMessage message) {
        Group.AgreeInviteUserJoinGroupSucceededSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.AgreeInviteUserJoinGroupSucceededSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;
            //被邀请人Id
            String userId = inviteUserJoinToGroupSystemMsg.invitedUserIds[0];
            // As in onInviteUserJoinGroupSucceededSysNty, only the first invited id counts, but
            // the type is 14.
            if (!TextUtils.isEmpty(userId)) {
                //时间
                long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;
                SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
                inviteUserJoinToGroupMsg.setFromUserId(userId);
                inviteUserJoinToGroupMsg.setGroupId(groupId);
                inviteUserJoinToGroupMsg.setGroupName(groupName);
                inviteUserJoinToGroupMsg.setTime(timestamp);

                inviteUserJoinToGroupMsg.setSrc("GROUP");
                inviteUserJoinToGroupMsg.setConversationId("-1");
                inviteUserJoinToGroupMsg.setType(14);
                new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 拒绝邀请加入组中
     */
    @Override
    @Cmd("DisagreeInviteUserJoinGroupSysNty")
    public void onDisagreeInviteUserJoinGroupSysNty(TMMessage message) {
        Group.DisagreeInviteUserJoinGroupSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.DisagreeInviteUserJoinGroupSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;
            //被邀请人Id
            String userId = inviteUserJoinToGroupSystemMsg.invitedUserIds[0];
            // Same first-id rule as the other invitation notices, with type 15.
            if (!TextUtils.isEmpty(userId)) {
                //时间
                long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;
                SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
                inviteUserJoinToGroupMsg.setFromUserId(userId);
                inviteUserJoinToGroupMsg.setGroupId(groupId);
                inviteUserJoinToGroupMsg.setGroupName(groupName);
                inviteUserJoinToGroupMsg.setTime(timestamp);

                inviteUserJoinToGroupMsg.setSrc("GROUP");
                inviteUserJoinToGroupMsg.setConversationId("-1");
                inviteUserJoinToGroupMsg.setType(15);
                new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入组成功
     */
    @Override
    @Cmd("JoinGroupSucceededSysNty")
    public void onJoinGroupSucceededSysNty(TMMessage message) {
        Group.JoinGroupSucceededSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.JoinGroupSucceededSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;

            //时间
            long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;
            // No sender is set; the message carries only group id, name, time and type 20.
            SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();

            inviteUserJoinToGroupMsg.setGroupId(groupId);
            inviteUserJoinToGroupMsg.setGroupName(groupName);
            inviteUserJoinToGroupMsg.setTime(timestamp);

            inviteUserJoinToGroupMsg.setSrc("GROUP");
            inviteUserJoinToGroupMsg.setConversationId("-1");
            inviteUserJoinToGroupMsg.setType(20);
            new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请加入组，需要群主或者管理员验证
     */
    @Override
    @Cmd("JoinGroupValidateSysNty")
    public void onJoinGroupValidateSysNty(TMMessage message) {
        Group.JoinGroupValidateSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.JoinGroupValidateSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;
            //申请加入群的用户Id
            String userId = inviteUserJoinToGroupSystemMsg.userId;

            //时间
            long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;
            //群验证系统消息id
            String svrMsgId = inviteUserJoinToGroupSystemMsg.svrMsgId;
            Log.i("qinhai", "response svrMsgId:" + svrMsgId);
            // The validation text, when present, becomes ext unchanged, without the
            // ContactsUtil.getExt conversion used for friend requests. svrMsgId lets the processed
            // notice update this request's flag later.
            String ext = "";
            if (!TextUtils.isEmpty(inviteUserJoinToGroupSystemMsg.validateMessage)) {
                ext = inviteUserJoinToGroupSystemMsg.validateMessage;
            }
            SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
            inviteUserJoinToGroupMsg.setFromUserId(userId);
            inviteUserJoinToGroupMsg.setGroupId(groupId);
            inviteUserJoinToGroupMsg.setGroupName(groupName);
            inviteUserJoinToGroupMsg.setTime(timestamp);
            inviteUserJoinToGroupMsg.setSvrMsgId(svrMsgId);
            inviteUserJoinToGroupMsg.setExt(ext);
            inviteUserJoinToGroupMsg.setSrc("GROUP");
            inviteUserJoinToGroupMsg.setConversationId("-1");
            inviteUserJoinToGroupMsg.setType(10);
            new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered for its command but empty, so processed-join notices change nothing locally.
     */
    @Override
    @Cmd("JoinGroupProcessedNty")
    public void onJoinGroupProcessedNty(TMMessage message) {


    }

    /**
     * 同意用户加入组中
     */
    @Override
    @Cmd("AgreeJoinGroupSysNty")
    public void onAgreeJoinGroupSysNty(TMMessage message) {
        Group.AgreeJoinGroupSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.AgreeJoinGroupSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;
            //申请加入群的用户Id
            String userId = inviteUserJoinToGroupSystemMsg.userId;

            //时间
            long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;
            // The applicant becomes the sender with type 11. No ext or server id is set.
            SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
            inviteUserJoinToGroupMsg.setFromUserId(userId);
            inviteUserJoinToGroupMsg.setGroupId(groupId);
            inviteUserJoinToGroupMsg.setGroupName(groupName);
            inviteUserJoinToGroupMsg.setTime(timestamp);

            inviteUserJoinToGroupMsg.setSrc("GROUP");
            inviteUserJoinToGroupMsg.setConversationId("-1");
            inviteUserJoinToGroupMsg.setType(11);
            new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 拒绝用户加入组中
     */
    @Override
    @Cmd("DisagreeJoinGroupSysNty")
    public void onDisagreeJoinGroupSysNty(TMMessage message) {
        Group.DisagreeJoinGroupSysNty inviteUserJoinToGroupSystemMsg;
        try {
            inviteUserJoinToGroupSystemMsg = Group.DisagreeJoinGroupSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = inviteUserJoinToGroupSystemMsg.groupId;
            //群组名字
            String groupName = inviteUserJoinToGroupSystemMsg.groupName;
            //申请加入群的用户Id
            String userId = inviteUserJoinToGroupSystemMsg.userId;

            //时间
            long timestamp = inviteUserJoinToGroupSystemMsg.timestamp;
            // The refusal text, when present, becomes ext; otherwise ext stays an empty string.
            // The type is 12.
            String ext = "";
            String etx = inviteUserJoinToGroupSystemMsg.refuseMessage;
            if (!TextUtils.isEmpty(etx)) {
                ext = etx;
            }
            SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
            inviteUserJoinToGroupMsg.setFromUserId(userId);
            inviteUserJoinToGroupMsg.setGroupId(groupId);
            inviteUserJoinToGroupMsg.setGroupName(groupName);
            inviteUserJoinToGroupMsg.setTime(timestamp);
            inviteUserJoinToGroupMsg.setExt(ext);
            inviteUserJoinToGroupMsg.setSrc("GROUP");
            inviteUserJoinToGroupMsg.setConversationId("-1");
            inviteUserJoinToGroupMsg.setType(12);
            new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 群组已被禁用
     */
    @Override
    @Cmd("GroupDisableRsp")
    public void onGroupDisableRsp(TMMessage message) {
        // Only a toast is shown; no group row or conversation is touched.
        ToastUtil.showMessage(mContext, ResourceUtil.getString(R.string.group_disabled));
    }

    /**
     * 获取我的群组信息
     */
    @Override
    @Cmd("MyGroupInfoRsp")
    public void onMyGroupInfoRsp(TMMessage message) {
        Group.MyGroupInfoRsp myGroupInfoRsp;
        try {
            myGroupInfoRsp = Group.MyGroupInfoRsp.parseFrom(message.getBody());
            Integer groupEnable = myGroupInfoRsp.groupInfoRsp.groupEnable;
            // groupEnable 0 saves and broadcasts nothing. Any other value saves the parsed group,
            // sends two broadcasts on one intent carrying conversationId, and then requests the
            // member list.
            if (groupEnable != 0) {
                com.prirator.mt.model.Group group = com.prirator.mt.model.Group.parse(myGroupInfoRsp);
                GroupDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveGroup(group);
                //刷新群组列表
                //刷新聊天（修改 聊天界面标题）
                Intent intent = new Intent();
                intent.setAction("com.prirator.mt.intent.action.REFRESH_GROUP_LIST");
                intent.putExtra("conversationId", group.getGroupId());
                mContext.sendBroadcast(intent);
                intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
                mContext.sendBroadcast(intent);
                // Members are requested only after the group row is saved.
                new GroupUserInfoUtil().requestGroupMember(group.getGroupId());
            }

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取群组成员的详细信息
     */
    @Override
    @Cmd("GroupUserInfosRsp")
    public void onGroupUserInfosRsp(TMMessage message) {
        // Parsing and storage of member details are delegated entirely to GroupUserInfoUtil.
        new GroupUserInfoUtil().processData(message);
    }

    /**
     * Linear scan that stops at the first match; an empty list returns false.
     */
    private boolean isContainsSelf(List<String> userIds, String selfUserId) {
        boolean contains = false;
        for (String userId : userIds) {
            if (userId.equals(selfUserId)) {
                contains = true;
                break;
            }
        }
        return contains;
    }
    /**
     * 删除群成员
     */
    @Override
    @Cmd("DeleteGroupUserRsp")
    public void onDeleteGroupUserRsp(TMMessage message) {
        Group.DeleteGroupUserRsp deleteGroupUserRsp;
        try {
            deleteGroupUserRsp = Group.DeleteGroupUserRsp.parseFrom(message.getBody());
            //群组Id
            String groupId = deleteGroupUserRsp.groupId;
            //删除用户列表
            List<String> userIds = Arrays.asList(deleteGroupUserRsp.userIds);
            String selfUserId = ContactsUtil.getUserId();
            boolean isContainsSelf = isContainsSelf(userIds, selfUserId);

            Intent intent = new Intent();
            intent.putExtra("groupId", groupId);

            // When this user is among those removed, the group is torn down locally in this order:
            // GROUP_DELETED with type 1, the hint log, all members, the kind 2 time-stamp record,
            // the group and its type 1 conversation. The reused intent keeps groupId and type for
            // the two later broadcasts.
            if (isContainsSelf) {
                intent.setAction("com.prirator.mt.intent.action.GROUP_DELETED");
                intent.putExtra("type", 1);
                mContext.sendBroadcast(intent);

                showExceptionHintDialog(1, groupId);
                GroupMemberDBDataHelper.getInstance(mContext).deleteGroupMember(groupId);
                //当本地临时进群记录表也要删除掉
                DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).deleteTimeStamp(2, groupId);
                GroupDBDataHelper.getInstance(mContext).deleteGroup(groupId);
                ConversationDBDataHelper.getInstance(mContext).deleteConversation(1, groupId);
                intent.setAction("com.prirator.mt.intent.action.REFRESH_GROUP_LIST");
                mContext.sendBroadcast(intent);
                intent.setAction("com.prirator.mt.intent.action.CONVERSATION_CHANGE");
                mContext.sendBroadcast(intent);
            }else{
                // Otherwise only the listed members' rows are deleted, and no broadcast is sent.
                for (String userId : userIds) {
                    GroupMemberDBDataHelper.getInstance(mContext).deleteGroupMember(groupId, userId);
                }
            }

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除群成员 系统通知
     */

    @Override
    @Cmd("DeleteGroupUserSysNty")
    public void onDeleteGroupUserSysNty(TMMessage message) {
        Group.DeleteGroupUserSysNty deleteGroupUserSysNty;
        try {
            deleteGroupUserSysNty = Group.DeleteGroupUserSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = deleteGroupUserSysNty.groupId;
            //群组名字
            String groupName = deleteGroupUserSysNty.groupName;
            // The srcUserId becomes the sender, with type 16.
            String userId = deleteGroupUserSysNty.srcUserId;

            //时间
            long timestamp = deleteGroupUserSysNty.timestamp;
            SystemMessage inviteUserJoinToGroupMsg = new SystemMessage();
            inviteUserJoinToGroupMsg.setFromUserId(userId);
            inviteUserJoinToGroupMsg.setGroupId(groupId);
            inviteUserJoinToGroupMsg.setGroupName(groupName);
            inviteUserJoinToGroupMsg.setTime(timestamp);
            inviteUserJoinToGroupMsg.setSrc("GROUP");
            inviteUserJoinToGroupMsg.setConversationId("-1");
            inviteUserJoinToGroupMsg.setType(16);
            new SystemMsgUtil(inviteUserJoinToGroupMsg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }
    /**
     * 删除群成员 发给管理员的系统通知
     */
    @Override
    @Cmd("DeleteGroupUserToAdminSysNty")
    public void onDeleteGroupUserToAdminSysNty(TMMessage message) {
        Group.DeleteGroupUserToAdminSysNty deleteGroupUserToAdminSysNty;
        try {
            deleteGroupUserToAdminSysNty = Group.DeleteGroupUserToAdminSysNty.parseFrom(message.getBody());
            //群组Id
            String groupId = deleteGroupUserToAdminSysNty.groupId;
            //群组名字
            String groupName = deleteGroupUserToAdminSysNty.groupName;
            //被删除的用户Id
            String userId = deleteGroupUserToAdminSysNty.targetUserId;

            //时间
            long timestamp = deleteGroupUserToAdminSysNty.timestamp;
            SystemMessage msg = new SystemMessage();
            msg.setFromUserId(userId);
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setTime(timestamp);
            msg.setSrc("GROUP");
            msg.setConversationId("-1");
            msg.setType(30);
            new SystemMsgUtil(msg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

    }



    /**
     * 用户退出群
     */
    @Override
    @Cmd("ExitGroupRsp")
    public void onExitGroupRsp(TMMessage message) {
        Group.ExitGroupRsp exitGroupRsp;
        try {
            exitGroupRsp = Group.ExitGroupRsp.parseFrom(message.getBody());
            String groupId = exitGroupRsp.groupId;
            String userId = exitGroupRsp.userId;
            String localUserId = ContactsUtil.getUserId();
            // This user's own exit tears the group down like a removal, but GROUP_DELETED with
            // type 2 is broadcast last. Stored messages are kept, unlike in onDisableGroupNty.
            // Another user's exit deletes only that member row.
            if (userId.equals(localUserId)) {
                showExceptionHintDialog(2, groupId);
                GroupMemberDBDataHelper.getInstance(mContext).deleteGroupMember(groupId);
                //当本地临时进群记录表也要删除掉
                DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).deleteTimeStamp(2, groupId);
                GroupDBDataHelper.getInstance(mContext).deleteGroup(groupId);
                ConversationDBDataHelper.getInstance(mContext).deleteConversation(1, groupId);

                Intent intent = new Intent();
                intent.setAction("com.prirator.mt.intent.action.REFRESH_GROUP_LIST");
                mContext.sendBroadcast(intent);
                intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
                mContext.sendBroadcast(intent);
                intent.setAction("com.prirator.mt.intent.action.GROUP_DELETED");
                intent.putExtra("type", 2);
                intent.putExtra("groupId", groupId);
                mContext.sendBroadcast(intent);
            } else {
                GroupMemberDBDataHelper.getInstance(mContext).deleteGroupMember(groupId, userId);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户退群 系统消息
     */
    @Override
    @Cmd("ExitGroupSysNty")
    public void onExitGroupSysNty(TMMessage message) {

        Group.ExitGroupSysNty exitGroupSysNtyMsg;
        try {

            exitGroupSysNtyMsg = Group.ExitGroupSysNty.parseFrom(message.getBody());

            String groupId = exitGroupSysNtyMsg.groupId;
            String groupName = exitGroupSysNtyMsg.groupName;
            String userId = exitGroupSysNtyMsg.userId;
            long timestamp = exitGroupSysNtyMsg.timestamp;

            String myUserId = ContactsUtil.getUserId();
            //退群人不是自己
            if (!userId.equals(myUserId)) {
                SystemMessage msg = new SystemMessage();
                msg.setFromUserId(userId);
                msg.setGroupId(groupId);
                msg.setGroupName(groupName);
                msg.setTime(timestamp);
                msg.setSrc("GROUP");
                msg.setConversationId("-1");
                msg.setType(23);
                new SystemMsgUtil(msg).processSystemMsg();
            }

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

    }

    /**
     * 群被管理员删除
     */
    @Override
    @Cmd("DisableGroupNty")
    public void onDisableGroupNty(TMMessage message) {
        Group.DisableGroupNty disableGroupNty;
        try {
            disableGroupNty = Group.DisableGroupNty.parseFrom(message.getBody());
            String groupId = disableGroupNty.groupId;
            String userId = disableGroupNty.userId;

            Intent intent = new Intent();
            intent.putExtra("groupId", groupId);
            intent.setAction("com.prirator.mt.intent.action.GROUP_DELETED");
            String selfUserId = ContactsUtil.getUserId();
            // A notice naming this user gives type 0, any other gives type 3, and both log the
            // same disabled text. The teardown below runs either way and, unlike exit and removal,
            // also deletes the group's stored messages.
            if (selfUserId.equals(userId)) {
                intent.putExtra("type", 0);
                showExceptionHintDialog(0, groupId);
            } else {
                intent.putExtra("type", 3);
                showExceptionHintDialog(3, groupId);

            }
            mContext.sendBroadcast(intent);

            GroupMemberDBDataHelper.getInstance(mContext).deleteGroupMember(groupId);
            //当本地临时进群记录表也要删除掉
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).deleteTimeStamp(2, groupId);
            GroupDBDataHelper.getInstance(mContext).deleteGroup(groupId);
            ConversationDBDataHelper.getInstance(mContext).deleteConversation(1, groupId);
            MessageDBDataHelper.getInstance(mContext).deleteMessages(1, groupId);

            // These broadcasts reuse the intent, so they also carry groupId and type.
            intent.setAction("com.prirator.mt.intent.action.REFRESH_GROUP_LIST");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
            mContext.sendBroadcast(intent);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

    }

    /**
     * 群被管理员删除 系统消息
     */
    @Override
    @Cmd("DisableGroupSysNty")
    public void onDisableGroupSysNty(TMMessage message) {
        Group.DisableGroupSysNty disableGroupSysNtyMsg;
        try {
            disableGroupSysNtyMsg = Group.DisableGroupSysNty.parseFrom(message.getBody());
            String groupId = disableGroupSysNtyMsg.groupId;
            String groupName = disableGroupSysNtyMsg.groupName;
            // The addUserId field becomes the sender, with type 17.
            String userId = disableGroupSysNtyMsg.addUserId;
            long timestamp = disableGroupSysNtyMsg.timestamp;
            SystemMessage msg = new SystemMessage();
            msg.setFromUserId(userId);
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setTime(timestamp);
            msg.setSrc("GROUP");
            msg.setConversationId("-1");
            msg.setType(17);
            new SystemMsgUtil(msg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改群昵称
     */
    @Override
    @Cmd("UpdateGroupNickNameRsp")
    public void onUpdateGroupNickNameRsp(TMMessage message) {
        Group.UpdateGroupNickNameRsp updateGroupNickNameRsp;
        try {
            updateGroupNickNameRsp = Group.UpdateGroupNickNameRsp.parseFrom(message.getBody());

            RefreshNickNameEvent event = new RefreshNickNameEvent();
            event.setNickName(updateGroupNickNameRsp.newGroupNickName);
            event.setGroupId(updateGroupNickNameRsp.groupId);
            event.setToUserId(updateGroupNickNameRsp.userId);

            // The event is posted only when this group is the open conversation. The member
            // nickname in the database is updated in every case.
            if(updateGroupNickNameRsp.groupId.equals(TMManager.getInstance().getConversationId())){
                EventBus.getDefault().post(event);
            }
            GroupMemberDBDataHelper.getInstance(mContext).updateGroupNickName(updateGroupNickNameRsp.groupId,updateGroupNickNameRsp.userId,updateGroupNickNameRsp.newGroupNickName);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改群组Remark
     */
    @Override
    @Cmd("UpdateGroupRemarkRsp")
    public void onUpdateGroupRemarkRsp(TMMessage message) {
        Group.UpdateGroupRemarkRsp updateGroupRemarkRsp;
        try {
            updateGroupRemarkRsp = Group.UpdateGroupRemarkRsp.parseFrom(message.getBody());
            String groupId = updateGroupRemarkRsp.groupId;
            String newGroupRemark = updateGroupRemarkRsp.newGroupRemark;
            GroupDBDataHelper.getInstance(TMManager.getInstance().getContext()).updateGroupRemark(groupId, newGroupRemark);
            //刷新群组列表
            mContext.sendBroadcast(new Intent("com.prirator.mt.intent.action.REFRESH_GROUP_LIST"));

            //刷新聊天（修改 聊天界面标题）
            if (ConversationDBDataHelper.getInstance(mContext).isExist(1, groupId)) {
                ConversationDBDataHelper.getInstance(mContext).updateGroupNote(1, groupId, newGroupRemark);
                Intent intent = new Intent();
                intent.setAction("com.prirator.mt.intent.action.UPDATE_GROUP_REMARK_ACTION");
                intent.putExtra("conversationId", groupId);
                intent.putExtra("groupRemark", newGroupRemark);
                mContext.sendBroadcast(intent);
            }

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置管理员Rsp
     */
    @Override
    @Cmd("SetGroupAdminRsp")
    public void onSetGroupAdminRsp(TMMessage message) {
        Group.SetGroupAdminRsp setGroupAdminRsp;
        try {
            setGroupAdminRsp = Group.SetGroupAdminRsp.parseFrom(message.getBody());
            String groupId = setGroupAdminRsp.groupId;
            Integer enable = setGroupAdminRsp.enable;
            int memberType;
            //设为管理员
            if (enable == 1) {
                memberType = 1;
            } else {
                //取消管理员
                memberType = 0;
            }
            List<String> userIds = Arrays.asList(setGroupAdminRsp.userIds);
            for (String userId : userIds) {
                GroupMemberDBDataHelper.getInstance(mContext).updateMemberType(groupId, userId, memberType);
            }


        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置管理员Nty
     */
    @Override
    @Cmd("SetGroupAdminSysNty")
    public void onSetGroupAdminSysNty(TMMessage message) {
        Group.SetGroupAdminSysNty setGroupAdminSysNty;
        try {
            setGroupAdminSysNty = Group.SetGroupAdminSysNty.parseFrom(message.getBody());
            List<String> userIds = Arrays.asList(setGroupAdminSysNty.userIds);
            String myUserId = ContactsUtil.getUserId();
            boolean nextFlag = false;
            for (String userId : userIds) {
                if (userId.equals(myUserId)) {
                    nextFlag = true;
                    break;
                }
            }
            // Notices that do not name this user are ignored entirely.
            if (nextFlag == false) return;

            String groupId = setGroupAdminSysNty.groupId;
            String groupName = setGroupAdminSysNty.groupName;

            Integer enable = setGroupAdminSysNty.enable;
            long timestamp = setGroupAdminSysNty.timestamp;

            SystemMessage msg = new SystemMessage();
            msg.setGroupId(groupId);
            msg.setGroupName(groupName);
            msg.setTime(timestamp);
            msg.setSrc("GROUP");
            msg.setConversationId("-1");
            // enable 1 gives type 18 and 0 gives 19. Any other value keeps the SystemMessage
            // default type, and the message is still processed.
            if (enable == 1) {
                msg.setType(18);
            } else if (enable == 0) {
                msg.setType(19);
            }

            new SystemMsgUtil(msg).processSystemMsg();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置群消息提醒方式
     */
    @Override
    @Cmd("UpdateGroupUserSettingRsp")
    public void onUpdateGroupUserSettingRsp(TMMessage message) {
        Group.UpdateGroupUserSettingRsp updateGroupUserSettingRsp;
        try {
            updateGroupUserSettingRsp = Group.UpdateGroupUserSettingRsp.parseFrom(message.getBody());
            String groupId = updateGroupUserSettingRsp.groupId;
            Integer messageSetting = updateGroupUserSettingRsp.messageSetting;
            //更新数据库里面对应字段
            GroupDBDataHelper.getInstance(mContext).updateGroupMessageSetting(groupId, messageSetting);
            //发送广播刷新组设置界面
            Intent intent = new Intent("com.prirator.mt.intent.action.REFRESH_GROUP_SETTING");
            intent.putExtra("groupId", groupId);
            intent.putExtra("messageSetting", messageSetting);
            mContext.sendBroadcast(intent);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    @Override
    @Cmd("DiscussionMessage")
    public void onDiscussionMessage(TMMessage message) {
        Log.d("Huang", "onDiscussion svrseqid = "
                + message.getHead().svrSeqId);

        // Same two-step duplicate check as onMessage, using the discussion queue and the shared
        // database lookup.
        if (DiscussionSerMsgIdInMemory.contains(message.getHead().svrSeqId)) {
            // 如果当前队列中已有相同的 ServerMsgId  则直接删除 不做反应
            Log.d("Huang",
                    "onGroupMessage don't save this group message from memory");

            DiscussionSerMsgIdInMemory.remove(message.getHead().svrSeqId);
        } else {
            if (MessageDBDataHelper.getInstance(mContext).isMessageExist(message.getHead().svrSeqId)) {
                // 如果数据库中存在ServerMsgId 则直接不做处理
                Log.d("Huang",
                        "onGroupMessage don't save this group message from DB");
            } else {
                if (DiscussionSerMsgIdInMemory.size() > MsgIdInMemorySize) {
                    DiscussionSerMsgIdInMemory.poll();
                }
                DiscussionSerMsgIdInMemory.add(message.getHead().svrSeqId);

                onGetDiscussionMessage(message, false, false);
            }
        }

    }

    private void onGetDiscussionMessage(TMMessage message, boolean isOfflineMsg, boolean isSync) {
        HeartbeatLogic.getInstance().hasNewMessage();
        // 创建讨论组消息体
        DiscussionMsgResponse resp = MessageCreateFactory.createDiscussionMessage(message, isOfflineMsg, isSync);
        // Type -1 returns before acknowledgement, as in the group path.
        if ("-1".equals(resp.getMessagetype())) {
            // 消息类型为-1时不往下继续处理
            return;
        }
        if ((!isOfflineMsg) || (isOfflineMsg && (!isSync))) {
            // 请求服务器将消息从离线消息中删除
            requestClient.setDiscussionMsgReply(resp);
        }

        String userId = ContactsUtil.getUserId();
        if (!isOfflineMsg && !resp.getFromUserId().equals(userId) && !isSync && !"10".equals(resp.getMessagetype())) {

            // The reminder rule matches the group path, but the setting is read from the
            // discussion row, which onUpdateDiscussionUserSettingRsp writes.
            int messageSetting = DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).getDiscussion(resp.getDiscussionId()).getMessageSetting();
            if (messageSetting == 0) {//普通模式
                RemindUtil.receiveUserMessage(mContext);
            }
        }

        String fromId = resp.getFromUserId();
        // The sender and the sync flag go to DiscussionMessageProcessor; no own-message filter is
        // applied here.
        new DiscussionMessageProcessor(resp, fromId, mContext).processMessage(isSync);

    }

    @Override
    @Cmd("DiscussionMessageSync")
    public void onDiscussionMessageSync(TMMessage message) {
        Log.d("ding", "MessageSync TMMessage svrseqid = " + message.getHead().svrSeqId);
        if (MessageDBDataHelper.getInstance(mContext).isMessageExist(message.getHead().svrSeqId)) {
            Log.d("ding", "don't save this message");
        } else {
            // Converts with sync2GroupMessage, the same converter as the group sync path, and then
            // runs the discussion pipeline with the sync flag set.
            TMMessage newMessage = MessageCreateFactory.sync2GroupMessage(message);
            onGetDiscussionMessage(newMessage, false, true);
        }
    }

    @Override
    @Cmd("GetDiscussionOfflineMessageRsp")
    public void onGetDiscussionOfflineMessageRsp(TMMessage message) {

        Log.d("ding", "onGetGroupOfflineMessageRsp");

        //发送离线消息收妥
        MessageResponse resp = new MessageResponse();
        resp.setCmd("GetDiscussionOfflineMessageRsp");
        resp.setServermsgid(message.getHead().svrSeqId);
        requestClient.setMsgReply(resp);


        // Uses the discussion id queue and records results in discussionHaveLeaveMessageMap, keyed
        // by object.getGroupId(). Otherwise it follows the group offline path step for step.
        OfflineInfoObject object = MessageCreateFactory.getDiscussionOfflineMessageList(message, mContext, DiscussionSerMsgIdInMemory);
        ArrayList<TMMessage> offlineMessageList = object.getList();
        if (offlineMessageList == null || offlineMessageList.size() == 0) {
            //0代表无留言
            (TMManager.getInstance()).discussionHaveLeaveMessageMap.put(object.getGroupId(), 0);
            Log.d("ding", "offlineMessageList 1 ======= " + object.getGroupId() + " ------> " + 0);
        } else {
            Log.d("ding", "offlineMessageList 2 ======= " + object.getGroupId() + " ------> " + 1);
            //逐条插入消息
            for (int i = offlineMessageList.size() - 1; i >= 0; i--) {
                onGetDiscussionMessage(offlineMessageList.get(i), true, false);
            }
            Log.d("ding", "offlineMessageList 1 ======= " + object.getGroupId() + " ------> " + object.getEnable());
            //Enable代表继续查询
            (TMManager.getInstance()).discussionHaveLeaveMessageMap.put(object.getGroupId(), object.getEnable());
            Intent intent = new Intent();
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.FINISH_FETCH_SINGLE_LEAVEWORD");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.FINISH_FETCH_LEAVEWORD");
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * 获取讨论组信息
     */
    @Override
    @Cmd("DiscussionInfoRsp")
    public void onDiscussionInfoRsp(TMMessage message) {
        Discussion.DiscussionInfoRsp discussInfo;
        try {
            discussInfo = Discussion.DiscussionInfoRsp.parseFrom(message.getBody());
            // parse fills the new model in place from the response before it is saved and the
            // discussion list is refreshed.
            com.prirator.mt.model.Discussion discussion = new com.prirator.mt.model.Discussion();
            com.prirator.mt.model.Discussion.parse(discussion, discussInfo);
            DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveDiscussion(discussion);

            Intent intent = new Intent();
            intent.setAction("com.prirator.mt.intent.action.REFRESH_DISCUSSION_LIST");
            mContext.sendBroadcast(intent);

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取讨论组成员的详细信息
     */
    @Override
    @Cmd("DiscussionUserInfosRsp")
    public void onDiscussionUserInfosRsp(TMMessage message) {
        // Parsing and storage of member details are delegated entirely to
        // DiscussionMemberInfoUtil.
        new DiscussionMemberInfoUtil().processData(message);
    }

    /**
     * 用户退出讨论组
     */
    @Override
    @Cmd("ExitDiscussionRsp")
    public void onExitDiscussionRsp(TMMessage message) {
        Discussion.ExitDiscussionRsp exitDiscussionRsp;
        try {
            exitDiscussionRsp = Discussion.ExitDiscussionRsp.parseFrom(message.getBody());
            String discussionId = exitDiscussionRsp.discussionId;
            String userId = exitDiscussionRsp.userId;
            String localUserId = ContactsUtil.getUserId();
            // This user's own exit removes members, the kind 4 time-stamp record, the discussion,
            // its type 4 conversation and its stored messages, then sends two broadcasts. Another
            // user's exit deletes only that member row.
            if (userId.equals(localUserId)) {
                DiscussionMemberDBDataHelper.getInstance(mContext).deleteDiscussionMember(discussionId);
                //当本地临时进群记录表也要删除掉
                DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).deleteTimeStamp(4, discussionId);
                DiscussionDBDataHelper.getInstance(mContext).deleteDiscussion(discussionId);
                ConversationDBDataHelper.getInstance(mContext).deleteConversation(4, discussionId);
                MessageDBDataHelper.getInstance(mContext).deleteMessages(4, discussionId);

                Intent intent = new Intent();
                intent.setAction("com.prirator.mt.intent.action.REFRESH_DISCUSSION_LIST");
                mContext.sendBroadcast(intent);
                intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
                mContext.sendBroadcast(intent);
            } else {
                DiscussionMemberDBDataHelper.getInstance(mContext).deleteDiscussionMember(discussionId, userId);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置免打扰Rsp
     */
    @Override
    @Cmd("UpdateDiscussionUserSettingRsp")
    public void onUpdateDiscussionUserSettingRsp(TMMessage message) {
        Discussion.UpdateDiscussionUserSettingRsp updateDiscussionUserSettingRsp;
        try {
            updateDiscussionUserSettingRsp = Discussion.UpdateDiscussionUserSettingRsp.parseFrom(message.getBody());
            Integer messageSetting = updateDiscussionUserSettingRsp.messageSetting;
            //更新数据库里面对应字段
            DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).updateDiscussionMessageSetting(updateDiscussionUserSettingRsp.discussionId, messageSetting);
            //发送广播刷新组设置界面
            Intent intent = new Intent("com.prirator.mt.intent.action.REFRESH_DISCUSSION_SETTING");
            intent.putExtra("discussionId", updateDiscussionUserSettingRsp.discussionId);
            intent.putExtra("messageSetting", messageSetting);
            mContext.sendBroadcast(intent);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改讨论组名称Rsp
     */
    @Override
    @Cmd("UpdateDiscussionNameRsp")
    public void onUpdateDiscussionNameRsp(TMMessage message) {
        Discussion.UpdateDiscussionNameRsp updateDiscussionNameRsp;
        try {
            updateDiscussionNameRsp = Discussion.UpdateDiscussionNameRsp.parseFrom(message.getBody());
            String discussionId = updateDiscussionNameRsp.discussionId;
            String discussionName = updateDiscussionNameRsp.discussionName;
            // The settings screen broadcast is sent on every rename. The conversation row and its
            // broadcast follow only when a type 4 conversation exists.
            DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).updateDiscussionName(discussionId, discussionName);
            Intent intent = new Intent("com.prirator.mt.intent.action.REFRESH_DISCUSSION_SETTING_ACTION");
            intent.putExtra("discussionId", discussionId);
            intent.putExtra("discussionName", discussionName);
            mContext.sendBroadcast(intent);

            //刷新聊天（修改 聊天界面标题）
            if (ConversationDBDataHelper.getInstance(mContext).isExist(4, discussionId)) {
                ConversationDBDataHelper.getInstance(mContext).updateDiscussionName(4, discussionId, discussionName);
                Intent inte = new Intent();
                inte.setAction("com.prirator.mt.intent.action.UPDATE_CONVERSATION_DISCUSSION_NAME");
                inte.putExtra("conversationId", discussionId);
                inte.putExtra("discussionName", discussionName);
                mContext.sendBroadcast(inte);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }


    /**
     * 讨论组失效
     */
    @Override
    @Cmd("DiscussionInvalidRsp")
    public void onDiscussionInvalidRsp(TMMessage message) {
        Discussion.DiscussionInvalidRsp discussionInvalidRsp;
        try {
            discussionInvalidRsp = Discussion.DiscussionInvalidRsp.parseFrom(message.getBody());
            String discussionId = discussionInvalidRsp.discussionId;

            // DISCUSSION_DELETED_ACTION is broadcast and hint code 5 logged before the deletes.
            // The reused intent keeps discussionId for the two list broadcasts that follow.
            Intent intent = new Intent();
            intent.setAction("com.prirator.mt.intent.action.DISCUSSION_DELETED_ACTION");
            intent.putExtra("discussionId", discussionId);
            mContext.sendBroadcast(intent);
            showExceptionHintDialog(5, discussionId);


            DiscussionMemberDBDataHelper.getInstance(mContext).deleteDiscussionMember(discussionId);
            //当本地临时进群记录表也要删除掉
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).deleteTimeStamp(4,discussionId);
            DiscussionDBDataHelper.getInstance(mContext).deleteDiscussion(discussionId);
            ConversationDBDataHelper.getInstance(mContext).deleteConversation(4, discussionId);
            MessageDBDataHelper.getInstance(mContext).deleteMessages(4, discussionId);

            intent.setAction("com.prirator.mt.intent.action.REFRESH_DISCUSSION_LIST");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
            mContext.sendBroadcast(intent);


        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

}
