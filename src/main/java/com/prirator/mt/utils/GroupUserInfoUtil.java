/*
 * Downloads the member list of one group and stores it locally. requestGroupMember sends the
 * group's last saved sync timestamp (record type 2), and the reply goes to onGroupUserInfosRsp;
 * pushed data given to processData takes the same path. Members who are the current user, or whose
 * profile is already stored, are saved at once. Others wait in mRemainedMembes while their
 * profiles are fetched with UsersInfoReq, and onUsersInfoRsp finishes and saves them. The new sync
 * timestamp is written only after those saves run, so the batch's group id and timestamp are kept
 * in fields between the two replies.
 */
package com.prirator.mt.utils;

import com.prirator.mt.db.DataTimeRecordDBHelper;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.model.DataTimeRecord;
import com.prirator.mt.model.GroupMember;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Group.GroupUserInfoReq;
import com.prirator.mt.protocol.message.protobuf.Group.GroupUserInfoRsp;
import com.prirator.mt.protocol.message.protobuf.Group.GroupUserInfosRsp;
import com.prirator.mt.protocol.message.protobuf.User.UserInfoRsp;
import com.prirator.mt.protocol.message.protobuf.User.UsersInfoReq;
import com.prirator.mt.protocol.message.protobuf.User.UsersInfoRsp;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.Cmd;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.prirator.support.v1.diagnostics.android.Log;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取讨论组成员的回包Util
 *
 */
public class GroupUserInfoUtil {

    /**
     * Set by processData and never reset. It changes only which log line prints the timestamp.
     */
    private boolean isPush = false;
    /**
     * Taken from the first entry of the last non-empty member reply. updateTimeStamp keys the time
     * record by it.
     */
    private String mGroupId;
    /**
     * Server timestamp of the latest member reply. It is held until saving finishes, which may be
     * in the later UsersInfoRsp callback.
     */
    private long mTimestamp;

    /**
     * 获取最新的group user info
     */
    TMTransactionHandler groupMemberHandler = new TMTransactionHandler() {
        @Override
        public void onSchedule(TMTransaction tx) {
            // Only the first GroupUserInfosRsp message of the transaction is processed.
            onGroupUserInfosRsp(tx.getResponses().get("GroupUserInfosRsp").getList().get(0));
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
        }
    };

    /**
     * Pending member entries keyed by user id, waiting for profile data. It is never cleared, so
     * entries build up across calls on one instance, and a newer entry for the same user replaces
     * the older one.
     */
    private Map<String, GroupUserInfoRsp> mRemainedMembes = new HashMap<String, GroupUserInfoRsp>();

