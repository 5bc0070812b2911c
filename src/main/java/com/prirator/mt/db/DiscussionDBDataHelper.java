/*
 * Keeps the Discussion table in the current account's database. saveDiscussion inserts or updates
 * by discussionId, reads return one or all discussions, and deletes work by object, by id or for
 * the whole table. The singleton opens the per-account database like the other helpers, and
 * reset() clears it so an account switch reopens the right one. The message-setting and name
 * setters each write one column of the rows matched by discussionId.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.afinal.db.table.KeyValue;
import com.prirator.mt.model.Discussion;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Discussion的数据库操作类
 *
 */
public final class DiscussionDBDataHelper {
	private final static String TAG= DiscussionDBDataHelper.class.getSimpleName();
	
	private static DiscussionDBDataHelper mDBDataHelper;
	private FinalDb mFinalDb;
	private Context mContext;

    /**
     * Falls back to the account stored under the last user id when the cache holds none; that
     * lookup must find a record, since getUserId is called on it directly.
     */
    private DiscussionDBDataHelper(Context context) {
        mContext = context;
        LocalAccount mLocalAccount = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        if(mLocalAccount == null){
        	String userId = SharedPreferencesUtil.getInstance(mContext).getLastId();
        	mLocalAccount = LocalAccountDBDataHelper.getInstance(mContext).getLocalUserbyId(userId);
        }
        mFinalDb = FinalDb.create(context, mLocalAccount.getUserId(), false);
    }

    public static DiscussionDBDataHelper getInstance(Context context) {
        if (mDBDataHelper == null) {
            mDBDataHelper = new DiscussionDBDataHelper(context);
        }
        return mDBDataHelper;
    }
    
    public static void reset(){
        mDBDataHelper = null;
    }
	
    /**
     * isExist decides between update and save, so a second save of the same discussionId rewrites
     * the row instead of adding one; any exception from either step is printed and reported as
     * false rather than thrown.
     */
    public boolean saveDiscussion(Discussion discussion){
		boolean result = true;
		try {
			if(isExist(discussion.getDiscussionId())){
				mFinalDb.update(discussion);
			}else{
				mFinalDb.save(discussion);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
    
    public List<Discussion> getAllDiscussion(){
    	List<Discussion> list = mFinalDb.findAll(Discussion.class);
    	return list;
    }
    
    public Discussion getDiscussion(final String discussionId){
    	Discussion discussion = mFinalDb.findById(discussionId, Discussion.class);
    	return discussion;
    }
    
    /**
     * Returns false only when the delete throws.
     */
    public boolean deleteDiscussion(Discussion discussion){
    	boolean result =  true;
    	try {
			mFinalDb.delete(discussion);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
    	return result;
    }
    
    /**
     *  根据discussionId删除讨论组信息
     * */
    public void deleteDiscussion(String discussionId) {
    	// Unlike the boolean overload, exceptions here reach the caller.
    	mFinalDb.deleteById(Discussion.class, discussionId);
    }
    
    public boolean deleteAllDiscussion(){
    	boolean result =  true;
    	try {
			// No condition is given, so the delete is not narrowed to any discussion; a failure
			// returns false without printing the stack trace.
			mFinalDb.deleteByWhere(Discussion.class, null);
		} catch (Exception e) {
			result = false;
		}
    	return result;
    }
    
    /**
     * 判断表中的某条记录是否存在
     *
     * @param discussionId
     *            讨论组编号
     */
    public boolean isExist(String discussionId){
    	// The encoded id is wrapped in single quotes; a count above zero means one or more rows
    	// carry this discussionId.
    	String sql = SqlBuilder.getEncodedValue(discussionId);
    	int num = mFinalDb.getCount(Discussion.class, "SELECT count(*) FROM Discussion WHERE discussionId='" + sql + "'");
    	return num > 0;
    }
    
    public void updateDiscussionMessageSetting(String discussionId, int messageSetting){
    	List<KeyValue> keyValueList = new ArrayList<KeyValue>();
    	
    	KeyValue dt_keyvalue = new KeyValue();
    	dt_keyvalue.setKey("messageSetting");
    	dt_keyvalue.setValue(messageSetting);
    	keyValueList.add(dt_keyvalue);
    	
    	String sql = SqlBuilder.getEncodedValue(discussionId);
    	// Only rows with a matching discussionId get the new messageSetting; if none match,
    	// nothing is inserted.
    	mFinalDb.update(Discussion.class, keyValueList, "discussionId='" + sql + "'");
    }
    
    public void updateDiscussionName(String discussionId, String name){
        List<KeyValue> keyValueList = new ArrayList<KeyValue>();
        
        KeyValue dt_keyvalue = new KeyValue();
        dt_keyvalue.setKey("discussionName");
        dt_keyvalue.setValue(name);
        keyValueList.add(dt_keyvalue);
        
        String sql = SqlBuilder.getEncodedValue(discussionId);
        // Same pattern as the message setting: the name goes into the discussionName column of
        // matching rows only.
        mFinalDb.update(Discussion.class, keyValueList, "discussionId='" + sql + "'");
    }
}
