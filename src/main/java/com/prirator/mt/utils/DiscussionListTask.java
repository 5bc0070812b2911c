/*
 * Fetches the discussion list in one transaction that waits for three named replies, then brings
 * local storage in line with it. requestDiscussionList posts the request, and the handler
 * processes the replies in a fixed order. First, the list reply deletes local discussions and
 * members that the server no longer reports. Next, the setting reply rebuilds mDiscussionList with
 * IDs and message settings. Last, the info reply completes and saves those entries, broadcasts a
 * refresh, and starts the leave-message and member-info requests. mDiscussionList is the only
 * state shared between steps, so only discussions named in the setting reply get saved.
 */
package com.prirator.mt.utils;

import android.content.Intent;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.DiscussionDBDataHelper;
import com.prirator.mt.db.DiscussionMemberDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.message.business.GetDiscussionLeaveMessageSender;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.Discussion;
import com.prirator.mt.model.DiscussionMember;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Enums;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.Cmd;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * For 讨论组列表需求
 */
public class DiscussionListTask {

    /**
     * FOR 讨论组列表
     */
    TMTransactionHandler discussionsHandler = new TMTransactionHandler() {

        // Errors go to the base handler only, so none of the three replies is processed and no
        // refresh broadcast is sent.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onSchedule(TMTransaction tx) {
            // 讨论组列表响应数据
            TMMessage msg = tx.getResponses().get("DiscussionsRsp").getList().get(0);
            // The list reply is handled first so that stale discussions and members are deleted
            // before anything from this transaction is saved.
            onDiscussionsRsp(msg);

            // 讨论组设置响应数据（须在其他信息之前处理，以便填充 mDiscussionList）
            msg = tx.getResponses().get("DiscussionUserSettingRsp").getList().get(0);
            onDiscussionUserSettingRsp(msg);

            // 讨论组列表其他信息响应数据
            msg = tx.getResponses().get("DiscussionsInfoRsp").getList().get(0);
            onDiscussionsInfoRsp(msg);
        }
    };

    /**
     * Rebuilt on each setting reply with only ID and message setting, then read by
     * onDiscussionsInfoRsp as the set of discussions it may fill in and save.
     */
    private List<Discussion> mDiscussionList = new ArrayList<Discussion>();

    /** 获取讨论组列表  */
    public void requestDiscussionList() {
        // 消息存储格式
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("DiscussionsReq"));
        // 消息包体
        com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionsReq discussionsReq = new com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionsReq();
        // The timestamp is fixed at 0 here, unlike DiscussionUserInfosReq, which sends the
        // discussion's stored time record.
        discussionsReq.timestamp = 0;
        msg.setBody(MessageNano.toByteArray(discussionsReq));

        // The three reply names must match the keys read in onSchedule, which takes the first
        // message under each.
        discussionsHandler.post(TMTransaction.beginTransaction(msg)
                .addReply("DiscussionsRsp")
                .addReply("DiscussionUserSettingRsp")
                .addReply("DiscussionsInfoRsp"));
    };

    @Cmd("DiscussionsRsp")
    public void onDiscussionsRsp(TMMessage msg){
        // A parse failure is only printed, and the reconcile is skipped for this round.
        try {
            // 消息包体
            com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionsRsp discussionsRsp =  com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionsRsp.parseFrom(msg.getBody());
            List<com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionRsp> discussionList = Arrays.asList(discussionsRsp.discussions);
            // With an empty server list the reconcile is skipped, so no local discussion is
            // deleted when the server returns none.
            if(discussionList != null && discussionList.size() > 0) {
                // 检查group信息
                checkGroup(discussionList);
                // 检查讨论组成员
                for (com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionRsp discussion : discussionList) {
                    checkDiscussionMember(discussion);
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查group信息
     * @param discussionList
     */
    private void checkGroup(List<com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionRsp> discussionList) {
        // Compares each local discussion against the whole server list. For example, local [A, B]
        // and server [B, C] deletes A, keeps B and does not add C here; C is saved later by the
        // info reply.
        List<Discussion> localDiscussionList = DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).getAllDiscussion();
        // 数据库已经有该讨论组，服务器没有，则删除
        if(localDiscussionList != null) {
            for (Discussion discussion : localDiscussionList) {
                String local_discussionId = discussion.getDiscussionId();
                boolean isExist = false;
                for (com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionRsp discussionRsp : discussionList) {
                    if(local_discussionId.equals(discussionRsp.discussionId)) {
                        isExist = true;
                        break;
                    }
                }
                if(!isExist) {
                    // A missing discussion loses its row and all its members. Its conversation and
                    // stored messages are also removed, keyed by type 4, the value these files
                    // pass with every discussion ID.
                    DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteDiscussion(discussion.getDiscussionId());
                    DiscussionMemberDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteDiscussionMember(discussion.getDiscussionId());
                    ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteConversation(4, discussion.getDiscussionId());
                    MessageDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteMessages(4, discussion.getDiscussionId());
                }
            }
        }
    }

    /**
     * 检查讨论组成员
     * @param discussion
     */
    private void checkDiscussionMember(com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionRsp discussion) {
         // Only removes members. Members the server lists but local storage lacks are saved later,
         // when onDiscussionsInfoRsp starts a DiscussionMemberInfoUtil request for the discussion.
         String discussionId = discussion.discussionId;
         List<Enums.FriendStatusRsp> friendList = Arrays.asList(discussion.friends);
        // 数据库已经有该成员，服务器没有，则删除
        List<DiscussionMember> discussionMemberList = DiscussionMemberDBDataHelper.getInstance(TMManager.getInstance().getContext()).getDiscussionMembers(discussionId);
        if(discussionMemberList != null) {
            for (DiscussionMember discussionMember: discussionMemberList) {
                String local_memberId = discussionMember.getMemberId();
                boolean isExist = false;
                for (Enums.FriendStatusRsp friend : friendList) {
                    if(local_memberId.equals(friend.friendUserId)) {
                        isExist = true;
                        break;
                    }
                }
                if(!isExist) {
                    // Deletes one member row, keyed by both the discussion ID and the member ID,
                    // not the whole member list.
                    DiscussionMemberDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteDiscussionMember(discussionId, local_memberId);
                }
            }
        }
    }


    @Cmd("DiscussionsInfoRsp")
    public void onDiscussionsInfoRsp(TMMessage msg){
            // Handled last, after mDiscussionList has been rebuilt from the setting reply. It
            // saves the matching discussions, broadcasts a list refresh, queues a leave-message
            // sender per stored discussion, and requests member info per info entry.
            try {
                // 消息包体
                com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionsInfoRsp discussionsInfoRsp =  com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionsInfoRsp.parseFrom(msg.getBody());
                List<com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionInfoRsp> discussionList = Arrays.asList(discussionsInfoRsp.discussionInfoRsp);
                if(discussionList != null && discussionList.size() > 0) {
                    for (com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionInfoRsp discussInfo : discussionList) {
                        String discussionId = discussInfo.discussionId;
                        // An info entry whose ID did not appear in the setting reply finds no
                        // match and is not saved.
                        for (Discussion discussion : mDiscussionList) {
                            if(discussionId.equals(discussion.getDiscussionId())){
                                // The matched entry already carries ID and message setting; it is
                                // passed with the info to Discussion.parse and then saved.
                                Discussion.parse(discussion, discussInfo);

                                DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveDiscussion(discussion);
                                break;
                            }
                        }
                    }
                }
                // The refresh broadcast is sent even when the info list is empty.
                Intent intent = new Intent();
                intent.setAction("com.prirator.mt.intent.action.REFRESH_DISCUSSION_LIST");
                TMManager.getInstance().getContext().sendBroadcast(intent);
                // Reads back every stored discussion, not only those in this reply, and queues one
                // GetDiscussionLeaveMessageSender per discussion.
                List<Discussion> allDiscussion = DiscussionDBDataHelper.getInstance(TMManager.getInstance().getContext()).getAllDiscussion();
                for (Discussion discussion: allDiscussion) {
                    MessageSenderContainer.with(TMManager.getInstance().getContext()).toSend
                            (new GetDiscussionLeaveMessageSender(TMManager.getInstance().getContext(), discussion.getDiscussionId()));
                }
               // Each entry gets its own DiscussionMemberInfoUtil because that class keeps the
               // timestamp and discussion ID of its request in fields.
               if(discussionList.size()>0){
                   for (com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionInfoRsp d : discussionList){
                       new DiscussionMemberInfoUtil().discussionUserInfosReq(d.discussionId);
                   }
               }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
    }


    @Cmd("DiscussionUserSettingRsp")
    public void onDiscussionUserSettingRsp(TMMessage msg){
        // If parsing throws, clear is never reached, so the previous entries stay and the info
        // step matches against them.
        try {
            // 消息包体
            com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionUserSettingRsp discussionUserSettingRsp =  com.prirator.mt.protocol.message.protobuf.Discussion.DiscussionUserSettingRsp.parseFrom(msg.getBody());
            List<com.prirator.mt.protocol.message.protobuf.Discussion.UpdateDiscussionUserSettingRsp> newSettingList = Arrays.asList(discussionUserSettingRsp.newSetting);
            // 内容赋值
            mDiscussionList.clear();
            for (com.prirator.mt.protocol.message.protobuf.Discussion.UpdateDiscussionUserSettingRsp rsp : newSettingList) {
                Discussion discussion = new Discussion();
                discussion.setDiscussionId(rsp.discussionId);
                discussion.setMessageSetting(rsp.messageSetting);
                mDiscussionList.add(discussion);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

}
