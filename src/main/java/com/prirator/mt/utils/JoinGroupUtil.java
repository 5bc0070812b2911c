/*
 * Runs the two-step flow for joining a group over the messaging transport. getGroupRule sends a
 * rule request, and its handler dispatches whichever reply arrived: a disabled-group reply ends in
 * GROUP_DISABLE, and a rule reply is mapped by onGetGroupRuleRsp to deny, validate-first, or an
 * immediate JoinGroup. Both join paths post through JoinGroupHandler. It reports the result when
 * the joined group's info comes back, which is then stored locally and broadcast, or when a
 * receipt for a validation message arrives. Every outcome reaches the shared IUICallBack through
 * the result codes below, and each request reads its group id from mGroup.
 */
package com.prirator.mt.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.model.Group;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Group.GetGroupRuleReq;
import com.prirator.mt.protocol.message.protobuf.Group.GetGroupRuleRsp;
import com.prirator.mt.protocol.message.protobuf.Group.GroupDisableRsp;
import com.prirator.mt.protocol.message.protobuf.Group.JoinGroupReq;
import com.prirator.mt.protocol.message.protobuf.Group.MyGroupInfoRsp;
import com.prirator.mt.sdk.IUICallBack;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransaction.AsyncResult;
import com.prirator.mt.service.TMTransaction.AsyncResultAction;
import com.prirator.mt.service.TMTransactionHandler;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请加入群
 */
public class JoinGroupUtil {
    /**
     * Result codes passed to IUICallBack; GET_GROUP_RULE is also the code every onError call in
     * this class uses, whichever step failed.
     */
    public static final int GET_GROUP_RULE = 0;
    public static final int GROUP_DISABLE = 1;
    public static final int GROUP_DENY = 2;
    public static final int ALLOW_AFTER_VALIDATE = 3;
    public static final int JOIN_GROUP_SUCCESS = 4;
    public static final int VALIDATE_MESSAGE_SEND_SUCCESS = 5;

    /**
     * Handles the reply to getGroupRule: it picks the first reply whose AsyncResult
     * completedSynchronously, checking the rule reply before the disabled-group reply, and hands
     * that reply's first message to the matching parser.
     */
    TMTransactionHandler getGroupRuleHandler = new TMTransactionHandler() {
        @Override
        public void onError(Throwable error) {

            super.onError(error);
            if (null != mCallBack){
                mCallBack.onError(error, GET_GROUP_RULE);
            }
        }

        @Override
        public void onNext(TMTransaction trans) {
            Map<?, ?> response = trans.getResponses();
            if (((AsyncResult) response.get("GetGroupRuleRsp")).completedSynchronously()) {
                onGetGroupRuleRsp((TMMessage) ((AsyncResult) response.get("GetGroupRuleRsp")).getList().get(0));
            } else if (((AsyncResult) response.get("GroupDisableRsp")).completedSynchronously()) {
                onGroupDisableRsp((TMMessage) ((AsyncResult) response.get("GroupDisableRsp")).getList().get(0));
            }

        }
    };

    /**
     * Shared by JoinGroup and JoinGroupWithMessage, it tells the two apart only by which reply key
     * is present: a direct join ends in JOIN_GROUP_SUCCESS and a validated request ends in
     * VALIDATE_MESSAGE_SEND_SUCCESS.
     */
    TMTransactionHandler JoinGroupHandler = new TMTransactionHandler() {

        @Override
        public void onError(Throwable error) {

            super.onError(error);
            if (null != mCallBack){
                mCallBack.onError(error, GET_GROUP_RULE);
            }
        }

        @Override
        public void onNext(TMTransaction trans) {
            Map<?, ?> response = trans.getResponses();
            // If neither key is present, nothing is reported to the callback.
            if (response.get("MyGroupInfoRsp") != null) {
                onMyGroupInfoRsp((TMMessage) ((AsyncResult) response.get("MyGroupInfoRsp")).getList().get(0));
            } else if (response.get("ReceptNty") != null) {
                if (mCallBack != null) {
                    mCallBack.onComplete(VALIDATE_MESSAGE_SEND_SUCCESS);
                }
            }

        }

    };
    private IUICallBack mCallBack;
    private Group mGroup;
    private Context mContext;

    /**
     * The callback may be null; every notification below is guarded, so the flow then runs without
     * reporting.
     */
    public JoinGroupUtil(Context context, Group group, IUICallBack mCallBack) {
        mContext = context;
        this.mCallBack = mCallBack;
        this.mGroup = group;
    }

