/*
 * Stores and reads per-category timestamps in DataTimeRecord rows, keyed by an int type and
 * optionally a groupid. A lazily created singleton opens the current account's database, taking
 * the account from the cache manager or, failing that, from the last saved user id. reset() drops
 * the singleton so the next getInstance call reopens for whichever account is then current.
 * Callers check isExist, then either saveTimeStamp a new record or updateTimeStamp the existing
 * one, and read it back with getTimeRecord.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.afinal.db.table.KeyValue;
import com.prirator.mt.model.DataTimeRecord;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DataTimeRecord的数据库操作类
 *
 */
public class DataTimeRecordDBHelper {
	private final static String TAG= DataTimeRecordDBHelper.class.getSimpleName();
	
	/**
	 * Built once and reused until reset, so the context passed to later getInstance calls is
	 * ignored.
	 */
	private static DataTimeRecordDBHelper mDBDataHelper;
	private FinalDb mFinalDb;
	private Context mContext;

    /**
     * When the cache holds no account, the one stored under the last user id is used; that lookup
     * must return a record, since getUserId is called on it directly.
     */
    private DataTimeRecordDBHelper(Context context) {
        mContext = context;
        LocalAccount mLocalAccount = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        if(mLocalAccount == null){
        	String userId = SharedPreferencesUtil.getInstance(mContext).getLastId();
        	mLocalAccount = LocalAccountDBDataHelper.getInstance(mContext).getLocalUserbyId(userId);
        }
        // The account's user id selects which database is opened, so each account keeps its own
        // timestamps.
        mFinalDb = FinalDb.create(context, mLocalAccount.getUserId(), false);
    }

    public static DataTimeRecordDBHelper getInstance(Context context) {
        if (mDBDataHelper == null) {
            mDBDataHelper = new DataTimeRecordDBHelper(context);
        }
        return mDBDataHelper;
    }
    
    public static void reset(){
        mDBDataHelper = null;
    }
	
    /**
     * 判断表中的某条单独记录是否存在（字段type合法未被占用）
     * @param type
     *            该字段为int型
     */
    public boolean isExist(int type){
		// 使用count查询，结果不会为null
    	int num = mFinalDb.getCount(DataTimeRecord.class, "SELECT count(*) FROM DataTimeRecord WHERE type=" + type);
    	return num > 0;
    }
    
    /**
     * 判断表中的某条记录是否存在（字段type、groupid联合校验）
     * 
     * @param type
     *            该字段为int型
     */
    public boolean isExist(int type, String groupid){
    	// Both groupid forms combine the type filter with the encoded groupid inside single
    	// quotes, so a record with the same type but another groupid does not match.
    	String sql = SqlBuilder.getEncodedValue(groupid);
    	int num = mFinalDb.getCount(DataTimeRecord.class, "SELECT count(*) FROM DataTimeRecord WHERE type=" + type + " AND groupid='" + sql + "'");
    	return num > 0;
    }
    
    /**
     * 存储时间戳记录（本地方式）
     * @param time
     */
    public void saveTimeStamp(DataTimeRecord time){
    	mFinalDb.save(time);
    }
    
    public DataTimeRecord getTimeRecord(final int type){
        // Only the type is filtered here, so when several groupid rows share a type the query is
        // not narrowed by groupid.
        DataTimeRecord dateTimeRecord = mFinalDb.findBySql(DataTimeRecord.class, "SELECT * FROM DataTimeRecord WHERE type=" + type);
        return dateTimeRecord;
    }
    
    public DataTimeRecord getTimeRecord(final int type, String groupid){
        String sql = SqlBuilder.getEncodedValue(groupid);
        DataTimeRecord dateTimeRecord = mFinalDb.findBySql(DataTimeRecord.class, "SELECT * FROM DataTimeRecord WHERE type=" + type + " AND groupid='" + sql + "'");
        return dateTimeRecord;
    }
    
    /**
     * 更新时间戳记录（本地方式）
     * @param type 根据type字段更新时间戳
     * @param time 新的时间戳
     */
    public void updateTimeStamp(int type, long time){
    	List<KeyValue> keyValueList = new ArrayList<KeyValue>();
    	
    	KeyValue dt_keyvalue = new KeyValue();
    	dt_keyvalue.setKey("timestamp");
    	dt_keyvalue.setValue(time);
    	keyValueList.add(dt_keyvalue);
    	
    	// Sets the timestamp on every row with this type, whatever its groupid; if no row has the
    	// type nothing is written, so the record must be saved first.
    	mFinalDb.update(DataTimeRecord.class, keyValueList, "type=" + type);
    }
    
    /**
     * 更新时间戳记录（本地方式）
     * @param type 根据type、groupid字段更新时间戳
     * @param time 新的时间戳
     */
    public void updateTimeStamp(int type, String groupid, long time){
    	List<KeyValue> keyValueList = new ArrayList<KeyValue>();
    	
    	KeyValue dt_keyvalue = new KeyValue();
    	dt_keyvalue.setKey("timestamp");
    	dt_keyvalue.setValue(time);
    	keyValueList.add(dt_keyvalue);
    	
    	String sql = SqlBuilder.getEncodedValue(groupid);
    	mFinalDb.update(DataTimeRecord.class, keyValueList, "type=" + type + " AND groupid='" + sql + "'");
    }
    
    public void deleteTimeStamp(int type, String groupid){
        String sql = SqlBuilder.getEncodedValue(groupid);
        // Removes only the row that matches both type and groupid; other groupids with the same
        // type stay.
        mFinalDb.deleteByWhere(DataTimeRecord.class, "type=" + type + " AND groupid='" + sql + "'");
    }

}
