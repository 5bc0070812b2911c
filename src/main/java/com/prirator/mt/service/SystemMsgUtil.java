/*
 * Fills a system message with the sender's name, face, file id and text and places it in the
 * system conversation, or places a warning message in the warning conversation. The constructor
 * used decides the path: processSystemMsg checks mSystemMsg first and otherwise handles
 * warningMessage. For system messages it adds the group name and note for GROUP sources and takes
 * sender details from the local user table. When the sender is not found it posts a UserInfoReq
 * whose reply, through userInfoHandler and onUserInfoRsp, saves the user and completes the
 * message. Every system-message path also calls getSysNty(0).
 */
package com.prirator.mt.service;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.model.Group;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.model.SystemMessage;
import com.prirator.mt.model.WarningMessage;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.ContactsUtil;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.Iterator;
import java.util.Map;

public class SystemMsgUtil {

    /**
     * Each constructor sets exactly one of these two fields, and the other stays null.
     */
    private SystemMessage mSystemMsg;
    private WarningMessage warningMessage;

    TMTransactionHandler userInfoHandler = new TMTransactionHandler() {
        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        @Override
        public void onSchedule(TMTransaction transaction) {
            Iterator<Map.Entry<String, TMTransaction.AsyncResult>> iter = transaction.getResponses().entrySet()
                    .iterator();
            while (iter.hasNext()) {
                TMTransaction.AsyncResult entry = iter.next().getValue();
                if ("UserInfoRsp".equals(((TMMessage) entry.getList().get(0)).getHead().cmd)) {
                    onUserInfoRsp((TMMessage) entry.getList().get(0));
                }
            }
        }
    };

    public SystemMsgUtil(SystemMessage systemMsg) {
        mSystemMsg = systemMsg;
    }

    public SystemMsgUtil(WarningMessage systemMsg) {
        this.warningMessage = systemMsg;
    }

    /**
     * The text is rebuilt after the sender fields are set, so it is built from the updated
     * message.
     */
    private void setUserInfo(MTUser mtUser) {
        mSystemMsg.setFromUserName(mtUser.getNickName());
        mSystemMsg.setFromUserface(mtUser.getUserFace());
        mSystemMsg.setFromUserFileid(mtUser.getFileid());
        mSystemMsg.setMsg(ContactsUtil.getSystemMsgContent(mSystemMsg));
    }

    public void processSystemMsg() {
        if (mSystemMsg != null) {
            if ("GROUP".equals(mSystemMsg.getSrc())) {
                Group group = GroupDBDataHelper.getInstance(TMManager.getInstance().getContext())
                        .getGroup(mSystemMsg.getGroupId());
                if (group != null) {
                    mSystemMsg.setGroupName(group.getGroupName());
                    mSystemMsg.setGroupNote(group.getGroupNote());
                }
            }

            // With no sender id, the text comes from the message alone and no user lookup happens.
            if (mSystemMsg.getFromUserId() == null) {
                mSystemMsg.setMsg(ContactsUtil.getSystemMsgContent(mSystemMsg));
                notifyMsg(mSystemMsg);
                TMManager.getInstance().getRequestClient().getSysNty(0);
            } else {
                MTUser mtUser = MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).getMTuser(
                        mSystemMsg.getFromUserId());
                if (mtUser != null) {

                    String categoryId = mtUser.getCategoryId();
                    // A category id that is neither null nor "-1" also copies the user's remark.
                    // Both branches then fill the sender fields and notify.
                    if (categoryId != null && !categoryId.equals("-1")) {
                        mSystemMsg.setRemark(mtUser.getRemark());
                        setUserInfo(mtUser);
                        notifyMsg(mSystemMsg);
                    } else {
                        setUserInfo(mtUser);
                        notifyMsg(mSystemMsg);
                    }
                } else {
                    // For an unknown sender, notification waits for onUserInfoRsp, while getSysNty
                    // below runs without waiting.
                    getUserInfo(mSystemMsg.getFromUserId());
                }
                TMManager.getInstance().getRequestClient().getSysNty(0);
            }
        } else {
            notifyMsg(warningMessage);
        }
    }

    public void getUserInfo(String userId) {

        TMMessage message = new TMMessage();
        message.setHead(TMManager.getInstance().getRequestClient().getHead("UserInfoReq"));
        User.UserInfoReq builder = new User.UserInfoReq();
        builder.targetUserId = userId;

        message.setBody(MessageNano.toByteArray(builder));

        userInfoHandler.post(TMTransaction.beginTransaction(message).addReply("UserInfoRsp"));
    }

    @Cmd("UserInfoRsp")
    public void onUserInfoRsp(TMMessage message) {
        try {
            User.UserInfoRsp userInfoRsp = User.UserInfoRsp.parseFrom(message.getBody());
            MTUser mtUser = MTUser.parse(userInfoRsp);
            // The fetched user is saved locally before it fills the message.
            MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveMTUser(mtUser);
            setUserInfo(mtUser);
            notifyMsg(mSystemMsg);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 2 with id "-1" selects the system conversation, which is created the first time and
     * updated afterwards. Both calls pass the mSystemMsg field, which is the same object as the
     * parameter in every call here.
     */
    private void notifyMsg(SystemMessage systemMsg) {
        if (!ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext()).isExist(
                2, "-1")) {
            ConversationListManager.getInstance(TMManager.getInstance().getContext()).createSystemConversation(
                    mSystemMsg);
        } else {
            ConversationListManager.getInstance(TMManager.getInstance().getContext()).updateSystemConversation(
                    mSystemMsg);
        }
    }

    /**
     * Warning counterpart: type 3 with id "-2", passing the warningMessage field.
     */
    private void notifyMsg(WarningMessage systemMsg) {
        if (!ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext()).isExist(
                3, "-2")) {
            ConversationListManager.getInstance(TMManager.getInstance().getContext()).createSystemConversation(
                    warningMessage);
        } else {
            ConversationListManager.getInstance(TMManager.getInstance().getContext()).updateSystemConversation(
                    warningMessage);
        }
    }
}
