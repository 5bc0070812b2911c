/*
 * Keeps received push messages in a one-table SQLite database so that unread counts per type can
 * be read. getInstance returns a single process-wide instance built from the application context.
 * save inserts each message marked unread, getUnreadCount counts the unread rows of one type, and
 * markHaveRead clears the flag on every row regardless of type.
 */
package com.jalrarix.rent.im.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The push messages received, kept to count those not read yet.
 */
public class NotificationLogic extends SQLiteOpenHelper {
    /**
     * Lazily created singleton; getInstance is synchronized so that two threads cannot each build
     * one.
     */
    private static NotificationLogic instance;

    private NotificationLogic(Context context) {
        super(context, "notification.db", null, 1);
    }

    public static synchronized NotificationLogic getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an Activity for the life of
            // the process.
            instance = new NotificationLogic(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // unread is 1 for new rows and 0 after markHaveRead. The table has no key, so saving the
        // same noticeId twice stores two rows.
        db.execSQL("CREATE TABLE notice (noticeId TEXT, title TEXT, message TEXT, type TEXT, data TEXT, unread INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(MessageData data) {
        ContentValues cv = new ContentValues();
        cv.put("noticeId", data.getNoticeId());
        cv.put("title", data.getTitle());
        cv.put("message", data.getMessage());
        cv.put("type", data.getType());
        cv.put("data", data.getData());
        cv.put("unread", 1);
        // Every call adds a row; nothing here checks for an earlier copy of the same notice.
        getWritableDatabase().insert("notice", null, cv);
    }

    /** Unread messages of the type. */
    public int getUnreadCount(String type) {
        // The type is bound as an argument. Duplicate rows for one notice are each counted.
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM notice WHERE unread = 1 AND type = ?", new String[]{type});
        try {
            // COUNT(*) yields one row even on an empty table (value 0); the fallback covers a
            // cursor with no row.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Marks every message read. */
    public void markHaveRead() {
        ContentValues cv = new ContentValues();
        cv.put("unread", 0);
        getWritableDatabase().update("notice", cv, null, null);
    }
}
