/*
 * Caches arbitrary objects as Gson JSON strings in the pojo_cache table, keyed by a string and
 * tagged with an absolute expiry time in milliseconds. insertOrUpdate sets the expiry. Both select
 * methods delete an expired row on the spot and return null for it. clearInvalid sweeps out rows
 * already past their time.
 */
package com.jalrarix.rent.sqlite.dao;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrarix.rent.sqlite.RentDB;

import java.lang.reflect.Type;

public class PojoCacheDao extends RentDB {
    private static final String TAG      = "PojoCacheDao";
	private static final boolean DEBUG = false;
	// one day in milliseconds
	private static final int CacheTime = 86400000;

	public PojoCacheDao(Context context) {
		super(context);
	}

	/**
	 * With no deadLine argument the entry lives one day. Long.MAX_VALUE as the first argument
	 * stores it with no practical expiry. Any other value is a lifetime added to now; for example,
	 * 3600000 keeps it one hour. Arguments after the first are ignored.
	 */
	public void insertOrUpdate(String key, Object obj, long... deadLine) {
		long timeStamp = Long.MAX_VALUE;
		if (deadLine == null || deadLine.length < 1)
			timeStamp = System.currentTimeMillis() + CacheTime;
		else if (deadLine[0] == Long.MAX_VALUE)
			timeStamp = Long.MAX_VALUE;
		else
			timeStamp = System.currentTimeMillis() + deadLine[0];
        String value = new Gson().toJson(obj);

        String sql_Replace = "INSERT OR REPLACE INTO main.pojo_cache (key, value ,timestamp ) VALUES (?, ?, ?)";
        mSQLiteDatabse.execSQL(sql_Replace, new Object[] { key, value, timeStamp });

	}

	/**
	 * Returns null when the key is absent or expired. An expired row is removed here, so the next
	 * lookup misses at once. A stored value that isn't valid JSON for classOfT throws
	 * JsonSyntaxException to the caller.
	 */
	public <T> T select(String key, Class<T> classOfT) throws JsonSyntaxException {
		T bean = null;
		Cursor cursor = null;
		try {
			String sql = "SELECT pojo_cache.key,pojo_cache.value,pojo_cache.timestamp FROM pojo_cache WHERE key=?";
			cursor = mSQLiteDatabse.rawQuery(sql, new String[] { key });
			if (cursor.moveToNext()) {
				cursor.getString(0);
				String clsValue = cursor.getString(1);
				long timeStamp = cursor.getLong(2);
				long currentTime = System.currentTimeMillis();
				// A timestamp equal to the current time already counts as expired.
				if (timeStamp <= currentTime) {
					String sql_Delete = "DELETE  FROM pojo_cache WHERE key = ?";
					mSQLiteDatabse.execSQL(sql_Delete, new String[] { key });
				} else {
					Gson mGson = new Gson();
					bean = mGson.fromJson(clsValue, classOfT);
				}
			}
		} finally {
			closeQuietly(cursor);
		}
		return bean;
	}

	/**
	 * Works like the Class variant but decodes to a generic Type, such as a parameterised list. It
	 * also deletes the row and returns null when the stored value is null or blank.
	 */
	public <T> T select(String key, Type type) throws JsonSyntaxException {
		T bean = null;
		Cursor cursor = null;
		try {
			String sql = "SELECT pojo_cache.key,pojo_cache.value,pojo_cache.timestamp FROM pojo_cache WHERE key=?";
			cursor = mSQLiteDatabse.rawQuery(sql, new String[] { key });
			if (cursor.moveToNext()) {
				cursor.getString(0);
				String cacheStr = cursor.getString(1);
				long timeStamp = cursor.getLong(2);
				long currentTime = System.currentTimeMillis();
				if (timeStamp <= currentTime || cacheStr == null
                        || "".equals(cacheStr.trim())) {
					String sql_Delete = "DELETE  FROM pojo_cache WHERE key = ?";
					mSQLiteDatabse.execSQL(sql_Delete, new String[] { key });
				} else {
					Gson mGson = new Gson();
					bean = mGson.fromJson(cacheStr, type);
				}
			}
		} finally {
			closeQuietly(cursor);
		}
		return bean;
	}

	public int conut() {
		Cursor cursor = null;
		int connt;
		try {
			cursor = mSQLiteDatabse.rawQuery("SELECT count(*) FROM main.pojo_cache", null);
			cursor.moveToFirst();
			connt = cursor.getInt(0);
		} finally {
			closeQuietly(cursor);
		}

		return connt;
	}

	public void clearPojoCache(String key) {
		String sql_Delete = "DELETE  FROM "
                + "pojo_cache"
                + " WHERE "
                + "key"
                + " = ?";
		mSQLiteDatabse.execSQL(sql_Delete, new String[] { key });

	}

	/**
	 * Uses a strict less-than, so a row whose time equals the current moment survives this sweep,
	 * though select would treat it as expired.
	 */
	public void clearInvalid() {
		long currentTime = System.currentTimeMillis();
		String sql = "DELETE FROM "
                + "pojo_cache"
                + " WHERE " + "timestamp"
                + " < ? ";

		mSQLiteDatabse.execSQL(sql, new String[] { Long.toString(currentTime) });
	}

	public void clear() {
		String sql = "DELETE FROM " + "pojo_cache";
		mSQLiteDatabse.execSQL(sql);
	}
}
