/*
 * Stores events in an SQLite table as Gson JSON text, batching adds in memory. open must run
 * before any other call, because every write and read uses the database handle it sets. load
 * writes the pending batch first, then returns all rows oldest first.
 */
package com.jalrarix.app.analyse.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.jalrarix.app.analyse.data.AnalyseMetaData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Events kept as JSON rows of a small database; add keeps up to ten in memory before writing.
 */
public class SqliteDataStore extends SQLiteOpenHelper implements DataStore {
	/**
	 * With a limit of 10, the tenth add writes all ten buffered rows at once. Fewer stay in memory
	 * until commit or load is called.
	 */
	private static final int BUFFER = 10;
	private final List<AnalyseMetaData> buffer = new ArrayList<AnalyseMetaData>();
	private final Gson gson = new Gson();
	private SQLiteDatabase db;

	public SqliteDataStore(Context context) {
		super(context, "analyse.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE event (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void open() {
		db = getWritableDatabase();
	}

	@Override
	public synchronized void add(AnalyseMetaData metaData) {
		buffer.add(metaData);
		if (buffer.size() >= BUFFER) {
			commit();
		}
	}

	@Override
	public synchronized void commit() {
		for (AnalyseMetaData m : buffer) {
			ContentValues values = new ContentValues();
			values.put("json", gson.toJson(m));
			db.insert("event", null, values);
		}
		buffer.clear();
	}

	@Override
	public synchronized List<Object> load() {
		commit();
		List<Object> list = new ArrayList<Object>();
		// Ordered by the autoincrement _id, which is insertion order.
		Cursor c = db.query("event", new String[]{"json"}, null, null, null, null, "_id");
		try {
			while (c.moveToNext()) {
				list.add(new JSONObject(c.getString(0)));
			}
		} catch (JSONException e) {
			// a row that is not JSON is left out
		} finally {
			c.close();
		}
		return list.isEmpty() ? null : list;
	}

	@Override
	public synchronized void clear() {
		db.delete("event", null, null);
	}
}
