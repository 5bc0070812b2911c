/*
 * Carries out leaving a group (exitGroup) and disbanding one (disableGroup). Each sends a request
 * and waits for one named reply through its own transaction handler. On a parsed reply, local data
 * for the group is removed, three broadcasts go out, and the optional callback gets onComplete.
 * Transport errors and parse failures both reach the callback's onError, tagged EXIT_GROUP or
 * DISABLE_GROUP. onStart is called before the request is sent.
 */
package com.prirator.mt.utils;

import android.content.Context;
import android.content.Intent;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.DataTimeRecordDBHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Group.DisableGroupNty;
import com.prirator.mt.protocol.message.protobuf.Group.DisableGroupReq;
import com.prirator.mt.protocol.message.protobuf.Group.ExitGroupReq;
import com.prirator.mt.protocol.message.protobuf.Group.ExitGroupRsp;
import com.prirator.mt.sdk.IUICallBack;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * 删除讨论组Util
 *
 */
public class GroupUtil {

    /**
     * Operation codes passed to every callback method, so one IUICallBack can tell exit from
     * disable.
     */
    public static final int EXIT_GROUP = 0;

    public static final int DISABLE_GROUP = 1;

    /**
     * May be null; every use checks for that first.
     */
    private IUICallBack mCallBack;

    /**
     * Used only to send broadcasts. Database helpers use the TMManager context instead.
     */
    private Context mContext;

    public GroupUtil(Context context, IUICallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * Replies arrive through onNext here. Errors are passed on to the callback with EXIT_GROUP
     * after the superclass handles them.
     */
    TMTransactionHandler exitGroupHandler = new TMTransactionHandler() {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            if (mCallBack != null) {
                mCallBack.onError(error, EXIT_GROUP);
            }
        }

        @Override
        public void onNext(TMTransaction tx) {
            onExitGroupRsp(tx.getResponses().get("ExitGroupRsp").getList().get(0));
        }
    };

    public void exitGroup(String groupId) {
        if (mCallBack != null) {
            mCallBack.onStart(EXIT_GROUP);
        }
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("ExitGroupReq"));
        ExitGroupReq request = new ExitGroupReq();
        request.groupId = groupId;
        // Local clock time adjusted by the offset kept by TMManager.
        request.timestamp = System.currentTimeMillis() + TMManager.getInstance().getOffset();
        msg.setBody(MessageNano.toByteArray(request));
        exitGroupHandler.post(TMTransaction.beginTransaction(msg).addReply("ExitGroupRsp"));
    }

    private void onExitGroupRsp(TMMessage msg) {
        try {
            ExitGroupRsp response = ExitGroupRsp.parseFrom(msg.getBody());
            // Local deletes are keyed by the group id the server returns, not the one that was
            // requested.
            String groupId = response.groupId;
            String userId = response.userId;
            // Removes members, the type-2 sync record, the group and its conversation. Unlike
            // onDisableGroupNty, stored messages are not deleted here.
            GroupMemberDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .deleteGroupMember(groupId);
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext())
                    .deleteTimeStamp(2, groupId);
            GroupDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteGroup(groupId);
            ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .deleteConversation(1, groupId);
            // One Intent is reused, so extras stack up. The first two broadcasts carry no extras;
            // the third carries groupId and type 2.
            Intent intent = new Intent();
            intent.setAction("com.prirator.mt.intent.action.REFRESH_GROUP_LIST");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
            mContext.sendBroadcast(intent);
            intent.putExtra("groupId", groupId);
            intent.setAction("com.prirator.mt.intent.action.GROUP_DELETED");
            intent.putExtra("type", 2);
            mContext.sendBroadcast(intent);
            // onComplete runs only after a parsed reply. A parse failure is reported to the
            // callback through onError.
            if (mCallBack != null) {
                mCallBack.onComplete(EXIT_GROUP);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            if (mCallBack != null) {
                mCallBack.onError(e, EXIT_GROUP);
            }
        }
    }

    /**
     * Same pattern as exitGroupHandler, reporting with DISABLE_GROUP and reading the
     * DisableGroupNty reply.
     */
    TMTransactionHandler disableGroupHandler = new TMTransactionHandler() {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            if (mCallBack != null) {
                mCallBack.onError(error, DISABLE_GROUP);
            }
        }

        @Override
        public void onNext(TMTransaction tx) {
            onDisableGroupNty(tx.getResponses().get("DisableGroupNty").getList().get(0));
        }
    };

    public void disableGroup(String groupId) {
        if (mCallBack != null) {
            mCallBack.onStart(DISABLE_GROUP);
        }
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("DisableGroupReq"));
        DisableGroupReq request = new DisableGroupReq();
        request.groupId = groupId;
        msg.setBody(MessageNano.toByteArray(request));
        // The reply awaited is a DisableGroupNty rather than a response type.
        disableGroupHandler.post(TMTransaction.beginTransaction(msg).addReply("DisableGroupNty"));
    }

    private void onDisableGroupNty(TMMessage msg) {
        try {
            DisableGroupNty nty = DisableGroupNty.parseFrom(msg.getBody());
            String groupId = nty.groupId;
            String userId = nty.userId;
            // groupId is put on the Intent before any broadcast, so all three broadcasts carry it.
            // Only the last also carries type 0.
            Intent intent = new Intent();
            intent.putExtra("groupId", groupId);
            GroupMemberDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .deleteGroupMember(groupId);
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext())
                    .deleteTimeStamp(2, groupId);
            GroupDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteGroup(groupId);
            ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .deleteConversation(1, groupId);
            // Disabling also deletes the group's stored messages, with the same type value 1 used
            // for the conversation delete.
            MessageDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteMessages(
                    1, groupId);
            intent.setAction("com.prirator.mt.intent.action.REFRESH_GROUP_LIST");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
            mContext.sendBroadcast(intent);
            intent.setAction("com.prirator.mt.intent.action.GROUP_DELETED");
            intent.putExtra("type", 0);
            mContext.sendBroadcast(intent);
            if (mCallBack != null) {
                mCallBack.onComplete(DISABLE_GROUP);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            if (mCallBack != null) {
                mCallBack.onError(e, DISABLE_GROUP);
            }
        }
    }
}
