/*
 * Creates a SQLite database from statements its listener supplies and passes version upgrades back
 * to that listener. onCreate runs the table statements before the index statements, so each index
 * is built on a table that already exists.
 */
package com.jalrarix.core.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database whose tables and indexes its listener gives.
 */
public class DataBaseOpenHelper extends SQLiteOpenHelper {
	private final DataBaseOpenListener listener;

	public interface DataBaseOpenListener {
		String[] getCreateSql();

		String[] getIndexSql();

		void onVersionUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	public DataBaseOpenHelper(Context context, String name, int version, DataBaseOpenListener listener) {
		super(context, name, null, version);
		this.listener = listener;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		exec(db, listener.getCreateSql());
		exec(db, listener.getIndexSql());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		listener.onVersionUpgrade(db, oldVersion, newVersion);
	}

	/**
	 * A null array runs nothing; statements run in order, so one that fails throws and the ones
	 * after it never run.
	 */
	private static void exec(SQLiteDatabase db, String[] sqls) {
		if (sqls != null) {
			for (String sql : sqls) {
				db.execSQL(sql);
			}
		}
	}
}
