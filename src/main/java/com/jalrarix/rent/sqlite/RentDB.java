/*
 * Opens the app's "zsb.db" SQLite database in the files directory through a static
 * SQLiteAssetHelper. The helper is created once at version 2 and reused by every instance, and
 * each instance takes a writable handle when it is constructed. closeQuietly closes cursors and
 * ignores any error on close.
 */
package com.jalrarix.rent.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrarix.sdk.sqlite.SQLiteAssetHelper;

public class RentDB {
	
	/**
	 * log TAG
	 */
	private final static String TAG = "RentDB";
	
	/**
	 * DEBUG for log
	 */
	private final static boolean DEBUG = false;	 
	
	protected SQLiteDatabase mSQLiteDatabse;
	
	private static final String DB_NAME = "zsb.db";
	public static final int VERSION = 2;

	private static SQLiteAssetHelper mSQLiteHelper = null;
	
	public RentDB(Context context) {
		String filePath = context.getFilesDir().getAbsolutePath();
		if (mSQLiteHelper == null) {
			mSQLiteHelper = new SQLiteAssetHelper(context, DB_NAME, filePath, null, VERSION);
		}
		mSQLiteDatabse = mSQLiteHelper.getWritableDatabase();
	}

	public SQLiteDatabase getWritableDatabase() {
		return mSQLiteHelper.getWritableDatabase();
	}
	
	public void closeQuietly(Cursor c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ex) {
				// ignore
			}
		}
	}
}
