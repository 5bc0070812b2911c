/*
 * Adds one searched user as a friend in steps: getFriendRule asks the server for that user's
 * friend rule, and addFriendHandler routes the replies. Rule 0 sends an add request at once. The
 * resulting FriendInfoNty caches the friend's device statuses, saves the row, broadcasts success
 * and reports ADD_FRIEND_SUCCESS. Rule 1 hands the user's details to the callback for validation,
 * and rule 2 reports a refusal; the callback is optional and checked for null at each use.
 */
package com.prirator.mt.utils;

import android.content.Context;
import android.content.Intent;

import com.prirator.mt.db.CategoryDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.model.Category;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Contacts;
import com.prirator.mt.sdk.IUICallBack;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.prirator.support.v1.diagnostics.android.Log;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FriendUtil {
	private Context mContext;
	private IUICallBack mCallBack;
	private SearchUtil.UserItem mUserItem;

	public final static int GET_FRIEND_RULE = 0;
	public final static int GROUP_DISABLE = 1;
	public final static int FRIEND_DENY = 2;
	public final static int ALLOW_AFTER_VALIDATE = 3;
	public final static int ADD_FRIEND_SUCCESS = 4;
	public final static int VALIDATE_MESSAGE_SEND_SUCCESS = 5;

	public FriendUtil(Context context, SearchUtil.UserItem userItem, IUICallBack callBack) {
		// Only the application context is kept, so no activity context is held by this object; it
		// is used for the success broadcast.
		this.mContext = context.getApplicationContext();
		this.mCallBack = callBack;
		this.mUserItem = userItem;
	}

	public void getFriendRule() {

		// The start is signalled before sending; the result comes later through
		// onGetFriendRuleRsp, or an error through addFriendHandler.onError with code 0.
		if (mCallBack != null) {
			mCallBack.onStart(GET_FRIEND_RULE);
		}

		TMMessage message = new TMMessage();
		message.setHead(TMManager.getInstance().getRequestClient().getHead("GetFriendRuleReq"));
		Contacts.GetFriendRuleReq builder = new Contacts.GetFriendRuleReq();
		builder.userId = mUserItem.showUserId;
		message.setBody(MessageNano.toByteArray(builder));
		addFriendHandler.post(TMTransaction.beginTransaction(message).addReply(
				"GetFriendRuleRsp"));
	}

	/**
	 * Shared by the rule request and the add request; each response is dispatched by the command
	 * in the head of its first message.
	 */
	TMTransactionHandler addFriendHandler = new TMTransactionHandler() {

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			if (mCallBack != null) {
				mCallBack.onError(e, 0);
			}
		}

		@Override
		public void onNext(TMTransaction trans) {
			for (TMTransaction.AsyncResult item : trans.getResponses().values()) {
				if ("GetFriendRuleRsp".equals(item.getList().get(0).getHead().cmd)) {
					onGetFriendRuleRsp(item.getList().get(0));
				}
				if ("FriendInfoNty".equals(item.getList().get(0).getHead().cmd)) {
					onFriendInfoNty(item.getList().get(0));
				}

			}
		}

	};

	private void addFriend(String userId) {
		TMMessage message = new TMMessage();
		message.setHead(TMManager.getInstance().getRequestClient().getHead("AddFriendReq"));
		Contacts.AddFriendReq builder = new Contacts.AddFriendReq();
		builder.targetFriendUserId = userId;
		// The friend goes into the category the helper returns for 0, whose id is sent as the
		// source group.
		Category category = CategoryDBDataHelper.getInstance(
				TMManager.getInstance().getContext()).getCategory(0);
		builder.srcFriendGroupId = category.getCategoryId();
		message.setBody(MessageNano.toByteArray(builder));
		addFriendHandler.post(TMTransaction.beginTransaction(message).addReply(
				"FriendInfoNty"));
	}

	private void onGetFriendRuleRsp(TMMessage message) {
		try {
			Contacts.GetFriendRuleRsp rsp = Contacts.GetFriendRuleRsp.parseFrom(message.getBody());
			String userId = rsp.userId;
			Integer validateRule = rsp.friendRule;
			// A rule other than 0, 1 or 2 produces no request and no callback, so the caller sees
			// only onStart.
			if (validateRule == 0) {
				addFriend(userId);
			} else if (validateRule == 1) {
				if (mCallBack != null) {
					// Keys read by the validation step: the target id from the reply plus face
					// code, face file id, nickname and user name from the searched item.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("userid", userId);
					map.put("faceCode", String.valueOf(mUserItem.userface));
					map.put("fileId", mUserItem.facefileId);
					map.put("nickname", mUserItem.nickname);
					map.put("username", mUserItem.username);
					mCallBack.onComplete(ALLOW_AFTER_VALIDATE, map);
				}
			} else if (validateRule == 2) {
				if (mCallBack != null) {
					mCallBack.onComplete(FRIEND_DENY);
				}
			}
		} catch (InvalidProtocolBufferNanoException e) {
			e.printStackTrace();

			if (mCallBack != null) {
				mCallBack.onError(e, 0);
			}

		}
	}

	public void onFriendInfoNty(TMMessage message) {
	    try {
            Contacts.FriendInfoNty nty = Contacts.FriendInfoNty.parseFrom(message.getBody());
            Log.e("friend_trace", "EquipmentsList:" + nty.friend.equipments);
            MTUser user = MTUser.parse(nty);
            // Statuses are cached under the parsed user's id, so getShowStatus for this friend
            // reflects the notified device list.
            TMManager.getInstance().getFriendStatusCache()
                    .addAllStatus(user.getUserId(), MTUser.parse(Arrays.asList(nty.friend.equipments)));
            Log.d("friend_trace", "original UserHeadType:" + nty.friend.userHeadType);
            Log.d("friend_trace", "original UserHeadId:" + nty.friend.userHeadId);
            Log.d("friend_trace", "UserHeadType:" + user.getUserFace());
            Log.d("friend_trace", "UserHeadId:" + user.getFileid());
            MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveMTUser(user);

            // The broadcast goes out whether or not a callback was given.
            Intent intent = new Intent("com.prirator.mt.intent.action.ADD_FRIEND_SUCCESS");
            mContext.sendBroadcast(intent);
            
            if(mCallBack != null) {
                mCallBack.onComplete(ADD_FRIEND_SUCCESS);
            }

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();

            if (mCallBack != null) {
                mCallBack.onError(e, 0);
            }
        }
	}
}
