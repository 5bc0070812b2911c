/*
 * Base class for the DAOs. It opens the SQLite database zsb.db in the app's files directory
 * through one SQLiteAssetHelper. That helper is held in a static field and created by the first
 * instance. Each instance keeps a writable handle, and closeQuietly closes cursors while ignoring
 * any error.
 */
package com.jalrarix.rent.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrarix.sdk.sqlite.SQLiteAssetHelper;

/**
 * 使用说明：获取model对应DAO类后调用 db.getWritableDatabase()即可使用
 * 
 */
public class RentDB {
	public static final int VERSION = 2;
	protected SQLiteDatabase mSQLiteDatabse;
	private static final String DB_NAME = "zsb.db";
	private static SQLiteAssetHelper mSQLiteHelper = null;
	private static final String TAG = "RentDB";
	private static final boolean DEBUG = false;

	/**
	 * 首次使用时创建共享的数据库帮助类
	 * 
	 * @param mContext
	 */
	public RentDB(Context mContext) {
		String path = mContext.getFilesDir().getAbsolutePath();
		// The helper is built once per process. Later instances reuse it with the Context and path
		// that the first instance passed.
		if (mSQLiteHelper == null) {
			mSQLiteHelper = new SQLiteAssetHelper(mContext,
					DB_NAME, path, null, VERSION);
		}
		mSQLiteDatabse = mSQLiteHelper.getWritableDatabase();
	}
	
	public SQLiteDatabase getWritableDatabase() {
		return mSQLiteHelper.getWritableDatabase();
	}
	
	public void closeQuietly(Cursor cursor) {
		if(cursor != null) {
			try {
				cursor.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}
}
