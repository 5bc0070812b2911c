/*
 * Files an incoming discussion-group message into the conversation list, attaching the sender's
 * user record when one can be found. processMessage picks one of three paths. A sync message goes
 * straight to notifyMsg with no user. A sender already stored locally is read from the user
 * database and passed on. An unknown sender triggers a UserInfoReq, and the reply is parsed, saved
 * and then used. notifyMsg updates the discussion's conversation if it exists and creates it
 * otherwise. The response, sender id and context are set at construction and are also read later
 * on the asynchronous reply path.
 */
package com.prirator.mt.service;

import android.content.Context;
import android.content.Intent;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.discussion.DiscussionMsgResponse;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.sdk.TMManager;
import com.prirator.support.v1.diagnostics.android.Log;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public class DiscussionMessageProcessor {

    private DiscussionMsgResponse resp;
    private String userId;
    private Context mContext;

    public DiscussionMessageProcessor(DiscussionMsgResponse resp, String userId,Context context) {
        this.resp = resp;
        this.userId = userId;
        this.mContext = context;
    }

    /**
     * When synMsg is true the sender lookup is skipped and the conversation is written with a null
     * user. Otherwise the conversation write happens either at once or only after the network
     * reply for the sender arrives.
     */
    public void processMessage(boolean synMsg) {

        if (synMsg) {
            notifyMsg(null);
        } else {
            if (MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .isExist(userId)) {
                Log.d("jordanpark", "isFriend");
                MTUser mtUser = MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext())
                        .getMTuser(userId);
                notifyMsg(mtUser);
            }
            else{
                Log.d("jordanpark", "getUserInfo");
                Log.d("jordan", "add strangerServMsgId " + resp.getServermsgid());
                getUserInfo(userId);
            }
        }
    }


    /**
     * Builds a message whose head comes from the shared request client and whose body is the
     * serialized UserInfoReq for the given id, then posts it through userInfoHandler expecting a
     * UserInfoRsp reply. Nothing reaches the conversation list until that reply is handled.
     */
    public void getUserInfo(String userId) {

        TMMessage message = new TMMessage();
        message.setHead(TMManager.getInstance().getRequestClient().getHead("UserInfoReq"));
        User.UserInfoReq req = new User.UserInfoReq();
        req.targetUserId = userId;
        byte[] content = MessageNano.toByteArray(req);
        message.setBody(content);

        userInfoHandler.post(TMTransaction.beginTransaction(message).addReply("UserInfoRsp"));
    }

    @SuppressWarnings("serial")
    TMTransactionHandler userInfoHandler = new TMTransactionHandler() {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onSchedule(TMTransaction transaction) {

            // Only the first message of each response is checked. When it is a UserInfoRsp, the
            // user is stored and the conversation written before the INCOMING_MESSAGE broadcast
            // goes out, so listeners receive it after the list has changed.
            for (TMTransaction.AsyncResult result : transaction.getResponses().values()) {

                // 检查返回包的命求是符合定义
                if ("UserInfoRsp".equals(((TMMessage) result.getList().get(0)).getHead().cmd)) {
                    onUserInfoRsp((TMMessage) result.getList().get(0));
                    Intent intent = new Intent();
                    intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
                    mContext.sendBroadcast(intent);

                }
            }
        }
    };

    @Cmd("UserInfoRsp")
    public void onUserInfoRsp(TMMessage message) {

        try {
            User.UserInfoRsp userInfoRsp = User.UserInfoRsp.parseFrom(message.getBody());

            final MTUser mtUser = MTUser.parse(userInfoRsp);

            Log.d("jordanpark", "onUserInfoRsp name = " + mtUser.getUserName());

            MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveMTUser(
                    mtUser);
            notifyMsg(mtUser);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    private void notifyMsg(MTUser user) {
        // 4：讨论组会话
        if (ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext())
                .isExist(4, resp.getDiscussionId())) {
            Log.d("jordanpark", "updateConversation");
            ConversationListManager.getInstance(TMManager.getInstance().getContext())
                    .updateConversation(resp, user);
        } else {
            Log.d("jordanpark", "createConversation");
            ConversationListManager.getInstance(TMManager.getInstance().getContext())
                    .createConversation(resp, user);

        }
     
    }
}
