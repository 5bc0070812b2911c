package com.jalrarix.rent.net.model;

import android.database.Cursor;

import com.google.gson.Gson;
import com.jalrarix.core.bean.BaseBean;

/**
 * A house saved as a draft: its row id, the house and the save time (seconds).
 */
public class DraftInfo extends BaseBean {
	private int id;
	private House house;
	private long time;

	public int getId() {
		return id;
	}

	public House getHouse() {
		return house;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Reads a row of the draft table. The house was stored as JSON with its quotes doubled.
	 */
	public void readFromCursor(Cursor cursor) {
		id = cursor.getInt(cursor.getColumnIndex("id"));
		String housestr = cursor.getString(cursor.getColumnIndex("housestr"));
		house = housestr == null ? null : new Gson().fromJson(housestr.replace("''", "'"), House.class);
		time = cursor.getLong(cursor.getColumnIndex("time"));
	}
}
