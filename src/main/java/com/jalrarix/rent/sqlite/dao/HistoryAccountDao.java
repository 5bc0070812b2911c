/*
 * Stores the accounts that have logged in on this device in the history_account table and reads
 * them back, either every row or only the row with the latest login_time. Writes go straight
 * through the inherited database handle. Each read opens a cursor and hands it to closeQuietly in
 * a finally block, so that call runs even when the query throws.
 */
package com.jalrarix.rent.sqlite.dao;

import android.content.Context;
import android.database.Cursor;

import com.jalrarix.rent.model.UserAccount;
import com.jalrarix.rent.sqlite.RentDB;

import java.util.ArrayList;
import java.util.List;

public class HistoryAccountDao extends RentDB {

	public HistoryAccountDao(Context context) {
		super(context);
	}

	/**
	 * Maps each row to a UserAccount using columns 0 to 3 by position. The query has no ORDER BY,
	 * so list order is whatever SQLite returns. An empty table yields an empty list, never null.
	 */
	public List<UserAccount> select() {
		List<UserAccount> map = new ArrayList<UserAccount>();
		Cursor cursor = null;

		try {
			cursor = mSQLiteDatabse.rawQuery("SELECT username, password, city, login_time, create_time FROM "
					+ "\"history_account\" ", null);

			while (cursor.moveToNext()) {
				UserAccount userAccount = new UserAccount();
				userAccount.username = cursor.getString(0);
				userAccount.password = cursor.getString(1);
				userAccount.city = cursor.getString(2);
				userAccount.login_time = cursor.getLong(3);
				map.add(userAccount);
			}
		} finally {
			closeQuietly(cursor);
		}

		return map;
	}

	/**
	 * Returns null when the table is empty. insertOrUpdate stamps login_time with the current
	 * time, so this is the account saved most recently.
	 */
	public UserAccount selectLastLoginAccount() {
		UserAccount user = null;
		Cursor cursor = null;
		String sql_SelectLastLoginAccount = "SELECT " + " username, " + " password, " + " city, " + " login_time, "
				+ " create_time " + "FROM  history_account ORDER BY  login_time DESC LIMIT 1 ";
		try {
			cursor = mSQLiteDatabse.rawQuery(sql_SelectLastLoginAccount, null);
			if (cursor.moveToNext()) {
				user = new UserAccount();
				user.username = cursor.getString(0);
				user.password = cursor.getString(1);
				user.city = cursor.getString(2);
				user.login_time = cursor.getLong(3);
			}
		} finally {
			closeQuietly(cursor);
		}

		return user;
	}

	public int conut() {
		Cursor cursor = null;
		int connt;
		try {
			cursor = mSQLiteDatabse.rawQuery("SELECT count(*) FROM \"main\".\"history_account\"", null);
			// count(*) always yields exactly one row, so moving to the first row needs no check.
			cursor.moveToFirst();
			connt = cursor.getInt(0);
		} finally {
			closeQuietly(cursor);
		}

		return connt;
	}

	public void delete(String username, String city) {
		String sql_Delete = "DELETE  FROM history_account WHERE username = ?";
		// A null or empty city deletes every row for the user; otherwise only the row matching
		// both username and city is removed.
		if (city == null || "".equals(city)) {
			mSQLiteDatabse.execSQL(sql_Delete, new Object[] { username });
		} else {
			sql_Delete = sql_Delete + " and city = ?";
			mSQLiteDatabse.execSQL(sql_Delete, new Object[] { username, city });
		}
	}

	public void clear() {
		mSQLiteDatabse.execSQL("DELETE FROM \"history_account\"");
	}

	public void insertOrUpdate(String username, String password, String city) {

		// INSERT OR REPLACE swaps out a row that clashes on a unique key instead of failing.
		// login_time is set to now, so a repeat login moves the account to the top for
		// selectLastLoginAccount.
		String sql_Replace = "INSERT OR REPLACE INTO \"main\".\"history_account\" (\"username\", \"password\", \"city\", \"login_time\") VALUES (?, ?, ?, ?)";
		mSQLiteDatabse.execSQL(sql_Replace, new Object[] { username, password, city, System.currentTimeMillis() });

	}
}
