/*
 * Manages discussion membership rows in the current account's database, and also several
 * GroupMember edits in that same database. Membership is keyed by the pair discussionId and
 * memberId: saveDiscussionMember inserts or updates on that pair, and the delete methods remove
 * one pair, a whole discussion or every row. getAllMemberInfo joins members with MTUser to attach
 * profile fields. The public updateUserInfo overloads for a protocol reply, an MTUser and a
 * LocalAccount all go through one private helper that writes three GroupMember columns.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.afinal.db.table.KeyValue;
import com.prirator.mt.model.DiscussionMember;
import com.prirator.mt.model.GroupMember;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.protobuf.Group;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DiscussionMember的数据库操作类
 *
 */
public final class DiscussionMemberDBDataHelper {
	private final static String TAG= DiscussionMemberDBDataHelper.class.getSimpleName();
	
	private static DiscussionMemberDBDataHelper mDBDataHelper;
	private FinalDb mFinalDb;
	private Context mContext;

    /**
     * Falls back to the account stored under the last user id when the cache holds none; that
     * lookup must return a record, since getUserId is called on it directly.
     */
    private DiscussionMemberDBDataHelper(Context context) {
        mContext = context;
        LocalAccount mLocalAccount = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        if(mLocalAccount == null){
        	String userId = SharedPreferencesUtil.getInstance(mContext).getLastId();
        	mLocalAccount = LocalAccountDBDataHelper.getInstance(mContext).getLocalUserbyId(userId);
        }
        mFinalDb = FinalDb.create(context, mLocalAccount.getUserId(), false); // 注意，此处也要根据用户ID建库！
    }

    public static DiscussionMemberDBDataHelper getInstance(Context context) {
        if (mDBDataHelper == null) {
            mDBDataHelper = new DiscussionMemberDBDataHelper(context);
        }
        return mDBDataHelper;
    }
    
    /**
     * The next getInstance then reopens against the account current at that time; without a reset
     * after an account switch, the previous account's database stays in use.
     */
    public static void reset(){
        mDBDataHelper = null;
    }
    
    /**
     * 判断某条记录是否存在（联合discussionId、memberId校验）
     *
     * @param discussionId
     *            讨论组编号
     * @param memberId
     *            成员编号
     */
    public boolean isExist(String discussionId, String memberId){
    	// Both ids are encoded and quoted, so the same memberId in another discussion does not
    	// count as existing here.
    	String sql = SqlBuilder.getEncodedValue(discussionId);
    	String sql2 = SqlBuilder.getEncodedValue(memberId);
    	int num = mFinalDb.getCount(DiscussionMember.class, "SELECT count(*) FROM DiscussionMember WHERE discussionId='" + sql + "' AND memberId='" + sql2 + "'");
    	return num > 0;
    }

