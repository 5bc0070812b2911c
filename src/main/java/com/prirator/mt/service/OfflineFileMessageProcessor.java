/*
 * Turns the sender of an offline-file response into an MTUser, then creates or updates that
 * sender's conversation with the response. processMessage reads the user from the local database
 * when isFriend reports the id as a friend. Otherwise it posts a UserInfoReq transaction, and
 * userInfoHandler routes the UserInfoRsp reply to onUserInfoRsp, which parses the user and reaches
 * the same notifyMsg step. The response and user id are set at construction and shared by both
 * paths, so one instance serves one offline-file notice.
 */
package com.prirator.mt.service;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.protocol.message.user.GetOfflineFileResponse;
import com.prirator.mt.sdk.TMManager;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.Iterator;
import java.util.Map;

public class OfflineFileMessageProcessor {

    private GetOfflineFileResponse resp;
    private String userId;

    /**
     * Walks every reply in a finished transaction and handles only those whose first message
     * carries the UserInfoRsp command; all other replies are ignored.
     */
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

    public OfflineFileMessageProcessor(GetOfflineFileResponse resp, String userId) {
        this.resp = resp;
        this.userId = userId;

    }

    public void processMessage(){
        if (MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).isFriend(userId)) {
            MTUser user = MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).getMTuser(userId);
            notifyMsg(user);
        } else {
            getUserInfo(userId);
        }
    }

    public void getUserInfo(String userId) {
        TMMessage message = new TMMessage();
        message.setHead(TMManager.getInstance().getRequestClient().getHead("UserInfoReq"));
        User.UserInfoReq builder = new User.UserInfoReq();
        builder.targetUserId = userId;

        message.setBody(MessageNano.toByteArray(builder));

        // Registers UserInfoRsp as the expected reply, which is the command that userInfoHandler's
        // onSchedule filters on.
        userInfoHandler.post(TMTransaction.beginTransaction(message).addReply("UserInfoRsp"));
    }

    @Cmd("UserInfoRsp")
    public void onUserInfoRsp(TMMessage message) {
        try {
            User.UserInfoRsp userInfoRsp = User.UserInfoRsp.parseFrom(message.getBody());
            MTUser user = MTUser.parse(userInfoRsp);
            notifyMsg(user);
        } catch (InvalidProtocolBufferNanoException e) {
            // When the body fails to parse, the notice is dropped and no conversation is created
            // or updated.
            e.printStackTrace();
        }
    }

    private void notifyMsg(MTUser user) {
        // Type 0 with the stored user id looks up the single-chat conversation. If it exists it is
        // updated, otherwise a new one is created, and both calls get the response and the
        // resolved user.
        if (ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext()).isExist(0, userId)) {
            ConversationListManager.getInstance(TMManager.getInstance().getContext()).updateConversation(resp,user);
        } else {
            ConversationListManager.getInstance(TMManager.getInstance().getContext()).createConversation(resp,user);
        }
    }

}
