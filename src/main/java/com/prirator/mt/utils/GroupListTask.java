/*
 * Brings the local group data in line with the server. requestGroupList sends one request that
 * expects three replies, and the handler passes them to onGroupsRsp, onGroupsInfoRsp and
 * onGroupUserSettingRsp in that order. The first reply prunes stored groups and members the server
 * no longer lists. The second rebuilds the in-memory groupList. The third applies message settings
 * to groupList entries, saves the matched ones, broadcasts a refresh and starts leave-message and
 * member requests per group. The order matters: the settings step reads the groupList that the
 * info step has just filled.
 */
package com.prirator.mt.utils;

import android.content.Intent;

import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.message.business.GetGroupLeaveMessageSender;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.Group;
import com.prirator.mt.model.GroupMember;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Enums.FriendStatusRsp;
import com.prirator.mt.protocol.message.protobuf.Group.GroupRsp;
import com.prirator.mt.protocol.message.protobuf.Group.GroupUserSettingRsp;
import com.prirator.mt.protocol.message.protobuf.Group.GroupsInfoRsp;
import com.prirator.mt.protocol.message.protobuf.Group.GroupsReq;
import com.prirator.mt.protocol.message.protobuf.Group.GroupsRsp;
import com.prirator.mt.protocol.message.protobuf.Group.MyGroupInfoRsp;
import com.prirator.mt.protocol.message.protobuf.Group.UpdateGroupUserSettingRsp;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.Cmd;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupListTask {

    /**
     * Receives the transaction once its replies are in. onError only defers to the superclass, so
     * failures never reach the three handlers and groupList is not touched.
     */
    TMTransactionHandler groupsHandler = new TMTransactionHandler() {
        @Override
        public void onError(Throwable error) {
            super.onError(error);
        }

        @Override
        public void onSchedule(TMTransaction tx) {
            // Only the first message of each named reply is used. The call order is fixed because
            // onGroupUserSettingRsp matches against the groupList that onGroupsInfoRsp fills.
            onGroupsRsp(tx.getResponses().get("GroupsRsp").getList().get(0));
            onGroupsInfoRsp(tx.getResponses().get("GroupsInfoRsp").getList().get(0));
            onGroupUserSettingRsp(tx.getResponses().get("GroupUserSettingRsp").getList().get(0));
        }

    };

    /**
     * Groups built from the last parsed GroupsInfoRsp. They are updated and saved by the settings
     * step, then used to start one member request each. This is not the same list as the local
     * variable of the same name in onGroupsRsp.
     */
    private List<Group> groupList = new ArrayList<Group>();

    /**
     * 获取最新的group列表以及message setting
     */
    public void requestGroupList() {
        TMMessage msg = new TMMessage();
        msg.setHead(TMManager.getInstance().getRequestClient().getHead("GroupsReq"));
        GroupsReq request = new GroupsReq();
        // A zero timestamp is always sent, so no earlier sync time is passed to the server.
        request.timestamp = 0;
        msg.setBody(MessageNano.toByteArray(request));
        // A single transaction waits for all three reply types. Each is then looked up by name in
        // onSchedule.
        groupsHandler.post(TMTransaction.beginTransaction(msg).addReply("GroupsRsp").addReply(
                "GroupsInfoRsp").addReply("GroupUserSettingRsp"));
    }

    /**
     * 获取讨论组信息
     */
    @Cmd("GroupsRsp")
    public void onGroupsRsp(TMMessage msg) {
        try {
            GroupsRsp response = GroupsRsp.parseFrom(msg.getBody());
            List<GroupRsp> groupList = Arrays.asList(response.groups);
            // With no groups in the reply, both cleanup steps are skipped, so an empty server list
            // deletes nothing locally.
            if (groupList != null && groupList.size() > 0) {
                // Stale groups are removed before members are checked. The member check then only
                // looks at groups the server still reports.
                checkGroup(groupList);
                for (GroupRsp group : groupList) {
                    checkGroupMember(group);
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

    }

    /**
     * 剔除不存在的讨论组
     */
    private void checkGroup(List<GroupRsp> groupList) {
        // Each stored group is looked up in the server list by groupId with a linear scan, so the
        // cost grows as local count times server count.
        List<Group> localGroupList = GroupDBDataHelper.getInstance(
                TMManager.getInstance().getContext()).getGroups();
        if (localGroupList != null) {
            for (Group localGroup : localGroupList) {
                String groupId = localGroup.getGroupId();
                boolean isExist = false;
                for (GroupRsp group : groupList) {
                    if (groupId.equals(group.groupId)) {
                        isExist = true;
                        break;
                    }
                }
                // A group missing from the server list loses its row, all its members, its
                // conversation and its messages. Conversation and message deletes both use the
                // same type value 1 with the group id.
                if (!isExist) {
                    GroupDBDataHelper.getInstance(TMManager.getInstance().getContext())
                            .deleteGroup(localGroup.getGroupId());
                    GroupMemberDBDataHelper.getInstance(TMManager.getInstance().getContext())
                            .deleteGroupMember(localGroup.getGroupId());
                    ConversationDBDataHelper.getInstance(TMManager.getInstance().getContext())
                            .deleteConversation(1,
                                    localGroup.getGroupId());
                    MessageDBDataHelper.getInstance(TMManager.getInstance().getContext())
                            .deleteMessages(1,
                                    localGroup.getGroupId());
                }
            }
        }
    }

    /**
     * 剔除讨论组中不存在的群成员
     */
    private void checkGroupMember(GroupRsp group) {
        String groupId = group.groupId;
        List<FriendStatusRsp> friendList = Arrays.asList(group.friends);
        // Compares this group's stored members against the server's friends array by user id.
        // Stored members not listed there are deleted one at a time. Listed members missing
        // locally are not added here; that is left to GroupUserInfoUtil.
        List<GroupMember> groupMembers = GroupMemberDBDataHelper.getInstance(
                TMManager.getInstance().getContext()).getGroupMembers(groupId);
        if (groupMembers != null) {
            for (GroupMember member : groupMembers) {
                String local_memberId = member.getUserId();
                boolean isExist = false;
                for (FriendStatusRsp friend : friendList) {
                    if (local_memberId.equals(friend.friendUserId)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    GroupMemberDBDataHelper.getInstance(TMManager.getInstance().getContext())
                            .deleteGroupMember(groupId, local_memberId);
                }
            }
        }
    }

    /**
     * 获取讨论组id
     */
    @Cmd("GroupsInfoRsp")
    public void onGroupsInfoRsp(TMMessage msg) {
        try {
            GroupsInfoRsp response = GroupsInfoRsp.parseFrom(msg.getBody());
            List<MyGroupInfoRsp> myGroupInfoRspList = Arrays.asList(response.myGroupInfoRsp);
            // Parsing happens before this clear, so a malformed reply keeps the previous
            // groupList. A valid reply with no entries leaves it empty.
            groupList.clear();
            if (myGroupInfoRspList != null && myGroupInfoRspList.size() > 0) {
                for (MyGroupInfoRsp myGroupInfoRsp : myGroupInfoRspList) {
                    groupList.add(Group.parse(myGroupInfoRsp));
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取讨论组的消息设置
     */

    @Cmd("GroupUserSettingRsp")
    public void onGroupUserSettingRsp(TMMessage msg) {
        try {
            GroupUserSettingRsp response = GroupUserSettingRsp.parseFrom(msg.getBody());
            List<UpdateGroupUserSettingRsp> updateGroupUserSettingRspList = Arrays
                    .asList(response.updateGroupUserSettingRsp);
            // Each setting is matched to the first groupList entry with the same groupId. That
            // entry gets the new messageSetting and is saved. Settings for groups absent from
            // groupList are ignored.
            if (updateGroupUserSettingRspList != null) {
                for (UpdateGroupUserSettingRsp updateGroupUserSettingRsp : updateGroupUserSettingRspList) {
                    String groupId = updateGroupUserSettingRsp.groupId;
                    for (Group group : groupList) {
                        if (groupId.equals(group.getGroupId())) {
                            group.setMessageSetting(updateGroupUserSettingRsp.messageSetting);
                            GroupDBDataHelper.getInstance(TMManager.getInstance().getContext())
                                    .saveGroup(group);
                            break;
                        }
                    }
                }
            }
            // Sent after every parsed settings reply, even when no setting matched.
            Intent intent = new Intent();
            intent.setAction("com.prirator.mt.intent.action.REFRESH_GROUP_LIST");
            TMManager.getInstance().getContext().sendBroadcast(intent);
            // Leave-message requests cover every group now stored in the database, not only the
            // groups in groupList.
            List<Group> groups = GroupDBDataHelper.getInstance(TMManager.getInstance().getContext())
                    .getGroups();
            for (Group group : groups) {
                MessageSenderContainer.with(TMManager.getInstance().getContext()).toSend(
                        new GetGroupLeaveMessageSender(TMManager.getInstance().getContext(),
                                group.getGroupId()));
            }
            if (groupList.size() > 0) {
                for (Group group : groupList) {
                    // A new GroupUserInfoUtil is made for each group because that class keeps the
                    // group id, timestamp and pending members of one request in fields.
                    new GroupUserInfoUtil().requestGroupMember(group.getGroupId());
                }
            }

        } catch (InvalidProtocolBufferNanoException e) {
            // On a parse failure the broadcast and all follow-up requests are skipped.
            e.printStackTrace();
        }
    }

}
