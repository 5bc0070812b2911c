/*
 * Files an incoming one-to-one message into the conversation list, after updating the sender's
 * user record from the nickname and face the message carries. processMessage uses a stored sender
 * at once and saves it only when the message brought a nonempty nickname or face. An unknown
 * sender is fetched with a UserInfoReq, and the reply is overlaid with the same fields, saved and
 * then filed. notifyMsg updates the conversation keyed by the sender id, or creates it when none
 * exists.
 */
package com.prirator.mt.service;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.msg.MessageResponse;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.sdk.TMManager;
import com.prirator.support.v1.diagnostics.android.Log;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import org.apache.commons.lang.StringUtils;

public class MessageProcessor {

    private MessageResponse resp;
    private String userId;

    public MessageProcessor(MessageResponse resp, String userId) {
        this.resp = resp;
        this.userId = userId;
    }

    public void processMessage() {
        if (MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext())
                .isExist(userId)) {
            MTUser mtUser = MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .getMTuser(userId);
            boolean needupdate = false;
            // A nonempty nickname replaces both the user name and the nick name. For example, a
            // message with nickname "A" and an empty face changes only those two fields and still
            // triggers a save.
            if (!StringUtils.isEmpty(resp.getNickname())) {
                mtUser.setUserName(resp.getNickname());
                mtUser.setNickName(resp.getNickname());
                needupdate = true;
            }

            // A nonempty face value becomes the file id. Null and empty values, both treated as
            // empty by StringUtils.isEmpty, keep the stored face.
            if (!StringUtils.isEmpty(resp.getUserFace())) {
                mtUser.setUserFace("2");
                mtUser.setFileid(resp.getUserFace());
                needupdate = true;
            }

            if (needupdate) {
                MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveMTUser(
                        mtUser);
            }
            
            // The conversation is written with the user whether or not anything was saved, so a
            // message without profile fields still reaches the list.
            notifyMsg(mtUser);
        } else {
            Log.d("jordan", "add strangerServMsgId " + resp.getServermsgid());
            getUserInfo(userId);
        }
    }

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

            // Unlike the group and discussion processors, no INCOMING_MESSAGE broadcast is sent
            // after the reply is handled.
            for (TMTransaction.AsyncResult result : transaction.getResponses().values()) {

                // 检查返回包的命求是符合定义
                if ("UserInfoRsp".equals(((TMMessage) result.getList().get(0)).getHead().cmd)) {
                    onUserInfoRsp((TMMessage) result.getList().get(0));
                    
                }
            }
        }
    };

    @Cmd("UserInfoRsp")
    public void onUserInfoRsp(TMMessage message) {

        try {
            User.UserInfoRsp userInfoRsp = User.UserInfoRsp.parseFrom(message.getBody());
            final MTUser mtUser = MTUser.parse(userInfoRsp);
            // The message's own nickname and face override the fetched profile before the user is
            // saved, using the same rule as processMessage.
            if (!StringUtils.isEmpty(resp.getNickname())) {
                mtUser.setUserName(resp.getNickname());
                mtUser.setNickName(resp.getNickname());
            }
            if (!StringUtils.isEmpty(resp.getUserFace())) {
                mtUser.setUserFace("2");
                mtUser.setFileid(resp.getUserFace());
            }
            MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveMTUser(
                    mtUser);
            notifyMsg(mtUser);

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }
    
    
    private void notifyMsg(MTUser mtUser){
        // 当新消息在消息列表中时（0：单聊会话）
        if (ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext())
                .isExist(0, userId)) {
            ConversationListManager.getInstance(TMManager.getInstance().getContext())
                    .updateConversation(resp, mtUser);
        } else {
            // 新消息不在消息列表，要增加一个对话列表
            ConversationListManager.getInstance(TMManager.getInstance().getContext())
                    .createConversation(resp, mtUser);

        }
    }
}
