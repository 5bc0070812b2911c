/*
 * Model for a push notification record and its SQLite mapping. PushTable names the columns,
 * PUSH_TABLE_CREATE and PUSH_TABLE_DELETE hold the DDL, getContentValues turns a record into an
 * insert or update row, and the cursor factories turn query rows back into records. Both factories
 * share getNotification, which reads one row by column name, so the column order of a query does
 * not matter as long as each named column is present. The timestamp comes from the database
 * default, not from getContentValues, so a record only carries a time after it has been read back.
 */
package com.jalrarix.core.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalrarix.core.util.store.SharedPreferencesDTO;

import java.util.ArrayList;
import java.util.List;

public class NotificationDataRec extends SharedPreferencesDTO<NotificationDataRec> {

    /**
     * Column names of the push table.
     */
    abstract public static class PushTable {
        public static final String COLUMN_NAME_PUSH_ID = "pushid";// 消息推送id
        public static final String COLUMN_NAME_CITY = "city";// 城市
        // 事件描述
        public static final String COLUMN_NAME_TITLE = "title";
        public static final String COLUMN_NAME_MESSAGE = "message";
        public static final String COLUMN_NAME_URI = "uri";
        public static final String COLUMN_NAME_ALREADY_READ = "read";
        public static final String COLUMN_NAME_TIMESTAMP = "timestamp";
        public static final String TABLE_NAME = "push_table";
    }

    private static final long serialVersionUID = -829039834277394475L;

    private static final String TEXT_TYPE = " TEXT";
    private static final String INTEGER_TYPE = " INTEGER";
    private static final String COMMA_SEP = ",";

    /**
     * Builds a table with an autoincrement _id plus the PushTable columns. The read column is an
     * INTEGER flag, and timestamp defaults to the local time of insertion through SQLite's
     * datetime(CURRENT_TIMESTAMP,'localtime'), which is text in yyyy-MM-dd HH:mm:ss form.
     */
    public static final String PUSH_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + PushTable.TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP + " " +
            PushTable.COLUMN_NAME_PUSH_ID + TEXT_TYPE + COMMA_SEP +
            PushTable.COLUMN_NAME_CITY + TEXT_TYPE + COMMA_SEP +
            PushTable.COLUMN_NAME_TITLE + TEXT_TYPE + COMMA_SEP +
            PushTable.COLUMN_NAME_MESSAGE + TEXT_TYPE + COMMA_SEP +
            PushTable.COLUMN_NAME_URI + TEXT_TYPE + COMMA_SEP +
            PushTable.COLUMN_NAME_ALREADY_READ + INTEGER_TYPE + COMMA_SEP +
            PushTable.COLUMN_NAME_TIMESTAMP + " DATETIME DEFAULT (datetime(CURRENT_TIMESTAMP,'localtime')) )";
    public static final String PUSH_TABLE_DELETE = "DROP TABLE IF EXISTS " + PushTable.TABLE_NAME;

    private String id;
    private String title;
    private String message;
    private String uri;
    private String time;
    private String city;
    /**
     * Read flag stored in the INTEGER read column; a new record starts at 0.
     */
    private int alreadyRead;

    public NotificationDataRec() {
    }

    public NotificationDataRec(String id, String title, String message,
                               String uri, int alreadyRead, String city) {
        super();
        this.id = id;
        this.title = title;
        this.message = message;
        this.uri = uri;
        this.city = city;
        this.alreadyRead = 0;
    }

    /**
     * Copies only id, title, message and uri; city stays null and alreadyRead stays 0.
     */
    public NotificationDataRec(NotificationData n_data) {
        this.id = n_data.getId();
        this.title = n_data.getTitle();
        this.message = n_data.getMessage();
        this.uri = n_data.getUri();
    }

    public NotificationDataRec(NotificationData n_data, String city) {
        this.id = n_data.getId();
        this.title = n_data.getTitle();
        this.message = n_data.getMessage();
        this.uri = n_data.getUri();
        this.city = city;
    }

    /**
     * Advances the cursor one row and maps that row. Returns null for a null cursor or when no row
     * is left. Called twice on a fresh two-row cursor, it returns the first record and then the
     * second.
     */
    public static NotificationDataRec createFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToNext()) {
            return null;
        }

        return getNotification(cursor);
    }

    /**
     * 从Cursor创建NotificationDataRec列表
     *
     * @param cursor
     * @return
     */
    public static List<NotificationDataRec> createListFromCursor(Cursor cursor) {
        // Returns an empty list, never null, for a null or exhausted cursor. Otherwise it maps
        // each row from the cursor's current position to the end.
        List<NotificationDataRec> list = new ArrayList<NotificationDataRec>();

        if (cursor == null) {
            return list;
        }

        while (cursor.moveToNext()) {
            NotificationDataRec data = getNotification(cursor);
            list.add(data);
        }

        return list;
    }


    /**
     * Reads the current row without moving the cursor; callers must position it first with
     * moveToNext.
     */
    private static NotificationDataRec getNotification(Cursor cursor) {
        NotificationDataRec data = new NotificationDataRec();
        data.setId(cursor.getString(
                cursor.getColumnIndex(PushTable.COLUMN_NAME_PUSH_ID)));
        data.setCity(cursor.getString(
                cursor.getColumnIndex(PushTable.COLUMN_NAME_CITY)));
        data.setTitle(cursor.getString(
                cursor.getColumnIndex(PushTable.COLUMN_NAME_TITLE)));
        data.setMessage(cursor.getString(
                cursor.getColumnIndex(PushTable.COLUMN_NAME_MESSAGE)));
        data.setUri(cursor.getString(
                cursor.getColumnIndex(PushTable.COLUMN_NAME_URI)));
        data.setTime(cursor.getString(cursor
                .getColumnIndex(PushTable.COLUMN_NAME_TIMESTAMP)));// 格式yyyy-MM-dd HH:mm:ss
        data.setAlreadyRead(cursor.getInt(
                cursor.getColumnIndex(PushTable.COLUMN_NAME_ALREADY_READ)));

        return data;
    }

    /**
     * Leaves out _id and timestamp so that the database assigns the key and the insertion time.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        values.put(PushTable.COLUMN_NAME_PUSH_ID, id);
        values.put(PushTable.COLUMN_NAME_CITY, city);
        values.put(PushTable.COLUMN_NAME_TITLE, title);
        values.put(PushTable.COLUMN_NAME_MESSAGE, message);
        values.put(PushTable.COLUMN_NAME_URI, uri);
        values.put(PushTable.COLUMN_NAME_ALREADY_READ, alreadyRead);

        return values;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getAlreadyRead() {
        return alreadyRead;
    }

    public void setAlreadyRead(int alreadyRead) {
        this.alreadyRead = alreadyRead;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public boolean isSame(NotificationDataRec obj) {
        return (this.id.equals(obj.getId()));
    }
}