    /*
     * 获取群规则
     */
    public void getGroupRule() {
        // onStart is signalled only here, at the beginning of the flow; the join requests that
        // follow send no start event.
        if (mCallBack != null) {
            mCallBack.onStart(GET_GROUP_RULE);
        }
        TMMessage message = new TMMessage();
        // The head is built from the request type name, and the body holds the serialized
        // GetGroupRuleReq, which carries only the group id.
        message.setHead(TMManager.getInstance().getRequestClient().getHead("GetGroupRuleReq"));
        GetGroupRuleReq builder = new GetGroupRuleReq();
        builder.groupId = mGroup.getGroupId();
        message.setBody(MessageNano.toByteArray(builder));
        // Two replies are registered because the server answers with either a rule or a
        // disabled-group notice; each action returns true without inspecting the message, and the
        // handler works out which one arrived.
        getGroupRuleHandler.post(TMTransaction.beginTransaction(message)
                .addReply("GetGroupRuleRsp", new AsyncResultAction() {
                    @Override
                    public boolean call(TMMessage response) {
                        return true;
                    }
                })
                // 群不可用时的回复
                .addReply("GroupDisableRsp", new AsyncResultAction() {

                    @Override
                    public boolean call(TMMessage response) {
                        return true;
                    }
                }));
    }

    /*
     * 带验证信息申请加入群
     */
    public void JoinGroupWithMessage(String validateMessage) {
        // Unlike JoinGroup, this waits for a ReceptNty reply, so success here is
        // VALIDATE_MESSAGE_SEND_SUCCESS and no group is saved locally.
        TMMessage message = new TMMessage();
        message.setHead(TMManager.getInstance().getRequestClient().getHead("JoinGroupReq"));
        JoinGroupReq builder = new JoinGroupReq();
        builder.groupId = mGroup.getGroupId();
        // The timestamp is the local clock plus the offset kept by TMManager; for example, a local
        // time of 1,000,000 ms with an offset of -500 gives 999,500.
        builder.timestamp = System.currentTimeMillis() + TMManager.getInstance().getOffset();
        // A null or empty message leaves the field at its protobuf default, so the request then
        // matches the one JoinGroup builds.
        if (!TextUtils.isEmpty(validateMessage)) {
            builder.validateMessage = validateMessage;
        }
        message.setBody(MessageNano.toByteArray(builder));
        JoinGroupHandler.post(TMTransaction.beginTransaction(message)
                .addReply("ReceptNty"));
    }

    private void onGroupDisableRsp(TMMessage response) {

        try {
            // The parsed result is discarded; parsing only checks that the body is a well-formed
            // GroupDisableRsp before GROUP_DISABLE is reported.
            GroupDisableRsp.parseFrom(response.getBody());
            if (mCallBack != null) {
                mCallBack.onComplete(GROUP_DISABLE);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            if (mCallBack != null) {
                mCallBack.onError(e, GET_GROUP_RULE);
            }
        }
    }

    private void onGetGroupRuleRsp(TMMessage response) {

        try {
            GetGroupRuleRsp groupRule = GetGroupRuleRsp.parseFrom(response.getBody());
            String groupId = groupRule.groupId;
            // Rule values are 1 for validation first, 0 to join at once and 2 to deny; any other
            // value reports nothing to the callback.
            Integer groupStatus = groupRule.groupRule;
            if (groupStatus == 1) {
                // 申请群
                if (mCallBack != null) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("groupId", groupId);
                    params.put("groupName", mGroup.getGroupName());
                    params.put("groupNum", mGroup.getGroupNum());
                    mCallBack.onComplete(ALLOW_AFTER_VALIDATE);
                }
            } else if (groupStatus == 0) {
                // 可以直接加入
                JoinGroup();
            } else if (groupStatus == 2) {
                // 拒绝加入群
                if (mCallBack != null) {
                    mCallBack.onComplete(GROUP_DENY);
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            if (mCallBack != null) {
                mCallBack.onError(e, GET_GROUP_RULE);
            }
        }
    }

    /*
     * 加入群
     */
    private void JoinGroup() {
        // Sends a join request without validation text and waits for MyGroupInfoRsp, which carries
        // the joined group's details.
        TMMessage message = new TMMessage();
        message.setHead(TMManager.getInstance().getRequestClient().getHead("JoinGroupReq"));
        JoinGroupReq builder = new JoinGroupReq();
        builder.groupId = mGroup.getGroupId();
        builder.timestamp = System.currentTimeMillis() + TMManager.getInstance().getOffset();
        message.setBody(MessageNano.toByteArray(builder));
        JoinGroupHandler.post(TMTransaction.beginTransaction(message)
                .addReply("MyGroupInfoRsp"));

    }

    private void onMyGroupInfoRsp(TMMessage response) {

        try {
            MyGroupInfoRsp groupinfo = MyGroupInfoRsp.parseFrom(response.getBody());
            // The parsed group is saved to the group database before the refresh broadcast goes
            // out, so anything reacting to the broadcast finds the new group already stored.
            Group group = Group.parse(groupinfo);
            GroupDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveGroup(group);
            mContext.sendBroadcast(new Intent("com.prirator.mt.intent.action.REFRESH_GROUP_LIST"));
            if (mCallBack != null) {
                mCallBack.onComplete(JOIN_GROUP_SUCCESS);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            if (mCallBack != null) {
                mCallBack.onError(e, GET_GROUP_RULE);
            }
        }
    }
}
