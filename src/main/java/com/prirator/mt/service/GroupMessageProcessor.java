/*
 * Files an incoming group message into the conversation list, with the sender's user record
 * attached when available. processMessage writes at once with a null user for sync messages, or
 * reads a locally stored sender from the user database. For an unknown sender it sends a
 * UserInfoReq and waits for the reply. The reply handler parses and saves the user, writes the
 * conversation, then broadcasts INCOMING_MESSAGE. notifyMsg chooses between updating and creating
 * the conversation keyed by the group id.
 */
package com.prirator.mt.service;

import android.content.Context;
import android.content.Intent;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.group.GroupMsgResponse;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.sdk.TMManager;
import com.prirator.support.v1.diagnostics.android.Log;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public class GroupMessageProcessor {

  private GroupMsgResponse resp;
  private String userId;
  private Context mContext;

  public GroupMessageProcessor(GroupMsgResponse resp, String userId, Context context) {
    this.resp = resp;
    this.userId = userId;
    this.mContext = context;
  }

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
      } else {
        Log.d("jordanpark", "getUserInfo");
        Log.d("jordan", "add strangerServMsgId " + resp.getServermsgid());
        // An unknown sender leaves the message unfiled here; it reaches the conversation list only
        // if the UserInfoRsp arrives and parses. The onError override and the parse-failure branch
        // do not call notifyMsg.
        getUserInfo(userId);
      }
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

  /**
   * Parses the body as UserInfoRsp, converts it to an MTUser and saves it before writing the
   * conversation. An unparseable body only prints the stack trace, leaving both the user table and
   * the conversation list unchanged.
   */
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

  /**
   * The group response itself is handed to the conversation manager, so the message contents come
   * from resp while user is null on the sync path.
   */
  private void notifyMsg(MTUser user) {
    // 1：群会话
    if (ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext())
        .isExist(1, resp.getGroupId())) {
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
