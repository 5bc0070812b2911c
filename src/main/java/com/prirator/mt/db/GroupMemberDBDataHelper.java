/*
 * Stores and edits group membership rows (GroupMember entities) for the signed-in account through
 * one FinalDb handle per helper instance. A lazily built singleton resolves the account once, when
 * it is constructed. It takes the account from the in-memory cache, or else looks up the last
 * saved id through LocalAccountDBDataHelper. So after an account switch, reset must run before
 * getInstance is called again. Reads and deletes match rows by group id and user id, using quoted
 * SQL conditions built from values passed through SqlBuilder.getEncodedValue. Single-column edits
 * run raw UPDATE statements, while multi-column edits give FinalDb a list of KeyValue column/value
 * pairs plus a WHERE clause.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.afinal.db.table.KeyValue;
import com.prirator.mt.model.GroupMember;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.protocol.message.protobuf.Group;
import com.prirator.mt.protocol.message.protobuf.User;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public final class GroupMemberDBDataHelper {

	/**
	 * Set by the call that builds the instance; later getInstance calls with other contexts do not
	 * replace it.
	 */
	private Context mContext;

	/**
	 * Opened in the constructor against the account resolved there; every query in this class goes
	 * through it.
	 */
	private FinalDb mFinalDb;

	private final static String TAG = "GroupMemberDBDataHelper";

	/**
	 * Shared instance, null until the first getInstance call and again after reset.
	 */
	private static GroupMemberDBDataHelper mDBDataHelper;

	private GroupMemberDBDataHelper(Context context) {
		this.mContext = context;

		// The cached account wins; the stored last id is consulted only when the cache holds none.
		LocalAccount account = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
		if (account == null) {
			String lastid = SharedPreferencesUtil.getInstance(mContext).getLastId();
			account = LocalAccountDBDataHelper.getInstance(mContext).getLocalUserbyId(lastid);
		}
		// The user id is passed as the name argument, so this handle stays tied to that account
		// for the life of the instance.
		mFinalDb = FinalDb.create(context, account.getUserId(), false);
	}

	/**
	 * Returns the cached helper; the context argument only matters on the call that builds it.
	 */
	public static GroupMemberDBDataHelper getInstance(Context context) {
		if (mDBDataHelper == null) {
			mDBDataHelper = new GroupMemberDBDataHelper(context);
		}
		return mDBDataHelper;

	}

	/**
	 * Drops the cached helper so the next getInstance re-reads the current account and opens its
	 * store again.
	 */
	public static void reset() {
		mDBDataHelper = null;
	}

	/**
	 * Counts rows with this group and user pair, for example a count of 0 gives false and a count
	 * of 1 or more gives true.
	 */
	public boolean isExist(String gourpId, String userId)
	{
		gourpId = SqlBuilder.getEncodedValue(gourpId);
		userId = SqlBuilder.getEncodedValue(userId);
		int count = mFinalDb.getCount(GroupMember.class, "SELECT count(*) FROM GroupMember WHERE groupId='" + gourpId + "' AND userId='" + userId + "'");
		return count > 0;
	}

	public void saveGroupMember(GroupMember mGroupMember) {
		mFinalDb.save(mGroupMember);
	}
	
	public void updateGroupMember(GroupMember mGroupMember) {
		mFinalDb.update(mGroupMember);
	}

	/**
	 * Returns every member row of one group, matched on the encoded group id.
	 */
	public List<GroupMember> getGroupMembers(String groupId) {
		String where = "groupId = '" + SqlBuilder.getEncodedValue(groupId) + "'";
		List<GroupMember> mGroupMemberList = mFinalDb.findAllByWhere(GroupMember.class, where);
		return mGroupMemberList;
	}

	/**
	 * Looks up the single row for a group and user pair with a raw SELECT; the result is null when
	 * findBySql finds nothing.
	 */
	public GroupMember getGroupMemberById(String groupId, String usedId) {
		groupId = SqlBuilder.getEncodedValue(groupId);
		usedId = SqlBuilder.getEncodedValue(usedId);
		String sql = "SELECT * FROM GroupMember WHERE groupId='" + groupId + "' AND userId='" + usedId + "'";
		GroupMember mGroupMember = mFinalDb.findBySql(GroupMember.class, sql);
		if(mGroupMember == null)
			mGroupMember = null;
		return mGroupMember;
	}

	/**
	 * Checks that the row exists before issuing the DELETE. The result is true whenever nothing
	 * throws, including when no matching row was found, and false only if the lookup or the delete
	 * throws.
	 */
	public boolean deleteGroupMember(String groupId, String usedId) {
		boolean result = false;
		try {
			GroupMember mGroupMember = getGroupMemberById(groupId, usedId);
			if (mGroupMember != null) {
				groupId = SqlBuilder.getEncodedValue(groupId);
				usedId = SqlBuilder.getEncodedValue(usedId);
				String sql = "DELETE FROM GroupMember WHERE groupId='" + groupId + "' AND userId='" + usedId + "'";
				mFinalDb.execSQL(GroupMember.class, sql);
			}
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Removes all members of one group; any exception is swallowed and reported as false.
	 */
	public boolean deleteGroupMember(String groupId) {
		boolean result = false;
		try {
			String where = "groupId='" + SqlBuilder.getEncodedValue(groupId) + "'";
			mFinalDb.deleteByWhere(GroupMember.class, where);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * A null condition leaves the delete unrestricted by group, clearing the membership rows of
	 * every group in this account's store.
	 */
	public boolean deleteAllGroupMember() {
		boolean result = false;
		try {
			mFinalDb.deleteByWhere(GroupMember.class, null);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	public void updateMemberType(String groupId, String userId, int memberType) {
		groupId = SqlBuilder.getEncodedValue(groupId);
		userId = SqlBuilder.getEncodedValue(userId);
		// memberType is an int, so it is concatenated without quotes, while the id strings are
		// encoded and quoted.
		String sql = "UPDATE GroupMember SET memberType=" + memberType + " WHERE " + "groupId='" + groupId + "' AND userId='" + userId + "'";
		mFinalDb.execSQL(GroupMember.class, sql);
	}

	public void updateStatus(String groupId, String userId, String status) {
		status = SqlBuilder.getEncodedValue(status);
		groupId = SqlBuilder.getEncodedValue(groupId);
		userId = SqlBuilder.getEncodedValue(userId);
		String sql = "UPDATE GroupMember SET status='" + status + "' WHERE " + "groupId='" + groupId + "' AND userId='" + userId + "'";
		mFinalDb.execSQL(GroupMember.class, sql);
	}
	
	public void updateGroupNickName(String groupId, String userId, String groupNickName) {
		groupNickName = SqlBuilder.getEncodedValue(groupNickName);
		groupId = SqlBuilder.getEncodedValue(groupId);
		userId = SqlBuilder.getEncodedValue(userId);
		String sql = "UPDATE GroupMember SET groupNickName='" + groupNickName + "' WHERE " + "groupId='" + groupId + "' AND userId='" + userId + "'";
		mFinalDb.execSQL(GroupMember.class, sql);
	}

	/**
	 * Sets status and loginType together in one update for the matching group and user row.
	 */
	public void updateMemberStatus(String groupId, String userId, int status, int loginType) {
		List<KeyValue> list = new ArrayList<KeyValue>();

		KeyValue entity = new KeyValue();
		entity.setKey("status");
		entity.setValue(status);
		list.add(entity);

		KeyValue typeKeyValue = new KeyValue();
		typeKeyValue.setKey("loginType");
		typeKeyValue.setValue(loginType);
		list.add(typeKeyValue);

		String where = "groupId='" + SqlBuilder.getEncodedValue(groupId) + "' AND userId='" + SqlBuilder.getEncodedValue(userId) + "'";

		mFinalDb.update(GroupMember.class, list, where);
	}

	/**
	 * Copies group-specific fields from a server reply; the reply's userType is written to the
	 * memberType column.
	 */
	public void updateUserInfo(Group.GroupUserInfoRsp userInfo)
	{
		List<KeyValue> list = new ArrayList<KeyValue>();
		
		KeyValue entity = new KeyValue();
		entity.setKey("userName");
		entity.setValue(userInfo.userName);
		list.add(entity);
		
		KeyValue entity1 = new KeyValue();
		entity1.setKey("memberType");
		entity1.setValue(userInfo.userType);
		list.add(entity1);
		
		KeyValue entity2 = new KeyValue();
		entity2.setKey("groupNickName");
		entity2.setValue(userInfo.groupNickName);
		list.add(entity2);
		
		String where = "groupId='" + SqlBuilder.getEncodedValue(userInfo.groupId) + "' AND userId='" + SqlBuilder.getEncodedValue(userInfo.userId) + "'";
		mFinalDb.update(GroupMember.class, list, where);
	}

	/**
	 * Shared writer for the three public overloads below, which differ only in where userFace,
	 * fileId and nickName come from.
	 */
	private void updateUserInfo(String groupId, String userId,String userFace,String fileId,String nickName)
	{
		List<KeyValue> list = new ArrayList<KeyValue>();

		KeyValue entity = new KeyValue();
		entity.setKey("userFace");
		entity.setValue(userFace);
		list.add(entity);

		KeyValue entity1 = new KeyValue();
		entity1.setKey("fileId");
		entity1.setValue(fileId);
		list.add(entity1);

		KeyValue entity2 = new KeyValue();
		entity2.setKey("nickName");
		entity2.setValue(nickName);
		list.add(entity2);

		String where = "groupId='" + SqlBuilder.getEncodedValue(groupId) + "' AND userId='" + SqlBuilder.getEncodedValue(userId) + "'";
		mFinalDb.update(GroupMember.class, list, where);
	}
	
	public void updateUserInfo(String groupId,User.UserInfoRsp userInfo)
	{
		// The numeric head type becomes the userFace string, for example a head type of 2 is
		// stored as "2".
		updateUserInfo(groupId,userInfo.userId,String.valueOf(userInfo.userHeadType),userInfo.userHeadId,userInfo.userNickName);
	}
	
	public void updateUserInfo(String groupId,MTUser user)
	{
		updateUserInfo(groupId,user.getUserId(),user.getUserFace(),user.getFileid(),user.getNickName());
	}
	
	public void updateUserInfo(String groupId,LocalAccount user)
	{
		updateUserInfo(groupId,user.getUserId(),String.valueOf(user.getHeadType()),user.getUserHeadId(),user.getNickName());
	}
}
