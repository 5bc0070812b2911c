package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.afinal.db.table.KeyValue;
import com.prirator.mt.model.Conversation;
import com.prirator.mt.model.Discussion;
import com.prirator.mt.model.Group;
import com.prirator.mt.model.GroupMember;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Reads and writes the Conversation table of the current user's database. conversationType 0 is a
 * contact, 1 a group, 4 a discussion, 2 and 3 system messages; rows with emptyFlag=1 are the ones
 * the lists show.
 */
public class ConversationDBDataHelper {

	private static final String TAG = "ConversationDBDataHelper";

	private Context mContext;
	private FinalDb mFinalDb;
	private static ConversationDBDataHelper mDBDataHelper;

	/**
	 * With no cached or stored account the database is opened under the name "none" instead of a
	 * user id.
	 */
	private ConversationDBDataHelper(Context context) {
		mContext = context;

		// 首次设置登录的用户id需要从SharedPreferences中获取
		LocalAccount mLocalAccount = TMManager.getInstance()
				.getMTCacheManager().getmLocalAccount();

		if (mLocalAccount == null) {
			String id = SharedPreferencesUtil.getInstance(mContext).getLastId();
			if(!StringUtils.isEmpty(id)){
				mLocalAccount = LocalAccountDBDataHelper.getInstance(mContext)
						.getLocalUserbyId(id);
			}
		}
		String userId = "none";
		if(mLocalAccount != null){
			userId = mLocalAccount.getUserId();
		}
		mFinalDb = FinalDb.create(context, userId, false);
	}

	/**
	 * Holds the application context so the singleton does not keep an Activity alive; the database
	 * chosen in the constructor stays fixed until reset() is called.
	 */
	public static ConversationDBDataHelper getInstance(Context context) {
		if (mDBDataHelper == null) {
			mDBDataHelper = new ConversationDBDataHelper(
					context.getApplicationContext());
		}
		return mDBDataHelper;
	}

	public static void reset() {
		mDBDataHelper = null;
	}

