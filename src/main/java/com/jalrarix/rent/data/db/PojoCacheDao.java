/*
 * Caches any object as Gson JSON under a string key in pojo_cache, with an absolute expiry time in
 * milliseconds. insertOrUpdate works out that expiry. The two select overloads decode the JSON
 * into a Class or a generic Type only while the expiry is still in the future, and delete the row
 * once it has passed. clearPojoCache, clearInvalid and clear remove rows by key, by expiry, or all
 * at once.
 */
package com.jalrarix.rent.data.db;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * POJO缓存DAO，select 时自动清理过期数据
 * 
 */
public class PojoCacheDao extends RentDB {

	/**
	 * 默认缓存时间：1天
	 */
	private static final int CacheTime = 24 * 60 * 60 * 1000;
	
	private static final String TAG = "PojoCacheDao";
	private static final boolean DEBUG = false;

	public PojoCacheDao(Context mContext) {
		super(mContext);
	}

	/**
	 * insertOrUpdate Pojo
	 * 
	 * @param key
	 * @param pojo
	 * @param cacheTime 缓存时间
	 */
	public void insertOrUpdate(String key, Object pojo, long... cacheTime) {
		// 缓存到期时间
		long timestamp;
		// With no cacheTime the default is one day, e.g. now 1,000 gives an expiry of 86,401,000.
		// Long.MAX_VALUE is stored as it is, because adding it to the current time would overflow
		// to a negative expiry that select treats as already expired.
		if(cacheTime == null || cacheTime.length < 1) {
			timestamp = System.currentTimeMillis() + CacheTime;
		} else if(cacheTime[0] == Long.MAX_VALUE) {
			// 永久缓存			
			timestamp = Long.MAX_VALUE;
		} else {
			// Only the first extra argument counts. For example, 60,000 gives an expiry one minute
			// from now.
			timestamp = System.currentTimeMillis() + cacheTime[0];
		}
		// Gson writes the object's fields as JSON; a null pojo is written as the text null.
		String value = new Gson().toJson(pojo);
		String sql = "INSERT OR REPLACE INTO main.pojo_cache (key, value ,timestamp ) VALUES (?, ?, ?)";
		mSQLiteDatabse.execSQL(sql, new Object[] { key, value ,timestamp });
	}

	/**
	 * select Pojo
	 * 
	 * @param key
	 *            缓存对象KEY
	 * @param clss
	 *            POJO类
	 * @return
	 * @throws JsonSyntaxException
	 */
	public <T> T select(String key, Class<T> clss) throws JsonSyntaxException {
		String sql = "SELECT pojo_cache.key,pojo_cache.value,pojo_cache.timestamp FROM pojo_cache WHERE key=?";
		String value = null;
		Cursor cursor = null;
		try {
			cursor = mSQLiteDatabse
					.rawQuery(sql, new String[] { key });
			// A missing key returns null, the same as an expired entry, so a caller cannot tell
			// the two apart.
			if (!cursor.moveToNext()) {
				return null;
			}
			int _i = 0;
			// The key column is read and discarded only to move the index on to value and
			// timestamp.
			cursor.getString(_i++);
			value = cursor.getString(_i++);
			long timestamp = cursor.getLong(_i++);
			// 判断缓存是否过期
			if(timestamp > System.currentTimeMillis()) {
				return new Gson().fromJson(value, clss);
			} else {
				// 清除过期数据
				clearPojoCache(key);
			}
			// Reached only after an expired row has been deleted.
			return null;
		} finally {
			closeQuietly(cursor);
		}
	}

	/**
	 * 缓存GSON<Tpye> 
	 * @param key
	 * @param type 对应范型对象
	 * @return
	 * @throws JsonSyntaxException
	 */
	public <T> T select(String key, Type type) throws JsonSyntaxException {
		String sql = "SELECT pojo_cache.key,pojo_cache.value,pojo_cache.timestamp FROM pojo_cache WHERE key=?";
		String value = null;
		Cursor cursor = null;
		try {
			cursor = mSQLiteDatabse
					.rawQuery(sql, new String[] { key });
			if (!cursor.moveToNext()) {
				return null;
			}
			int _i = 0;
			cursor.getString(_i++);
			value = cursor.getString(_i++);
			// 判断缓存是否过期
			long timestamp = cursor.getLong(_i++);
			// Unlike the Class overload, this one also treats a null or blank value as invalid and
			// deletes its row.
			if(timestamp > System.currentTimeMillis() && value != null && !"".equals(value.trim())) {
				return new Gson().fromJson(value, type);
			} else {
				// 清除过期数据
				clearPojoCache(key);
			}
			return null;
		} finally {
			closeQuietly(cursor);
		}
	}
	
	/**
	 * 获取记录数
	 * @return
	 */
	public int conut() {
		String sql = "SELECT count(*) FROM main.pojo_cache";
		Cursor cursor = null;
		try {
			cursor = mSQLiteDatabse.rawQuery(sql, null);
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			closeQuietly(cursor);
		}
	}

	/**
	 * 删除单条KEY缓存
	 * @param key
	 */
	public void clearPojoCache(String key) {
		mSQLiteDatabse.execSQL("DELETE  FROM pojo_cache WHERE key = ?", new String[]{key});
	}
	
	/**
	 * 删除所有过期缓存
	 */
	public void clearInvalid() {
		long timestamp = System.currentTimeMillis();
		// Only rows strictly older than now are deleted. A row whose expiry is exactly now stays
		// until a later call, although select already rejects it.
		mSQLiteDatabse.execSQL("DELETE FROM pojo_cache WHERE timestamp < ? ",
				new String[] { Long.toString(timestamp) });
	}
	
	/**
	 * 删除所有缓存
	 */
	public void clear() {
		mSQLiteDatabse.execSQL("DELETE FROM pojo_cache");
	}
}
