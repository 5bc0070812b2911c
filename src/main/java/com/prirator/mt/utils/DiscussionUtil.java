/*
 * Sends a request to leave one discussion, and on the reply removes local data for it and notifies
 * the UI. exitDiscussionReq reports onStart to the optional callback and posts the request. The
 * handler's onNext passes the reply to onExitDiscussionRsp, which deletes stored rows, sends three
 * broadcasts and reports onComplete. Transport errors and parse errors both reach the callback's
 * onError.
 */
package com.prirator.mt.utils;

import android.content.Context;
import android.content.Intent;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.DataTimeRecordDBHelper;
import com.prirator.mt.db.DiscussionDBDataHelper;
import com.prirator.mt.db.DiscussionMemberDBDataHelper;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Discussion;
import com.prirator.mt.sdk.IUICallBack;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * For 讨论组信息
 */
public class DiscussionUtil {

    /**
     * Passed as the operation code to every callback call, so one IUICallBack can tell this
     * operation apart from others.
     */
    public static final int EXIT_DISCUSSION = 0; // 退出讨论组(ExitDiscussionReq)

    private Context mContext; // 上下文
    private IUICallBack mCallBack; // 回调

    /**
     * The callback may be null; every use of it below is guarded.
     */
    public DiscussionUtil(Context context, IUICallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    private String discussionId;

    /**
     * 退出讨论组
     */
    public void exitDiscussionReq(String discussionId) {
        this.discussionId = discussionId;
        if (mCallBack != null) {
            mCallBack.onStart(EXIT_DISCUSSION);
        }
        // 消息存储格式
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("ExitDiscussionReq"));
        // 消息包体
        Discussion.ExitDiscussionReq exitDiscussionReq = new Discussion.ExitDiscussionReq();
        exitDiscussionReq.discussionId = discussionId;
        msg.setBody(MessageNano.toByteArray(exitDiscussionReq));

        exitDiscussionHandler.post(TMTransaction.beginTransaction(msg).addReply(
                "ExitDiscussionRsp"));
    }

    /**
     * 退出讨论组处理
     */
    TMTransactionHandler exitDiscussionHandler = new TMTransactionHandler() {

        @Override
        public void onError(Throwable e) {
            // A transport error skips onExitDiscussionRsp, so nothing is deleted locally and only
            // onError reaches the callback.
            super.onError(e);
            if (mCallBack != null) {
                mCallBack.onError(e, EXIT_DISCUSSION);
            }
        }

        @Override
        public void onNext(TMTransaction tx) {
            TMMessage msg = tx.getResponses().get("ExitDiscussionRsp").getList().get(0);
            onExitDiscussionRsp(msg);
        }
    };

    /**
     * Deletes the members, the time record, the discussion and the conversation for the ID. Stored
     * messages are left in place here, unlike the cleanup in DiscussionListTask. A parse error is
     * reported to the callback through onError.
     */
    private void onExitDiscussionRsp(TMMessage msg) {
        try {
            // 消息包体
            Discussion.ExitDiscussionRsp exitDiscussionRsp = Discussion.ExitDiscussionRsp.parseFrom(
                    msg.getBody());
            // Deletion is keyed by the ID echoed in the reply, not the one passed to
            // exitDiscussionReq.
            String discussionId = exitDiscussionRsp.discussionId;
            // 数据回写，删除数据库数据
            DiscussionMemberDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteDiscussionMember(
                    discussionId);
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext())
                    .deleteTimeStamp(
                            4, discussionId);
            DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteDiscussion(
                    discussionId);
            ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .deleteConversation(
                            4, discussionId);

            // One Intent is reused: each setAction replaces the action before the next send, and
            // the extras are added only before the third broadcast.
            Intent intent = new Intent(); // 通知业务更新UI
            intent.setAction("com.prirator.mt.intent.action.REFRESH_DISCUSSION_LIST");
            mContext.sendBroadcast(intent);
            // 更新会话列表
            intent.setAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
            mContext.sendBroadcast(intent);
            // 已删除讨论组
            intent.setAction("com.prirator.mt.intent.action.DISCUSSION_DELETED_ACTION");
            intent.putExtra("type", 4);
            intent.putExtra("discussionId", discussionId);
            mContext.sendBroadcast(intent);
            if (mCallBack != null) {
                // onComplete is reported only after all deletes and broadcasts have been issued.
                mCallBack.onComplete(EXIT_DISCUSSION);
            }

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            if (mCallBack != null) {
                mCallBack.onError(e, EXIT_DISCUSSION);
            }
        }
    }

}
