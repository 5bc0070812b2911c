/*
 * Synchronises the local friend groups and friend records with the server in two rounds.
 * requestFriendGroups clears the shared status cache and sends a group request.
 * FriendGroupsHandler hands the reply to onFriendGroupsRsp, which prunes and saves categories,
 * caches device statuses, upserts friend rows, deletes stale friends and then calls
 * requestFriendInfo. That second request starts from the timestamp stored under record type 3;
 * FriendInfoHandler passes the detail replies to onFriendInfoRsp and the end reply to
 * onFriendInfoEndRsp. onFriendInfoEndRsp saves the new timestamp, broadcasts a refresh and starts
 * the follow-up fetches, with friendList carrying state between the rounds.
 */
package com.prirator.mt.utils;

import android.content.Intent;
import android.util.Log;

import com.prirator.mt.db.CategoryDBDataHelper;
import com.prirator.mt.db.DataTimeRecordDBHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.message.business.GetLeaveMessageSender;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.Category;
import com.prirator.mt.model.DataTimeRecord;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Contacts;
import com.prirator.mt.protocol.message.protobuf.Enums;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FriendListTask {
	
	private static final String TAG = "FriendListTask";
	private static final boolean DEBUG = false;
	/**
	 * Friends gathered from the latest group reply: onFriendGroupsRsp rebuilds it, the
	 * stale-friend pass reads it, and onFriendInfoEndRsp empties it.
	 */
	List<Enums.FriendStatusRsp> friendList = new ArrayList<Enums.FriendStatusRsp>();
	
	private TMTransactionHandler friendInfoHandler;
	private TMTransactionHandler friendGroupsHandler;
	
	/**
	 * Size of friendList after the group reply; zero triggers deleting every local friend instead
	 * of the second round.
	 */
	int totalCount = 0;
	
	/**
	 * Must run before requestFriendInfo, because it creates friendInfoHandler, which
	 * requestFriendInfo posts to. The group request carries timestamp 0, while the friend request
	 * sends the stored one.
	 */
	public void requestFriendGroups() {
	    TMManager.getInstance().getFriendStatusCache().clear();
        friendGroupsHandler = new FriendGroupsHandler();
        friendInfoHandler = new FriendInfoHandler();
        TMMessage message = new TMMessage();
        message.setHead(TMManager.getInstance().getRequestClient().getHead("FriendGroupsReq"));
        Contacts.FriendGroupsReq builder = new Contacts.FriendGroupsReq();
        builder.timestamp = 0L;
        message.setBody(MessageNano.toByteArray(builder));
        friendGroupsHandler.post(TMTransaction.beginTransaction(message).addReply("FriendGroupsRsp"));
	}
	
	public void requestFriendInfo() {
		// Without network or a connected client nothing is sent, so no end reply arrives and the
		// timestamp save, refresh broadcast and follow-up fetches in onFriendInfoEndRsp do not
		// happen.
		if(NetWorkUtil.checkNet(TMManager.getInstance().getContext()) && TMManager.getInstance().getRequestClient().isConnected()){
			TMMessage message = new TMMessage();
	        message.setHead(TMManager.getInstance().getRequestClient().getHead("FriendsReq"));
	        Contacts.FriendsReq builder = new Contacts.FriendsReq();
	        // record type 3 holds the friend list timestamp
	        DataTimeRecord timeRecord = DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).getTimeRecord(3);
	        // With no stored record the request starts from 0; once onFriendInfoEndRsp has saved a
	        // value, later calls send that value instead.
	        if(timeRecord == null) {
	        	builder.timestamp = 0L;
	        } else {
	        	builder.timestamp = timeRecord.getTimestamp();
	        }
	        builder.needEndRsp = 1;
	        message.setBody(MessageNano.toByteArray(builder));
	        // Both replies go to friendInfoHandler, whose onSchedule looks them up by these same
	        // names.
	        friendInfoHandler.post(TMTransaction.beginTransaction(message).addReply("FriendInfoRsp", 0).addReply("FriendInfoEndRsp", new TMTransaction.AsyncResultAction(){

				@Override
				public boolean call(TMMessage msg) {
					return true;
				}
	        	
	        }));
		}
		
	}
	
	public void onFriendGroupsRsp(TMMessage message) {

        try {
            Contacts.FriendGroupsRsp rsp = Contacts.FriendGroupsRsp.parseFrom(message.getBody());
            List<Contacts.FriendGroupRsp> friendGroupList = Arrays.asList(rsp.friendGroups);
            // An empty group list returns here, before the pruning below, so local categories and
            // friends stay unchanged.
            if(friendGroupList == null || friendGroupList.size() == 0) {
                return;
            }
            List<Category> localCategorys = CategoryDBDataHelper
                    .getInstance(TMManager.getInstance().getContext()).getCategorys();
            // Deletes each local category whose id matches no group in the reply: with local
            // categories A and B and a reply listing only A, B is deleted.
            for (Category category : localCategorys) {
                String categoryId = category.getCategoryId();
                boolean isExist = false;
                for (Contacts.FriendGroupRsp friendGroupRsp : friendGroupList) {
                    if (categoryId.equals(friendGroupRsp.friendGroupId)) {
                        isExist = true;
                        break;
                    }
                }
                if(!isExist) {
                    CategoryDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteCategory(category.getCategoryId());
                }
                
                
            }

            if (friendGroupList != null && friendGroupList.size() > 0) {
                // Cleared before refilling so friends from an earlier reply do not survive into
                // the stale-friend pass.
                friendList.clear();
                for (Contacts.FriendGroupRsp friendGroupRsp : friendGroupList) {
                    // Groups of type 1 and 2 are skipped: no category is saved for them and their
                    // members never enter friendList, so members found only in those groups are
                    // deleted by the pass below. Their local categories are kept by the pruning
                    // above, because their ids still match.
                    if (friendGroupRsp.friendGroupType.intValue() != 2 && friendGroupRsp.friendGroupType.intValue() != 1) {
                    	CategoryDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveCategory(Category.parse(friendGroupRsp));
                    	List<Enums.FriendStatusRsp> groupfriends = Arrays.asList(friendGroupRsp.friends);
                        if (groupfriends != null && groupfriends.size() > 0) {
                            for (Enums.FriendStatusRsp friendStatusRsp : groupfriends) {

                                String friendid = friendStatusRsp.friendUserId;
                                List<Enums.EquipmentStatus> statusList = Arrays.asList(friendStatusRsp.status);
                                Log.d(TAG, "statusList:" + statusList);
                                // Only friends with at least one device status get a cache entry;
                                // since requestFriendGroups cleared the cache, the others have
                                // none.
                                if (statusList != null && statusList.size() > 0) {
                                    TMManager
                                            .getInstance()
                                            .getFriendStatusCache()
                                            .addAllStatus(
                                                    friendid,
                                            		MTUser.parse(statusList));
                                }
                                Enums.EquipmentStatus showStatus = MTUser.getShowStatus(statusList);

                                // Existing rows get only group, status and equipment updated; new
                                // rows are inserted with just those fields, and the other details
                                // are filled later by onFriendInfoRsp.
                                if (MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).isExist(friendid)) {
                                	MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).updateUserStatus(friendid, 
                                			friendGroupRsp.friendGroupId, showStatus.status.intValue(), showStatus.equipment.intValue());
                                } else {
	                                MTUser user = new MTUser();
	                                user.setUserId(friendid);
	                                user.setCategoryId(friendGroupRsp.friendGroupId);
	                                user.setStatus(showStatus.status);
	                                user.setLoginType(showStatus.equipment);
	                                MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).saveMTUser(user);
                                }
                            }
                            friendList.addAll(groupfriends);
                        }
                        
                    
                    }
                    
                }
            }

            totalCount = friendList.size();
            Log.d(TAG, "friend id total count:" + totalCount);
            // No friends in any kept group: all local friends are removed and a refresh is
            // broadcast, and requestFriendInfo is not called, so onFriendInfoEndRsp and its
            // follow-up fetches do not run in this round.
            if (totalCount == 0) {
            	// 删除全部联系人
            	MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteAllFriend();
            	Intent intent = new Intent();
            	intent.setAction("com.prirator.mt.intent.action.REFRESH_FRIENDS_LIST");
            	TMManager.getInstance().getContext().sendBroadcast(intent);
            } else {

                // delete frienduserid history from user table
                List<MTUser> localFriends = MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).getFriends();
                // Each local friend absent from friendList is deleted: local X and Y with
                // friendList holding only X deletes Y.
                for (MTUser user : localFriends) {
                    String userId = user.getUserId();
                    boolean isExist = false;
                    for (Enums.FriendStatusRsp friend : friendList) {
                        if (!userId.equals(friend.friendUserId)) {
                            continue;
                        } else {
                            isExist = true;
                        }
                        
                        if(isExist) {
                            break;
                        }
                    }
                    if(!isExist) {
                    	MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).deleteFriend(user.getUserId());
                    }
                }

                requestFriendInfo();
                 
            }
            
        } catch (InvalidProtocolBufferNanoException e) {
            // A malformed reply is only printed; no pruning, saving or follow-up request takes
            // place.
            e.printStackTrace();
        }
    
    
	}
	
	public void onFriendInfoRsp(List<TMMessage> messageList) {
        Log.d(TAG, "friend info total count:"
                + (messageList == null ? null : messageList.size()));

        try {
            // A parse failure ends the loop, so messages after the malformed one are not applied.
            for (TMMessage message : messageList) {
                Contacts.FriendInfoRsp rsp = Contacts.FriendInfoRsp.parseFrom(message.getBody());
                //更新好友信息到数据库
                MTUser user = MTUser.parse(rsp);
                MTUserDBDataHelper.getInstance(TMManager.getInstance().getContext()).updateFriendInfo(user);
            }

        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    
	}
	
	public void onFriendInfoEndRsp(TMMessage message) {
        try {
            Contacts.FriendInfoEndRsp rsp = Contacts.FriendInfoEndRsp.parseFrom(message.getBody());
            long timestamp = rsp.timestamp;
            // Record type 3 is updated or inserted so that the next requestFriendInfo sends this
            // timestamp.
            if(DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).isExist(3)) {
                DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).updateTimeStamp(3, timestamp);
            } else {
                DataTimeRecord data = new DataTimeRecord();
                data.setType(3);
                data.setTimestamp(timestamp);
                DataTimeRecordDBHelper.getInstance(TMManager.getInstance().getContext()).saveTimeStamp(data);
            } 
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        
        // Runs even when the end reply fails to parse: the list is emptied, a refresh is
        // broadcast, and system notices, user settings and offline messages are requested, the
        // first two with argument 0L.
        friendList.clear();
        Intent intent = new Intent();
        intent.setAction("com.prirator.mt.intent.action.REFRESH_FRIENDS_LIST");
        TMManager.getInstance().getContext().sendBroadcast(intent);
        //获取系统消息
        TMManager.getInstance().getRequestClient().getSysNty(0L);
        //获取用户配置
        TMManager.getInstance().getRequestClient().getUserSettingsInfo(0L);
        //获取离线消息
        Intent intent1 = new Intent("com.prirator.mt.intent.action.START_FETCH_LEAVEWORD");
        TMManager.getInstance().getContext().sendBroadcast(intent1);
        MessageSenderContainer.with(TMManager.getInstance().getContext()).toSend(new GetLeaveMessageSender(TMManager.getInstance().getContext()));
    }
	
	private class FriendInfoHandler extends TMTransactionHandler {


        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onSchedule(TMTransaction trans) {
            // The detail list is passed on only when its result is marked completed, while the
            // first end-reply message is always handed on, so the timestamp is saved even without
            // detail messages.
            TMTransaction.AsyncResult asyncResult = trans.getResponses().get("FriendInfoRsp");
            if (asyncResult.isCompleted()) {
                FriendListTask.this.onFriendInfoRsp(trans.getResponses().get("FriendInfoRsp")
                    .getList());
            }
            FriendListTask.this.onFriendInfoEndRsp(trans.getResponses().get("FriendInfoEndRsp")
                .getList().get(0));
        }
    }
    
    private class FriendGroupsHandler extends TMTransactionHandler {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onSchedule(TMTransaction trans) {
            for (TMTransaction.AsyncResult item : trans.getResponses().values()) {
                // Each response is matched by the command in the head of its first message; only
                // FriendGroupsRsp is processed.
                if ("FriendGroupsRsp".equals(item.getList().get(0).getHead().cmd)) {
                    FriendListTask.this.onFriendGroupsRsp(item.getList().get(0));
                }
            }
        }

    }

}
