/*
 * Keeps the Groups table in the current account's database. saveGroup inserts or updates by
 * groupId, reads return one or all groups, deletes work by object, by id or for the whole table,
 * and single-column setters change one group's remark, theme, bulletin or message setting. The
 * singleton opens the per-account database like the other helpers but keeps the application
 * context, and reset() lets it reopen after an account switch. getCount counts the groups whose
 * creator is not the given user.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.afinal.db.table.KeyValue;
import com.prirator.mt.model.Group;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups的数据库操作类
 * 
 * 
 */
public class GroupDBDataHelper  {
	private final static String TAG = GroupDBDataHelper.class.getSimpleName();
	private static GroupDBDataHelper mDBDataHelper;
	private FinalDb mFinalDb;
	private Context mContext;

	private GroupDBDataHelper(Context context) {
		mContext = context;
		LocalAccount mLocalAccount = TMManager.getInstance()
				.getMTCacheManager().getmLocalAccount();
		if (mLocalAccount == null) {
			String userId = SharedPreferencesUtil.getInstance(mContext)
					.getLastId();
			mLocalAccount = LocalAccountDBDataHelper.getInstance(mContext)
					.getLocalUserbyId(userId);
		}
		// The account's user id selects the database, and that lookup must find an account, since
		// getUserId is called on it directly.
		mFinalDb = FinalDb.create(context, mLocalAccount.getUserId(), false);

	}

	public static GroupDBDataHelper getInstance(Context context) {
		if (mDBDataHelper == null) {
			// Storing the application context keeps the long-lived singleton from holding the
			// caller's possibly short-lived context.
			mDBDataHelper = new GroupDBDataHelper(
					context.getApplicationContext());
		}
		return mDBDataHelper;
	}
	
    public static void reset(){
    	mDBDataHelper = null;
    }

	/**
	 * isExist decides between update and save, so saving a known groupId rewrites its row; any
	 * exception is printed and reported as false.
	 */
	public boolean saveGroup(Group group) {
		boolean result = true;
		try {
			if (isExist(group.getGroupId())) {
				mFinalDb.update(group);
			} else {
				mFinalDb.save(group);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public List<Group> getGroups() {
		List<Group> list = mFinalDb.findAll(Group.class);
		return list;
	}
	
	 /**
     * 取得群组信息
     *
     * @param id
     */
	public Group getGroup(final String id){
		Group mGroup = mFinalDb.findById(id, Group.class);
		return mGroup;
	}

	public boolean deleteGroup(Group group) {
		boolean result = true;
		try {
			mFinalDb.delete(group);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * 根据groupId删除群组信息
	 * */
	public void deleteGroup(String groupId) {
		// Unlike deleteGroup(Group), exceptions here reach the caller.
		mFinalDb.deleteById(Group.class, groupId);
	}

	public boolean deleteAllGroup() {
		boolean result = true;
		try {
			mFinalDb.deleteByWhere(Group.class, null);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}
	
	public boolean isExist(String groupId){
		String sql = SqlBuilder.getEncodedValue(groupId);
		// The SQL table is named Groups while the model class is Group, so hand-written queries
		// here must use Groups.
		int num = mFinalDb.getCount(Group.class, "SELECT count(*) FROM Groups WHERE groupId='" + sql + "'");
		return num > 0;
	}
	
	public int getCount(String userId){
		StringBuilder strSQL = new StringBuilder();
		strSQL.append("SELECT count(*) FROM Groups");
		// SQLite's IS NOT treats NULL as an ordinary value, so groups with no creator are counted
		// too; for example, creators "a", NULL and "b" with userId "a" give a count of 2.
		strSQL.append(" WHERE groupCreator IS NOT '" + SqlBuilder.getEncodedValue(userId) + "'");
		
		int count = mFinalDb.getCount(Group.class, strSQL.toString());
		return count;
	}
	
	/**
	 * 更改群备注
	 * 
	 * @param groupId
	 *            群编号
	 * @param groupRemark
	 *            群备注
	 */
	public void updateGroupRemark(String groupId, String groupRemark) {
		/**
		 * datatype确定字段有：groupNote
		 */
		List<KeyValue> keyValueList = new ArrayList<KeyValue>();
		
		KeyValue dt_keyvalue = new KeyValue();
		// The key is the column name, so the remark is stored in groupNote rather than under the
		// parameter's name.
		dt_keyvalue.setKey("groupNote");
		dt_keyvalue.setValue(groupRemark);
		keyValueList.add(dt_keyvalue);
		
		mFinalDb.update(Group.class, keyValueList, "groupId='" + SqlBuilder.getEncodedValue(groupId) + "'");
	}
	
    /**
     * 修改群签名
     *
     * @param groupId
     *            群编号
     * @param groupSignature
     *            群签名
     */
    public void updateGroupSignature(String groupId, String groupSignature) {
		/**
		 * datatype确定字段有：groupTheme
		 */
		List<KeyValue> keyValueList = new ArrayList<KeyValue>();
		
		KeyValue dt_keyvalue = new KeyValue();
		// The signature is stored in the groupTheme column.
		dt_keyvalue.setKey("groupTheme");
		dt_keyvalue.setValue(groupSignature);
		keyValueList.add(dt_keyvalue);
		
		mFinalDb.update(Group.class, keyValueList, "groupId='" + SqlBuilder.getEncodedValue(groupId) + "'");
	}

    /**
     * 修改群描述
     *
     * @param groupId
     *            群编号
     * @param groupDesc
     *            群描述
     */
    public void updateGroupDesc(String groupId, String groupDesc) {
		/**
		 * datatype确定字段有：groupBulletin
		 */
		List<KeyValue> keyValueList = new ArrayList<KeyValue>();
		
		KeyValue dt_keyvalue = new KeyValue();
		// The description is stored in the groupBulletin column.
		dt_keyvalue.setKey("groupBulletin");
		dt_keyvalue.setValue(groupDesc);
		keyValueList.add(dt_keyvalue);
		
		mFinalDb.update(Group.class, keyValueList, "groupId='" + SqlBuilder.getEncodedValue(groupId) + "'");
	}

	
    /**
     * 修改消息设置
     *
     * @param groupId
     *            群编号
     * @param messageSetting
     *            消息设置
     */
    public void updateGroupMessageSetting(String groupId, int messageSetting) {
		/**
		 * datatype确定字段有：messageSetting
		 */
		List<KeyValue> keyValueList = new ArrayList<KeyValue>();
		
		KeyValue dt_keyvalue = new KeyValue();
		dt_keyvalue.setKey("messageSetting");
		dt_keyvalue.setValue(messageSetting);
		keyValueList.add(dt_keyvalue);
		
		// Only the row with this groupId changes; if the group is not stored, nothing is inserted.
		mFinalDb.update(Group.class, keyValueList, "groupId='" + SqlBuilder.getEncodedValue(groupId) + "'");
	}
}