	/**
	 * 保存Conversation表数据
	 * 
	 * @param conversation
	 */
	public boolean saveConversation(Conversation conversation) {
		boolean result = false;
		try {
			mFinalDb.save(conversation);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}


	/**
	 * 从数据库获取emptyFlag=1的Conversation
	 * 
	 * @return
	 */
	public List<Conversation> getConversations(String latestTime) {
		List<Conversation> Conversations = mFinalDb.findAllByWhere(
				Conversation.class, "emptyFlag=1", latestTime);
		return Conversations;
	}
	
	/**
	 * 从数据库获取所有对话方
	 * @return
	 */
	public List<Conversation> getAllConversationInfo() {
		// The order of the four queries does not matter because the merged list is sorted
		// afterwards. System conversations are added without the emptyFlag filter the other three
		// apply.
		List<Conversation> conversations = new ArrayList<Conversation>();
		conversations.addAll(getUserConversation());
		conversations.addAll(getGroupConversation());
		conversations.addAll(getDiscussionConversation());
		conversations.addAll(getSystemConversation());
		//对话列表需要排序
		if(conversations != null && conversations.size()>0){
			ContactsUtil.sortConversationList(conversations);
		}
		return conversations;
	}
	
	/**
	 * 获取联系人列表
	 * @return
	 */
	public List<Conversation> getUserConversation() {
	    StringBuilder strSQL = new StringBuilder();
	    strSQL.append("SELECT ");
	    strSQL.append("T1.conversationType,T1.conversationId,T1.fromUserId,T1.latestMsg,T1.latestMsgType,T1.latestTime,T1.unreadCount,T1.emptyFlag,T2.nickName,T2.remark,T2.userFace,T2.fileid");
	    strSQL.append(" FROM Conversation T1 ");
	    // The outer join keeps conversations whose peer has no MTUser row; the T2 columns are then
	    // null. For contacts, conversationId is the peer's userId.
	    strSQL.append("LEFT OUTER JOIN MTUser T2 ON T1.conversationId=T2.userId");
	    strSQL.append(" WHERE T1.conversationType=0 AND T1.emptyFlag=1");
		List<Conversation> Conversations = mFinalDb.findAllBySql(
				Conversation.class, MTUser.class, null, null, strSQL.toString());
		return Conversations;
	}
	
	/**
	 * 获取群组列表
	 * @return
	 */
	public List<Conversation> getGroupConversation() {
        StringBuilder strSQL = new StringBuilder();
        strSQL.append("SELECT ");
        strSQL.append("T1.conversationType,T1.conversationId,T1.fromUserId,T1.latestMsg,T1.latestMsgType,T1.latestTime,T1.unreadCount,T1.emptyFlag,");
        strSQL.append("T2.nickName,T2.remark,T4.groupNickName,");
        strSQL.append("T3.groupName,T3.groupNote,T3.messageSetting");
        strSQL.append(" FROM Conversation T1 ");
		// In groups T2 is joined on fromUserId, the latest sender, and T4 on both group and sender
		// to fetch that sender's nickname inside the group.
		strSQL.append("LEFT OUTER JOIN MTUser T2 ON T1.fromUserId=T2.userId ");
        strSQL.append("LEFT OUTER JOIN Groups T3 ON T1.conversationId=T3.groupId ");
        strSQL.append("LEFT OUTER JOIN GroupMember T4 ON T1.conversationId=T4.groupId AND T1.fromUserId=T4.userId");
        strSQL.append(" WHERE T1.conversationType=1 AND T1.emptyFlag=1");
        List<Conversation> Conversations = mFinalDb.findAllBySql(Conversation.class,
                MTUser.class, Group.class, GroupMember.class, strSQL.toString());
        return Conversations;

	}
	
	/**
	 * 获取讨论组列表
	 * @return
	 */
	public List<Conversation> getDiscussionConversation() {
        StringBuilder strSQL = new StringBuilder();
        strSQL.append("SELECT ");
        strSQL.append("T1.conversationType,T1.conversationId,T1.fromUserId,T1.latestMsg,T1.latestMsgType,T1.latestTime,T1.unreadCount,T1.emptyFlag,");
        strSQL.append("T2.nickName,T2.remark,T3.discussionName,T3.messageSetting");
        strSQL.append(" FROM Conversation T1 ");
        // As with groups, nickName and remark belong to the latest sender, not to the discussion.
        strSQL.append("LEFT OUTER JOIN MTUser T2 ON T1.fromUserId=T2.userId ");
        strSQL.append("LEFT OUTER JOIN Discussion T3 ON T1.conversationId=T3.discussionId");
        strSQL.append(" WHERE T1.conversationType=4 AND T1.emptyFlag=1");
        List<Conversation> Conversations = mFinalDb.findAllBySql(Conversation.class, MTUser.class,
                Discussion.class, null, strSQL.toString());
        return Conversations;

	}
	
	/**
	 * 获取系统消息列表
	 * @return
	 */
	public List<Conversation> getSystemConversation() {
        String strWhere = "conversationType IN(2,3)";
        List<Conversation> Conversations = mFinalDb.findAllByWhere(Conversation.class, strWhere);
        return Conversations;
	}

	
	/**
	 * 获取Conversation
	 * 
	 * @param conversationType
	 * @param conversationId
	 * @return
	 */
	public Conversation getConversation(int conversationType,
			String conversationId) {
		// conversationId sits inside single quotes in the SQL, so it must go through
		// getEncodedValue first; conversationType is an int and needs no quoting. The same holds
		// for every statement below that embeds a string.
		String newConversationID = SqlBuilder
				.getEncodedValue(conversationId);
		Conversation conversation = mFinalDb
				.findBySql(
						Conversation.class,
						"SELECT * FROM Conversation WHERE conversationType="
								+ conversationType + " AND conversationId='"
								+ newConversationID + "'");
		return conversation;
	}

	/**
	 * 删除Conversation
	 * 
	 * @param conversationType
	 * @param conversationId
	 */
	public void deleteConversation(int conversationType, String conversationId) {
		mFinalDb.deleteByWhere(Conversation.class,
				"conversationType=" + conversationType + " AND conversationId='"
				+ SqlBuilder.getEncodedValue(conversationId) + "'");
	}

	/**
	 * 删除指定类型的Conversation
	 * 
	 * @param conversationType
	 */
	public void deleteConversation(int conversationType) {
		// Removes every conversation of this type, whatever its id.
		mFinalDb.deleteByWhere(Conversation.class, "conversationType="
				+ conversationType);
	}

	/**
	 * 判断Conversation是否存在
	 * 
	 * @param conversationType
	 * @param conversationId
	 * @return
	 */
	public boolean isExist(int conversationType, String conversationId) {
		boolean result = false;
		String newConversationID = SqlBuilder
				.getEncodedValue(conversationId);
		int i = mFinalDb.getCount(Conversation.class,
				"SELECT count(*) FROM Conversation WHERE conversationType="
						+ conversationType + " AND conversationId='"
						+ newConversationID + "'");
		if (i > 0) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 修改Conversation
	 * @param conversationType
	 * @param conversationId
	 * @param msg
	 * @param time
	 * @param latestMsgType
	 * @param nickName
	 * @param isGroup
	 * @param fromUserId
	 * @param count
	 */
    public void updateConversation(int conversationType, String conversationId, String msg, long time,
            int latestMsgType, String nickName, boolean isGroup, String fromUserId, int count) {
        // Delegates with isSyncMsg false, so the unread count is written unless the conversation
        // is the one currently open.
        updateConversation(conversationType, conversationId, msg, time, latestMsgType, fromUserId, count, false); 
    }
    
    /**
     * 修改Conversation
     * @param conversationType
     * @param conversationId
     * @param msg
     * @param time
     * @param latestMsgType
     * @param fromUserId
     * @param count
     * @param isSyncMsg
     */
    public void updateConversation(int conversationType, String conversationId, String msg, long time,
            int latestMsgType, String fromUserId, int count, boolean isSyncMsg) {
        List<KeyValue> kvList = new ArrayList<KeyValue>();

        KeyValue kv1 = new KeyValue();
        kv1.setKey("latestMsg");
        kv1.setValue(msg);
        kvList.add(kv1);

        KeyValue kv2 = new KeyValue();
        kv2.setKey("latestMsgType");
        kv2.setValue(latestMsgType);
        kvList.add(kv2);

        KeyValue kv3 = new KeyValue();
        kv3.setKey("latestTime");
        kv3.setValue(time);
        kvList.add(kv3);

        KeyValue kv4 = new KeyValue();
        kv4.setKey("fromUserId");
        kv4.setValue(fromUserId);
        kvList.add(kv4);

        KeyValue kv5 = new KeyValue();
        kv5.setKey("emptyFlag");
        // Setting emptyFlag to 1 makes the conversation show up again in the list queries.
        kv5.setValue(1);
        kvList.add(kv5);

        // 当前打开的会话和同步消息不更新未读数
        String topConversationId = TMManager.getInstance().getConversationId();
        // count replaces the stored unread number rather than adding to it; for the conversation
        // on top and for synced messages it is left out, keeping the stored value.
        if(!(topConversationId != null && topConversationId.equals(conversationId)) && !isSyncMsg){
            KeyValue kv6 = new KeyValue();
            kv6.setKey("unreadCount");
            kv6.setValue(count);
            kvList.add(kv6);
        }

        mFinalDb.update(Conversation.class, kvList, "conversationType=" + conversationType
                + " AND conversationId='" + SqlBuilder.getEncodedValue(conversationId) + "'");
    }

	/**
	 * 修改未读数量
	 * @param conversationType
	 * @param conversationId
	 * @param unreadCount
	 */
	public void updateUnreadCount(int conversationType, String conversationId, int unreadCount) {
		String newConversationID = SqlBuilder
				.getEncodedValue(conversationId);
		mFinalDb.execSQL(Conversation.class,
				"UPDATE Conversation SET unreadCount=" + unreadCount
						+ " WHERE conversationType=" + conversationType
						+ " AND conversationId='" + newConversationID + "'");
	}
	/**
	 * 判断是否有未读消息 
	 * @return true  有 false  没有
	 */
	public boolean hasUnreadMsg() {
		// Only conversations with emptyFlag=1 count, including system ones that carry that flag.
		boolean result = false;
		StringBuilder strSQL = new StringBuilder();
		strSQL.append("SELECT count(*)").append(" FROM Conversation")
			  .append(" WHERE unreadCount>0 AND emptyFlag=1");
		int count = mFinalDb.getCount(Conversation.class, strSQL.toString());
		if (count > 0) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 获取未读消息的个数
	 * @return
	 */
	public int getUnreadMsgCount() {
		int result = 0;
		StringBuilder strSQL = new StringBuilder();
		strSQL.append("SELECT sum(unreadCount)").append(" FROM Conversation").
			   append(" WHERE unreadCount>0 AND emptyFlag=1");
		result = mFinalDb.getCount(Conversation.class, strSQL.toString());
		return result;
	}
	
	/**
	 * 获取指定用户未读消息的个数
	 * @param toUser 指定用户的id
	 * @return
	 */
	public int getUnreadMsgCount(String toUser){
		int result = 0;
		String strAccount = SqlBuilder.getEncodedValue(toUser);
		// toUser is matched against fromUserId, the latest sender, not against conversationId, so
		// group and discussion rows whose last message came from that user are included.
		result = mFinalDb.getCount(Conversation.class, "SELECT sum(unreadCount)" +
				" FROM Conversation WHERE unreadCount>0 AND emptyFlag=1 AND fromUserId = '"+strAccount+"'");
		return result;
	}

	/**
	 * 更新好友备注
	 * @param conversationType
	 * @param conversationId
	 * @param newRemark
	 */
	public void updateFriendRemark(int conversationType, String conversationId, String newRemark) {
		// Both values are encoded because each goes inside single quotes in the statement.
		newRemark = SqlBuilder.getEncodedValue(newRemark);
		String newConversationID = SqlBuilder.getEncodedValue(conversationId);
		mFinalDb.execSQL(Conversation.class,
				"UPDATE Conversation SET remark='" + newRemark
						+ "' WHERE conversationType=" + conversationType
						+ " AND conversationId='" + newConversationID + "'");
	}
	
	/**
	 * 更新群组简介
	 * @param conversationType
	 * @param conversationId
	 * @param newGroupNote
	 */
	public void updateGroupNote(int conversationType, String conversationId, String newGroupNote) {
		newGroupNote = SqlBuilder.getEncodedValue(newGroupNote);
		String newConversationID = SqlBuilder.getEncodedValue(conversationId);
		mFinalDb.execSQL(Conversation.class,
				"UPDATE Conversation SET groupNote='" + newGroupNote
						+ "' WHERE conversationType=" + conversationType
						+ " AND conversationId='" + newConversationID + "'");
	}
	
	/**
     * 更新讨论组名
     * @param conversationType
     * @param conversationId
     * @param discussionName
     */
    public void updateDiscussionName(int conversationType, String conversationId, String discussionName) {
        discussionName = SqlBuilder.getEncodedValue(discussionName);
        String newConversationID = SqlBuilder.getEncodedValue(conversationId);
        mFinalDb.execSQL(Conversation.class,
                "UPDATE Conversation SET discussionName='" + discussionName
                        + "' WHERE conversationType=" + conversationType
                        + " AND conversationId='" + newConversationID + "'");
    }

    /**
     * 修改头像
     * @param conversationType
     * @param userId
     * @param userFace
     * @param fileId
     */
    public void updateAvatar(int conversationType, String userId, String userFace, String fileId) {
        List<KeyValue> kvList = new ArrayList<KeyValue>();

        KeyValue kvCertVal = new KeyValue();
        kvCertVal.setKey("userFace");
        kvCertVal.setValue(userFace);
        kvList.add(kvCertVal);

        KeyValue kvThumbVal = new KeyValue();
        kvThumbVal.setKey("fileid");
        kvThumbVal.setValue(fileId);
        kvList.add(kvThumbVal);

        // userId is compared with conversationId, which matches for contact conversations, where
        // the id is the peer's userId.
        mFinalDb.update(Conversation.class, kvList, "conversationType=" + conversationType + " AND conversationId='"
                + SqlBuilder.getEncodedValue(userId) + "'");
    }
    
    /**
     * 修改emptyFlag
     * @param conversationType
     * @param conversationId
     * @param emptyFlag 
     */
    public void updateEmptyFlag(int conversationType, String conversationId,
            int emptyFlag) {
        List<KeyValue> kvList = new ArrayList<KeyValue>();

        KeyValue kvCertVal = new KeyValue();
        kvCertVal.setKey("emptyFlag");
        kvCertVal.setValue(emptyFlag);
        kvList.add(kvCertVal);

        // Any value other than 1 hides the conversation from the contact, group and discussion
        // lists and from the unread totals.
        mFinalDb.update(Conversation.class, kvList, "conversationType="
                + conversationType + " AND conversationId='"
                + SqlBuilder.getEncodedValue(conversationId) + "'");
    }

}
