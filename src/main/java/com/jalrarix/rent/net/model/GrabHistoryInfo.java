package com.jalrarix.rent.net.model;

import android.database.Cursor;

import com.jalrarix.core.bean.BaseBean;

/**
 * A grabbed customer in the grab history: id, title, time, sender and status (1 = grabbed).
 */
public class GrabHistoryInfo extends BaseBean {
	private String id;
	private long time;
	private String title;
	private String msgFrom;
	private int status;

	public String getId() {
		return id;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getMsgFrom() {
		return msgFrom;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Reads a row of the grab_history table.
	 */
	public void readFromCursor(Cursor cursor) {
		id = cursor.getString(cursor.getColumnIndex("id"));
		time = cursor.getLong(cursor.getColumnIndex("time"));
		title = cursor.getString(cursor.getColumnIndex("title"));
		msgFrom = cursor.getString(cursor.getColumnIndex("msgFrom"));
		status = cursor.getInt(cursor.getColumnIndex("status"));
	}
}