	/**
	 * 保存讨论组成员信息
	 * 
	 * @param member
	 * @return boolean
	 */
	public boolean saveDiscussionMember(DiscussionMember member){
		boolean result = true;
		
		try {
			// Inserts or updates on the discussionId and memberId pair, so saving a member twice
			// keeps one row; any exception is printed and reported as false.
			if(isExist(member.getDiscussionId(), member.getMemberId())){
				mFinalDb.update(member);
			}else{
				mFinalDb.save(member);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * Writes a GroupMember object, not a DiscussionMember, through the same per-account database;
	 * exceptions are not caught here.
	 */
	public void updateGroupMember(GroupMember groupMember){
		mFinalDb.update(groupMember);
	}
	
	
    /**
     * 取得讨论组成员列表
     *
     * @param discussionId
     */
	public List<DiscussionMember> getDiscussionMembers(String discussionId){
		// Returns plain membership rows only; getAllMemberInfo also attaches nickname, remark and
		// face data.
		String sql = "discussionId = '" + SqlBuilder.getEncodedValue(discussionId) + "'";
		List<DiscussionMember> list = mFinalDb.findAllByWhere(DiscussionMember.class, sql);
		return list;
	}
    
	/**
     * 获取某讨论组的成员列表（联合多表查询）
     * 
     * @param discussionId
     * */
	public List<DiscussionMember> getAllMemberInfo(String discussionId){
		String discussionId1 = SqlBuilder.getEncodedValue(discussionId);
		StringBuilder strSQL = new StringBuilder();
		strSQL.append("SELECT T1.*,T2.nickName,T2.remark,T2.userFace,T2.fileid");
		strSQL.append(" FROM DiscussionMember T1");
		// The LEFT OUTER JOIN keeps members that have no MTUser row, and for them the joined
		// profile columns come back NULL; for example, a member with no MTUser entry still
		// appears, with nickName NULL.
		strSQL.append(" LEFT OUTER JOIN MTUser T2 ON T1.memberId=T2.userId");
		strSQL.append(" WHERE T1.discussionId='" + discussionId1 + "'");
		List<DiscussionMember> list = mFinalDb.findAllBySql(DiscussionMember.class, MTUser.class, null, null, strSQL.toString());
		return list;
	}
	
    /**
     * 取得群组成员信息
     *
     * @param groupId
     * @param userId
     */
    public GroupMember getGroupMemberById(String groupId, String userId) {
        String strWhere1 = SqlBuilder.getEncodedValue(groupId);
        String strWhere2 = SqlBuilder.getEncodedValue(userId);
        
        // Matches both ids, so a user who belongs to several groups yields only this group's row.
        GroupMember result = mFinalDb.findBySql(GroupMember.class, "SELECT * FROM GroupMember WHERE groupId='" + strWhere1 + "' AND userId='" + strWhere2 + "'");
        if(result == null){
        	result = null;
        }
        return result;
    }
    
	public boolean deleteDiscussionMember(String discussionId, String memberId){
		boolean result =  true;
    	try {
    		// Existence is checked first, so a missing pair is skipped and the result stays true;
    		// false comes only from an exception.
    		if(isExist(discussionId, memberId)){
    			String discussionId1 = SqlBuilder.getEncodedValue(discussionId);
    			String memberId1 = SqlBuilder.getEncodedValue(memberId);
    			// Deletes with raw SQL through execSQL, matching both encoded ids.
    			mFinalDb.execSQL(DiscussionMember.class, "DELETE FROM DiscussionMember WHERE "+ 
    					"discussionId='" + discussionId1 + "' AND memberId='" + memberId1 + "'");
    		}
		} catch (Exception e) {
			result = false;
		}
    	return result;
	}
	
	public boolean deleteDiscussionMember(String discussionId){
    	boolean result =  true;
    	try {
			// Matches on discussionId alone, so every member of that discussion is removed in one
			// statement.
			mFinalDb.deleteByWhere(DiscussionMember.class, "discussionId='" + SqlBuilder.getEncodedValue(discussionId) +"'");
		} catch (Exception e) {
			result = false;
		}
    	return result;
    }
    
	public boolean deleteAllDiscussionMember(){
    	boolean result =  true;
    	try {
			// No condition is given, so every membership row is targeted; failures return false
			// without printing anything.
			mFinalDb.deleteByWhere(DiscussionMember.class, null);
		} catch (Exception e) {
			result = false;
		}
    	return result;
    }
	
	
	/**
	 * 更新群成员角色
	 * 
	 * @param groupId
	 *            群编号
	 * @param userId
	 *            被更新的群成员
	 * @param memberType
	 *            新成员角色
	 */
    public void updateMemberType(String groupId, String userId, int memberType) {
        String strWhere1 = SqlBuilder.getEncodedValue(groupId);
        String strWhere2 = SqlBuilder.getEncodedValue(userId);
        
        // memberType is an int and goes into the SQL unquoted, while both ids are encoded and
        // quoted.
        mFinalDb.execSQL(GroupMember.class, "UPDATE GroupMember SET memberType=" + memberType + " WHERE groupId='" + strWhere1 + "' AND userId='" + strWhere2 + "'");
    }
    
    public void updateStatus(String groupId, String userId, String status) {
        String strSet = SqlBuilder.getEncodedValue(status);
        String strWhere1 = SqlBuilder.getEncodedValue(groupId);
        String strWhere2 = SqlBuilder.getEncodedValue(userId);
        
        // Here status is written as an encoded, quoted string, whereas updateMemberStatus writes
        // an int status through a key/value update.
        mFinalDb.execSQL(GroupMember.class, "UPDATE GroupMember SET status='" + strSet + "' WHERE groupId='" + strWhere1 + "' AND userId='" + strWhere2 + "'");
    }
	
    /**
     * 更新群成员昵称
     * 
     * @param groupId
     *            群编号
     * @param userId
     *            被更新的群成员
     * @param groupNickName
     *            新群成员昵称
     */
    public void updateGroupNickName(String groupId, String userId, String groupNickName) {
        String strSet = SqlBuilder.getEncodedValue(groupNickName);
        String strWhere1 = SqlBuilder.getEncodedValue(groupId);
        String strWhere2 = SqlBuilder.getEncodedValue(userId);
        
        // groupNickName is free text, so it is encoded like the ids before being placed in quotes.
        mFinalDb.execSQL(GroupMember.class, "UPDATE GroupMember SET groupNickName='" + strSet + "' WHERE groupId='" + strWhere1 + "' AND userId='" + strWhere2 + "'");
    }
    
    /**
     * 更新群成员在线状态
     *
     * @param groupId
     *            群编号
     * @param userId
     *            被更新的群成员
     * @param status
     *            在线状态             
     * @param loginType 
     * 			  登录类型
     */
    public void updateMemberStatus(String groupId, String userId, int status, int loginType) {
    	// Two key/value pairs let a single update set status and loginType together on the row for
    	// this group and user.
    	List<KeyValue> keyValueList = new ArrayList<KeyValue>();
    	
    	KeyValue dt_keyvalue = new KeyValue();
    	dt_keyvalue.setKey("status");
    	dt_keyvalue.setValue(status);
    	keyValueList.add(dt_keyvalue);
    	
    	KeyValue dt_keyvalue2 = new KeyValue();
    	dt_keyvalue2.setKey("loginType");
    	dt_keyvalue2.setValue(loginType);
    	keyValueList.add(dt_keyvalue2);
    	
    	String strSet = SqlBuilder.getEncodedValue(groupId);
    	String strSet2 = SqlBuilder.getEncodedValue(userId);
    	mFinalDb.update(GroupMember.class, keyValueList, "groupId='" + strSet + "' AND userId='" + strSet2 + "'");
    }
    

    /**
     * 刷新某个用户在群组中的信息
     *
     * @param userInfo
     */
	public void updateUserInfo(Group.GroupUserInfoRsp userInfo) {
		/**
		 * datatype确定字段有：userName、memberType、groupNickName
		 */
		List<KeyValue> keyValueList = new ArrayList<KeyValue>();
		
		KeyValue dt_keyvalue = new KeyValue();
		dt_keyvalue.setKey("userName");
		dt_keyvalue.setValue(userInfo.userName);
		keyValueList.add(dt_keyvalue);

		KeyValue dt_keyvalue2 = new KeyValue();
		dt_keyvalue2.setKey("memberType");
		// The reply's userType is stored in the memberType column, the same column
		// updateMemberType writes.
		dt_keyvalue2.setValue(userInfo.userType);
		keyValueList.add(dt_keyvalue2);

		KeyValue dt_keyvalue3 = new KeyValue();
		dt_keyvalue3.setKey("groupNickName");
		dt_keyvalue3.setValue(userInfo.groupNickName);
		keyValueList.add(dt_keyvalue3);

		
		// Only the row for the reply's own groupId and userId is changed; if that member is not
		// stored, nothing is inserted.
		mFinalDb.update(GroupMember.class, keyValueList, "groupId='" + SqlBuilder.getEncodedValue(userInfo.groupId) + "' AND userId='" + SqlBuilder.getEncodedValue(userInfo.userId) + "'");
	}
	
    /**
     * 刷新某个用户在组中的头像信息（通用版，传入具体属性值）
     *
     * @param groupId
     * @param userId
     * @param userFace
     * @param fileId
     * @param nickName
     */
	private void updateUserInfo(String groupId, String userId, String userFace, String fileId, String nickName) {
		/**
		 * datatype确定字段有：userFace、fileId、nickName
		 */
		List<KeyValue> keyValueList = new ArrayList<KeyValue>();
		
		// All three public overloads end here and differ only in where the face, file id and
		// nickname values come from.
		KeyValue dt_keyvalue = new KeyValue();
		dt_keyvalue.setKey("userFace");
		dt_keyvalue.setValue(userFace);
		keyValueList.add(dt_keyvalue);
		
		KeyValue dt_keyvalue2 = new KeyValue();
		dt_keyvalue2.setKey("fileId");
		dt_keyvalue2.setValue(fileId);
		keyValueList.add(dt_keyvalue2);
		
		KeyValue dt_keyvalue3 = new KeyValue();
		dt_keyvalue3.setKey("nickName");
		dt_keyvalue3.setValue(nickName);
		keyValueList.add(dt_keyvalue3);

		// Rows are matched on groupId and userId, and columns other than these three are left as
		// they are.
		mFinalDb.update(GroupMember.class, keyValueList, "groupId='" + SqlBuilder.getEncodedValue(groupId) + "' AND userId='" + SqlBuilder.getEncodedValue(userId) + "'");
	}
	
    /**
     * 刷新某个用户在组中的头像信息（传入用户信息应答）
     *
     * @param userInfo
     */
	public void updateUserInfo(String groupId, User.UserInfoRsp userInfo){
		// The numeric head type becomes the userFace text, so head type 2 is stored as "2", and
		// userHeadId is written into fileId.
		updateUserInfo(groupId, userInfo.userId, String.valueOf(userInfo.userHeadType), userInfo.userHeadId, userInfo.userNickName);
	}

    /**
     * 刷新某个用户在组中的头像信息（传入MTUser对象）
     *
     * @param user
     */
	public void updateUserInfo(String groupId, MTUser user){
		// MTUser already holds face, file id and nickname in the stored form, so they pass through
		// without conversion.
		updateUserInfo(groupId, user.getUserId(), user.getUserFace(), user.getFileid(), user.getNickName());
	}

    /**
     * 刷新某个用户在组中的头像信息（传入LocalAccount对象）
     *
     * @param user
     */
	public void updateUserInfo(String groupId, LocalAccount user){
		// Uses the same conversion as the reply overload: head type to text for userFace, and head
		// id into fileId.
		updateUserInfo(groupId, user.getUserId(), String.valueOf(user.getHeadType()), user.getUserHeadId(), user.getNickName());
	}
}
