/*
 * Remembers previously used login accounts in the history_account table of the database that
 * RentDB opens. insertOrUpdate stamps each row with the current time in milliseconds.
 * selectLastLoginAccount sorts by that stamp to return the most recent login. select returns every
 * row and conut counts them. delete and clear remove rows.
 */
package com.jalrarix.rent.data.db;

import android.content.Context;
import android.database.Cursor;

import com.jalrarix.rent.net.model.UserAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史登录帐号DAO
 * 
 */
public class HistoryAccountDao extends RentDB {

	public HistoryAccountDao(Context mContext) {
		super(mContext);
	}

	public List<UserAccount> select() {
		String sql = "SELECT username, password, city, login_time, create_time FROM \"history_account\" ";
		List<UserAccount> list = new ArrayList<UserAccount>();
		Cursor cursor = null;
		try {
			cursor = mSQLiteDatabse.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				// Only columns 0 to 3 are copied; create_time is selected but never read into the
				// object.
				UserAccount userAccount = new UserAccount();
				userAccount.username = cursor.getString(0);// username
				userAccount.password = cursor.getString(1);// password
				userAccount.city = cursor.getString(2);// city
				userAccount.login_time = cursor.getLong(3);// login_time
				list.add(userAccount);
			}
		} finally {
			// The cursor is closed even when the query or a column read throws.
			closeQuietly(cursor);
		}
		return list;
	}
	
	public UserAccount selectLastLoginAccount() {
		String sql = "SELECT " +
				" username, " +
				" password, " +
				" city, " +
				" login_time, " +
				" create_time " +
				"FROM " +
				" history_account " +
				"ORDER BY " +
				" login_time DESC " +
				"LIMIT 1 ";
		Cursor cursor = null;
		try {
			cursor = mSQLiteDatabse.rawQuery(sql, null);
			// Because of LIMIT 1, this loop returns on its first pass. An empty table skips the
			// loop and the method returns null.
			while (cursor.moveToNext()) {
				UserAccount userAccount = new UserAccount();
				userAccount.username = cursor.getString(0);// username
				userAccount.password = cursor.getString(1);// password
				userAccount.city = cursor.getString(2);// city
				userAccount.login_time = cursor.getLong(3);// login_time
				return userAccount;
			}
		} finally {
			closeQuietly(cursor);
		}
		return null;
	}
	
	/**
	 * 获取记录数
	 * @return
	 */
	public int conut() {
		String sql = "SELECT count(*) FROM \"main\".\"history_account\"";
		Cursor cursor = null;
		try {
			cursor = mSQLiteDatabse.rawQuery(sql, null);
			// count(*) always yields one row, so moveToFirst succeeds on an empty table too, and
			// the result is then 0.
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			closeQuietly(cursor);
		}
	}

	/**
	 * 删除缓存过的帐号
	 * 
	 * @param username
	 */
	public void delete(String username, String city) {
		// A null or empty city removes the username's rows in every city. Otherwise only the row
		// matching both the username and the city is removed.
		if (city == null || "".equals(city)) {
			mSQLiteDatabse
					.execSQL(
							"DELETE  FROM history_account WHERE username = ?",
							new Object[] { username });
		} else {
			mSQLiteDatabse
					.execSQL(
							"DELETE  FROM history_account WHERE username = ? and city = ?",
							new Object[] { username, city });
		}
	}

	/**
	 * 清除缓存过的帐号
	 * 
	 */
	public void clear() {
		mSQLiteDatabse.execSQL("DELETE FROM \"history_account\"");
	}

	/**
	 * 插入或更新缓存过的帐号
	 * 
	 * @param username
	 *            登陆帐号
	 */
	public void insertOrUpdate(String username, String password, String city) {
		// Whether an existing row is replaced depends on the table's unique keys. login_time is
		// set to the current milliseconds on every call.
		String sql = "INSERT OR REPLACE INTO \"main\".\"history_account\" (\"username\", \"password\", \"city\", \"login_time\") VALUES (?, ?, ?, ?)";
		mSQLiteDatabse.execSQL(sql, new Object[] { username, password, city,
				System.currentTimeMillis() });
	}
}
