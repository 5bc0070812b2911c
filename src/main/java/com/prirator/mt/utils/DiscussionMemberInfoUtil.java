/*
 * Fetches and stores the members of one discussion, then fetches profiles for members with no
 * local user record. discussionUserInfosReq sends the stored timestamp for the discussion, or 0 if
 * there is none. The reply, or a pushed message given to processData, goes to
 * onDiscussionUserInfosRsp, which saves every member. If some member other than the current user
 * is unknown locally, usersInfoReq fetches those users and onUsersInfoRsp saves them before the
 * timestamp is written and a refresh is broadcast; otherwise both happen at once. mTimestamp and
 * mDiscussionId carry state between these steps, and each reply overwrites them.
 */
package com.prirator.mt.utils;

import android.content.Intent;

import com.prirator.mt.db.DataTimeRecordDBHelper;
import com.prirator.mt.db.DiscussionMemberDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.model.DataTimeRecord;
import com.prirator.mt.model.DiscussionMember;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Discussion;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.Cmd;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.prirator.support.v1.diagnostics.android.Log;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * For 讨论组人员信息(DiscussionUserInfosReq/DiscussionUserInfosRsp)
 */
public class DiscussionMemberInfoUtil {

    /**
     * Reply timestamp, held until the member and user steps finish and then written by
     * updateTimeStamp.
     */
    private long mTimestamp;
    /**
     * Taken from the first member of the latest non-empty reply, and used as the key of the time
     * record.
     */
    private String mDiscussionId;

    TMTransactionHandler discussionUserInfosHandler = new TMTransactionHandler() {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onSchedule(TMTransaction tx) {
            TMMessage msg = tx.getResponses().get("DiscussionUserInfosRsp").getList().get(0);
            onDiscussionUserInfosRsp(msg);
        }
    };

    /**
     * 获取讨论组成员信息
     *
     * @param discussionId :讨论组ID
     */
    public void discussionUserInfosReq(String discussionId) {
        // 消息存储格式
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("DiscussionUserInfosReq"));
        // 消息包体
        Discussion.DiscussionUserInfosReq discUserInfosReq = new Discussion.DiscussionUserInfosReq();
        discUserInfosReq.discussionId = discussionId;
        long timestamp = 0;

