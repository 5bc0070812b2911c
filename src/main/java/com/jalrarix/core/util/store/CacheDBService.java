package com.jalrarix.core.util.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Text kept in a small database under a key (cached server answers and when they were stored).
 */
public class CacheDBService extends SQLiteOpenHelper {
	private static CacheDBService instance;

	private CacheDBService(Context context) {
		super(context, "core_cache.db", null, 1);
	}

	public static synchronized CacheDBService getInstance(Context context) {
		if (instance == null) {
			instance = new CacheDBService(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The text stored under key, or null. */
	public String getCache(String key) {
		Cursor c = getReadableDatabase().query("cache", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	/** Stores value under key, replacing what was there. */
	public void addCache(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		getWritableDatabase().replace("cache", null, values);
	}
}