    public void requestGroupMember(String groupId) {
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("GroupUserInfoReq"));
        GroupUserInfoReq request = new GroupUserInfoReq();
        request.groupId = groupId;
        long timestamp = 0;
        // Without a stored type-2 record for this group, timestamp stays 0. Otherwise the value
        // last written by updateTimeStamp is sent, e.g. a stored 1500 goes out as
        // request.timestamp = 1500.
        DataTimeRecord groupUserInfoTimeRecord = DataTimeRecordDBHelper.getInstance(
                TMManager.getInstance().getContext()).getTimeRecord(
                2, groupId);
        if (groupUserInfoTimeRecord != null) {
            timestamp = groupUserInfoTimeRecord.getTimestamp();
        }
        Log.i("tester", "request timestamp:" + timestamp);
        request.timestamp = timestamp;
        msg.setBody(MessageNano.toByteArray(request));
        groupMemberHandler.post(TMTransaction.beginTransaction(msg).addReply("GroupUserInfosRsp"));
    }

    /**
     * 结束解包工作交给外部去做
     */
    public void processData(TMMessage msg) {
        // Pushed messages use the same parsing and saving as requested replies. The flag only
        // changes logging.
        isPush = true;
        onGroupUserInfosRsp(msg);
    }

    /**
     * 获取讨论组成员信息
     */
    private void onGroupUserInfosRsp(TMMessage msg) {
        try {
            GroupUserInfosRsp response = GroupUserInfosRsp.parseFrom(msg.getBody());
            List<GroupUserInfoRsp> groupUserInfoList = Arrays.asList(response.groupUserInfos);
            // Stored even for an empty member list. Since updateTimeStamp runs only for a
            // non-empty list, an empty reply leaves the saved sync time as it was.
            mTimestamp = response.timestamp;
            if (isPush) {
                Log.i("tester", "push timestamp:" + mTimestamp);
            } else {
                Log.i("tester", "response timestamp:" + mTimestamp);
            }

            if (groupUserInfoList != null && groupUserInfoList.size() != 0) {
                mGroupId = groupUserInfoList.get(0).groupId;
                List<String> userIdList = new ArrayList<String>();
                for (GroupUserInfoRsp groupUserInfo : groupUserInfoList) {
                    // Profile data is taken from the local account for the current user, from the
                    // stored user table for known users, and is otherwise fetched from the server.
                    if (groupUserInfo.userId.equals(ContactsUtil.getUserId())) {
                        LocalAccount mLocalAccount = TMManager.getInstance().getMTCacheManager()
                                .getmLocalAccount();
                        GroupMember groupMember = getGroupMember(groupUserInfo, mLocalAccount);
                        savaGroupMember(groupMember);
                    } else if (MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext())
                            .isExist(groupUserInfo.userId)) {
                        MTUser user = MTUserDBDataHelper.getInstance(
                                TMManager.getInstance().getContext()).getMTuser(groupUserInfo.userId);
                        GroupMember groupMember = getGroupMember(groupUserInfo, user);
                        savaGroupMember(groupMember);
                    } else {
                        userIdList.add(groupUserInfo.userId);
                        mRemainedMembes.put(groupUserInfo.userId, groupUserInfo);
                    }
                }
                // For example, a reply with the current user and two unknown users saves the first
                // at once and asks for both unknown ids in one UsersInfoReq. The timestamp waits
                // for that reply. If every member is known, it is written right here.
                if (userIdList.size() > 0) {
                    requestGroupMemberInfo(userIdList);
                } else {
                    updateTimeStamp(mTimestamp);
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each overload copies the group fields through the one-argument version, then fills face,
     * file id and nickname from its own profile source.
     */
    private GroupMember getGroupMember(GroupUserInfoRsp groupUserInfo, LocalAccount account) {
        GroupMember groupMember = getGroupMember(groupUserInfo);
        // The account's numeric head type is stored as a string in userFace.
        groupMember.setUserFace(String.valueOf(account.getHeadType()));
        groupMember.setFileId(account.getUserHeadId());
        groupMember.setNickName(account.getNickName());
        return groupMember;
    }

    private GroupMember getGroupMember(GroupUserInfoRsp groupUserInfo, MTUser user) {
        GroupMember groupMember = getGroupMember(groupUserInfo);
        groupMember.setUserFace(user.getUserFace());
        groupMember.setFileId(user.getFileid());
        groupMember.setNickName(user.getNickName());
        return groupMember;
    }

    private GroupMember getGroupMember(GroupUserInfoRsp groupUserInfo, UserInfoRsp user) {
        GroupMember groupMember = getGroupMember(groupUserInfo);
        groupMember.setUserFace(String.valueOf(user.userHeadType));
        groupMember.setFileId(user.userHeadId);
        groupMember.setNickName(user.userNickName);
        return groupMember;
    }

    /**
     * Copies only group-related fields. The profile fields are left to the overloads that call it.
     */
    private GroupMember getGroupMember(GroupUserInfoRsp groupUserInfo) {
        GroupMember groupMember = new GroupMember();
        groupMember.setGroupId(groupUserInfo.groupId);
        groupMember.setUserId(groupUserInfo.userId);
        groupMember.setUserName(groupUserInfo.userName);
        groupMember.setMemberType(groupUserInfo.userType);
        groupMember.setGroupNickName(groupUserInfo.groupNickName);
        return groupMember;
    }

    public void requestGroupMemberInfo(List<String> userIdList) {
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("UsersInfoReq"));
        UsersInfoReq request = new UsersInfoReq();
        // The list is copied into an array because the request field is a String array.
        String[] list = new String[userIdList.size()];
        userIdList.toArray(list);
        request.targetUserId = list;
        msg.setBody(MessageNano.toByteArray(request));
        groupMemberInfoHandler.post(TMTransaction.beginTransaction(msg).addReply("UsersInfoRsp"));
    }

    /**
     * Declared after requestGroupMember uses it. Field initializers run at construction, so it is
     * set before any method can be called.
     */
    TMTransactionHandler groupMemberInfoHandler = new TMTransactionHandler() {

        @Override
        public void onSchedule(TMTransaction tx) {
            // Only the first UsersInfoRsp message is handled.
            onUsersInfoRsp(tx.getResponses().get("UsersInfoRsp").getList().get(0));
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
        }

    };

    @Cmd("UsersInfoRsp")
    public void onUsersInfoRsp(TMMessage msg) {
        try {
            UsersInfoRsp response = UsersInfoRsp.parseFrom(msg.getBody());
            List<UserInfoRsp> UserInfoList = Arrays.asList(response.userInfoRsp);
            for (UserInfoRsp userInfo : UserInfoList) {
                // Each returned profile is paired with its pending group entry by user id. The
                // entry stays in the map after use.
                GroupUserInfoRsp groupUserInfoRsp = mRemainedMembes.get(userInfo.userId);
                GroupMember groupMember = getGroupMember(groupUserInfoRsp, userInfo);
                savaGroupMember(groupMember);
            }
            // Written after all returned profiles are saved, using the group id and timestamp kept
            // from the member reply.
            updateTimeStamp(mTimestamp);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    // 检索数据库之前是否保存过该对象
    private void savaGroupMember(GroupMember groupMember) {
        // Works as an upsert on (groupId, userId). The existing row's _id is copied so the update
        // hits that row rather than adding a duplicate.
        GroupMember mgroupMember = GroupMemberDBDataHelper.getInstance(
                TMManager.getInstance().getContext()).getGroupMemberById(groupMember.getGroupId(),
                groupMember.getUserId());
        if (mgroupMember != null) {
            groupMember.set_id(mgroupMember.get_id());
            GroupMemberDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .updateGroupMember(groupMember);
        } else {
            GroupMemberDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .saveGroupMember(groupMember);
        }
    }

    /**
     * Upsert of the type-2 time record for mGroupId. The timestamp comes from the parameter, the
     * group from the field.
     */
    private void updateTimeStamp(long timestamp) {
        boolean isExist = DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext())
                .isExist(2, mGroupId);
        if (isExist) {
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext())
                    .updateTimeStamp(2, mGroupId, timestamp);
        } else {
            DataTimeRecord timeRecord = new DataTimeRecord();
            timeRecord.setType(2);
            timeRecord.setGroupid(mGroupId);
            timeRecord.setTimestamp(timestamp);
            DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).saveTimeStamp(
                    timeRecord);
        }

    }
}