        // The time record is looked up by type 4 and this ID; with no record the request carries
        // 0.
        DataTimeRecord timeRecord = DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext())
                .getTimeRecord(4, discussionId);
        if (timeRecord != null) {
            timestamp = timeRecord.getTimestamp();
        }
        Log.i("devtester", "request timestamp:" + timestamp);
        discUserInfosReq.timestamp = timestamp;
        msg.setBody(MessageNano.toByteArray(discUserInfosReq));

        discussionUserInfosHandler.post(TMTransaction.beginTransaction(msg).addReply(
                "DiscussionUserInfosRsp"));
    }

    /**
     * Only selects which log line is written; processData sets it to true and no code here sets it
     * back.
     */
    private boolean isPush = false;

    /**
     * 处理推送的讨论组成员信息
     *
     * @param msg
     */
    public void processData(TMMessage msg) {
        isPush = true;
        onDiscussionUserInfosRsp(msg);
    }

    private void onDiscussionUserInfosRsp(TMMessage msg) {
        try {
            // 消息包体
            Discussion.DiscussionUserInfosRsp discussionUserInfosRsp = Discussion.DiscussionUserInfosRsp.parseFrom(msg.getBody());
            List<Discussion.DiscussionUserInfoRsp> memberList = Arrays.asList(discussionUserInfosRsp.discussionUserInfos);
            // Stored before the empty check, so an empty member list returns without writing the
            // timestamp or broadcasting.
            mTimestamp = discussionUserInfosRsp.timestamp;
            if (isPush) {
                Log.i("devtester", "push timestamp:" + mTimestamp);
            } else {
                Log.i("devtester", "response timestamp:" + mTimestamp);
            }
            if (memberList == null || memberList.size() == 0) {
                return;
            }

            // Only the first entry's ID keys the time record, so the whole reply is treated as
            // belonging to one discussion.
            mDiscussionId = memberList.get(0).discussionId;

            List<String> userIdList = new ArrayList<String>();

            for (Discussion.DiscussionUserInfoRsp member : memberList) {
                DiscussionMember dcMember = new DiscussionMember();
                dcMember.setDiscussionId(member.discussionId);
                dcMember.setMemberId(member.userId);
                dcMember.setUserName(member.userName);
                DiscussionMemberDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveDiscussionMember(dcMember);

                // 除自己及本地已有用户外添加到 userIdList
                if (!member.userId.equals(ContactsUtil.getUserId(
                        )) && !MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).isExist(
                        member.userId)) {
                    // For example, members [self, U1, U2] with U1 already stored locally gives a
                    // request for [U2] only.
                    userIdList.add(member.userId);
                }
            }

            // When users are requested, the timestamp and broadcast wait for onUsersInfoRsp; if
            // that request errors, neither happens, and the old timestamp is sent next time.
            if (userIdList.size() > 0) {// 请求用户信息
                usersInfoReq(userIdList);
            } else {              // 更新时间戳 刷新群列表
                updateTimeStamp(mTimestamp);
                TMManager.getInstance().getContext().sendBroadcast(
                        new Intent("com.prirator.mt.intent.action.REFRESH_GROUP_DISCUSSION_LIST"));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    TMTransactionHandler usersInfoHandler = new TMTransactionHandler() {

        @Override
        public void onSchedule(TMTransaction tx) {
            TMMessage msg = tx.getResponses().get("UsersInfoRsp").getList().get(0);
            onUsersInfoRsp(msg);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    };

    /**
     * 联系人信息
     *
     * @param userIdList
     */
    public void usersInfoReq(List<String> userIdList) {
        // 消息存储格式
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("UsersInfoReq"));
        // 消息包体
        User.UsersInfoReq usersInfoReq = new User.UsersInfoReq();
        // Copies the IDs into an array because the request's targetUserId field is an array.
        String[] list = new String[userIdList.size()];
        userIdList.toArray(list);
        usersInfoReq.targetUserId = list;
        msg.setBody(MessageNano.toByteArray(usersInfoReq));

        usersInfoHandler.post(TMTransaction.beginTransaction(msg).addReply("UsersInfoRsp"));
    }

    /**
     * 收到联系人信息
     *
     * @param msg
     */
    @Cmd("UsersInfoRsp")
    public void onUsersInfoRsp(TMMessage msg) {
        // Saves each profile with its presence, then does the timestamp write and broadcast
        // deferred by onDiscussionUserInfosRsp, using the fields that method set.
        try {
            // 消息包体
            User.UsersInfoRsp usersInfoRsp = User.UsersInfoRsp.parseFrom(msg.getBody());
            List<User.UserInfoRsp> userInfoList = Arrays.asList(usersInfoRsp.userInfoRsp);
            for (User.UserInfoRsp userInfo : userInfoList) {
                MTUser mTUser = MTUser.parseWithPresence(userInfo);
                MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveMTUser(mTUser);
            }

            // 更新时间戳 刷新群列表
            updateTimeStamp(mTimestamp);
            TMManager.getInstance().getContext().sendBroadcast(
                    new Intent("com.prirator.mt.intent.action.REFRESH_GROUP_DISCUSSION_LIST"));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新存储时间戳
     *
     * @param timestamp
     */
    private void updateTimeStamp(long timestamp) {
        // Updates the record for type 4 and mDiscussionId when it exists, otherwise inserts one.
        // The key always comes from the field; the parameter supplies only the time.
        if (DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).isExist(
                4, mDiscussionId)) {
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).
                    updateTimeStamp(4, mDiscussionId,
                            timestamp);
        } else {
            DataTimeRecord timeRecord = new DataTimeRecord();
            timeRecord.setType(4);
            timeRecord.setGroupid(mDiscussionId);
            timeRecord.setTimestamp(timestamp);
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).saveTimeStamp(timeRecord);
        }
    }
}
