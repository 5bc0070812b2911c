/*
 * Stores per-user drafts and community records in a local "zsb" database whose draft and community
 * tables are created on first open. wrapperUID prefixes every uid with the current city, so one
 * account keeps separate rows per city; the city is read from UserProfile when the singleton is
 * built and again on every getInstance call. Records are saved as JSON strings of the model
 * objects with a timestamp in seconds, and queries rebuild the objects from those strings.
 * getInstance needs a logged-in user, since it dereferences getCurrentUser() directly.
 */
package com.jalrarix.rent.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.reflect.ReflectUtil;
import com.jalrarix.core.util.TextUtil;
import com.jalrarix.core.util.db.DataBaseOpenHelper;
import com.jalrarix.core.util.db.DataBaseService;
import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.model.DraftInfo;
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.profile.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class RentDBService {

	private final String TAG ="RentDBService";
	private static final String DB_NAME = "zsb";
	
	private static RentDBService instance;
	private DataBaseService dbService;
	/**
	 * Static value read by wrapperUID; it changes only on the next getInstance call, so a city
	 * switch takes effect from that point.
	 */
	private static String city ;

	private RentDBService(Context context) {
		city=UserProfile.getProfile(context).getCurrentUser().getCity();
		// Database version 1, with an empty upgrade callback and no index SQL.
		dbService = new DataBaseService(context, DB_NAME, 1,
				new DataBaseOpenHelper.DataBaseOpenListener() {

					@Override
					public void onVersionUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					}

					@Override
					public String[] getIndexSql() {
						return null;
					}

					@Override
					public String[] getCreateSql() {
						// IF NOT EXISTS lets the create statements run against an existing file;
						// the time columns hold seconds since the epoch.
						String[] createSql = new String[] {
								"CREATE TABLE IF NOT EXISTS draft(id integer primary key autoincrement," +
										"uid text, app text, housestr text, time long)",
								"CREATE TABLE IF NOT EXISTS community (id integer primary key autoincrement," +
										"uid text, app text, communitystr text, time long)" };
						return createSql;
					}

				});
	}

	public static RentDBService getInstance(Context context) {
		if (instance == null) {
			instance = new RentDBService(context);
		}
		city=UserProfile.getProfile(context).getCurrentUser().getCity();
		return instance;
	}

	/**
	 * 获取草稿列表
	 * @param uid
	 * @param app
	 * @return
	 */
	public List<DraftInfo> getDraftList(String uid ,final String app, int page, int pagesize) {
		uid=wrapperUID(uid);
		// Pages are 1-based: size 20 with page 1 gives offset 0, and page 3 gives offset 40.
		int offset = page * pagesize - pagesize;
		final List<DraftInfo> list = new ArrayList<DraftInfo>();
		String sql = "select * from draft where uid ='" + escape(uid) + "' and app = '"
				+ escape(app) + "' order by id limit "+pagesize+" offset "+offset;
		Log.d(TAG, "Query Sql === " + sql);
		// The callback fills the same list object that this method returns, and closes the cursor
		// itself.
		dbService.query(sql, null, new DataBaseService.DBQuery() {

			@Override
			public Object onQueryResult(Cursor c) {
				while (c.moveToNext()) {
					DraftInfo info = new DraftInfo();
					info.readFromCursor(c);
					list.add(info);
				}
				c.close();

				return list;
			}
		});

		return list;
	}

	/**
	 * 添加草稿
	 * @param info
	 * @param uid
	 * @param app
	 */
	public void addDraft(House info, String uid, String app) {
		uid=wrapperUID(uid);
		DataBaseOpenHelper dbo = dbService.getDbOpenHelper();
		SQLiteDatabase db = dbo.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("uid", TextUtil.getUTF8(uid));
		values.put("app", TextUtil.getUTF8(app));

		// The house is serialized to JSON and converted by TextUtil.getUTF8, then its single
		// quotes are doubled by escapeSql before the value goes into ContentValues.
		values.put("housestr", StringEscapeUtils.escapeSql(TextUtil.getUTF8(JsonUtil
				.toJsonString(info))));
		values.put("time", System.currentTimeMillis() / 1000);

		db.insert("draft", null, values);

	}

	/**
	 * 更新草稿信息
	 * @param info
	 * @param id
	 */
	public void updateDraft(House info, int id) {
		DataBaseOpenHelper dbo = dbService.getDbOpenHelper();
		SQLiteDatabase db = dbo.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("housestr", StringEscapeUtils.escapeSql(TextUtil.getUTF8(JsonUtil
				.toJsonString(info))));

		// Matches by id alone; the uid is not wrapped here, so any draft row with that id is
		// updated.
		String[] args = { String.valueOf(id) };
		db.update("draft", values, "id=?", args);
	}
	
	/***
	 * 批量删除草稿
	 * @param ids
	 * @return
	 */
	public boolean batchDelete(String ids) {
		// ids is comma-separated, so "3,7,9" runs three parameterized deletes inside one
		// transaction, which commits because it is marked successful before endTransaction.
		// Returns true whenever no exception is thrown.
		String[] id = ids.split(",");
		DataBaseOpenHelper dbo = dbService.getDbOpenHelper();
		SQLiteDatabase db = dbo.getWritableDatabase();
		db.beginTransaction();  
		for (int i = 0; i< id.length; i++) {
			String sql = "delete from draft where id = ?";
			Log.d(TAG, "sql == " + sql + " [" + id[i] + "]");
			db.execSQL(sql, new Object[] { id[i] });
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}

	/**
	 * 根据id 删除草稿
	 * @param id
	 */
	public void deleteDraft(int id) {
		DataBaseOpenHelper dbo = dbService.getDbOpenHelper();
		SQLiteDatabase db = dbo.getWritableDatabase();
		String sql = "delete from draft where id = " + id;
		Log.d("TAG", "delete Sql === " + sql);
		db.execSQL(sql);
	}

	/**
	 * 根据用户信息删除小区记录
	 * @param uid
	 * @param app
	 */
	public void deleteCommunity(String uid, String app) {
		uid=wrapperUID(uid);
		DataBaseOpenHelper dbo = dbService.getDbOpenHelper();
		SQLiteDatabase db = dbo.getReadableDatabase();
		String sql = "delete from community where app = '" + escape(app) + "' and uid = '"
				+ escape(uid) + "'";
		Log.d("TAG", "delete Sql === " + sql);
		db.execSQL(sql);
	}
	
	/**
	 * 装饰用户id 用户不同城市的小区记录不进行重新覆盖
	 * @param uid
	 * @return
	 */
	private String wrapperUID(String uid) {
		
		// Example: city "nj" and uid "1001" give "nj_1001"; a null city gives "null_1001".
		return city+"_"+uid;
	}

	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escape(String value) {
		// Doubles single quotes for the string literals in hand-built SQL, turning O'Brien into
		// O''Brien; null stays null and concatenates as "null".
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 获取社区列表
	 * @param uid
	 * @param app
	 * @return
	 */
	public List<Community> getCommunityList(String uid ,final String app) {
		uid=wrapperUID(uid);
		final List<Community> list = new ArrayList<Community>();
		// Newest first by the stored time in seconds.
		String sql = "select communitystr from community where uid ='" + escape(uid)	+ "' and app = '"
				+ escape(app) + "' order by time DESC";
		Log.d("TAG", "Query Sql === " + sql);
		dbService.query(sql, null, new DataBaseService.DBQuery() {

			@Override
			public Object onQueryResult(Cursor c) {
				// The try wraps the whole loop, so a row that fails to parse ends the read, and
				// the records added before it are kept.
				try {
					while (c.moveToNext()) {
						Community blockInfo = (Community) ReflectUtil.copy(Community.class,JsonUtil
								.getJsonObject(c.getString(0)));
						list.add(blockInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				c.close();

				return list;
			}
		});

		return list;
	}

	/**
	 * Only inserts, so each call adds a new row even when the same community is already stored.
	 */
	public void addCommunity(Community info, String uid, String app) {
		uid=wrapperUID(uid);
		DataBaseOpenHelper dbo = dbService.getDbOpenHelper();
		SQLiteDatabase db = dbo.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("uid", TextUtil.getUTF8(uid));
		values.put("app", TextUtil.getUTF8(app));
		// Unlike housestr, this JSON is not passed through escapeSql.
		values.put("communitystr", TextUtil.getUTF8(JsonUtil.toJsonString(info)));
		values.put("time", System.currentTimeMillis() / 1000);

		db.insert("community", null, values);
	}

}
